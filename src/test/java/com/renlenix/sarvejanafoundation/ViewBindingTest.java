/*
 * Inflates each generated view binding with a themed inflater and checks one bound view in each. A
 * generated binding throws if a required view id is absent from its layout, so a broken layout
 * fails here.
 */
package com.renlenix.sarvejanafoundation;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.renlenix.sarvejanafoundation.authentication.LoginActivity;
import com.renlenix.sarvejanafoundation.databinding.ActivityBottomNavigationMainBinding;
import com.renlenix.sarvejanafoundation.databinding.FragmentProfileBinding;
import com.renlenix.sarvejanafoundation.databinding.FragmentScoresBinding;
import com.renlenix.sarvejanafoundation.databinding.QuestionItemBinding;
import com.renlenix.sarvejanafoundation.databinding.SpinnerTextBinding;
import com.renlenix.sarvejanafoundation.databinding.ToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: each view binding inflates its layout and finds every view it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    @Test
    public void eachBindingBindsItsLayout() {
        // LoginActivity is built only to obtain an inflater that carries the app's theme, which
        // the Material views in these layouts need.
        LayoutInflater inflater = Robolectric.buildActivity(LoginActivity.class).setup().get().getLayoutInflater();
        assertNotNull(ActivityBottomNavigationMainBinding.inflate(inflater).bottomNavigationView);
        assertNotNull(FragmentProfileBinding.inflate(inflater).txtName);
        assertNotNull(FragmentScoresBinding.inflate(inflater).txtTotQues);
        assertNotNull(QuestionItemBinding.inflate(inflater).optionsGroup);
        assertNotNull(SpinnerTextBinding.inflate(inflater).getRoot());
        assertNotNull(ToolbarBinding.inflate(inflater).imgLogout);
    }
}
