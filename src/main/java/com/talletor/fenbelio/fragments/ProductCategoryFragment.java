/*
 * Shows product categories in an expandable list and fetches them from the CompareAndBuy service
 * when the fragment resumes with an empty list. Views are bound in onCreateView, then onResume
 * calls loadCategories, whose network call reports back to a GetCategoriesList listener. That
 * listener either fills the categories list and reveals the list, or switches to an empty layout
 * through showErrorState. The empty layout's cancel and retry buttons lead back out or start
 * another load.
 */
package com.talletor.fenbelio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.fenbelio.adapters.CategoryListAdapter;
import com.talletor.fenbelio.models.Group;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class ProductCategoryFragment extends BaseFragment {

    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.categoryList)
    public ExpandableListView elvCategoryList;

    /**
     * Filled only by successful loads. An empty list is what makes onResume start a fetch.
     */
    public ArrayList<Group> categories = new ArrayList<>();

    public CategoryListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_category, container, false);
        // Binding must come before the adapter line below, because it sets elvCategoryList and the
        // other view fields.
        ButterKnife.bind(this, rootView);

        // The adapter is built only while attached to an activity. It is constructed with the same
        // categories list that the load callback appends to.
        if (getActivity() != null) {
            adapter = new CategoryListAdapter(getActivity(), categories);
            elvCategoryList.setAdapter(adapter);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is cast to CompareAndBuyActivity, so this fragment assumes that activity. On
        // every resume it hides the search and shows the search icon.
        if (getActivity() != null) {
            ((CompareAndBuyActivity) getActivity()).hideSearch();
            ((CompareAndBuyActivity) getActivity()).ivSearch.
                    setVisibility(View.VISIBLE);
        }
        // Loading only when the list is empty stops a return to this fragment from refetching
        // categories it already shows.
        if (categories.isEmpty()) {
            loadCategories();
        }
    }

    public final void loadCategories() {
        // Any earlier error or empty-state layout is hidden before the new request starts.
        llEmptyLayout.setVisibility(View.GONE);

        Request getCategories = new Request<>();
        getCategories.setmActivityContext((AppCompatActivity) getActivity());
        getCategories.setBaseUrl("https://api.example/v1/CompareAndBuy/");
        getCategories.setUrl("Categories");
        getCategories.setHeaders(ModuleHeaderGenerator.getHeaders());
        //noinspection unchecked
        getCategories.setResponseType(new TypeToken<CommonJsonArrayModel<Group>>() {
        });

        NetworkService service = NetworkService.getInstance();
        service.performSubmit(new GetCategoriesList(), getCategories, true);
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        loadCategories();
    }

    /**
     * Does nothing once the fragment is detached; otherwise it hides the list and shows the empty
     * layout. A failure shows the cancel and retry buttons with the generic error text. A
     * successful but empty reply hides the buttons and shows the no-products text.
     */
    public static void showErrorState(ProductCategoryFragment fragment,
                                       boolean isFailure) {
        if (fragment.getActivity() != null) {
            fragment.elvCategoryList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);

            if (isFailure) {
                fragment.llBtnLayout.setVisibility(View.VISIBLE);
                fragment.ivErrorPic.setImageFromResource(fragment.getActivity(),
                        R.drawable.ic_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.error_text);
            } else {
                fragment.llBtnLayout.setVisibility(View.GONE);
                fragment.ivErrorPic.setImageFromResource(fragment.getActivity(),
                        R.drawable.ic_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.no_products_txt);
            }
        }
    }

    public class GetCategoriesList implements RetrofitListener {
        public final ProductCategoryFragment fragment = ProductCategoryFragment.this;

        @Override
        public void onData(Object data) {
            CommonJsonArrayModel<Group> categories =
                    (CommonJsonArrayModel<Group>) data;

            // A null model, a detached fragment or an unsuccessful flag falls to the failure
            // branch below.
            if (categories != null && getActivity() != null &&
                    categories.isSuccess()) {
                if (categories.getData() == null || categories.getData().isEmpty()) {
                    showErrorState(ProductCategoryFragment.this, false);
                    return;
                }

                // New groups are appended to the list the adapter was built with, then the adapter
                // is told to redraw.
                ProductCategoryFragment.this.categories.addAll(categories.getData());

                adapter.notifyDataSetChanged();
                elvCategoryList.setVisibility(View.VISIBLE);

                // Keeps at most one group open: expanding a group collapses the one recorded
                // before it. The first expansion passes the initial -1 to collapseGroup.
                elvCategoryList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    private int lastExpandedGroup = -1;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Collapse the previously expanded group, if any
                        if (groupPosition != lastExpandedGroup) {
                            elvCategoryList.collapseGroup(lastExpandedGroup);
                        }
                        lastExpandedGroup = groupPosition;
                    }
                });

                // Child clicks go to a CategoryChildClickHandler built from this listener,
                // attached only after data has arrived.
                adapter.listener = new CategoryChildClickHandler(this);

            } else {
                showErrorState(ProductCategoryFragment.this, true);
            }
        }

        /**
         * A reply delivered as a single JSON object rather than an array is shown as a failure,
         * the same as a network error.
         */
        @Override
        public void onResponse(CommonJsonObjModel response) {
            showErrorState(ProductCategoryFragment.this, true);
        }

        @Override
        public void onError(RetrofitException e) {
            showErrorState(ProductCategoryFragment.this, true);
        }
    }
}
