/*
 * Shows a flat list of amenities in a RecyclerView where each entry is either a category heading
 * (view type 0) or an amenity line (view type 1), and the type is read from the entry itself.
 * getItemViewType feeds onCreateViewHolder, which inflates the matching layout and builds a
 * ViewHolder that looks up only that layout's text view. onBindViewHolder then fills that same
 * field. The context and list are kept by reference and shared by every call.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.AmenitiesDetail;

import java.util.ArrayList;

public class HotelAmenitiesAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AmenitiesDetail> amenities;

    public HotelAmenitiesAdapter(FragmentActivity activity, ArrayList amenities) {
        context = activity;
        this.amenities = amenities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int amenityViewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;

        // Types 0 and 1 pick the category and amenity layouts. Inflating with attachToRoot false
        // lets RecyclerView attach the row itself. Any other type goes to the default branch.
        switch(amenityViewType)
        {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.hotel_amenities_category,parent, false);
                viewHolder = new ViewHolder(view, amenityViewType);
                break;

            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.hotel_amenities_item,parent, false);
                viewHolder = new ViewHolder(view, amenityViewType);
                break;

            default:
                viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // The type is read again for this position so that the field set here is the one the
        // holder found in its constructor. The other text field of that holder is null.
        switch (getItemViewType(position))
        {
            case 0:
            {
                viewHolder.amenityCategoryText.setText(amenities.get(position).getAmenityCategory());
                break;
            }
            case 1:
            {
                viewHolder.amenityText.setText(amenities.get(position).getAmenity());
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

   @Override
   public long getItemId(int position) {
      // The id is the entry's view type, so all headings share one id and all amenity lines share
      // another.
      return amenities.get(position).getAmenityViewType();
   }

   @Override
    public int getItemViewType(int position) {
        return amenities.get(position).getAmenityViewType();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView amenityText,amenityCategoryText;

        public ViewHolder(View view, int viewType) {
            super(view);
            // For type 0 only amenityCategoryText is found, and for type 1 only amenityText. Any
            // other type leaves both fields null.
            switch (viewType){
                case 0: {
                    amenityCategoryText= view.findViewById(R.id.tvAmenityCategory);
                    break;
                }
                case 1: {
                    amenityText = view.findViewById(R.id.tvAmenity);
                    break;
                }

            }
        }
    }

}
