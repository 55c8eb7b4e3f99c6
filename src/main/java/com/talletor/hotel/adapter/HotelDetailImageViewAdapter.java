/*
 * Shows a hotel's images one per row in a RecyclerView. Each bind takes the wide-angle image URL,
 * swaps the text_http string for text_https when it is present, and loads the result into the
 * row's CustomImageView with the hotel placeholder as fallback. The list is kept by reference, and
 * a null list shows no rows.
 */
package com.talletor.hotel.adapter;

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
import com.talletor.hotel.model.Images;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailImageViewAdapter extends RecyclerView.Adapter {

    public List<Images> images;
    public Context context;

    public HotelDetailImageViewAdapter(FragmentActivity activity, ArrayList images) {
        this.images = images;
        context = activity;
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0 ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotelImageViewHolder hotelImageViewHolder = (HotelImageViewHolder) holder;
        String url = images.get(position).getWideAngleImageURL();
        // String.replace changes every occurrence of the text_http string, not just a leading one.
        // A null URL is passed on unchanged to loadImageWithFallback.
        if (url != null && url.contains(context.getString(R.string.text_http))) {
            url = url.replace(context.getString(R.string.text_http), context.getString(R.string.text_https));
        }
        hotelImageViewHolder.ivHotelDetail.loadImageWithFallback(context,R.drawable.hotel_placeholder, url);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Every row uses the same layout, so viewType is not consulted.
        view = LayoutInflater.from(context).inflate(R.layout.hotel_detail_imageview, parent, false);
        viewHolder = new HotelImageViewHolder(view);
        return viewHolder;
    }

    public class HotelImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivHotelDetail)
        public CustomImageView ivHotelDetail;

        public HotelImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
