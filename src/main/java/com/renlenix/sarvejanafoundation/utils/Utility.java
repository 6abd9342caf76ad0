package com.renlenix.sarvejanafoundation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.authentication.LoginActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by every screen: logging switch, alerts, network and device checks, form
 * validators, password hashing and date and image conversions.
 */
public class Utility {

    /**
     * 0 writes the debug logs, any other value keeps them quiet.
     */
    public static int showLogs = 0;

    /**
     * The month as the service's monthcd names it, e.g. "December".
     */
    public static String getCurrentMonth() {
        return new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date());
    }

    /**
     * Asks whether to sign out; yes leads to LoginActivity and closes the current screen.
     */
    public static void callSignOutCustomAlert(Activity activity, Class<?> current) {
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
                .setTitle(R.string.exit_info)
                .setMessage(R.string.exit_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.exit_yes, (dialog, which) -> {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                })
                .setNegativeButton(R.string.exit_no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows a result message with a success or fail image; OK opens next and finishes the
     * current activity.
     */
    public static void get_New_Alert_Info(Context context, String message, boolean success, Class<?> next) {
        View view = View.inflate(context, R.layout.alert_layout, null);
        ((AppCompatImageView) view.findViewById(R.id.image)).setImageResource(success ? R.drawable.success : R.drawable.fail);
        ((AppCompatTextView) view.findViewById(R.id.txt_msg)).setText(message);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                .setView(view)
                .setCancelable(false)
                .show();
        view.findViewById(R.id.txt_ok).setOnClickListener(v -> {
            dialog.dismiss();
            context.startActivity(new Intent(context, next));
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public static void getAlertNetNotConneccted(Context context, String title) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                .setTitle(title)
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton(R.string.done, null)
                .show();
    }

    public static void getAlertMsgSelect(Context context, String field) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                .setMessage("Please select " + field)
                .setPositiveButton(R.string.done, null)
                .show();
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnectingToInternet(context);
    }

    /**
     * The app's versionName and versionCode from the manifest, e.g. "1.0(1)".
     */
    public static String getVersionNameCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "(" + info.versionCode + ")";
        } catch (Exception e) {
            return "";
        }
    }

    public static void callHideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lower-case hex SHA-256 of the text's UTF-8 bytes; passwords reach the service this way.
     */
    public static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "valid" for letters, spaces and dots (a name), else "not valid".
     */
    public static String validPattern_General(String text) {
        return text.matches("[A-Za-z. ]+") ? "valid" : "not valid";
    }

    /**
     * "valid" for letters alone, else "not valid".
     */
    public static String validPattern_Password(String text) {
        return text.matches("[A-Za-z]+") ? "valid" : "not valid";
    }

    /**
     * Ten digits, the first 6 to 9.
     */
    public static boolean mobileNoValidator(String mobile) {
        return mobile.matches("[6-9][0-9]{9}");
    }

    public static boolean isValidEmail(CharSequence email) {
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String day(int day) {
        return pad(day);
    }

    public static String pad(int c) {
        return c >= 10 ? String.valueOf(c) : "0" + c;
    }

    /**
     * The image that Base64 text holds, or null when it holds none (e.g. "null" or "").
     */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
