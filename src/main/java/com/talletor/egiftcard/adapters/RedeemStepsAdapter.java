/*
 * Lists how-to-redeem steps, each row showing an image, a numbered step title and HTML-formatted
 * text. The holder builds its view binding by hand from the inflated egv_redeem_steps_item row.
 * onBindViewHolder then fills that binding from the step at the row's position.
 */
package com.talletor.egiftcard.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.databinding.EgvRedeemStepsItemBinding;
import com.talletor.egiftcard.models.RedeemStepsModel;

import java.util.ArrayList;

public class RedeemStepsAdapter extends RecyclerView.Adapter<RedeemStepsAdapter.ViewHolder> {

    public ArrayList<RedeemStepsModel> steps;
    public Context context;

    public RedeemStepsAdapter(FragmentActivity context, ArrayList<RedeemStepsModel> steps) {
        this.context = context;
        // The list is kept by reference and must not be null, since getItemCount reads its size
        // directly.
        this.steps = steps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.egv_redeem_steps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The step's image address goes to the icon view along with the placeholder drawable as
        // fallback.
        holder.binding.icon.loadImageWithFallback(context
                , R.drawable.ic_egv_placeholder
                , steps.get(position).getImage());

        // Html.fromHtml turns markup in the step text into styled text, so tags show as formatting
        // rather than raw characters.
        holder.binding.subtitleText.setText(Html.fromHtml(steps.get(position).getText()));
        // Titles count from one: position 0 shows "Step 1" and position 2 shows "Step 3".
        holder.binding.titleText.setText(new StringBuilder("Step ").append(position + 1).toString());
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public EgvRedeemStepsItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each required child is looked up in turn; the first missing one is reported.
            int missingId = R.id.cardView;
            // The card view is only checked for presence and is not kept in the binding.
            if ((CardView) ViewBindings.findChildViewById(itemView, R.id.cardView) != null) {
                missingId = R.id.iv_redeem_steps;
                CustomImageView icon = (CustomImageView) ViewBindings.findChildViewById(itemView, R.id.iv_redeem_steps);
                if (icon != null) {
                    missingId = R.id.tv_redeem_steps_count;
                    CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(itemView,
                            R.id.tv_redeem_steps_count);
                    if (titleText != null) {
                        missingId = R.id.tv_redeem_steps_details;
                        CustomTextView subtitleText = (CustomTextView) ViewBindings.findChildViewById(itemView,
                                R.id.tv_redeem_steps_details);
                        if (subtitleText != null) {
                            // The root is cast to ConstraintLayout, so the row layout's root must
                            // be one.
                            binding = new EgvRedeemStepsItemBinding((ConstraintLayout) itemView, icon, titleText, subtitleText);
                            return;
                        }
                    }
                }
            }
            // Example: if the card and icon are found but the title is missing, missingId holds
            // tv_redeem_steps_count, and getResourceName turns it into the full package:type/name
            // form for the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
