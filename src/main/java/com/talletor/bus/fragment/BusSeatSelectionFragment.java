/*
 * Loads one bus's seat chart from the network and lets the user pick seats, then a pickup and a
 * drop-off point, before passing everything on to passenger details. onCreateView resets the
 * shared selection holder, shows a shimmer placeholder and sends the chart request.
 * BusSeatsAvailResponse either shows an error dialog that leads back, or builds the lower deck
 * (and an upper-deck tab when two decks are present) as rows in one RecyclerView. The Continue
 * button merges the lower and upper selected-seat strings, checks login and opens the pickup
 * dialog. Picking a pickup opens the drop-off dialog, and onPointsSelected writes the choices into
 * busData and opens the next fragment.
 */
package com.talletor.bus.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.BusDropPickupManager;
import com.talletor.bus.BusUtils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.adapter.BusLowerSeatAdapter;
import com.talletor.bus.adapter.BusUpperSeatAdapter;
import com.talletor.bus.interfaces.BusDeckSeatSelectListener;
import com.talletor.bus.interfaces.BusPointsSelectListener;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.BusRowColumnSeatModel;
import com.talletor.bus.model.BusSeatRowModel;
import com.talletor.bus.model.BusSeatsAvailDepartureModel;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.bus.model.BusSeatsAvailRequestModel;
import com.talletor.bus.model.BusSeatsAvailResponseModel;
import com.talletor.bus.model.ChartInfoModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.DeckInfoModel;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.FailureReason;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as three listeners: it is passed as the listener to both seat adapters, handles the
 * Continue click, and receives pickup and drop-off choices from BusDropPickupManager's dialogs.
 */
public class BusSeatSelectionFragment extends BaseFragment implements BusDeckSeatSelectListener, View.OnClickListener, BusPointsSelectListener {


