/*
 * Shows hotel amenities as one flat list in which category header rows and amenity rows are
 * interleaved. Each AmenitiesDetail carries its own view type, which getItemViewType hands to
 * RecyclerView. onCreateViewHolder inflates the matching layout, and the holder looks up only that
 * layout's text view. onBindViewHolder then fills that one field from the item.
 */
package com.talletor.comparestay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.comparestay.model.AmenitiesDetail;

import java.util.ArrayList;

public class HotelAmenitiesAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AmenitiesDetail> amenities;

    public HotelAmenitiesAdapter(FragmentActivity context, ArrayList amenities) {
        this.context = context;
        this.amenities = amenities;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HotelAmenitiesAdapter.ViewHolder viewHolder = (HotelAmenitiesAdapter.ViewHolder) holder;

        // view type 0 is a category header, 1 is an amenity row
        switch (amenities.get(position).getAmenityViewType()) {
            case 0: {
                // Only categoryText is set in a header holder and only amenityText in an amenity
                // holder. Reading the other field of a holder gives null.
                viewHolder.categoryText.setText(amenities.get(position).getAmenityCategory());
            }
            break;
            case 1: {
                viewHolder.amenityText.setText(amenities.get(position).getAmenity());
            }
            break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType passed here is what getItemViewType returned, so 0 gets the category layout
        // and 1 gets the amenity layout.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.hotel_amenities_category, parent, false);
                return new ViewHolder(view, 0);
            }
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.hotel_amenities_item, parent, false);
                return new ViewHolder(view, 1);
            }

            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    @Override
    public long getItemId(int position) {
        return amenities.get(position).getAmenityViewType();
    }

    @Override
    public int getItemViewType(int position) {
        // Feeds the per-item type to RecyclerView, so headers and amenity rows are recycled in
        // separate pools.
        return amenities.get(position).getAmenityViewType();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView categoryText;
        public CustomTextView amenityText;

        /**
         * viewType picks which view id is looked up, since each layout holds only one of the two
         * text views.
         */
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case 0: {
                    categoryText = itemView.findViewById(R.id.tvAmenityCategory);
                }
                break;
                case 1: {
                    amenityText = itemView.findViewById(R.id.tvAmenity);
                }
                break;
                default:
            }
        }

    }

}
