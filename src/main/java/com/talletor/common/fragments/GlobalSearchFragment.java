/*
 * Runs a debounced keyword search from the host activity's search box and shows the hits in three
 * panels: merchandise, e-vouchers and offers. Each text change cancels any pending search. Queries
 * over two characters start one search after 500 ms, and an empty query clears and hides all
 * panels. Merchandise and offers are requested through GlobalSearchApis, with this fragment
 * registered as its response listener. E-vouchers are matched locally against cached products, or
 * the product list is requested first when that cache is empty.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.GlobalSearchAdapter;
import com.talletor.common.apimanagers.GlobalSearchApis;
import com.talletor.common.model.GlobalSearchModel;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.matomo.MatomoUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class GlobalSearchFragment extends BaseFragment implements GlobalSearchApis.OnGlobalSearchResponse,
        GlobalSearchAdapter.OnClickSearchList, SearchView.OnQueryTextListener {

    @BindView(R.id.view_merchandise_list)
    public View viewMerchandiseList;
    @BindView(R.id.rv_merchandise)
    public RecyclerView rvMerchandise;
    @BindView(R.id.view_e_voucher_list)
    public View viewEVoucherList;
    @BindView(R.id.rv_e_voucher)
    public RecyclerView rvEVoucher;
    @BindView(R.id.view_offers_list)
    public View viewOffersList;
    @BindView(R.id.rv_offers)
    public RecyclerView rvOffers;

    public SearchView searchView;
    public GlobalSearchApis searchApis;
    public GlobalSearchAdapter adapterMerchandise;
    public GlobalSearchAdapter adapterEVoucher;
    public GlobalSearchAdapter adapterOffers;
    /**
     * Type tag stored in each GlobalSearchModel so a result row can tell which section it came
     * from; only typeEVoucher is used in this class.
     */
    public String typeMerchandise = "merchandise", typeEVoucher = "e-voucher", typeOffers = "offers";
    /**
     * Holds at most one pending search, because every text change clears its queue before posting.
     */
    public final Handler handler = new Handler();

    /**
     * These list instances are handed to the adapters below, so results are changed in place and
     * the matching adapter is notified rather than replaced.
     */
    public ArrayList<GlobalSearchModel> merchandiseList = new ArrayList<>();
    public ArrayList<GlobalSearchModel> eVoucherList = new ArrayList<>();
    public ArrayList<GlobalSearchModel> offersList = new ArrayList<>();
    /**
     * Raw cache of gift card products, which filterEVoucherProducts casts to EgvProductModel
     * items; while it is empty, each e-voucher search asks the API for products instead of
     * filtering.
     */
    public ArrayList egvProducts = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_global_search, container, false);
        ButterKnife.bind(this, view);

        searchApis = new GlobalSearchApis(getActivity(), this);
        // All panels start hidden and appear only once a section has results.
        viewMerchandiseList.setVisibility(View.GONE);
        viewEVoucherList.setVisibility(View.GONE);
        viewOffersList.setVisibility(View.GONE);
        adapterMerchandise = new GlobalSearchAdapter(getActivity(), merchandiseList, this);
        rvMerchandise.setAdapter(adapterMerchandise);
        adapterEVoucher = new GlobalSearchAdapter(getActivity(), eVoucherList, this);
        rvEVoucher.setAdapter(adapterEVoucher);
        adapterOffers = new GlobalSearchAdapter(getActivity(), offersList, this);
        rvOffers.setAdapter(adapterOffers);

        // Requires the host to be HomeActivity; the query is cleared before the listener is
        // attached, so the reset does not reach onQueryTextChange.
        searchView = ((HomeActivity) getActivity()).searchBox;
        searchView.setQuery("", false);
        searchView.setOnQueryTextListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a search still waiting out its 500 ms delay so it cannot run against a destroyed
        // view.
        handler.removeCallbacksAndMessages(null);
        ((HomeActivity) getActivity()).searchBox.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).showSearchViews();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; searching is driven only by
        // text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Debounce example: typing "shoe" quickly schedules a search at "sho", cancels it at
        // "shoe" and schedules again, so only "shoe" is searched, 500 ms after the last key.
        handler.removeCallbacksAndMessages(null);
        if (query.length() > 2) {
            Runnable searchRunnable = () -> {
                searchApis.fetchMerchandiseProducts(query);
                filterEVoucherProducts(query);
                // Offers are searched only when the build's resources enable the offer module; the
                // activity check also covers the fragment being detached during the delay.
                if(getActivity() != null && getActivity().getResources().getBoolean(R.bool.isOfferModuleIncluded)){
                    searchApis.fetchOffers(query);
                }
                MatomoUtils.trackEvent((BaseActivity) getActivity(), "KEY", "$Search_Keyword:" + query, "SUCCESS", "HOME", "SEARCH");
            };
            handler.postDelayed(searchRunnable, 500L);
        } else if (query.length() == 0) {
            viewMerchandiseList.setVisibility(View.GONE);
            viewEVoucherList.setVisibility(View.GONE);
            viewOffersList.setVisibility(View.GONE);

            merchandiseList.clear();
            eVoucherList.clear();
            offersList.clear();

            adapterMerchandise.notifyDataSetChanged();
            adapterEVoucher.notifyDataSetChanged();
            adapterOffers.notifyDataSetChanged();
        }
        return false;
    }

    /**
     * Case-insensitive substring match: query "GIFT" matches a product named "Amazon Gift Card".
     * Earlier e-voucher results are discarded before matching.
     */
    public final void filterEVoucherProducts(String query) {
        if (egvProducts.isEmpty()) {
            // Only requests the products; nothing is filtered for the current query on this call.
            searchApis.fetchGiftCardProducts();
        } else {
            eVoucherList.clear();
            Iterator<EgvProductModel> responseModelIterator = ((ArrayList<EgvProductModel>) egvProducts).iterator();

            while (responseModelIterator.hasNext()) {
                EgvProductModel eVoucherModel = responseModelIterator.next();
                String productName = eVoucherModel.getName();
                if (productName.toLowerCase().contains(query.toLowerCase())) {
                    eVoucherList.add(new GlobalSearchModel(eVoucherModel.getName(),
                            eVoucherModel.getId(), typeEVoucher, null));
                }
            }

            // With no matches only the panel is hidden; the adapter is notified just when there is
            // something to show.
            if (eVoucherList.isEmpty()) {
                viewEVoucherList.setVisibility(View.GONE);
            } else {
                adapterEVoucher.notifyDataSetChanged();
                viewEVoucherList.setVisibility(View.VISIBLE);
            }
        }
    }
}
