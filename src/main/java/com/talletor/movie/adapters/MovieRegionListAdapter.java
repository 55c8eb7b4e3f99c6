/*
 * Shows regions as a filterable list and reports a tapped region to RegionSelectionLister. It
 * keeps two lists: allRegions, a copy taken at construction, and filteredRegions, which the rows
 * show. getFilter matches the query case-insensitively against display names in allRegions. On
 * publish it replaces filteredRegions and refreshes the rows, and an empty query restores the full
 * list.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.models.MovieRegionListModel;

import java.util.ArrayList;

public class MovieRegionListAdapter extends RecyclerView.Adapter implements Filterable {
    public RegionSelectionLister listener;
    public Context context;
    /**
     * Filled once in the constructor with addAll, so later additions to or removals from the
     * caller's list do not reach it. filteredRegions, by contrast, starts as the caller's list
     * object itself.
     */
    public ArrayList<MovieRegionListModel> allRegions = new ArrayList<>();
    public ArrayList<MovieRegionListModel> filteredRegions;

    public MovieRegionListAdapter(FragmentActivity context, ArrayList<MovieRegionListModel> regions, RegionSelectionLister listener) {
        this.context = context;
        this.filteredRegions = regions;
        this.allRegions.addAll(regions);
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        if (filteredRegions != null) {
            return filteredRegions.size();
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RegionViewHolder mHolder = (RegionViewHolder) holder;

        mHolder.tvRegionName.setText(filteredRegions.get(position).getDisplayName());

        mHolder.tvRegionName.setOnClickListener(view -> {
            // Reads from filteredRegions, so the region passed on is the one shown in the tapped
            // row under the current filter.
            listener.onRegionSelection(filteredRegions.get(position));
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the hotel_destination_row layout, which must contain the tvLocationName view
        // that RegionViewHolder binds.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.hotel_destination_row, parent, false);
        return new RegionViewHolder(view);
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence constraint) {
                // Starts from the current filtered list, which is kept only when the query is not
                // empty and allRegions is null or empty.
                ArrayList<MovieRegionListModel> result = filteredRegions;
                if (constraint.toString().isEmpty()) {
                    result = allRegions;
                } else {
                    if (allRegions != null && allRegions.size() > 0) {
                        ArrayList<MovieRegionListModel> matches = new ArrayList<>();
                        for (MovieRegionListModel data : allRegions) {
                            // Substring match after lowercasing both sides, so a query "PAR"
                            // matches a display name "North Park".
                            if (data.getDisplayName().toLowerCase()
                                    .contains(constraint.toString().toLowerCase())) {
                                matches.add(data);
                            }
                        }
                        result = matches;
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Android's Filter calls this on the main thread after performFiltering; the list
                // is swapped before notifyDataSetChanged so that getItemCount and binding read the
                // new results.
                filteredRegions = (ArrayList<MovieRegionListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback for a tapped region; each tap makes one call with that row's model.
     */
    public interface RegionSelectionLister {
        public void onRegionSelection(MovieRegionListModel data);
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLocationName)
        public CustomTextView tvRegionName;

        public RegionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
