/*
 * Fills one row per purchased offer. Each bind reads one PurchasedOfferDetailsModel, sets the
 * name, brand and end-date texts, and loads a brand image. The list is held as the caller passed
 * it, so changes the caller makes show once the adapter is notified.
 */
package com.talletor.eliteoffers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.eliteoffers.models.PurchasedOfferDetailsModel;

import java.util.ArrayList;

/**
 * Rows of the member's collected (purchased) offers (item_collected_offer): brand image, offer
 * name, brand and end date.
 */
public class EliteCollectedOfferAdapter extends RecyclerView.Adapter<EliteCollectedOfferAdapter.ViewHolder> {

    public FragmentActivity context;
    public ArrayList<PurchasedOfferDetailsModel> offers;

    public EliteCollectedOfferAdapter(FragmentActivity context, ArrayList<PurchasedOfferDetailsModel> offers) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 and no row is ever
        // bound.
        this.offers = offers != null ? offers : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collected_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PurchasedOfferDetailsModel offer = offers.get(position);
        holder.tvOfferName.setText(offer.getOfferName());
        holder.tvBrandName.setText(offer.getBrandName());
        holder.tvEndDate.setText(offer.getOfferEndDate());
        // Only the first brand image is used. With no images the loader still runs, with a null
        // path and the placeholder drawable as fallback, so every bind sets the image view.
        if (offer.getBrandImages() != null && !offer.getBrandImages().isEmpty())
            holder.ivBrand.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, offer.getBrandImages().get(0).getPath());
        else
            holder.ivBrand.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, null);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Finds the four row views once per inflated row, so later binds reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CustomImageView ivBrand;
        public TextView tvOfferName;
        public TextView tvBrandName;
        public TextView tvEndDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBrand = itemView.findViewById(R.id.ivBrand);
            tvOfferName = itemView.findViewById(R.id.tvOfferName);
            tvBrandName = itemView.findViewById(R.id.tvBrandName);
            tvEndDate = itemView.findViewById(R.id.tvEndDate);
        }
    }
}
