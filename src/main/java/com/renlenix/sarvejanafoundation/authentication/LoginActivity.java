/*
 * Runs the login screen: it checks that both fields are filled and, when online, shows a blocking
 * spinner and starts an Authenticate task with the username, the SHA-256 of the password, the
 * Android ID and the app version. parsingLoginResp reads the JSON inside the SOAP result. On
 * success it saves the user's details to the LoginDetails preferences and opens PledgeActivity;
 * otherwise it shows the server message. parsingLoginResp and onError both dismiss the dialog
 * created in loginClick, so they assume a login request was started. A local database and cursor
 * opened in onCreate stay open until onDestroy.
 */
package com.renlenix.sarvejanafoundation.authentication;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.activities.PledgeActivity;
import com.renlenix.sarvejanafoundation.sqlite.DataBase;
import com.renlenix.sarvejanafoundation.utils.Utility;
import com.renlenix.sarvejanafoundation.webservice.Authenticate;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class LoginActivity extends AppCompatActivity {
	TextInputLayout ed_username, ed_password;
	Button btn_submit;
	/**
	 * These are kept as fields so parsingLoginResp can store the same username and password hash
	 * that were sent.
	 */
	String username = "", password = "";
	private ProgressDialog progressDialog;


	private AppCompatTextView txt_signup;
	private boolean isPasswordVisible = false;
	private TextInputEditText ed_password_edit;

	private DataBase db;
	/**
	 * Only its count is read, for a log line, and it stays open until onDestroy closes it.
	 */
	private Cursor cur;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);


		db = new DataBase(getApplicationContext());
		db.openDB();
		cur = db.getAllData();
		// Log lines throughout are written only while Utility.showLogs is 0.
		if (Utility.showLogs == 0) {
			Log.i("cur===", cur.getCount() + "");
		}

		initViewControls();


		txt_signup.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), UserRegistration.class));
			// Finishing here means that pressing back from registration does not return to this
			// screen.
			finish();
		});

		ed_password.setEndIconOnClickListener(v -> {
			// Toggle password visibility
			if (isPasswordVisible) {
				// Hide password
				ed_password_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				ed_password.setEndIconDrawable(R.drawable.ic_baseline_visibility_off_24); // Set "not watching" icon
			} else {
				// Show password
				ed_password_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				ed_password.setEndIconDrawable(R.drawable.ic_baseline_visibility_24); // Change "watching" icon
			}
			// The flag tracks the state just applied, so the next tap takes the other branch.
			isPasswordVisible = !isPasswordVisible;

			// Move cursor to the end after toggling password visibility
			ed_password_edit.setSelection(ed_password_edit.getText().length());
		});
	}


	/**
	 * Empty input stops here with an error on the field. Input is trimmed first, so a password of
	 * only spaces counts as empty.
	 */
	public void loginClick(View v) {
		Utility.callHideKeyBoard(this);
		username = ed_username.getEditText().getText().toString().trim();
		password = ed_password.getEditText().getText().toString().trim();

		if (username.length() == 0) {
			ed_username.requestFocus();
			ed_username.setError("Please enter Mobile No./Email-ID");
		} else if (password.length() == 0) {
			ed_password.requestFocus();
			ed_password.setError("Please enter Password");
		} else {

			int activityVal = 0;
			if (Utility.isConnectingToInternet(this)) {

				progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
				progressDialog.setMessage("Authenticating...");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setCancelable(false);
				progressDialog.show();

				// Only the SHA-256 digest of the password is passed to the task, and the same
				// digest is what parsingLoginResp stores.
				new Authenticate(this, activityVal).execute(username, Utility.sha256(password), Utility.getAndroidID(this),
						Utility.getVersionNameCode(this));
			} else {
				Utility.getAlertNetNotConneccted(this, "Internet Connection");
			}
		}
	}


	public void parsingLoginResp(SoapObject response) {


		try {
			// The dialog is dismissed first so the spinner goes away on every outcome; the
			// exception path below dismisses it again.
			progressDialog.dismiss();

			// Extract the ValidateLoginResult
			String validateLoginResultStr = response.getProperty("ValidateLoginResult").toString();

			// Parse the JSON
			JSONObject jsonResult = new JSONObject(validateLoginResultStr);

			// Retrieve SuccessFlag and SuccessMsg
			String successFlag = jsonResult.getString("SuccessFlag");
			String successMsg = jsonResult.getString("SuccessMsg");

            if(Utility.showLogs ==0) {
                Log.d("SoapResponse", "SuccessFlag: " + successFlag);
                Log.d("SoapResponse", "SuccessMsg: " + successMsg);
                Log.d("jsonResult", "===: " + jsonResult);
            }

			// Only the exact string 1 counts as success; any other flag, such as 0, shows
			// SuccessMsg instead.
			if (successFlag.equals("1")) {
				// Data is itself a JSON array encoded as a string, and only its first element is
				// read. An empty array or a missing key throws into the catch below.
				JSONArray jsonarray = new JSONArray(jsonResult.getString("Data"));
				// Retrieve and store the UserId
				String UserId = jsonarray.getJSONObject(0).getString("UserId");
				String Role = jsonarray.getJSONObject(0).getString("Role");
				String ApplicantName = jsonarray.getJSONObject(0).getString("ApplicantName");
				String applicantid = jsonarray.getJSONObject(0).getString("applicantid");
				String monthcd = jsonarray.getJSONObject(0).getString("monthcd");
				String Yearcd = jsonarray.getJSONObject(0).getString("Yearcd");

				// Store the user details in shared preferences
				SharedPreferences.Editor editor = getSharedPreferences("LoginDetails", MODE_PRIVATE).edit();
				editor.putString("username", username);
				editor.putString("password", Utility.sha256(password));
				editor.putString("Role", Role);
				editor.putString("UserId", UserId);
				editor.putString("ApplicantName", ApplicantName);
				editor.putString("applicantid", applicantid);
				editor.putString("monthcd", monthcd);
				editor.putString("Yearcd", Yearcd);
				// apply updates the in-memory preferences at once and writes to disk in the
				// background, so PledgeActivity can read these values as soon as it starts.
				editor.apply();


				startActivity(new Intent(LoginActivity.this, PledgeActivity.class));
				finish();
			} else {
				// Show failure alert to the user
				Utility.get_New_Alert_Info(this, successMsg, false, LoginActivity.class);

			}

		} catch (Exception e) {
			progressDialog.dismiss();
			// Any parse failure, missing property or missing JSON key ends up here and is shown to
			// the user as its exception message.
			Utility.get_New_Alert_Info(this, e.getMessage(), false, LoginActivity.class);
			Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
		}
	}

	public void onError(String error) {
		progressDialog.dismiss();
		Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
	}


	private void initViewControls() {
		ed_username = findViewById(R.id.ed_username);
		ed_password = findViewById(R.id.ed_password);
		btn_submit = findViewById(R.id.btn_submit);
		txt_signup = findViewById(R.id.txt_signup);
		ed_password_edit = findViewById(R.id.ed_password_edit);
	}


	/**
	 * Set by the first back press and cleared after three seconds; a second press inside that
	 * window exits.
	 */
	private Boolean exit = false;

	@SuppressLint("SuspiciousIndentation")
	@Override
	public void onBackPressed() {
		if (exit) {
			super.onBackPressed();
		} else {
			Toast.makeText(this, "Press back again to Exit", Toast.LENGTH_SHORT).show();
			exit = true;

			// Reset exit flag after 3 seconds
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					exit = false;
				}
			}, 3000); // 3000 milliseconds delay (3 seconds)
		}
	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the database it came from.
		cur.close();
		db.close();
		super.onDestroy();
	}

}
