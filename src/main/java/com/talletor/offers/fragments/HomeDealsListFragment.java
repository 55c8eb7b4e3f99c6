package com.talletor.offers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.SearchProductFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.adapters.HomeDealsListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Pages "Deal" offers into one list, 20 per request. The first load shows a full-screen shimmer;
 * later pages show a bottom progress bar instead.
 */
public class HomeDealsListFragment extends BaseFragment {

    @BindView(R.id.rvOfferList)
    public RecyclerView rvOfferList;

    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.btnCancel)
    public CustomButton btnCancel;

    @BindView(R.id.btnRetry)
    public CustomButton btnRetry;

    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;

    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;

    public HomeDealsListAdapter adapter;

    /**
     * Page size and the 1-based page index go straight into the request query. pageIndex grows
     * one step per requested page and steps back when a later page fails.
     */
    public int pageSize = 20;
    public int pageIndex = 1;
    /**
     * True only while the server reports more records than are held, or after a later page
     * failed. It is cleared before each next-page request.
     */
    public boolean hasMore = false;
    /**
     * True from a page request until its answer has been shown.
     */
    private boolean loadingOffers = false;
    /**
     * This list survives view recreation. The adapter built in onCreateView wraps this same list,
     * so it must be changed in place, not replaced.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();

    public HomeDealsListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_exclusive_deals, container, false);
        ButterKnife.bind(this, view);
        adapter = new HomeDealsListAdapter((BaseActivity) getActivity(), offers);
        rvOfferList.setAdapter(adapter);
        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!rvOfferList.canScrollVertically(1)) {
                    // listView has reached the bottom
                    if (hasMore) {
                        // Clearing hasMore first stops further bottom-reached scroll callbacks
                        // from requesting the next page again before this one answers. A
                        // non-empty page, or a failed later one, sets it again.
                        hasMore = false;
                        pageIndex++;
                        loadOffers();
                        // Later pages keep the current list visible and show only this bar.
                        // showContent hides it when the page arrives or fails.
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

            if (fragment instanceof SearchProductFragment) {
                ((MerchandiseActivity) getActivity()).showSearchBox();
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
            }
        }

        // Loads only when nothing is held yet and no request is pending, so coming back to this
        // fragment reuses the offers already fetched instead of repeating page requests.
        if (offers.isEmpty() && !loadingOffers) {
            loadOffers();
        }

    }

    public final void loadOffers() {
        loadingOffers = true;
        // The full-screen shimmer is only for the first page; later pages keep the current list on
        // screen.
        if (offers.isEmpty()) {
            llEmptyLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            rvOfferList.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://offers.example/V6/");
        // With pageIndex 2 and pageSize 20 this asks for offers 21 to 40 of type Deal.
        request.setUrl("eliteoffers/offers?request.pageIndex=" + pageIndex + "&request.pageSize=" + pageSize + "&request.type=Deal");
        request.setHeaders(ModuleHeaderGenerator.getOffersHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
        });
        NetworkService.getInstance().performSubmit(new OfferListResponseListener(), request, false);
    }

    public class OfferListResponseListener implements RetrofitListener {

        @Override
        public void onError(RetrofitException error) {
            showEmptyState(HomeDealsListFragment.this);
        }

        @Override
        public void onResponse(CommonJsonObjModel data) {
            // An onResponse callback shows the same state as an error; offers are taken only from
            // onData.
            showEmptyState(HomeDealsListFragment.this);
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<HomePageDataModel> model = (CommonJsonObjModel<HomePageDataModel>) data;

            // A missing model, data or offer list is handled like an empty result.
            if (model != null && model.getData() != null && model.getData().getLstOffers() != null) {
                if (model.getData().getLstOffers().size() > 0) {

                    // Sorts ascending by display order (1 before 3) within this page only. Pages
                    // are appended in arrival order, so the whole list is never re-sorted.
                    Collections.sort(model.getData().getLstOffers(), new Comparator<HomeOffersModel>() {
                        @Override
                        public int compare(HomeOffersModel o1, HomeOffersModel o2) {
                            return o1.getDisplayOrder() - o2.getDisplayOrder();
                        }
                    });

                    offers.addAll(model.getData().getLstOffers());
                    adapter.notifyDataSetChanged();
                    showContent();
                    // Example with totalRecords 45: after two pages of 20, offers holds 40 and
                    // hasMore is true. The third page brings it to 45 and paging stops.
                    if (model.getData().getTotalRecords() <= offers.size()) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                } else {
                    showEmptyState(HomeDealsListFragment.this);
                }
            } else {
                showEmptyState(HomeDealsListFragment.this);
            }
        }
    }

    public final void showContent() {
        loadingOffers = false;
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Always hides the shimmer and progress bar. The "no offers" message replaces the list only
     * when nothing has been loaded on the first page. A failing later page keeps the loaded list,
     * and the next scroll to the bottom asks for it again.
     */
    public static void showEmptyState(HomeDealsListFragment fragment) {
        fragment.showContent();
        if (fragment.pageIndex <= 1 && fragment.offers.isEmpty()) {
            fragment.relLayProductList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            fragment.tvErrorMsg.setText(R.string.no_offers_found);
        } else if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
            fragment.hasMore = true;
        }
    }

}
