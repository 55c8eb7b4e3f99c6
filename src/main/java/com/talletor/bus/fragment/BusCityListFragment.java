/*
 * Lists bus cities for the user to pick from, fetching them over the network when none were passed
 * in and filtering them through the toolbar search box. onCreateView binds the views, takes the
 * search widgets from the host activity's toolbar and attaches a text watcher, then either calls
 * loadCities or shows the list it was given. loadCities shows a shimmer placeholder and submits a
 * request. Its BusCityListResponse callbacks either fill cities and call showCities, or switch to
 * the error or empty state through showEmptyState. The search widgets belong to the activity, so
 * onDestroyView hides the search view and detaches the watcher.
 */
package com.talletor.bus.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.adapter.BusCityListAdapter;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class BusCityListFragment extends BaseFragment implements View.OnClickListener,
        BusCityListAdapter.SelectedBusListener {

    /**
     * onData clears and refills this same list object, so a list passed to the constructor is
     * modified in place when a load completes.
     */
    public ArrayList<GetBusCityListResponseModel> cities = new ArrayList<>();
    public GetBusCityListResponseModel selectedCity = new GetBusCityListResponseModel();
    @BindView(R.id.recities)
    public RecyclerView mRecCities;
    @BindView(R.id.main_layout)
    public ConstraintLayout mMainLayout;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout mShimmerLayout;
    @BindView(R.id.empty_list_view)
    public View mEmptyView;
    @BindView(R.id.ivErrorPic)
    public CustomImageView mErrorPic;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView mTxtErrorMsg;
    @BindView(R.id.btnRetry)
    public CustomButton mBtnRetry;
    @BindView(R.id.btnCancel)
    public CustomButton mBtnCancel;
    @BindView(R.id.llBtnLayout)
    public LinearLayout mBtnLayout;

    /**
     * Null until showCities runs, which is why the text watcher and the clear-search click both
     * check it before filtering.
     */
    public BusCityListAdapter adapter;
    public AppCompatActivity activity;
    /**
     * These four views belong to the activity toolbar, not to this fragment's layout, so they
     * outlive this fragment's view.
     */
    public ImageView searchIcon;
    public EditText searchEditText;
    public Toolbar toolbar;
    public View searchView;
    /**
     * Kept so onDestroyView can remove this exact watcher instance; otherwise each recreation of
     * the view would add another listener to the shared toolbar EditText.
     */
    private TextWatcher searchWatcher;
    /**
     * Picks the search hint in showSearchView: the departure hint when true, the return hint
     * otherwise. It stays false with the other two constructors.
     */
    public boolean isDeparture;

    public BusCityListFragment() {
    }

    public BusCityListFragment(GetBusCityListResponseModel city) {
        selectedCity = city;
    }

    /**
     * Passing a non-empty list makes onCreateView skip the network load and show that list
     * directly.
     */
    public BusCityListFragment(ArrayList<GetBusCityListResponseModel> cities, boolean isDeparture) {
        this.isDeparture = isDeparture;
        this.cities = cities;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_city_list, container, false);

        // Fills the @BindView fields from the inflated layout; they must be set before loadCities
        // or showCities touch them below.
        ButterKnife.bind(this, view);

        // The cast throws ClassCastException unless the host is an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        // The search widgets are looked up in the activity's toolbar, not in the view inflated
        // above.
        toolbar = activity.findViewById(R.id.mToolbar);
        searchIcon = toolbar.findViewById(R.id.imgSearch);
        searchEditText = toolbar.findViewById(R.id.etSearchCity);
        searchView = toolbar.findViewById(R.id.flight_search_view);

        searchEditText.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence keyword, int start, int before, int count) {
                // Filtering runs only at three or more characters, or when the box is cleared to
                // restore the full list; lengths 1 and 2 leave the current filter as it is. For
                // example, typing "D", "e", "l" filters once, at "Del".
                if (keyword.length() >= 3) {
                    if (adapter != null) {
                        adapter.getFilter().filter(keyword);
                    }
                } else if (keyword.length() == 0) {
                    if (adapter != null) {
                        adapter.getFilter().filter(keyword);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search icon works as a clear button, so it is shown only while there is text
                // to clear.
                if (TextUtils.isEmpty(s.toString())) {
                    searchIcon.setVisibility(View.GONE);
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // An empty list means no cities were supplied, so they are fetched; otherwise the supplied
        // list is shown without a request.
        if (cities.isEmpty()) {
            loadCities();
        }else{
            showCities(cities);
        }
        return view;
    }

    /**
     * Starts an asynchronous fetch: it hides the search box, sets the bus toolbar and swaps the
     * list for a running shimmer. The shimmer is stopped later in showSearchView, which the
     * successful onData path, onResponse and onError all reach.
     */
    public void loadCities() {

        searchView.setVisibility(View.GONE);
        FlightUtils.configureToolbar(activity, 1, null, 4, getString(R.string.toolbar_bus));

        mShimmerLayout.setVisibility(View.VISIBLE);
        mRecCities.setVisibility(View.GONE);
        mShimmerLayout.startShimmer();

        try {
            // The type token tells the network layer to parse the body into a CommonJsonArrayModel
            // of city models, which onData then casts back.
            Request<CommonJsonArrayModel<GetBusCityListResponseModel>> request = new Request<>();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl("https://bus.example/V2/");
            request.setUrl("Bus/City");
            request.setHeaders(ModuleHeaderGenerator.getBusHeaders());
            request.setResponseType(
                    new TypeToken<CommonJsonArrayModel<GetBusCityListResponseModel>>() {
                    });

            // The reply comes through a new BusCityListResponse, an inner class, so its callbacks
            // act on this fragment's fields.
            NetworkService.getInstance()
                    .performSubmit(new BusCityListResponse(), request, false);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Shows the toolbar search box only while this fragment is the one in bus_containerBase. It
     * focuses the box and opens the keyboard, resets its text and hint, and hides the up and home
     * buttons. The shimmer-to-list switch at the end runs whichever fragment is current.
     */
    public void showSearchView() {

        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentById(R.id.bus_containerBase);
        if (activity != null) {
            if (fragment instanceof BusCityListFragment) {
                searchView.setVisibility(View.VISIBLE);

                final EditText searchText = searchEditText;
                if (activity != null) {
                    if (searchText != null) {
                        // Focus and keyboard are deferred with post so they run after the search
                        // view has become visible.
                        searchText.post(new Runnable() {
                            public void run() {
                                searchText.requestFocus();
                                InputMethodManager imm = (InputMethodManager) activity.
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
                            }
                        });
                    }
                }

                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
                // Clearing the text fires the watcher with length 0, which resets the adapter
                // filter if an adapter exists, and afterTextChanged hides the clear icon.
                searchEditText.setText("");

                if (isDeparture) {
                    searchEditText.setHint(
                            activity.getResources().getString(R.string.hint_depart_from));
                } else {
                    searchEditText.setHint(
                            activity.getResources().getString(R.string.hint_return_from));
                }

                // Clears the box and resets the filter to the full list directly.
                searchIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchEditText.setText("");
                        if (adapter != null) {
                            adapter.getFilter().filter("");
                        }
                    }
                });
            }
        }
        mShimmerLayout.setVisibility(View.GONE);
        mRecCities.setVisibility(View.VISIBLE);
        mShimmerLayout.stopShimmer();
    }

    /**
     * Builds a new adapter on each call, so any filter on the previous adapter is dropped, and
     * passes this fragment as the SelectedBusListener for item picks. showSearchView runs first so
     * the list becomes visible and the shimmer stops.
     */
    public void showCities(ArrayList<GetBusCityListResponseModel> mAirportList) {

        showSearchView();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecCities.setLayoutManager(layoutManager);
        adapter = new BusCityListAdapter(mAirportList, this);
        // Tells RecyclerView that adapter changes don't change its own size, so it can skip
        // relayout of its parent.
        mRecCities.setHasFixedSize(true);
        mRecCities.setAdapter(adapter);
        mRecCities.setItemAnimator(new DefaultItemAnimator());
    }
    @Override
    public void onClick(View view) {

    }

    /**
     * Static, but it acts on the given fragment's views. isNoCityFound true shows the no-city
     * message with no buttons; false shows the generic error with Retry and Cancel. Either way the
     * main layout is hidden and the empty view shown. Retry reverses that and calls loadCities
     * again. Cancel calls onBackPressed on the host, cast to BusActivity.
     */
    public static void showEmptyState(BusCityListFragment fragment, boolean isNoCityFound) {

        if(isNoCityFound) {
            fragment.mBtnLayout.setVisibility(View.GONE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.text_no_city_found));
        } else {
            fragment.mBtnLayout.setVisibility(View.VISIBLE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.error_text));
        }

        fragment.mMainLayout.setVisibility(View.GONE);
        fragment.mErrorPic.setImageFromResource(fragment.activity, R.drawable.ic_no_flight);
        fragment.mEmptyView.setVisibility(View.VISIBLE);

        fragment.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BusActivity)fragment.getActivity()).onBackPressed();
            }
        });

        fragment.mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.mMainLayout.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                fragment.loadCities();
            }
        });
    }

    /**
     * Network callbacks for the city request. Each one checks getActivity first, so a reply that
     * arrives after the fragment is detached is ignored. onResponse and onError both show the
     * generic error with Retry, then call showSearchView.
     */
    public class BusCityListResponse implements RetrofitListener,
            DialogInterface.OnClickListener {
        @Override
        public void onResponse(CommonJsonObjModel responseObj) {
            if(getActivity() != null) {
                showEmptyState(BusCityListFragment.this, false);
                showSearchView();
            }
        }

        @Override
        public void onData(Object responseObj) {

            if(getActivity() != null) {
                // Raw cast: the element type comes from the request's TypeToken, so the items in
                // getData are treated as city models when they are added to cities.
                CommonJsonArrayModel mAirportListModel = (CommonJsonArrayModel)
                        responseObj;
                // Three outcomes: success with at least one city fills and shows the list; success
                // with null or empty data shows "no city found" without Retry; a null or
                // unsuccessful model shows the generic error with Retry.
                if (mAirportListModel != null && mAirportListModel.isSuccess()) {
                    if (mAirportListModel.getData() != null &&
                            !mAirportListModel.getData().isEmpty()) {
                        showSearchView();
                        // The list is cleared and refilled rather than replaced, so the list
                        // object shared with the constructor's caller keeps the new contents.
                        cities.clear();
                        cities.addAll(mAirportListModel.getData());
                        showCities(cities);
                    } else {
                        showEmptyState(BusCityListFragment.this, true);
                    }
                } else {
                    showEmptyState(BusCityListFragment.this, false);
                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if(getActivity() != null) {
                showEmptyState(BusCityListFragment.this, false);
                showSearchView();
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closes the dialog this listener is attached to; the button choice makes no other
            // difference.
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar search view belongs to the activity, so it is hidden here or it would stay
        // visible on the next screen.
        searchView.setVisibility(View.GONE);
        // Removing the stored watcher stops this fragment from filtering or touching its old views
        // when the toolbar box changes later.
        searchEditText.removeTextChangedListener(searchWatcher);
    }
}