    @BindView(R.id.rec_seat_type)
    public RecyclerView mRecBusType;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.cvTabs)
    public MaterialCardView mTabView;
    @BindView(R.id.main_tab_layout)
    public ConstraintLayout mLayoutSeat;
    @BindView(R.id.txt_bus_name)
    public CustomTextView mTxtBusName;
    @BindView(R.id.txt_bus_seats)
    public CustomTextView mTxtBusSeatsAvail;
    @BindView(R.id.btnContinue)
    public CustomButton mBtnContinue;
    @BindView(R.id.layout_bus_seat)
    public View mLayoutBusSeat;
    @BindView(R.id.cv_seat_indicator)
    public MaterialCardView cvSeatIndicator;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.main_content)
    public ConstraintLayout mMainLayout;
    @BindView(R.id.txt_bus_time)
    public CustomTextView mTxtBusTime;

    public AppCompatActivity activity;
    /**
     * The selected-seat strings hold comma-separated seat numbers, as onClick splits them on ",".
     * They start as "" so onClick can compare them with "" without null checks. singleFare and tax
     * are copied into busData as they are in onPointsSelected.
     */
    public String singleFare = "", tax = "", selectedSeats = "", lowerSelectedSeats = ""
            , upperSelectedSeats = "";

    public Bundle searchParams;
    public DeckInfoModel lowerDeck, upperDeck;
    public BusSeatsAvailDepartureModel departureModel;
    public String travelDateText = "";
    public ArrayList<BusSeatRowModel> lowerSeatRows = new ArrayList<>();
    public ArrayList<BusSeatsAvailModel> lowerSeats = new ArrayList<>();
    public BusLowerSeatAdapter lowerSeatAdapter;
    public BusUpperSeatAdapter upperSeatAdapter;
    /**
     * lowerMaxRows is kept so the lower tab can rebuild its rows later. lastColumnIndex and
     * availableSeats are overwritten by whichever deck was set up last.
     */
    public int lowerMaxRows, lastColumnIndex, availableSeats,
            upperMaxRows;
    public ArrayList<BusSeatsAvailModel> upperSeats = new ArrayList<>();
    public ArrayList<BusSeatRowModel> upperSeatRows = new ArrayList<>();
    public View bookingSummaryView;
    /**
     * Static, so one holder is shared by every instance of this fragment and by both seat
     * adapters. onCreateView empties its lower and upper selections, so each new seat screen
     * starts with no seats chosen.
     */
    public static SelectBusFilterHolderModel filterHolder = new SelectBusFilterHolderModel();
    public ArrayList<String> selectedSeatList = new ArrayList<>();
    public ArrayList<PickupModel> pickupList;
    public ArrayList<DropoffModel> dropoffList;
    public PickupModel selectedPickup;
    public DropoffModel selectedDropoff;
    public CommonBusDataModel busData;
    public Bundle args;
    public BusListResponseModel busDetailList;

    /** Used by the system to restore the fragment; onCreate reads both values from the arguments. */
    public BusSeatSelectionFragment() {
    }

    /**
     * The bundle must carry "common_bus_data" and "bus_detail_list". Both are read here, before
     * any view exists, and are passed on under the same keys in onPointsSelected. The bundle is
     * kept as the arguments.
     */
    public BusSeatSelectionFragment(Bundle args) {
        this.args = args;
        busData = args.getParcelable("common_bus_data");
        busDetailList = this.args.getParcelable("bus_detail_list");
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the system recreates the fragment through the no-arg constructor, busData is still
        // null. Both values are then reloaded from the arguments, because onCreateView
        // dereferences busData right away.
        if (busData == null) {
            args = getArguments();
            busData = args.getParcelable("common_bus_data");
            busDetailList = args.getParcelable("bus_detail_list");
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_busseat_selection, container, false);
        ButterKnife.bind(this, view);

        // The seat legend and Continue stay hidden until a successful chart response, when onData
        // shows them.
        cvSeatIndicator.setVisibility(View.GONE);
        mBtnContinue.setVisibility(View.GONE);

        activity = (AppCompatActivity) getActivity();
        // Clearing the lists and zeroing the counts drops any selection left over from an earlier
        // bus in the static holder.
        filterHolder.mLowerSelectedSeats.clear();
        filterHolder.lowerseatCount = 0;
        filterHolder.mUpperSelectedSeats.clear();
        filterHolder.upperseatCount = 0;
        mTxtBusName.setText(busData.getBusName());

        String tempDate = busData.getTravelDate();
        // The travel date arrives as year-month-day and is shown as day, short month name and
        // two-digit year. If parsing fails, travelDateText keeps its old value, which is "" on a
        // fresh fragment.
        DateFormat inputdate = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputdate = new SimpleDateFormat("dd MMM yy");
        try {
            travelDateText = outputdate.format(inputdate.parse(tempDate));
        } catch (ParseException e) {
        }

        searchParams = buildSearchParams();
        // The returned toolbar view is stored, and onData replaces it when the chart loads. The
        // integer arguments are passed through to FlightUtils unchanged.
        bookingSummaryView = FlightUtils.configureToolbar(activity, 3,
                searchParams, 8, "");

        // The shimmer replaces the seat layout until hideShimmer swaps them back. That happens on
        // an error, on a failure-reason response and on successful data.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        mLayoutBusSeat.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();

        // A one-way request: return date and return bus id are empty and round trip is false.
        // Cities, date and bus id come from busData.
        BusSeatsAvailRequestModel request = new BusSeatsAvailRequestModel();
        request.setFromCityId(busData.getFromCityId());
        request.setToCityId(busData.getToCityId());
        request.setReturnDate("");
        request.setRoundTrip(false);
        request.setDepartureDate(busData.getTravelDate());
        request.setmActivityContext(activity);
        request.setDepartureBusId(busData.getBusId());
        request.setReturnBusId("");
        request.setBaseUrl("https://bus.api.example/V2/");
        request.setUrl("Bus/Chart");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // Tells the network layer which generic type to parse the body into. onData casts its
        // result back to this same type.
        request.setResponseType(new BusSeatsAvailResponseType());

        // The response arrives later through BusSeatsAvailResponse. The pickup and drop-off lists
        // below come from busData and do not wait for it.
        NetworkService.getInstance().performFetch(new BusSeatsAvailResponse(), request,
                false);

        pickupList = busData.getmBusPickupList();
        dropoffList = busData.getmBusDropOffList();

        // The lambda forwards to the fragment's own onClick, which acts only when the view is
        // mBtnContinue.
        mBtnContinue.setOnClickListener(v -> onClick(v));

        return view;
    }

    /**
     * An inner class, so the callbacks can reach the fragment's views and fields. It is also the
     * button listener of every message dialog it shows, so dismissing any error leads back out of
     * this screen.
     */
    public class BusSeatsAvailResponse implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public final void onResponse(CommonJsonObjModel model) {
            // The getActivity() check skips all UI work once the fragment is detached. The dialog
            // text is the first failure reason, so that list must not be empty.
            if (getActivity() != null) {
                hideShimmer();
                Utils.showMessageDialog(activity, ((FailureReason) model.getFailureReasons().get(0)).getMessage(),
                        this);
            }
        }

        @Override
        public final void onError(RetrofitException e) {
            if (getActivity() != null) {
                hideShimmer();
                Utils.showMessageDialog(activity, e.getMessage(), this);
            }
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ((BusActivity) getActivity()).onBackPressed();
        }

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel<BusSeatsAvailResponseModel> model = (CommonJsonObjModel) data;
            if (model != null && getActivity() != null) {
                // Success needs both the success flag and a non-null payload. Anything else ends
                // in the generic error dialog further down.
                if (model.isSuccess() && model.getData() != null) {
                    bookingSummaryView = FlightUtils.configureToolbar(activity, 3,
                            buildSearchParams(), 0, "");
                    hideShimmer();
                    BusSeatsAvailResponseModel availResponseModel = model.getData();
                    departureModel = availResponseModel.getDepartureModel();
                    cvSeatIndicator.setVisibility(View.VISIBLE);
                    mBtnContinue.setVisibility(View.VISIBLE);

                    ChartInfoModel chartInfoModel = departureModel.getChartInfo();
                    // The first deck entry is always taken as the lower deck. Tabs are shown only
                    // when totalDecks is above 1 and at least two deck entries are present. For
                    // example, totalDecks 2 with only one entry hides the tabs and shows the lower
                    // deck alone.
                    int totalDecks = (int) chartInfoModel.getTotalDecks();
                    lowerDeck = chartInfoModel.getDeckInfo().get(0);
                    if (totalDecks > 1) {
                        if (chartInfoModel.getDeckInfo().size() > 1) {
                            mTabView.setVisibility(View.VISIBLE);
                            upperDeck = chartInfoModel.getDeckInfo().get(1);
                            // TabLayout selects the first tab added. The listener is attached only
                            // afterwards, so that selection does not trigger it, and
                            // setupLowerDeck is called directly instead.
                            mTabLayout.addTab(mTabLayout
                                    .newTab().setText(getString(R.string.tab_lower_deck)));
                            mTabLayout.addTab(mTabLayout
                                    .newTab().setText(getString(R.string.tab_upper_deck)));
                            Utils.addTabDividers(mTabLayout, activity);
                            setupLowerDeck();
                            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    int position = tab.getPosition();
                                    switch (position) {
                                        case 0:
                                            try {
                                                // Returning to the lower tab reuses the adapter made
                                                // in setupLowerDeck, so its link to the shared
                                                // selection holder is kept. The rows are rebuilt
                                                // from lowerSeats as cached there, and the layout
                                                // slides in from the left, starting one parent width
                                                // off screen.
                                                if (lowerSeatRows.size() > 0) {
                                                    lowerSeatRows.clear();
                                                }

                                                Animation animation = new TranslateAnimation(
                                                        Animation.RELATIVE_TO_PARENT, -1.0f,
                                                        Animation.RELATIVE_TO_PARENT, 0.0f,
                                                        Animation.RELATIVE_TO_PARENT, 0.0f,
                                                        Animation.RELATIVE_TO_PARENT, 0.0f);
                                                animation.setDuration(300);
                                                animation.setInterpolator(new AccelerateInterpolator());

                                                mLayoutSeat.startAnimation(animation);

                                                availableSeats = (int) lowerDeck.getAvailSeats();
                                                mTxtBusSeatsAvail.setText(availableSeats + " Seat(s) Available | " + BusUtils.formatTime12Hour(busData.getDepartureTime()));

                                                // lowerSeatRows was just cleared, and the adapter
                                                // was built on that list. Its seatRows is replaced
                                                // with a freshly grouped list before the refresh.
                                                // Any exception in this case is swallowed, leaving
                                                // the previous adapter state.
                                                lowerSeatAdapter.seatRows = buildLowerRows(lowerSeats, lowerMaxRows);
                                                lowerSeatAdapter.notifyDataSetChanged();
                                                mRecBusType.setAdapter(lowerSeatAdapter);
                                                mRecBusType.getAdapter().notifyDataSetChanged();
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case 1:
                                            // Each time the upper tab is selected, a new upper
                                            // adapter is built from the chart.
                                            setupUpperDeck();
                                            break;
                                    }
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                        } else {
                            mTabView.setVisibility(View.GONE);
                            setupLowerDeck();
                        }

                    } else {
                        mTabView.setVisibility(View.GONE);
                        setupLowerDeck();
                    }

                    // The toolbar's edit icon goes back one step, to the bus list.
                    if (bookingSummaryView != null) {
                        CustomImageView customImageView = bookingSummaryView.findViewById(R.id.edit);
                        customImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((BusActivity) getActivity()).popFragments(1);
                            }
                        });
                    }
                } else {
                    Utils.showMessageDialog(activity, getString(R.string.txt_something_went_wrong), this);
                }
            }
        }
    }

    public final void hideShimmer() {
        shimmerFrameLayout.setVisibility(View.GONE);
        mLayoutBusSeat.setVisibility(View.VISIBLE);
        shimmerFrameLayout.stopShimmer();
    }

    /**
     * Also assigns the searchParams field, not just the return value. Return date and adult count
     * are always empty here, and departureDate is travelDateText as formatted in onCreateView.
     */
    public final Bundle buildSearchParams() {
        searchParams = new Bundle();
        searchParams.putString("departureDate", travelDateText);
        searchParams.putString("returnDate", "");
        searchParams.putString("originCity", busData.getFromCity());
        searchParams.putString("destinationCity", busData.getToCity());
        searchParams.putString("noOfAdults", "");
        return searchParams;
    }

    /**
     * Keeps the chart seats whose deck matches the lower deck id, ignoring case, and groups them
     * into rows. It then installs a new linear layout manager and lower adapter. Any exception,
     * such as a null deck or chart, is swallowed, and the list is left as it was.
     */
    public final void setupLowerDeck() {
        try {
            ArrayList<BusSeatsAvailModel> tempSeatList = departureModel.getSeats();
            String tempDeck = lowerDeck.getId();

            int maxCols = (int) lowerDeck.getMaxCols();
            lowerMaxRows = (int) lowerDeck.getMaxRows();
            availableSeats = (int) lowerDeck.getAvailSeats();

            // availableSeats is shared with the upper deck, so the lower tab reads this deck's count
            // again when it is selected.
            mTxtBusSeatsAvail.setText(availableSeats + " Seat(s) Available | " + BusUtils.formatTime12Hour(busData.getDepartureTime()));

            try {
                if (lowerSeats.size() > 0)
                    lowerSeats.clear();

                // A seat with a null deck throws here. The inner catch then leaves lowerSeats
                // partly filled, and the code below still runs.
                for (BusSeatsAvailModel seat : tempSeatList) {
                    if (seat.getDeck().equalsIgnoreCase(tempDeck)) {
                        lowerSeats.add(seat);
                    }
                }

                buildLowerRows(lowerSeats, lowerMaxRows);

            } catch (Exception e) {
            }

            // Column positions are zero-based, so, for example, maxCols 5 gives a last column
            // index of 4 for the adapter.
            lastColumnIndex = maxCols - 1;
            if (lowerSeatRows.size() > 0)
                lowerSeatRows.clear();

            // If buildLowerRows returns null, addAll throws, and the outer catch skips the layout
            // and adapter setup.
            lowerSeatRows.addAll(buildLowerRows(lowerSeats, lowerMaxRows));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            mRecBusType.setLayoutManager(linearLayoutManager);
            lowerSeatAdapter = new BusLowerSeatAdapter(activity, lowerSeatRows, lastColumnIndex, this, filterHolder);
            mRecBusType.setAdapter(lowerSeatAdapter);
            mRecBusType.setHasFixedSize(true);
            mRecBusType.setItemAnimator(new DefaultItemAnimator());
        } catch (Exception e) {
        }
    }

    // Gson type of the seat chart response
    private class BusSeatsAvailResponseType extends TypeToken<CommonJsonObjModel<BusSeatsAvailResponseModel>> {

    }

    /**
     * Mirrors setupLowerDeck for the upper deck. It also sets lastColumnIndex and availableSeats
     * from the upper deck and slides the layout in from the right, starting one parent width to
     * the right of its place.
     */
    public final void setupUpperDeck() {
        try {
            ArrayList<BusSeatsAvailModel> tempSeatList = departureModel.getSeats();
            String tempDeck = upperDeck.getId();

            lastColumnIndex = (int) upperDeck.getMaxCols() - 1;
            upperMaxRows = (int) upperDeck.getMaxRows();
            availableSeats = (int) upperDeck.getAvailSeats();

            try {
                if (upperSeats.size() > 0)
                    upperSeats.clear();

                for (BusSeatsAvailModel seat : tempSeatList) {
                    if (seat.getDeck().equalsIgnoreCase(tempDeck)) {
                        upperSeats.add(seat);
                    }
                }

                buildUpperRows(upperSeats, upperMaxRows);
            } catch (Exception e) {
            }

            if (upperSeatRows.size() > 0)
                upperSeatRows.clear();

            upperSeatRows.addAll(buildUpperRows(upperSeats, upperMaxRows));
            upperSeatAdapter = new BusUpperSeatAdapter(activity, upperSeatRows, lastColumnIndex,
                    BusSeatSelectionFragment.this, filterHolder);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
            animation.setDuration(300);
            animation.setInterpolator(new AccelerateInterpolator());

            mLayoutSeat.startAnimation(animation);
            mRecBusType.setLayoutManager(linearLayoutManager);
            mRecBusType.setAdapter(upperSeatAdapter);
            mRecBusType.setHasFixedSize(true);
            mRecBusType.setItemAnimator(new DefaultItemAnimator());
        } catch (Exception e) {
        }
    }

    // Groups the deck's seats by row number; rows without seats are skipped
    public static ArrayList buildLowerRows(ArrayList<BusSeatsAvailModel> seatList, int maxRows) {
        try {
            ArrayList<BusSeatRowModel> rowList = new ArrayList<>();
            // Takes maxRows times seats steps: each row index scans every seat. A seat joins row i
            // when its rowNo, cast to int, equals i, so rows are zero-based and seats with rowNo
            // at or past maxRows are dropped. For example, maxRows 3 and rowNos 0, 0 and 2 give
            // two row models, one holding two seats and one holding one seat. Seats keep their
            // input order within a row. With maxRows 0 the result is an empty list; on any
            // exception, such as a null seatList with maxRows above 0, it is null.
            for (int i = 0; i < maxRows; i++) {
                ArrayList<BusRowColumnSeatModel> columnList = new ArrayList<>();
                BusSeatRowModel rowSeatModel = new BusSeatRowModel();
                for (int j = 0; j < seatList.size(); j++) {
                    BusRowColumnSeatModel rowColumnSeatModel = new BusRowColumnSeatModel();
                    BusSeatsAvailModel availModel = seatList.get(j);
                    if (i == (int) availModel.getRowNo()) {
                        rowColumnSeatModel.setSeatNo(availModel.getSeatNo());
                        rowColumnSeatModel.setRowNo(availModel.getRowNo());
                        rowColumnSeatModel.setColumnNo(availModel.getColumnNo());
                        rowColumnSeatModel.setWidth(availModel.getWidth());
                        rowColumnSeatModel.setHeight(availModel.getHeight());
                        rowColumnSeatModel.setSeatStatus(availModel.getSeatStatus());
                        rowColumnSeatModel.setDeck(availModel.getDeck());
                        rowColumnSeatModel.setSeatType(availModel.getSeatType());
                        rowColumnSeatModel.setBaseFare(availModel.getBaseFare());
                        rowColumnSeatModel.setSeatFare(availModel.getSeatFare());
                        rowColumnSeatModel.setTax(availModel.getTax());
                        rowColumnSeatModel.setConcession(availModel.getConcession());
                        columnList.add(rowColumnSeatModel);
                    }
                }

                if (columnList.size() > 0) {
                    rowSeatModel.setmBusSeatNumberModel(columnList);
                    rowList.add(rowSeatModel);
                }
            }
            return rowList;
        } catch (Exception e) {
            return null;
        }
    }

    public static ArrayList buildUpperRows(ArrayList<BusSeatsAvailModel> seatList, int maxRows) {
        try {
            ArrayList<BusSeatRowModel> rowList = new ArrayList<>();
            // Groups seats the same way as buildLowerRows, copying the same fields. Row indices
            // run from 0 to maxRows - 1, empty rows are skipped, and the result is null on an
            // exception.
            for (int i = 0; i < maxRows; i++) {
                ArrayList<BusRowColumnSeatModel> columnList = new ArrayList<>();
                BusSeatRowModel rowSeatModel = new BusSeatRowModel();
                for (int j = 0; j < seatList.size(); j++) {
                    BusRowColumnSeatModel rowColumnSeatModel = new BusRowColumnSeatModel();
                    BusSeatsAvailModel availModel = seatList.get(j);
                    if (i == (int) availModel.getRowNo()) {
                        rowColumnSeatModel.setSeatNo(availModel.getSeatNo());
                        rowColumnSeatModel.setRowNo(availModel.getRowNo());
                        rowColumnSeatModel.setColumnNo(availModel.getColumnNo());
                        rowColumnSeatModel.setWidth(availModel.getWidth());
                        rowColumnSeatModel.setHeight(availModel.getHeight());
                        rowColumnSeatModel.setSeatStatus(availModel.getSeatStatus());
                        rowColumnSeatModel.setDeck(availModel.getDeck());
                        rowColumnSeatModel.setSeatType(availModel.getSeatType());
                        rowColumnSeatModel.setBaseFare(availModel.getBaseFare());
                        rowColumnSeatModel.setSeatFare(availModel.getSeatFare());
                        rowColumnSeatModel.setTax(availModel.getTax());
                        rowColumnSeatModel.setConcession(availModel.getConcession());
                        columnList.add(rowColumnSeatModel);
                    }
                }

                if (columnList.size() > 0) {
                    rowSeatModel.setmBusSeatNumberModel(columnList);
                    rowList.add(rowSeatModel);
                }
            }
            return rowList;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reconfigures the shared toolbar with a rebuilt search bundle and different integer
        // arguments from the ones used on this screen.
        searchParams = buildSearchParams();
        bookingSummaryView = FlightUtils.configureToolbar(activity, 2,
                searchParams, 1, "");

        // Clears the checked flag on the chosen pickup and drop-off models, which may still be
        // referenced after this fragment is gone.
        if (selectedDropoff != null) {
            selectedDropoff.setChecked(false);
        }

        if (selectedPickup != null) {
            selectedPickup.setChecked(false);
        }

        // The static dialog state in BusDropPickupManager is reset only when its dialog is still
        // showing. Otherwise those static fields are left unchanged.
        if (BusDropPickupManager.bottomSheetDialog != null && BusDropPickupManager.bottomSheetDialog.isShowing()) {
            BusDropPickupManager.bottomSheetDialog.dismiss();
            BusDropPickupManager.bottomSheetDialog = null;
            BusDropPickupManager.selectedPickupPoint = null;
            BusDropPickupManager.selectedDropoffPoint = null;
            BusDropPickupManager.droppingPointAdapter = null;
            BusDropPickupManager.boardingPointAdapter = null;
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == mBtnContinue) {
            // The list and string are rebuilt on every press. For example, lower "L1,L2" and upper
            // "U1" give selectedSeats "L1,L2,U1" and three list entries, with lower seats always
            // first. With only one deck's string non-empty, that string is used on its own.
            selectedSeatList.clear();
            selectedSeats = "";
            if (!upperSelectedSeats.equalsIgnoreCase("")) {
                if (!selectedSeats.contains(upperSelectedSeats)) {
                    if (!lowerSelectedSeats.equalsIgnoreCase("")) {
                        selectedSeats = lowerSelectedSeats + "," + upperSelectedSeats;
                        Collections.addAll(selectedSeatList, selectedSeats.split(","));
                    } else {
                        selectedSeats = upperSelectedSeats;
                        Collections.addAll(selectedSeatList, selectedSeats.split(","));
                    }
                } else {
                    Collections.addAll(selectedSeatList, selectedSeats.split(","));
                }
            } else {
                if (!lowerSelectedSeats.equalsIgnoreCase("")) {
                    if (!selectedSeats.contains(lowerSelectedSeats)) {
                        selectedSeats = lowerSelectedSeats;
                        Collections.addAll(selectedSeatList, selectedSeats.split(","));
                    }
                } else {
                    boolean isLogin = false;
                    try {
                        isLogin = SessionManager.getInstance().getApplicationData().isLogedin();
                    } catch (Exception e) {
                    }

                    if (isLogin)
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_pls_select_seat));
                }
            }

            // A failure while reading the session counts as logged out.
            boolean isLogin = false;
            try {
                isLogin = SessionManager.getInstance().getApplicationData().isLogedin();
            } catch (Exception e) {
            }

            // The flow continues only when logged in and at least one seat is chosen. The pickup
            // dialog calls back into onPickupSelected, which opens the drop-off dialog, which
            // calls onPointsSelected. A logged-out user is sent to MemberActivity, and the
            // selection stays in this fragment's fields.
            if (isLogin) {
                if (selectedSeatList.size() > 0) {
                    BusDropPickupManager.showPickupPointDialog(activity, pickupList, this);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_pls_select_seat));
                }
            } else {
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        }
    }

    @Override
    public final void onPointsSelected(int index, DropoffModel dropoff, PickupModel pickup) {
        // Nothing happens unless both points are present, and index is not used.
        if (pickup != null && dropoff != null) {
            selectedPickup = pickup;
            selectedDropoff = dropoff;
            // The event label packs the seat count and fare. For example, 2 seats at fare "500"
            // give "$seatCount:2$singleSeatFare:500".
            MatomoUtils.trackEvent((BaseActivity) activity, "", "$seatCount:" + selectedSeatList.size() + "$" + "singleSeatFare" + ":" + singleFare, "SUCCESS", "BUS", "SEAT_SELECTION");

            Bundle bundle = new Bundle();
            // busData is changed in place, so the same object read in onCreate now carries the
            // seats, count, fare, tax, chosen points and the departure's full seat list.
            busData.setSeatList(selectedSeats);
            busData.setSeatCount(String.valueOf(selectedSeatList.size()));
            busData.setSingleFare(singleFare);
            busData.setTax(tax);
            busData.setmSelectedPickupModel(selectedPickup);
            busData.setmSelectedDropModel(selectedDropoff);
            busData.setmBusSeatsAvailModel(departureModel.getSeats());

            // The keys match those read in the constructor and onCreate, so the passenger fragment
            // can take the bundle in the same form.
            bundle.putParcelable("common_bus_data", busData);
            bundle.putParcelable("bus_detail_list", busDetailList);

            ((BusActivity) getActivity()).addFragment(new BusPassengerDetailsFragment(bundle),
                    R.id.bus_containerBase, true);
        }
    }

    @Override
    public final void onPickupSelected(int index, PickupModel pickup) {
        // The pickup passed in is not stored here. Both points come back together in
        // onPointsSelected, once the drop-off dialog calls this fragment.
        BusDropPickupManager.showDropPointDialog(activity, dropoffList, this);
    }
}
