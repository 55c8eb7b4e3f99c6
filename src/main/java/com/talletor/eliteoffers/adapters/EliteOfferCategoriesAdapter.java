/*
 * Shows offer categories as tiles. Each bind picks an image, sets the name and attaches a tap that
 * opens EliteOfferListFragment for that category in the activity's base container. The activity
 * passed in must be a BaseActivity, because the tap casts it.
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
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.eliteoffers.fragements.EliteOfferListFragment;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse;

import java.util.ArrayList;

/**
 * Offer category tiles (item_elite_category): image and name. A tap opens the offer list of that
 * category (its SKU), with the category's banners. fullList is true on the all-categories screen
 * and false in the home row.
 */
public class EliteOfferCategoriesAdapter extends RecyclerView.Adapter<EliteOfferCategoriesAdapter.ViewHolder> {

    public FragmentActivity context;
    public ArrayList<EliteOfferCategoriesResponse.ElitePageData> categories;
    public boolean fullList;

    public EliteOfferCategoriesAdapter(FragmentActivity context, ArrayList<EliteOfferCategoriesResponse.ElitePageData> categories, boolean fullList) {
        this.context = context;
        // A null list becomes an empty one, so no tiles are shown.
        this.categories = categories != null ? categories : new ArrayList<>();
        this.fullList = fullList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elite_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EliteOfferCategoriesResponse.ElitePageData category = categories.get(position);
        holder.tvCategoryName.setText(category.Name);
        // The first ImagesList path wins. With a null or empty ImagesList the BannerUrl is used
        // instead, so a category with no images but a banner URL shows that banner.
        String image = category.ImagesList != null && !category.ImagesList.isEmpty() ? category.ImagesList.get(0).getPath() : category.BannerUrl;
        holder.ivCategory.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, image);
        // The lambda keeps the category bound to this row, so a tap passes that category's SKU,
        // name and banners. The other arguments to newInstance are the same for every tile, ending
        // with 20.
        holder.itemView.setOnClickListener(v -> ((BaseActivity) context).addFragment(
                EliteOfferListFragment.newInstance(category.SKU, category.Name, category.Banners, false, false, false,
                        null, false, null, null, 20), R.id.containerBase, true));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Finds the tile's image and name views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CustomImageView ivCategory;
        public TextView tvCategoryName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCategory = itemView.findViewById(R.id.ivCategory);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
        }
    }
}
