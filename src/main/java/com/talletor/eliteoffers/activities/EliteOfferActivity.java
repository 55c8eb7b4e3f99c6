/*
 * Hosts the elite-offer screens in a single fragment container under a toolbar, starting with
 * EliteOfferHomeFragment. The system back key, the toolbar's up action and the ivBack view all go
 * through onBackPressed. That method hides the keyboard, then pops one stacked fragment if there
 * is one and otherwise leaves the activity. After a pop, the back-stack listener calls onResume on
 * whichever fragment is then in the container.
 */
package com.talletor.eliteoffers.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.eliteoffers.fragements.EliteOfferHomeFragment;
import com.talletor.utility.Utils;

public class EliteOfferActivity extends BaseActivity implements
        FragmentManager.OnBackStackChangedListener {

    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;

    /**
     * Assigned during construction and used for every back-stack lookup and pop in this activity.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onBackStackChanged() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            // Calls onResume directly on the fragment now showing after a back-stack change, so a
            // fragment revealed by a pop re-runs its resume logic.
            fragment.onResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elite_offer);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        addFragment(new EliteOfferHomeFragment(), R.id.fragmentContainer, false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        Utils.hideKeyboard(this);

        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            // Removing before adding keeps a single registration however often back is pressed.
            // popBackStack is asynchronous, so a listener added just after it still sees this pop.
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else
            super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton() {
        onBackPressed();
    }
}
