/*
 * Reviews and submits quiz answers: onCreate opens the local DataBase, reads every selected option
 * and lists it, and the submit button reads the same rows again, packs them into a JSON array and
 * sends it with the app version through SubmitOptionConfirmed. The result comes back through
 * parsingSubmitOptionResp for a reply or onError for a failure; both dismiss the progress dialog
 * that the submit tap creates, so they rely on that tap having run first. On success the score
 * message replaces the submit button. Back, the up arrow and the result alerts all lead to
 * BottomNavigationMainActivity.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.adapters.AnsweredQuestionAdapter;
import com.renlenix.sarvejanafoundation.model.AnsweredQuestion;
import com.renlenix.sarvejanafoundation.sqlite.DataBase;
import com.renlenix.sarvejanafoundation.utils.Utility;
import com.renlenix.sarvejanafoundation.webservice.SubmitOptionConfirmed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class QuizConfirmation extends AppCompatActivity {

    /**
     * Reused for both reads of the selected options; each read closes it only when it returned
     * rows.
     */
    private Cursor cur;
    private DataBase db;
    /**
     * These four lists are parallel: index i of each one holds a field of the same cursor row.
     */
    private List<String> list_QuestionID;
    private List<String> list_ChoiceID;
    private List<String> list_QuestionText;
    private List<String> list_ChoiceText;
    private Toolbar mToolbar;
    private AppCompatTextView toolbar_title;
    private AppCompatButton btn_submit;
    private ProgressDialog progressDialog;

    RecyclerView recyclerView;
    private AnsweredQuestionAdapter adapter;

    private LinearLayoutCompat linear_score;
    private AppCompatTextView txt_score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_confirmation);

        db = new DataBase(QuizConfirmation.this);
        db.openDB();
        // Must run before the list is built, because it creates the RecyclerView and finds the
        // submit button used below.
        initFormViews();

        cur = db.getAllSelectedOptions();
        if(Utility.showLogs==0)Log.i("cursorcount===",""+cur.getCount());
        if(cur.getCount()>0){
            list_QuestionID= new ArrayList<String>();
            list_ChoiceID= new ArrayList<String>();
            list_QuestionText= new ArrayList<String>();
            list_ChoiceText= new ArrayList<String>();
            if (cur.moveToFirst()){
                do {
                    // Columns are read by position: 0 is the question id, 2 the choice id, 4 the
                    // question text and 5 the choice text; the trimmed columns must hold values,
                    // since trim on a null string throws.
                    String QuestionID = String.valueOf(cur.getString(cur.getColumnIndex(cur.getColumnName(0))));
                    String ChoiceID = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                    String QuestionText = cur.getString(cur.getColumnIndex(cur.getColumnName(4))).trim();
                    String ChoiceText = cur.getString(cur.getColumnIndex(cur.getColumnName(5))).trim();

                    list_QuestionID.add(QuestionID);
                    list_ChoiceID.add(ChoiceID);
                    list_QuestionText.add(QuestionText);
                    list_ChoiceText.add(ChoiceText);

                } while (cur.moveToNext());
            }
        }
        cur.close();
        List<AnsweredQuestion> answeredQuestions = new ArrayList<>();

        // The lists stay null when no options have been selected
        for (int i = 0; list_QuestionID != null && i < list_QuestionID.size(); i++) {

            // Serial numbers are 1-based, so three stored rows appear as 1, 2 and 3 in the order
            // the cursor returned them.
            answeredQuestions.add(new AnsweredQuestion(i+1, list_QuestionID.get(i), list_QuestionText.get(i), list_ChoiceID.get(i),list_ChoiceText.get(i)));
        }

        adapter = new AnsweredQuestionAdapter(answeredQuestions);
        recyclerView.setAdapter(adapter);

        btn_submit.setVisibility(View.VISIBLE);

        // Reads the database again instead of using the lists above, so the request carries the
        // selections stored at tap time; when there are no rows the tap does nothing.
        btn_submit.setOnClickListener(v -> {
            JSONArray jsonArray = new JSONArray();

            cur = db.getAllSelectedOptions();
            if(Utility.showLogs==0)Log.i("cursorcount===",""+cur.getCount());
            if(cur.getCount()>0){
                if (cur.moveToFirst()){
                    do {
                        String QuestionID = String.valueOf(cur.getString(cur.getColumnIndex(cur.getColumnName(0))));
                        String ChoiceID = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("QuestionID", QuestionID);
                            jsonObject.put("ChoiceID", ChoiceID);
                            /*AndroidID*/
                            jsonObject.put("temp1", Utility.getAndroidID(QuizConfirmation.this));
                            /*UserID*/
                            jsonObject.put("temp2", getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("UserId", ""));
                            // Each answer also carries the saved user id, which is empty when none
                            // is stored, and an empty third field.
                            jsonObject.put("temp3", "");

                            jsonArray.put(jsonObject);
                        }catch (Exception e){
                            Log.i("EXXXCEPP====",""+e.getMessage());
                        }
                    } while (cur.moveToNext());
                }
                if(Utility.showLogs==0)Log.i("jsonArray====",""+jsonArray);
                // With no connection nothing is sent and a network alert is shown; the progress
                // dialog is created only on the connected branch.
                if (Utility.isConnectingToInternet(QuizConfirmation.this)) {
                    progressDialog = new ProgressDialog(QuizConfirmation.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Submitting Answers...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // It cannot be cancelled, so it stays up until parsingSubmitOptionResp or
                    // onError dismisses it.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    int activityVal = 0;
                    SubmitOptionConfirmed submitOptionConfirmed = new SubmitOptionConfirmed(QuizConfirmation.this,activityVal);
                    // Sends two strings: the serialized answer array and the app version from
                    // Utility.getVersionNameCode.
                    submitOptionConfirmed.execute(jsonArray.toString(),Utility.getVersionNameCode(this));
                } else
                    Utility.getAlertNetNotConneccted(QuizConfirmation.this, "Internet Connection");
            }
            cur.close();
        });
    }
    /**
     * Expects SubmitOptionResult to hold a JSON string with SuccessFlag and SuccessMsg; only the
     * flag "1" counts as success, and any other value shows SuccessMsg in an alert.
     */
    public void parsingSubmitOptionResp(SoapObject response)
    {
        try
        {
            progressDialog.dismiss();
            String submitOptionResultStr = response.getProperty("SubmitOptionResult").toString();

            JSONObject jsonResult = new JSONObject(submitOptionResultStr);

            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");

            if(Utility.showLogs==0)Log.d("SoapResponse", "SuccessFlag: "+successFlag);
            if(Utility.showLogs==0)Log.d("SoapResponse", "SuccessMsg: "+successMsg);
            if(Utility.showLogs==0)Log.d("jsonResult", "===: "+jsonResult);

            if (successFlag.equals("1"))
            {
                btn_submit.setVisibility(View.GONE);
                linear_score.setVisibility(View.VISIBLE);
                txt_score.setVisibility(View.VISIBLE);
                // Data is itself a JSON array encoded as a string; the MSG of its first object is
                // both shown on screen and passed to the success alert.
                JSONArray jsonResult2 = new JSONArray(jsonResult.getString("Data"));
                txt_score.setText(jsonResult2.getJSONObject(0).getString("MSG"));
                Utility.get_New_Alert_Info(QuizConfirmation.this,jsonResult2.getJSONObject(0).getString("MSG"), true, BottomNavigationMainActivity.class);
            }
            else
            {
                Utility.get_New_Alert_Info(QuizConfirmation.this,successMsg, false, BottomNavigationMainActivity.class);
            }
        }
        catch (Exception e)
        {
            // Any parse problem ends here, such as a missing property, malformed JSON or an empty
            // Data array: the dialog closes and the error is shown in an alert.
            progressDialog.dismiss();
            Utility.get_New_Alert_Info(QuizConfirmation.this, e.getMessage(), false, BottomNavigationMainActivity.class);
            if(Utility.showLogs==0)Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
        }
    }

    /**
     * Failure path of the submission: it closes the progress dialog and shows the error text as a
     * toast.
     */
    public void onError(String error)
    {
        progressDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the back key to onBackPressed and marks it handled; other keys get their default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, ev);
    }

    /**
     * Leaves by starting BottomNavigationMainActivity as a new activity and finishing this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), BottomNavigationMainActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like back and returns to the main navigation screen.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), BottomNavigationMainActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the toolbar, submit button, score views and answer list, and gives the list a vertical
     * LinearLayoutManager.
     */
    private void initFormViews() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        toolbar_title=findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.survey_form));
        btn_submit=findViewById(R.id.btn_submit);

        linear_score=findViewById(R.id.linear_score);
        txt_score=findViewById(R.id.txt_score);

        recyclerView = findViewById(R.id.recyclerViewAnswered);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }

}
