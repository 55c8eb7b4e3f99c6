/*
 * Shows a paged list of bill-payment complaints filed from the session's mobile number, optionally
 * narrowed to a date range. onResume starts the first fetch through loadComplaints when the list
 * is empty, and onData appends each page to the shared complaints list that the adapter displays,
 * setting hasMore from the total record count. The scroll listener then asks for the next page
 * when the list bottom is reached. Picking a range stores startDate and endDate, and the go button
 * clears the list and restarts from page one, while failures and empty results go through
 * showMessage.
 */
package com.talletor.billpayment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.billpayment.adapters.RaisedComplaintsAdapter;
import com.talletor.billpayment.models.RaisedComplaintsDetails;
import com.talletor.billpayment.models.RaisedComplaintsRequest;
import com.talletor.billpayment.models.RaisedComplaintsResponse;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.databinding.FragmentBillPayRaisedComplaintsBinding;
import com.talletor.databinding.LayoutEmptyViewBinding;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BillPayRaisedComplaintsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Compared with startDate and endDate to tell whether a range has been picked yet.
     */
    public static final int ZERO = 0;
    public FragmentBillPayRaisedComplaintsBinding binding;

    /**
     * The same list object is handed to the adapter in onCreateView, so appending here and calling
     * notifyDataSetChanged is what updates the screen.
     */
    public ArrayList<RaisedComplaintsDetails> complaints = new ArrayList<>();
    public int pageSize = 20;
    /**
     * One-based page number sent with each request, advanced by the scroll listener and reset to 1
     * by the go button.
     */
    public int page = 1;
    /**
     * True only after a page arrives while fewer records are held than the server's total; the
     * scroll listener clears it before fetching so one request runs at a time.
     */
    public boolean hasMore;
    /**
     * Epoch millis from the date picker; zero means no range chosen, and both are sent as they
     * stand in every request.
     */
    public long startDate = 0, endDate = 0;

    /**
     * Builds a request from the current page, pageSize and date range and hands it to
     * NetworkService, with results coming back to RaisedComplaintsApiResponse; callers set page
     * and clear the list before calling when a fresh search is wanted.
     */
    public final void loadComplaints(boolean shouldShowShimmer) {
        // Full loads show the shimmer and hide the error view's buttons, while paging passes false
        // and relies on the progress bar the scroll listener already showed.
        if (shouldShowShimmer) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.emptyView.buttonLayout.setVisibility(View.GONE);
        }
        RaisedComplaintsRequest complaintsRequest = new RaisedComplaintsRequest();
        complaintsRequest.setmActivityContext((AppCompatActivity) getActivity());
        complaintsRequest.setBaseUrl("https://api.example/V3/BillPay/");
        complaintsRequest.setUrl("Complaints");
        complaintsRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        complaintsRequest.setMobile(SessionManager.getInstance().getApplicationData().getMobileNumber());
        complaintsRequest.setPage(page);
        complaintsRequest.setSize(pageSize);
        complaintsRequest.setStartDate(startDate);
        complaintsRequest.setEndDate(endDate);
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which lets the
        // response be parsed into the shape that onData later casts to.
        complaintsRequest.setResponseType(new TypeToken<CommonJsonObjModel<RaisedComplaintsResponse>>() {
        });

        NetworkService.getInstance().performFetch(new RaisedComplaintsApiResponse(), complaintsRequest, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned root view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_bill_pay_raised_complaints, container, false);

        // Bind the views by hand; the id of the first missing required view is reported
        int missingId = R.id.button_go;
        CustomButton goButton = ViewBindings.findChildViewById(rootView, R.id.button_go);
        if (goButton != null) {
            // The layout's root must be a ConstraintLayout, otherwise this cast throws.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            missingId = R.id.constraint_filter;
            // This view and the two TextInputLayouts further down are only checked for presence;
            // they are not passed into the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_filter) != null) {
                missingId = R.id.empty_list_view;
                View emptyListView = ViewBindings.findChildViewById(rootView, R.id.empty_list_view);
                if (emptyListView != null) {
                    LayoutEmptyViewBinding emptyViewBinding = LayoutEmptyViewBinding.bind(emptyListView);
                    missingId = R.id.et_end_date;
                    CustomEditText endDateInput = ViewBindings.findChildViewById(rootView, R.id.et_end_date);
                    if (endDateInput != null) {
                        missingId = R.id.et_start_date;
                        CustomEditText startDateInput = ViewBindings.findChildViewById(rootView, R.id.et_start_date);
                        if (startDateInput != null) {
                            missingId = R.id.progress_bar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                            if (progressBar != null) {
                                missingId = R.id.recycler_complaints;
                                RecyclerView complaintsList = ViewBindings.findChildViewById(rootView, R.id.recycler_complaints);
                                if (complaintsList != null) {
                                    missingId = R.id.shimmer_layout;
                                    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
                                    if (shimmerLayout != null) {
                                        missingId = R.id.til_end_date;
                                        if ((TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_end_date) != null) {
                                            missingId = R.id.til_start_date;
                                            if ((TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_start_date) != null) {
                                                binding = new FragmentBillPayRaisedComplaintsBinding(rootLayout, goButton, emptyViewBinding,
                                                        endDateInput, startDateInput, progressBar, complaintsList, shimmerLayout);
                                                // Adapter and scroll listener are attached only when
                                                // the fragment has an activity; without them no rows
                                                // show and no further pages load.
                                                if (getActivity() != null) {
                                                    binding.complaintsList.setAdapter(new RaisedComplaintsAdapter(complaints));
                                                    binding.complaintsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                        @Override
                                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                            super.onScrolled(recyclerView, dx, dy);
                                                            // canScrollVertically(1) is false once the list
                                                            // cannot move further down, so the next page is
                                                            // requested at the bottom. Clearing hasMore first
                                                            // stops repeated scroll events from sending
                                                            // duplicate requests until onData sets it again.
                                                            if (!binding.complaintsList.canScrollVertically(1) && hasMore) {
                                                                hasMore = false;
                                                                page++;
                                                                binding.progressBar.setVisibility(View.VISIBLE);
                                                                loadComplaints(false);
                                                            }
                                                        }
                                                    });
                                                }

                                                // Clicks on these views go to onClick, which tells
                                                // them apart by the ids et_start_date, et_end_date
                                                // and button_go.
                                                binding.descriptionInput.setOnClickListener(this);
                                                binding.subjectInput.setOnClickListener(this);
                                                binding.submitButton.setOnClickListener(this);

                                                return binding.rootView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; missingId holds the id of the view that
        // failed, turned into its full resource name for the exception text.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Sets the host toolbar title and shows its back and logo views, which requires the host
     * activity to be a HomeActivity or the cast throws.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getActivity().getResources().getString(R.string.text_complaints_status));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).imgBillPayLogo.setVisibility(View.VISIBLE);
        }

        // Fetching only when the list is empty keeps the loaded pages when the fragment resumes
        // again, for example when coming back from another screen.
        if (complaints.isEmpty()) {
            loadComplaints(true);
        }
    }

    /**
     * Replaces the list, shimmer and progress bar with the error view; an empty or null message
     * leaves the view's current text in place, and hasRetry decides whether the retry button
     * shows.
     */
    public static void showMessage(BillPayRaisedComplaintsFragment fragment, String message, boolean hasRetry) {

        fragment.binding.emptyView.buttonLayout.setVisibility(View.VISIBLE);
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.complaintsList.setVisibility(View.GONE);
        fragment.binding.progressBar.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(message)) {
            fragment.binding.emptyView.errorMessageText.setText(message);
        }
        if (!hasRetry) {
            fragment.binding.emptyView.retryButton.setVisibility(View.GONE);
        } else {
            fragment.binding.emptyView.retryButton.setVisibility(View.VISIBLE);
        }

        // Listeners are set on every call; cancel leaves the screen through the activity's back
        // handling, and retry reloads with the shimmer using the current page and date range.
        fragment.binding.emptyView.cancelButton.setOnClickListener(v -> fragment.getActivity().onBackPressed());
        fragment.binding.emptyView.retryButton.setOnClickListener(v -> fragment.loadComplaints(true));
    }

    /**
     * Date fields open a range picker, and the go button starts a new search.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.et_start_date || v.getId() == R.id.et_end_date) {

            // Create a MaterialDatePicker for date range selection
            MaterialDatePicker.Builder<Pair<Long, Long>> dateRangePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
            dateRangePickerBuilder.setTitleText("Select a date range");


            // A previous range is preselected only when both ends are set; with either still zero
            // the picker opens empty.
            if (startDate > ZERO && endDate > ZERO) {
                dateRangePickerBuilder.setSelection(new Pair<>(startDate, endDate));
            }

            // Build the date range picker
            MaterialDatePicker<Pair<Long, Long>> dateRangePicker = dateRangePickerBuilder.build();

            // Set a listener to handle the selected date range
            dateRangePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
                // Stores the chosen range on the fragment and shows both ends in the fields as
                // dd-MM-yyyy; it does not fetch, which waits for the go button.
                @Override
                public void onPositiveButtonClick(Pair<Long, Long> selection) {
                    // Get the selected start and end dates
                    Long startDate = selection.first;
                    Long endDate = selection.second;

                    // Store the selected range and show it in the date fields
                    BillPayRaisedComplaintsFragment.this.startDate = startDate;
                    BillPayRaisedComplaintsFragment.this.endDate = endDate;
                    binding.descriptionInput.setText(formatDate(BillPayRaisedComplaintsFragment.this, startDate));
                    binding.subjectInput.setText(formatDate(BillPayRaisedComplaintsFragment.this, endDate));
                }
            });

            // Show the date range picker dialog
            dateRangePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");

        } else if (v.getId() == R.id.button_go) {
            // When the field checked here is empty, a toast asks for a range and nothing is
            // fetched.
            if (binding.descriptionInput.getText().toString().isEmpty() && binding.descriptionInput.getText().toString().isEmpty()) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.select_start_end_date));
                return;
            }
            // Clears the shared list and refreshes the adapter before resetting paging, so the new
            // search starts from page 1 on an empty screen.
            complaints.clear();
            binding.complaintsList.getAdapter().notifyDataSetChanged();
            page = 1;
            hasMore = false;
            loadComplaints(true);
        }
    }

    public interface OnDateSelected {
    }

    // API response listener
    public class RaisedComplaintsApiResponse implements RetrofitListener {
        /**
         * Every callback checks for an activity first, so views and resources are not used after
         * the fragment has left it. Network errors show the generic message with retry.
         */
        @Override
        public final void onError(RetrofitException re) {
            if (getActivity() != null) {
                showMessage(BillPayRaisedComplaintsFragment.this, getActivity().getResources().getString(R.string.generic_api_error), true);
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            if (getActivity() != null) {
                showMessage(BillPayRaisedComplaintsFragment.this, getActivity().getResources().getString(R.string.generic_api_error), true);
            }
        }

        @Override
        public final void onData(Object data) {
            // The cast relies on the TypeToken set in loadComplaints.
            CommonJsonObjModel<RaisedComplaintsResponse> response = (CommonJsonObjModel<RaisedComplaintsResponse>) data;
            if (getActivity() != null) {
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        if (response.getData().getComplaints() != null && !response.getData().getComplaints().isEmpty()) {
                            complaints.addAll(response.getData().getComplaints());
                            binding.complaintsList.getAdapter().notifyDataSetChanged();
                            // For example, with 45 total records and pages of 20, the list holds
                            // 20 and then 40 (both below 45, so more remain), and after the third
                            // page it holds 45 and paging stops.
                            if (response.getData().getTotalRecords() <= complaints.size()) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            binding.complaintsList.setVisibility(View.VISIBLE);
                            binding.shimmerLayout.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // A null or empty complaint list on any page shows the no-data message
                            // without retry.
                            if (getActivity() != null) {
                                showMessage(BillPayRaisedComplaintsFragment.this, getActivity().getResources().getString(R.string.no_data_found), false);
                            }
                            return;
                        }
                    } else {
                        if (getActivity() != null) {
                            // An unsuccessful response shows the server's message with retry; if
                            // that message is empty, the error view keeps its earlier text.
                            showMessage(BillPayRaisedComplaintsFragment.this, response.getMessage(), true);
                        }
                    }
                } else {
                    showMessage(BillPayRaisedComplaintsFragment.this, getActivity().getResources().getString(R.string.generic_api_error), true);
                }
            }
        }
    }

    public static String formatDate(BillPayRaisedComplaintsFragment fragment, Long longDate) {
        // The picker reports each chosen day as UTC midnight in epoch millis. Subtracting the
        // device zone's offset makes the local-zone format show that same calendar day. For
        // example, at +05:30 the offset is 19,800,000 ms, so UTC midnight of 1 Jan would print as
        // 05:30 on 1 Jan; shifted, it is 00:00 on 1 Jan. At -05:00 it would otherwise print as the
        // previous day. The offset is taken for the date being formatted, not for the present
        // moment.
        int gmtOffset = TimeZone.getDefault().getOffset(longDate);
        gmtOffset = gmtOffset * -1;
        // Locale.US fixes the digits and formatting, whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return sdf.format(new Date(longDate + gmtOffset));
    }
}
