/*
 * Hosts the golf screens in one fragment container, golfContainer: onCreate inflates the layout,
 * binds the toolbar views, installs the toolbar as the action bar and adds the home fragment. Back
 * presses, from the system or the toolbar arrow, pop the fragment back stack while it has entries
 * and otherwise fall through to the default back behaviour. After each pop, a one-shot back-stack
 * listener calls onResume on whichever fragment is then in the container.
 */
package com.talletor.egiftcard.golf.activities;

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
import com.talletor.egiftcard.golf.fragments.GolfHomeFragment;
import com.talletor.utility.Utils;

public class GolfActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {


    /**
     * Captured in the constructor, before onCreate, and shared by the back handling and the
     * back-stack listener.
     */
    public FragmentManager fragmentManager;
    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;


    public GolfActivity() {
        this.fragmentManager = getSupportFragmentManager();
    }

    @OnClick(R.id.ivBack)
    public void clickBackArrow(){
        // The keyboard is hidden before going back.
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    @Override
    public final void onBackPressed()
    {
        if(this.fragmentManager.getBackStackEntryCount() > 0) {
            this.fragmentManager.popBackStack();
            // Register only after a pop, and only once. onBackStackChanged removes it again, so it
            // fires once for each back press.
            this.fragmentManager.removeOnBackStackChangedListener(this);
            this.fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onBackStackChanged()
    {
        // Runs after the pop has taken effect, so this is the fragment now showing; its onResume
        // is called directly so that work done there runs again when it reappears.
        Fragment frag = fragmentManager.findFragmentById(R.id.golfContainer);
        // The listener unregisters itself so that later back-stack changes not caused by a back
        // press do not trigger it.
        fragmentManager.removeOnBackStackChangedListener(this);
        if(frag != null)
        {
            frag.onResume();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golf);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        addFragment(new GolfHomeFragment(), R.id.golfContainer,false);
    }
}
