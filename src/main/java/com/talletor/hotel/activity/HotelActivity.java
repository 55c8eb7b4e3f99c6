/*
 * Hosts the hotel search screen. On creation it inflates the base layout, binds the toolbar views
 * through ButterKnife, installs the toolbar as the action bar and places a HotelSearchFragment in
 * the container. Back presses, whether from the system or from the toolbar back icon, first pop
 * the fragment back stack and finish the activity only once that stack is empty.
 */
package com.talletor.hotel.activity;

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
import com.talletor.hotel.fragment.HotelSearchFragment;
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

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void showTitle(String title) {
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(title);
    }

    @Override
    public final void onBackPressed() {
        Utils.hideKeyboard(HotelActivity.this);
        FragmentManager fm = getSupportFragmentManager();
        // The pop runs synchronously, so findFragmentById then returns the fragment just revealed,
        // and it is resumed by hand so it can refresh.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            final Fragment detailFrag = fm.findFragmentById(R.id.hotel_containerBase);
            if (detailFrag != null) {
                detailFrag.onResume();
            }
        }
        else {
            // Reached only with an empty back stack, so leaving the activity is the only remaining
            // step.
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_base);
        // Binding must follow setContentView because views are looked up in the inflated layout,
        // and it must precede setSupportActionBar, which reads mToolbar.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        addFragment(new HotelSearchFragment(), R.id.hotel_containerBase, Boolean.FALSE);
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton() {
        onBackPressed();
    }


}
