/*
 * Lists the billers of one bill-payment category and passes the chosen one on to
 * BillDetailsFragment. onCreate reads the category from the BillPayCategory argument, and
 * onCreateView builds the binding and then calls executeRequest, which shows a shimmer placeholder
 * and fetches the billers of that category. The inner BillPayBillersResponse either fills the
 * RecyclerView with a BillerAdapter and links the SearchView to the adapter's filter, or calls
 * showEmptyState with a message and an optional retry that runs executeRequest again. onResume
 * casts the host to BillPaymentActivity to set its toolbar.
 */
package com.talletor.billpayment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.billpayment.activities.BillPaymentActivity;
import com.talletor.billpayment.adapters.BillerAdapter;
import com.talletor.billpayment.models.BillerDetails;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.databinding.FragmentBillPaymentBillerBinding;
import com.talletor.databinding.LayoutEmptyViewBinding;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class BillPaymentBillerFragment extends BaseFragment implements BillerAdapter.InBillerSelectedListener {

    public static final int DEFAULT_CODE = 0;
    public FragmentBillPaymentBillerBinding binding;
    /**
     * Taken from the arguments and appended to the request path, e.g. "electricity" gives the path
     * "Billers/electricity".
     */
    public String category;

    /**
     * Holds the billers received in onData and is the same list passed to BillerAdapter.
     */
    public ArrayList<BillerDetails> billers = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.category = getArguments().getString("BillPayCategory");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_bill_payment_biller, container, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        // look up every required view; the first one missing is reported
        int missingId = R.id.empty_list_view;
        // missingId is updated before each lookup so a failure reports the view being searched
        // for; the empty view is an included layout, so it is wrapped with
        // LayoutEmptyViewBinding.bind.
        View emptyListView = ViewBindings.findChildViewById(root, R.id.empty_list_view);
        if (emptyListView != null) {
            LayoutEmptyViewBinding emptyListBinding = LayoutEmptyViewBinding.bind(emptyListView);
            missingId = R.id.recycler_biller;
            RecyclerView recyclerBiller = ViewBindings.findChildViewById(root, R.id.recycler_biller);
            if (recyclerBiller != null) {
                missingId = R.id.search_view;
                SearchView searchView = ViewBindings.findChildViewById(root, R.id.search_view);
                if (searchView != null) {
                    missingId = R.id.search_view_background;
                    // search_view_background is only checked for presence and is not passed into
                    // the binding.
                    if (ViewBindings.findChildViewById(root, R.id.search_view_background) != null) {
                        missingId = R.id.shimmer_layout;
                        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, R.id.shimmer_layout);
                        if (shimmerLayout != null) {
                            this.binding = new FragmentBillPaymentBillerBinding(rootLayout, emptyListBinding,
                                    recyclerBiller, searchView, shimmerLayout);
                            // The request starts only after binding is assigned, because
                            // executeRequest and all callbacks reach views through it.
                            executeRequest();
                            return this.binding.getRoot();
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the successful path returns from inside the
        // chain.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void executeRequest() {
        // The shimmer is shown and the empty-state buttons are hidden, so a retry started from the
        // empty state looks like a fresh load.
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.emptyListView.buttonLayout.setVisibility(View.GONE);

        Request apiRequest = new Request();
        apiRequest.setmActivityContext((AppCompatActivity) getActivity());
        apiRequest.setBaseUrl("https://api.billpay.example/V3/BillPay/");
        apiRequest.setUrl("Billers/" + category);
        apiRequest.setHeaders(ModuleHeaderGenerator.getHeaders());

        // The TypeToken subclass keeps CommonJsonArrayModel<BillerDetails> at runtime so the array
        // response can be parsed into that type, which onData casts back to.
        TypeToken<CommonJsonArrayModel<BillerDetails>> responseToken = new TypeToken<CommonJsonArrayModel<BillerDetails>>() {};
        apiRequest.setResponseType(responseToken);

        // Results are delivered to a new BillPayBillersResponse bound to this fragment.
        NetworkService.getInstance().performSubmit(new BillPayBillersResponse(), apiRequest, false);
    }

    @Override
    public final void onResume() {
        // The cast assumes a BillPaymentActivity host; the toolbar gets the fixed title "Select
        // Biller" and a visible back icon each time the fragment resumes.
        super.onResume();
        ((BillPaymentActivity) getActivity()).binding.billPayToolbar.title.setText("Select Biller");
        ((BillPaymentActivity) getActivity()).binding.billPayToolbar.backIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Every outcome except a successful non-empty list ends in showEmptyState; each callback does
     * nothing once getActivity() is null.
     */
    public class BillPayBillersResponse implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel jsonObjModel) {
            if (getActivity() == null) return;
            // A plain object response on this list request is handled like a failure: generic
            // error text with retry offered.
            showEmptyState(BillPaymentBillerFragment.this, getActivity().getResources().getString(R.string.generic_api_error), true);
        }

        @Override
        public final void onData(Object object) {
            CommonJsonArrayModel<BillerDetails> response = (CommonJsonArrayModel<BillerDetails>) object;

            if (getActivity() == null) return;

            if (response == null) {
                showEmptyState(BillPaymentBillerFragment.this, getActivity().getResources().getString(R.string.generic_api_error), true);
                return;
            }

            // Three outcomes: success with items fills the list; success with an empty list shows
            // "no data found" without retry; a failure or null data shows the server message with
            // retry.
            if (response.isSuccess() && response.getData() != null) {
                if (!response.getData().isEmpty()) {
                    billers.addAll(response.getData());

                    // The method reference hands taps from the adapter to onBillerSelected.
                    binding.recyclerBiller.setAdapter(new BillerAdapter(billers, BillPaymentBillerFragment.this::onBillerSelected));

                    // Filtering happens on every text change, so the list narrows while typing;
                    // returning false from submit leaves the default submit behaviour in place.
                    binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            ((BillerAdapter) binding.recyclerBiller.getAdapter()).getFilter().filter(newText);
                            return false;
                        }
                    });

                    // Shown only now, so the list and search field stay hidden while the shimmer
                    // runs.
                    binding.recyclerBiller.setVisibility(View.VISIBLE);
                    binding.searchView.setVisibility(View.VISIBLE);
                    binding.shimmerLayout.setVisibility(View.GONE);
                } else {
                    if (getActivity() == null) return;
                    showEmptyState(BillPaymentBillerFragment.this, getActivity().getResources().getString(R.string.no_data_found), false);
                }
            } else {
                if (getActivity() == null) return;
                showEmptyState(BillPaymentBillerFragment.this, response.getMessage(), true);
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            if (getActivity() == null) return;
            showEmptyState(BillPaymentBillerFragment.this, getActivity().getResources().getString(R.string.generic_api_error), true);
        }
    }

    /**
     * Static and given the fragment explicitly so the inner listener can call it. It hides the
     * shimmer, list and search field and shows the empty layout. A null or empty message keeps
     * whatever error text the layout already had, and the cancel and retry listeners are set again
     * on each call.
     */
    public static void showEmptyState(BillPaymentBillerFragment fragment, String message, boolean isShowRetry) {
        fragment.binding.emptyListView.buttonLayout.setVisibility(View.VISIBLE);
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.recyclerBiller.setVisibility(View.GONE);
        fragment.binding.searchView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(message)) {
            fragment.binding.emptyListView.errorMessageText.setText(message);
        }

        // isShowRetry false is used for the "no data found" case, where repeating the same request
        // is not offered.
        if (!isShowRetry) {
            fragment.binding.emptyListView.retryButton.setVisibility(View.GONE);
        } else {
            fragment.binding.emptyListView.retryButton.setVisibility(View.VISIBLE);
        }

        fragment.binding.emptyListView.cancelButton.setOnClickListener(v -> fragment.getActivity().onBackPressed());
        fragment.binding.emptyListView.retryButton.setOnClickListener(v -> fragment.executeRequest());
    }

    @Override
    public final void onBillerSelected(BillerDetails details) {
        // The keyboard may still be open from the search field, so it is hidden before the details
        // screen is added to fragmentContainer with the biller passed as the BILLER_DETAILS
        // parcelable.
        Utils.hideKeyboard(getActivity());
        BaseActivity activity = (BillPaymentActivity) getActivity();
        Fragment billDetailsFragment = new BillDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("BILLER_DETAILS", details);
        billDetailsFragment.setArguments(args);
        activity.addFragment(billDetailsFragment, R.id.fragmentContainer, Boolean.TRUE);
    }
}
