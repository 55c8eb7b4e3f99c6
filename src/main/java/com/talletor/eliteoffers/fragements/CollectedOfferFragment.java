/*
 * Shows the user's collected offers as a list inside either of two host activities. onCreate reads
 * the offer list from the fragment arguments, and onCreateView binds the RecyclerView and attaches
 * an adapter built from that list. onResume sets up the host toolbar with a back arrow and the
 * collected-offers title, and hides search, location and pinned offers.
 */
package com.talletor.eliteoffers.fragements;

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
import com.talletor.eliteoffers.adapters.EliteCollectedOfferAdapter;
import com.talletor.eliteoffers.models.PurchasedOfferDetailsModel;
import com.talletor.offers.activities.OffersActivity;

import java.util.ArrayList;

public class CollectedOfferFragment extends BaseFragment {

    @BindView(R.id.rv_collected_offers)
    public RecyclerView rvCollectedOffers;

    /**
     * Stays null when the fragment is created without arguments, and in that case is passed to the
     * adapter as null.
     */
    public ArrayList<PurchasedOfferDetailsModel> collectedOffers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Whoever creates the fragment must store the list under the key "COLLECTED_OFFERS";
            // the cast is unchecked.
            collectedOffers = (ArrayList<PurchasedOfferDetailsModel>) getArguments().getSerializable("COLLECTED_OFFERS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_collected_offer, container, false);
        ButterKnife.bind(this, view);

        // A new adapter is built each time the view is created, using the list read in onCreate.
        EliteCollectedOfferAdapter adapter = new EliteCollectedOfferAdapter(getActivity(), collectedOffers);
        rvCollectedOffers.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the toolbar state is restored after returning from another
        // screen. Only these two activity types are handled; any other host keeps its toolbar
        // unchanged. The HomeActivity branch sets the title text directly, while the
        // OffersActivity branch goes through its setToolbarTitle method.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getActivity().getResources().getString(R.string.collected_offers));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);

        } else if (getActivity() != null && getActivity() instanceof OffersActivity) {
            ((OffersActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((OffersActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((OffersActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            ((OffersActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((OffersActivity) getActivity()).setToolbarTitle(getActivity().getResources().getString(R.string.collected_offers));
            ((OffersActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((OffersActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
    }

}
