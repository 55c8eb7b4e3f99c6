/*
 * Supplies a tabbed pager with one page per FlightHomeModel: the page count, the fragment and the
 * tab title all come from the model at the same index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means
 * only the visible page is resumed and the others stay started. Each page returns the fragment its
 * model already holds instead of creating a new one.
 */
package com.talletor.flights.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.flights.model.FlightHomeModel;

import java.util.ArrayList;

public class FlightHomeAdapter extends FragmentStatePagerAdapter {

    public ArrayList<FlightHomeModel> items;

    public FlightHomeAdapter(@NonNull FragmentManager fm, ArrayList<FlightHomeModel> items) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTabTitle();
    }
}
