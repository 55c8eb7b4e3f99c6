/*
 * Supplies one MileStoneProductsFragment page per MilestonePoints entry and titles each page with
 * that entry's getMileStonePoints value. Each page receives its milestone through its fragment
 * arguments under the key mileStonePoints.
 */
package com.talletor.rpgoals.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.rpgoals.fragment.MileStoneProductsFragment;
import com.talletor.rpgoals.models.MilestonePoints;

import java.util.ArrayList;

public class MilestoneViewPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<MilestonePoints> milestones;

    public MilestoneViewPagerAdapter(@NonNull FragmentManager fm, ArrayList milestones) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed while
        // neighbouring pages stop at STARTED, so page work tied to onResume runs when a page
        // becomes current.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.milestones = milestones;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        MilestonePoints milestonePoints = milestones.get(position);
        // A new fragment is built on each call; its arguments are how the milestone reaches the
        // page.
        MileStoneProductsFragment mileStoneProductsFragment = new MileStoneProductsFragment();
        Bundle bundle = new Bundle();
        // This key must match the one MileStoneProductsFragment reads its milestone from.
        bundle.putParcelable("mileStonePoints", milestonePoints);
        mileStoneProductsFragment.setArguments(bundle);
        return mileStoneProductsFragment;
    }

    @Override
    public int getCount() {
        return milestones.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return milestones.get(position).getMileStonePoints();
    }
}
