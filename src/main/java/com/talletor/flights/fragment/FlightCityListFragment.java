/*
 * Lets the user pick a departure or return airport by typing into a search field that sits in the
 * host activity's toolbar. From the third character on, each text change calls loadAirports, which
 * shows a shimmer placeholder and sends a request whose reply goes to a fresh AirportListResponse.
 * That handler either fills the shared airports list the adapter shows or switches to an error
 * panel through showErrorState. Picking a row passes the airport and the whole list to the
 * listener and presses back. onDestroyView detaches the text watcher and hides the toolbar search
 * view again.
 */
package com.talletor.flights.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.adapter.CityListAdapter;
import com.talletor.flights.interfaces.SelectedFlightInterface;
import com.talletor.flights.model.GetAirportListResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FlightCityListFragment extends BaseFragment implements View.OnClickListener, CityListAdapter.SelectedAirportListener {

    @BindView(R.id.recities)
    public RecyclerView mRecCities;
    @BindView(R.id.main_layout)
    public RelativeLayout mMainLayout;
    @BindView(R.id.btnCancel)
    public CustomButton mBtnCancel;
    @BindView(R.id.btnRetry)
    public CustomButton mBtnRetry;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView mTxtErrorMsg;
    @BindView(R.id.llBtnLayout)
    public LinearLayout mBtnLayout;
    @BindView(R.id.ivErrorPic)
    public CustomImageView mErrorPic;
    @BindView(R.id.empty_list_view)
    public View mEmptyView;
    @BindView(R.id.main_content)
    public ConstraintLayout mMainContent;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout mShimmerLayout;
    /**
     * These views live in the activity's toolbar, not in this fragment's layout, so they outlive
     * its view and are looked up again in each onCreateView.
     */
    public Toolbar toolbar;
    public ImageView searchImage;
    public EditText citySearchField;
    private TextWatcher citySearchWatcher;
    /** Counts the airport requests, so a reply to an earlier one can be told apart. */
    private int searchSeq;
    /**
     * The adapter is built over the same airports instance, so clearing or refilling that list and
     * notifying the adapter changes what is shown.
     */
    public CityListAdapter adapter;
    public View flightSearchView;
    public ArrayList<GetAirportListResponseModel> airports = new ArrayList<>();
    public AppCompatActivity activity;
    /**
     * Receives the chosen airport together with the whole current result list.
     */
    public SelectedFlightInterface listener;
    /**
     * True for the departure picker: it picks the search hint and is stored on the chosen airport
     * through setFromCity.
     */
    public boolean depart;

    /**
     * Used when the system recreates the fragment; depart stays false and the listener stays null.
     */
    public FlightCityListFragment() {
    }

    /**
     * A picker the system recreates has lost its listener and side, so it closes instead of
     * showing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null)
            getParentFragmentManager().popBackStack();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_flight_city_list, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind( this, view );

        toolbar = activity.findViewById(R.id.mToolbar);
        searchImage = toolbar.findViewById(R.id.imgSearch);
        citySearchField = toolbar.findViewById(R.id.etSearchCity);
        flightSearchView = toolbar.findViewById(R.id.flight_search_view);
        adapter = new CityListAdapter(airports, this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mRecCities.setLayoutManager(mLayoutManager);
        mRecCities.setHasFixedSize(true);
        mRecCities.setAdapter(adapter);
        mRecCities.setItemAnimator(new DefaultItemAnimator());

        flightSearchView.setVisibility( View.VISIBLE );
        citySearchField.setHintTextColor(getResources().getColor(R.color.toolbar_hint_color));
        // Clearing the text starts each visit with an empty query; the watcher is added below, so
        // this does not trigger a request.
        citySearchField.setText("");
        citySearchField.requestFocus();
        Utils.showKeyboard(citySearchField, getActivity());

        if ( depart ) {
            citySearchField.setHint(getString(R.string.hint_depart_from));
        } else {
            citySearchField.setHint(getString(R.string.hint_return_from));
        }

        // The clear icon empties both the query and the list; the empty text makes
        // afterTextChanged hide the icon again, and onTextChanged sends no request for it.
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citySearchField.setText("");
                airports.clear();
                adapter.filteredCities = adapter.cities = airports;
                adapter.notifyDataSetChanged();
            }
        });

        citySearchField.addTextChangedListener(citySearchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only queries of three or more characters are sent. Typing d, e, l sends the
                // first request at del, and every further keystroke sends another, including
                // deletions that leave three or more characters.
                if (s.length() > 2) {
                    loadAirports();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon is shown only while there is text to clear.
                if (TextUtils.isEmpty(s.toString())) {
                    searchImage.setVisibility(View.GONE);
                } else {
                    searchImage.setVisibility(View.VISIBLE);
                }


            }
        });


        return view;
    }

    /**
     * Sets which side the picker serves; the listener must still be assigned before the fragment
     * is created.
     */
    public FlightCityListFragment(boolean depart) {
        this.depart = depart;
    }

    /**
     * Hides both the empty panel and the result list and starts the shimmer until a reply calls
     * hideShimmerAndShowContent.
     */
    public final void loadAirports() {

        mEmptyView.setVisibility(View.GONE);
        mMainContent.setBackgroundColor(activity.getResources().getColor(R.color.white));
        mShimmerLayout.setVisibility(View.VISIBLE);
        mMainLayout.setVisibility(View.GONE);
        mShimmerLayout.startShimmer();

        try {


            Request request = new Request<>();
            request.setmActivityContext(activity);
            request.setBaseUrl("https://flight-api.example/V2/");
            // The query is URL-encoded into the path, so spaces or slashes in the typed text stay
            // within one path segment.
            request.setUrl("air/Airports/" + Uri.encode(citySearchField.getText().toString()) + "/10");
            request.setHeaders(ModuleHeaderGenerator.getHeaders());
            // The type token makes the reply arrive in onData as a CommonJsonArrayModel of
            // airports.
            request.setResponseType(new TypeToken<CommonJsonArrayModel<GetAirportListResponseModel>>() {
            });
            // Each call creates a new AirportListResponse, which takes the next sequence number,
            // so only this latest handler will act on its reply.
            NetworkService.getInstance().performSubmit(new AirportListResponse(), request, false);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar field outlives this view, so the watcher must be removed; otherwise later
        // typing would call loadAirports on a fragment whose view is gone.
        citySearchField.removeTextChangedListener(citySearchWatcher);
        flightSearchView.setVisibility( View.GONE );
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onAirportSelected(GetAirportListResponseModel airport) {
        // The chosen airport is marked with its side before the listener sees it, and the toolbar
        // is reset before back is pressed.
        Utils.hideKeyboard(getActivity());
        airport.setFromCity( depart );
        FlightUtils.configureToolbar(activity, 1, null, 4, getString(R.string.toolbar_flight));
        listener.onCitySelected( airport, airports );
        activity.onBackPressed();
    }

    public final void hideShimmerAndShowContent() {

        // Skipped once the fragment has left its activity, since the colour lookup goes through
        // the activity.
        if (getActivity() != null) {
            mMainContent.setBackgroundColor(activity.getResources().getColor(R.color.grey_1a0));
            mShimmerLayout.setVisibility(View.GONE);
            mMainLayout.setVisibility(View.VISIBLE);
            mShimmerLayout.stopShimmer();
        }

    }

    /**
     * noAirportError true means the server answered with no airports: the no-city message is shown
     * and the cancel and retry buttons are hidden. False shows the generic error with both
     * buttons.
     */
    public static void showErrorState(FlightCityListFragment fragment, boolean noAirportError) {

        if (noAirportError) {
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
                ((FlightActivity)fragment.getActivity()).onBackPressed();
            }
        });

        fragment.mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restores the list, hides the panel and resends the current query, which
                // issues a new sequence number.
                fragment.mMainLayout.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                fragment.loadAirports();
            }
        });

    }

    /**
     * Receives the airport request's outcome. Each handler returns early once the fragment has no
     * activity, or when a later request has been sent.
     */
    public class AirportListResponse implements RetrofitListener, DialogInterface.OnClickListener, CityListAdapter.SelectedAirportListener {
        /**
         * Taken when the handler is constructed, that is once per loadAirports call; the handlers
         * compare it to searchSeq so that a reply for an older query is dropped. Example: requests
         * for del and delh get 1 and 2, and a reply for del that arrives after delh was sent is
         * ignored.
         */
        private final int seq = ++searchSeq;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        @Override
        public void onResponse(CommonJsonObjModel responseModel) {
            // Past this guard, the callback hides the shimmer and always shows the generic error
            // with retry.
            if (getActivity() == null || seq != searchSeq) {
                return;
            }
            hideShimmerAndShowContent();
            showErrorState(FlightCityListFragment.this, false);
        }

        @Override
        public void onData(Object object) {

            CommonJsonArrayModel<GetAirportListResponseModel> response = (CommonJsonArrayModel<GetAirportListResponseModel

                    >) object;
            if (getActivity() == null || seq != searchSeq) {
                return;
            }

            hideShimmerAndShowContent();

            // A null body hides the shimmer and leaves the current list showing, with no error
            // panel.
            if (response != null) {

                if (response.isSuccess()) {

                    // A success with a null or empty list is shown as the no-city state, not as an
                    // error.
                    if (response.getData() != null && !response.getData().isEmpty()) {

                        hideShimmerAndShowContent();

                        airports.clear();
                        airports.addAll(response.getData());

                        hideShimmerAndShowContent();
                        adapter.cities = airports;
                        adapter.filteredCities = airports;
                        adapter.notifyDataSetChanged();

                    } else {

                        showErrorState( FlightCityListFragment.this,true );

                    }

                } else {
                    // An unsuccessful reply shows the generic error with retry.
                    showErrorState( FlightCityListFragment.this,false );

                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if (getActivity() == null || seq != searchSeq) {
                return;
            }
            hideShimmerAndShowContent();
            showErrorState(FlightCityListFragment.this,false);

        }

        /**
         * Same steps as the fragment's own handler, except that the toolbar is not reset.
         */
        @Override
        public void onAirportSelected(GetAirportListResponseModel airport) {
            Utils.hideKeyboard(getActivity());
            airport.setFromCity( depart );
            listener.onCitySelected( airport, airports );
            activity.onBackPressed();
        }

    }
}
