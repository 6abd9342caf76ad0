/*
 * Shows a pledge with a checkbox and lets the user into the main navigation screen only after it
 * is ticked; an unticked tap shows an info alert instead.
 */
package com.renlenix.sarvejanafoundation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.utils.Utility;

public class PledgeActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private AppCompatTextView toolbar_title;
    private Button btn_accept;
    private CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pledge);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        toolbar_title=findViewById(R.id.toolbar_title);
        toolbar_title.setText(PledgeActivity.this.getResources().getString(R.string.app_name));

        btn_accept=findViewById(R.id.btn_accept);
        checkbox=findViewById(R.id.checkbox);

        btn_accept.setOnClickListener(v -> {
            // The checkbox is read at tap time, so ticking it after a refused tap lets the next
            // tap through.
            if(checkbox.isChecked()){
                startActivity(new Intent(PledgeActivity.this, BottomNavigationMainActivity.class));
                // Finishing removes the pledge from the back stack, so backing out of the main
                // screen does not return here.
                finish();
            }else{
                Utility.get_New_Alert_Info(PledgeActivity.this,"Please accept pledge.",false, PledgeActivity.class);
            }
        });
    }

}
