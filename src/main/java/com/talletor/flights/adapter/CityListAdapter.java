/*
 * Shows a searchable list of airports and passes the tapped one to SelectedAirportListener. cities
 * holds the full list and filteredCities holds the rows on screen. The Filter rebuilds
 * filteredCities from cities and refreshes the whole list, and both binding and clicks read
 * filteredCities.
 */
package com.talletor.flights.adapter;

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
import com.talletor.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

public class CityListAdapter extends RecyclerView.Adapter implements Filterable {

    public SelectedAirportListener listener;
    public ArrayList<GetAirportListResponseModel> cities;
    /**
     * Starts as the same list object as cities. After filtering it is either cities again or a new
     * list.
     */
    public ArrayList<GetAirportListResponseModel> filteredCities;

    public CityListAdapter(ArrayList<GetAirportListResponseModel> cities,
                           SelectedAirportListener listener) {
        this.cities = cities;
        this.filteredCities = cities;
        this.listener = listener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flight_city_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Text is bound only while position is inside the current filtered list, but the click
        // listener is attached either way.
        if (filteredCities.size() > position) {
            GetAirportListResponseModel model = filteredCities.get(position);
            // A name N with code C shows as "N (C)".
            viewHolder.mTxtCityName.setText(model.getName() + " (" + model.getCode() + ")");
            viewHolder.mTxtAirportName.setText(model.getDisplyText());
        }

        // The listener keeps this bind-time position and reads filteredCities when tapped. The
        // notifyDataSetChanged call after filtering rebinds every row, which refreshes these
        // positions.
        viewHolder.itemView.setOnClickListener(new CityRowClickListener(this, position));

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<GetAirportListResponseModel> result;
                // An empty query restores the full list. Otherwise matching is a case-insensitive
                // substring test on the name only, so "an" matches names containing "an", "An" or
                // "AN", and the airport code alone never matches.
                if (charString.isEmpty()) {
                    result = cities;
                } else {
                    ArrayList<GetAirportListResponseModel> filteredList = new ArrayList<>();
                    for (GetAirportListResponseModel model : cities) {

                        if (model.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(model);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs this on the main thread, so swapping the list and notifying here
                // keep the list and the view in step.
                filteredCities = (ArrayList<GetAirportListResponseModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredCities.size();
    }

    public interface SelectedAirportListener {
        void onAirportSelected(GetAirportListResponseModel airportDetails);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCityName)
        public CustomTextView mTxtCityName;

        @BindView(R.id.txtAirportName)
        public CustomTextView mTxtAirportName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
