/*
 * Collects a star rating and written feedback, and packs them into a one-element JSON array
 * together with the stored user id and the device's Android ID. It sends that array with the app
 * version through a Feedbackoptions request. A spinner dialog blocks the screen while the request
 * runs. parsingFeedbackResp and onError both dismiss it: the first turns the service's JSON reply
 * into an alert, the second turns an error into a toast.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.activities.BottomNavigationMainActivity;
import com.renlenix.sarvejanafoundation.utils.Utility;
import com.renlenix.sarvejanafoundation.webservice.Feedbackoptions;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class FeedbackFragment extends Fragment {

    /**
     * Set in onCreate, which runs before onCreateView, so it already points at this fragment when
     * the submit click hands it to the request; each newly created FeedbackFragment replaces it.
     */
    public static FeedbackFragment instance;
    private AppCompatRatingBar ratingBar;
    private AppCompatButton btn_feedback;
    private TextInputEditText ed_feedback;
    private String str_feedback;
    /**
     * Created on each online submit; both response handlers dismiss the most recent one, so they
     * rely on a submit having happened first.
     */
    private ProgressDialog progressDialog;

    public FeedbackFragment() {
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
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ratingBar = rootView.findViewById(R.id.ratingBar);
        btn_feedback=rootView.findViewById(R.id.btn_feedback);
        ed_feedback=rootView.findViewById(R.id.ed_feedback);
        btn_feedback.setOnClickListener(v -> {
            String rating = String.valueOf(ratingBar.getRating());
            // getRating returns a float, so 4.0 becomes "4.0" and then "4"; a half-star value such
            // as 3.5 is cut to "3", not rounded.
            rating = rating.split("\\.")[0];
            Toast.makeText(getContext(), "You rated: " + rating.split("\\.")[0] + " stars", Toast.LENGTH_SHORT).show();
            str_feedback = ed_feedback.getText().toString().trim();
            // Trimming first means whitespace-only text counts as empty, so no request is sent for
            // it.
            if (str_feedback.length() == 0) {
                ed_feedback.setError("Please enter Your Feedback");
                ed_feedback.requestFocus();
            } else {
                JSONArray jsonArray = new JSONArray();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Feedbackdesc", str_feedback);
                    jsonObject.put("Rating", rating);
                    jsonObject.put("UserId", getActivity().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).getString("UserId", ""));
                    jsonObject.put("imino", Utility.getAndroidID(getContext()));
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                }
                // Without a connection no dialog is created and no request is sent; only the alert
                // is shown.
                if (Utility.isConnectingToInternet(getContext())) {
                    progressDialog = new ProgressDialog(getContext(),R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Submitting Feedback...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The array goes out as its JSON text, one object with the four keys built
                    // above, followed by the app version string.
                    new Feedbackoptions(instance, 0).execute(jsonArray.toString(), Utility.getVersionNameCode(getContext()));
                } else {
                    Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
                }
            }
        });
        return rootView;
    }

    /**
     * The reply property holds JSON text with SuccessFlag and SuccessMsg. Only a flag of "1" leads
     * to reading Data, itself a JSON array in string form, and the Msg of its first element is
     * shown as a success alert. Any other flag shows SuccessMsg in a failure alert.
     */
    public void parsingFeedbackResp(SoapObject soapObject) {
        try {
            progressDialog.dismiss();
            String feedbackResultStr = soapObject.getProperty("FeedbackoptionsResult").toString();

            JSONObject jsonResult = new JSONObject(feedbackResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");

            if (Utility.showLogs == 0) {
                Log.d("SoapResponse", "SuccessFlag: " + successFlag);
                Log.d("SoapResponse", "SuccessMsg: " + successMsg);
            }

            if (successFlag.equals("1")) {


                JSONArray jsonResult2 = new JSONArray(jsonResult.getString("Data"));
                String successMessage = jsonResult2.getJSONObject(0).getString("Msg");

                if (Utility.showLogs == 0) {
                    Log.d("SoapResponse", "Msg: " + successMessage);
                }
                Utility.get_New_Alert_Info(getContext(), successMessage, true, BottomNavigationMainActivity.class);

            } else {
                Utility.get_New_Alert_Info(getContext(), successMsg, false, BottomNavigationMainActivity.class);
            }


        } catch (Exception e) {
            // Missing keys, non-JSON text or an empty Data array all throw and end here, with the
            // exception message in a failure alert; dismissing a dialog that is no longer showing
            // has no effect.
            progressDialog.dismiss();
            Utility.get_New_Alert_Info(getContext(), e.getMessage(), false, BottomNavigationMainActivity.class);
            if (Utility.showLogs == 0) {
                Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
            }
        }
    }

    public void onError(String errorMessage) {
        progressDialog.dismiss();
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

}
