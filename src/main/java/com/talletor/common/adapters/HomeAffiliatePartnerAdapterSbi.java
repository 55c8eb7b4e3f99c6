/*
 * Shows affiliate partner offers as tiles: up to five offer tiles, plus a sixth "view more" tile
 * when there are more than five offers. getItemCount caps the count, and onBindViewHolder uses
 * position < 5 to choose between an offer tile and the view-more tile. Every tap needs a logged-in
 * user, and otherwise opens the member screen. For example, 8 offers give 6 tiles, positions 0 to
 * 4 show offers, and position 5 opens the full list of all 8.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeImages;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.utility.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HomeAffiliatePartnerAdapterSbi extends RecyclerView.Adapter {

    public Context context;
    /**
     * This empty list is replaced by the constructor's argument, so the list passed in is the one
     * that is used.
     */
    public ArrayList<HomeOffersModel> items = new ArrayList<>();

    public HomeAffiliatePartnerAdapterSbi(FragmentActivity activity, ArrayList<HomeOffersModel> affiliateOfferItems) {
        this.context=activity;
        this.items=affiliateOfferItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_affiliate_partners_sbi,parent,false);
        return new HomeAffiliatePartnerAdapterSbi.AffilliateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        AffilliateHolder myHolder = (AffilliateHolder) holder;
        if (position<5){
            // A recycled holder may have had the view-more tile's padding of 50 on each side, so
            // the layout's original padding is restored here.
            myHolder.ivAffilliatePartners.setPadding(myHolder.defaultPadding[0], myHolder.defaultPadding[1], myHolder.defaultPadding[2], myHolder.defaultPadding[3]);
            if (items.get(position).getImages()!=null && items.get(position).getImages().size()>0){
                ArrayList<HomeImages> imageItems = items.get(position).getImages();
                // The placeholder is set first so it stays when no image qualifies. The loop then
                // loads only the first ICON image (any letter case) that is exactly 225 wide.
                myHolder.ivAffilliatePartners.setImageFromResource(context, R.drawable.ic_egv_placeholder);
                for (int imgCount = 0; imgCount < imageItems.size(); imgCount++) {
                    if (!imageItems.get(imgCount).getImageType().isEmpty()&& imageItems.get(imgCount).getImageType().equalsIgnoreCase("ICON") && imageItems.get(imgCount).getWidth() == 225) {
                        String imageURL = imageItems.get(imgCount).getPath();
                        myHolder.ivAffilliatePartners.loadImageWithFallback(context, R.drawable.ic_egv_placeholder, imageURL);
                        break;
                    }
                }
            }else {
                myHolder.ivAffilliatePartners.setImageFromResource(context, R.drawable.ic_egv_placeholder);
            }
            // The label appears only for a "Multiplier" incentive with a value above zero. The
            // "0.#" format keeps at most one decimal, so 1.5 shows "1.5X" and 3.0 shows "3X".
            if (!TextUtils.isEmpty(items.get(position).getIncentiveType()) && items.get(position).getIncentiveType().equalsIgnoreCase("Multiplier") && items.get(position).getIncentiveValue()>0){
                myHolder.textMultiplier.setVisibility(View.VISIBLE);
                DecimalFormat decimalFormat = new DecimalFormat("0.#");
                myHolder.textMultiplier.setText(decimalFormat.format(items.get(position).getIncentiveValue())+"X");
            }else{
                // INVISIBLE keeps the label's space in offer tiles, unlike the GONE used for the
                // view-more tile.
                myHolder.textMultiplier.setVisibility(View.INVISIBLE);
            }
            myHolder.txtBrandName.setText(items.get(position).getName());

            myHolder.itemView.setOnClickListener(v -> {
                if (Utils.isLoggedIn()){
                    String id = items.get(position).getId();
                    // A logged-in tap passes this offer's id to Utils.checkAffiliateBin.
                    Utils.checkAffiliateBin(context,id);
                }else {
                    Utils.openMemberActivity(context);
                }
            });
        }else {

            // The view-more tile uses a fixed padding of 50, hides the label and shows a view-more
            // icon and text.
            myHolder.ivAffilliatePartners.setPadding(50,50,50,50);
            myHolder.textMultiplier.setVisibility(View.GONE);
            myHolder.ivAffilliatePartners.setImageFromResource(context, R.drawable.ic_view_more);
            myHolder.txtBrandName.setText(context.getResources().getString(R.string.view_more_home));

            myHolder.itemView.setOnClickListener(v -> {
                if (Utils.isLoggedIn()){
                    Intent intent = new Intent(context, OffersActivity.class);
                    // The full list is passed, including offers beyond the first five that have no
                    // tile of their own.
                    intent.putParcelableArrayListExtra("offer_list", items);
                    intent.putExtra("page_title", context.getResources().getString(R.string.txt_shop_and_earn));
                    intent.putExtra("offer_type", "Affiliate");
                    context.startActivity(intent);
                }else {
                    Utils.openMemberActivity(context);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Exactly 5 offers give 5 tiles and no view-more tile, because the check is strictly
        // greater than 5.
        if (items.size()>5)
            return 6;
        else
            return items.size();
    }
    public class AffilliateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAffilliatePartners)
        public CustomImageView ivAffilliatePartners;
        @BindView(R.id.text_multiplier)
        public CustomTextView textMultiplier;
        @BindView(R.id.txt_brand_name)
        public CustomTextView txtBrandName;
        /**
         * Holds the image's layout padding (left, top, right, bottom), captured at construction
         * before any bind changes it.
         */
        private final int[] defaultPadding;


        public AffilliateHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            defaultPadding = new int[]{ivAffilliatePartners.getPaddingLeft(), ivAffilliatePartners.getPaddingTop(), ivAffilliatePartners.getPaddingRight(), ivAffilliatePartners.getPaddingBottom()};

        }
    }
}
