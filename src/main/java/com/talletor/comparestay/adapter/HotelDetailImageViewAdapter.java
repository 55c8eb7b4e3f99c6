/*
 * Shows a hotel's images as rows, each loading one image's wide-angle URL into a CustomImageView.
 * Before loading, the URL's text_http text is swapped for text_https. The hotel placeholder
 * drawable is passed along for the image view to use.
 */
package com.talletor.comparestay.adapter;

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
import com.talletor.comparestay.model.Images;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailImageViewAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the list given to the constructor; a null list shows no rows.
     */
    public List<Images> images;

    public HotelDetailImageViewAdapter(FragmentActivity context, ArrayList images) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (images != null) {
            return images.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HotelImageViewHolder viewHolder = (HotelImageViewHolder) holder;

        // A null URL skips the rewrite and goes straight to the image view with the placeholder.
        String imageUrl = images.get(position).getWideAngleImageURL();

        if (imageUrl != null && imageUrl.contains(context.getString(R.string.text_http))) {
            // String.replace swaps every occurrence, not only the scheme at the start.
            imageUrl = imageUrl.replace(context.getString(R.string.text_http), context.getString(R.string.text_https));
        }

        viewHolder.ivHotelDetail.loadImageWithFallback(context, R.drawable.hotel_placeholder, imageUrl);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_detail_imageview, parent, false);
        return new HotelImageViewHolder(view);
    }


    public class HotelImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife fills this field from R.id.ivHotelDetail when the constructor calls bind.
         */
        @BindView(R.id.ivHotelDetail)
        public CustomImageView ivHotelDetail;

        public HotelImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
