/*
 * Lists movies as rows with poster, name, language and censor rating, each with two actions.
 * Binding fills each text from the MovieShowDetail at that position, shows "NA" for a null or
 * empty value, and loads the poster with a placeholder fallback. The book button builds a
 * MovieShowTimeListFragment with region, event, name and poster arguments and places it in
 * movieContainerBase through the hosting BaseActivity. The listener passed in must be a
 * MovieListFragment, whose regionData and movies fields supply those arguments.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.AdapterItemClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.movie.fragments.MovieListFragment;
import com.talletor.movie.fragments.MovieShowTimeListFragment;
import com.talletor.movie.models.MovieShowDetail;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter {
    public Context context;
    public MovieSelectListener listener;
    /**
     * Held as the list passed to the constructor; a null list gives zero rows.
     */
    public List<MovieShowDetail> movies;

    public MovieListAdapter(FragmentActivity context, ArrayList<MovieShowDetail> movies, MovieSelectListener listener) {
        this.context = context;
        this.movies = movies;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        if (movies != null) {
            return movies.size();
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MovieListViewHolder mHolder = (MovieListViewHolder) holder;

        // TextUtils.isEmpty is true for both null and "", so a title of "" also displays as NA.
        if (!TextUtils.isEmpty(movies.get(position).getTitle())) {
            mHolder.tvMovieName.setText(movies.get(position).getTitle());
        } else {
            mHolder.tvMovieName.setText("NA");
        }

        if (!TextUtils.isEmpty(movies.get(position).getLanguage())) {
            mHolder.tvMovieLang.setText(movies.get(position).getLanguage());
        } else {
            mHolder.tvMovieLang.setText("NA");
        }

        if (!TextUtils.isEmpty(movies.get(position).getCensorRating())) {
            mHolder.tvMovieRating.setText(movies.get(position).getCensorRating());
        } else {
            mHolder.tvMovieRating.setText("NA");
        }


        // The loader is called in both branches with the same placeholder; only the URL differs,
        // with null passed when getRBCNimageUrl is empty.
        if (!TextUtils.isEmpty(movies.get(position).getRBCNimageUrl())) {

            mHolder.ivMoviePic.loadImageWithFallback(context,R.drawable.ic_placeholder_movie, movies.get(position).getRBCNimageUrl());
        } else {
            mHolder.ivMoviePic.loadImageWithFallback(context,R.drawable.ic_placeholder_movie, null);
        }

        // A row tap opens the movie's details; the book button goes straight to its show times.
        mHolder.llMovie.setOnClickListener(new AdapterItemClickListener(this, position, 17));

        mHolder.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event id comes from this adapter's list, while the name and poster below
                // come from the fragment's movies list at the same position, so both lists must
                // match index by index.
                String eventId = movies.get(position).getEventId();
                MovieListFragment fragment = (MovieListFragment) listener;
                // If the fragment is no longer attached to an activity, the tap does nothing.
                if (fragment.getActivity() != null) {
                    Fragment showTimeFragment = new MovieShowTimeListFragment();
                    Bundle bundle = new Bundle();
                    // These keys (regionId, eventId, movieName, movieUrl) are the arguments the
                    // show-time fragment receives, so renaming one here means renaming it where
                    // the arguments are read.
                    bundle.putString("regionId", fragment.regionData.getRegionId());
                    bundle.putString("eventId", eventId);
                    bundle.putString("movieName", fragment.movies.get(position).getTitle());
                    bundle.putString("movieUrl", fragment.movies.get(position).getPosterUrl());
                    showTimeFragment.setArguments(bundle);
                    ((BaseActivity) fragment.getActivity()).replaceFragment(showTimeFragment, R.id.movieContainerBase, Boolean.TRUE);
                }
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_list, parent, false);

        return new MovieListViewHolder(view);
    }


    /**
     * An inner class whose fields ButterKnife fills from the inflated item_movie_list row.
     */
    public class MovieListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMoviePic)
        public CustomImageView ivMoviePic;

        @BindView(R.id.tvMovieName)
        public TextView tvMovieName;

        @BindView(R.id.tvMovieLang)
        public TextView tvMovieLang;


        @BindView(R.id.tvMovieRating)
        public TextView tvMovieRating;

        @BindView(R.id.btnBook)
        public Button btnBookNow;

        @BindView(R.id.llMovie)
        public ViewGroup llMovie;

        public MovieListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no methods; it only types the listener, which the book button then casts to
     * MovieListFragment.
     */
    public interface MovieSelectListener {
    }
}
