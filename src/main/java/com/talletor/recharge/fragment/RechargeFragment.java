/*
 * Hosts a two-tab recharge screen, mobile and DTH, whose tab strip and ViewPager are linked both
 * ways, so a swipe selects the tab and a tab tap turns the page. The starting page comes from the
 * FragmentName argument. On each resume the host's toolbar shows the recharge title.
 */
package com.talletor.recharge.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.adapter.RechargeTabPagerAdapter;
import com.talletor.utility.Utils;

public class RechargeFragment extends BaseFragment {

    @BindView(R.id.rechargeTabLayout) public TabLayout tabLayout;
    @BindView(R.id.rechargePager) public ViewPager viewPager;

    public RechargeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
        ButterKnife.bind(this, rootView);
        // The mobile label is padded with a space on both sides, and the DTH label gets a trailing
        // space.
        tabLayout.addTab(tabLayout.newTab().setText(new StringBuilder(" ").append(getString(R.string.text_mobile)).append(" ").toString()));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.dth) + " "));
        Utils.addTabDividers(tabLayout, getActivity());
        // This is selected before either sync listener is attached, so it changes only the tab
        // strip; the adapter branch below overrides the choice.
        tabLayout.getTabAt(1).select();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        if(getActivity() != null) {
            RechargeTabPagerAdapter adapter = new RechargeTabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // The match ignores case, so "DTH" or "dth" opens page 1; missing arguments, a missing
            // key or any other value opens page 0.
            if(getArguments() != null && getArguments().getString("FragmentName") != null && getArguments().getString("FragmentName").equalsIgnoreCase("dth")){
                viewPager.setCurrentItem(1);
            } else
                viewPager.setCurrentItem(0);
            // Re-selects the tab for the chosen page so the strip matches the pager.
            tabLayout.getTabAt(viewPager.getCurrentItem()).select();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is a RechargeBaseActivity; any other host throws
        // ClassCastException here.
        RechargeBaseActivity  baseActivity = (RechargeBaseActivity) getActivity();
        String screenName = getString(R.string.toolbar_recharge);
        baseActivity.tvToolbarTitle.setVisibility(View.VISIBLE);
        baseActivity.tvToolbarTitle.setText(screenName);
    }
}
