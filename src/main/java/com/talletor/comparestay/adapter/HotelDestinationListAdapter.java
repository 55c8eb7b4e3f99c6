/*
 * Lists hotel destinations by name, lets the user narrow them with a text filter, and reports the
 * tapped destination to a LocationClickListener. The adapter keeps two lists. fullList is a copy
 * of everything given to the constructor, and displayedList is what the filter replaces with its
 * result. Filtering always searches fullList, so typing one query after another never loses items.
 */
package com.talletor.comparestay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.comparestay.interfacce.LocationClickListener;
import com.talletor.comparestay.model.HotelDestinationResponseModel;

import java.util.ArrayList;

public class HotelDestinationListAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<HotelDestinationResponseModel> displayedList;
    /**
     * Copied once in the constructor, so later changes to displayedList, or its replacement by a
     * filter result, leave this list intact.
     */
    public ArrayList<HotelDestinationResponseModel> fullList = new ArrayList<>();
    public LocationClickListener clickListener;

    public HotelDestinationListAdapter(
            ArrayList<HotelDestinationResponseModel> locationDetails, LocationClickListener clickListener) {
        displayedList = locationDetails;
        fullList.addAll(locationDetails);
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (displayedList != null) {
            return displayedList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HotelDestinationListAdapter.ViewHolder viewHolder = (HotelDestinationListAdapter.ViewHolder) holder;

        if (displayedList != null) {
            HotelDestinationResponseModel destination = displayedList.get(position);
            viewHolder.tvLocation.setText(destination.getName());
        }

        // The listener reads displayedList at tap time, so it gets the destination at this
        // position in the list shown then.
        viewHolder.tvLocation.setOnClickListener(view -> clickListener.onLocationClicked(displayedList.get(position)));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_destination_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<HotelDestinationResponseModel> resultList = displayedList;
                // An empty query restores the full list.
                if (charString.isEmpty()) {
                    resultList = fullList;
                } else {
                    // Matching is a case-insensitive substring test on the name, so the query
                    // "par" keeps both "Paris" and "Sparta". If fullList is empty, the current
                    // displayedList is returned unchanged.
                    if (fullList != null && fullList.size() > 0) {
                        ArrayList<HotelDestinationResponseModel> filteredList = new ArrayList<>();
                        for (HotelDestinationResponseModel destination : fullList) {
                            if (destination.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                filteredList.add(destination);
                            }
                        }
                        resultList = filteredList;
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs on a worker thread; its result is applied here on the main
                // thread, then every row is rebound.
                displayedList = (ArrayList<HotelDestinationResponseModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLocationName)
        public CustomTextView tvLocation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
