/*
 * Shows a paged list of featured merchandise products, with a price sort and a price and brand
 * filter. State fields record the page, the sort and the filter; loadProducts turns them into
 * query parameters and sends the request, and GetSalesProducts adds each returned page to
 * products, which the adapter draws. A sort or filter choice clears the list and reloads from page
 * 1, while SalePagingScrollListener raises pageIndex for the next page whenever hasNextPage is
 * set. showEmptyOrError shows the empty or error layout when the list is empty, or rolls back a
 * failed later page. Wishlist changes from the shared view model or the detail screen redraw the
 * adapter.
 */
package com.talletor.merchandise.fragments;

import android.net.Uri;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.SalesListAdapter;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.merchandise.models.WishlistViewModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

/**
 * Acts as the listener for list item clicks, the sort dialog, the detail screen's wishlist changes
 * and the filter dialog, so each of them calls back into this fragment's state.
 */
public class SaleFragment extends BaseFragment implements SalesListAdapter.ItemClickListener, SortDialogFragment.SortDialogListener, ProductDetailFragment.OnWishListChangeListener, MerchandiseFilterDialog.ApplyFilterListener {

    /**
     * Every loaded page in order; it is cleared whenever the query changes and refilled by
     * GetSalesProducts, after which the adapter is notified.
     */
    public ArrayList<SalesProductModel.Products> products = new ArrayList<>();
    /**
     * One dialog instance is reused for every open; onClickOfFilter replaces its arguments each
     * time.
     */
    public MerchandiseFilterDialog filterDialog = new MerchandiseFilterDialog();
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;
    @BindView(R.id.rvProductList)
    public RecyclerView rvProductList;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.tvSort)
    public TextView tvSort;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.tvFilter)
    public TextView tvFilter;
    public View rootView;
    public SalesListAdapter adapter;
    public String sortType;
    /**
     * The limits bound the filter dialog and come from the first successful response; the selected
     * values are what is sent as minPrice and maxPrice.
     */
    public double minPriceLimit, maxPriceLimit, selectedMinPrice, selectedMaxPrice;
    /**
     * 1-based number of the last page requested; the scroll listener moves it forward, sort and
     * filter reset it to 1, and a failed later page steps it back.
     */
    public Integer pageIndex = 1;
    public int pageSize = 20;
    /**
     * Each applied or enabled flag decides whether loadProducts adds its query parameter, and all
     * start false, so the first request has no sort or filter; hasNextPage gates the scroll
     * listener.
     */
    public boolean sortApplied, sortByEnabled, minPriceApplied, maxPriceApplied, brandFilterApplied, filterApplied, hasNextPage = false;
    public ArrayList<String> brands = new ArrayList<>(), selectedBrands = new ArrayList<>();
    /**
     * Null until applyFilter first runs; afterwards it holds the URL-encoded selected brands, each
     * followed by a comma.
     */
    public StringBuilder selectedBrandsBuilder;
    /**
     * showLoader is passed on to the network service, and showShimmer lets loadProducts show the
     * shimmer on an empty list; sort and filter switch from the shimmer to the loader.
     */
    public boolean showLoader = false;
    public boolean showShimmer = true;
    /**
     * The only sort field ever sent; sortType supplies the direction.
     */
    public String sortBy = "price";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sale, container, false);
        // Must run before any bound view is used, including rvProductList just below.
        ButterKnife.bind(this, rootView);
        // Without an activity no adapter or scroll listener is set, and adapter stays null.
        if (getActivity() != null) {
            adapter = new SalesListAdapter(getActivity(), products, this);
            rvProductList.setAdapter(adapter);
            rvProductList.addOnScrollListener(new SalePagingScrollListener(this));
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loads only when nothing is shown yet, so returning from the detail screen keeps the
        // pages already loaded.
        if (products.isEmpty()) {
            loadProducts(pageIndex, pageSize, sortApplied, sortByEnabled, minPriceApplied, maxPriceApplied, brandFilterApplied, showLoader, showShimmer);
        }
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other screens of the same activity share this view model; the
        // observer is tied to the view lifecycle and stops when the view is destroyed.
        WishlistViewModel wishlistViewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        wishlistViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object productId) {
                // The changed value is ignored and the whole list is redrawn.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.tvSort)
    public void openSortDialog() {
        // The fragment is passed in so the dialog can report the choice to onSortSelected.
        SortDialogFragment sortDialog = new SortDialogFragment(this);
        sortDialog.show(getFragmentManager(), "sortDialog");
    }

    @Override
    public final void onSortSelected(int sortType) {
        // A new sort restarts from page 1 with an empty list, and the loader takes the place of
        // the shimmer.
        showLoader = true;
        showShimmer = false;
        pageIndex = 1;
        products.clear();
        switch (sortType) {
            // 0 drops both sort parameters, while 1 and 2 sort by price ascending and descending;
            // any other value clears the list without loading.
            case 0:
                sortByEnabled = false;
                sortApplied = false;
                loadProducts(pageIndex, pageSize, sortApplied, sortByEnabled, minPriceApplied, maxPriceApplied, brandFilterApplied, showLoader, showShimmer);
                break;
            case 1:
                sortByEnabled = true;
                sortApplied = true;
                this.sortType = "asc";
                loadProducts(pageIndex, pageSize, sortApplied, sortByEnabled, minPriceApplied, maxPriceApplied, brandFilterApplied, showLoader, showShimmer);
                break;
            case 2:
                sortByEnabled = true;
                sortApplied = true;
                this.sortType = "desc";
                loadProducts(pageIndex, pageSize, sortApplied, sortByEnabled, minPriceApplied, maxPriceApplied, brandFilterApplied, showLoader, showShimmer);
                break;
        }
    }

    /**
     * The parameters shadow the same-named fields, and callers pass the fields' current values;
     * sortType, sortBy, the selected prices and the brand string are still read from the fields.
     */
    public final void loadProducts(int pageIndex, int pageSize, boolean sortApplied, boolean sortByEnabled, boolean minPriceApplied, boolean maxPriceApplied, boolean brandFilterApplied, boolean showLoader, boolean showShimmer) {
        String url;
        // The shimmer shows only for a first fill; later pages use the progress bar that the
        // scroll listener shows.
        if (products.isEmpty() && showShimmer) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
        }
        Request<CommonJsonObjModel<SalesProductModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://catalog-api.example/V2/merchandise/");
        // Example: page 2 of size 20 with descending sort gives
        // Products?e.IsFeatured=true&e.pageIndex=2&e.pageSize=20&e.sortType=desc&e.sortBy=price.
        url = "Products?e.IsFeatured=true&e.pageIndex=" + pageIndex + "&e.pageSize=" + pageSize;
        if (sortApplied) {
            url += "&e.sortType=" + sortType;
        }
        if (sortByEnabled) {
            url += "&e.sortBy=" + sortBy;
        }
        if (minPriceApplied) {
            // Doubles print with a decimal point, so a minimum of 10 is sent as e.minPrice=10.0.
            url += "&e.minPrice=" + selectedMinPrice;
        }
        if (maxPriceApplied) {
            url += "&e.maxPrice=" + selectedMaxPrice;
        }
        if (brandFilterApplied) {
            // The brand string keeps its trailing comma, so brands A&B and C give e.brand=A%26B,C,
            // in the query.
            url += "&e.brand=" + selectedBrandsBuilder;
        }

        request.setUrl(url);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // Gives the network layer the generic type to parse the reply into.
        request.setResponseType(new SaleListResponseType());
        // A new GetSalesProducts handles each reply, and showLoader is passed through to the
        // service.
        NetworkService.getInstance().performSubmit(new GetSalesProducts(), request, showLoader);
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        // Reloads the current page into an empty list with the same sort and filter; after a
        // first-page failure pageIndex is still 1.
        llEmptyLayout.setVisibility(View.GONE);
        products.clear();
        loadProducts(pageIndex, pageSize, sortApplied, sortByEnabled, minPriceApplied, maxPriceApplied, brandFilterApplied, showLoader, showShimmer);
    }

    @Override
    public final void onItemClick(SalesProductModel.Products item) {
        if (getActivity() != null) {
            String productId = item.getId();
            // Records an analytics event for the opened product before navigating.
            MatomoUtils.trackEvent((BaseActivity) getActivity(), "", "$productId:" + productId, "SUCCESS", "MERCHANDISE", "PRODUCT");
            Bundle bundle = new Bundle();
            bundle.putString("productId", item.getId());
            ProductDetailFragment productDetailFragment = new ProductDetailFragment();
            // Set directly so the detail screen can report wishlist changes back to
            // onWishListChanged.
            productDetailFragment.wishListChangeListener = this;
            productDetailFragment.setArguments(bundle);
            ((MerchandiseActivity) getActivity()).addFragment(productDetailFragment, R.id.fragmentContainer, true);
        }
    }

    @Override
    public final void onWishListChanged() {
        // Redraws every row after the detail screen changes the wishlist.
        adapter.notifyDataSetChanged();
    }

    public final void showProductList() {
        // Stops the shimmer and shows the list together with its sort and filter controls.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        tvSort.setVisibility(View.VISIBLE);
        tvFilter.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null) {
            // Leaves the screen through the activity's back handling.
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.tvFilter)
    public void onClickOfFilter() {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            // The dialog gets the full brand list, the current selection and the price limits; the
            // limits stay 0.0 until a successful response sets them.
            bundle.putStringArrayList("BRAND_LIST", brands);
            bundle.putStringArrayList("SELECTED_BRAND_LIST", selectedBrands);
            bundle.putDouble("MAX_PRICE", maxPriceLimit);
            bundle.putDouble("MIN_PRICE", minPriceLimit);
            filterDialog.setArguments(bundle);
            filterDialog.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public final void applyFilter(double minPrice, double maxPrice, ArrayList<String> selectedBrands, int count) {
        // Any new filter starts over from an empty list and page 1.
        products.clear();
        if (count == 0) {
            // With a count of 3 the label reads the filter text followed by (3); with 0 only the
            // plain text is shown.
            tvFilter.setText(getString(R.string.txt_filter));
        } else {
            tvFilter.setText(getString(R.string.txt_filter) + "(" + count + ")");
        }
        filterApplied = true;
        // Both price bounds are sent once a filter is applied, even when they equal the limits.
        minPriceApplied = true;
        maxPriceApplied = true;
        selectedMinPrice = minPrice;
        selectedMaxPrice = maxPrice;
        showLoader = true;
        showShimmer = false;
        // The parameter shadows the field, so this.selectedBrands is the stored list, which is
        // cleared and refilled from the dialog's list.
        this.selectedBrands.clear();
        // Rebuilt from scratch so brands from an earlier filter do not carry over.
        selectedBrandsBuilder = new StringBuilder("");
        if (!selectedBrands.isEmpty()) {
            brandFilterApplied = true;
            this.selectedBrands.addAll(selectedBrands);
            for (String brand : selectedBrands) {
                selectedBrandsBuilder.append(Uri.encode(brand)).append(",");
            }
        } else {
            brandFilterApplied = false;
        }
        // The assignment resets the field to 1 as well as passing 1.
        loadProducts(pageIndex = 1, pageSize, sortApplied, sortByEnabled, minPriceApplied, maxPriceApplied, brandFilterApplied, showLoader, showShimmer);
    }

    @Override
    public final void clearFilters() {
        // Only the flags and the selected brands are reset and nothing is reloaded here; the next
        // load sends no price or brand parameters.
        filterApplied = false;
        brandFilterApplied = false;
        minPriceApplied = false;
        maxPriceApplied = false;
        selectedBrands.clear();
    }

    /**
     * While products is non-empty the pages already shown stay; a failed next page steps pageIndex
     * back so the next scroll to the bottom asks for it again. showProductList() is called first to
     * stop the shimmer, then the list views are hidden again.
     */
    public static void showEmptyOrError(SaleFragment saleFragment, boolean isError) {
        // With an empty list the whole list area gives way to the empty layout, which shows retry
        // buttons only for errors.
        if (saleFragment.getActivity() != null && saleFragment.products.isEmpty()) {
            saleFragment.showProductList();
            saleFragment.tvSort.setVisibility(View.GONE);
            saleFragment.tvFilter.setVisibility(View.GONE);
            saleFragment.rvProductList.setVisibility(View.GONE);
            saleFragment.progressBar.setVisibility(View.GONE);
            saleFragment.relLayProductList.setVisibility(View.GONE);
            saleFragment.llEmptyLayout.setVisibility(View.VISIBLE);
            if (isError) {
                saleFragment.llBtnLayout.setVisibility(View.VISIBLE);
                saleFragment.ivErrorPic.setImageFromResource(saleFragment.getActivity(), R.drawable.ic_merchandise_placeholder);
                saleFragment.tvErrorMsg.setText(R.string.error_text);
            } else {
                // Keep the filter reachable so an empty filtered result can be changed
                if (saleFragment.filterApplied) {
                    saleFragment.tvFilter.setVisibility(View.VISIBLE);
                }
                saleFragment.llBtnLayout.setVisibility(View.GONE);
                saleFragment.ivErrorPic.setImageFromResource(saleFragment.getActivity(), R.drawable.ic_merchandise_placeholder);
                saleFragment.tvErrorMsg.setText(R.string.no_products_txt);
            }
        } else if (saleFragment.getActivity() != null && isError) {
            saleFragment.pageIndex--;
            saleFragment.hasNextPage = true;
            saleFragment.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the reply to one loadProducts call and updates products and the fragment's views.
     */
    public class GetSalesProducts implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel<SalesProductModel> model = (CommonJsonObjModel<SalesProductModel>) data;
            // A missing or unsuccessful reply is shown as an error; without an activity
            // showEmptyOrError does nothing either.
            if (model != null && getActivity() != null && model.isSuccess()) {
                // A successful reply with no products shows the empty state, or changes nothing if
                // earlier pages are on screen.
                if (model.getData() != null && model.getData().getProducts() != null && !model.getData().getProducts().isEmpty()) {
                    if (llEmptyLayout.getVisibility() == View.VISIBLE) {
                        llEmptyLayout.setVisibility(View.GONE);
                    }
                    // The brand list and price range for the filter dialog are taken from the first response only
                    if (brands.isEmpty() && maxPriceLimit == 0.0 && minPriceLimit == 0.0) {
                        brands.addAll(model.getData().getBrands());
                        maxPriceLimit = model.getData().getMaxPrice();
                        minPriceLimit = model.getData().getMinPrice();
                    }
                    // A first page replaces the list, so a second first-page request sent by a
                    // resume before the reply does not show the page twice.
                    if (pageIndex == 1) products.clear();
                    // New products are appended after earlier pages, and the adapter is told to
                    // redraw.
                    products.addAll(model.getData().getProducts());
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                    // A next page index of 0 ends paging; any other value lets the scroll listener
                    // ask for pageIndex + 1, not for the returned index.
                    if (model.getData().getNextPageIndex() == 0) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                    showProductList();
                } else {
                    showEmptyOrError(SaleFragment.this, false);
                }
            } else {
                showEmptyOrError(SaleFragment.this, true);
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel jsonObjectresponse) {
            // Every call here is shown as an error, the same as onError.
            showEmptyOrError(SaleFragment.this, true);
        }

        @Override
        public final void onError(RetrofitException error) {
            showEmptyOrError(SaleFragment.this, true);
        }
    }
}
