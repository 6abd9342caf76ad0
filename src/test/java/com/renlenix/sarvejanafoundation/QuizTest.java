/*
 * Drives the main screen, the quiz, review, scores, feedback and profile through Robolectric. The
 * helpers chain into a flow: signedIn fills LoginDetails, and fetchQuiz clicks Home's take-survey
 * item, waits for the service task to store the quiz, and returns the QuizScreen intent. item and
 * option then reach the laid-out question row and its radio buttons. Tests share state only
 * through the LoginDetails preferences and the local DataBase, so fetchQuiz must run before a
 * QuizScreen or SurveyScreen can find questions.
 */
package com.renlenix.sarvejanafoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renlenix.sarvejanafoundation.activities.BottomNavigationMainActivity;
import com.renlenix.sarvejanafoundation.activities.PledgeActivity;
import com.renlenix.sarvejanafoundation.activities.QuizConfirmation;
import com.renlenix.sarvejanafoundation.activities.QuizScreen;
import com.renlenix.sarvejanafoundation.activities.SurveyScreen;
import com.renlenix.sarvejanafoundation.authentication.LoginActivity;
import com.renlenix.sarvejanafoundation.fragments.FeedbackFragment;
import com.renlenix.sarvejanafoundation.fragments.HomeFragment;
import com.renlenix.sarvejanafoundation.fragments.ProfileFragment;
import com.renlenix.sarvejanafoundation.fragments.ScoresFragment;
import com.renlenix.sarvejanafoundation.sqlite.DataBase;
import com.renlenix.sarvejanafoundation.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4 to 10: the main screen, the quiz from Home through submit, scores, feedback and profile,
 * against the stand-in service.
 */
public class QuizTest extends AppTest {

    /**
     * Signs a new user up and in, as the app does, so LoginDetails holds the user.
     */
    static void signedIn(String name, String mobile, String password) throws InterruptedException {
        SignInTest.signUp(name, mobile, mobile + "@example.org", password);
        LoginActivity login = SignInTest.signIn(mobile, password);
        // Sign-in answers on a background thread; this waits until login has started an activity.
        // next then consumes that intent and asserts that it opens PledgeActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, PledgeActivity.class);
    }

