/*
 * Lists the theatres showing a movie, one row per show model, and gives each row a five-column
 * grid of its show times driven by a new MovieTimingAdapter. The adapter keeps two lists:
 * allShows, a copy taken at construction, and filteredShows, the list actually displayed.
 * getFilter matches theatre names case-insensitively against allShows, and publishResults swaps
 * filteredShows and redraws. Each timing adapter gets this adapter as its listener, so a timing
 * row can reach ticketListener to report the picked show time.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.fragments.MovieShowTimeListFragment;
import com.talletor.movie.models.MovieShowModel;
import com.talletor.movie.models.TimeModel;

import java.util.ArrayList;

public class MovieVenueListAdapter extends RecyclerView.Adapter implements MovieTimingAdapter.OnTimeSelectedListener,
Filterable {

    public Context context;

    /**
     * Holds its own copy of the starting shows, so filtering never shrinks the source list it
     * matches against.
     */
    public ArrayList<MovieShowModel> allShows = new ArrayList<>();
    public ArrayList<MovieShowModel> filteredShows;
    public ShowTicketListener ticketListener;

    public MovieVenueListAdapter(FragmentActivity context, ArrayList shows, MovieShowTimeListFragment ticketListener) {
        this.context = context;
        // The caller's list itself is displayed at first, not a copy; a later filter result
        // replaces this reference.
        this.filteredShows = shows;
        this.ticketListener = ticketListener;

        allShows.addAll(shows);
    }

    @Override
    public final int getItemCount() {
        // Counts the filtered list, so no rows show while it is null.
        return filteredShows != null ? filteredShows.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VenueViewHolder viewHolder = (VenueViewHolder) holder;

        viewHolder.tvVenueName.setText(filteredShows.get(position).getTheatreName());

        ArrayList<TimeModel> timeModels = filteredShows.get(position).getTime();

        // A new layout manager and timing adapter are made on every bind, because a recycled
        // holder may still carry another theatre's times.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        viewHolder.rvVenueShowTimings.setLayoutManager(gridLayoutManager);

        MovieTimingAdapter timingAdapter = new MovieTimingAdapter(context, timeModels, this);
        viewHolder.rvVenueShowTimings.setAdapter(timingAdapter);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_venue, parent, false);
        return new VenueViewHolder(view);
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence constraint) {

                // Starts from the shown list; it stays the result only when a non-empty query
                // meets an empty allShows.
                ArrayList<MovieShowModel> result = filteredShows;

                if(constraint.toString().isEmpty())
                {
                    // no filter applied, show the original list
                    result = allShows;
                }
                else
                {
                    if(allShows!=null&&allShows.size()>0)
                    {
                        ArrayList<MovieShowModel> filteredList = new ArrayList<>();

                        // loop the original data and keep the matching theatres
                        for(MovieShowModel s : allShows)
                        {
                            // Substring match that ignores case: the query "PLEX" keeps a theatre
                            // named "City Multiplex".
                            if(s.getTheatreName().toLowerCase().contains(constraint.toString().toLowerCase()))
                            {
                                filteredList.add(s);
                            }
                        }
                        result = filteredList;
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result; // add new list to the filter values
                return filterResults;

            }

            @Override
            public final void publishResults(CharSequence constraint, FilterResults results) {

                // so here we are letting the adapter know that we updated the list and
                // it needs to change based on result
                filteredShows = (ArrayList<MovieShowModel>) results.values;
                // Redraws all rows, because the new list may be shorter or longer by any number of
                // entries.
                notifyDataSetChanged();
            }
        };
    }

    public class VenueViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvVenueName)
        public CustomTextView tvVenueName;

        @BindView(R.id.rvVenueShowTimings)
        public RecyclerView rvVenueShowTimings;

        public VenueViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the show-time list fragment, which receives the time the user taps.
     */
    public interface ShowTicketListener {
        void onShowTicket(TimeModel timeModel);
    }
}
