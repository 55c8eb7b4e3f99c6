/*
 * Shows up to five offers as image rows in a RecyclerView. Each row shows an icon image from its
 * offer or a placeholder, and a tap passes the offer id to Utils.checkAffiliateBin.
 * onCreateViewHolder inflates the row, and the holder's ButterKnife binding fills its image field.
 * onBindViewHolder then reads the offer at that position from the shared offers list.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.model.HomeImages;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class HomeAffiliatePartnerAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();

    /**
     * Keeps the caller's list itself, replacing the empty initial list, so later changes to it
     * show on the next bind; the raw-typed argument is accepted unchecked.
     */
    public HomeAffiliatePartnerAdapter(FragmentActivity activity, ArrayList offers) {
        this.context = activity;
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: 8 offers give 5 rows, 3 offers give 3, and an empty list
        // gives none.
        return offers.size() > 5 ? 5 : offers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final AffilliateHolder affilliateHolder = (AffilliateHolder) holder;
        if (offers.get(position).getImages() != null && offers.get(position).getImages().size() > 0) {

            ArrayList<HomeImages> homeImagesList = offers.get(position).getImages();

            // Uses the first image whose type is "ICON" in any letter case and whose width is
            // exactly 225. If images exist but none matches, the row shows the placeholder.
            affilliateHolder.ivAffilliatePartners.setImageFromResource(context, R.drawable.ic_egv_placeholder);
            for (int i = 0; i < homeImagesList.size(); i++) {
                if (!homeImagesList.get(i).getImageType().isEmpty() && homeImagesList.get(i).getImageType().equalsIgnoreCase("ICON") && homeImagesList.get(i).getWidth() == 225) {
                    String iconUrl = homeImagesList.get(i).getPath();
                    affilliateHolder.ivAffilliatePartners.loadImageWithFallback(context, R.drawable.ic_egv_placeholder, iconUrl);
                    break;
                }
            }
        } else {
            // A null or empty image list goes straight to the placeholder.
            affilliateHolder.ivAffilliatePartners.setImageFromResource(context, R.drawable.ic_egv_placeholder);
        }
        // The listener keeps the position given at bind time and looks the offer up again on each
        // tap.
        affilliateHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String offerId = offers.get(position).getId();
                Utils.checkAffiliateBin(context, offerId);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_affiliate_partners, parent, false);
        return new HomeAffiliatePartnerAdapter.AffilliateHolder(view);
    }

    public class AffilliateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAffilliatePartners)
        public CustomImageView ivAffilliatePartners;

        public AffilliateHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
