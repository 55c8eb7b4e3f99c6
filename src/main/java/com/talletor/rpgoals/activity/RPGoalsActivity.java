/*
 * Hosts the milestone goals screen: onCreate inflates the layout, binds views through ButterKnife,
 * installs the toolbar and places an RPGoalsFragment in the milestoneContainer. Back navigation,
 * from the toolbar arrow or the system button, first unwinds the fragment back stack and only
 * finishes the activity once that stack is empty. After each pop the activity briefly listens for
 * the back stack change so it can resume the fragment that is revealed.
 */
package com.talletor.rpgoals.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.utility.Utils;

public class RPGoalsActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    public FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rpgoals);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        addFragment(new RPGoalsFragment(), R.id.milestoneContainer, false);
    }



    @OnClick(R.id.ivBack)
    public void clickBackArrow() {
        // Hides the soft keyboard before navigating back so it does not stay open across the
        // transition.
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            // popBackStack is asynchronous, so the listener registered on the next line still
            // receives the change this pop causes.
            fragmentManager.popBackStack();
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.milestoneContainer);
        // The listener removes itself on the first change it sees, so each pop triggers at most
        // one manual resume.
        fragmentManager.removeOnBackStackChangedListener(this);
        if (fragment != null) {
            // onResume is called directly on whichever fragment now fills the container, letting
            // it refresh after the fragment above it is popped.
            fragment.onResume();
        }
    }

}
