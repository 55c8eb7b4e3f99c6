/*
 * Shows discount offers in two tabs, Vouchers and Coupons, each an ExclusiveOffersListFragment
 * loading offer type "Discount", the first with isSellable true and the second with it false. The
 * view is bound, the pager is filled, and then the tab layout is tied to the pager. On each resume
 * the hosting OffersActivity gets a zero app bar elevation and the exclusive offers title.
 */
package com.talletor.offers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.offers.activities.OffersActivity;

public class ExclusiveDiscountFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedinstance) {
        View view = inflater.inflate(R.layout.fragment_exclusive_discount, viewGroup, false);
        ButterKnife.bind(this, view);
        setUpViewPager();
        return view;
    }



    private void setUpViewPager() {
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        MerchandiseTabAdapter adapter = new MerchandiseTabAdapter(getChildFragmentManager());
        Fragment fragment = new ExclusiveOffersListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offerType", "Discount");
        bundle.putBoolean("isSellable",true);
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, "Vouchers");
        Fragment couponsFragment = new ExclusiveOffersListFragment();
        Bundle couponsBundle = new Bundle();
        couponsBundle.putString("offerType", "Discount");
        couponsBundle.putBoolean("isSellable",false);
        couponsFragment.setArguments(couponsBundle);
        adapter.addFragment(couponsFragment, "Coupons");
        viewPager.setAdapter(adapter);
        // With a limit equal to the page count, here 2, every tab page is kept alongside the one
        // shown.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        // The activity is cast to OffersActivity, so this fragment works only when hosted there.
        super.onResume();
        ((OffersActivity) getActivity()).setAppBarElevation(0);
        ((OffersActivity) getActivity()).setToolbarTitle(getString(R.string.exclusive_offers));
    }
}
