/*
 * Shows the bill-payment categories in a list, taking them from the fragment arguments if present
 * and otherwise fetching them through BillPayApiManager. onCreate fills the shared categories
 * list. onCreateView then binds the views and attaches an adapter backed by that same list, so a
 * fetch only needs to append and notify. While fetching, a shimmer placeholder is shown; an empty
 * result or an error swaps in the empty view, whose retry button calls loadCategories again.
 * Tapping a category sends logged-in users to mobile or DTH recharge or to a biller screen, and
 * sends everyone else to the member screen.
 */
package com.talletor.billpayment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.billpayment.BillPayApiManager;
import com.talletor.billpayment.activities.BillPaymentActivity;
import com.talletor.billpayment.adapters.BillPaymentCategoriesAdapter;
import com.talletor.billpayment.interfaces.OnBillPayCategorySelectedListener;
import com.talletor.billpayment.models.BillPaymentCategories;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.databinding.FragmentBillPaymentHomeBinding;
import com.talletor.databinding.LayoutEmptyViewBinding;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class BillPaymentHomeFragment extends BaseFragment implements
        OnBillPayCategorySelectedListener {
    public static final int INITIAL_POSITION = 0;
    /**
     * Assigned only in onCreateView, so showEmptyState and loadCategories must not run before the
     * view exists.
     */
    public FragmentBillPaymentHomeBinding binding;

    public BillPaymentHomeFragment() {
        // Required empty public constructor
    }

    /**
     * The adapter holds this same instance, so changes made here in place show up after a notify.
     * Nothing shown clears it, so once it has items loadCategories never fetches again.
     */
    public ArrayList<BillPaymentCategories> categories = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Arguments are copied before super.onCreate. If the list is absent, categories stays
        // empty and loadCategories will fetch it.
        if (getArguments() != null && getArguments()
                .getParcelableArrayList("BILL_PAY_CATEGORY_LIST") != null) {
            categories.addAll(getArguments()
                    .getParcelableArrayList("BILL_PAY_CATEGORY_LIST"));
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_payment_home, container, false);

        // Bind the required child views; the id of the first missing one is reported
        int missingId = R.id.empty_list_view;
        // The required views are checked in layout order, and each failure records its id. For
        // example, a null recycler_categories sets missingId to that id, and the exception names
        // its resource. The two label views are only checked for presence and are not kept in the
        // binding.
        View emptyListView = ViewBindings.findChildViewById(view, R.id.empty_list_view);
        if (emptyListView != null) {
            LayoutEmptyViewBinding emptyViewBinding = LayoutEmptyViewBinding.bind(emptyListView);
            if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.label_recharge_and_bills) != null) {
                RecyclerView recyclerView = ViewBindings.findChildViewById(view,
                        R.id.recycler_categories);
                if (recyclerView != null) {
                    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view,
                            R.id.shimmer_layout);
                    if (shimmerLayout != null) {
                        if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.sublabel_recharge_and_bills)
                                != null) {
                            binding = new FragmentBillPaymentHomeBinding((ConstraintLayout) view,
                                    emptyViewBinding, recyclerView, shimmerLayout);

                            // The adapter receives the shared categories list and routes taps back
                            // to onCategorySelected.
                            binding.recyclerView.setAdapter(new BillPaymentCategoriesAdapter(getActivity(), categories,
                                    this::onCategorySelected));
                            // Called only after binding is assigned, since loadCategories reads
                            // binding.
                            loadCategories();

                            return binding.getRoot();
                        }
                        missingId = R.id.sublabel_recharge_and_bills;
                    } else {
                        missingId = R.id.shimmer_layout;
                    }
                } else {
                    missingId = R.id.recycler_categories;
                }
            } else {
                missingId = R.id.label_recharge_and_bills;
            }
        }
        // Reached only when a check failed; a missing empty_list_view keeps the initial value of
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCategorySelected(String categoryCode) {
        if (Utils.isLoggedIn()) {
            // Matching ignores case, so "mobile prepaid" also opens mobile recharge; any code
            // other than the two recharge labels falls through to the biller screen.
            if (categoryCode.equalsIgnoreCase("Mobile Prepaid")) {
                RedemptionOptionsList.launchMobileRecharge(getActivity());
            } else if (categoryCode.equalsIgnoreCase("DTH")) {
                RedemptionOptionsList.launchDthRecharge(getActivity());
            } else {
                // The category code reaches the biller fragment under the key "BillPayCategory";
                // the host is cast to BillPaymentActivity to push it onto fragmentContainer.
                Fragment fragment = new BillPaymentBillerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("BillPayCategory", categoryCode);
                fragment.setArguments(bundle);
                ((BillPaymentActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, Boolean.TRUE);
            }
        } else {
            Utils.openMemberActivity(getActivity());
        }
    }

    /**
     * Hides the shimmer and the list. An empty or null message keeps the text already in the view,
     * and retry is visible only when isError is true. The click listeners are set again on every
     * call.
     */
    public void showEmptyState(String message, boolean isError) {
        binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);

        binding.shimmerLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(message)) {
            binding.emptyView.errorMessageText.setText(message);
        }

        if (!isError) {
            binding.emptyView.retryButton.setVisibility(View.GONE);
        } else {
            binding.emptyView.retryButton.setVisibility(View.VISIBLE);
        }

        binding.emptyView.cancelButton.setOnClickListener(view -> getActivity().onBackPressed());

        binding.emptyView.retryButton.setOnClickListener(view -> loadCategories());
    }

    public void loadCategories() {
        // Fetches only while the list is empty; otherwise the items from the arguments or an
        // earlier fetch are shown straight away.
        if (categories.isEmpty()) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.emptyView.emptyLayout.setVisibility(View.GONE);

            BillPayApiManager manager = new BillPayApiManager();
            manager.fetchCategories(getActivity(),
                    new BillPayApiManager.OnBillPayCategoryResponse() {
                        @Override
                        public void onCategoriesLoaded(ArrayList<BillPaymentCategories> cats) {
                            // An empty result shows no_data_found with retry hidden; this is
                            // skipped if the fragment is no longer attached to an activity.
                            if (cats.isEmpty()) {
                                if (getActivity() != null)
                                    showEmptyState(getActivity().getResources()
                                            .getString(R.string.no_data_found), false);
                            } else {
                                // Appends to the list the adapter already holds, then notifies it
                                // so the rows redraw before the list replaces the shimmer.
                                categories.addAll(cats);
                                binding.recyclerView.getAdapter().notifyDataSetChanged();

                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.shimmerLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCategoriesError() {
                            // A failed fetch shows generic_api_error with retry visible, so the
                            // user can call loadCategories again.
                            if (getActivity() != null)
                                showEmptyState(getActivity().getResources()
                                        .getString(R.string.generic_api_error), true);

                        }
                    });

        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Resets the host toolbar on every resume, setting the title to "Bill Pay" and hiding the
        // back icon; this assumes the host is BillPaymentActivity.
        super.onResume();
        ((BillPaymentActivity) getActivity()).binding.billPayToolbar.title.setText("Bill Pay");
        ((BillPaymentActivity) getActivity()).binding.billPayToolbar.backIcon.setVisibility(View.GONE);
    }
}
