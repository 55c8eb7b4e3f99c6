/*
 * Shows a list of offers as RecyclerView rows and passes row taps to a listener.
 * onCreateViewHolder inflates one row layout, and the holder binds its views through ButterKnife.
 * onBindViewHolder fills those views from the HomeOffersModel at the position: brand name, logo,
 * title, multiplier badge, buy or know-more action, a status tag and the pin checkbox. The offers
 * list is shared with the caller and read by position, so the matching notify call must follow any
 * change to it. An offerType of Affiliate hides the pin checkbox and the status tag.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HomeOfferAdapter  extends RecyclerView.Adapter {
    /**
     * The constructors replace this with the caller's own list instead of copying it, so the
     * caller and the adapter see the same items.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    public OnItemClickListener clickListener;
    public Context context;
    /**
     * Compared against Affiliate during binding. The empty default, used by the three-argument
     * constructor, matches nothing, so the pin checkbox stays visible and the tag logic runs.
     */
    public String offerType = "";

    public HomeOfferAdapter(FragmentActivity activity, ArrayList<HomeOffersModel> offers, OnItemClickListener clickListener) {
        this.context = activity;
        this.offers = offers;
        this.clickListener = clickListener;
    }

    public HomeOfferAdapter(FragmentActivity activity, ArrayList<HomeOffersModel> offers, String offerType, OnItemClickListener clickListener) {
        this.context = activity;
        this.offers = offers;
        this.clickListener = clickListener;
        this.offerType = offerType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offers_list, parent, false);
        return new HomeOfferViewHolder(rootView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomeOfferViewHolder homeOfferViewHolder = (HomeOfferViewHolder) holder;


        // This only ever hides the checkbox. offerType is fixed for the adapter, so every row of
        // an Affiliate adapter is treated the same way.
        if(offerType.equalsIgnoreCase("Affiliate")){
            ((HomeOfferViewHolder) holder).cbPinned.setVisibility(View.GONE);
        }
        // A null or empty name is written as an empty string instead of being skipped, so a reused
        // row never keeps the previous offer's brand.
        if (!TextUtils.isEmpty(offers.get(position).getLstBrandDetails().getName())){
            homeOfferViewHolder.tvBrandName.setText(offers.get(position).getLstBrandDetails().getName());
        }else {
            homeOfferViewHolder.tvBrandName.setText("");
        }

        if (offers.get(position).getImages() != null && offers.get(position).getImages().size() > 0){
            final ArrayList<HomeImages> images = offers.get(position).getImages();
            // The placeholder is set first, so a row whose images contain no matching icon still
            // replaces the logo left from a reused row.
            homeOfferViewHolder.ivBrandLogo.setImageFromResource(context, R.drawable.ic_egv_placeholder);
            for(int i = 0; i < images.size(); i++){
                // Takes the first image whose type is ICON, in any case, and whose width is
                // exactly 225. For example, with icons of width 450 and then 225, the second one
                // is loaded. The break stops at the first match, so later matches are ignored.
                if (!images.get(i).getImageType().isEmpty() && images.get(i).getImageType().equalsIgnoreCase("ICON") &&
                        images.get(i).getWidth() == 225){
                    String imgPath = images.get(i).getPath();
                    ((HomeOfferViewHolder) holder).ivBrandLogo.loadImageWithFallback(context,R.drawable.ic_egv_placeholder,imgPath);
                    break;
                }
            }
        }else {
            homeOfferViewHolder.ivBrandLogo.setImageFromResource(context, R.drawable.ic_egv_placeholder);
        }


        if (!TextUtils.isEmpty(offers.get(position).getName())){
            homeOfferViewHolder.tvOfferTitle.setText(offers.get(position).getName());
        }else {
            homeOfferViewHolder.tvOfferTitle.setText("");
        }

        // The badge appears only for a Multiplier incentive with a positive value. INVISIBLE,
        // unlike GONE, keeps the badge's space in the layout.
        if (!TextUtils.isEmpty(offers.get(position).getIncentiveType()) &&
            offers.get(position).getIncentiveType().equalsIgnoreCase("Multiplier") &&
                    offers.get(position).getIncentiveValue() > 0.0) {
            ((HomeOfferViewHolder) holder).textMultiplier.setVisibility(View.VISIBLE);
            // The pattern drops a zero fraction and keeps at most one decimal, so 2.0 becomes 2X
            // and 1.5 becomes 1.5X.
            String valueTxt = new DecimalFormat("0.#").format(offers.get(position).getIncentiveValue()) + "X";
            ((HomeOfferViewHolder) holder).textMultiplier.setText(valueTxt);
        } else {
            ((HomeOfferViewHolder) holder).textMultiplier.setVisibility(View.INVISIBLE);
        }

        // Exactly one of the two actions is shown: Buy Now for a sellable offer, Know More
        // otherwise.
        if(offers.get(position).isSellable()){
            ((HomeOfferViewHolder) holder).tvKnowMore.setVisibility(View.GONE);
            ((HomeOfferViewHolder) holder).tvBuyNow.setVisibility(View.VISIBLE);
        }else{
            ((HomeOfferViewHolder) holder).tvKnowMore.setVisibility(View.VISIBLE);
            ((HomeOfferViewHolder) holder).tvBuyNow.setVisibility(View.GONE);
        }

        // Tags are checked in priority order, so an offer that is both expiring soon and trending
        // shows only the red expiring-soon tag. Each branch sets visibility, text and background
        // together, because the holder may have shown another offer before.
        if(offerType.equals("Affiliate")){
            ((HomeOfferViewHolder) holder).tvOfferTag.setVisibility(View.GONE);
        } else if (OfferUtils.isExpiringSoon(offers.get(position).getEndDate())){
            ((HomeOfferViewHolder) holder).tvOfferTag.setVisibility(View.VISIBLE);
            ((HomeOfferViewHolder) holder).tvOfferTag.setText(context.getString(R.string.txt_expiring_soon));
            ((HomeOfferViewHolder) holder).tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_red_background));
        } else if (offers.get(position).isTrending()){
            ((HomeOfferViewHolder) holder).tvOfferTag.setVisibility(View.VISIBLE);
            ((HomeOfferViewHolder) holder).tvOfferTag.setText(context.getString(R.string.txt_trending));
            ((HomeOfferViewHolder) holder).tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_yellow_background));
        } else if (OfferUtils.isNewOffer(offers.get(position).getStartDate())){
            ((HomeOfferViewHolder) holder).tvOfferTag.setVisibility(View.VISIBLE);
            ((HomeOfferViewHolder) holder).tvOfferTag.setText(context.getString(R.string.txt_new_offer));
            ((HomeOfferViewHolder) holder).tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
        } else {
            ((HomeOfferViewHolder) holder).tvOfferTag.setVisibility(View.GONE);
        }

        // The checked state is set from the model on every bind, because a reused checkbox keeps
        // whatever state its last row left.
        if(offers.get(position).isPinned()){
            ((HomeOfferViewHolder) holder).cbPinned.setChecked(true);
        }else{
            ((HomeOfferViewHolder) holder).cbPinned.setChecked(false);
        }

        ((HomeOfferViewHolder) holder).cbPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model's pinned flag is flipped before the request is sent, so the model
                // matches the checkbox at once. Nothing here reverts it if the request fails. The
                // branch only chooses between the unpin call and the pin call.
                if(offers.get(position).isPinned()){
                    offers.get(position).setPinned(!offers.get(position).isPinned());
                    //call unpinOffer api
                    EliteOffersListApiManager.unpinOffer(
                            context, offers.get(position).getId());
                }else{
                    offers.get(position).setPinned(!offers.get(position).isPinned());
                    //call pinOffers api
                    EliteOffersListApiManager.pinOffer(
                            context, offers.get(position).getId());

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so its size must match what the RecyclerView was last
        // told.
        return offers.size();
    }

    /**
     * Holds one row's views. As an inner class, it reads the adapter's offers and clickListener
     * fields directly.
     */
    public class HomeOfferViewHolder extends RecyclerView.ViewHolder{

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
        @BindView(R.id.text_multiplier)
        public CustomTextView textMultiplier;

        public HomeOfferViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is NO_POSITION when the row was removed, or the data changed
                    // and layout has not run yet. The tap is then ignored instead of indexing the
                    // list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Passes the offer's id, its brand name and the model itself. clickListener
                    // must be set, because it is called without a null check.
                    clickListener.onItemClick(offers.get(getAdapterPosition()).getId(),
                            offers.get(HomeOfferViewHolder.this.getAdapterPosition()).getLstBrandDetails().getName(),
                            offers.get(HomeOfferViewHolder.this.getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Receives the id, brand name and full model of the tapped row's offer.
     */
    public interface OnItemClickListener{
        void onItemClick(String id, String name, HomeOffersModel item);
    }
}
