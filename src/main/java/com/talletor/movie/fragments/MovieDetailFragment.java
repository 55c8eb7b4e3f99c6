/*
 * Shows the details of one movie passed in as fragment arguments, and offers two actions: booking
 * and playing a trailer. onCreateView inflates the layout, binds the views, and reads the
 * "movieData" parcel and the "regionId" string. It then fills each text field, using "NA" for
 * empty values and hiding the synopsis block when there is none. onResume sets the host toolbar
 * title from the same movie. The click handlers read movieDetail and regionId, so they rely on
 * onCreateView having run with arguments set.
 */
package com.talletor.movie.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.models.MovieShowDetail;

public class MovieDetailFragment extends Fragment {

    @BindView(R.id.tvCastData)
    public TextView tvCastData;
    @BindView(R.id.tvDirectorData)
    public TextView tvDirectorData;
    @BindView(R.id.tvLanguageData)
    public TextView tvLanguageData;
    @BindView(R.id.tvMusicData)
    public TextView tvMusicData;
    @BindView(R.id.tvDurationData)
    public TextView tvDurationData;
    @BindView(R.id.tvCensorData)
    public TextView tvCensorData;
    @BindView(R.id.tvDescriptionData)
    public TextView tvDescriptionData;
    @BindView(R.id.ivMoviePic)
    public CustomImageView ivMoviePic;
    @BindView(R.id.ivPlayBtn)
    public CustomImageView ivPlayBtn;
    @BindView(R.id.llDescription)
    public ViewGroup llDescription;
    /**
     * Parcelled movie read from the "movieData" argument; it stays null when no arguments were
     * set, and then every view keeps its layout defaults.
     */
    public MovieShowDetail movieDetail;

    /**
     * Region id passed unchanged to the show-time list in bookTicket.
     */
    public String regionId;

    public MovieDetailFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_movie_detail, container, false);

        // Binding must come before the setText calls below, because every annotated view field is
        // null until then.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            movieDetail = getArguments().getParcelable("movieData");
            regionId = getArguments().getString("regionId");

        }

        if (movieDetail != null) {
            if (!TextUtils.isEmpty(movieDetail.getStarring())) {
                tvCastData.setText(movieDetail.getStarring());
            } else {
                tvCastData.setText("NA");
            }

            if (!TextUtils.isEmpty(movieDetail.getDirector())) {
                tvDirectorData.setText(movieDetail.getDirector());
            } else {
                tvDirectorData.setText("NA");
            }

            if (!TextUtils.isEmpty(movieDetail.getCensorRating())) {
                tvCensorData.setText(movieDetail.getCensorRating());
            } else {
                tvCensorData.setText("NA");
            }

            // The whole description container is toggled, not just the text, so an empty synopsis
            // hides its surrounding layout too.
            if (!TextUtils.isEmpty(movieDetail.getSynopsis())) {
                llDescription.setVisibility(View.VISIBLE);

                tvDescriptionData.setText(movieDetail.getSynopsis());
            } else {
                llDescription.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(movieDetail.getLanguage())) {
                tvLanguageData.setText(movieDetail.getLanguage());
            } else {
                tvLanguageData.setText("NA");
            }

            if (!TextUtils.isEmpty(movieDetail.getMusic())) {
                tvMusicData.setText(movieDetail.getMusic());
            } else {
                tvMusicData.setText("NA");
            }

            // Duration is whole minutes split by integer division: 135 gives 135 / 60 = 2 and 135
            // % 60 = 15, shown as "2 Hours 15 Mins"; zero is shown as "NA".
            if (movieDetail.getDuration() != 0) {
                int totalDurationInHr = movieDetail.getDuration() / 60;
                int minPart = movieDetail.getDuration() % 60;
                tvDurationData.setText(totalDurationInHr + " Hours " + minPart + " Mins");
            } else {
                tvDurationData.setText("NA");
            }

            // With no image URL, the image view keeps whatever drawable the layout gives it.
            ivMoviePic.setClipToOutline(true);
            if (!TextUtils.isEmpty(movieDetail.getRBCNimageUrl())) {
                ivMoviePic.loadImageWithFallback(getActivity(), R.drawable.ic_placeholder_movie,
                        movieDetail.getRBCNimageUrl());
            }

            // The play button is only ever made visible here and never hidden, so without a
            // trailer its visibility is whatever the layout sets.
            if (!TextUtils.isEmpty(movieDetail.getTrailerUrl())) {
                ivPlayBtn.setVisibility(View.VISIBLE);
            }

        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Casts the host to MovieHomeActivity, so this fragment expects to live inside that
        // activity.
        if (getActivity() != null && movieDetail != null) {
            ((MovieHomeActivity) getActivity()).showToolbarTitle(movieDetail.getTitle());
        }
    }

    /**
     * Opens the show-time list for this movie in movieContainerBase, passing region, event id,
     * title and poster URL under these keys, with true passed to addFragment as given.
     */
    @OnClick(R.id.btnBook)
    public void bookTicket() {
        if (getActivity() != null) {
            final MovieShowTimeListFragment fragment = new MovieShowTimeListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("regionId", regionId);
            bundle.putString("eventId", movieDetail.getEventId());
            bundle.putString("movieName", movieDetail.getTitle());
            bundle.putString("movieUrl", movieDetail.getPosterUrl());

            fragment.setArguments(bundle);

            ((BaseActivity) getActivity()).addFragment(fragment,
                    R.id.movieContainerBase, true);
        }
    }

    /**
     * First tries the trailer value as a URI; if no activity handles it, the same value is
     * appended to a YouTube watch address as the video id and opened instead.
     */
    @OnClick(R.id.ivPlayBtn)
    public void playYoutube() {
        if (!TextUtils.isEmpty(movieDetail.getTrailerUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(movieDetail.getTrailerUrl()));
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + movieDetail.getTrailerUrl()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                startActivity(webIntent);
            }
        }
    }

}
