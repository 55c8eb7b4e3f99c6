/*
 * Hosts fragments in one container under a toolbar, and adds the home fragment on first launch.
 * Back and Up share one path: hide the keyboard, then pop the fragment back stack while it holds
 * more than one entry, and otherwise finish the activity.
 */
package com.talletor.garrario.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.garrario.fragments.GarraRioHomeFragment;
import com.talletor.utility.Utils;

public class GarraRioActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight);

        Toolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        // A recreated activity gets its screens back from the fragment manager.
        if (savedInstanceState == null)
            addFragment(new GarraRioHomeFragment(), R.id.flight_containerBase, true);
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);

        FragmentManager fm = getSupportFragmentManager();
        // When only one entry or none is left, the activity finishes instead of popping.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar reuses the back logic, and returning true marks the event as handled.
        onBackPressed();
        return true;
    }
}
