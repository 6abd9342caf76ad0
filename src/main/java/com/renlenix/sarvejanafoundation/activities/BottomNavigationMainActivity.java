/*
 * Hosts the main screen: a bottom navigation bar swaps fragments into one frame, opening on the
 * scores page when the stored month code matches the current month and on home otherwise. Every
 * switch goes through replaceFragment, which never adds to the back stack, so back presses reach
 * the double-press exit logic instead of earlier fragments. The exit flag is the only state shared
 * between back presses and the delayed reset.
 */
package com.renlenix.sarvejanafoundation.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.databinding.ActivityBottomNavigationMainBinding;
import com.renlenix.sarvejanafoundation.fragments.FeedbackFragment;
import com.renlenix.sarvejanafoundation.fragments.HomeFragment;
import com.renlenix.sarvejanafoundation.fragments.ProfileFragment;
import com.renlenix.sarvejanafoundation.fragments.ScoresFragment;
import com.renlenix.sarvejanafoundation.utils.Utility;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomNavigationMainActivity extends AppCompatActivity {

    ActivityBottomNavigationMainBinding binding;
    FloatingActionButton floating_button;

    /**
     * Set by the first back press and cleared by a posted reset three seconds later; a second
     * press while it is true closes the activity.
     */
    private Boolean exit = false;

    private AppCompatImageView img_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBottomNavigationMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         // Set the default fragment
        SharedPreferences prefs = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        String monthcd= prefs.getString("monthcd", "");
        // Picks the first fragment: a month code saved in LoginDetails that equals
        // Utility.getCurrentMonth(), ignoring case, opens ScoresFragment, and any other value
        // opens HomeFragment.
        if(monthcd.equalsIgnoreCase(Utility.getCurrentMonth())){
            replaceFragment(new ScoresFragment());
        }else{
            replaceFragment(new HomeFragment());
        }
        binding.bottomNavigationView.setBackground(null);

        floating_button = findViewById(R.id.floating_button);
        floating_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(BottomNavigationMainActivity.this,BottomNavigationMainActivity.this.getResources().getString(R.string.app_name),Toast.LENGTH_SHORT).show();
            }
        });

        img_exit=findViewById(R.id.img_exit);
        // Each tap builds a fresh fragment, so a page keeps no state between tabs; returning true
        // for every id, unmatched ones included, marks the tapped item as selected.
        binding.bottomNavigationView.setOnItemSelectedListener(item ->{
            if (item.getItemId() == R.id.home) {
                replaceFragment(new HomeFragment());
            } else if (item.getItemId() == R.id.scores) {
                replaceFragment(new ScoresFragment());
            } else if (item.getItemId() == R.id.feedback) {
                replaceFragment(new FeedbackFragment());
            } else if (item.getItemId() == R.id.profile) {
                replaceFragment(new ProfileFragment());
            }

            return true;
        });

        img_exit.setOnClickListener(v->{
Utility.callSignOutCustomAlert(BottomNavigationMainActivity.this,BottomNavigationMainActivity.class);
        });
    }

    /**
     * Puts the given fragment into frame_layout without adding the transaction to the back stack;
     * commit() runs later and throws IllegalStateException if called after the activity has saved
     * its state.
     */
    public void replaceFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (exit) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(this, "Press back again to Exit",
                    Toast.LENGTH_SHORT).show();
            exit = true;
            // Example: presses at 0 s and 2 s exit, while a second press at 4 s finds the flag
            // cleared and shows the toast again.
            new Handler().postDelayed(() -> exit = false, 3 * 1000);
        }
    }
}
