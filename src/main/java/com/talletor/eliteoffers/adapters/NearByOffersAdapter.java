/*
 * Shows nearby offers in a RecyclerView, either as a full grid or as a linear strip capped at five
 * rows. onCreateViewHolder picks the grid or linear row layout from isGrid, and the holder binds
 * its views by id. onBindViewHolder fills the brand, address, logo, title, action buttons, one
 * status tag and the distance from the offer at that position. Tapping a row opens the offer
 * details for a logged-in user, passing the screen source and the 1-based position; a logged-out
 * user is sent to the member screen instead.
 */
package com.talletor.eliteoffers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeImages;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.offers.OfferUtils;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class NearByOffersAdapter extends RecyclerView.Adapter {

    /**
     * Used for string and drawable lookups while binding, and as the context for the click
     * handlers.
     */
    public Context context;
    /**
     * Both binding and click handling read this list directly. The constructor accepts a raw
     * ArrayList without checking, so any element that is not a HomeOffersModel fails with a
     * ClassCastException when it is read.
     */
    public ArrayList<HomeOffersModel> offers;
    /**
     * Fixed for the adapter's lifetime; it chooses the row layout and also whether the item count
     * is capped.
     */
    public boolean isGrid;
    /**
     * Passed unchanged to the offer-details screen when a row is tapped.
     */
    public String source;

    public NearByOffersAdapter(FragmentActivity offerActivity, ArrayList offers, boolean isGrid, String source) {
        this.context = offerActivity;
        this.offers = offers;
        this.isGrid = isGrid;
        this.source = source;
    }

    /**
     * With eight offers, a grid shows all eight while the linear list shows min(8, 5) = 5. A null
     * list shows nothing.
     */
    @Override
    public int getItemCount() {
        if (offers != null) {
            if (isGrid) {
                return offers.size();
            } else {
                return Math.min(offers.size(), 5);
            }
        }
        return 0;
    }

    /**
     * Every branch sets both states of each view, because holders are recycled and would otherwise
     * keep values from an earlier row. getLstBrandDetails() is dereferenced without a check, so it
     * must be non-null for every offer.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NearByViewHolder viewHolder = (NearByViewHolder) holder;

        if (!TextUtils.isEmpty(offers.get(position).getLstBrandDetails().getName())) {
            viewHolder.tvBrandName.setText(offers.get(position).getLstBrandDetails().getName());
        } else {
            viewHolder.tvBrandName.setText("");
        }

        // When no address is present, the address view is hidden completely rather than shown as
        // an empty line.
        if (!TextUtils.isEmpty(offers.get(position).getStoreAddress())) {
            viewHolder.tvStoreAddress.setVisibility(View.VISIBLE);
            viewHolder.tvStoreAddress.setText(offers.get(position).getStoreAddress());
        } else {
            viewHolder.tvStoreAddress.setVisibility(View.GONE);
        }

        // Only the first image with type "ICON" (any case) and width 225 is used. The placeholder
        // is shown whenever no such image is found.
        if (offers.get(position).getImages() != null && offers.get(position).getImages().size() > 0) {
            ArrayList<HomeImages> images = offers.get(position).getImages();
            // The placeholder is set before the search so that a recycled holder never keeps a
            // previous offer's logo when no image matches.
            viewHolder.ivBrandLogo.setImageFromResource(context, R.drawable.ic_egv_placeholder);
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).getImageType().isEmpty() && images.get(i).getImageType().equalsIgnoreCase("ICON") && images.get(i).getWidth() == 225) {
                    String imageUrl = images.get(i).getPath();
                    viewHolder.ivBrandLogo.loadImageWithFallback(context, R.drawable.ic_egv_placeholder, imageUrl);
                    break;
                }
            }
        } else {
            viewHolder.ivBrandLogo.setImageFromResource(context, R.drawable.ic_egv_placeholder);
        }

        if (!TextUtils.isEmpty(offers.get(position).getName())) {
            viewHolder.tvOfferTitle.setText(offers.get(position).getName());
        } else {
            viewHolder.tvOfferTitle.setText("");
        }

        if (offers.get(position).isSellable()) {
            viewHolder.tvKnowMore.setVisibility(View.GONE);
            viewHolder.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvKnowMore.setVisibility(View.VISIBLE);
            viewHolder.tvBuyNow.setVisibility(View.GONE);
        }

        // Only one tag is shown, checked in this order: expiring soon, then trending, then new,
        // each with its own text and background colour. An offer that is both trending and new
        // shows the trending tag.
        if (OfferUtils.isExpiringSoon(offers.get(position).getEndDate())) {
            viewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.tvOfferTag.setText(context.getString(R.string.txt_expiring_soon));
            viewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_red_background));
        } else if (offers.get(position).isTrending()) {
            viewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.tvOfferTag.setText(context.getString(R.string.txt_trending));
            viewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_yellow_background));
        } else if (OfferUtils.isNewOffer(offers.get(position).getStartDate())) {
            viewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.tvOfferTag.setText(context.getString(R.string.txt_new_offer));
            viewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
        } else {
            viewHolder.tvOfferTag.setVisibility(View.GONE);
        }

        // The location row is made visible for every offer, whatever its data.
        viewHolder.llLocation.setVisibility(View.VISIBLE);
        // The distance value is concatenated with " KM", so a distance of 2 displays as "2 KM".
        viewHolder.tvDistance.setText(offers.get(position).getDistance() + " KM");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Only isGrid chooses the layout and viewType is ignored, so every row uses the same
        // holder type.
        if (isGrid) {
            view = inflater.inflate(R.layout.item_offer_near_by_grid, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_offer_near_by_linear, parent, false);
        }
        return new NearByViewHolder(view);
    }

    /**
     * Declared as an inner, non-static class so that its click handler can read the adapter's
     * offers, context and source.
     */
    public class NearByViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBrandLogo)
        public CustomImageView ivBrandLogo;

        @BindView(R.id.tvBrandName)
        public CustomTextView tvBrandName;

        @BindView(R.id.tvOfferTitle)
        public CustomTextView tvOfferTitle;

        @BindView(R.id.tvKnowMore)
        public CustomTextView tvKnowMore;

        @BindView(R.id.tvBuyNow)
        public CustomTextView tvBuyNow;

        @BindView(R.id.tvOfferTag)
        public CustomTextView tvOfferTag;

        @BindView(R.id.tv_distance)
        public CustomTextView tvDistance;

        @BindView(R.id.ll_location)
        public LinearLayout llLocation;

        @BindView(R.id.tvStoreAddress)
        public CustomTextView tvStoreAddress;

        public NearByViewHolder(@NonNull View view) {
            super(view);
            // Assigns the annotated fields through the matching view binding. This must run before
            // onBindViewHolder uses any of the fields.
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Login is checked at tap time, so a user who logs in later gets the details
                    // screen without the adapter being rebuilt.
                    if (Utils.isLoggedIn()) {

                        // The sixth argument is the 1-based rank of the tapped row; for example,
                        // the third row passes 3. getAdapterPosition() is read at tap time, so it
                        // reflects the row's current place in the list.
                        Utils.openOfferModel(
                                context,
                                offers.get(getAdapterPosition()).getId(),
                                offers.get(getAdapterPosition()).getLstBrandDetails().getName(),
                                offers.get(getAdapterPosition()),
                                source,
                                getAdapterPosition() + 1
                                , offers.get(getAdapterPosition()).getStoreDetails()
                        );
                    } else {
                        Utils.openMemberActivity(context);
                    }
                }
            });
        }
    }
}
