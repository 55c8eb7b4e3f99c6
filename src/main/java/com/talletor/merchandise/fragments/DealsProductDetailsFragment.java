/*
 * Shows a paged, sortable and filterable product list for the key taken from productUrl. onResume
 * starts loading when the list is empty. Sort choices, filter choices and scrolling to the bottom
 * each update shared state such as pageIndex, the applied flags and the selected values before
 * calling fetchProducts, which turns that state into a query string. GetSearchedProducts receives
 * each reply and either appends products and sets hasNextPage, or calls showError. showProducts
 * and showError switch between the shimmer, list, empty and error views. Sort and filter start
 * again from page 1 with an empty list, so old rows are never mixed with new ones.
 */
package com.talletor.merchandise.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.SalesListAdapter;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class DealsProductDetailsFragment extends Fragment implements
        SalesListAdapter.ItemClickListener,
        SortDialogFragment.SortDialogListener,
        ProductDetailFragment.OnWishListChangeListener,
        MerchandiseFilterDialog.ApplyFilterListener {

    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.rvProductList)
    public RecyclerView rvProductList;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvSort)
    public TextView tvSort;
    @BindView(R.id.tvFilter)
    public TextView tvFilter;
    /**
     * Built in onCreateView over the same products list, so changes to products appear after
     * notifyDataSetChanged.
     */
    public SalesListAdapter adapter;
    public String productUrl;
    public ArrayList<SalesProductModel.Products> products = new ArrayList<>();
    /**
     * Filled from the first non-empty reply and handed to the filter dialog as the brands it can
     * offer.
     */
    public ArrayList<String> brands = new ArrayList<>();
    public ArrayList<String> selectedBrands = new ArrayList<>();
    /**
     * Passed to performSubmit. It starts false, is set true by sort and filter, and the scroll
     * listener sets it false again for later pages.
     */
    public boolean showLoading = false;
    /**
     * fetchProducts shows the shimmer only while this is true and the list is empty; sort and
     * filter set it false for good.
     */
    public boolean showShimmer = true;
    /**
     * sortType stays null until sort option 1 or 2 is chosen; sortBy is always "price".
     */
    public String sortType, sortBy = "price";
    /**
     * A single dialog instance is reused, and its arguments are replaced on each open.
     */
    public MerchandiseFilterDialog filterDialog = new MerchandiseFilterDialog();
    /**
     * The limits stay 0 until the first non-empty reply; together with an empty brands list, that
     * marks them as not yet taken.
     */
    public double selectedMinPrice, selectedMaxPrice, maxPriceLimit, minPriceLimit;
    public int pageSize = 20;
    /**
     * Page numbers start at 1. Scrolling adds one, a failed later page takes one back, and sort or
     * filter resets it to 1.
     */
    public Integer pageIndex = 1;
    public boolean hasNextPage = false;
    /**
     * Each flag except filterApplied decides whether its query parameter is added in
     * fetchProducts; filterApplied only keeps the filter button visible in the empty state.
     */
    public boolean sortTypeApplied =
            false, sortByApplied = false, minPriceApplied =
            false, maxPriceApplied =
            false, brandFilterApplied =
            false, filterApplied = false;

    /**
     * Holds each selected brand Uri-encoded and followed by a comma, so "A B" and "C" give
     * "A%20B,C,". It is only read when brandFilterApplied is true, and only applyFilter sets that
     * flag after building this value.
     */
    public StringBuilder selectedBrandsQuery;

    // Returns the part of the url after its last '=', or "" when there is none.
    public static String getKeyFromUrl(String url) {
        String key = "";
        try {
            if (!TextUtils.isEmpty(url)) {
                // With no '=' in the url, lastIndexOf returns -1, so substring(0) returns the
                // whole url; "list?key=abc" gives "abc".
                key = url.substring(url.lastIndexOf("=") + 1);
            }
        } catch (Exception e) {
            key = "";
        }
        return key;
    }

    @Override
    public void onSortSelected(int sortOption) {

        showLoading = true;
        showShimmer = false;
        pageIndex = 1;
        products.clear();
        adapter.notifyDataSetChanged();

        switch (sortOption) {
            case 0: {
                sortByApplied = false;
                sortTypeApplied = false;
                fetchProducts(getKeyFromUrl(productUrl), pageIndex, pageSize, sortTypeApplied,
                        sortByApplied, minPriceApplied, maxPriceApplied, brandFilterApplied,
                        showLoading, showShimmer);
                break;
            }
            case 1: {
                sortByApplied = true;
                sortTypeApplied = true;
                sortType = "asc";
                fetchProducts(getKeyFromUrl(productUrl), pageIndex, pageSize, sortTypeApplied,
                        sortByApplied, minPriceApplied, maxPriceApplied, brandFilterApplied,
                        showLoading, showShimmer);
                break;
            }
            case 2: {
                sortByApplied = true;
                sortTypeApplied = true;
                sortType = "desc";
                fetchProducts(getKeyFromUrl(productUrl), pageIndex, pageSize, sortTypeApplied,
                        sortByApplied, minPriceApplied, maxPriceApplied, brandFilterApplied,
                        showLoading, showShimmer);
            }
        }
    }

    @OnClick(R.id.tvSort)
    public void openSortDialog() {
        // Passing this as the listener lets the dialog report its choice through onSortSelected.
        SortDialogFragment sortDialogFragment = new SortDialogFragment(this);
        sortDialogFragment.show(getFragmentManager(), "sortDialog");
    }

    @OnClick(R.id.tvFilter)
    public void onClickOfFilter() {
        if (getActivity() != null) {
            // Passes the brands and price limits from the first reply; before any reply the lists
            // are empty and both limits are 0.
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("BRAND_LIST", brands);
            bundle.putStringArrayList("SELECTED_BRAND_LIST", selectedBrands);
            bundle.putDouble("MAX_PRICE", maxPriceLimit);
            bundle.putDouble("MIN_PRICE", minPriceLimit);
            filterDialog.setArguments(bundle);
            filterDialog.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void clearFilters() {
        filterApplied = false;
        brandFilterApplied = false;
        minPriceApplied = false;
        maxPriceApplied = false;
        selectedBrands.clear();
    }

    @Override
    public void applyFilter(double minPrice, double maxPrice, ArrayList<String> brands, int filterCount) {
        products.clear();
        adapter.notifyDataSetChanged();
        if (filterCount == 0) {
            tvFilter.setText(getString(R.string.txt_filter));
        } else {
            tvFilter.setText(getString(R.string.txt_filter) + "(" + filterCount + ")");
        }
        filterApplied = true;
        minPriceApplied = true;
        maxPriceApplied = true;
        selectedMinPrice = minPrice;
        selectedMaxPrice = maxPrice;
        showLoading = true;
        showShimmer = false;
        selectedBrands.clear();
        selectedBrandsQuery = new StringBuilder("");
        // An empty brand list turns the brand parameter off, even if brands were chosen before.
        if (!brands.isEmpty()) {
            brandFilterApplied = true;
            selectedBrands.addAll(brands);
            for (String brand : brands) {
                selectedBrandsQuery.append(Uri.encode(brand)).append(",");
            }
        } else {
            brandFilterApplied = false;
        }
        pageIndex = 1;
        fetchProducts(getKeyFromUrl(productUrl), pageIndex, pageSize, sortTypeApplied,
                sortByApplied, minPriceApplied, maxPriceApplied, brandFilterApplied,
                showLoading, showShimmer);
    }

    @Override
    public void onItemClick(SalesProductModel.Products record) {

        if (getActivity() != null) {

            Bundle bundle = new Bundle();
            MatomoUtils.trackEvent(((BaseActivity) getActivity()), "", "$productId:" + record.getId(), "SUCCESS", "MERCHANDISE", "PRODUCT");
            bundle.putString("productId", record.getId());
            ProductDetailFragment fragment = new ProductDetailFragment();
            fragment.wishListChangeListener = this;
            fragment.setArguments(bundle);
            ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer,
                    true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_deals_product_details, container,
                false);
        ButterKnife.bind(this, view);

        // The adapter and the paging listener are only set up when the fragment is attached to an
        // activity.
        if (getActivity() != null) {
            adapter = new SalesListAdapter(getActivity(), products, this);
            rvProductList.setAdapter(adapter);

            // Loads the next page once the list can no longer scroll down.
            rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) is false once the last row is fully shown, which is
                    // taken as reaching the bottom.
                    if (!rvProductList.canScrollVertically(1)) {
                        if (hasNextPage) {
                            // This is cleared before the request so more scroll events cannot ask
                            // for the same page again. onData sets it again from nextPageIndex, and
                            // a failed page sets it again.
                            hasNextPage = false;
                            // Later pages use the progress bar under the list instead of the
                            // loading indicator passed to performSubmit.
                            showLoading = false;
                            pageIndex = pageIndex + 1;
                            if (!productUrl.isEmpty()) {
                                fetchProducts(getKeyFromUrl(productUrl), pageIndex,
                                        pageSize, sortTypeApplied, sortByApplied,
                                        minPriceApplied, maxPriceApplied, brandFilterApplied,
                                        showLoading, showShimmer);
                                progressBar.setVisibility(View.VISIBLE);
                            } else
                                showError(false);
                        }
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        adapter.notifyDataSetChanged();
        if (getActivity() != null) {
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                    instanceof SearchProductFragment) {
                ((MerchandiseActivity) getActivity()).showSearchBox();

            } else {
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).ivWishlist.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).setToolbarTitle(getString(R.string.merchandise_title));
                ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
            }
        }

        // Fetches only when the list is empty, so coming back from a product page keeps the loaded
        // pages and pageIndex.
        if (products != null && products.isEmpty()) {
            if (productUrl == null || productUrl.isEmpty()) {
                showError(false);
                return;
            }
            fetchProducts(getKeyFromUrl(productUrl), pageIndex, pageSize, sortTypeApplied, sortByApplied,
                    minPriceApplied, maxPriceApplied, brandFilterApplied, showLoading, showShimmer);
        }
    }

    /**
     * The flags passed in choose which parameters are added, while the values come from fields.
     * For key "abc", page 2, size 20 and sort "asc", the url is
     * "Products?e.key=abc&e.pageIndex=2&e.pageSize=20&e.sortType=asc&e.sortBy=price". Prices are
     * appended as doubles, so 100 becomes "100.0".
     */
    public void fetchProducts(String getKeyFromUrl, int pageIndex, int pageSize,
                              boolean sortTypeApplied, boolean sortByApplied,
                              boolean minPriceApplied, boolean maxPriceApplied,
                              boolean brandFilterApplied, boolean showLoading,
                              boolean showShimmer) {

        // Sort and filter stay hidden while the first page loads and come back in showProducts.
        if (products.isEmpty() && showShimmer) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);

            tvSort.setVisibility(View.GONE);
            tvFilter.setVisibility(View.GONE);
        }

        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://merchandise-api.example/V2/merchandise/");
        request.setUrl("Products?e.key=" + getKeyFromUrl +
                "&e.pageIndex=" + pageIndex +
                "&e.pageSize=" + pageSize +
                (sortTypeApplied ? "&e.sortType=" + sortType : "") +
                (sortByApplied ? "&e.sortBy=" + sortBy : "") +
                (minPriceApplied ? "&e.minPrice=" + selectedMinPrice : "") +
                (maxPriceApplied ? "&e.maxPrice=" + selectedMaxPrice : "") +
                (brandFilterApplied ? "&e.brand=" + selectedBrandsQuery : ""));
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        // The anonymous subclass keeps the full generic type so the reply can be parsed into
        // SalesProductModel.
        request.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });
        // Each request gets its own GetSearchedProducts, and the reply is handled there.
        NetworkService.getInstance().performSubmit(new GetSearchedProducts(), request, showLoading);
    }

    /**
     * true means the request failed and shows the button row. false means no products matched.
     * A failed later page keeps the loaded list and steps pageIndex back, so the next scroll to
     * the bottom asks for it again.
     */
    public void showError(boolean isBackendError) {

        if (getActivity() != null) {
            if (isBackendError && pageIndex > 1) {
                pageIndex--;
                hasNextPage = true;
                progressBar.setVisibility(View.GONE);
                return;
            }

            // showProducts runs first to stop the shimmer; the lines after it then hide what that
            // method showed.
            showProducts();
            rvProductList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            tvFilter.setVisibility(View.GONE);

            if (isBackendError) {
                llBtnLayout.setVisibility(View.VISIBLE);
                ivErrorPic.setImageFromResource(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.error_text);
            } else {
                // When a filter matches nothing, the filter button stays visible so the filter can
                // be changed.
                if (filterApplied)
                    tvFilter.setVisibility(View.VISIBLE);
                llBtnLayout.setVisibility(View.GONE);
                ivErrorPic.setImageFromResource(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.no_products_txt);
            }
        }
    }

    /**
     * Stops the shimmer and shows the list together with the sort and filter buttons.
     */
    public void showProducts() {

        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tvSort.setVisibility(View.VISIBLE);
        tvFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // productUrl is set as a field by the caller, so it is kept across recreation here.
        if (savedInstanceState != null)
            productUrl = savedInstanceState.getString("productUrl");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("productUrl", productUrl);
    }

    @Override
    public void onWishListChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles product responses. Both onResponse and onError are treated as backend errors.
     */
    public class GetSearchedProducts implements RetrofitListener<CommonJsonObjModel<SalesProductModel>> {

        @Override
        public void onData(CommonJsonObjModel<SalesProductModel> response) {

            // A null reply, a detached fragment or a reply not marked successful is treated as a
            // backend error.
            if (response == null || getActivity() == null || !response.isSuccess()) {
                showError(true);
                return;
            }
            if (response.isSuccess() && response.getData() != null && response.getData().getProducts() != null && !response.getData().getProducts().isEmpty()) {

                if (llEmptyLayout.getVisibility() == View.VISIBLE)
                    llEmptyLayout.setVisibility(View.GONE);

                // Brand list and price limits are taken from the first result only.
                if (brands.isEmpty() && maxPriceLimit == 0 && minPriceLimit == 0) {
                    brands.addAll(response.getData().getBrands());
                    maxPriceLimit = response.getData().getMaxPrice();
                    minPriceLimit = response.getData().getMinPrice();
                }
                // Results are appended. A first page replaces the list, so a second first-page
                // request sent by a resume before the reply does not show the page twice.
                if (pageIndex == 1) products.clear();
                products.addAll(response.getData().getProducts());
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);

                // A nextPageIndex of 0 ends paging. Any other value only allows paging again, and
                // the next request still uses pageIndex + 1 rather than the returned index.
                if (response.getData().getNextPageIndex() == 0) {
                    hasNextPage = false;
                } else {
                    hasNextPage = true;
                }

                showProducts();

            } else {
                // An empty response on a later page keeps the products already loaded and stops
                // paging. On page 1 the empty state is shown.
                if (pageIndex > 1) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                products.clear();
                showError(false);
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            showError(true);
        }

        @Override
        public void onError(RetrofitException error) {
            showError(true);
        }
    }
}
