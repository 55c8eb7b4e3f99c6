/*
 * Hosts the member account screens in one fragment container. onCreate binds the views, installs
 * the toolbar and places the username fragment as the first content of containerBase. A back press
 * from the system or from the toolbar arrow pops one fragment at a time. After each pop the
 * activity listens once for the stack change and calls onResume on the fragment now shown, so that
 * fragment can set its title through setToolbarTitle.
 */
package com.talletor.mgmmember.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.mgmmember.fragments.MgmUsernameFragment;
import com.talletor.utility.Utils;

public class MgmMemberActivity extends BaseActivity implements
        FragmentManager.OnBackStackChangedListener {

    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    public FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public final void onBackPressed() {
        // Only the top entry is popped. The listener is added on each pop and removed in
        // onBackStackChanged, so it fires once per back press.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.addOnBackStackChangedListener(this);
        } else
            super.onBackPressed();
    }

    @Override
    public final void onBackStackChanged() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.containerBase);
        // Removing the listener first keeps a later stack change, such as an addFragment call,
        // from triggering another manual onResume.
        fragmentManager.removeOnBackStackChangedListener(this);
        // Calls onResume directly on the fragment now in the container, so it reapplies its
        // toolbar title after the pop.
        if (fragment != null)
            fragment.onResume();
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton(View view) {
        // Hides the keyboard before leaving the screen, so it does not stay open over the screen
        // revealed by the pop.
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgm_member);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because mToolbar is null until then.
        setSupportActionBar(mToolbar);
        addFragment(new MgmUsernameFragment(), R.id.containerBase, false);
    }

    public final void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }
}
