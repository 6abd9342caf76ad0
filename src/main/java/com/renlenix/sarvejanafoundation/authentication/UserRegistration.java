/*
 * Runs a sign-up screen that loads state and district choices from a web service, collects and
 * checks the user's details, and sends them as a registration request. On creation it asks for the
 * "s" master. parsingGetMasterDataRespState fills the state list and then asks for the "d" master,
 * whose handler rewrites the local district table and starts Get_Districts to load the current
 * state's districts into the district dropdown. Picking another state clears the district and
 * reruns Get_Districts against the local table. Register reads the form, runs validateForm and
 * sends a one-element JSON array. parsingRegistrationResp then either shows the server message or
 * stores the details in preferences and moves to LoginActivity.
 */
package com.renlenix.sarvejanafoundation.authentication;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.sqlite.DataBase;
import com.renlenix.sarvejanafoundation.utils.Utility;
import com.renlenix.sarvejanafoundation.webservice.GetMasterData;
import com.renlenix.sarvejanafoundation.webservice.Registration;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class UserRegistration extends AppCompatActivity {

    private AppCompatTextView toolbar_title;
    /**
     * Form field wrappers: text is read through getEditText(), and error messages are shown with
     * setError on the wrapper itself.
     */
    private TextInputLayout ed_name, ed_mobile, ed_email,ed_age, ed_password, ed_confirm_password;
    private AppCompatButton btn_register, btn_dob;
    private Cursor cur;
    /**
     * Local SQLite store for the district master. It is opened in onCreate and closed in
     * onDestroy, so it can only be used between those two calls.
     */
    private DataBase db;

    private RadioGroup rg_gender;
    private AppCompatRadioButton rd_male, rd_female, rd_others;

    private AutoCompleteTextView spin_district, spin_State;
    private TextInputEditText ed_password_edit;
    /**
     * Tracks whether the password is currently shown as plain text; the end-icon toggle flips it
     * after switching the transformation.
     */
    private boolean isPasswordVisible = false;
    boolean otpVisible;

    /**
     * District codes and names kept as parallel lists, where the same index in both refers to one
     * district. Index 0 holds the placeholder "0"/"Select District", so Get_Districts always
     * rebuilds both lists together.
     */
    private ArrayList<String> list_dcode;
    private ArrayList<String> list_dname;

    /**
     * State codes and names, parallel in the same way, with index 0 holding the placeholder
     * "0"/"Select State". Only parsingGetMasterDataRespState fills them.
     */
    private ArrayList<String> list_scode;
    private ArrayList<String> list_sname;

    /**
     * Shared by the master and registration requests. Each request replaces it with a new dialog,
     * and the response handlers and onError dismiss whichever one is current.
     */
    private ProgressDialog progressDialog;
    private Toolbar mToolbar;

    /**
     * Dialog id passed to showDialog and matched in onCreateDialog. date_cur is set to it so that
     * onDateSet knows to update the birth date button.
     */
    static final int DATE_DIALOG_ID = 101;
    /**
     * Date last chosen in the picker. onCreate resets all three values to today, so the initial
     * year here is replaced before it is used.
     */
    private int month, day, year = 1985;
    int date_cur = 0;
    /**
     * Date the picker opens at; onCreate copies today's date into these fields.
     */
    private int myear = 1985, mmonth = 0, mday = 1;

    private String name = "", dob = "", gender = "", mobile = "", email = "", password = "", confirm_pwd = "";
    /**
     * The default state name is shown before the state list loads, and the default code is sent as
     * StateCode unless the user picks another state.
     */
    private String selected_district = "", selected_State = "Telangana", successMessage = "";
    /**
     * selected_dist_code stays empty until a district is picked, and validateForm rejects the form
     * while it is empty.
     */
    private String selected_dist_code = "", selected_state_code = "36", age = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // Opened before any district query, because Get_Districts reads through this handle.
        db = new DataBase(getApplicationContext());
        db.openDB();

        // Views must be bound here, before the listeners below are attached to them.
        initFormViews();

        int activityVal = 0;
        if (Utility.isConnectingToInternet(this)) {
            progressDialog = new ProgressDialog(UserRegistration.this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Getting State Master...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Starts the loading chain: the "s" request loads states, and its handler then asks
            // for the "d" district master.
            new GetMasterData(UserRegistration.this, activityVal).execute("s", Utility.getVersionNameCode(UserRegistration.this));
        } else {
            Utility.getAlertNetNotConneccted(UserRegistration.this, "Internet Connection");
        }


        // Today's date seeds both the picked date and the picker's opening date, so the dialog
        // first opens on the current day.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        myear = year;
        mmonth = month;
        mday = day;

        btn_dob.setOnClickListener(v -> {
            date_cur = DATE_DIALOG_ID;
            showDialog(DATE_DIALOG_ID);
        });

        rg_gender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rd_male) {
                gender = "Male";
            } else if (checkedId == R.id.rd_female) {
                gender = "Female";
            } else if (checkedId == R.id.rd_others) {
                gender = "Others";
            }
        });

        btn_register.setOnClickListener(view -> userRegistration());

        // Index 0 is the "Select District" placeholder, so picking it leaves the previous
        // selection unchanged. Any other position indexes the parallel code and name lists.
        spin_district.setOnItemClickListener((adapterView, view, position, id) -> {
            if (position > 0) {
                selected_dist_code = list_dcode.get(position).trim();
                selected_district = list_dname.get(position).trim();
            }
        });

        // Choosing a real state clears the district code and text, so a district from the old
        // state can't be sent. It then reloads the district list for the new state code from the
        // local table.
        spin_State.setOnItemClickListener((adapterView, view, position, id) -> {
            if (position > 0) {
                selected_state_code = list_scode.get(position).trim();
                selected_State = list_sname.get(position).trim();
                selected_dist_code = "";
                spin_district.setText("", false);
                new Get_Districts().execute();
            }
        });

        ed_password.setEndIconOnClickListener(v -> {
            // The transformation method and the end icon are swapped together before the flag
            // flips, so the flag always records what is currently shown.
            if (isPasswordVisible) {
                ed_password_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ed_password.setEndIconDrawable(R.drawable.ic_baseline_visibility_off_24);
            } else {
                ed_password_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ed_password.setEndIconDrawable(R.drawable.ic_baseline_visibility_24);
            }
            isPasswordVisible = !isPasswordVisible;

            // Move the cursor to the end of the text
            ed_password_edit.setSelection(ed_password_edit.getText().length());
        });

    } // ON CREATE

    /**
     * Reads every field into the member strings first, because validateForm checks age, mobile and
     * email through these members rather than the views. Only a form that passes validation is
     * sent.
     */
    private void userRegistration() {

        Utility.callHideKeyBoard(UserRegistration.this);

        name = ed_name.getEditText().getText().toString().trim();
        mobile = ed_mobile.getEditText().getText().toString().trim();
        email = ed_email.getEditText().getText().toString().trim();
        password = ed_password.getEditText().getText().toString().trim();
        confirm_pwd = ed_confirm_password.getEditText().getText().toString().trim();
        // The birth date comes from the button's label, which updateid_DOB writes after a date is
        // picked.
        dob = btn_dob.getText().toString().trim();
        age = ed_age.getEditText().getText().toString().trim();

        if (validateForm()) {
            try {

                JSONArray jsonArray = new JSONArray();
                // Clears any error left over from an earlier failed validation before sending.
                ed_name.setError(null);
                ed_mobile.setError(null);
                ed_age.setError(null);
                ed_email.setError(null);
                ed_password.setError(null);
                ed_confirm_password.setError(null);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Name", name);
                jsonObject.put("dob", age);
                jsonObject.put("Gender", gender);
                jsonObject.put("Mobileno", mobile);
                jsonObject.put("Emailid", email);
                jsonObject.put("StateCode", selected_state_code);
                jsonObject.put("Districtcd", selected_dist_code);
                jsonObject.put("IMIENo", Utility.getAndroidID(UserRegistration.this));
                // The password goes to the server as the hash produced by Utility.sha256, not as
                // the user typed it.
                jsonObject.put("Password", Utility.sha256(password));

                // The request carries a JSON array holding this single user object, serialized to
                // a string together with the app version.
                jsonArray.put(jsonObject);

                int activityVal = 0;
                if (Utility.isConnectingToInternet(this)) {
                    progressDialog = new ProgressDialog(UserRegistration.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Signing Up...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new Registration(UserRegistration.this, activityVal).execute(jsonArray.toString(), Utility.getVersionNameCode(UserRegistration.this));
                } else {
                    Utility.getAlertNetNotConneccted(UserRegistration.this, "Internet Connection");
                }
            } catch (Exception e) {
                // Any failure while building the JSON shows a generic alert, and nothing is sent.
                Utility.get_New_Alert_Info(UserRegistration.this, "Something went wrong", false, UserRegistration.class);
            }
        }
    }

    /**
     * Reads the districts for selected_state_code from the local table off the main thread and
     * binds them to the district dropdown. It runs after the district master is stored and again
     * after each state change.
     */
    @SuppressWarnings({"deprecation", "unchecked"})
    public class Get_Districts extends AsyncTask<String, String, String> {
        private String address_db;
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // set message of the dialog
            progressDialog = new ProgressDialog(UserRegistration.this);
            progressDialog.setMessage("Loading Districts..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            // show dialog
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Filters the stored district rows by the current state code; the table holds the
                // districts of every state the master returned.
                Cursor cur = db.getSelectedDistrict(selected_state_code);
                if (Utility.showLogs == 0) {
                    Log.i("cursorcount", "" + cur.getCount());
                }

                list_dcode = new ArrayList<>();
                list_dname = new ArrayList<>();
                // The placeholder at index 0 keeps the list positions aligned with the dropdown,
                // whose item-click handler skips position 0.
                list_dcode.add("0");
                list_dname.add("Select District");
                if (cur.getCount() > 0) {

                    if (cur.moveToFirst()) {

                        do {

                            // Column 1 is read as the district code and column 2 as the district
                            // name; column 0 is not used.
                            @SuppressLint("Range") String dcode = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                            @SuppressLint("Range") String dname = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();

                            list_dcode.add(dcode);
                            list_dname.add(dname);

                        } while (cur.moveToNext());
                    }
                }
                cur.close();
            } catch (Exception exception) {
                progressDialog.dismiss();
                Log.i("ERRRORRYUUI", exception.toString());
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismisses the dialog only if it is still showing, since doInBackground has already
            // called dismiss.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            try {
                // A fresh adapter over list_dname replaces the old one. Any exception here is
                // ignored, leaving the previous adapter in place.
                ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_text, list_dname);
                spin_district.setAdapter(districtAdapter);
            } catch (Exception ignored) {
            }
        }
    }

    public void parsingRegistrationResp(SoapObject response) {
        try {
            progressDialog.dismiss();
            // The result arrives as a JSON string inside the NewuserregistrationResult SOAP
            // property and is parsed into an object here.
            String registrationResultStr = response.getProperty("NewuserregistrationResult").toString();

            JSONObject jsonResult = new JSONObject(registrationResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");


            // SuccessFlag "1" means the server handled the request, and the outcome is then
            // carried in the first Msg of Data. For example, Data of [{"Msg":"User Name Already
            // Exist"}] shows an alert and stays on this screen. Any Msg other than the two
            // duplicate texts counts as a successful sign-up.
            if (successFlag.equals("1")) {

                // Reading with getString and then re-parsing accepts Data either as a nested JSON
                // array or as a string holding one. An empty array throws at getJSONObject(0) and
                // lands in the catch.
                JSONArray jsonResult2 = new JSONArray(jsonResult.getString("Data"));
                successMessage = jsonResult2.getJSONObject(0).getString("Msg");

                if (Utility.showLogs == 0) {
                    Log.d("SoapResponse", "SuccessFlag: " + successFlag);
                    Log.d("SoapResponse", "SuccessMsg: " + successMsg);
                    Log.d("SoapResponse", "Msg: " + successMessage);
                }

                // user already existed
                if (successMessage.equalsIgnoreCase("User Name Already Exist")) {
                    Utility.get_New_Alert_Info(UserRegistration.this, successMessage, false, UserRegistration.class);
                }
                // contact details existed
                else if (successMessage.equalsIgnoreCase("Mobile No or Email id Already Exist")) {
                    Utility.get_New_Alert_Info(UserRegistration.this, successMessage, false, UserRegistration.class);
                }
                // successfully signed up
                else {
                    // The sign-up details are kept in the private LoginDetails preferences, with
                    // the password stored as the same hash that was sent.
                    SharedPreferences sp = getSharedPreferences("LoginDetails", MODE_PRIVATE);
                    @SuppressLint("CommitPrefEdits")
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("username", name);
                    editor.putString("password", Utility.sha256(password));
                    editor.putString("mobile", mobile);
                    editor.putString("email", email);
                    editor.putString("gender", gender);
                    editor.putString("dob", dob);
                    editor.apply();

                    // Passing true together with LoginActivity.class is what sets this apart from
                    // the failure alerts, which pass false and this class.
                    Utility.get_New_Alert_Info(UserRegistration.this, successMessage, true, LoginActivity.class);
                }
            } else {
                // Any flag other than "1" shows the server's SuccessMsg.
                Utility.get_New_Alert_Info(UserRegistration.this, successMsg, false, UserRegistration.class);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            // Parsing errors, such as a missing key, show the exception's own message.
            Utility.get_New_Alert_Info(UserRegistration.this, e.getMessage(), false, UserRegistration.class);
            if (Utility.showLogs == 0) {
                Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
            }
        }
    }

    public void onError(String error) {
        // Closes the current progress dialog and shows the error text as a short toast.
        progressDialog.dismiss();
        Toast.makeText(UserRegistration.this, error, Toast.LENGTH_SHORT).show();
    }

    //GetMasterData Response
    public void parsingGetMasterDataRespState(SoapObject response) {
        // Parses the state master and then requests the district master; districts are only ever
        // requested from here, after the states have loaded.
        try {
            progressDialog.dismiss();
            String masterDataResultStr = response.getProperty("GetMasterDataResult").toString();

            JSONObject jsonResult = new JSONObject(masterDataResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");

            if (successFlag.equals("1")) {

                list_scode = new ArrayList<>();
                list_sname = new ArrayList<>();

                list_scode.add("0");
                list_sname.add("Select State");

                // Each Data entry adds its name and code at the same index. With two entries, the
                // names become "Select State" followed by the first and second names, and the
                // codes become "0" followed by their two codes in the same order.
                JSONArray jsonResult2 = new JSONArray(jsonResult.getString("Data"));

                for (int i = 0; i < jsonResult2.length(); i++) {

                    String StateCode = jsonResult2.getJSONObject(i).getString("StateCode");
                    String StateName = jsonResult2.getJSONObject(i).getString("StateName");

                    list_sname.add(StateName);
                    list_scode.add(StateCode);

                }

                if (Utility.showLogs == 0) {
                    Log.d("SoapResponse", "SuccessFlag: " + successFlag);
                    Log.d("SoapResponse", "SuccessMsg: " + successMsg);
                }

                // Binding the adapter lets the state dropdown list the names; the selected state
                // text and code already held in the fields are left unchanged.
                ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_text, list_sname);
                spin_State.setAdapter(stateAdapter);

                int activityVal2 = 0;
                if (Utility.isConnectingToInternet(this)) {
                    // The state dialog was dismissed at the top of this method, so a new dialog is
                    // shown for the "d" request.
                    progressDialog = new ProgressDialog(UserRegistration.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Getting District Master...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new GetMasterData(UserRegistration.this, activityVal2).execute("d", Utility.getVersionNameCode(UserRegistration.this));
                } else {
                    Utility.getAlertNetNotConneccted(UserRegistration.this, "Internet Connection");
                }
            } else {
                Utility.get_New_Alert_Info(UserRegistration.this, successMsg, false, UserRegistration.class);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Utility.get_New_Alert_Info(UserRegistration.this, e.getMessage(), false, UserRegistration.class);
            if (Utility.showLogs == 0) {
                Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
            }
        }
    }

    public void parsingGetMasterDataRespDistrict(SoapObject response) {
        // Stores the district master: on success the whole local table is cleared and refilled,
        // then Get_Districts loads the current state's districts from it.
        try {
            progressDialog.dismiss();
            String masterDataResultStr = response.getProperty("GetMasterDataResult").toString();

            JSONObject jsonResult = new JSONObject(masterDataResultStr);
            String successFlag = jsonResult.getString("SuccessFlag");
            String successMsg = jsonResult.getString("SuccessMsg");

            if (successFlag.equals("1")) {

                JSONArray jsonResult2 = new JSONArray(jsonResult.getString("Data"));

                // Deleting before inserting keeps rows from an earlier fetch from piling up next
                // to the new ones.
                db.deleteDistrictTable();

                for (int i = 0; i < jsonResult2.length(); i++) {

                    String StateCode = jsonResult2.getJSONObject(i).getString("StateCode");
                    String DistCode = jsonResult2.getJSONObject(i).getString("DistCode");
                    String DistName = jsonResult2.getJSONObject(i).getString("DistName");

                    db.inserDistrictMaster(StateCode, DistCode, DistName);
                }

                // Started only after every row has been inserted, so the query sees the full table
                // for selected_state_code.
                new Get_Districts().execute();


                if (Utility.showLogs == 0) {
                    Log.d("SoapResponse", "SuccessFlag: " + successFlag);
                    Log.d("SoapResponse", "SuccessMsg: " + successMsg);
                }


            } else {
                Utility.get_New_Alert_Info(UserRegistration.this, successMsg, false, UserRegistration.class);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Utility.get_New_Alert_Info(UserRegistration.this, e.getMessage(), false, UserRegistration.class);
            if (Utility.showLogs == 0) {
                Log.e("SoapResponse", "Error parsing response: " + e.getMessage());
            }
        }
    }

    private boolean validateForm() {

        // Checks run in a fixed order. The first failure either focuses the field and sets its
        // error or shows a "select" alert, then returns false.
        if (ed_name.getEditText().getText().length() == 0) {
            ed_name.requestFocus();
            ed_name.setError("Please enter Name");
            return false;
        } else if (ed_name.getEditText().getText().length() != 0 && Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_name.requestFocus();
            ed_name.setError("Name should be alphabets");
            return false;
        } else if (age.length() == 0) {
            Utility.getAlertMsgSelect(UserRegistration.this, "Age");
            return false;
        } else if (gender.length() == 0) {
            Utility.getAlertMsgSelect(UserRegistration.this, "Gender");
            return false;
        } else if (ed_mobile.getEditText().getText().length() == 0) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter Mobile Number");
            return false;
        } else if (!Utility.mobileNoValidator(mobile)) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter valid Mobile Number");
            return false;
        } else if (email.length() == 0) {
            ed_email.requestFocus();
            ed_email.setError("Please enter Email");
            return false;
        } else if (!Utility.isValidEmail(email)) {
            ed_email.requestFocus();
            ed_email.setError("Please enter valid Email");
            return false;
        } else if (selected_state_code.length() == 0) {
            Utility.getAlertMsgSelect(UserRegistration.this, "State");
            return false;
        } else if (selected_dist_code.length() == 0) {
            Utility.getAlertMsgSelect(UserRegistration.this, "District");
            return false;
        } else if (ed_password.getEditText().getText().length() == 0) {
            ed_password.requestFocus();
            ed_password.setError("Please enter Password");
            return false;
        } else if (ed_password.getEditText().getText().length() != 0 && Utility.validPattern_Password(ed_password.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_password.requestFocus();
            ed_password.setError("Password should be alphabets");
            return false;
        } else if (ed_confirm_password.getEditText().getText().length() == 0) {
            ed_confirm_password.requestFocus();
            ed_confirm_password.setError("Please enter Confirm Password");
            return false;
        } else if (!ed_password.getEditText().getText().toString().trim().equals(ed_confirm_password.getEditText().getText().toString().trim())) {
            ed_confirm_password.requestFocus();
            ed_confirm_password.setError("Password and Confirm Password not matched.");
            return false;
        } else {
            return true;
        }
    }

    // update the date
    private void updateid_DOB() {

        // For example, 5 March 1990 arrives as day 5, month 2 and year 1990, and is written
        // through Utility.day(5), pad(3) and pad(1990).
        btn_dob.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(Utility.day(day)).append("/")
                        .append(Utility.pad(month + 1)).append("/")
                        .append(Utility.pad(year)));
    }

    /**
     * Stores the picked date, and refreshes the button label only when the dialog was opened with
     * DATE_DIALOG_ID.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerid =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int selectedYear,
                                      int monthOfYear, int dayOfMonth) {
                    year = selectedYear;
                    month = monthOfYear;
                    day = dayOfMonth;
                    if (date_cur == DATE_DIALOG_ID) {

                        updateid_DOB();
                    }
                }
            };

    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {
        // Called by showDialog. The Activity keeps the dialog returned for this id and reuses it
        // on later openings, so the opening date from myear, mmonth and mday applies to the first
        // opening. Any other id returns null.
        switch (id) {

            case DATE_DIALOG_ID:
                date_cur = id;
                return new DatePickerDialog(this, mDateSetListenerid, myear,
                        mmonth, mday) {
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                    }
                };

        }
        return null;
    }

    private void initFormViews() {
        toolbar_title = findViewById(R.id.toolbar_title);

        ed_name = findViewById(R.id.ed_name);
        ed_mobile = findViewById(R.id.ed_mobile);
        ed_email = findViewById(R.id.ed_email);
        ed_age = findViewById(R.id.ed_age);
        ed_password = findViewById(R.id.ed_password);
        ed_confirm_password = findViewById(R.id.ed_confirm_password);
        btn_register = findViewById(R.id.btn_register);
        btn_dob = findViewById(R.id.btn_dob);
        spin_district = findViewById(R.id.spin_district);
        // TYPE_NULL stops the keyboard from editing the dropdowns, so their values come only from
        // picking an item.
        spin_district.setInputType(InputType.TYPE_NULL);
        spin_State = findViewById(R.id.spin_state);
        spin_State.setInputType(InputType.TYPE_NULL);
        // Shows the default state name before the state list arrives.
        spin_State.setText(selected_State);
        ed_password_edit = findViewById(R.id.ed_password_edit);

        rg_gender = findViewById(R.id.rg_gender);
        rd_male = findViewById(R.id.rd_male);
        rd_female = findViewById(R.id.rd_female);
        rd_others = findViewById(R.id.rd_others);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is routed through onBackPressed and consumed, so opening LoginActivity is
        // handled in one place.
        if (KeyEvent.KEYCODE_BACK == keyCode) {

            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens LoginActivity and finishes this screen, so leaving sign-up with back returns the
        // user to login.
        startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the activity is torn down.
        db.close();
        super.onDestroy();
    }
}
