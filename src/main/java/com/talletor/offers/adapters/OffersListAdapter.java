/*
 * Shows a list of offers as rows in a RecyclerView, inflating a grid or a horizontal row layout
 * depending on a flag. onCreateViewHolder creates a holder whose views are bound by ButterKnife.
 * onBindViewHolder fills brand name, logo, title, a buy-or-know-more button, one status tag and a
 * pin checkbox from the offer at that position. Tapping a row opens the offer's details, and
 * toggling the checkbox calls the pin or unpin API and reports the change through
 * OnOfferPinUnpinSelected. Both actions send a user who is not logged in to the member screen
 * instead.
 */
package com.talletor.offers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.talletor.eliteoffers.EliteOffersListApiManager;
import com.talletor.offers.OfferUtils;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class OffersListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Shared with the caller, which may change its contents; getItemCount returns 0 when it is
     * null or empty.
     */
    public ArrayList<HomeOffersModel> offers;
    /**
     * Chosen once at construction and read by onCreateViewHolder for every new row, so all rows of
     * one adapter use the same layout.
     */
    public boolean isGridLayout;
    /**
     * Passed unchanged to Utils.openOfferModel when a row is tapped.
     */
    public String source;

    public OnOfferPinUnpinSelected listener;

    /**
     * The list is taken as a raw ArrayList and stored as the typed field; elements that are not
     * HomeOffersModel would fail only when a row reads them.
     */
    public OffersListAdapter(FragmentActivity activity, ArrayList offers,
                             boolean isGridLayout, String source,
                             OnOfferPinUnpinSelected listener) {
        context = activity;
        this.offers = offers;
        this.isGridLayout = isGridLayout;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (offers != null && !offers.isEmpty()) {
            return offers.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder below, so this cast always holds.
        OfferListViewHolder offerListViewHolder = (OfferListViewHolder) holder;

        if (!TextUtils.isEmpty(offers.get(position).getLstBrandDetails().getName()))
            offerListViewHolder.tvBrandName.setText(offers.get(position).getLstBrandDetails().getName());
        else offerListViewHolder.tvBrandName.setText("");

        // Uses the first image whose type is "ICON" (any case) and whose width is exactly 225.
        // With no such image the row shows the placeholder.
        if (offers.get(position).getImages().size() > 0) {
            ArrayList<HomeImages> offersList = offers.get(position).getImages();
            // The placeholder is set before the search so that a recycled row never keeps an
            // earlier offer's logo when no image matches.
            offerListViewHolder.ivBrandLogo.setImageFromResource(context, R.drawable.ic_egv_placeholder);
            for (int x = 0; x < offersList.size(); x++) {
                if (!offersList.get(x).getImageType().isEmpty() &&
                        offersList.get(x).getImageType().equalsIgnoreCase("ICON")) {
                    if (offersList.get(x).getWidth() == 225) {
                        String path = offersList.get(x).getPath();
                        offerListViewHolder.ivBrandLogo.loadImageWithFallback(context, R.drawable.ic_egv_placeholder, path);
                        break;
                    }
                }
            }
        } else {
            offerListViewHolder.ivBrandLogo.setImageFromResource(context, R.drawable.ic_egv_placeholder);
        }

        if (!TextUtils.isEmpty(offers.get(position).getName()))
            offerListViewHolder.tvOfferTitle.setText(offers.get(position).getName());
        else offerListViewHolder.tvOfferTitle.setText("");

        // Exactly one of the two buttons is visible: Buy Now for sellable offers, Know More
        // otherwise.
        if (offers.get(position).isSellable()) {
            offerListViewHolder.tvKnowMore.setVisibility(View.GONE);
            offerListViewHolder.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            offerListViewHolder.tvKnowMore.setVisibility(View.VISIBLE);
            offerListViewHolder.tvBuyNow.setVisibility(View.GONE);
        }

        // The tag shows one label in priority order: expiring soon beats trending, which beats
        // new. An offer that is both trending and new shows only the trending tag.
        if (OfferUtils.isExpiringSoon(
                offers.get(position).getEndDate())) {
            offerListViewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            offerListViewHolder.tvOfferTag.setText(context.getString(R.string.txt_expiring_soon));
            offerListViewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.txt_red_background));
        } else if (offers.get(position).isTrending()) {
            offerListViewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            offerListViewHolder.tvOfferTag.setText(context.getString(R.string.txt_trending));
            offerListViewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.txt_yellow_background));
        } else if (OfferUtils.
                isNewOffer(offers.get(position).getStartDate())) {
            offerListViewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            offerListViewHolder.tvOfferTag.setText(context.getString(R.string.txt_new_offer));
            offerListViewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.txt_green_background));
        } else {
            // Hiding the tag explicitly is needed because holders are reused and may still show a
            // previous offer's tag.
            offerListViewHolder.tvOfferTag.setVisibility(View.GONE);
        }

        // The checkbox is set from the model on every bind so a reused holder does not keep
        // another offer's state.
        if (offers.get(position).isPinned()) {
            offerListViewHolder.cbPinned.setChecked(true);
        } else {
            offerListViewHolder.cbPinned.setChecked(false);
        }

        // The listener uses the position captured at this bind and reads the offer at that index
        // when clicked.
        offerListViewHolder.cbPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLoggedIn()) {
                    // The branch goes by the model's pinned flag, not by the checkbox; this code
                    // does not change the flag itself, and the listener receives the position and
                    // id.
                    if (offers.get(position).isPinned()) {
                        EliteOffersListApiManager.unpinOffer(context, offers.get(position).getId());
                        listener.onOfferUnpinned(position,offers.get(position).getId());
                    } else {
                        EliteOffersListApiManager.pinOffer(context, offers.get(position).getId());
                        listener.onOfferPinned(position, offers.get(position).getId());
                    }
                } else {
                    // The click has already toggled the checkbox, so it is reset to the model's
                    // pinned flag before the member screen opens.
                    offerListViewHolder.cbPinned.setChecked(offers.get(position).isPinned());
                    Utils.openMemberActivity(context);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // For example, with isGridLayout false every row inflates
        // item_offers_list_linear_horizontal.
        if (isGridLayout) {
            view = inflater.inflate(R.layout.item_offers_list, parent,
                    false);
        } else {
            view = inflater.inflate(R.layout.item_offers_list_linear_horizontal,
                    parent, false);
        }
        return new OfferListViewHolder(view);
    }

    /**
     * Inner (non-static) class so its click handler can reach the adapter's context, offers and
     * source.
     */
    public class OfferListViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.cb_pinned)
        public AppCompatCheckBox cbPinned;

        public OfferListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder being removed or not yet placed has no adapter position, and using
                    // it would index the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (Utils.isLoggedIn()) {
                        // The position is passed one-based; a tap on the first row sends 1.
                        Utils.openOfferModel(context,
                                getOffersListAdapter().offers.get(getAdapterPosition()).getId(),
                                getOffersListAdapter().offers.get(
                                        getAdapterPosition()).getLstBrandDetails().getName(),
                                getOffersListAdapter().offers.get(getAdapterPosition()),
                                getOffersListAdapter().source, getAdapterPosition() + 1, null);
                    } else {
                        Utils.openMemberActivity(context);
                    }
                }
            });

        }

        public OffersListAdapter getOffersListAdapter() {
            return OffersListAdapter.this;
        }
    }

    /**
     * Implemented by the screen hosting the list; called after the pin or unpin request has been
     * issued.
     */
    public interface OnOfferPinUnpinSelected{
        void onOfferPinned(int pos, String Id);
        void onOfferUnpinned(int pos, String Id);
    }
}
