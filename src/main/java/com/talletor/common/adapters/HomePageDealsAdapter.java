/*
 * Shows up to five home-page offers as image tiles in a RecyclerView and opens the tapped offer.
 * onBindViewHolder picks one image per offer, the first ICON image exactly 225 wide, and loads it
 * with a placeholder fallback, showing the placeholder when no image fits. It then wires the whole
 * row to HomePageApiPresenter.openOffer. The adapter keeps the caller's list and context and reads
 * them on every bind and click.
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
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.model.HomeImages;
import com.talletor.common.model.HomeOffersModel;

import java.util.ArrayList;

public class HomePageDealsAdapter extends RecyclerView.Adapter {

    public ArrayList<HomeOffersModel> items = new ArrayList<>();
    public Context context;

    public HomePageDealsAdapter(FragmentActivity activity, ArrayList<HomeOffersModel> mapImage) {
        // The caller's list object is kept, not copied, so later changes to it show up on the next
        // bind or click.
        this.items = mapImage;
        this.context = activity;
    }

    // At most five deals are shown
    @Override
    public int getItemCount() {
        // For example, eight offers give a count of 5 and three offers give 3, so only the first
        // five indices are ever bound.
        return items.size() <= 5 ? items.size() : 5;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_deals, parent, false);
        return new DealsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DealsHolder dealsHolder = (DealsHolder) holder;

        // A null or empty image list shows the placeholder. If images exist but none matches
        // below, the placeholder is shown as well.
        if (items.get(position).getImages() != null && items.get(position).getImages().size() > 0) {
            ArrayList<HomeImages> imagesList = items.get(position).getImages();
            boolean loaded = false;
            // The scan stops at the first image whose type is ICON in any letter case and whose
            // width is 225. For images typed BANNER/225, ICON/150 and ICON/225, only the third
            // path is loaded.
            for (int i = 0; i < imagesList.size(); i++) {
                if (!imagesList.get(i).getImageType().isEmpty() && imagesList.get(i).getImageType().equalsIgnoreCase("ICON")){
                    if (imagesList.get(i).getWidth() == 225){
                        String path = imagesList.get(i).getPath();
                        dealsHolder.ivDeals.loadImageWithFallback(context, R.drawable.ic_egv_placeholder, path);
                        loaded = true;
                        break;
                    }
                }
            }
            if (!loaded) {
                dealsHolder.ivDeals.setImageFromResource(context, R.drawable.ic_egv_placeholder);
            }
        } else {
            dealsHolder.ivDeals.setImageFromResource(context, R.drawable.ic_egv_placeholder);
        }

        dealsHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to BaseActivity here, so the activity given to the
                // constructor must be one. The offer is picked by the position captured at bind
                // time.
                HomePageApiPresenter.openOffer(items.get(position), (BaseActivity) context, true);
            }
        });
    }


    public class DealsHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @BindView(R.id.ivDeals)
        public CustomImageView ivDeals;
        public View rootView;

        public DealsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
