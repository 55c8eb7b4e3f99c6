/*
 * Shows up to five exclusive offers as tiles, each with a logo, a name and a background gradient
 * chosen by its position. onBindViewHolder picks the logo image and the gradient and attaches a
 * click handler. The click handler casts the listener back to DashboardFragment to launch
 * OffersActivity for the tapped offer. Users who are not logged in are sent to the member screen
 * instead.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.DashboardFragment;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeImages;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class HomeExclusiveOffersAdapter extends RecyclerView.Adapter {

    public Context context;
    public OnItemOfferClick listener;
    /**
     * This empty list is replaced by the constructor's argument.
     */
    public ArrayList<HomeOffersModel> items = new ArrayList<>();

    public HomeExclusiveOffersAdapter(FragmentActivity activity, ArrayList<HomeOffersModel> exclusiveOfferItems, DashboardFragment fragmentEvent) {
        this.context=activity;
        this.items=exclusiveOfferItems;
        // The assignment compiles only because DashboardFragment is an OnItemOfferClick, and the
        // click handler relies on that type when it casts back.
        this.listener=fragmentEvent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_excl_offers,parent,false);
        return new HomeExclusiveOffersAdapter.ExclusiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        ExclusiveViewHolder myHolder = (ExclusiveViewHolder) holder;

        if (items.get(position).getImages()!=null && items.get(position).getImages().size()>0){
            ArrayList<HomeImages> imageItems = items.get(position).getImages();
            // The placeholder stays unless an ICON image (any letter case) exactly 225 wide
            // exists, and the first such image found is loaded.
            myHolder.ivOffersLogo.setImageFromResource(context, R.drawable.ic_egv_placeholder);
            for (int imgCount = 0; imgCount < imageItems.size(); imgCount++) {
                if (!imageItems.get(imgCount).getImageType().isEmpty()&& imageItems.get(imgCount).getImageType().equalsIgnoreCase("ICON") && imageItems.get(imgCount).getWidth() == 225) {
                    String imageURL = imageItems.get(imgCount).getPath();
                    myHolder.ivOffersLogo.loadImageWithFallback(context, R.drawable.ic_egv_placeholder, imageURL);
                    break;
                }
            }
        }else {
            myHolder.ivOffersLogo.setImageFromResource(context, R.drawable.ic_egv_placeholder);
        }
        myHolder.txtOffersName.setText(items.get(position).getName());
        // Positions 0 to 4 each get their own gradient; for example, position 2 is yellow.
        // getItemCount never exceeds 5, so every shown tile, recycled or not, gets its background
        // reset here.
        if (position == 0)
            myHolder.llGradientEffect.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_red));
        else if (position == 1)
            myHolder.llGradientEffect.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_blue));
        else if (position == 2)
            myHolder.llGradientEffect.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_yellow));
        else if (position == 3)
            myHolder.llGradientEffect.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_green));
        else if (position == 4)
            myHolder.llGradientEffect.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_maroon));

        myHolder.rootView.setOnClickListener(v -> {
            // A null listener makes the tap do nothing, even for a logged-in user.
            if (listener != null) {
                HomeOffersModel model = items.get(position);
                Fragment fragment = (DashboardFragment) listener;
                if (Utils.isLoggedIn()) {
                    Intent intent = new Intent(fragment.getActivity(), OffersActivity.class);
                    intent.putExtra("offer_id", model.getId());
                    // Offers without brand details get the title "Offers"; otherwise the brand
                    // name becomes the screen title.
                    if (model.getLstBrandDetails() == null)
                        intent.putExtra("offer_title", "Offers");
                    else
                        intent.putExtra("offer_title", model.getLstBrandDetails().getName());
                    fragment.startActivity(intent);
                } else {
                    Utils.openMemberActivity(fragment.getActivity());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // At most five tiles are shown, and offers past the fifth have no tile.
        if (items.size()>5)
            return 5;
        else
            return items.size();
    }
    public class ExclusiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivOffersLogo)
        public CustomImageView ivOffersLogo;
        @BindView(R.id.llGradientEffect)
        public LinearLayout llGradientEffect;
        @BindView(R.id.txtOffersName)
        public CustomTextView txtOffersName;
        /**
         * Holds the same view as itemView, and the click handler is attached to it.
         */
        public View rootView;

        public ExclusiveViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            rootView = itemView;
        }
    }

    /**
     * Has no methods; DashboardFragment is passed in as this type.
     */
    public interface OnItemOfferClick {
    }
}
