/*
 * Shows category groups as tiles in a RecyclerView: up to seven named categories, plus a "view
 * more" tile when the list is longer than seven. Each category tile gets its name and first image,
 * and a tap goes to AdapterItemClickListener with the adapter, the position and code 1. The extra
 * tile instead uses DispatchClickListener with code 2. The groups list is read on every bind, so
 * changes to it show up after the adapter is notified.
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
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.Group;

import java.util.List;

import app.clicks.AdapterItemClickListener;
import app.bus.listeners.DispatchClickListener;

public class PopularCategoryAdapter extends RecyclerView.Adapter {

    public List<Group> groups;
    public Context context;

    public PopularCategoryAdapter(FragmentActivity context, List<Group> categories) {
        this.context = context;
        this.groups = categories;
    }

    // At most seven categories are shown, followed by a "view more" tile
    @Override
    public int getItemCount() {
        if (groups != null) {
            // Example: 12 groups give 8 rows, positions 0 to 6 for categories and 7 for the tile.
            // With exactly 8 groups the eighth is also replaced by the tile. With 5 groups there
            // are 5 rows and no tile.
            if (groups.size() > 7)
                return 8;
            return groups.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PopularCategoryViewHolder popularCategoryViewHolder = (PopularCategoryViewHolder) holder;

        // Position 7 exists only when there are more than seven groups, so this branch never reads
        // from groups.
        if(position>=7){
            popularCategoryViewHolder.tvTitle.setText(context.getResources().getString(R.string.view_more_home));
            popularCategoryViewHolder.ivImage.setImageFromResource(context,R.drawable.ic_view_more);

            // The tile passes only the adapter and code 2, with no position.
            popularCategoryViewHolder.itemView.setOnClickListener(new DispatchClickListener(2 ,this));
        }
        else {
            popularCategoryViewHolder.tvTitle.setText(groups.get(position).getName());
            // Only the first path of the first image list is used. With no images the placeholder
            // is shown in ivImage.
            popularCategoryViewHolder.ivImage.setImageFromResource(context, R.drawable.ic_egv_placeholder);
            if(groups.get(position).getImages()!=null&&!groups.get(position).getImages().isEmpty()) {
                    if(groups.get(position).getImages().get(0)!=null&&!groups.get(position).getImages().get(0).isEmpty())
                        popularCategoryViewHolder.ivImage.loadImageWithFallback(context, R.drawable.ic_egv_placeholder, groups.get(position).getImages().get(0).get(0).getPath());

            }
            // The position is captured at bind time, so the listener reports the index the row had
            // when it was last bound.
            popularCategoryViewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this ,position,1));

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the item the parent's layout
        // params. RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_category, parent, false);
        return new PopularCategoryViewHolder(view);
    }

    public class PopularCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R.id.ivImage)
        public CustomImageView ivImage;


        public PopularCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvTitle and ivImage through the generated binding, which fails if either id is
            // missing from item_popular_category.
            ButterKnife.bind(this, itemView);
        }
    }
}