    static BottomNavigationMainActivity openMain() {
        // Idling after setup runs posted work such as fragment transactions, so shown() sees the
        // fragment that was picked.
        BottomNavigationMainActivity main = Robolectric.buildActivity(BottomNavigationMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Fragment shown(AppCompatActivity activity) {
        // Whatever fragment currently fills frame_layout, or null if none has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    static Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, unlike the peek used in
        // waitFor. A missing intent throws NullPointerException and fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Home's "take survey": waits until the quiz is stored and QuizScreen is started.
     */
    static Intent fetchQuiz() throws InterruptedException {
        BottomNavigationMainActivity main = openMain();
        main.findViewById(R.id.linear_take_survey).performClick();
        // The quiz download runs on a real thread, so the click alone does not start QuizScreen.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, QuizScreen.class);
    }

    /**
     * The question item the list shows, laid out.
     */
    static View item(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView outside a window has no children until it is measured and laid out. The
        // list is 1080 px wide exactly and up to 4000 px tall, so the first item gets bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(0);
    }

    static RadioButton option(Activity activity, String text) {
        // Searches the first item's radio group by visible text and fails with the missing text
        // when nothing matches.
        RadioGroup group = item(activity, R.id.recyclerView).findViewById(R.id.optionsGroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals(text)) {
                return (RadioButton) group.getChildAt(i);
            }
        }
        throw new AssertionError("no option " + text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a shown TextView with exactly this text. A view that is neither a
     * TextView nor a ViewGroup returns false.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && ((TextView) view).getText().toString().equals(text);
        }
        // The instanceof check sits in the loop condition, so a plain View never enters the loop
        // or gets cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The choices must follow question order: each one is picked and then Next is pressed, and
     * Submit comes after the last.
     */
    static QuizScreen answerAll(Intent quiz, String... choices) {
        QuizScreen screen = Robolectric.buildActivity(QuizScreen.class, quiz).setup().get();
        for (String choice : choices) {
            option(screen, choice).performClick();
            screen.findViewById(R.id.btn_next).performClick();
        }
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    @Test
    public void mainScreenOpensByMonthAndSwapsTabs() {
        // With no monthcd stored, the main screen opens on Home.
        assertTrue(shown(openMain()) instanceof HomeFragment);
        // Storing the current month upper-cased, for example "DECEMBER", makes the next main
        // screen open on Scores. commit writes synchronously before openMain reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginDetails", 0).edit().putString("monthcd", Utility.getCurrentMonth().toUpperCase()).commit();
        BottomNavigationMainActivity main = openMain();
        assertTrue(shown(main) instanceof ScoresFragment);
        Menu tabMenu = ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).getMenu();
        // Each tab's item view must show its menu title somewhere inside it.
        for (int i = 0; i < tabMenu.size(); i++) {
            assertTrue(tabMenu.getItem(i).getTitle() + " tab shows no title",
                    showsText(main.findViewById(tabMenu.getItem(i).getItemId()), tabMenu.getItem(i).getTitle().toString()));
        }

        // Clicking each tab id and idling must swap frame_layout to that fragment class. The list
        // ends on Scores.
        Object[][] tabs = {{R.id.home, HomeFragment.class}, {R.id.feedback, FeedbackFragment.class},
                {R.id.profile, ProfileFragment.class}, {R.id.scores, ScoresFragment.class}};
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab[1], shown(main).getClass());
        }
        main.findViewById(R.id.floating_button).performClick();
        assertEquals(main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        // The first back press keeps the activity; only the second one finishes it.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitIconAsksThenSignsOutToLogin() {
        BottomNavigationMainActivity main = openMain();
        main.findViewById(R.id.img_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void takeSurveyStoresTheQuizAndOpensQuizScreen() throws Exception {
        QuizScreen quiz = Robolectric.buildActivity(QuizScreen.class, fetchQuiz()).setup().get();
        quiz.findViewById(R.id.img_logout).performClick();
        next(quiz, LoginActivity.class);
        DataBase db = new DataBase(RuntimeEnvironment.getApplication());
        db.openDB();
        // The fetched quiz leaves 3 questions and 8 options stored, and no answers yet.
        assertEquals(3, db.getAllQuestions().getCount());
        assertEquals(8, db.getAllOptions().getCount());
        assertEquals(0, db.getAllSelectedOptions().getCount());
    }

    @Test
    public void answeringSavesOnNextAndShowsTheSavedAnswerOnPrevious() throws Exception {
        QuizScreen quiz = Robolectric.buildActivity(QuizScreen.class, fetchQuiz()).setup().get();
        View first = item(quiz, R.id.recyclerView);
        // The first item shows position 1 of total 3, an image, and three options.
        assertEquals("1", text(first, R.id.countText));
        assertEquals("3", text(first, R.id.totText));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageView).getVisibility());
        assertEquals(3, ((RadioGroup) first.findViewById(R.id.optionsGroup)).getChildCount());

        option(quiz, "Red").performClick();
        ((RecyclerView) quiz.findViewById(R.id.recyclerView)).getAdapter().notifyItemChanged(0);
        assertTrue("A rebound row lost the pick", option(quiz, "Red").isChecked());
        quiz.findViewById(R.id.btn_next).performClick();
        assertEquals("2", text(item(quiz, R.id.recyclerView), R.id.countText));
        // Next saves the pick and moves on; the second question has no image, so its image view is
        // GONE.
        assertEquals(View.GONE, item(quiz, R.id.recyclerView).findViewById(R.id.imageView).getVisibility());

        // Previous brings back the saved "Red". Picking Blue and pressing Next updates the stored
        // row in place, so question 1 keeps one row with choice id "11".
        quiz.findViewById(R.id.btn_previous).performClick();
        assertTrue(option(quiz, "Red").isChecked());
        option(quiz, "Blue").performClick();
        quiz.findViewById(R.id.btn_next).performClick();
        DataBase db = new DataBase(quiz);
        db.openDB();
        Cursor saved = db.getSelectedOptionFromSelectedTable("1");
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals("11", saved.getString(2));

        option(quiz, "Seven").performClick();
        quiz.findViewById(R.id.btn_next).performClick();
        option(quiz, "A stagnant pond").performClick();
        quiz.findViewById(R.id.btn_next).performClick();
        // After Next on the last question, the thank-you panel appears.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.linear_thankyouMsg).getVisibility());
        quiz.findViewById(R.id.btn_submit).performClick();
        next(quiz, QuizConfirmation.class);
    }

    @Test
    public void quizScreenOpensWithNoQuestionsAndShowsAQuestionWithoutOptionsEmpty() {
        // The first build runs with an empty question table and must open without error. The
        // question inserted after it has no options, so the second build shows zero radio buttons.
        Robolectric.buildActivity(QuizScreen.class).setup();
        DataBase db = new DataBase(RuntimeEnvironment.getApplication());
        db.openDB();
        db.insertQuestionsDetails("5", "A question without options", "1", "English", "1", "Active", "", "1");
        QuizScreen quiz = Robolectric.buildActivity(QuizScreen.class).setup().get();
        assertEquals(0, ((RadioGroup) item(quiz, R.id.recyclerView).findViewById(R.id.optionsGroup)).getChildCount());
    }

    @Test
    public void reviewAndSubmitScoresTheAnswersAndScoresShowsThem() throws Exception {
        signedIn("Lakshmi", "9876500010", "secret");
        // Picks Blue, Seven and A stagnant pond; the service scores these as 2 out of 3.
        QuizScreen quiz = answerAll(fetchQuiz(), "Blue", "Seven", "A stagnant pond");
        QuizConfirmation review = Robolectric.buildActivity(QuizConfirmation.class, next(quiz, QuizConfirmation.class)).setup().get();
        assertEquals(3, ((RecyclerView) review.findViewById(R.id.recyclerViewAnswered)).getAdapter().getItemCount());
        View answered = item(review, R.id.recyclerViewAnswered);
        // The review lists all 3 answers; the first row prefixes its question with "1.".
        assertEquals("1. Which colour does this picture show?", text(answered, R.id.questionText));
        assertEquals("Blue", text(answered, R.id.ansText));

        review.findViewById(R.id.btn_submit).performClick();
        // Submit sends the answers to the service and waits for the score alert. The same text
        // then fills txt_score and the submit button hides.
        waitForAlert("Your score is 2 out of 3");
        assertEquals("Your score is 2 out of 3", text(review.findViewById(android.R.id.content), R.id.txt_score));
        assertEquals(View.GONE, review.findViewById(R.id.btn_submit).getVisibility());
        clickAlertOk();
        next(review, BottomNavigationMainActivity.class);

        // After a fresh sign-in the main screen opens on Scores, which loads its totals from the
        // service. The wait for a total of 3 comes before attempted 3 and correct 2 are read.
        LoginActivity login = SignInTest.signIn("9876500010", "secret");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BottomNavigationMainActivity main = openMain();
        assertTrue(shown(main) instanceof ScoresFragment);
        waitFor(() -> text(main.findViewById(R.id.frame_layout), R.id.txt_tot_ques).equals("3"));
        assertEquals("3", text(main.findViewById(R.id.frame_layout), R.id.txt_attempted_ques));
        assertEquals("2", text(main.findViewById(R.id.frame_layout), R.id.txt_correct_ans));
    }

    @Test
    public void feedbackIsSentAndRefusedWhenEmpty() throws Exception {
        BottomNavigationMainActivity main = openMain();
        main.findViewById(R.id.feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_feedback).performClick();
        // Empty feedback sets an error on the field and opens no dialog.
        assertEquals("Please enter Your Feedback", String.valueOf(((TextView) main.findViewById(R.id.ed_feedback)).getError()));
        assertEquals(null, ShadowDialog.getLatestDialog());

        ((AppCompatRatingBar) main.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) main.findViewById(R.id.ed_feedback)).setText("Good questions");
        main.findViewById(R.id.btn_feedback).performClick();
        // A rating of 4 with text first toasts the rating, then the service answer shows as an
        // alert.
        assertEquals("You rated: 4 stars", ShadowToast.getTextOfLatestToast());
        waitForAlert("Thank you for your feedback");
    }

    @Test
    public void profileShowsTheStoredNameAndMobile() throws Exception {
        signedIn("Suresh Babu", "9876500011", "secret");
        BottomNavigationMainActivity main = openMain();
        main.findViewById(R.id.profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile shows the name and mobile given at sign-up, read back from the stored login
        // details.
        assertEquals("Suresh Babu", text(main.findViewById(R.id.frame_layout), R.id.txt_name));
        assertEquals("9876500011", text(main.findViewById(R.id.frame_layout), R.id.txt_mobile));
    }

    @Test
    public void surveyScreenSkipsQuestionsWithoutOptionsAndSubmitsItsAnswers() throws Exception {
        signedIn("Padma", "9876500012", "secret");
        fetchQuiz();
        DataBase db = new DataBase(RuntimeEnvironment.getApplication());
        db.openDB();
        // Adds question "0", which has no options and sorts before the fetched ones.
        db.insertQuestionsDetails("0", "A question without options", "1", "English", "1", "Active", "", "0");

        SurveyScreen survey = Robolectric.buildActivity(SurveyScreen.class).setup().get();
        // The survey skips it and starts on the first question that has options.
        assertEquals("1. Which colour does this picture show?", text(item(survey, R.id.recyclerView), R.id.questionText));
        survey.findViewById(R.id.btn_contiinue).performClick();
        // Continue without a pick toasts a prompt and stays on the same question.
        assertEquals("Please select any option", ShadowToast.getTextOfLatestToast());
        assertEquals("1. Which colour does this picture show?", text(item(survey, R.id.recyclerView), R.id.questionText));

        // Blue, Five and A covered well score 2 out of 3, which appears once the score panel
        // becomes visible after submit.
        for (String choice : new String[]{"Blue", "Five", "A covered well"}) {
            option(survey, choice).performClick();
            survey.findViewById(R.id.btn_contiinue).performClick();
        }
        assertEquals(View.VISIBLE, survey.findViewById(R.id.linear_thankyouMsg).getVisibility());
        survey.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> survey.findViewById(R.id.linear_score).getVisibility() == View.VISIBLE);
        assertEquals("Your score is 2 out of 3", text(survey.findViewById(android.R.id.content), R.id.txt_score));
    }
}
