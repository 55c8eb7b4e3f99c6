/*
 * Hosts CategoriesFragment in containerBase beneath a toolbar whose back icon acts like the system
 * back key. Each back press with entries pops one and registers a one-shot listener. That listener
 * removes itself on the next change and calls onResume on whichever fragment then fills the
 * container. With an empty stack the activity finishes normally.
 */
package com.talletor.common.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.CategoriesFragment;

public class CommonActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    public FragmentManager fragmentManager = getSupportFragmentManager();

    @BindView(R.id.mToolbar)
    public Toolbar toolbar;

    @Override
    public final void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onBackStackChanged() {
        final Fragment fragment = fragmentManager.findFragmentById(R.id.containerBase);
        fragmentManager.removeOnBackStackChangedListener(this);
        if (null != fragment) {
            fragment.onResume();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
       // Not put on the back stack, so a back press with only this fragment left falls through to
       // finishing the activity.
       addFragment(new CategoriesFragment(), R.id.containerBase, false);

    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        onBackPressed();
    }
}
