/*
 * Supplies fragments and their tab titles to a ViewPager from two parallel lists that the caller
 * fills. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page's fragment reaches the
 * resumed state.
 */
package com.talletor.offers.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class OffersTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Index i of fragments pairs with index i of titles; getCount uses only fragments, so titles
     * needs at least as many entries.
     */
    public ArrayList fragments = new ArrayList<>();
    public ArrayList titles = new ArrayList<>();

    public OffersTabAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Entries must be Fragment instances, or this cast throws.
        return (Fragment) fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
