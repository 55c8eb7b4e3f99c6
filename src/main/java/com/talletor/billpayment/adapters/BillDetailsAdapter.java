/*
 * Shows a bill's extra details as a list of label and value rows in a RecyclerView, one row per
 * AdditionalBillDetails entry. onCreateViewHolder builds each row from the view_bill_details_list
 * layout, and the ViewHolder looks up and binds its two text views once. onBindViewHolder then
 * fills them from the entry at the row's position. The list given to the constructor is kept by
 * reference, so the row count follows its current size.
 */
package com.talletor.billpayment.adapters;

import android.support.v4.media.TextAndViewHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.talletor.billpayment.models.AdditionalBillDetails;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.databinding.ViewBillDetailsListBinding;

import java.util.ArrayList;

public class BillDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in, not copied, so a caller that changes this list must notify the adapter
     * before the rows match it again.
     */
    public ArrayList<AdditionalBillDetails> billDetails;

    public BillDetailsAdapter(ArrayList<AdditionalBillDetails> billDetails) {
        this.billDetails = billDetails;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.binding.labelText.setText(billDetails.get(position).getLabel());
        // TextUtils.isEmpty is true for both null and a zero-length value, so either shows NA; a
        // value of a single space is not empty and is shown as it is.
        viewHolder.binding.valueText.setText(TextUtils.isEmpty(billDetails.get(position)
                .getValue()) ? "NA" : billDetails.get(position).getValue());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TextAndViewHelpers.inflate(parent,
                R.layout.view_bill_details_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return billDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewBillDetailsListBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // missingId is set to each id just before it is looked up, so a null result still
            // names that view; a row with the label but no value reports bill_details_value.
            int missingId = R.id.bill_details_name;
            CustomTextView labelView = ViewBindings.findChildViewById(itemView,
                    R.id.bill_details_name);
            if (labelView != null) {
                missingId = R.id.bill_details_value;
                CustomTextView valueView = ViewBindings.findChildViewById(itemView,
                        R.id.bill_details_value);
                if (valueView != null) {
                    // The row's root view must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    binding = new ViewBillDetailsListBinding((ConstraintLayout) itemView, labelView, valueView);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
