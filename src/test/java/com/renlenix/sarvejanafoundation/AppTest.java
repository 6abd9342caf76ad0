package com.renlenix.sarvejanafoundation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInService;

/**
 * Runs the app under Robolectric against the stand-in service, which each test class starts on a
 * free port and reaches through the JVM's proxy settings, as the README does by hand.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static StandInService service;

    @BeforeClass
    public static void startService() throws Exception {
        service = new StandInService(0, Paths.get("stubs/data.txt"));
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(service.port()));
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    /**
     * A web service task answers on a real thread: idles the main looper until done holds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The message of the latest alert: Utility's alert_layout text, or a plain alert's message.
     */
    static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View msg = dialog.findViewById(R.id.txt_msg);
        return ((TextView) (msg != null ? msg : dialog.findViewById(android.R.id.message))).getText().toString();
    }

    static void waitForAlert(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(alertText()));
    }

    static void clickAlertOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View layout, String text) {
        ((TextInputLayout) layout).getEditText().setText(text);
    }
}
