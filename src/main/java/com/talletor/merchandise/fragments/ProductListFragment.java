/*
 * Lists the products of one category and lets the user page, sort and filter them, with each
 * change sending a new request to a merchandise products endpoint. onResume starts the first load
 * when the list is empty, and loadProducts builds the query from the page fields and the sort and
 * filter flags. The GetProductList callback adds each returned page to the shared products list,
 * then shows either the list or the empty or error state. The sort dialog, the filter dialog and
 * ScrollPagingListener change those same fields before calling loadProducts again. Sort and filter
 * changes clear the list and go back to page 1, while scrolling advances pageIndex only when the
 * last reply reported more pages.
 */
package com.talletor.merchandise.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.TextAndViewHelpers;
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
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.activities.GiftCardActivity;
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

public class ProductListFragment extends BaseFragment implements SalesListAdapter.ItemClickListener,
        SortDialogFragment.SortDialogListener, ProductDetailFragment.OnWishListChangeListener, MerchandiseFilterDialog.ApplyFilterListener {

    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.tvSort)
    public TextView tvSort;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.rvProductList)
    public RecyclerView rvProductList;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.tvFilter)
    public TextView tvFilter;
    /**
     * The same list instance is handed to the adapter, so clearing or adding to it and then
     * calling notifyDataSetChanged updates what is shown.
     */
    public ArrayList<SalesProductModel.Products> products = new ArrayList<>();
    public SalesListAdapter productAdapter;
    public String categoryId;
    /**
     * When true, the query carries sortBy; sortRequested separately controls whether sortType is
     * sent, and onSortSelected always sets the two together.
     */
    public boolean sortApplied;
    public boolean filterApplied;
    public boolean sortRequested;
    public boolean priceFilterApplied;
    public boolean rangeFilterApplied;
    public boolean brandFilterApplied;
    public int pageSize = 20;
    /**
     * Pages are counted from 1, and every sort or filter change sets this back to 1.
     */
    public Integer pageIndex = 1;
    /**
     * A reply whose next page index equals this value is the last page.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Gates ScrollPagingListener, which sets it false before asking for the next page, so a second
     * page request is not sent before the previous reply arrives.
     */
    public boolean hasMorePages = false;
    //filter variables
    public ArrayList<String> brandOptions = new ArrayList<>();
    public ArrayList<String> selectedBrands = new ArrayList<>();
    /**
     * Price bounds from the first non-empty reply, used only to set up the filter dialog's range.
     */
    public double minPrice, maxPrice;
    /**
     * The prices the user picked, sent as minPrice and maxPrice in the query.
     */
    public double minPriceFilter, maxPriceFilter;
    /**
     * Passed to NetworkService.performSubmit; sort and filter reloads set it true and scroll
     * paging sets it false.
     */
    public boolean resetPending = false;
    /**
     * Stays true until the first sort or filter change and decides whether an empty list shows the
     * shimmer placeholder.
     */
    public boolean initialLoad = true;
    /**
     * Percent-encoded brand names, each followed by a comma; it is null until applyFilter runs and
     * is read only while brandFilterApplied is true.
     */
    public StringBuilder brandFilterBuilder;
    /**
     * One dialog instance is reused, and each time it opens it gets fresh arguments.
     */
    public MerchandiseFilterDialog filterDialog = new MerchandiseFilterDialog();
    public String sortBy = "price";
    public String sortType;

    /**
     * Does nothing while products are listed or the fragment is detached, so a failed next-page
     * request leaves the pages already shown in place.
     */
    public static void showEmptyState(ProductListFragment fragment, boolean isErrorState) {
        if (fragment.getActivity() != null && fragment.products.isEmpty()) {
            // Called first so the shimmer stops; the lines below then hide the list views it had
            // just shown.
            fragment.showProductList();
            fragment.tvSort.setVisibility(View.GONE);
            fragment.tvFilter.setVisibility(View.GONE);
            fragment.rvProductList.setVisibility(View.GONE);
            fragment.relLayProductList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            // The error state shows the button layout; the no-results state hides it.
            if (isErrorState) {
                fragment.llBtnLayout.setVisibility(View.VISIBLE);
                fragment.ivErrorPic.setImageFromResource(fragment.getActivity(), R.drawable.ic_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.error_text);

            } else {
                // With no results after filtering, the filter control stays visible so the user
                // can change or clear the filters.
                if (fragment.filterApplied) {
                    fragment.tvFilter.setVisibility(View.VISIBLE);
                }
                fragment.llBtnLayout.setVisibility(View.GONE);
                fragment.ivErrorPic.setImageFromResource(fragment.getActivity(), R.drawable.ic_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.no_products_txt);

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("subCategoryId");
            // The event is labelled GIFT_CARD when categoryId equals one fixed id and MERCHANDISE
            // for any other value.
            MatomoUtils.trackEvent((BaseActivity) getActivity(), "",
                    TextAndViewHelpers.concat("$subCategoryId:", categoryId),
                    "SUCCESS", categoryId.equals("78e9a098-25ac-465b-b85d-f976555ae93d")
                            ? "GIFT_CARD" : "MERCHANDISE", "PRODUCT");
            // A product list passed in the arguments replaces the empty list, and since onResume
            // loads only when the list is empty, no first request is sent.
            if (getArguments().getParcelableArrayList("productList") != null) {
                products = getArguments().getParcelableArrayList("productList");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // Built here so it receives the products list after onCreate may have replaced it.
            productAdapter = new SalesListAdapter(getActivity(), products, this);
            rvProductList.setAdapter(productAdapter);
            rvProductList.addOnScrollListener(new ScrollPagingListener(this));
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so a wishlist change made by another fragment of the same
        // activity reaches this observer.
        WishlistViewModel wishlistViewModel = new ViewModelProvider(getActivity())
                .get(WishlistViewModel.class);

        // Any add or remove redraws every row, so the wishlist markers stay current; the observer
        // stops when this view is destroyed.
        wishlistViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String productId) {
                if (productAdapter != null){
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // Sets up the toolbar for whichever of the three host activities contains this
            // fragment.
            if (getActivity() instanceof MerchandiseActivity) {
                ((MerchandiseActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).ivWishlist.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).setToolbarTitle(getString(R.string.merchandise_title));
                ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
            } else if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).ivWishlist.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(4);
                ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvToolbarTitle
                        .setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).tvToolbarTitle
                        .setText(getString(R.string.exclusive_product_txt));
                ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).hideCartViews();
            } else if (getActivity() instanceof GiftCardActivity) {
                ((GiftCardActivity) getActivity()).resetSearch();
                ((GiftCardActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            }
        }

        // Coming back from a product detail screen with pages already loaded sends no request and
        // keeps the scroll position.
        if (products.isEmpty()) {
            loadProducts(pageIndex, pageSize, sortRequested, sortApplied, priceFilterApplied,
                    rangeFilterApplied, brandFilterApplied, resetPending, initialLoad);
        }

    }

    public void loadProducts(int index, int size, boolean sort, boolean sortApplied,
                             boolean priceApply, boolean rangeApply, boolean brandApply,
                             boolean reset, boolean initial) {
        // The shimmer appears only for the first, empty load; sort and filter reloads clear the
        // list without it.
        if (products.isEmpty() && initial) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
        }

        Request<CommonJsonObjModel<SalesProductModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://shop.example/V2/merchandise/");
        StringBuilder sbfilter = new StringBuilder();
        // Example: page 2, size 20, ascending sort, no filters gives
        // "Products?&e.categoryId=<id>&e.pageIndex=2&e.pageSize=20&e.sortType=asc&e.sortBy=price";
        // each flag that is false adds nothing.
        sbfilter.append("Products?")
                .append("&e.categoryId=")
                .append(categoryId)
                .append("&e.pageIndex=")
                .append(index)
                .append("&e.pageSize=")
                .append(size)
                .append(sort ? TextAndViewHelpers.newStringBuilder("&e.sortType=").append(sortType).toString() : "")
                .append(sortApplied ? TextAndViewHelpers.newStringBuilder("&e.sortBy=").append(sortBy).toString() : "")
                .append(priceApply ? TextAndViewHelpers.newStringBuilder("&e.minPrice=").append(minPriceFilter).toString() : "")
                .append(rangeApply ? TextAndViewHelpers.newStringBuilder("&e.maxPrice=").append(maxPriceFilter).toString() : "")
                .append(brandApply ? TextAndViewHelpers.newStringBuilder("&e.brand=").append((Object) brandFilterBuilder).toString() : "")
        ;
        request.setUrl(sbfilter.toString());
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        request.setResponseType(new SalesProductResponseType());
        // GetProductList receives the reply, and reset comes from the caller: true after sort or
        // filter changes, false for scroll paging.
        NetworkService.getInstance().performSubmit(new GetProductList(), request, reset);
    }

    @Override
    public void onItemClick(SalesProductModel.Products product) {
        if (getActivity() != null) {
            // Inside the merchandise activity, the detail screen opens as a fragment with this
            // class as its wishlist listener; any other host starts the merchandise activity with
            // only the product id.
            if (getActivity() instanceof MerchandiseActivity) {
                trackProductClick("PRODUCT_CLICK", product.getId(),
                        "MERCHANDISE", product.getName());
                Bundle bundle = new Bundle();
                bundle.putString("productId", product.getId());
                ProductDetailFragment fragment = new ProductDetailFragment();
                fragment.wishListChangeListener = this;
                fragment.setArguments(bundle);
                ((MerchandiseActivity) getActivity())
                        .addFragment(fragment, R.id.fragmentContainer, Boolean.TRUE);
            } else {
                trackProductClick("ACME_GIFT_CARD_CLICK", product.getId(),
                        "GIFT_CARD", product.getName());
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                intent.putExtra("productId", product.getId());
                startActivity(intent);
            }
        }
    }

    /**
     * Logs a SUCCESS PRODUCT event labelled with the product id under the given page name.
     */
    public void trackProductClick(String event, String productId, String pageName, String flowId) {
        MatomoUtils.trackEvent((BaseActivity) getActivity(),
                "",
                TextAndViewHelpers.concat("$productId:", productId),
                "SUCCESS", pageName, "PRODUCT");
    }

    @Override
    public void onWishListChanged() {
        // Called back by the ProductDetailFragment opened in onItemClick, so wishlist changes made
        // there are redrawn here.
        productAdapter.notifyDataSetChanged();
    }


    public void showProductList() {
        // The null check is needed because showEmptyState reaches this method too.
        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerVisible()) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
        relLayProductList.setVisibility(View.VISIBLE);
        rvProductList.setVisibility(View.VISIBLE);
        // Sort and filter controls appear only when hosted by MerchandiseActivity or HomeActivity;
        // for example, in GiftCardActivity they stay hidden.
        if (getActivity() != null && (getActivity() instanceof MerchandiseActivity ||
                getActivity() instanceof HomeActivity)) {
            tvSort.setVisibility(View.VISIBLE);
            tvFilter.setVisibility(View.VISIBLE);
        } else {
            tvSort.setVisibility(View.GONE);
            tvFilter.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.tvSort)
    public void openSortDialog() {
        // The dialog calls onSortSelected on this fragment with the chosen option.
        SortDialogFragment sortDialog = new SortDialogFragment(this);
        sortDialog.show(getFragmentManager(), "sortDialog");
    }

    @Override
    public void onSortSelected(int id) {
        // Every sort choice reloads from an empty page 1 without the shimmer.
        resetPending = true;
        initialLoad = false;
        pageIndex = 1;
        products.clear();
        // Id 0 removes sorting, 1 sorts ascending and 2 descending, with sortBy fixed to "price";
        // only these three ids send a request.
        switch (id) {
            case 0:
                sortApplied = false;
                sortRequested = false;
                loadProducts(pageIndex, pageSize, sortRequested, sortApplied, priceFilterApplied,
                        rangeFilterApplied, brandFilterApplied, resetPending, initialLoad);
                break;
            case 1:
                sortApplied = true;
                sortRequested = true;
                sortType = "asc";
                loadProducts(pageIndex, pageSize, sortRequested, sortApplied, priceFilterApplied,
                        rangeFilterApplied, brandFilterApplied, resetPending, initialLoad);
                break;
            case 2:
                sortApplied = true;
                sortRequested = true;
                sortType = "desc";
                loadProducts(pageIndex, pageSize, sortRequested, sortApplied, priceFilterApplied,
                        rangeFilterApplied, brandFilterApplied, resetPending, initialLoad);
                break;
        }
    }

    @OnClick(R.id.tvFilter)
    public void onClickOfFilter() {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("BRAND_LIST", brandOptions);
            bundle.putStringArrayList("SELECTED_BRAND_LIST", selectedBrands);
            bundle.putDouble("MAX_PRICE", maxPrice);
            bundle.putDouble("MIN_PRICE", minPrice);
            filterDialog.setArguments(bundle);
            filterDialog.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void applyFilter(double minPrice, double maxPrice, ArrayList<String> brandFilter, int totalFilterCount) {

        // Cleared before the request so the filtered first page replaces the old results.
        products.clear();
        // With, for example, 3 active filters, the label becomes the filter text followed by
        // "(3)".
        if (totalFilterCount == 0) {
            tvFilter.setText(getString(R.string.txt_filter));
        } else {
            tvFilter.setText(
                    getString(R.string.txt_filter) + "(" + totalFilterCount + ")");
        }
        filterApplied = true;
        // Every apply sends both minPrice and maxPrice, even when they equal the full range.
        priceFilterApplied = true;
        rangeFilterApplied = true;
        minPriceFilter = minPrice;
        maxPriceFilter = maxPrice;
        resetPending = true;
        initialLoad = false;

        selectedBrands.clear();
        // Example: brands "A B" and "C" give "A%20B,C,". Uri.encode also turns a comma inside a
        // name into %2C, so it cannot be read as a separator.
        brandFilterBuilder = new StringBuilder("");
        if (!brandFilter.isEmpty()) {
            brandFilterApplied = true;
            selectedBrands.addAll(brandFilter);
            for (String brandName : brandFilter) {
                brandFilterBuilder.append(Uri.encode(brandName)).append(",");
            }
        } else { //If user clear brand filter already added
            brandFilterApplied = false;
        }
        pageIndex = 1;
        loadProducts(pageIndex, pageSize, sortRequested, sortApplied, priceFilterApplied,
                rangeFilterApplied, brandFilterApplied, resetPending, initialLoad);
    }

    @Override
    public void clearFilters() {
        // Resets only the flags and the chosen brands; the next loadProducts call builds its query
        // without price or brand parameters.
        filterApplied = false;
        brandFilterApplied = false;
        priceFilterApplied = false;
        rangeFilterApplied = false;
        selectedBrands.clear();
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        // Repeats the same page and flags. After a failed first load, the list is still empty and
        // initialLoad is still true, so the shimmer shows again.
        loadProducts(pageIndex, pageSize, sortRequested, sortApplied, priceFilterApplied,
                rangeFilterApplied, brandFilterApplied, resetPending, initialLoad);
    }

    /**
     * onResponse and onError both show the error state; results are handled in onData.
     */
    public class GetProductList implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel response) {
            showEmptyState(ProductListFragment.this, true);
        }

        @Override
        public void onError(RetrofitException retrofitError) {
            showEmptyState(ProductListFragment.this, true);
        }

        @Override
        public void onData(Object response) {
            CommonJsonObjModel<SalesProductModel> model = (CommonJsonObjModel<SalesProductModel>) response;
            // A null model, a detached fragment or a reply not marked as success all lead to the
            // error state.
            if (model != null && getActivity() != null && model.isSuccess()) {
                if (model.getData().getProducts() != null && !model.getData()
                        .getProducts().isEmpty()) {
                    if (llEmptyLayout.getVisibility() == View.VISIBLE) {
                        llEmptyLayout.setVisibility(View.GONE);
                    }
                    // Brand options and price bounds are captured once, from the first non-empty
                    // reply, so the filter dialog keeps the unfiltered range after filtering.
                    if (brandOptions.isEmpty() && maxPrice == 0 && minPrice == 0) {
                        brandOptions.addAll(model.getData().getBrands());
                        maxPrice = model.getData().getMaxPrice();
                        minPrice = model.getData().getMinPrice();
                    }
                    // Appended, so pages add up until a sort or filter change clears the list. A
                    // first page replaces it, so a second first-page request sent by a resume
                    // before the reply does not show the page twice.
                    if (pageIndex == 1) products.clear();
                    products.addAll(model.getData().getProducts());
                    productAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                    // For example, a reply with next page index 0 stops paging, and any other
                    // value lets the next scroll to the bottom request pageIndex + 1.
                    if (model.getData().getNextPageIndex() == INITIAL_INDEX) {
                        hasMorePages = false;
                    } else {
                        hasMorePages = true;
                    }
                    showProductList();
                } else {
                    // A successful reply with no products shows the no-results state, but only if
                    // nothing is listed yet.
                    showEmptyState(ProductListFragment.this, false);
                }
            } else {
                showEmptyState(ProductListFragment.this, true);
            }
        }
    }

}
