/*
 * Shows merchandise categories in an expandable list and fetches them over the network whenever
 * the fragment resumes with no categories loaded. onCreateView binds the views and builds an
 * adapter over the categories list. loadCategories sends a request whose result reaches
 * GetCategoriesList, which either refills that list and refreshes the adapter or calls
 * showEmptyState. The empty layout offers retry, which reloads, and cancel, which navigates back.
 * Bound views must exist before loadCategories or showEmptyState run, because both write to them.
 */
package com.talletor.merchandise.fragments;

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
import com.talletor.merchandise.adapters.CategoryListAdapter;
import com.talletor.merchandise.models.Group;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class ProductCategoryFragment extends BaseFragment {

    @BindView(R.id.categoryList)
    public ExpandableListView elvCategoryList;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    /**
     * The adapter is built around this instance, so new data is written into it with clear and
     * addAll rather than by assigning a new list.
     */
    public ArrayList<Group> categories = new ArrayList<>();
    public CategoryListAdapter adapter;

    public static final int DEFAULT_INDEX = 0;

    public ProductCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_category, container, false);
        ButterKnife.bind(this, view);

        // The adapter needs the activity as its context, so it is only created when the fragment
        // is attached.
        if (getActivity() != null) {
            adapter = new CategoryListAdapter(getActivity(), categories);
            elvCategoryList.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once a load has succeeded the list is non-empty and later resumes make no request. After
        // an empty or failed response the list stays empty, so every resume tries again.
        if (categories.isEmpty())
            loadCategories();
    }

    public final void loadCategories() {

        // Hides any earlier empty or error state while the new request runs.
        llEmptyLayout.setVisibility(View.GONE);

        Request<CommonJsonArrayModel<Group>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.shop.example/V2/merchandise/");
        request.setUrl("Categories?categoryId= ");
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseCategoryHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<Group>>() {
        });
        NetworkService.getInstance().performSubmit(new GetCategoriesList(), request, true);

    }

    /**
     * onResponse and onError both lead to the error state with retry and cancel buttons; only
     * onData can fill the list.
     */
    public class GetCategoriesList implements RetrofitListener {
        public final ProductCategoryFragment fragment = ProductCategoryFragment.this;

        @Override
        public final void onData(Object data) {

            CommonJsonArrayModel<Group> model = (CommonJsonArrayModel<Group>) data;

            // A null model or a detached activity shows the error state. A successful response
            // with no items shows the no-products text without buttons, and an unsuccessful one
            // shows the error text with buttons.
            if (model != null && getActivity() != null) {
                if (model.isSuccess()) {
                    if (model.getData() != null && !model.getData().isEmpty()) {
                        categories.clear();
                        categories.addAll(model.getData());
                        adapter.notifyDataSetChanged();

                        elvCategoryList.setVisibility(View.VISIBLE);

                        // Keep only one group expanded at a time
                        elvCategoryList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                            // A value of -1 means no group has been expanded yet. Each successful
                            // load installs a new listener, so this tracking starts over.
                            private int lastExpandedGroup = -1;

                            @Override
                            public void onGroupExpand(int groupPosition) {
                                // Example: with group 0 open, expanding group 2 collapses 0 and
                                // records 2. Expanding the recorded group again skips the
                                // collapse.
                                if (groupPosition != lastExpandedGroup) {
                                    elvCategoryList.collapseGroup(lastExpandedGroup);
                                }
                                lastExpandedGroup = groupPosition;
                            }
                        });

                        // Child clicks are handled by an object built from this callback.
                        adapter.childClickListener = new SubCategoryClickListener(this);
                    } else {
                        showEmptyState(ProductCategoryFragment.this, false);
                    }
                } else {
                    showEmptyState(ProductCategoryFragment.this, true);
                }
            } else {
                showEmptyState(ProductCategoryFragment.this, true);
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel response) {

            showEmptyState(ProductCategoryFragment.this, true);
        }

        @Override
        public final void onError(RetrofitException error) {

            showEmptyState(ProductCategoryFragment.this, true);
        }
    }

    /**
     * Static, so it takes the fragment as an argument. It does nothing when no activity is
     * attached. Both branches show the same placeholder image; only the text and the visibility of
     * the buttons differ.
     */
    public static void showEmptyState(ProductCategoryFragment fragment, boolean isErrorMsg) {
        if (fragment.getActivity() != null) {
            fragment.elvCategoryList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);

            if (isErrorMsg) {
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

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null) {
            // Cancel leaves this screen through the activity's normal back navigation.
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        loadCategories();
    }
}
