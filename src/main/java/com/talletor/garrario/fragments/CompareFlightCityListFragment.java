/*
 * Lets the user search airports from the host activity's toolbar and hands the chosen one back to
 * the caller. Typing three or more characters into the toolbar field calls loadAirports. That
 * method shows a shimmer placeholder and submits a request whose reply arrives in a new
 * AirportListResponse. A counter shared with those responses drops replies to older queries.
 * Results are copied into the airports list, the same list object the adapter reads. A pick marks
 * the model as departure or return, passes it to listener and presses back.
 */
package com.talletor.garrario.fragments;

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
import com.talletor.garrario.activity.GarraRioActivity;
import com.talletor.garrario.adapters.CompareCityListAdapter;
import com.talletor.garrario.interfaces.CompareSelectedFlightInterface;
import com.talletor.garrario.model.CompareGetAirportListResponseModel;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class CompareFlightCityListFragment extends BaseFragment implements View.OnClickListener,
        CompareCityListAdapter.SelectedAirportListener {

    @BindView(R.id.tvErrorMsg)
    public CustomTextView mTxtErrorMsg;

    @BindView(R.id.btnCancel)
    public CustomButton mBtnCancel;

    @BindView(R.id.llBtnLayout)
    public LinearLayout mBtnLayout;

    @BindView(R.id.btnRetry)
    public CustomButton mBtnRetry;

    @BindView(R.id.empty_list_view)
    public View mEmptyView;

    @BindView(R.id.ivErrorPic)
    public CustomImageView mErrorPic;

    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout mShimmerLayout;

    @BindView(R.id.main_content)
    public ConstraintLayout mMainContent;

    @BindView(R.id.main_layout)
    public RelativeLayout mMainLayout;

    @BindView(R.id.recities)
    public RecyclerView mRecCities;

    /**
     * These four views live in the activity's toolbar, not in this fragment's layout, so they
     * outlive the fragment's view; that is why onDestroyView hides the search view and detaches
     * the watcher.
     */
    public View flightSearchView;
    public EditText searchEditText;
    public ImageView searchIcon;
    public Toolbar toolbar;

    public AppCompatActivity activity;
    public CompareCityListAdapter adapter;

    /**
     * True when picking the departure city; it chooses the search hint and is copied onto the
     * selected model through setFromCity.
     */
    public boolean departFrom;
    /**
     * One list instance shared with the adapter: each load clears and refills it in place, and the
     * search icon points both adapter fields back at it after emptying it.
     */
    public ArrayList<CompareGetAirportListResponseModel> airports = new ArrayList<>();

    /**
     * Builds a picker for one side; the caller must still assign listener before the fragment is
     * created, because onCreate pops the back stack when it is null.
     */
    public CompareFlightCityListFragment(boolean departFrom) {
        this.departFrom = departFrom;
    }

    public CompareSelectedFlightInterface listener;

    /**
     * Kept so onDestroyView can remove exactly this watcher from the activity-owned EditText;
     * otherwise later typing in the toolbar would keep calling loadAirports after this fragment's
     * view is gone.
     */
    private TextWatcher searchWatcher;

    /**
     * Counts requests: each AirportListResponse takes ++searchSeq when constructed, and its onData
     * applies a reply only if no newer request exists. Typing "abc" then "abcd" creates responses
     * 1 and 2; if reply 1 arrives last it is ignored because searchSeq is already 2.
     */
    private int searchSeq;

    /**
     * Android uses this constructor when it recreates the fragment, which leaves departFrom false
     * and listener null; onCreate then closes the picker.
     */
    public CompareFlightCityListFragment() { }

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
        // loadAirports, showContent and showEmptyState read this field for resources and the
        // request context.
        activity = (AppCompatActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_flight_city_list, container, false);

        activity = (AppCompatActivity) getActivity();
        // Fills the @BindView fields from this layout; each bound id must exist in it, or binding
        // throws.
        ButterKnife.bind(this, view);

        /*
         * Toolbar Setup
         */
        toolbar = (Toolbar) activity.findViewById(R.id.mToolbar);
        // The toolbar is looked up on the activity, so the host layout must provide mToolbar
        // containing these three children.
        searchIcon = toolbar.findViewById(R.id.imgSearch);
        searchEditText = toolbar.findViewById(R.id.etSearchCity);
        flightSearchView = toolbar.findViewById(R.id.flight_search_view);

        // The fragment itself, not an AirportListResponse, is passed as the adapter's selection
        // listener.
        adapter = new CompareCityListAdapter(airports, this);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRecCities.setLayoutManager(manager);
        mRecCities.setHasFixedSize(true);
        mRecCities.setAdapter(adapter);
        mRecCities.setItemAnimator(new DefaultItemAnimator());

        flightSearchView.setVisibility(View.VISIBLE);

        searchEditText.setHintTextColor(getResources().getColor(R.color.toolbar_hint_color));
        // Text left over from an earlier picker is cleared before the watcher is attached, so this
        // reset starts no request.
        searchEditText.setText("");
        searchEditText.requestFocus();
        Utils.showKeyboard(searchEditText, getActivity());

        if (departFrom)
            searchEditText.setHint(getString(R.string.hint_depart_from));
        else
            searchEditText.setHint(getString(R.string.hint_return_from));

        // Clearing the text fires the watcher with length 0, which starts no search and hides this
        // icon again; the shared list is then emptied and both adapter fields are pointed back at
        // it.
        searchIcon.setOnClickListener(icon -> {
            searchEditText.setText("");
            airports.clear();
            adapter.filteredAirports = adapter.airports = airports;
            adapter.notifyDataSetChanged();
        });

        searchEditText.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than two characters: "ab" does nothing, while "abc" and every longer edit
                // each start a new request; stale replies are dropped later by the sequence check.
                if (s.length() > 2)
                    loadAirports();
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s.toString()))
                    searchIcon.setVisibility(View.GONE);
                else
                    searchIcon.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        flightSearchView.setVisibility(View.GONE);
        searchEditText.removeTextChangedListener(searchWatcher);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void loadAirports() {

        // Switches to the loading state: empty view hidden, white background, and the shimmer
        // shown over a hidden result layout; showContent reverses all of this except the empty
        // view.
        mEmptyView.setVisibility(View.GONE);

        mMainContent.setBackgroundColor(activity.getResources().getColor(R.color.white));
        mShimmerLayout.setVisibility(View.VISIBLE);
        mMainLayout.setVisibility(View.GONE);
        mShimmerLayout.startShimmer();

        try {
            Request<CommonJsonArrayModel<CompareGetAirportListResponseModel>> request = new Request<>();
            request.setmActivityContext(activity);
            request.setBaseUrl("https://flights.example/V2/");
            // The query is percent-encoded so it fits in one path segment, so "new york" becomes
            // "new%20york"; the trailing 10 is passed as a fixed segment.
            request.setUrl("air/Airports/" + Uri.encode(searchEditText.getText().toString()) + "/10");
            request.setHeaders(ModuleHeaderGenerator.getGarraRioHeaders());

            // The anonymous TypeToken subclass keeps the full generic type, so the reply can be
            // parsed into a list of airport models.
            request.setResponseType(new TypeToken<CommonJsonArrayModel<CompareGetAirportListResponseModel>>() {
            });
            // Constructing this handler is what advances searchSeq, so exactly one must be made
            // per request.
            AirportListResponse airportListResponse = new AirportListResponse();
            NetworkService.getInstance().performSubmit(airportListResponse, request, false);

        } catch (Exception Ex) { }
    }

    /**
     * Airports List API
     **/
    public class AirportListResponse implements RetrofitListener, DialogInterface.OnClickListener,
            CompareCityListAdapter.SelectedAirportListener {

        /**
         * Captured at construction, before the request is submitted.
         */
        private final int seq = ++searchSeq;

        @Override
        public void onData(Object data) {

            CommonJsonArrayModel<CompareGetAirportListResponseModel> response =
                    (CommonJsonArrayModel<CompareGetAirportListResponseModel>) data;

            // Replies that arrive after the fragment has left its activity are ignored.
            if (getActivity() == null)
                return;

            if (seq != searchSeq)
                return;

            // The shimmer is stopped before the null check, so a null reply leaves the previous
            // results visible rather than the loading state.
            showContent();

            if (response == null)
                return;

            // A reply that is not a success shows the generic error with the cancel and retry
            // buttons.
            if (response.isSuccess()) {

                // A success with null or empty data shows the no-results message with the buttons
                // hidden.
                if (response.getData() == null) {
                    showEmptyState(CompareFlightCityListFragment.this, true);
                    return;
                } else if (response.getData().isEmpty()) {
                    showEmptyState(CompareFlightCityListFragment.this, true);
                    return;
                }

                showContent();
                // The list is refilled in place, so the adapter, which already holds this same
                // instance, shows the new rows once notified.
                airports.clear();
                airports.addAll(response.getData());
                showContent();
                adapter.airports = airports;
                adapter.filteredAirports = airports;
                adapter.notifyDataSetChanged();
            } else
                showEmptyState(CompareFlightCityListFragment.this, false);
        }

        /**
         * Failures show the generic error state with the cancel and retry buttons.
         */
        @Override
        public void onError(RetrofitException ex) {
            if (getActivity() == null)
                return;

            showContent();
            showEmptyState(CompareFlightCityListFragment.this, false);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            if (getActivity() == null)
                return;

            showContent();
            showEmptyState(CompareFlightCityListFragment.this, false);
        }

        /**
         * Same steps as the outer selection handler, except that the toolbar is left as it is.
         */
        @Override
        public void onAirportSelected(CompareGetAirportListResponseModel model) {
            Utils.hideKeyboard(getActivity());
            model.setFromCity(departFrom);
            listener.onCitySelected(model, airports);
            activity.onBackPressed();
        }
    }

    /**
     * The model is tagged with its side before the listener sees it, and the back press that
     * closes the picker comes last, after the toolbar reset and the listener call.
     */
    @Override
    public void onAirportSelected(CompareGetAirportListResponseModel model) {
        Utils.hideKeyboard(getActivity());
        model.setFromCity(departFrom);
        // Sets the activity toolbar back up with the flight title.
        GarraRioUtils.setupFlightToolbar(activity, 1, null, 4, getString(R.string.toolbar_flight));
        listener.onCitySelected(model, airports);
        activity.onBackPressed();
    }

    /**
     * Static but tied to one fragment. With noResults true, the search worked and found nothing,
     * so no buttons are shown. With false, the request failed, so cancel and retry appear beside
     * the generic error text.
     */
    public static void showEmptyState(CompareFlightCityListFragment fragment, boolean noResults) {

            if (noResults) {
                fragment.mBtnLayout.setVisibility(View.GONE);
                fragment.mTxtErrorMsg.setText(fragment.getString(R.string.text_no_city_found));
            } else {
                fragment.mBtnLayout.setVisibility(View.VISIBLE);
                fragment.mTxtErrorMsg.setText(fragment.getString(R.string.error_text));
            }

            fragment.mMainLayout.setVisibility(View.GONE);
            fragment.mErrorPic.setImageFromResource(fragment.activity, R.drawable.ic_no_flight);
            fragment.mEmptyView.setVisibility(View.VISIBLE);

            fragment.mBtnCancel.setOnClickListener(view -> {
                // Cancel assumes the host is GarraRioActivity, and the cast fails otherwise.
                GarraRioActivity hostActivity = (GarraRioActivity) fragment.getActivity();
                hostActivity.onBackPressed();
            });

            // Both click listeners are replaced on every call, so only one retry handler is ever
            // active; retry searches again with whatever text is in the field at that moment.
            fragment.mBtnRetry.setOnClickListener(view -> {
                fragment.mMainLayout.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                fragment.loadAirports();
            });

    }

    public void showContent() {
        // Called from network callbacks, so it does nothing once the fragment is detached.
        if (getActivity() == null)
            return;

        mMainContent.setBackgroundColor(activity.getResources().getColor(R.color.grey_1a0));
        mShimmerLayout.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.VISIBLE);
        mShimmerLayout.stopShimmer();
    }
}
