/*
 * Lists hotel destination names in a RecyclerView and narrows them by typed text through
 * Filterable. Two lists are kept: allDestinations, copied at construction, and destinations, which
 * is what is shown. A filter pass builds a result from these lists, and publishResults puts it in
 * destinations and redraws. A tap on a name goes through AdapterItemClickListener, which gets this
 * adapter and the row position.
 */
package com.talletor.hotel.adapter;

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
import com.talletor.hotel.interfacce.LocationClickListener;
import com.talletor.hotel.model.HotelDestinationResponseModel;

import java.util.ArrayList;

import app.clicks.AdapterItemClickListener;

public class HotelDestinationListAdapter extends RecyclerView.Adapter implements Filterable
{
    public ArrayList<HotelDestinationResponseModel> destinations;
    public LocationClickListener clickListener;
    /**
     * Holds its own copy of the entries, so when a filter result replaces destinations this full
     * list keeps every entry. The constructor's addAll needs a non-null destinations argument.
     */
    public ArrayList<HotelDestinationResponseModel> allDestinations = new ArrayList<>();

    public HotelDestinationListAdapter(ArrayList<HotelDestinationResponseModel> destinations,LocationClickListener clickListener) {
        this.destinations = destinations;
        this.allDestinations.addAll(destinations);
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvLocationName)
        public CustomTextView tvLocation;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        return destinations != null ? destinations.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder vh = (ViewHolder)holder;
        // When destinations is null no text is set, but the click listener below is still
        // attached.
        if (destinations != null)
        {
            HotelDestinationResponseModel location = destinations.get(position);
            vh.tvLocation.setText(location.getName());
        }

        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than an earlier one.
        vh.tvLocation.setOnClickListener(new AdapterItemClickListener(HotelDestinationListAdapter.this,position,11));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds the row from hotel_destination_row with parent and false passed as in an inflate
        // call.
        View view = android.support.v4.media.TextAndViewHelpers.inflate(parent, R.layout.hotel_destination_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                // Because the shown list is the default, a non-empty constraint leaves the current
                // list in place when allDestinations is empty.
                ArrayList<HotelDestinationResponseModel> result = destinations;
                // An empty constraint, such as a cleared search box, brings back the full list.
                if (constraint.toString().isEmpty())
                {
                    result = allDestinations;
                }
                else
                {
                    if (allDestinations != null && allDestinations.size() > 0)
                    {
                        ArrayList<HotelDestinationResponseModel> filteredList = new ArrayList<>();
                        for (HotelDestinationResponseModel model : allDestinations)
                        {
                            // The match is a case-insensitive substring test: "par" keeps "Paris"
                            // and "Sparta".
                            if (model.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                                filteredList.add(model);
                        }
                        result = filteredList;
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // Android runs this on the UI thread after performFiltering. It replaces the shown
                // list and redraws every row.
                destinations = (ArrayList<HotelDestinationResponseModel>)results.values;
                notifyDataSetChanged();
            }
        };
    }
}
