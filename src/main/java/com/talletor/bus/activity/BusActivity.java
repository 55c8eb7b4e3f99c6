/*
 * Hosts the bus screens in one activity. On creation it sets the toolbar as the action bar, and on
 * a fresh start it adds the home fragment into bus_containerBase. Toolbar Up goes through the same
 * back handling. Back hides the keyboard, then pops one fragment while more than one is stacked,
 * and otherwise closes the activity.
 */
package com.talletor.bus.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.centrewardz.R;
import com.talletor.bus.fragment.BusHomeFragment;
import com.talletor.common.activity.BaseActivity;
import com.talletor.utility.Utils;

public class BusActivity extends BaseActivity {
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus);
        Toolbar mToolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(mToolbar);

        // A recreated activity gets its screens back from the fragment manager.
        if (savedInstanceState == null)
            addFragment(new BusHomeFragment(), R.id.bus_containerBase, true);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        Utils.hideKeyboard(this);
        FragmentManager fm = getSupportFragmentManager();
        // With a count of 1 or 0 the activity finishes instead of popping, so the last stacked
        // screen is never popped alone and left showing an empty container.
        if (fm.getBackStackEntryCount() > 1)
            fm.popBackStack();
        else {
            finish();
            super.onBackPressed();
        }
    }
}
