/*
 * Drives the sign-up, sign-in and pledge screens with Robolectric, and checks both the screens and
 * the replies of the web service the app calls. The helpers build on one another. openSignUp
 * reaches the registration form through LoginActivity's sign-up link, fill and pickDistrict enter
 * the fields, and signUp chains all three and returns the alert text. Later tests use signUp to
 * register a user before signIn logs in with it. Each test uses its own mobile number and email,
 * because a second sign-up with a known one gets "Mobile No or Email id Already Exist", as the
 * duplicate test asserts.
 */
package com.renlenix.sarvejanafoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.renlenix.sarvejanafoundation.activities.BottomNavigationMainActivity;
import com.renlenix.sarvejanafoundation.activities.PledgeActivity;
import com.renlenix.sarvejanafoundation.authentication.LoginActivity;
import com.renlenix.sarvejanafoundation.authentication.UserRegistration;
import com.renlenix.sarvejanafoundation.sqlite.DataBase;
import com.renlenix.sarvejanafoundation.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 to 3: sign up, sign in and the pledge, from LoginActivity against the stand-in service.
 */
public class SignInTest extends AppTest {

    /**
     * Opens sign-up from LoginActivity and waits for the states and the default state's districts.
     */
    static UserRegistration openSignUp() throws InterruptedException {
        // The intent that the sign-up click starts is first checked to name UserRegistration, then
        // reused to build the form, so the form gets whatever extras LoginActivity put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_signup).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserRegistration.class.getName(), next.getComponent().getClassName());
        UserRegistration form = Robolectric.buildActivity(UserRegistration.class, next).setup().get();
        AutoCompleteTextView district = form.findViewById(R.id.spin_district);
        // The district list has no adapter until the states and the default districts have
        // arrived, so returning earlier would leave pickDistrict nothing to select.
        waitFor(() -> district.getAdapter() != null);
        return form;
    }

    /**
     * Fills every field except the date of birth and the district. Age is always 30 and gender
     * always female, and confirm gets the same password so the match check passes.
     */
    static void fill(Activity form, String name, String mobile, String email, String password) {
        type(form.findViewById(R.id.ed_name), name);
        type(form.findViewById(R.id.ed_age), "30");
        form.findViewById(R.id.rd_female).performClick();
        type(form.findViewById(R.id.ed_mobile), mobile);
        type(form.findViewById(R.id.ed_email), email);
        type(form.findViewById(R.id.ed_password), password);
        type(form.findViewById(R.id.ed_confirm_password), password);
    }

