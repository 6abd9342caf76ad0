/*
 * Resolves this package's launcher intent through the package manager and checks that it names
 * LoginActivity. It then starts that activity through its class name and looks up each login form
 * view by id. The casts check each view's type, because a view of another type makes the cast
 * throw ClassCastException.
 */
package com.renlenix.sarvejanafoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renlenix.sarvejanafoundation.authentication.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherIntentStartsLoginActivityWithItsViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so another app's launcher entry cannot answer.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup runs create, start, resume and the first layout, so the content view exists before
        // the lookups.
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
        // A non-null getEditText means the username TextInputLayout wraps an edit field.
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.ed_username)).getEditText());
        assertNotNull((TextInputEditText) activity.findViewById(R.id.ed_password_edit));
        assertNotNull((TextInputLayout) activity.findViewById(R.id.ed_password));
        assertNotNull(activity.findViewById(R.id.btn_submit));
        assertNotNull((AppCompatTextView) activity.findViewById(R.id.txt_signup));
    }
}
