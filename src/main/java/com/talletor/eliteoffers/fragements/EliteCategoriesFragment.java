/*
 * Shows the elite offer categories as a list inside either of two host activities. onCreate reads
 * the categories from the fragment arguments, and onCreateView binds the RecyclerView and attaches
 * a category adapter. onResume sets the host toolbar to the explore-by-category title with a back
 * arrow, and hides search, location and pinned offers.
 */
package com.talletor.eliteoffers.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.eliteoffers.adapters.EliteOfferCategoriesAdapter;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse;
import com.talletor.offers.activities.OffersActivity;

import java.util.ArrayList;

/**
 * Extends the plain Fragment class, unlike the collected-offers screen, which extends
 * BaseFragment.
 */
public class EliteCategoriesFragment extends Fragment {

    @BindView(R.id.rv_categories)
    public RecyclerView rvCategories;

    /**
     * Stays null if no arguments were supplied, and is then handed to the adapter as null.
     */
    public ArrayList<EliteOfferCategoriesResponse.ElitePageData> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Expects the list under the key "ELITE_CATEGORIES"; the cast is unchecked.
            categories = (ArrayList<EliteOfferCategoriesResponse.ElitePageData>) getArguments().getSerializable("ELITE_CATEGORIES");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_elite_categories, container, false);
        ButterKnife.bind(this, view);

        // The third argument is always true on this screen.
        EliteOfferCategoriesAdapter adapter = new EliteOfferCategoriesAdapter(getActivity(), categories, true);
        rvCategories.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume so the toolbar matches this screen after navigating back. Both
        // branches set the same title and visibilities; a host of any other type keeps its toolbar
        // as it was.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getActivity().getResources().getString(R.string.explore_by_category));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        } else if (getActivity() != null && getActivity() instanceof OffersActivity) {
            ((OffersActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((OffersActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((OffersActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            ((OffersActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((OffersActivity) getActivity()).tvToolbarTitle.setText(getActivity().getResources().getString(R.string.explore_by_category));
            ((OffersActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((OffersActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }

    }
}
