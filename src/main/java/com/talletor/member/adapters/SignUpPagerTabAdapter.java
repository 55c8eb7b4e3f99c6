/*
 * Supplies a ViewPager's pages from a list of tab models. Each model gives its page's fragment and
 * tab title, so entry n in the list is page n.
 */
package com.talletor.member.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.member.models.SignUpSignInTabFragModel;

import java.util.ArrayList;

public class SignUpPagerTabAdapter extends FragmentStatePagerAdapter {

    public ArrayList<SignUpSignInTabFragModel> tabModels;

    public SignUpPagerTabAdapter(@NonNull FragmentManager fm, ArrayList<SignUpSignInTabFragModel> tabModels) {
        // With this behavior only the visible page's fragment is resumed; pages kept off screen
        // stay at STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabModels = tabModels;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabModels.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabModels.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabModels.get(position).getTabTitle();
    }

}
