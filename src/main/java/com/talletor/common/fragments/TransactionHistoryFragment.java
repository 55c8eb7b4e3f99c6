/*
 * Shows a tabbed pager of point-history pages: earned, redeemed and, when the show_point_expiry
 * resource is true, expiring points. On each resume it restyles the hosting activity's toolbar for
 * a transaction-history screen. The pages are built in onCreateView each time the view is created,
 * while onResume only changes the host's views and does nothing for hosts other than HomeActivity
 * or OffersActivity.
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
import com.talletor.offers.activities.OffersActivity;

public class TransactionHistoryFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        // Binding must come before viewPager and tabLayout are used below, since those fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        MerchandiseTabAdapter adapter = new MerchandiseTabAdapter(getChildFragmentManager());
        adapter.addFragment(new EarnedPointFragment(), getString(R.string.earned_txt));
        adapter.addFragment(new RedeemPointFragment(), getString(R.string.redeem_txt));
        // This resource flag makes the tab count 2 or 3 for the given build or configuration.
        if (getResources().getBoolean(R.bool.show_point_expiry))
            adapter.addFragment(new ExpiryPointFragment(), getString(R.string.expiry_point_txt));
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count (2 or 3), so every page stays alive while
        // swiping instead of being rebuilt.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Index 1 is the second page added, the redeem page, so the screen opens there rather than
        // on the earned page.
        viewPager.setCurrentItem(1);
        // This must follow setAdapter, because setupWithViewPager builds the tabs from the titles
        // of the adapter already attached.
        tabLayout.setupWithViewPager(viewPager);
        if (adapter.getCount()==1){
            tabLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // getActivity is null when the fragment is not attached; the casts below need the concrete
        // host type.
        if (getActivity() != null){
            // Only the HomeActivity branch also hides the cart views and the bill-pay logo; both
            // branches otherwise set the same toolbar state.
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(0);
                ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setText(R.string.transaction_history);
                ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).hideCartViews();
                ((HomeActivity) getActivity()).tvLocation.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).imgBillPayLogo.setVisibility(View.GONE);
            } else if (getActivity() instanceof OffersActivity) {
                ((OffersActivity) getActivity()).getSupportActionBar().setElevation(0);
                ((OffersActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((OffersActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
                ((OffersActivity) getActivity()).tvToolbarTitle.setText(R.string.transaction_history);
                ((OffersActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((OffersActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            }
        }

    }
}
