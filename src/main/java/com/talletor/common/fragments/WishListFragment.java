/*
 * Shows a two-tab wish-list pager whose tabs are both built from WishListMerchandiseFragment and
 * titled merchandise and gift card. On resume it sets the host activity's toolbar to a wish-list
 * title. Tab wiring and toolbar handling follow the same steps as TransactionHistoryFragment,
 * differing in the pages, the title and the views hidden.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.merchandise.fragments.WishListMerchandiseFragment;
import com.talletor.offers.activities.OffersActivity;

public class WishListFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the transaction-history layout, which must supply the viewPager and tabLayout ids
        // bound above.
        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        // Binding must come before viewPager and tabLayout are used, since they stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        MerchandiseTabAdapter adapter = new MerchandiseTabAdapter(getChildFragmentManager());
        // Two separate instances of the same page class; in this code they differ only by their
        // tab titles.
        adapter.addFragment(new WishListMerchandiseFragment(), getString(R.string.merchandise_title));
        adapter.addFragment(new WishListMerchandiseFragment(), getString(R.string.gift_card));
        viewPager.setAdapter(adapter);
        // With two pages the limit is 2, so both stay alive while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Index 1 is the gift-card tab, so the screen opens there rather than on merchandise.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is hidden only for a single page; the two pages added above keep it shown.
        if (adapter.getCount()==1){
            tabLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only HomeActivity and OffersActivity hosts are restyled. HomeActivity also hides its
        // cart views, but this screen leaves the bill-pay logo unchanged.
        if (getActivity() != null){
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(0);
                ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setText(R.string.text_wishlist);
                ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).hideCartViews();
                ((HomeActivity) getActivity()).tvLocation.setVisibility(View.GONE);

            } else if (getActivity() instanceof OffersActivity) {
                ((OffersActivity) getActivity()).getSupportActionBar().setElevation(0);
                ((OffersActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((OffersActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
                ((OffersActivity) getActivity()).tvToolbarTitle.setText(R.string.text_wishlist);
                ((OffersActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((OffersActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            }
        }
    }
}
