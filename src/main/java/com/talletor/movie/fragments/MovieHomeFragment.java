/*
 * Lists movie regions fetched from a remote endpoint and lets the user filter them and pick one.
 * onCreateView either starts a shimmer placeholder and requests the list, or, when regions already
 * holds data from an earlier view of the same instance, shows that list straight away. The
 * response callback fills regions and builds the adapter, or shows an error panel. Typing in the
 * search box filters through the adapter, and choosing a region hands the item's index in the
 * filtered list to a shared click listener. Views are bound in onCreateView and unbound in
 * onDestroyView, so the callbacks check for a live view first.
 */
package com.talletor.movie.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.AdapterItemClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.adapters.MovieRegionListAdapter;
import com.talletor.movie.models.MovieRegionListModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class MovieHomeFragment extends BaseFragment implements MovieRegionListAdapter.RegionSelectionLister {
    @BindView(R.id.recyclerViewRegion)
    public RecyclerView recyclerViewRegion;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    @BindView(R.id.layoutEmptyView)
    public View layoutEmptyView;
    @BindView(R.id.shimmerMovieRegionList)
    public ShimmerFrameLayout shimmerMovieRegionList;
    @BindView(R.id.etSearchView)
    public EditText etSearchView;
    @BindView(R.id.tvRegionTitle)
    public CustomTextView tvRegionTitle;

    /**
     * Created once in the constructor and kept when the view is re-created, so its contents decide
     * whether onCreateView reloads; the adapter is given this same list.
     */
    public ArrayList<MovieRegionListModel> regions;
    /**
     * Rebuilt on every setupRegionAdapter call and null until the first successful load, which
     * onSearchRegion checks.
     */
    public MovieRegionListAdapter adapter;
    /**
     * Handle returned by bind, needed to clear the view fields in onDestroyView.
     */
    private Unbinder unbinder;
    public MovieHomeFragment() {
        regions = new ArrayList<>();
    }
    public static final int defaultIndex = 0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_home, container, false);

        unbinder = ButterKnife.bind(this, view);

        // An empty list means no data yet, or a failed load, so the fetch runs again; with data,
        // the list is shown without a new request.
        if (regions.size() == 0) {
            shimmerMovieRegionList.startShimmer();
            loadRegions();
        } else {
            showRegionList();
            setupRegionAdapter();
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (getActivity() != null) {
            ((MovieHomeActivity) getActivity()).showToolbarTitle(getString(R.string.movie_title));
        }
    }

    public final void loadRegions() {
        // Before submission the request carries the activity context, the response type to parse
        // into, the endpoint and the module headers.
        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());

        // The anonymous TypeToken subclass keeps the generic element type, so the reply can be
        // read as a list of MovieRegionListModel.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<MovieRegionListModel>>() {
        });

        request.setBaseUrl("https://movies.api.example/V2/");
        request.setUrl("Search/Region/");

        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());

        //Hit Retrofit network service
        NetworkService.getInstance().performSubmit(new RegionListResponseClass(), request, false);
    }


    //REGION LIST RETROFIT CALL BACK
    public class RegionListResponseClass implements RetrofitListener {
        /**
         * Any reply delivered through this callback is treated as a failure and shows the generic
         * error without a retry button.
         */
        @Override
        public final void onResponse(CommonJsonObjModel objResponse) {

            if (getActivity() != null && getView() != null) {
                showError(MovieHomeFragment.this, getString(R.string.error_text),
                        false);
            }

        }

        @Override
        public final void onData(Object response) {

            // Unchecked cast that relies on the TypeToken set in loadRegions.
            CommonJsonArrayModel<MovieRegionListModel> commonArrayModelData =
                    (CommonJsonArrayModel<MovieRegionListModel>) response;

            // If the fragment is no longer attached or has no view, the result is dropped and no view is touched.
            if (getActivity() != null && getView() != null) {
                // There are three outcomes: a successful non-empty list replaces regions and
                // rebuilds the adapter; success with null or empty data shows the no-region
                // message with retry; anything else shows the generic error without retry.
                if (commonArrayModelData != null && commonArrayModelData.isSuccess()) {

                    if (commonArrayModelData.getData() != null && !commonArrayModelData.getData().isEmpty()) {
                        showRegionList();

                        // Clearing before adding stops a retry from appending duplicates.
                        regions.clear();
                        regions.addAll(commonArrayModelData.getData());

                        setupRegionAdapter();

                    } else {
                        showError(MovieHomeFragment.this, getString(R.string.error_no_region_found),
                                true);
                    }
                } else {
                    showError(MovieHomeFragment.this, getString(R.string.error_text),
                            false);
                }
            }
        }

        @Override
        public final void onError(RetrofitException exception) {
            // Same guard as onData: once the view is destroyed the bound fields are null, so
            // nothing is touched.
            if (getActivity() != null && getView() != null) {
                showError(MovieHomeFragment.this, getString(R.string.error_text),
                        false);
            }
        }
    }

    /**
     * Static, so it takes the fragment explicitly; it hides the shimmer and shows the empty-state
     * panel with the message and image. showTryAgain only ever makes the retry row visible, and
     * false leaves it as it was.
     */
    public static void showError(MovieHomeFragment movieHomeFragment, String errorMessage,
                           boolean showTryAgain) {
        movieHomeFragment.shimmerMovieRegionList.setVisibility(View.GONE);
        movieHomeFragment.layoutEmptyView.setVisibility(View.VISIBLE);
        movieHomeFragment.tvErrorMsg.setText(errorMessage);
        movieHomeFragment.ivErrorPic.setImageFromResource(movieHomeFragment.getActivity(), R.drawable.ic_movies);

        if (showTryAgain) {
            movieHomeFragment.llBtnLayout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        // Returns to the loading state before requesting again, so a later error can show the
        // panel afresh.
        layoutEmptyView.setVisibility(View.GONE);
        shimmerMovieRegionList.setVisibility(View.VISIBLE);

        loadRegions();
    }

    public final void showRegionList() {
        // The shimmer is stopped and hidden only while it is visible, so a later call leaves it
        // alone.
        if (shimmerMovieRegionList != null && shimmerMovieRegionList.isShimmerVisible()) {
            shimmerMovieRegionList.stopShimmer();
            shimmerMovieRegionList.setVisibility(View.GONE);
        }

        recyclerViewRegion.setVisibility(View.VISIBLE);
    }

    public final void setupRegionAdapter() {
        adapter = new MovieRegionListAdapter(getActivity(), regions, this);

        recyclerViewRegion.setAdapter(adapter);
        tvRegionTitle.setVisibility(View.VISIBLE);
        etSearchView.setVisibility(View.VISIBLE);
        // Focus goes to the search box as soon as the list is ready, so the user can type a region
        // name at once.
        etSearchView.requestFocus();
        etSearchView.setFocusableInTouchMode(true);
        etSearchView.setFocusable(true);
    }

    @OnTextChanged(value = R.id.etSearchView, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSearchRegion(Editable s) {
        // Filtering is skipped until a list has loaded, because the adapter is null before that.
        if (adapter != null && regions.size() > 0) {
            adapter.getFilter().filter(s);
        }
    }

    /**
     * The position comes from the adapter's filtered list, not from regions, so it matches what is
     * on screen while a search is active; indexOf returns -1 when the item is absent.
     */
    @Override
    public void onRegionSelection(MovieRegionListModel data) {
        // The region's movie list is opened by the shared adapter click logic.
        new AdapterItemClickListener(adapter, adapter.filteredRegions.indexOf(data), 18).onClick(recyclerViewRegion);
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        // Cancel acts like the host activity's back button.
        getActivity().onBackPressed();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; onCreateView binds afresh each time, so each unbinder is used
        // once.
        unbinder.unbind();
    }

}
