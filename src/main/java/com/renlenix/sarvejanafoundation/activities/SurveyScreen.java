/*
 * Walks through the stored questions one at a time by asking the database for the first question
 * and then for the one after the current QuestionID, saving the picked answer before each step.
 * Questions that have no options are skipped by calling loadQuestion again. When no next question
 * is found, a thank-you panel and a submit button appear. Submit reads all saved answers into a
 * JSON array that also carries the device and user ids and, when a connection is available,
 * shows a progress dialog and sends them through SubmitOption. There is no way to go back.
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
import com.renlenix.sarvejanafoundation.webservice.SubmitOption;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class SurveyScreen extends AppCompatActivity {

    RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private AppCompatButton btn_contiinue;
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
    /**
     * Sequence number of the question on screen, as a string. A "next" lookup parses it as an int,
     * so it must be set by the "first" load before any "next".
     */
    private String QuestionID = "";
    private String QuestionText = "";
    private int k = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_screen);
        db = new DataBase(this);
        db.openDB();
        initFormViews();
        cur = db.getAllQuestions();
        Log.i("getAllQuestions", "" + cur.getCount());

        if (cur.getCount() > 0) {
            // Passes 1 and leaves k at 2; each continue passes the current value and then
            // increments it, so the positions shown run 1, 2, 3.
            loadQuestion("first", k++);

            btn_contiinue.setOnClickListener(view -> {
                List<String> selectedOptions = adapter.getSelectedOptions();  // Get all selected options
                // Unlike moving forward when nothing is picked, the screen stays on the same
                // question until an option is selected.
                if (!selectedOptions.get(0).equalsIgnoreCase("No option selected")) {
                    // Always inserts, with no check for an earlier row. It stores the selection's
                    // parts, question id, choice id, question text and choice text, as QuizScreen
                    // does, plus the UserId.
                    String[] parts = selectedOptions.get(0).split("/");
                    db.insertSelectedOptionsTable(parts[0], parts[1], parts[2], parts[3],
                            getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("UserId", ""));
                    loadQuestion("next", k++);

                } else {
                    Toast.makeText(this, "Please select any option", Toast.LENGTH_SHORT).show();
                }

            });

            btn_submit.setOnClickListener(v -> {

                JSONArray jsonArray = new JSONArray();
                // Reassigns the field cur, which replaces the last question-option cursor
                // reference.
                cur = db.getAllSelectedOptions();

                // This count is logged only when Utility.showLogs is 1.
                if (Utility.showLogs == 1) {
                    Log.i("cursorcount===", "" + cur.getCount());
                }

                if (cur.getCount() > 0) {

                    if (cur.moveToFirst()) {
                        do {
                            // Column 0 gives the question id and column 2 the choice id, both read
                            // by position; the choice id is trimmed.
                            String QuestionID = String.valueOf(cur.getString(cur.getColumnIndex(cur.getColumnName(0))));
                            String ChoiceID = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("QuestionID", QuestionID);
                                jsonObject.put("ChoiceID", ChoiceID);
                                // temp1 carries the device id from Utility.getAndroidID, temp2 the
                                // stored UserId (or an empty string), and temp3 is always empty.
                                jsonObject.put("temp1", Utility.getAndroidID(this));
                                jsonObject.put("temp2", getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("UserId", ""));
                                jsonObject.put("temp3", "");
                                // Add the jsonObject to the jsonArray
                                jsonArray.put(jsonObject);
                            } catch (Exception e) {
                                // A failing put skips only that row; the loop goes on with the
                                // next one.
                                Log.i("EXXXCEPP====", "" + e.getMessage());
                            }

                        } while (cur.moveToNext());
                    }

                    Log.i("jsonArray====", "" + jsonArray);

                    if (Utility.isConnectingToInternet(this)) {
                        // Cannot be cancelled by the user, so only a dismiss call in
                        // parsingSubmitOptionResp or onError removes it.
                        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
                        progressDialog.setMessage("Submitting Answers...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        new SubmitOption(this, 0).execute(jsonArray.toString(), Utility.getVersionNameCode(this));
                    } else {
                        Utility.getAlertNetNotConneccted(this, "Internet Connection");
                    }
                }
                cur.close();
            });

        }

        img_logout.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        });
    }

    private void initFormViews() {

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.survey_form));

        btn_contiinue = findViewById(R.id.btn_contiinue);
        btn_submit = findViewById(R.id.btn_submit);
        linear_thankyouMsg = findViewById(R.id.linear_thankyouMsg);

        linear_score = findViewById(R.id.linear_score);
        txt_score = findViewById(R.id.txt_score);

        img_logout = findViewById(R.id.img_logout);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Same reply format as the quiz screen: SubmitOptionResult holds JSON with SuccessFlag and
     * SuccessMsg, and on success a Data array string whose first MSG becomes the score text. A
     * parse failure dismisses the dialog, shows the error in an alert and logs it.
     */
    public void parsingSubmitOptionResp(SoapObject response) {
        try {
            progressDialog.dismiss();
            String submitOptionResultStr = response.getProperty("SubmitOptionResult").toString();

            JSONObject jsonResult = new JSONObject(submitOptionResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");
            Log.d("SoapResponse", "SuccessFlag: " + successFlag);
            Log.d("SoapResponse", "SuccessMsg: " + successMsg);
            Log.d("jsonResult", "===: " + jsonResult);

            // Only the exact string "1" counts as success; otherwise successMsg goes to
            // Utility.get_New_Alert_Info.
            if (successFlag.equals("1")) {

                linear_thankyouMsg.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
                linear_score.setVisibility(View.VISIBLE);
                txt_score.setVisibility(View.VISIBLE);

                JSONArray jsonResult_new = new JSONArray(jsonResult.getString("Data"));
                txt_score.setText(jsonResult_new.getJSONObject(0).getString("MSG"));

            } else {
                Utility.get_New_Alert_Info(this, successMsg, false, BottomNavigationMainActivity.class);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Utility.get_New_Alert_Info(this, e.getMessage(), false, BottomNavigationMainActivity.class);
            Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
        }
    }

    public void onError(String errorMessage) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * questionStatus is matched ignoring case, so "first" and "First" both work; any other value
     * leaves question null and shows the end panel.
     */
    private void loadQuestion(String questionStatus, int k) {

        Question question = null;

        if (questionStatus.equalsIgnoreCase("First")) {
            question = db.getFirstQuestion();
        } else if (questionStatus.equalsIgnoreCase("Next")) {
            // Throws NumberFormatException if QuestionID is not numeric.
            question = db.getNextQuestion(Integer.parseInt(QuestionID));
        }

        if (question != null) {
            // QuestionID is updated before the options are checked, so the recursive "next" call
            // for a question without options moves past it rather than repeating it.
            QuestionID = String.valueOf(question.getSequenceNumber());
            String image = String.valueOf(question.getImage());

            Log.i("question text==", "" + question.getQuestionText());
            Log.i("question ID==", "" + question.getSequenceNumber());

            cur = db.getRelatedOptions(String.valueOf(question.getSequenceNumber()));
            if (Utility.showLogs == 1) {
                Log.i("cursorcount===", "" + cur.getCount());
            }

            // Recursion continues until a question with options is found or no next question
            // exists. Each skip adds one call level and reuses the same k, so the positions shown
            // have no gaps.
            if (cur.getCount() > 0) {

                list_choiceID = new ArrayList<>();
                list_choiceText = new ArrayList<>();

                if (cur.moveToFirst()) {
                    do {
                        String choiceID = String.valueOf(cur.getString(cur.getColumnIndex(cur.getColumnName(2))));
                        String choiceText = cur.getString(cur.getColumnIndex(cur.getColumnName(3))).trim();

                        list_choiceID.add(choiceID);
                        list_choiceText.add(choiceText);

                        Log.i("list_choiceID==", "" + list_choiceID);
                    } while (cur.moveToNext());
                }
                cur.close();

                List<Question> questions = new ArrayList<>();
                Map<String, String> options = new LinkedHashMap<>();

                for (int i = 0; i < list_choiceID.size(); i++) {
                    options.put(list_choiceID.get(i), list_choiceText.get(i));
                }


                // Built with position k, no saved answer and an empty total, so nothing is shown
                // as already picked.
                question = new Question(k, String.valueOf(question.getSequenceNumber()), question.getQuestionText(), options, image, "","");
                questions.add(question);

                adapter = new QuestionAdapter(getApplicationContext(), questions);
                recyclerView.setAdapter(adapter);

            } else {
                // Skip questions without options
                cur.close();
                loadQuestion("next",k);
            }

        } else {
            // End state: no more questions, so continue is hidden and submit becomes available.
            btn_contiinue.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            linear_thankyouMsg.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed and consumed; other keys get their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes this screen before the main screen is started.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), BottomNavigationMainActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow leads to the main screen, like back.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), BottomNavigationMainActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }

}