    static void pickDistrict(Activity form, int position) {
        AutoCompleteTextView district = form.findViewById(R.id.spin_district);
        // Calls the drop-down's click listener directly, with position as both position and id and
        // a null parent and view, so the listener must rely only on position or id.
        district.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /**
     * Signs a new user up with the default state's first district and returns the alert's text.
     */
    static String signUp(String name, String mobile, String email, String password) throws InterruptedException {
        UserRegistration form = openSignUp();
        fill(form, name, mobile, email, password);
        // Position 1 is the second entry of the default state's district list.
        pickDistrict(form, 1);
        form.findViewById(R.id.btn_register).performClick();
        // Only a dialog that holds txt_msg ends the wait, so any other dialog shown while the
        // reply is pending does not count as the alert.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        return alertText();
    }

    /**
     * Returns straight after the submit click without waiting, so callers wait themselves for the
     * next activity or the alert.
     */
    static LoginActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.ed_username), username);
        type(login.findViewById(R.id.ed_password), password);
        login.findViewById(R.id.btn_submit).performClick();
        return login;
    }

    @Test
    public void signUpListsStatesAndDistrictsThenLeadsToLogin() throws Exception {
        UserRegistration form = openSignUp();
        AutoCompleteTextView state = form.findViewById(R.id.spin_state);
        AutoCompleteTextView district = form.findViewById(R.id.spin_district);
        // Index 2 of the states is Andhra Pradesh and index 2 of the default districts is
        // Warangal; both depend on the data the service serves.
        assertEquals("Andhra Pradesh", state.getAdapter().getItem(2));
        assertEquals("Warangal", district.getAdapter().getItem(2));

        pickDistrict(form, 1);
        // Keeps the current adapter so the wait below can tell when the new state's list has
        // replaced it.
        ListAdapter telangana = district.getAdapter();
        state.getOnItemClickListener().onItemClick(null, null, 2, 2);
        waitFor(() -> district.getAdapter() != telangana);
        assertEquals(3, district.getAdapter().getCount());
        assertEquals("Guntur", district.getAdapter().getItem(1));
        // Opens the app's own SQLite DataBase, which shows that the districts are also written to
        // the local DistrictMaster table and not only shown.
        assertEquals(4, new DataBase(form).getReadableDatabase().rawQuery("SELECT * FROM DistrictMaster", null).getCount());

        form.findViewById(R.id.btn_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (1994, 4, 7) is 7 May, which the button shows day
        // first as 07/05/1994.
        picker.updateDate(1994, 4, 7);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback before the button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("07/05/1994", ((Button) form.findViewById(R.id.btn_dob)).getText().toString());

        fill(form, "Asha Rani", "9876500001", "asha@example.org", "secret");
        // Changing the state dropped the district picked before, so this register is refused and
        // the district has to be picked again.
        form.findViewById(R.id.btn_register).performClick();
        assertEquals("A district picked for the old state is kept", "Please select District", alertText());
        pickDistrict(form, 1);
        form.findViewById(R.id.btn_register).performClick();
        waitForAlert("Registered Successfully");
        // The saved password is the SHA-256 hex of the typed text, not the text itself.
        assertEquals(Utility.sha256("secret"), form.getSharedPreferences("LoginDetails", 0).getString("password", null));
        // OK on the success alert starts LoginActivity and finishes the form.
        clickAlertOk();
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void signInStoresTheUserAndOpensThePledge() throws Exception {
        assertEquals("Registered Successfully", signUp("Ravi Kumar", "9876500002", "ravi@example.org", "secret"));
        LoginActivity login = signIn("9876500002", "secret");
        // The pledge starts only after the sign-in reply arrives, hence the wait for a started
        // activity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PledgeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = login.getSharedPreferences("LoginDetails", 0);
        assertEquals("Ravi Kumar", prefs.getString("ApplicantName", null));
        assertEquals("9876500002", prefs.getString("username", null));
        assertEquals(Utility.sha256("secret"), prefs.getString("password", null));
        // monthcd is empty because this user has submitted no quiz yet, so the service has no
        // result month to return.
        assertEquals("", prefs.getString("monthcd", null));
        assertTrue(prefs.getString("UserId", "").length() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() throws Exception {
        signUp("Meena Devi", "9876500003", "meena@example.org", "secret");
        // Signs in by email rather than mobile. The service's refusal text reaches the alert, and
        // no screen is started.
        LoginActivity login = signIn("meena@example.org", "wrong");
        waitForAlert("Invalid User Name or Password");
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.ed_password_edit);
        // ed_password is the TextInputLayout and ed_password_edit its EditText. The eye is the
        // layout's end icon, found by the Material library's id. The first click shows the text
        // and the second hides it again.
        View eye = login.findViewById(R.id.ed_password).findViewById(com.google.android.material.R.id.text_input_end_icon);
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void emptyFieldShowsItsErrorAndSendsNothing() {
        // An empty field is refused before any request. The error sits on that field's own layout.
        LoginActivity login = signIn("", "secret");
        assertEquals("Please enter Mobile No./Email-ID", ((TextInputLayout) login.findViewById(R.id.ed_username)).getError());
        login = signIn("9876500004", "");
        assertEquals("Please enter Password", ((TextInputLayout) login.findViewById(R.id.ed_password)).getError());
        // No dialog appeared across both attempts, so neither reached an alert.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondSignUpWithTheSameMobileGetsTheServiceMessage() throws Exception {
        // The second sign-up reuses the mobile number with a new email and name, and the service
        // still refuses it.
        assertEquals("Registered Successfully", signUp("Kiran", "9876500005", "kiran@example.org", "secret"));
        assertEquals("Mobile No or Email id Already Exist", signUp("Kiran Two", "9876500005", "kiran2@example.org", "secret"));
    }

    @Test
    public void pledgeIsRefusedUntickedAndAcceptedTicked() throws Exception {
        // Built directly, with no sign-in first. Accepting while unticked only alerts, and once
        // ticked it moves on to BottomNavigationMainActivity.
        PledgeActivity pledge = Robolectric.buildActivity(PledgeActivity.class).setup().get();
        pledge.findViewById(R.id.btn_accept).performClick();
        assertEquals("Please accept pledge.", alertText());
        assertNull(shadowOf(pledge).peekNextStartedActivity());

        ((CheckBox) pledge.findViewById(R.id.checkbox)).setChecked(true);
        pledge.findViewById(R.id.btn_accept).performClick();
        assertEquals(BottomNavigationMainActivity.class.getName(), shadowOf(pledge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpFormRefusesEachMissingOrWrongField() throws Exception {
        // Each row gives the view to act on, the text to type (or null), the field whose error
        // should show (or null for an alert), and the message. Rows run in order on one form, so
        // each fixes the previous refusal and reveals the next, and the order must follow the
        // form's own checking order. The date of birth is never set, yet the run reaches the
        // password checks.
        UserRegistration form = openSignUp();
        // What to do before tapping register, and where the refusal shows: a field's error or an alert.
        Object[][] steps = {
                {null, null, R.id.ed_name, "Please enter Name"},
                {R.id.ed_name, "R2D2", R.id.ed_name, "Name should be alphabets"},
                {R.id.ed_name, "Asha Rani", null, "Please select Age"},
                {R.id.ed_age, "30", null, "Please select Gender"},
                {R.id.rd_male, null, R.id.ed_mobile, "Please enter Mobile Number"},
                {R.id.ed_mobile, "5876500009", R.id.ed_mobile, "Please enter valid Mobile Number"},
                {R.id.ed_mobile, "9876500009", R.id.ed_email, "Please enter Email"},
                {R.id.ed_email, "asha@", R.id.ed_email, "Please enter valid Email"},
                {R.id.ed_email, "asha9@example.org", null, "Please select District"},
                {R.id.spin_district, null, R.id.ed_password, "Please enter Password"},
                {R.id.ed_password, "abc123", R.id.ed_password, "Password should be alphabets"},
                {R.id.ed_password, "secret", R.id.ed_confirm_password, "Please enter Confirm Password"},
                {R.id.ed_confirm_password, "secrets", R.id.ed_confirm_password, "Password and Confirm Password not matched."},
        };
        for (Object[] step : steps) {
            // A null text means a click: rd_male picks the gender and spin_district picks district
            // 1. The first row, with both null, taps register on the untouched form.
            if (step[1] != null) {
                type(form.findViewById((Integer) step[0]), (String) step[1]);
            } else if (Integer.valueOf(R.id.rd_male).equals(step[0])) {
                form.findViewById(R.id.rd_male).performClick();
            } else if (step[0] != null) {
                pickDistrict(form, 1);
            }
            form.findViewById(R.id.btn_register).performClick();
            // getError gives a CharSequence, hence String.valueOf. A missing error would become
            // "null" and fail the comparison.
            assertEquals(step[3], step[2] == null ? alertText()
                    : String.valueOf(((TextInputLayout) form.findViewById((Integer) step[2])).getError()));
        }
    }
}
