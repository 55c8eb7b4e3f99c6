/*
 * Hosts the flight screens in one container and starts with FlightHomeFragment. Back presses step
 * through the fragment back stack before the activity closes.
 */
package com.talletor.flights.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.flights.fragment.FlightHomeFragment;
import com.talletor.utility.Utils;

public class FlightActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight);

        Toolbar toolbar = findViewById(R.id.mToolbar);

        setSupportActionBar(toolbar);

        // A recreated activity gets its screens back from the fragment manager.
        if (savedInstanceState == null)
            addFragment(new FlightHomeFragment(), R.id.flight_containerBase, true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar's up arrow down the same path as the back key. Returning true marks
        // the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard before any screen change.
        Utils.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // More than one entry means there is an earlier screen to return to. With one entry or
        // none, the activity finishes instead.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
            super.onBackPressed();
        }
    }
}
