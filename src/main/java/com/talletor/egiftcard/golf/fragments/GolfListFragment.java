/*
 * Shows a Play tab and a Learn tab in a view pager, each a GolfPlayLearnFragment for the country
 * and city passed in the arguments. onCreate reads the arguments before onCreateView builds the
 * pages. onDestroyView releases the view bindings.
 */
package com.talletor.egiftcard.golf.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.golf.activities.GolfActivity;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.utility.Utils;

public class GolfListFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public String countryIso;
    public String cityId;
    public String cityName = "";
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Absent keys fall back to an empty string; without any arguments, countryIso and
            // cityId stay null while cityName keeps its empty default.
            cityName = getArguments().getString("CITY_NAME", "");
            countryIso = getArguments().getString("COUNTRY_ISO", "");
            cityId = getArguments().getString("CITY_ID", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_golf_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The child manager makes the tab fragments children of this fragment.
        MerchandiseTabAdapter adapter = new MerchandiseTabAdapter(getChildFragmentManager());
        adapter.addFragment(GolfPlayLearnFragment.newInstance("Play", countryIso, cityId),
                getString(R.string.golf_tab_play));
        adapter.addFragment(GolfPlayLearnFragment.newInstance("Learn", countryIso, cityId),
                getString(R.string.golf_tab_learn));
        Utils.addTabDividers(tabLayout, getActivity());
        viewPager.setAdapter(adapter);
        // Keeps every page alive (here both), so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Builds the tabs from the pager's adapter, hence it runs after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so a repeat call does not unbind twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        // The host must be GolfActivity. The title is the city name plus a fixed suffix: Oslo
        // gives Oslo Golf Club, and an empty name gives Golf Club with a leading space. The
        // toolbar's elevation is also set to zero.
        super.onResume();
        ((GolfActivity) getActivity()).tvToolbarTitle.setText(cityName + " Golf Club");
        ((GolfActivity) getActivity()).mToolbar.setElevation(0);
    }
}
