/*
 * Lists the products of one category and loads them page by page from the ProductsByCategory
 * endpoint. onResume fetches a page while the list is empty, and the scroll listener fetches the
 * next one once the bottom row is in view. Both go through loadProducts, which sets
 * loadingProducts; showContent clears it, so only one page request is out at a time.
 * GetProductList appends each page and advances pageIndex, or sets pageIndex to 0 at the end of
 * the list, or shows the empty or error state. The sort dialog reorders the loaded products by
 * price in place.
 */
package com.talletor.fenbelio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.fenbelio.adapters.ProductListAdapter;
import com.talletor.fenbelio.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as both the adapter's item click listener and the listener of the sort dialog it opens.
 */
public class ProductListFragment extends BaseFragment implements ProductListAdapter.ItemClickListener, SortDialogFragment.SortDialogListener {
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.rvProductList)
    public RecyclerView rvProductList;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.view_sort)
    public ConstraintLayout clSortLayout;
    /**
     * The list given to the adapter. Pages are appended and sorted here, followed by
     * notifyDataSetChanged.
     */
    public ArrayList<SalesProductModel.Products> products = new ArrayList<>();
    public String categoryId;
    public ProductListAdapter adapter;
    /**
     * The number of the next page to ask for. It starts at 1 and grows by 1 for each non-empty
     * page; 0 means no further pages, which stops the scroll listener.
     */
    public int pageIndex = 1;
    public static final int sentinel = 0;
    /**
     * True from a page request until its answer has been shown.
     */
    private boolean loadingProducts = false;


    /**
     * The no-argument constructor the framework uses when it recreates the screen. categoryId is
     * then read from the arguments in onCreate.
     */
    public ProductListFragment() {
    }

    /**
     * The category also goes into the arguments, so a screen recreated after rotation or process
     * death reads it back in onCreate.
     */
    public ProductListFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", categoryId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fills categoryId when the constructor has not set it already.
        if (categoryId == null && getArguments() != null)
            categoryId = getArguments().getString("categoryId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list_compare_buy, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            adapter = new ProductListAdapter(getActivity(), products, ProductListFragment.this);
            rvProductList.setAdapter(adapter);
        }
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerview, int dx, int dy) {
                super.onScrolled(recyclerview, dx, dy);
                // canScrollVertically(1) is false once the list cannot scroll further down, that
                // is, when the last row is in view. A page still on its way is not asked for again.
                if (!rvProductList.canScrollVertically(1) && pageIndex != 0 && !loadingProducts) {
                    // The bottom progress bar marks a further page; the page branches of onData
                    // hide it again.
                    progressBar.setVisibility(View.VISIBLE);
                    // With pageIndex 3 the parameter string is "&PageIndex=3".
                    loadProducts("&PageIndex=" + pageIndex);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof CompareAndBuyActivity) {
            ((CompareAndBuyActivity) getActivity()).hideSearch();
            ((CompareAndBuyActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
        }
        // Loads only while nothing is shown and no page is on its way, so returning to this screen
        // keeps the pages already loaded and asks for none twice.
        if (products.isEmpty() && !loadingProducts) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
            loadProducts("&PageIndex=" + pageIndex);
        }

    }

    @Override
    public void onApply(int position) {
        // position comes from the sort dialog: 0 and 1 select a sort order.
        sortProducts(position);
    }

    @OnClick(R.id.view_sort)
    public void openSortDialog() {
        SortDialogFragment sortDialogFragment = new SortDialogFragment(this);
        // The dialog keeps this fragment as its listener and reports the chosen position through
        // onApply.
        sortDialogFragment.show(getFragmentManager(), "sortDialog");
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        // Asks again for the same page, since pageIndex only advances after a non-empty page.
        loadProducts("&PageIndex=" + pageIndex);
    }

    /**
     * 0 sorts by price with OrderByPrice and 1 with ReverseOrderByPrice; any other position, or an
     * empty list, changes nothing. Pages loaded after a sort are added at the end in the order the
     * server sends them.
     */
    private void sortProducts(int position) {
        switch (position) {
            case 0:
                if (products != null && products.size() > 0) {
                    Collections.sort(products, new SalesProductModel.OrderByPrice());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (products != null && products.size() > 0) {
                    Collections.sort(products, new SalesProductModel.ReverseOrderByPrice());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Calls showContent first, which stops the shimmer and clears loadingProducts, so Retry and
     * scrolling can load again. true shows the retry buttons with the API error text; false shows
     * the no-products text without buttons.
     */
    public void showErrorState(boolean IsApiError) {
        if (getActivity() != null) {
            showContent();
            clSortLayout.setVisibility(View.GONE);
            rvProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            if (IsApiError) {
                llBtnLayout.setVisibility(View.VISIBLE);
                ivErrorPic.setImageFromResource(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(getActivity().getResources().getString(R.string.error_text));
            } else {
                llBtnLayout.setVisibility(View.GONE);
                ivErrorPic.setImageFromResource(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(getActivity().getResources().getString(R.string.no_products_txt));
            }
        }
    }


    /**
     * Builds, for example, ProductsByCategory?CategoryId=12&PageIndex=2 from categoryId "12" and
     * params "&PageIndex=2". The flag is set before sending, so a scroll event during the request
     * does not send a second one.
     */
    public final void loadProducts(String params) {
        loadingProducts = true;

        Request<CommonJsonObjModel<SalesProductModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/v1/CompareAndBuy/");
        request.setUrl("ProductsByCategory?CategoryId=" + categoryId + params);
        request.setHeaders(ModuleHeaderGenerator.generateHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });

        NetworkService.getInstance().performSubmit(new GetProductList(), request, false);
    }

    /**
     * Clears the loading flag. The result callbacks reach it through onData's success branch or
     * through showErrorState while the fragment is attached.
     */
    public final void showContent() {
        loadingProducts = false;
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        // The sort bar appears only under CompareAndBuyActivity or HomeActivity.
        if (getActivity() != null && (getActivity() instanceof CompareAndBuyActivity || getActivity() instanceof HomeActivity))
            clSortLayout.setVisibility(View.VISIBLE);
        else clSortLayout.setVisibility(View.GONE);
    }

    public class GetProductList implements RetrofitListener {
        @Override
        public void onData(Object data) {
            CommonJsonObjModel<SalesProductModel> mCommonJsonObjModel = (CommonJsonObjModel<SalesProductModel>) data;
            // A null answer, a failed answer, or a detached fragment goes to the API error state.
            if (getActivity() != null && mCommonJsonObjModel != null && mCommonJsonObjModel.isSuccess()) {
                showContent();
                if (null != mCommonJsonObjModel.getData() && null != mCommonJsonObjModel.getData().getProductsByCategory()
                        && !mCommonJsonObjModel.getData().getProductsByCategory().getData().isEmpty()) {

                    // Appends the page and moves to the next number: page 1 with 20 products
                    // leaves 20 rows and pageIndex 2.
                    products.addAll(mCommonJsonObjModel.getData().getProductsByCategory().getData());
                    pageIndex = pageIndex + 1;
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);

                } else if (mCommonJsonObjModel.getMessage() != null && !products.isEmpty() &&
                        null == mCommonJsonObjModel.getData()) {
                    Utils.showToast(getContext(), Toast.LENGTH_SHORT, mCommonJsonObjModel.getMessage());
                    progressBar.setVisibility(View.GONE);
                    pageIndex = 0;

                } else if (!products.isEmpty()) {
                    // An empty page after earlier pages is the end of the list as well; the loaded
                    // products stay.
                    progressBar.setVisibility(View.GONE);
                    pageIndex = 0;

                } else {
                    // An empty first page shows the no-products state, with no retry button.
                    showErrorState(false);
                }
            } else {
                showErrorState(true);
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel mCommonJsonObjModel) {
            // Any common-model answer is treated as an API error with a retry option.
            showErrorState(true);
        }

        @Override
        public void onError(RetrofitException error) {
            // Network or parse failures show the same retry state as a failed answer.
            showErrorState(true);
        }
    }
}
