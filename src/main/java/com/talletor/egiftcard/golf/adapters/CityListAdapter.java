/*
 * Shows golf cities as RecyclerView rows built from item_golf_city. Each row shows the city name
 * and loads an image from its cityCode with a placeholder fallback. A tap on the card passes that
 * city's model to the ItemClickListener. The list is kept by reference, and getItemCount reads its
 * current size, so changes to it show only after the adapter is notified.
 */
package com.talletor.egiftcard.golf.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.egiftcard.golf.models.GolfCityListResponseModel;

import java.util.ArrayList;

public class CityListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ItemClickListener itemClickListener;
    public ArrayList<GolfCityListResponseModel> cities;

    /**
     * The raw ArrayList is stored unchecked; each element must be a GolfCityListResponseModel, or
     * the cast fails when its row is bound.
     */
    public CityListAdapter(FragmentActivity context, ArrayList cities, ItemClickListener itemClickListener) {
        this.context = context;
        this.cities = cities;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // A null or empty cityCode skips loading and shows the placeholder directly; for example,
        // cityCode "" gives the placeholder, while a non-empty code loads with the same
        // placeholder as fallback.
        if (cities.get(position).cityCode != null && !cities.get(position).cityCode.isEmpty()) {
            ((CityListViewHolder)holder).cityImage.loadImageWithFallback(context,R.drawable.ic_golf_placeholder,cities.get(position).cityCode);
        } else {
            ((CityListViewHolder)holder).cityImage.setImageResource(R.drawable.ic_golf_placeholder);
        }
        ((CityListViewHolder)holder).cityName.setText(cities.get(position).cityName);

        ((CityListViewHolder)holder).card_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound; a recycled row gets a new
                // listener on every bind.
                itemClickListener.onCityClick(cities.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_golf_city,parent,false);
        return new CityListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * An inner class, so each holder references the adapter; its fields are bound by ButterKnife
     * in the constructor.
     */
    public class CityListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cityImage)
        public CustomImageView cityImage;

        @BindView(R.id.cityName)
        public TextView cityName;

        @BindView(R.id.card_parent)
        public CardView card_parent;


        public CityListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface ItemClickListener {
        void onCityClick(GolfCityListResponseModel model);
    }
}
