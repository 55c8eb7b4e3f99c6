/*
 * Shows a searchable list of bus cities. allCities keeps the full list while filteredCities is
 * what the rows show. The Filter builds a case-insensitive substring match from the full list, and
 * publishResults swaps that result into filteredCities and refreshes. A tap marks the chosen city
 * with the fragment's departure flag, resets the toolbar, posts a new fragment wrapping the city
 * on the default EventBus, and pops one fragment off the bus activity.
 */
package com.talletor.bus.adapter;

import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.fragment.BusCityListFragment;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.utility.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BusCityListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Both fields start as the same list. filteredCities is only ever replaced, never edited, so
     * allCities stays whole for the next search.
     */
    public ArrayList<GetBusCityListResponseModel> allCities, filteredCities;
    public SelectedBusListener citySelectListener;

    /**
     * The interface declares no methods. The click handler casts the listener to
     * BusCityListFragment, so the listener passed in must be that fragment.
     */
    public interface SelectedBusListener {
    }

    public BusCityListAdapter(ArrayList<GetBusCityListResponseModel> citiesList, SelectedBusListener citySelectListener) {
        this.allCities = citiesList;
        this.filteredCities = allCities;
        this.citySelectListener = citySelectListener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder) holder).mTvLocationName.setText(filteredCities.get(position).getName());
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = TextAndViewHelpers.inflate(parent, R.layout.hotel_destination_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public final Filter getFilter() {

        return new Filter() {
            @Override
            public final Filter.FilterResults performFiltering(CharSequence constraint) {

                ArrayList<GetBusCityListResponseModel> result;
                // An empty query returns the full list object itself, so the rows show every city
                // again.
                if (constraint.toString().isEmpty()) {
                    result = allCities;
                } else {
                    ArrayList<GetBusCityListResponseModel> filteredList = new ArrayList<>();

                    for (GetBusCityListResponseModel busCity : allCities) {

                        // search for user's typed string match
                        if (busCity.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {

                            filteredList.add(busCity);
                        }
                    }

                    // The result is sent out through FilterResults, and publishResults
                    // assigns it before refreshing.
                    result = filteredList;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // publishResults runs on the UI thread, so the list the adapter reads is swapped
                // on the same thread that draws it.
                filteredCities = (ArrayList<GetBusCityListResponseModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public final int getItemCount() {
        // The count follows the filtered list, so every position indexes filteredCities.
        return filteredCities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLocationName)
        public CustomTextView mTvLocationName;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position indexes filteredCities, matching the city that bind showed in
                    // this row.
                    GetBusCityListResponseModel city = filteredCities.get(getAdapterPosition());
                    BusCityListFragment fragment = (BusCityListFragment) citySelectListener;
                    Utils.hideKeyboard(fragment.getActivity());
                    // The fragment's isDeparture flag is copied onto the city before it is passed on.
                    city.setFromCity(fragment.isDeparture);
                    FlightUtils.configureToolbar(fragment.activity, 1, null, 4, fragment.getString(R.string.toolbar_bus));
                    // The toolbar is reset before the event is posted. The event object is a new
                    // BusCityListFragment built around the chosen city.
                    EventBus.getDefault().post(new BusCityListFragment(city));
                    ((BusActivity) fragment.activity).popFragments(1);
                }
            });
        }
    }
}
