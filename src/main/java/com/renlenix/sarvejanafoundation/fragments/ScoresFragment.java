/*
 * Shows the user's score totals by sending a GetUserWiseResult request with the stored user id and
 * app version each time the view is created, so returning to this screen fetches them again.
 * parsingGetUserWiseResultResp fills the three counters from the reply or shows an alert, and
 * onError shows a toast. Both dismiss the spinner opened before the request.
 */
package com.renlenix.sarvejanafoundation.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.activities.BottomNavigationMainActivity;
import com.renlenix.sarvejanafoundation.utils.Utility;
import com.renlenix.sarvejanafoundation.webservice.GetUserWiseResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class ScoresFragment extends Fragment {
    private AppCompatTextView txt_tot_ques,txt_attempted_ques,txt_correct_ans;
    /**
     * Assigned in onCreate, which runs before onCreateView, so the request created there receives
     * this fragment.
     */
    public static ScoresFragment instance;
    private ProgressDialog progressDialog;

    public ScoresFragment() {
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
        View rootView = inflater.inflate(R.layout.fragment_scores, container, false);
        txt_tot_ques=rootView.findViewById(R.id.txt_tot_ques);
        txt_attempted_ques=rootView.findViewById(R.id.txt_attempted_ques);
        txt_correct_ans=rootView.findViewById(R.id.txt_correct_ans);
        // Offline, no dialog or request is made, and the three text views keep whatever the layout
        // sets.
        if (Utility.isConnectingToInternet(getContext())) {
            progressDialog = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Fetching Your Score...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new GetUserWiseResult(instance, 0).execute(getContext().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).getString("UserId", ""), Utility.getVersionNameCode(getContext()));
        } else {
            Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
        }
        return rootView;
    }

    public void parsingGetUserWiseResultResp(SoapObject soapObject) {
        try {
            progressDialog.dismiss();
            String userWiseResultStr = soapObject.getProperty("GetUserWiseResultResult").toString();

            JSONObject jsonResult = new JSONObject(userWiseResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");

            // Only the first object of the Data array is read, and its keys must match the reply
            // exactly; the values are shown as the service sends them, with no arithmetic.
            if (successFlag.equals("1")) {
                JSONArray jsonResult2 = new JSONArray(jsonResult.getString("Data"));
                String attemtedQuestion = jsonResult2.getJSONObject(0).getString("attemtedQuestion");
                String totQuestion = jsonResult2.getJSONObject(0).getString("totQuestion");
                String Correctanser = jsonResult2.getJSONObject(0).getString("Correctanser");

                txt_tot_ques.setText(totQuestion);
                txt_attempted_ques.setText(attemtedQuestion);
                txt_correct_ans.setText(Correctanser);
            } else {
                Utility.get_New_Alert_Info(getContext(), successMsg, false, BottomNavigationMainActivity.class);
            }


        } catch (Exception e) {
            // An empty Data array, a missing key or non-JSON text all throw and end here, leaving
            // the counters unchanged.
            progressDialog.dismiss();
            Utility.get_New_Alert_Info(getContext(), e.getMessage(), false, BottomNavigationMainActivity.class);
            if (Utility.showLogs == 0) {
                Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
            }
        }
    }

    /**
     * Depends on the dialog created in onCreateView, which exists only when the device was online
     * at that point.
     */
    public void onError(String errorMessage) {
        progressDialog.dismiss();
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }


}
