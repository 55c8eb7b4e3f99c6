/*
 * Shows the movies of one region as a list. onCreateView binds the views, reads the region from
 * the arguments, attaches an adapter over the shared movies list and starts loadMovies at once.
 * loadMovies runs the shimmer placeholder and submits a request for the region's events.
 * MovieListResponse either refills movies and swaps the shimmer for the list, or hands off to
 * showErrorState. Retry hides the error view and loads again, and cancel goes back. regionData
 * must be set before loadMovies and onResume run, since both read it without a null check.
 */
package com.talletor.movie.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.adapters.MovieListAdapter;
import com.talletor.movie.models.MovieRegionListModel;
import com.talletor.movie.models.MovieShowDetail;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class MovieListFragment extends BaseFragment implements MovieListAdapter.MovieSelectListener {

    @BindView(R.id.rvMovieList)
    public RecyclerView rvMovieList;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.layoutEmptyView)
    public View layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;

    /**
     * Region read from the "regionData" argument; its id forms the request path and its display
     * name the toolbar title.
     */
    public MovieRegionListModel regionData;

    public MovieListAdapter adapter;
    /**
     * This same list object is handed to the adapter, and replies refill it in place before
     * notifying the adapter.
     */
    public ArrayList<MovieShowDetail> movies = new ArrayList<>();
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_list, container, false);
        // Binding has to come before rvMovieList is used below; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null)
            regionData = getArguments().getParcelable("regionData");
        adapter = new MovieListAdapter(getActivity(), movies, this);
        rvMovieList.setAdapter(adapter);
        // The fetch starts as soon as the view is built, so each time the view is recreated the
        // movies are fetched again.
        loadMovies();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host activity to be a MovieHomeActivity.
        if (getActivity() != null) {
            ((MovieHomeActivity) getActivity()).showToolbarTitle(regionData.getDisplayName());
        }
    }

    public void loadMovies() {
        shimmerLayout.startShimmer();

        Request<CommonJsonArrayModel<MovieShowDetail>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://movie-api.example/V2/");
        // For example, region id 7 gives the path "Search/Region/7/Event", relative to the base
        // URL set above.
        request.setUrl("Search/Region/" + regionData.getRegionId() + "/Event");
        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        // The anonymous subclass keeps the full generic type at runtime, so Gson can parse the
        // body into CommonJsonArrayModel<MovieShowDetail>.
        TypeToken<CommonJsonArrayModel<MovieShowDetail>> responseType
                = new TypeToken<CommonJsonArrayModel<MovieShowDetail>>() {};
        request.setResponseType(responseType);
        // The reply goes to an inner MovieListResponse, which can reach this fragment's views and
        // list.
        NetworkService.getInstance().performSubmit(new MovieListResponse(), request, false);
    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        // Puts the shimmer back in place of the error view; loadMovies restarts the animation but
        // does not change visibility itself.
        layoutEmptyView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        loadMovies();
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so replies that arrive later are dropped by the getView
        // checks in MovieListResponse.
        unbinder.unbind();
    }

    /**
     * A successful reply with a non-empty list shows the list. A successful reply whose list is
     * null or empty shows "no movie found" with the buttons hidden. A failed or null reply,
     * onResponse and onError all show the generic error and leave the buttons as they are.
     */
    public class MovieListResponse implements RetrofitListener {

        @Override
        public void onData(Object response) {
            CommonJsonArrayModel<MovieShowDetail> res = (CommonJsonArrayModel<MovieShowDetail>) response;
            // Replies that arrive after the fragment left its activity or lost its view are
            // dropped, since getString, the color lookup and the views need them.
            if (getActivity() != null && getView() != null) {
                if (res != null && res.isSuccess()) {
                    if (res.getData() != null && !res.getData().isEmpty()) {
                        // Clearing first makes a retry replace the old entries rather than append
                        // to them.
                        movies.clear();
                        movies.addAll(res.getData());
                        adapter.notifyDataSetChanged();
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        rvMovieList.setVisibility(View.VISIBLE);
                    } else {
                        showErrorState(MovieListFragment.this, getString(R.string.error_no_movie_found), true);
                    }
                } else {
                    showErrorState(MovieListFragment.this, getString(R.string.error_text), false);
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // Uses the same guard as onData, because getString and the views need an attached
            // fragment.
            if (getActivity() != null && getView() != null) {
                showErrorState(MovieListFragment.this, getString(R.string.error_text), false);
            }
        }

        @Override
        public void onError(RetrofitException err) {
            if (getActivity() != null && getView() != null) {
                showErrorState(MovieListFragment.this, getString(R.string.error_text), false);
            }
        }
    }

    /**
     * Static, but it acts on the given fragment's views. It needs an attached activity for the
     * color lookup, which every caller checks first. With hideButtons false, llBtnLayout's
     * visibility is left unchanged.
     */
    public static void showErrorState(MovieListFragment movieListFragment, String message, boolean hideButtons) {
        movieListFragment.shimmerLayout.setVisibility(View.GONE);
        movieListFragment.layoutEmptyView.setVisibility(View.VISIBLE);
        movieListFragment.tvErrorMsg.setText(message);
        // SRC_IN paints gray only where the image is opaque, so its shape is kept.
        movieListFragment.ivErrorPic.setColorFilter(ContextCompat.getColor(movieListFragment.getActivity(), R.color.gray_medium),
                PorterDuff.Mode.SRC_IN);
        if (hideButtons) {
            movieListFragment.llBtnLayout.setVisibility(View.GONE);
        }
    }
}
