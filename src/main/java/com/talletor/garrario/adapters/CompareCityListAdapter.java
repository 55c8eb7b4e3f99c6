/*
 * Shows airports in a RecyclerView and narrows them by a text query through the Filterable
 * contract. The full source is airports, and rows display filteredAirports, so binding, item count
 * and clicks all index into filteredAirports. The filter builds its result from airports, then
 * publishResults swaps that result in and redraws every row.
 */
package com.talletor.garrario.adapters;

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
import com.talletor.garrario.model.CompareGetAirportListResponseModel;

import java.util.ArrayList;

public class CompareCityListAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<CompareGetAirportListResponseModel> airports;
    /**
     * Starts as the same list object as airports, and an empty query sets it back to that object.
     * A non-empty query replaces it with a new list.
     */
    public ArrayList<CompareGetAirportListResponseModel> filteredAirports;

    public CompareCityListAdapter(ArrayList<CompareGetAirportListResponseModel> airports,
                                  SelectedAirportListener airportListener) {
        this.airports = airports;
        this.filteredAirports = airports;
        this.listener = airportListener;
    }

    public interface SelectedAirportListener {
        void onAirportSelected(CompareGetAirportListResponseModel airport);
    }

    public SelectedAirportListener listener;
    /**
     * Overwritten on every bind, so it holds the item bound last, not the row that was tapped.
     */
    public CompareGetAirportListResponseModel currentItem;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        currentItem = filteredAirports.get(position);

        // For example, an item named Pune with code PNQ shows as "Pune (PNQ)".
        viewHolder.mTxtCityName.setText(
                currentItem.getName() + " (" + currentItem.getCode() + ")"
        );

        viewHolder.mTxtAirportName.setText(currentItem.getDisplyText());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_flight_city_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return filteredAirports.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCityName)
        public CustomTextView mTxtCityName;
        @BindView(R.id.txtAirportName)
        public CustomTextView mTxtAirportName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by adapter position at click time, so after filtering
                    // the listener gets the item shown in that row, not the one at that index in
                    // airports.
                    listener.onAirportSelected(filteredAirports.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                ArrayList<CompareGetAirportListResponseModel> shown;
                if (constraint.toString().isEmpty()) {
                    shown = airports;
                } else {
                    ArrayList<CompareGetAirportListResponseModel> filteredList = new ArrayList<>();
                    for (CompareGetAirportListResponseModel item : airports) {

                        // This is a case-insensitive substring match on the name alone. For
                        // example, the query "un" keeps Pune, but an item whose code alone matches
                        // the query is dropped.
                        if (item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                // The cast holds because performFiltering stores an ArrayList of airports in
                // values on both of its branches.
                filteredAirports = (ArrayList<CompareGetAirportListResponseModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
