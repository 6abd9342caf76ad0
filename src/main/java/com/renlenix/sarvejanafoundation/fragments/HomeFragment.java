/*
 * Greets the user by the stored name and, when the survey panel is tapped, rebuilds the local quiz
 * data from two chained requests before opening the quiz screen. The tap clears the questions,
 * options and selected-options tables and sends GetQuestations. parsingGetQuestationsResp stores
 * each question and only then sends GetQuestationOption, whose handler stores the options and
 * starts QuizScreen. Both handlers write through the DataBase opened in onCreateView. The single
 * progressDialog field is reused, so each handler and onError dismiss the spinner of the request
 * in flight.
 */
package com.renlenix.sarvejanafoundation.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.activities.BottomNavigationMainActivity;
import com.renlenix.sarvejanafoundation.activities.QuizScreen;
import com.renlenix.sarvejanafoundation.sqlite.DataBase;
import com.renlenix.sarvejanafoundation.utils.Utility;
import com.renlenix.sarvejanafoundation.webservice.GetQuestationOption;
import com.renlenix.sarvejanafoundation.webservice.GetQuestations;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class HomeFragment extends Fragment {

    private LinearLayoutCompat linear_take_survey;
    private AppCompatTextView txt_username;
    /**
     * Assigned in onCreate, which runs before onCreateView, so the click handler and the first
     * response handler pass this fragment to each request; a newer HomeFragment replaces it.
     */
    public static HomeFragment instance;
    private ProgressDialog progressDialog;
    private DataBase db;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The database is opened once for each view creation, used both by the click handler and
        // by the parsing callbacks, and closed when the view is destroyed.
        db = new DataBase(getContext());
        db.openDB();
        linear_take_survey = rootView.findViewById(R.id.linear_take_survey);
        txt_username = rootView.findViewById(R.id.txt_username);
        txt_username.setText(getActivity().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).getString("ApplicantName", ""));
        linear_take_survey.setOnClickListener(view -> {
            // Clearing before the fetch means a failed or offline attempt still leaves the three
            // tables empty, and a successful one never mixes old rows with new ones.
            db.deleteQuestionsTable();
            db.deleteOptionsTable();
            db.deleteSelectedOptionsTable();
            if (Utility.isConnectingToInternet(getContext())) {
                progressDialog = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);
                progressDialog.setMessage("Getting Quiz Details...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
                new GetQuestations(instance, 0).execute("1",Utility.getVersionNameCode(getContext()));
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        });

        return rootView;
    }

    public void parsingGetQuestationsResp(SoapObject soapObject) {
        try {
            progressDialog.dismiss();
            String questionsResultStr = soapObject.getProperty("GetQuestationsResult").toString();

            JSONObject jsonResult = new JSONObject(questionsResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");

            if (successFlag.equals("1")) {
                JSONArray jsonResult2 = new JSONArray(jsonResult.getString("Data"));
                // Each question gets its 1-based position in the response as its last column, so
                // the third object in Data is stored with "3".
                for(int i=0;i<jsonResult2.length();i++) {
                    String QuestionID = jsonResult2.getJSONObject(i).getString("QuestionID");
                    String QuestionText = jsonResult2.getJSONObject(i).getString("QuestionText");
                    String LangID = jsonResult2.getJSONObject(i).getString("LangID");
                    String LangName = jsonResult2.getJSONObject(i).getString("LangName");
                    String Active = jsonResult2.getJSONObject(i).getString("Active");
                    String ActiveDesc = jsonResult2.getJSONObject(i).getString("ActiveDesc");
                    String ImageFileName = "";
                    // getString throws when the key is absent, which ends in the catch block
                    // rather than keeping the empty default.
                    if(jsonResult2.getJSONObject(i).getString("ImageFileName") != null){
                        ImageFileName = jsonResult2.getJSONObject(i).getString("ImageFileName");
                    }

                    db.insertQuestionsDetails(QuestionID, QuestionText,
                            LangID, LangName, Active, ActiveDesc,ImageFileName,String.valueOf(i+1));
                }

                // The option request is sent only after every question row is inserted; if the
                // connection is gone by now, the questions stay stored without options and only
                // the alert is shown.
                if (Utility.isConnectingToInternet(getContext())) {
                    // A second dialog replaces the field so that
                    // parsingGetQuestationOptionResultResp and onError dismiss this one; the first
                    // was already dismissed on entry.
                    progressDialog = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Getting Quiz Details...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new GetQuestationOption(instance, 0).execute("1",Utility.getVersionNameCode(getContext()));
                } else {
                    Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
                }
            } else {
                Utility.get_New_Alert_Info(getContext(), successMsg, false, BottomNavigationMainActivity.class);
            }


        } catch (Exception e) {
            progressDialog.dismiss();
            Utility.get_New_Alert_Info(getContext(), e.getMessage(), false, BottomNavigationMainActivity.class);
            if (Utility.showLogs == 0) {
                Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
            }
        }
    }

    public void parsingGetQuestationOptionResultResp(SoapObject soapObject){
        try {
            progressDialog.dismiss();
            String optionsResultStr = soapObject.getProperty("GetQuestationOptionResult").toString();

            JSONObject jsonResult = new JSONObject(optionsResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");

            if (successFlag.equals("1")) {
                JSONArray jsonResult2 = new JSONArray(jsonResult.getString("Data"));
                // Each option is stored with the QuestionID and LangID from the reply; unlike the
                // questions, no position column is added.
                for(int i=0;i<jsonResult2.length();i++) {
                    String QuestionID = jsonResult2.getJSONObject(i).getString("QuestionID");
                    String LangID = jsonResult2.getJSONObject(i).getString("LangID");
                    String ChoiceID = jsonResult2.getJSONObject(i).getString("ChoiceID");
                    String ChoiceText = jsonResult2.getJSONObject(i).getString("ChoiceText");
                    String AnswerID = jsonResult2.getJSONObject(i).getString("AnswerID");
                    String AnswerText = jsonResult2.getJSONObject(i).getString("AnswerText");

                    db.insertOptionsDetails(QuestionID,
                            LangID, ChoiceID, ChoiceText, AnswerID, AnswerText);
                }

                // Finishing the host activity after starting QuizScreen removes it from the back
                // stack.
                startActivity(new Intent(getContext(), QuizScreen.class));
                getActivity().finish();

            } else {
                Utility.get_New_Alert_Info(getContext(), successMsg, false, BottomNavigationMainActivity.class);
            }


        } catch (Exception e) {
            // A parse failure midway leaves the rows inserted before it in the database; the alert
            // carries the exception message.
            progressDialog.dismiss();
            Utility.get_New_Alert_Info(getContext(), e.getMessage(), false, BottomNavigationMainActivity.class);
            if (Utility.showLogs == 0) {
                Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
            }
        }
    }

    /**
     * Shows the request's error text and dismisses whichever dialog the last request opened.
     */
    public void onError(String errorMessage) {
        progressDialog.dismiss();
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the openDB call in onCreateView and runs before the superclass tears the view
        // down.
        db.close();
        super.onDestroyView();
    }

}
