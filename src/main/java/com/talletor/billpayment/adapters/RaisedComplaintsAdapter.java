/*
 * Shows the bill-payment complaints a user has raised, one row per RaisedComplaintsDetails, with
 * biller name, status, complaint ID, description and date. onCreateViewHolder builds a row from
 * view_bill_pay_raised_complaints. The ViewHolder then checks that nine child views exist before
 * it builds the binding, and fails with the resource name of the first one missing.
 * onBindViewHolder copies five string fields straight into the bound text views, with no fallback
 * for empty values. The complaint list is kept by reference, and its size sets the row count.
 */
package com.talletor.billpayment.adapters;

import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.talletor.billpayment.models.RaisedComplaintsDetails;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.databinding.ViewBillPayRaisedComplaintsBinding;

import java.util.ArrayList;

public class RaisedComplaintsAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in, so changes made by the caller need an adapter notify call before the rows
     * reflect them.
     */
    public ArrayList<RaisedComplaintsDetails> complaints;

    public RaisedComplaintsAdapter(ArrayList<RaisedComplaintsDetails> complaints) {
        this.complaints = complaints;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // As bound here, titleText shows the biller name, actionText the status, detailsText the
        // complaint ID, statusText the description and dateText the date.
        viewHolder.binding.titleText.setText(complaints.get(position).getBillerName());
        viewHolder.binding.actionText.setText(complaints.get(position).getComplaintStatus());
        viewHolder.binding.detailsText.setText(complaints.get(position).getComplaintId());
        viewHolder.binding.statusText.setText(complaints.get(position).getComplaintDesc());
        viewHolder.binding.dateText.setText(complaints.get(position).getComplaintDate());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TextAndViewHelpers.inflate(parent,
                R.layout.view_bill_pay_raised_complaints,
                parent, false));
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewBillPayRaisedComplaintsBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each nested step stores the id it is about to look up. The check order is biller
            // name, date, description, description label, ID, ID label, status, status label, then
            // divider. A layout without text_complaint_id_label fails with that name, even if
            // later views are missing as well.
            int missingId = R.id.text_biller_name;
            CustomTextView billerNameView = ViewBindings.findChildViewById(itemView,
                    R.id.text_biller_name);
            if (billerNameView != null) {
                missingId = R.id.text_complaint_date;
                CustomTextView dateView = ViewBindings.findChildViewById(itemView,
                        R.id.text_complaint_date);
                if (dateView != null) {
                    missingId = R.id.text_complaint_description;
                    CustomTextView descriptionView = ViewBindings.findChildViewById(itemView,
                            R.id.text_complaint_description);
                    if (descriptionView != null) {
                        missingId = R.id.text_complaint_description_label;
                        // The label views are only checked for presence and are not kept; the cast
                        // does not change the null comparison.
                        if ((CustomTextView) ViewBindings.findChildViewById(itemView,
                                R.id.text_complaint_description_label) != null) {
                            missingId = R.id.text_complaint_id;
                            CustomTextView idView = ViewBindings.findChildViewById(itemView,
                                    R.id.text_complaint_id);
                            if (idView != null) {
                                missingId = R.id.text_complaint_id_label;
                                if ((CustomTextView) ViewBindings.findChildViewById(itemView,
                                        R.id.text_complaint_id_label) != null) {
                                    missingId = R.id.text_complaint_status;
                                    CustomTextView statusView = ViewBindings.findChildViewById(
                                            itemView, R.id.text_complaint_status);
                                    if (statusView != null) {
                                        missingId = R.id.text_complaint_status_label;
                                        if ((CustomTextView) ViewBindings.findChildViewById(itemView,
                                                R.id.text_complaint_status_label) != null) {
                                            missingId = R.id.view_divider;
                                            // The divider, like the labels, must exist in the
                                            // layout but is not handed to the binding.
                                            if (ViewBindings.findChildViewById(itemView, R.id.view_divider) != null) {
                                                // Only the five text views filled in
                                                // onBindViewHolder are passed, and the root must be
                                                // a ConstraintLayout or the cast throws.
                                                binding = new ViewBillPayRaisedComplaintsBinding(
                                                        (ConstraintLayout) itemView, billerNameView, dateView,
                                                        descriptionView, idView, statusView);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, with missingId naming that view, so every
            // ViewHolder either has a binding or was never built.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
