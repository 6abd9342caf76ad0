/*
 * Presents the stored questions one at a time from the local database and saves the answer the
 * user picks each time they move forward. onCreate opens the database, takes the total question
 * count, loads every question into memory and draws the first one. The next and previous buttons
 * move currentQuestionIndex and call loadQuestion, which builds a one-item adapter from that
 * question's options and any answer already saved for it. Past the last question, the list is
 * hidden and a thank-you panel with a submit button is shown; submit opens QuizConfirmation.
 * parsingSubmitOptionResp and onError turn a server reply into a score text or an error message.
 */
package com.renlenix.sarvejanafoundation.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.adapters.QuestionAdapter;
import com.renlenix.sarvejanafoundation.authentication.LoginActivity;
import com.renlenix.sarvejanafoundation.model.Question;
import com.renlenix.sarvejanafoundation.sqlite.DataBase;
import com.renlenix.sarvejanafoundation.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class QuizScreen extends AppCompatActivity {

    RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private AppCompatButton btn_next;
    private AppCompatButton btn_previous;
    private AppCompatButton btn_submit;
    private QuestionAdapter adapter;
    private AppCompatTextView toolbar_title;
    private Toolbar mToolbar;
    private DataBase db;
    private LinearLayoutCompat linear_thankyouMsg;
    private LinearLayoutCompat linear_score;
    private AppCompatTextView txt_score;
    private Cursor cur;
    private List<String> list_choiceID;
    private List<String> list_choiceText;
    private AppCompatImageView img_logout;
    private int k = 1;
    /**
     * One map per question with the keys questionID, questionText and questionImage, as read by
     * loadQuestion; currentQuestionIndex indexes into it and is kept within 0..size-1.
     */
    private List<HashMap<String, Object>> questionsNew;
    private int currentQuestionIndex = 0;
    /**
     * Total row count from getAllQuestions as a string, handed to every Question so the adapter
     * can show it next to the position.
     */
    private String totCount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_screen);
        db = new DataBase(this);
        db.openDB();
        initFormViews();

        cur = db.getAllQuestions();
        if (Utility.showLogs == 0) {
            Log.i("getAllQuestions", "" + cur.getCount());
        }
        totCount = "" + cur.getCount();
        questionsNew = db.getAllQuestionsQuiz();

        // The first question is drawn (loadQuestion reads index 0) and the button listeners are
        // attached only when there is at least one question; with none, the buttons stay inert
        // and only the logout icon works.
        if (cur.getCount() > 0) {
            loadQuestion();

            btn_next.setOnClickListener(view -> {
                // The adapter is the one built by the latest loadQuestion, so the selection
                // belongs to the question on screen; only the first entry is used.
                List<String> selectedOptions = adapter.getSelectedOptions();  // Get all selected options
                // The adapter reports "No option selected" when nothing is picked; the toast is
                // shown, but the index check below still runs, so the user can move on without
                // answering.
                if (!selectedOptions.get(0).equalsIgnoreCase("No option selected")) {
                    // The selection must hold at least four slash-separated parts; part 0 is the
                    // key used to look for an answer already saved.
                    Cursor cur = db.getSelectedOptionFromSelectedTable(selectedOptions.get(0).split("/")[0]);
                    if (Utility.showLogs == 0) {
                        Log.i("cursorcount===", "" + cur.getCount());
                    }
                    // An existing row goes through the update call and a missing one through the
                    // insert call, so revisiting a question does not add a second insert. The
                    // parts are passed in order 0 to 3, plus the UserId from the "LoginDetails"
                    // preferences, or an empty string if none is stored.
                    if (cur.getCount() > 0) {
                        boolean insert = db.updateSelectedOptionsTable(selectedOptions.get(0).split("/")[0],
                                selectedOptions.get(0).split("/")[1],
                                selectedOptions.get(0).split("/")[2],
                                selectedOptions.get(0).split("/")[3],
                                getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("UserId", ""));
                        if (Utility.showLogs == 0) {
                            Log.i("update===", "" + insert);
                        }
                    } else {
                        long insert = db.insertSelectedOptionsTable(selectedOptions.get(0).split("/")[0],
                                selectedOptions.get(0).split("/")[1],
                                selectedOptions.get(0).split("/")[2],
                                selectedOptions.get(0).split("/")[3],
                                getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("UserId", ""));
                        if (Utility.showLogs == 0) {
                            Log.i("insert===", "" + insert);
                        }
                    }

                    // This local cursor shadows the field cur and is closed here after both
                    // branches.
                    cur.close();
                } else {
                    Toast.makeText(this, "Please select any option", Toast.LENGTH_SHORT).show();
                }

                // With 5 questions the indices run 0..4; pressing next on index 4 takes the else
                // branch instead of going out of range.
                if (currentQuestionIndex < questionsNew.size() - 1) {
                    currentQuestionIndex++;
                    loadQuestion();
                } else {  // All questions have been answered
                    // The index is not reset, so this end state stays until the activity is left.
                    btn_next.setVisibility(View.GONE);
                    btn_previous.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    linear_thankyouMsg.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                }
            });

            btn_previous.setOnClickListener(view -> {
                // At the first question, previous does nothing. Going back does not save the
                // current selection.
                if (currentQuestionIndex > 0) {
                    currentQuestionIndex--;
                    loadQuestion();
                }
            });

            btn_submit.setOnClickListener(v -> {
                // Finishing here means back from QuizConfirmation does not return to this screen.
                startActivity(new Intent(getApplicationContext(), QuizConfirmation.class));
                finish();
            });

        }

        img_logout.setOnClickListener(v -> {
            // Only navigates to LoginActivity and finishes; no stored login data is changed
            // here.
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        });
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout;
     * getSupportActionBar is non-null only after setSupportActionBar.
     */
    private void initFormViews() {

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.survey_form));

        btn_next = findViewById(R.id.btn_next);
        btn_previous = findViewById(R.id.btn_previous);
        btn_submit = findViewById(R.id.btn_submit);
        linear_thankyouMsg = findViewById(R.id.linear_thankyouMsg);

        linear_score = findViewById(R.id.linear_score);
        txt_score = findViewById(R.id.txt_score);

        img_logout = findViewById(R.id.img_logout);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Expects a SubmitOptionResult property that holds a JSON string with SuccessFlag and
     * SuccessMsg, and on success a Data string holding a JSON array whose first object has MSG. A
     * missing key throws and lands in the catch, which shows the error in an alert. progressDialog
     * is dismissed first when one exists.
     */
    public void parsingSubmitOptionResp(SoapObject response) {
        try {
            if (progressDialog != null) progressDialog.dismiss();
            String submitOptionResultStr = response.getProperty("SubmitOptionResult").toString();

            JSONObject jsonResult = new JSONObject(submitOptionResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");

            if (Utility.showLogs == 0) {
                Log.d("SoapResponse", "SuccessFlag: " + successFlag);
                Log.d("SoapResponse", "SuccessMsg: " + successMsg);
                Log.d("jsonResult", "===: " + jsonResult);
            }

            // The flag must equal the exact string "1"; any other value passes successMsg to
            // Utility.get_New_Alert_Info with BottomNavigationMainActivity as the target.
            if (successFlag.equals("1")) {

                linear_thankyouMsg.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
                linear_score.setVisibility(View.VISIBLE);
                txt_score.setVisibility(View.VISIBLE);

                // Data is a string containing a JSON array, so it is parsed a second time; only
                // element 0's MSG is displayed.
                JSONArray jsonResult_new = new JSONArray(jsonResult.getString("Data"));
                txt_score.setText(jsonResult_new.getJSONObject(0).getString("MSG"));

            } else {
                Utility.get_New_Alert_Info(this, successMsg, false, BottomNavigationMainActivity.class);
            }

        } catch (Exception e) {
            if (progressDialog != null) progressDialog.dismiss();
            Utility.get_New_Alert_Info(this, e.getMessage(), false, BottomNavigationMainActivity.class);
            if (Utility.showLogs == 0) {
                Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
            }
        }
    }

    public void onError(String errorMessage) {
        if (progressDialog != null) progressDialog.dismiss();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed and stops here; other keys get their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes this screen; the main screen is then started and finish is
        // called.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), BottomNavigationMainActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes to the main screen the same way as back.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), BottomNavigationMainActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Rebuilds the adapter for questionsNew[currentQuestionIndex]: it collects the question's
     * choices, reads back any saved answer, and wraps both in a single Question.
     */
    private void loadQuestion() {

        String questionSelectedOption = "";

        HashMap<String, Object> currentQuestion = questionsNew.get(currentQuestionIndex);
        String QuestionID = currentQuestion.get("questionID").toString();
        String QuestionText = currentQuestion.get("questionText").toString();

        if (Utility.showLogs == 0) {
            Log.i("Loading question ID ", "" + currentQuestion.get("questionID"));
            Log.i("Loading question Text", "" + currentQuestion.get("questionText"));
        }

        if (currentQuestion != null) {

            // String.valueOf yields "null" when the map has no questionImage entry.
            String image = String.valueOf(currentQuestion.get("questionImage"));

            Cursor cur = db.getRelatedOptions(String.valueOf(currentQuestion.get("questionID")));
            if (Utility.showLogs == 0) {
                Log.i("cursorcount===", "" + cur.getCount());
            }

            list_choiceID = new ArrayList<>();
            list_choiceText = new ArrayList<>();
            if (cur.getCount() > 0) {

                if (cur.moveToFirst()) {
                    do {
                        // getColumnIndex(getColumnName(n)) returns n, so column 2 is the choice id
                        // and column 3 the choice text, read by position. The text is trimmed.
                        String choiceID = String.valueOf(cur.getString(cur.getColumnIndex(cur.getColumnName(2))));
                        String choiceText = cur.getString(cur.getColumnIndex(cur.getColumnName(3))).trim();

                        list_choiceID.add(choiceID);
                        list_choiceText.add(choiceText);

                        if (Utility.showLogs == 0) {
                            Log.i("list_choiceID==", "" + list_choiceID);
                        }
                    } while (cur.moveToNext());
                }
            }
            cur.close();


            // Looks up a saved answer so the adapter can show it as already picked. If several
            // rows come back, the last non-null column 2 wins; with none, the value stays empty.
            Cursor cur_already = db.getSelectedOptionFromSelectedTable(String.valueOf(currentQuestion.get("questionID")));
            if (Utility.showLogs == 0) {
                Log.i("cursorcount=already==", "" + cur_already.getCount());
            }

            if (cur_already.getCount() > 0) {
                if (cur_already.moveToFirst()) {
                    do {
                        if (cur_already.getString(cur_already.getColumnIndex(cur_already.getColumnName(2))) != null) {
                            questionSelectedOption = cur_already.getString(cur_already.getColumnIndex(cur_already.getColumnName(2))).trim();
                        }

                    } while (cur_already.moveToNext());
                }
            }
            cur_already.close();

            List<Question> questions = new ArrayList<>();
            // Keyed by choice id, so a duplicate id keeps the last text, in the cursor's row order.
            Map<String, String> options = new LinkedHashMap<>();

            for (int i = 0; i < list_choiceID.size(); i++) {
                options.put(list_choiceID.get(i), list_choiceText.get(i));
            }
            // The position shown is the index plus one: index 2 appears as question 3 of totCount.
            Question question = new Question(currentQuestionIndex + 1, QuestionID, QuestionText, options, image, questionSelectedOption, totCount);
            questions.add(question);

            // A new adapter is made on every load, so any earlier on-screen selection is dropped;
            // the saved answer passed in above restores it.
            adapter = new QuestionAdapter(getApplicationContext(), questions);
            recyclerView.setAdapter(adapter);
        } else {
            btn_next.setVisibility(View.GONE);
            btn_previous.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            linear_thankyouMsg.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        cur.close();
        db.close();
        super.onDestroy();
    }

}
