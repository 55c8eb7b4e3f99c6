/*
 * Pages through fragments held in a public list that callers fill, taking the count and each page
 * straight from that list.
 */
package com.talletor.common.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomePageAdapter extends FragmentStatePagerAdapter {

    public ArrayList fragments = new ArrayList();

    public HomePageAdapter(@NonNull FragmentManager fm) {
        super(fm,1);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every element must be a Fragment; the raw list lets other objects in, and they fail this
        // cast.
        return (Fragment) fragments.get(position);
    }
}
