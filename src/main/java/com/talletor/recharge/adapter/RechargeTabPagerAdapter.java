/*
 * Supplies the two recharge tabs, Mobile and DTH, to a ViewPager: each position maps to a fixed
 * title and a freshly created fragment.
 */
package com.talletor.recharge.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.recharge.fragment.DTHRechargeFragment;
import com.talletor.recharge.fragment.MobileRechargeFragment;

public class RechargeTabPagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Mobile";

            case 1:
                return "DTH";

            default:
                return null;
        }
    }

    public RechargeTabPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the page on screen is resumed; the other page is held at the
        // started state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment per call; the state pager adapter calls this only when a page has no
        // existing fragment.
        switch (position) {
            case 0:
                return new MobileRechargeFragment();
            case 1:
                return new DTHRechargeFragment();
        }
        return null;
    }
}
