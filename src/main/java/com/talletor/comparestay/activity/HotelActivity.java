/*
 * Hosts the hotel search screen. onCreate inflates the layout, binds the annotated views, makes
 * mToolbar the action bar and puts HotelSearchFragment into hotel_containerBase. The toolbar back
 * icon and the system back key both go through onBackPressed. It hides the keyboard and pops one
 * back-stack entry per press, and it ends the activity only when the back stack is empty.
 * setToolbarTitle and the other view fields can be used only after ButterKnife.bind has run in
 * onCreate.
 */
package com.talletor.comparestay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.comparestay.fragment.HotelSearchFragment;
import com.talletor.utility.Utils;

public class HotelActivity extends BaseActivity {

    @BindView(R.id.mHotelToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;
    @BindView(R.id.tvToolbarSubTitle)
    public CustomTextView tvToolbarSubTitle;
    @BindView(R.id.searchView)
    public SearchView searchView;


    /**
     * Sets the title view to visible on every call, so the title appears whatever visibility it
     * had before.
     */
    public void setToolbarTitle(String title)
    {
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStackImmediate runs the pop at once, so findFragmentById on the next line
            // already returns the fragment that the pop revealed.
            fragmentManager.popBackStackImmediate();
            //Resume the fragment now shown in the container
            Fragment frag = fragmentManager.findFragmentById(R.id.hotel_containerBase);
            if (frag != null) {
                frag.onResume();
            }
        } else {
            finish();
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_base);
        // Must come after setContentView so the bound ids exist in the view tree, and before
        // setSupportActionBar, which reads mToolbar.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        addFragment(new HotelSearchFragment(), R.id.hotel_containerBase, false);
    }

    /**
     * Routes the toolbar's back icon through onBackPressed, so it pops fragments and hides the
     * keyboard just as the system back key does.
     */
    @OnClick(R.id.ivBack)
    public void onClickBackButton(View v)
    {
        onBackPressed();
    }
}
