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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

/**
 * Lists products matching searchKey, loaded 20 per page from page 1, and appends each further page
 * when the list is scrolled to the bottom. Tapping a product opens ProductDetailFragment.
 */
public class SearchValuePressFragment extends Fragment implements SalesListAdapter.ItemClickListener {

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;
    @BindView(R.id.rvProductList)
    public RecyclerView rvProductList;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    public String searchKey;
    /**
     * The adapter is given this same list, so it must be changed in place and never reassigned, or
     * the adapter keeps showing the old list.
     */
    public ArrayList<SalesProductModel.Products> products = new ArrayList<>();
    public SalesListAdapter adapter;
    public int pageSize = 20;
    /**
     * One-based page number. It goes up by one before each follow-up fetch, goes back down by one
     * when that fetch fails, and is never reset here.
     */
    public Integer pageIndex = 1;
    /**
     * Stays false until a response reports a nonzero next page index. This stops the scroll
     * listener from paging before the first page has arrived.
     */
    public boolean hasMorePages = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_deals_product_details, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            adapter = new SalesListAdapter(getActivity(), products, this);
            rvProductList.setAdapter(adapter);
            rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Load the next page once the list reaches its bottom
                    if (!rvProductList.canScrollVertically(1)) {
                        if (hasMorePages) {
                            // Cleared before fetching so that further onScrolled calls while the
                            // list sits at the bottom do not request the same page again. Only a
                            // successful response or a failed fetch sets it back to true.
                            hasMorePages = false;
                            // For example, after page 1 is shown this requests page 2.
                            pageIndex++;
                            fetchProducts(searchKey);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchKey is set as a field by the caller, so it is kept across recreation here.
        if (savedInstanceState != null)
            searchKey = savedInstanceState.getString("searchKey");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("searchKey", searchKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SearchProductFragment) {
                ((MerchandiseActivity) getActivity()).showSearchBox();
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
            }
        }
        // Fetches only when nothing is loaded. Coming back from the detail screen then keeps the
        // loaded pages instead of appending duplicates.
        if (products.isEmpty()) {
            fetchProducts(searchKey);
        }
    }

    /**
     * Requests page pageIndex for the given key and hands the result to GetSearchedProducts. The
     * shimmer shows only for the first load; later pages rely on the progress bar set by the
     * scroll listener.
     */
    public void fetchProducts(String key) {
        if (products.isEmpty()) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
        }
        Request<CommonJsonObjModel<SalesProductModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://shop-api.example/V2/merchandise/");

        // With key "shoe", pageIndex 2 and pageSize 20 this gives
        // "e.key=shoe&e.pageIndex=2&e.pageSize=20".
        String finalParam = "e.key=" + Uri.encode(key) + "&e.pageIndex=" + pageIndex + "&e.pageSize=" + pageSize;
        request.setUrl("Products?" + finalParam);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });
        NetworkService.getInstance().performSubmit(new GetSearchedProducts(), request, false);
    }

    @Override
    public void onItemClick(SalesProductModel.Products product) {
        if (getActivity() != null) {
            String productID = product.getId();
            MatomoUtils.trackEvent((BaseActivity) getActivity(), "PRODUCT_CLICK", "$productId:" + productID, "SUCCESS", "MERCHANDISE", "SEARCH");
            Bundle bundle = new Bundle();
            bundle.putString("productId", product.getId());

            ProductDetailFragment fragment = new ProductDetailFragment();
            fragment.setArguments(bundle);
            ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
        }
    }

    /**
     * Appends a successful, non-empty page to the list. An empty later page ends paging and keeps
     * the list; a failed later page keeps the list and allows that page again. Every other
     * outcome, including a null response or a detached fragment, shows the no-products state.
     */
    class GetSearchedProducts implements RetrofitListener<CommonJsonObjModel<SalesProductModel>> {

        @Override
        public void onData(CommonJsonObjModel<SalesProductModel> response) {
            if (response != null && getActivity() != null) {
                if (response.isSuccess()) {
                    // An empty or missing first page shows the no-products view; on a later page
                    // it ends paging and keeps the loaded list.
                    if (response.isSuccess() && response.getData() != null && response.getData().getProducts() != null && !response.getData().getProducts().isEmpty()) {
                        // A first page replaces the list, so a second first-page request sent by
                        // a resume before the reply does not show the page twice.
                        if (pageIndex == 1) products.clear();
                        products.addAll(response.getData().getProducts());
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                        // A next page index of 0 means there are no further pages. Any other value
                        // lets the next scroll to the bottom fetch pageIndex + 1.
                        if (response.getData().getNextPageIndex() == 0) {
                            hasMorePages = false;
                        } else {
                            hasMorePages = true;
                        }

                        showProductList();
                    } else if (!products.isEmpty()) {
                        hasMorePages = false;
                        progressBar.setVisibility(View.GONE);
                    } else {
                        products.clear();
                        showErrorState(SearchValuePressFragment.this);
                    }
                } else {
                    showPageError();
                }
            } else {
                showPageError();
            }
        }

        /**
         * A response delivered through this callback is treated as a failed fetch.
         */
        @Override
        public void onResponse(CommonJsonObjModel response) {
            showPageError();
        }

        @Override
        public void onError(RetrofitException e) {
            showPageError();
        }

    }

    /**
     * Shows the no-products state when nothing is loaded. Otherwise keeps the loaded list and steps
     * pageIndex back so the next scroll to the bottom requests the failed page again.
     */
    private void showPageError() {
        if (products.isEmpty()) {
            showErrorState(this);
        } else {
            pageIndex--;
            hasMorePages = true;
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both loading indicators and shows the list. showErrorState also uses it to stop the
     * shimmer.
     */
    public void showProductList() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Does nothing once the fragment is detached. It stops the shimmer through showProductList,
     * then hides the list and shows the empty layout with its retry and cancel buttons hidden.
     */
    public static void showErrorState(SearchValuePressFragment searchValuePressFragment) {
        if (searchValuePressFragment.getActivity() != null) {
            searchValuePressFragment.showProductList();
            searchValuePressFragment.rvProductList.setVisibility(View.GONE);
            searchValuePressFragment.progressBar.setVisibility(View.GONE);
            searchValuePressFragment.relLayProductList.setVisibility(View.GONE);
            searchValuePressFragment.llEmptyLayout.setVisibility(View.VISIBLE);
            searchValuePressFragment.llBtnLayout.setVisibility(View.GONE);

            searchValuePressFragment.ivErrorPic.setImageFromResource(searchValuePressFragment.getActivity(), R.drawable.ic_merchandise_placeholder);
            searchValuePressFragment.tvErrorMsg.setText(R.string.no_products_txt);

        }
    }

}
