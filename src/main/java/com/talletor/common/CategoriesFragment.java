/*
 * Shows the redemption categories in a RecyclerView and turns a tap on one into the launch of that
 * category's flow. onCreateView binds the layout with ButterKnife and hands the RecyclerView to
 * RedemptionOptionsList with this fragment as the listener. onRedemptionOptionClick matches the
 * value it receives against string resource ids. onResume reshapes HomeActivity's toolbar each
 * time the fragment comes back into view.
 */
package com.talletor.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.OnClickRedemptionOption;

public class CategoriesFragment extends BaseFragment implements OnClickRedemptionOption {
    @BindView(R.id.rvCategories)
    public RecyclerView rvCategories;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        // Binding must happen before rvCategories is used on the next line; until then the field
        // is null.
        ButterKnife.bind(this, rootView);

        // This fragment is passed as the listener and receives each tap through onRedemptionOptionClick.
        new RedemptionOptionsList(getActivity(), rvCategories, false, this);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only on the first one, so returning to this tab always shows
        // the categories title and hides the points, search, bank logo, back, cart and
        // pinned-offer views. If the host is not a HomeActivity, or the fragment is detached, the
        // toolbar is left as it is.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10f);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.categories_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartViews();
            ((HomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRedemptionOptionClick(int option) {
        // Each case matches a string resource id and passes the host activity to the matching
        // static launcher in RedemptionOptionsList; a value with no case does nothing.
        switch (option) {
            case R.string.dth:
                RedemptionOptionsList.launchDthRecharge(getActivity());
                break;
            case R.string.gift_card:
                RedemptionOptionsList.launchGiftCard(getActivity());
                break;
            case R.string.text_offers:
                RedemptionOptionsList.launchOffers(getActivity());
                break;
            case R.string.movie:
                RedemptionOptionsList.launchMovieBooking(getActivity());
                break;
            case R.string.hotel:
                RedemptionOptionsList.launchHotel(getActivity());
                break;
            case R.string.flight:
                RedemptionOptionsList.launchFlight(getActivity());
                break;
            case R.string.bus:
                RedemptionOptionsList.launchBus(getActivity());
                break;
            case R.string.mobile:
                RedemptionOptionsList.launchMobileRecharge(getActivity());
                break;
            case R.string.shopping:
                RedemptionOptionsList.launchMerchandise(getActivity());
                break;
        }
    }
}
