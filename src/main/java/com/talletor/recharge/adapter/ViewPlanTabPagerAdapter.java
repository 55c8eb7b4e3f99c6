/*
 * Turns a list of plan categories into pager tabs: each tab is titled with its category name and
 * shows a RechargePlansFragment built from that category's plans. Taps in any tab's fragment are
 * forwarded to the single listener given to the adapter.
 */
package com.talletor.recharge.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.recharge.fragment.RechargePlansFragment;
import com.talletor.recharge.interfaces.RechargePlanClickListener;
import com.talletor.recharge.model.RechargePlans;

import java.util.ArrayList;

public class ViewPlanTabPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<RechargePlans> planTabs;
    public RechargePlanClickListener clickListener;

    @Override
    public int getCount() {
        return planTabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return planTabs.get(position).getCategoryName();
    }

    public ViewPlanTabPagerAdapter(@NonNull FragmentManager fm, ArrayList<RechargePlans> planTabs,
                                   RechargePlanClickListener planClickListener) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.planTabs = planTabs;
        this.clickListener = planClickListener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        RechargePlansFragment rechargePlansFragment = new RechargePlansFragment();
        // The fragment's listener is set on the field directly, not through the arguments, and
        // passes each selected amount on to this adapter's listener.
        rechargePlansFragment.planClickListener = amount -> clickListener.onPlanSelected(amount);
        Bundle bundle = new Bundle();
        // The plans travel in the arguments bundle under rechargePlanList, so the fragment has to
        // read that same key.
        bundle.putParcelableArrayList("rechargePlanList", planTabs.get(position).getPlans());
        rechargePlansFragment.setArguments(bundle);
        return rechargePlansFragment;
    }

}
