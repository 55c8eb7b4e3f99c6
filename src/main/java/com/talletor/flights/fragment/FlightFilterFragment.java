/*
 * Lets the user narrow a flight search by stop count, departure time slot, airline, fare, trip
 * duration and layover, then hands the narrowed lists back to the screen that opened it.
 * onCreateView reads the solutions from the arguments, builds the chip lists and the three seek
 * bars, and restores earlier choices from the static selectedFilters holder. Tapping Apply runs a
 * chain of stages: each one filters its input and calls the next, or shows a no-flights toast when
 * nothing survives. The last stage sorts by fare, posts the result on EventBus wrapped in a new
 * fragment instance, and pops this fragment.
 */
package com.talletor.flights.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.adapter.FilterAirlineAdapter;
import com.talletor.flights.adapter.FilterDepartureAdapter;
import com.talletor.flights.adapter.FilterReturnDepartureAdapter;
import com.talletor.flights.adapter.FilterStopsAdapter;
import com.talletor.flights.interfaces.FilterItemClickListener;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FilterResultModel;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.flights.model.FlightFilteredStopsModel;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.flights.model.Route;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.SelectedFilterHolderModel;
import com.talletor.flights.model.Solution;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself to the stop and departure adapters as their FilterItemClickListener, and handles
 * clicks on Apply, Clear and All through onClick.
 */
public class FlightFilterFragment extends BaseFragment implements View.OnClickListener,
        FilterItemClickListener {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreateView, so all of them are
     * null before that call and after the view is gone.
     */
    @BindView(R.id.layout_flights)
    public ConstraintLayout mLayoutFlights;
    @BindView(R.id.rec_origin_city)
    public RecyclerView mRecDepartureCity;
    @BindView(R.id.skPrice1)
    public AppCompatSeekBar mSeekPrice;
    @BindView(R.id.txt_min_price)
    public CustomTextView mTxtMinPrice;
    @BindView(R.id.txt_max_price)
    public CustomTextView mTxtMaxPrice;
    @BindView(R.id.skHrs)
    public AppCompatSeekBar mSeekHrs;
    @BindView(R.id.txt_min_hrs)
    public CustomTextView mTxtMinhrs;
    @BindView(R.id.txt_max_hrs)
    public CustomTextView mTxtMaxhrs;
    @BindView(R.id.sklayover)
    public AppCompatSeekBar mSeekLayOver;
    @BindView(R.id.txt_min_layover_hrs)
    public CustomTextView mTxtMinLayoverHrs;
    @BindView(R.id.txt_max_layover_hrs)
    public CustomTextView mTxtMaxLayoverHrs;
    @BindView(R.id.cbHideAirline)
    public AppCompatCheckBox mCheckHideAirline;
    @BindView(R.id.rec_all_flights)
    public RecyclerView mRecAllFlights;
    @BindView(R.id.txt_all)
    public CustomTextView mTxtAll;
    @BindView(R.id.txt_clear)
    public CustomTextView mTxtClear;
    @BindView(R.id.btnApplyFilter)
    public CustomButton mBtnApplyFilter;
    /**
     * Second departure-slot row, for the return leg; onCreateView hides it and shows it again only
     * when a return leg is found.
     */
    @BindView(R.id.rec_origin_city1)
    public RecyclerView mRecDepartureCity1;
    @BindView(R.id.txt_origin_city1)
    public CustomTextView mTxtOriginCity1;
    @BindView(R.id.rec_stop)
    public RecyclerView mRecStops;
    @BindView(R.id.txt_origin_city)
    public CustomTextView mTxtOriginCity;
    /**
     * Divider between the two departure rows, shown and hidden together with the second row.
     */
    @BindView(R.id.viewDivider2)
    public CustomImageView mDepartureDivider;

    /**
     * True when the caller passes isFilterApply, in which case onCreateView restores selections
     * from selectedFilters; Apply sets it again, and sendFilteredResults copies it into the result
     * model.
     */
    public boolean filterApplied;
    /**
     * Set by Apply: true only when a separate return route exists. In that case outbound stages
     * that find no match call sendFilteredResults instead of showing a toast, and an empty list
     * there leaves filteredOutbound holding what it had.
     */
    public boolean keepFallbackResults = false;
    /**
     * Read from the response details; it picks the branch of Apply that handles solutions carrying
     * both legs.
     */
    public boolean international;

    /**
     * Inclusive hour bounds of the slot last chosen by setTimeSlotRange and read by isInTimeSlot;
     * while either is still 0, isInTimeSlot returns false for every hour.
     */
    public int minTimeSlot;
    public int maxTimeSlot;

    /**
     * Holds the result of the most recent matchesFlybackAirline or matchesOutboundAirline call,
     * which both store and return it.
     */
    public boolean matchFound = true;

    /**
     * Reset text from the toolbar, looked up again on each onResume.
     */
    public CustomTextView resetView;

    //time range set
    public String timeSlotLabels[];

    /**
     * Prices are fare totals, while durations and layovers here are in seconds; selectedFilters
     * holds hours, hence the 3600 factors when moving between the two. The Outbound and Flyback
     * pairs hold each list's own range, and the unprefixed ones hold the combined range shown on
     * the bars.
     */
    public double minOutboundPrice = 0, maxOutboundPrice = 0, minFlybackPrice = 0,
            maxFlybackPrice = 0, selectedMinPrice = 0, maxPrice = 0, savedMinPrice = 0, savedMaxPrice = 0,
            minOutboundDuration, maxOutboundDuration, minFlybackDuration, maxFlybackDuration,
            minLayover, maxLayover, minOutboundLayover, maxOutboundLayover, minFlybackLayover,
            maxFlybackLayover,selectedMinTripDuration, maxTripDuration,savedMinTripDuration,
            savedMaxTripDuration,savedMaxLayover;

    /**
     * maxSeekValue is the last maximum written by a seek-bar listener; the selectedMax fields hold
     * the restored or default maximum each bar starts from.
     */
    public double maxSeekValue, selectedMaxPrice = 0, selectedMaxTripDuration = 0,
            selectedMaxLayover = 0;
    /**
     * Restored from selectedFilters and used only to set the checkbox's starting state.
     */
    public boolean hideMultipleAirlines = false;
    public Bundle arguments;

    /**
     * Static, so choices outlive this fragment and a new instance opened with isFilterApply can
     * restore them; every filter stage reads its bounds and flags from here rather than from the
     * views.
     */
    public static SelectedFilterHolderModel selectedFilters = new SelectedFilterHolderModel();
    public FlightDetailsResponseModel details;
    /**
     * Working and result lists: Apply fills them from the solution lists, stages pass them along,
     * and sendFilteredResults replaces their contents before posting. The airline list builders
     * also clear and append to filteredOutbound.
     */
    public ArrayList<Solution> filteredOutbound = new ArrayList<>();
    public ArrayList<Solution> filteredFlyback = new ArrayList<>();
    /**
     * collectSelectedFilters fills both lists with the same ticked stop headings; different stages
     * read one or the other.
     */
    public ArrayList<String> selectedDepartureHeadings = new ArrayList<>();
    public ArrayList<String> selectedStopHeadings = new ArrayList<>();
    /**
     * Ticked slot headings for the outbound and return legs; collectSelectedFilters fills each
     * only while its changed flag is set.
     */
    public ArrayList<String> selectedDepartureSlots = new ArrayList<>();
    public ArrayList<String> selectedFlybackDepartureSlots = new ArrayList<>();
    /**
     * Both receive the same ticked airline names; outbound stages read the first and the return
     * stages read the second.
     */
    public ArrayList<String> selectedAirlineNames = new ArrayList<>();
    public ArrayList<String> selectedOtherAirlineNames = new ArrayList<>();

    /**
     * Lists backing the adapters; the Clear, All and reset actions refill them in place so the
     * existing adapter picks up the change through notifyDataSetChanged.
     */
    public ArrayList<FlightNamesModel> airlineFilterItems = new ArrayList<>();
    public ArrayList<FlightFilteredStopsModel> stopFilterItems = new ArrayList<>();
    public ArrayList<FlightFilteredStopsModel> departureFilterItems = new ArrayList<>();
    public ArrayList<FlightFilteredStopsModel> flybackDepartureFilterItems  = new ArrayList<>();
    /**
     * Lists taken from selectedFilters when filterApplied is true; when one is non-empty it is
     * shown instead of a freshly built list.
     */
    public ArrayList<FlightFilteredStopsModel> savedDepartureFilters;
    public ArrayList<FlightFilteredStopsModel> savedStopFilters;
    public ArrayList<FlightFilteredStopsModel> savedFlybackDepartureFilters;
    public ArrayList<FlightNamesModel> savedAirlineFilters;
    /**
     * Solutions of routes 0 and 1 from the arguments; flybackSolutions stays empty with a single
     * route. setupPriceSeekBar reads the first and last elements as the cheapest and dearest
     * fares.
     */
    public ArrayList<Solution> mainSolutions, flybackSolutions;
    public ArrayList<Route> routes = new ArrayList<>();
    public AppCompatActivity activity;
    /**
     * Single payload instance reused by every sendFilteredResults call.
     */
    public FilterResultModel filterResultModel = new FilterResultModel();

    public FilterReturnDepartureAdapter flybackDepartureAdapter;
    public FilterDepartureAdapter departureAdapter;
    public FilterAirlineAdapter airlineAdapter;
    public FilterStopsAdapter stopsAdapter;
    /**
     * Static like selectedFilters; collectSelectedFilters reads the departure slots only while
     * these are true, and the reset action clears them.
     */
    public static boolean departureFilterChanged, flybackFilterChanged;
    /**
     * Set only through the FilterResultModel constructor, which sendFilteredResults uses to build
     * the EventBus payload.
     */
    public FilterResultModel resultModel;

    /**
     * When the system recreates the fragment it uses this constructor; onCreate then reads
     * arguments back from the fragment arguments, and resultModel stays null.
     */
    public FlightFilterFragment() {
    }

    /**
     * Keeps the bundle both in arguments and as the fragment arguments, so an instance rebuilt
     * through the empty constructor can read it back in onCreate.
     */
    public FlightFilterFragment(Bundle args) {
        this.arguments = args;
        setArguments(args);
    }

    /**
     * Builds the carrier instance that sendFilteredResults posts on EventBus; no arguments are set
     * on it.
     */
    public FlightFilterFragment(FilterResultModel resultModel) {
        this.resultModel = resultModel;
    }

    /**
     * Falls back to getArguments only when the Bundle constructor did not already set arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments == null)
            arguments = getArguments();
    }
    /**
     * Builds each section in a fixed order: arguments first, then restored selections, then the
     * stop, departure and airline lists, then the three seek bars, which need the solution lists
     * already filled. At least one outbound solution is required, since mainSolutions.get(0) is
     * read directly.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_filter, container, false);

        // The activity is kept before binding because each adapter and layout manager below is
        // built with it.
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);

        // Fresh lists on every view creation, so a recreated view does not keep solutions from an
        // earlier one.
        savedDepartureFilters = new ArrayList<>();
        savedStopFilters = new ArrayList<>();
        savedFlybackDepartureFilters = new ArrayList<>();
        savedAirlineFilters = new ArrayList<>();
        mainSolutions = new ArrayList<>();
        flybackSolutions = new ArrayList<>();

        // Route 0 holds the outbound solutions and route 1, when present, the return ones; without
        // this key the solution lists stay empty.
        if (arguments != null && arguments.containsKey("main_solution_list")) {
            details = arguments.getParcelable("main_solution_list");
            mainSolutions = details.getRoutes().get(0).getSolutions();
            if (details.getRoutes().size() > 1)
                flybackSolutions = details.getRoutes().get(1).getSolutions();
            routes = details.getRoutes();
            international = details.getInternational();

            // Header for the outbound departure row, built from the originCity argument.
            mTxtOriginCity.setText(getString(R.string.txt_departure_from) + " " + arguments.getString("originCity"));

            filterApplied = arguments.getBoolean("isFilterApply");
        }

        // The return departure row stays hidden unless a return leg is found below.
        mTxtOriginCity1.setVisibility(View.GONE);
        mRecDepartureCity1.setVisibility(View.GONE);
        mDepartureDivider.setVisibility(View.GONE);

        // Entries 0 to 3 are the slot headings matched in setTimeSlotRange; entries 4 to 7 are
        // paired with them in addDefaultDepartureSlots.
        timeSlotLabels = getResources().getStringArray(R.array.DepartureFilter);
        mRecStops.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        mRecDepartureCity.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        mRecDepartureCity1.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        mRecAllFlights.setLayoutManager(new LinearLayoutManager(activity));

        // These empty lists are replaced below by the holder's lists when a filter was applied.
        savedDepartureFilters.clear();
        savedStopFilters.clear();
        savedFlybackDepartureFilters.clear();
        savedAirlineFilters.clear();

        // The holder stores durations in hours, so they are scaled to seconds here to match
        // computeDurationRange; for example a saved 2.5 h maximum becomes 9000 s.
        if (filterApplied) {
            savedStopFilters = selectedFilters.getmFlightStopsList();
            savedDepartureFilters = selectedFilters.getmFlightDepartureList();
            savedFlybackDepartureFilters = selectedFilters.getmReturnDepartureList();
            savedAirlineFilters = selectedFilters.getmSelectedAirline();
            savedMinPrice = selectedFilters.getmMinSeekPrice();
            savedMaxPrice = selectedFilters.getmMaxSeekPrice();
            savedMinTripDuration = selectedFilters.getmMinTripDuration()*3600;
            savedMaxTripDuration = selectedFilters.getmMaxTripDuration()*3600;
            savedMaxLayover = selectedFilters.getmMaxLayoverDuration()*3600;
            hideMultipleAirlines = selectedFilters.isHideMultipleAirlines();
        }

        //stop filter
        ArrayList<FlightFilteredStopsModel> tempFilterStopsList = savedStopFilters;
        stopFilterItems.clear();
        // With a separate return route the stop chips are built from the return solutions,
        // otherwise from the outbound ones; a non-empty saved list takes priority so earlier ticks
        // reappear.
        if (flybackSolutions != null && flybackSolutions.size() > 0) {
            if (tempFilterStopsList != null && tempFilterStopsList.size() > 0)
                stopFilterItems = tempFilterStopsList;
            else
                stopFilterItems = buildStopsList(flybackSolutions);

            // The adapter gets this fragment as its item-click listener.
            stopsAdapter = new FilterStopsAdapter(activity, stopFilterItems, this);
        } else {
            if (tempFilterStopsList != null && tempFilterStopsList.size() > 0)
                stopFilterItems = tempFilterStopsList;
            else
                stopFilterItems = buildStopsList(mainSolutions);
            stopsAdapter = new FilterStopsAdapter(activity, stopFilterItems, this);
        }
        // Fixed size is declared because the chip row's size does not depend on its items.
        mRecStops.setHasFixedSize(true);
        mRecStops.setAdapter(stopsAdapter);

        //departure filter
        ArrayList<FlightFilteredStopsModel> tempFilterDepartureList = savedDepartureFilters;
        ArrayList<FlightFilteredStopsModel> tempFilterFlybackDepartureList = savedFlybackDepartureFilters;
        departureFilterItems.clear();
        flybackDepartureFilterItems.clear();
        ArrayList<FlightFilteredStopsModel> filterSlots = new ArrayList<>();
        ArrayList<FlightFilteredStopsModel> flybackFilterSlots = new ArrayList<>();
        filterSlots.clear();
        // filterSlots always holds the four default slots, none selected; it is used only when
        // there is no saved list.
        addDefaultDepartureSlots(filterSlots);
        // Two flights per solution means each solution carries both legs, so the return row is
        // shown with its own slots and headed with the destinationCity argument.
        if (mainSolutions.get(0).getFlights().size() > 1) {
            flybackFilterSlots.clear();
            addDefaultDepartureSlots(flybackFilterSlots);
            // A saved outbound slot list replaces the default one so earlier ticks reappear.
            if (tempFilterDepartureList != null && tempFilterDepartureList.size() > 0)
                departureFilterItems = tempFilterDepartureList;
            else
                departureFilterItems.addAll(filterSlots);

            if (tempFilterFlybackDepartureList != null && tempFilterFlybackDepartureList.size() > 0)
                flybackDepartureFilterItems = tempFilterFlybackDepartureList;
            else
                flybackDepartureFilterItems.addAll(flybackFilterSlots);
            mRecDepartureCity1.setVisibility(View.VISIBLE);
            mTxtOriginCity1.setVisibility(View.VISIBLE);
            mDepartureDivider.setVisibility(View.VISIBLE);
            if (arguments != null)
                mTxtOriginCity1.setText(getString(R.string.txt_departure_from) + " " + arguments.getString("destinationCity"));

            flybackDepartureAdapter = new FilterReturnDepartureAdapter(activity, flybackDepartureFilterItems, this);
            mRecDepartureCity1.setHasFixedSize(true);
            mRecDepartureCity1.setAdapter(flybackDepartureAdapter);

        } else if (tempFilterDepartureList != null && tempFilterDepartureList.size() > 0)
            departureFilterItems = tempFilterDepartureList;
        else
            departureFilterItems.addAll(filterSlots);

        // The outbound slot row is set up in every case.
        departureAdapter = new FilterDepartureAdapter(activity, departureFilterItems, this);
        mRecDepartureCity.setHasFixedSize(true);
        mRecDepartureCity.setAdapter(departureAdapter);

        // A separate return route also shows the return departure row, built from saved or default
        // slots.
        if (flybackSolutions != null && flybackSolutions.size() > 0) {
            flybackFilterSlots.clear();
            addDefaultDepartureSlots(flybackFilterSlots);
            if (tempFilterFlybackDepartureList != null && tempFilterFlybackDepartureList.size() > 0)
                flybackDepartureFilterItems = tempFilterFlybackDepartureList;
            else
                flybackDepartureFilterItems.addAll(flybackFilterSlots);

            mRecDepartureCity1.setVisibility(View.VISIBLE);
            mTxtOriginCity1.setVisibility(View.VISIBLE);
            mDepartureDivider.setVisibility(View.VISIBLE);
            if (arguments != null)
                mTxtOriginCity1.setText(getString(R.string.txt_departure_from) + " " + arguments.getString("destinationCity"));
            flybackDepartureAdapter = new FilterReturnDepartureAdapter(activity, flybackDepartureFilterItems, this);
            mRecDepartureCity1.setHasFixedSize(true);
            mRecDepartureCity1.setAdapter(flybackDepartureAdapter);

        }

        //airline filter
        ArrayList<FlightNamesModel> tempSavedList = savedAirlineFilters;
        airlineFilterItems.clear();

        // A saved airline list takes priority; otherwise solutions carrying both legs use the
        // return flight's airlines and single-flight solutions use the outbound ones.
        if (tempSavedList != null && tempSavedList.size() > 0)
            airlineFilterItems = tempSavedList;
        else {
            if (mainSolutions.get(0).getFlights().size() > 1)
                airlineFilterItems.addAll(buildFlybackAirlineNames(routes));
            else
                airlineFilterItems.addAll(buildAirlineNames(routes, false));
        }

        // The airline section is hidden when no airline could be listed.
        if (airlineFilterItems.size() == 0)
            mLayoutFlights.setVisibility(View.GONE);
        else
            mLayoutFlights.setVisibility(View.VISIBLE);

        airlineAdapter = new FilterAirlineAdapter(activity, airlineFilterItems);
        mRecAllFlights.setHasFixedSize(true);
        mRecAllFlights.setAdapter(airlineAdapter);


        // Seek bars come last since they read the solution lists; saved values of 0 make each bar
        // fall back to the full range of the data.
        setupPriceSeekBar(savedMinPrice, savedMaxPrice);
        setupHoursSeekBar(savedMinTripDuration, savedMaxTripDuration);
        setupLayoverSeekBar(savedMaxLayover);

        // State is set before the listener is attached, so restoring it does not write back to
        // selectedFilters.
        mCheckHideAirline.setSelected(hideMultipleAirlines);
        mCheckHideAirline.setChecked(hideMultipleAirlines);

        // Writes straight to the static holder, where filterByAirlineName and the other airline
        // stages read the flag.
        mCheckHideAirline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    selectedFilters.setHideMultipleAirlines(true);
                else
                    selectedFilters.setHideMultipleAirlines(false);
            }
        });


        // All three taps go to onClick, which tells them apart by view identity.
        mBtnApplyFilter.setOnClickListener(this);
        mTxtClear.setOnClickListener(this);
        mTxtAll.setOnClickListener(this);

        return view;
    }

    /**
     * Builds airline chips from the second flight (index 1) of each solution in the first route:
     * one entry per airline name, holding the lowest total fare seen, sorted by name ignoring
     * case. Clears filteredOutbound first and adds to it solutions whose second-flight segments
     * include another airline.
     */
    public final ArrayList buildFlybackAirlineNames(ArrayList<Route> routes) {
        filteredOutbound.clear();
        Segment segment;
        Fare fare;
        String airlineName;
        ArrayList<FlightNamesModel> flightNamesModels = new ArrayList<>();
        flightNamesModels.clear();
        boolean match = false;
        for (Route route : routes) {
            for (Solution s : routes.get(0).getSolutions()) {
                // segment is the second flight's first segment; its airline code goes into the new
                // entry, and fare is the solution's first fare.
                segment = s.getFlights().get(1).getSegments().get(0);
                fare = s.getFares().get(0);
                int size = s.getFlights().get(1).getSegments().size();
                // For connecting flights the name comes from the first segment, and the entry is
                // added only when match is true once every segment has been compared with it.
                if (size > 1) {
                    airlineName = s.getFlights().get(1).getSegments().get(0).getAirlineName();
                    for (int i = 0; i <= size - 1; i++) {
                        if (airlineName.equalsIgnoreCase(s.getFlights().get(1).getSegments().get(i).getAirlineName())) {
                            match = true;
                        } else {
                            filteredOutbound.add(s);  // solution flown by more than one airline
                            match = false;
                        }
                    }

                    if (match) {
                        // hasAirlineUpdateCost both checks for and cheapens an existing entry, so
                        // a new entry is made only for a name not yet listed.
                        if (!hasAirlineUpdateCost(flightNamesModels, airlineName, fare.getFareSummary().getTotalFare())) {
                            flightNamesModels.add(new FlightNamesModel(airlineName,
                                    s.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), false));
                        }
                    }
                } else if (!hasAirlineUpdateCost(flightNamesModels, segment.getAirlineName(),
                        fare.getFareSummary().getTotalFare())) {
                    flightNamesModels.add(new FlightNamesModel(segment.getAirlineName(),
                            s.getFares().get(0).getFareSummary().getTotalFare(),
                            segment.getAirline(), false));
                }
            }
        }

        // Sorted by name ignoring case, so airlines appear alphabetically whatever their fares.
        Collections.sort(flightNamesModels, (f1, f2) -> {
            return (f1.getmFlightName().compareToIgnoreCase(f2.getmFlightName()));
        });

        return flightNamesModels;
    }


    /**
     * Same as buildFlybackAirlineNames but reads the first flight of every solution in every route
     * and passes allFlights into each new entry. Example: single-segment solutions X at 5200, X at
     * 4800 and Y at 6000 give two entries, X at 4800 and Y at 6000. Both filtered lists are
     * cleared first.
     */
    public final ArrayList buildAirlineNames(ArrayList<Route> routes, boolean allFlights) {
        filteredOutbound.clear();
        filteredFlyback.clear();
        Segment segment;
        Fare fare;
        String airlineName;
        ArrayList<FlightNamesModel> flightNamesModels = new ArrayList<>();
        flightNamesModels.clear();
        boolean match = false;
        for (Route route : routes) {
            for (Solution s : route.getSolutions()) {
                segment = s.getFlights().get(0).getSegments().get(0);
                int size = s.getFlights().get(0).getSegments().size();
                fare = s.getFares().get(0);
                // Connecting flights take the first segment's airline name, and differing segments
                // put the solution into filteredOutbound.
                if (size > 1) {
                    airlineName = s.getFlights().get(0).getSegments().get(0).getAirlineName();
                    for (int i = 0; i <= size - 1; i++) {
                        if (airlineName.equalsIgnoreCase(s.getFlights().get(0).getSegments().get(i).getAirlineName())) {
                            match = true;
                        } else {
                            filteredOutbound.add(s);  // solution flown by more than one airline
                            match = false;
                        }
                    }

                    if (match) {
                        // A new entry is added only when the name is not listed yet; a listed name
                        // just has its cost lowered if this fare is cheaper.
                        if (!hasAirlineUpdateCost(flightNamesModels, airlineName, fare.getFareSummary().getTotalFare())) {
                            flightNamesModels.add(new FlightNamesModel(airlineName,
                                    s.getFares().get(0).getFareSummary().getTotalFare(),
                                    segment.getAirline(), allFlights));
                        }
                    }
                } else if (!hasAirlineUpdateCost(flightNamesModels, segment.getAirlineName(),
                        fare.getFareSummary().getTotalFare())) {
                    flightNamesModels.add(new FlightNamesModel(segment.getAirlineName(),
                            s.getFares().get(0).getFareSummary().getTotalFare(),
                            segment.getAirline(), allFlights));
                }
            }
        }

        Collections.sort(flightNamesModels, (f1, f2) -> {
            return (f1.getmFlightName().compareToIgnoreCase(f2.getmFlightName()));
        });

        return flightNamesModels;
    }

    /**
     * Groups solutions by the first flight's stop count, as text, keeping the lowest total fare
     * per group. Example: fares 5000 and 4200 with 1 stop and 3900 with 0 stops give "0" at 3900
     * and "1" at 4200.
     */
    public final ArrayList<FlightFilteredStopsModel> buildStopsList(ArrayList<Solution> routes) {
        String heading;
        ArrayList<FlightFilteredStopsModel> filterStopsModel = new ArrayList<>();
        boolean isAvailable;
        for (Solution s : routes) {
            isAvailable = false;

            // intValue drops any fraction, so headings are whole numbers written as text, which is
            // what matchesStops compares against.
            heading = String.valueOf(s.getFlights().get(0).getStops().intValue());
            double fare = s.getFares().get(0).getFareSummary().getTotalFare();
            for (FlightFilteredStopsModel mModel : filterStopsModel) {
                if (mModel.getHeading().equalsIgnoreCase(heading)) {
                    // An existing group keeps the cheaper fare and the loop stops, so each heading
                    // appears once.
                    if (mModel.getCost() > fare)
                        mModel.setCost(fare);
                    isAvailable = true;
                    break;
                }
            }

            if (!isAvailable) {
                filterStopsModel.add(new FlightFilteredStopsModel(heading, fare));
            }
        }

        // Headings are compared as strings, so "10" would sort before "2".
        Collections.sort(filterStopsModel, (f1, f2) -> (f1.getHeading().compareToIgnoreCase(f2.getHeading())));

        return filterStopsModel;

    }

    /**
     * Copies the ticked items of one section into the selected lists and hands the section's item
     * list to selectedFilters. for_what is compared with localized strings: txt_stop collects
     * stops, txt_airlines collects departure slots and txt_airline_name collects airlines; any
     * other value does nothing.
     */
    public final void collectSelectedFilters(String for_what) {
        if (for_what.equalsIgnoreCase(getString(R.string.txt_stop))) {
            // Both stop lists are cleared and refilled with the same headings on every call.
            selectedDepartureHeadings.clear();
            selectedStopHeadings.clear();
            for (int i = 0; i < stopFilterItems.size(); i++) {
                if (stopFilterItems.get(i).isSelected()) {
                    selectedDepartureHeadings.add(stopFilterItems.get(i).getHeading());
                    selectedStopHeadings.add(stopFilterItems.get(i).getHeading());
                }
            }
            selectedFilters.setmFlightStopsList(stopFilterItems);
        } else if (for_what.equalsIgnoreCase(getString(R.string.txt_airlines))) {
            // Slots are cleared on each call but read only while the changed flag is set, so an
            // untouched slot row gives an empty list and the time stage lets every solution
            // through.
            selectedDepartureSlots.clear();
            // Solutions carrying both legs read the outbound and return rows here.
            if (mainSolutions.get(0).getFlights().size() > 1) {
                if (departureFilterChanged) {
                    for (int i = 0; i < departureFilterItems.size(); i++) {
                        if (departureFilterItems.get(i).isDepartureSelected())
                            selectedDepartureSlots.add(departureFilterItems.get(i).getHeading());
                    }

                    selectedFilters.setmFlightDepartureList(departureFilterItems);
                }
                selectedFlybackDepartureSlots.clear();
                if(flybackFilterChanged){
                    for (int i = 0; i < flybackDepartureFilterItems.size(); i++) {
                        if (flybackDepartureFilterItems.get(i).isDepartureSelected())
                            selectedFlybackDepartureSlots.add(flybackDepartureFilterItems.get(i).getHeading());
                    }
                    selectedFilters.setmReturnDepartureList(flybackDepartureFilterItems);
                }
            } else {
                if (departureFilterChanged) {
                    for (int i = 0; i < departureFilterItems.size(); i++) {
                        if (departureFilterItems.get(i).isDepartureSelected())
                            selectedDepartureSlots.add(departureFilterItems.get(i).getHeading());
                    }
                    selectedFilters.setmFlightDepartureList(departureFilterItems);
                }
            }
            // With more than one route the return slots are read again here, since the branch
            // above reads them only for solutions carrying both legs.
            if(routes.size()>1){
                selectedFlybackDepartureSlots.clear();
                if (flybackFilterChanged ){
                    for (int i = 0; i< flybackDepartureFilterItems.size(); i++) {
                        if (flybackDepartureFilterItems.get(i).isDepartureSelected())
                            selectedFlybackDepartureSlots.add(flybackDepartureFilterItems.get(i).getHeading());
                    }
                    selectedFilters.setmReturnDepartureList(flybackDepartureFilterItems);
                }
            }
        } else if (for_what.equalsIgnoreCase(getString(R.string.txt_airline_name))) {
            // Both airline lists get the same ticked names, in list order.
            selectedAirlineNames.clear();
            selectedOtherAirlineNames.clear();
            for (int i = 0; i < airlineFilterItems.size(); i++) {
                if (airlineFilterItems.get(i).isSelected()){
                    selectedAirlineNames.add(airlineFilterItems.get(i).getmFlightName());
                    selectedOtherAirlineNames.add(airlineFilterItems.get(i).getmFlightName());}
            }
            selectedFilters.setmSelectedAirline(airlineFilterItems);
        }
    }

    /**
     * Appends the four slots in resource order, none selected; the list is not cleared, so every
     * caller passes an empty one.
     */
    public final void addDefaultDepartureSlots(ArrayList<FlightFilteredStopsModel> filterSlots) {
        filterSlots.add(new FlightFilteredStopsModel(timeSlotLabels[0], timeSlotLabels[4], false));
        filterSlots.add(new FlightFilteredStopsModel(timeSlotLabels[1], timeSlotLabels[5], false));
        filterSlots.add(new FlightFilteredStopsModel(timeSlotLabels[2], timeSlotLabels[6], false));
        filterSlots.add(new FlightFilteredStopsModel(timeSlotLabels[3], timeSlotLabels[7], false));
    }

    /**
     * Returns true when newAirlineNames already has toBeAdded, ignoring case, after lowering that
     * entry's cost when newCost is cheaper. Example: an entry at 6000 with newCost 5500 ends at
     * 5500, with newCost 6500 it stays at 6000; both return true. Only the first matching entry is
     * touched.
     */
    public final boolean hasAirlineUpdateCost(ArrayList<FlightNamesModel> newAirlineNames, String toBeAdded,
                                         double newCost) {
        boolean hasEntry = false;
        for (FlightNamesModel ml : newAirlineNames) {
            if (ml.getmFlightName().equalsIgnoreCase(toBeAdded)) {
                hasEntry = true;
                if (ml.getmFlightCost() > newCost)
                    ml.setmFlightCost(newCost); // update to the least cost

                break;
            }

        }

        return hasEntry;
    }


    /**
     * Collects the stops, departure time and airline selections and sends the filtered results back.
     */
    @Override
    public final void onClick(View view) {
        // Both lists start empty and filterApplied is set before any stage runs, since
        // sendFilteredResults copies filterApplied into the result.
        if (view == mBtnApplyFilter) {
            filteredOutbound.clear();
            filteredFlyback.clear();
            filterApplied = true;

            // A separate return route runs the outbound chain first and then the return chain.
            if (flybackSolutions != null && flybackSolutions.size() > 0) {

                keepFallbackResults = true;

                // filteredFlyback is still empty at this point, so with two routes
                // sendFilteredResults only stores the outbound result without posting; the return
                // chain below posts both lists. Filling filteredFlyback before this call would let
                // the outbound chain post and pop before the return leg is filtered.
                if (mainSolutions.size() > 0) {
                    filteredOutbound.addAll(mainSolutions);
                    filterByStops(filteredOutbound);
                }

                if (flybackSolutions.size() > 0) {
                    // flybackSols below is the same list object as filteredFlyback, not a copy.
                    filteredFlyback.addAll(flybackSolutions);
                    ArrayList<Solution> flybackSols = filteredFlyback;
                    ArrayList<Solution> newFlybackList = new ArrayList<>();
                    newFlybackList.clear();

                    if (flybackSols.size() > 0) {
                        collectSelectedFilters(getString(R.string.txt_stop));
                        newFlybackList = new ArrayList<>();
                        // A return solution is kept when its stop count matches any ticked
                        // heading; international picks which flight is compared, index 1 when true
                        // and index 0 otherwise.
                        if (selectedStopHeadings.size() > 0) {

                            for (int i = 0; i <= flybackSols.size() - 1; i++) {
                                for (int j = 0; j < selectedStopHeadings.size(); j++) {
                                    String selectedHeading = selectedStopHeadings.get(j);
                                    if (matchesStops(flybackSols.get(i), selectedHeading, international)) {
                                        newFlybackList.add(flybackSols.get(i));
                                        // Setting j to the size ends the inner loop at the first
                                        // match, so a solution is added only once.
                                        j = selectedStopHeadings.size();
                                    }
                                }
                            }

                            if (newFlybackList.size() > 0) {
                                filterByFlybackDepartureTime(newFlybackList);
                            } else {
                                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                            }
                        } else {
                            // With no stop ticked the whole return list goes to the time stage.
                            filterByFlybackDepartureTime(flybackSols);
                        }
                    }
                }
            } else {
                // Single route: no fallbacks, so outbound stages toast when nothing matches.
                keepFallbackResults = false;
                if (mainSolutions.size() > 0) {
                    filteredOutbound.addAll(mainSolutions);

                    // International solutions that carry both legs get their own chain, from
                    // filterByDepartureTimes through filterByLayoverDuration.
                    if (international) {
                        if (mainSolutions.get(0).getFlights().size() > 1) {
                            ArrayList<Solution> outbndSols = filteredOutbound;
                            if (outbndSols.size() > 0) {
                                ArrayList<Solution> testList = new ArrayList<>();
                                collectSelectedFilters(getString(R.string.txt_stop));
                                // With no stop ticked the whole list goes straight to
                                // filterByDepartureTimes.
                                if (selectedDepartureHeadings.size() > 0 || selectedStopHeadings.size() > 0) {
                                    for (int i = 0; i <= outbndSols.size() - 1; i++) {
                                        // Only the first list has entries: solutions are kept by
                                        // the return flight's stop count.
                                        if (selectedDepartureHeadings.size() > 0 && selectedStopHeadings.size() == 0) {
                                            for (int j = 0; j < selectedDepartureHeadings.size(); j++) {
                                                String selectedHeading = selectedDepartureHeadings.get(j);
                                                if (matchesStops(outbndSols.get(i), selectedHeading, true)) {
                                                    testList.add(outbndSols.get(i));
                                                    j = selectedDepartureHeadings.size();
                                                }
                                            }
                                        } else if (selectedDepartureHeadings.size() == 0 && selectedStopHeadings.size() > 0) {
                                            // Only the second list has entries: solutions are
                                            // likewise kept by the return flight's stop count.
                                            for (int k = 0; k < selectedStopHeadings.size(); k++) {
                                                String selectedStopHeading = selectedStopHeadings.get(k);
                                                if (matchesStops(outbndSols.get(i), selectedStopHeading, true)) {
                                                    testList.add(outbndSols.get(i));
                                                    k = selectedStopHeadings.size();
                                                }
                                            }
                                        } else if (selectedDepartureHeadings.size() > 0 && selectedStopHeadings.size() > 0) {
                                            // Both lists have entries: a solution is kept when one
                                            // heading matches the outbound flight's stops and
                                            // another matches the return flight's. Setting l and m
                                            // to their sizes and continuing ends both loops at the
                                            // first hit, so each solution is added once. Example:
                                            // headings 0 and 1 keep a solution with 0 outbound
                                            // stops and 1 return stop.
                                            int l = 0;
                                            while (l < selectedDepartureHeadings.size()) {
                                                int m = 0;
                                                while (m < selectedStopHeadings.size()) {
                                                    String selectedHeading = selectedDepartureHeadings.get(l);
                                                    String selectedStopHeading = selectedStopHeadings.get(m);
                                                    if (matchesStops(outbndSols.get(i), selectedHeading, false) && matchesStops(outbndSols.get(i), selectedStopHeading, true)) {

                                                        testList.add(outbndSols.get(i));
                                                        l = selectedDepartureHeadings.size();
                                                        m = selectedStopHeadings.size();
                                                        continue;
                                                    }
                                                    m++;
                                                }
                                                l++;
                                            }

                                        }

                                    }

                                    if (testList.size() > 0) {
                                        filterByDepartureTimes(testList);
                                    } else {
                                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                                    }
                                } else
                                    filterByDepartureTimes(outbndSols);
                            } else {
                                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                            }
                        } else {
                            // International solutions with one flight each go through the plain
                            // outbound chain.
                            filterByStops(filteredOutbound);
                        }
                    } else {
                        // Non-international searches with a single route use the plain outbound
                        // chain as well.
                        filterByStops(filteredOutbound);
                    }
                }
            }

        } else if (view == mTxtClear) {

            // Clear rebuilds the airline list from the solutions, which replaces every ticked
            // entry; the adapter is notified because the list object stays the same.
            if (airlineFilterItems.size() > 0) {
                airlineFilterItems.clear();
            }
            if (mainSolutions.get(0).getFlights().size() > 1)
                airlineFilterItems.addAll(buildFlybackAirlineNames(routes));
            else
                airlineFilterItems.addAll(buildAirlineNames(routes, false));
            airlineAdapter.notifyDataSetChanged();

        } else if (view == mTxtAll) {
            // All rebuilds the airline list, passing allFlights true for single-flight solutions.
            if (airlineFilterItems.size() > 0) {
                airlineFilterItems.clear();
            }
            if (mainSolutions.get(0).getFlights().size() > 1)
                airlineFilterItems.addAll(buildFlybackAirlineNames(routes));
            else
                airlineFilterItems.addAll(buildAirlineNames(routes, true));

            // selectedAirlineNames is rebuilt from the new entries; the contains check keeps each
            // name once.
            selectedAirlineNames.clear();

            if (airlineFilterItems.size() > 0) {
                for (FlightNamesModel models : airlineFilterItems) {
                    String name = models.getmFlightName();
                    if (!selectedAirlineNames.contains(name))
                        selectedAirlineNames.add(models.getmFlightName());
                }
            }
            airlineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * First outbound stage: keeps solutions whose first flight's stop count matches any ticked
     * heading, then calls filterByDepartureTime. With nothing ticked the input goes on unchanged,
     * and an empty input ends the chain without a toast.
     */
    public final void filterByStops(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            collectSelectedFilters(getString(R.string.txt_stop));
            if (selectedDepartureHeadings.size() > 0) {
                for (int i = 0; i <= selSolutions.size() - 1; i++) {
                    for (int j = 0; j < selectedDepartureHeadings.size(); j++) {
                        String selectedHeading = selectedDepartureHeadings.get(j);
                        if (matchesStops(selSolutions.get(i), selectedHeading, false)) {
                            testList.add(selSolutions.get(i));
                            // Ends the inner loop at the first matching heading, so each solution
                            // is added once.
                            j = selectedDepartureHeadings.size();
                        }
                    }
                }

                // With no match, a single-route search shows a toast and stops; with a return
                // route the empty list goes to sendFilteredResults, which leaves filteredOutbound
                // as it was.
                if (testList.size() > 0) {
                    filterByDepartureTime(testList);
                } else if (!keepFallbackResults) {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                } else {
                    sendFilteredResults(testList, true);
                }
            } else {
                filterByDepartureTime(selSolutions);
            }
        }
    }

    /**
     * Keeps solutions whose first segment departs in any ticked outbound slot, then calls
     * filterByAirlineName.
     */
    public final void filterByDepartureTime(ArrayList<Solution> selStopSolutions) {
        if (selStopSolutions.size() > 0) {
            collectSelectedFilters(getString(R.string.txt_airlines));
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedDepartureSlots.size() > 0) {
                // setTimeSlotRange must run before isInTimeSlot, which reads the bounds it sets.
                // The slots do not overlap, so a solution is added for one slot at most.
                for (int i = 0; i < selectedDepartureSlots.size(); i++) {
                    setTimeSlotRange(selectedDepartureSlots.get(i));
                    for (int j = 0; j <= selStopSolutions.size() - 1; j++) {
                        // The departure time is split on the colon into an hour part and a minute
                        // part.
                        String[] time = FlightUtils.getHourMinute(FlightUtils.getTimePart(selStopSolutions.get(j)
                                .getFlights().get(0).getSegments().get(0).getDepartureDateTime())).split(":");
                        int hr = Integer.parseInt(time[0]);
                        // a departure past a slot's closing hour belongs to the next slot
                        if (Integer.parseInt(time[1]) > 0 && (hr == 6 || hr == 12 || hr == 18))
                            hr++;
                        // Example: 12:30 becomes 13 and falls in the 13 to 18 slot, while 12:00
                        // stays 12 in the 6 to 12 slot. Hour 0 falls in no slot, since the lowest
                        // bound is 1.
                        if (isInTimeSlot(hr))
                            testList.add(selStopSolutions.get(j));
                    }
                }

                // The same no-match rule as filterByStops: toast with a single route, empty list
                // to sendFilteredResults with a return route.
                if (testList.size() > 0) {
                    filterByAirlineName(testList);
                } else if (!keepFallbackResults) {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                } else {
                    sendFilteredResults(testList, true);
                }
            } else {
                filterByAirlineName(selStopSolutions);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Keeps solutions whose first-flight segments are all flown by a ticked airline, then calls
     * filterByPrice. A solution mixing airlines matches no single name, so it drops out whenever
     * any airline is ticked; with none ticked, the hide-multiple-airlines option keeps only
     * single-airline solutions.
     */
    public final void filterByAirlineName(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            collectSelectedFilters(getString(R.string.txt_airline_name));
            ArrayList<Solution> testList = new ArrayList<>();
            // Names in the list are unique ignoring case, and a solution matches at most one of
            // them, so it is added at most once.
            if (selectedAirlineNames.size() > 0) {
                for (int i = 0; i <= selSolutions.size() - 1; i++) {
                    for (int j = 0; j <= selectedAirlineNames.size() - 1; j++) {
                        String selected = selectedAirlineNames.get(j);
                        if (matchesOutboundAirline(selSolutions.get(i), selected))
                            testList.add(selSolutions.get(i));
                    }
                }

                if (testList.size() > 0) {
                    filterByPrice(testList);
                } else if (!keepFallbackResults) {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                } else {
                    // Unlike the earlier stages, the fallback here sends the unfiltered input
                    // rather than the empty list.
                    sendFilteredResults(selSolutions, true);
                }
            } else if (selectedFilters.isHideMultipleAirlines()) {
                // Ticking the box fires its listener, which sets the hide flag in selectedFilters
                // again.
                mCheckHideAirline.setChecked(true);
                ArrayList<Solution> singleAirlineSols = new ArrayList<>();
                for (int i = 0; i < selSolutions.size(); i++) {
                    int size = selSolutions.get(i).getFlights().get(0).getSegments().size();
                    if (size > 1) {
                        // keep only solutions whose segments are all flown by the same airline
                        boolean mixedAirlines = false;
                        // Compares neighbouring segments and stops at the first differing pair;
                        // for example X, X, Y stops at the second pair.
                        for (int j = 1; j < size; j++) {
                            if (!selSolutions.get(i).getFlights().get(0).getSegments().get(j - 1).getAirlineName()
                                    .equalsIgnoreCase(selSolutions.get(i).getFlights().get(0).getSegments().get(j)
                                            .getAirlineName())) {
                                mixedAirlines = true;
                                break;
                            }
                        }
                        if (!mixedAirlines)
                            singleAirlineSols.add(selSolutions.get(i));
                    } else {
                        singleAirlineSols.add(selSolutions.get(i));
                    }
                }
                testList.addAll(singleAirlineSols);
                filterByPrice(testList);
            } else {
                filterByPrice(selSolutions);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * When a maximum above 0 is stored, keeps solutions whose first fare total lies in the
     * inclusive range, then picks the duration stage: solutions carrying both legs go to
     * filterByRoundTripDuration and single-flight ones to filterByTripDuration. Example: a 4000 to
     * 9000 range keeps 9000 and drops 9001.
     */
    public final void filterByPrice(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedFilters.getmMaxSeekPrice() > 0) {
                for (int i = 0; i <= selSolutions.size() - 1; i++) {
                    if (isPriceInRange(selSolutions.get(i).getFares().get(0).getFareSummary().getTotalFare()))
                        testList.add(selSolutions.get(i));
                }

                if (testList.size() > 0) {
                    if (mainSolutions.get(0).getFlights().size() > 1)
                        filterByRoundTripDuration(testList);
                    else
                        filterByTripDuration(testList);
                } else if (!keepFallbackResults) {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                } else {
                    sendFilteredResults(testList, true);
                }
            } else if (mainSolutions.get(0).getFlights().size() > 1) {
                filterByRoundTripDuration(selSolutions);
            } else {
                filterByTripDuration(selSolutions);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Active only when the stored maximum is above 0. Elapsed time runs from the first segment's
     * departure to the last segment's arrival, in seconds, with both bounds inclusive. Example: 2
     * h to 5 h is 7200 to 18000 s; a 09:00 to 13:30 flight is 16200 s and passes.
     */
    public final void filterByTripDuration(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedFilters.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= selSolutions.size() - 1; i++) {
                    double minValue = Math.round(selectedFilters.getmMinTripDuration() * 3600); //hrs in Seconds
                    double maxValue = Math.round(selectedFilters.getmMaxTripDuration() * 3600); //hrs in Seconds
                    Date arvlDate = null, depDate = null;
                    try {
                        depDate = FlightUtils.dateTimeFormat.parse(selSolutions.get(i).getFlights()
                                .get(0).getSegments().get(0).getDepartureDateTime());
                        arvlDate = FlightUtils.dateTimeFormat.parse(selSolutions.get(i).getFlights()
                                .get(0).getSegments().get(selSolutions.get(i).getFlights()
                                        .get(0).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    // getTime is in milliseconds and the long division drops the remainder, so
                    // diff holds whole seconds.
                    double diff = (arvlDate.getTime() - depDate.getTime()) / 1000;
                    if (minValue <= diff && maxValue >= diff)
                        testList.add(selSolutions.get(i));
                }

                if (testList.size() > 0) {
                    // Survivors go on to the outbound layover stage, the last one for
                    // single-flight solutions.
                    filterByOutboundLayover(testList);
                } else if (!keepFallbackResults) {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                } else {
                    sendFilteredResults(testList, true);
                }
            } else {
                filterByOutboundLayover(selSolutions);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Layover is the summed gap between segments, as in updateLayoverRange. Example: 9000 + 2700 =
     * 11700 s, which passes a 3–4 h range. Single-segment solutions always pass, and so does every
     * solution when the maximum is 0 or less, as in the other layover stages. This is the last
     * outbound stage for one-flight solutions.
     */
    public final void filterByOutboundLayover(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            for (int i = 0; i <= selSolutions.size() - 1; i++) {
                // Read per solution from the holder, in hours, and scaled to seconds.
                double minValue = Math.round(selectedFilters.getmMinLayoverDuration() * 3600); //hrs in Seconds
                double maxValue = Math.round(selectedFilters.getmMaxLayoverDuration() * 3600);
                double diff = 0;
                int size = selSolutions.get(i).getFlights().get(0).getSegments().size();
                if (size > 1) {
                    // Each gap runs from a segment's arrival to the next segment's departure; the
                    // last segment has no successor and adds nothing.
                    for (int j = 0; j < size; j++) {
                        try {
                            Date arvlDate = FlightUtils.dateTimeFormat.parse(selSolutions.get(i).getFlights()
                                    .get(0).getSegments().get(j).getArrivalDateTime());
                            if (j + 1 < size)
                                diff += (FlightUtils.dateTimeFormat.parse(selSolutions.get(i).getFlights()
                                        .get(0).getSegments().get(j + 1).getDepartureDateTime()).getTime()
                                        - arvlDate.getTime()) / 1000;
                        } catch (ParseException e) {
                        }
                    }
                    // && binds tighter than ||, so a maximum of 0 or less passes every solution
                    // whatever the minimum.
                    if (maxValue <= 0 || minValue <= diff && diff <= maxValue)
                        testList.add(selSolutions.get(i));
                } else {
                    testList.add(selSolutions.get(i));
                }
            }

            if (testList.size() > 0) {
                sendFilteredResults(testList, true);
            } else if (!keepFallbackResults) {
                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
            } else {
                // The fallback sends the input this stage received.
                sendFilteredResults(selSolutions, true);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Time stage for solutions carrying both legs: the outbound departure is tested against the
     * outbound slots and the return flight's first departure against the return slots. With only
     * one side ticked only that side is tested; with both, a solution needs a match on each. With
     * nothing ticked on either side the list goes straight to filterByAirlineSelection.
     */
    public final void filterByDepartureTimes(ArrayList<Solution> selStopSolutions) {
        if (selStopSolutions.size() > 0) {
            collectSelectedFilters(getString(R.string.txt_airlines));
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedDepartureSlots.size() <= 0 && selectedFlybackDepartureSlots.size() <= 0) {
                filterByAirlineSelection(selStopSolutions);
            } else {
                for (int i = 0; i <= selStopSolutions.size() - 1; i++) {
                    String depTime = FlightUtils.getHourMinute(FlightUtils.getTimePart(selStopSolutions.get(i)
                            .getFlights().get(0).getSegments().get(0).getDepartureDateTime()));
                    String flybackDepTime = FlightUtils.getHourMinute(FlightUtils.getTimePart(selStopSolutions.get(i)
                            .getFlights().get(1).getSegments().get(0).getDepartureDateTime()));
                    String[] time = depTime.split(":");
                    String[] flybackTime = flybackDepTime.split(":");
                    // The same rule as filterByDepartureTime moves 6, 12 or 18 past the hour into
                    // the next slot, for each leg separately.
                    int hr = Integer.parseInt(time[0]);
                    if (Integer.parseInt(time[1]) > 0 && (hr == 6 || hr == 12 || hr == 18))
                        hr++;
                    int flybackHr = Integer.parseInt(flybackTime[0]);
                    if (Integer.parseInt(flybackTime[1]) > 0 && (flybackHr == 6 || flybackHr == 12 || flybackHr == 18))
                        flybackHr++;

                    if (selectedDepartureSlots.size() > 0 && selectedFlybackDepartureSlots.size() == 0) {
                        for (int j = 0; j < selectedDepartureSlots.size(); j++) {
                            setTimeSlotRange(selectedDepartureSlots.get(j));
                            if (isInTimeSlot(hr))
                                testList.add(selStopSolutions.get(i));
                        }
                    } else if (selectedDepartureSlots.size() == 0 && selectedFlybackDepartureSlots.size() > 0) {
                        for (int j = 0; j < selectedFlybackDepartureSlots.size(); j++) {
                            setTimeSlotRange(selectedFlybackDepartureSlots.get(j));
                            if (isInTimeSlot(flybackHr))
                                testList.add(selStopSolutions.get(i));
                        }
                    } else if (selectedDepartureSlots.size() > 0 && selectedFlybackDepartureSlots.size() > 0) {
                        // setTimeSlotRange overwrites the shared bounds, so departureInSlot must
                        // be worked out before the return slot is set. The slots do not overlap,
                        // so at most one pair matches and a solution is added once.
                        for (int j = 0; j < selectedDepartureSlots.size(); j++) {
                            for (int k = 0; k < selectedFlybackDepartureSlots.size(); k++) {
                                String departureSlot = selectedDepartureSlots.get(j);
                                String flybackSlot = selectedFlybackDepartureSlots.get(k);
                                setTimeSlotRange(departureSlot);
                                boolean departureInSlot = isInTimeSlot(hr);
                                setTimeSlotRange(flybackSlot);
                                if (departureInSlot && isInTimeSlot(flybackHr))
                                    testList.add(selStopSolutions.get(i));
                            }
                        }
                    }
                }

                if (testList.size() > 0) {
                    filterByAirlineSelection(testList);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                }
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Airline stage for solutions carrying both legs, ending in filterByPrice.
     * collectSelectedFilters fills both name lists with the same names; the branches use
     * matchesFlybackAirline when one list is empty and matchesOutboundAirline when both have
     * entries.
     */
    public final void filterByAirlineSelection(ArrayList<Solution> selStopSolutions) {
        if (selStopSolutions.size() > 0){
            ArrayList<Solution> testList = new ArrayList<>();
            collectSelectedFilters(getString(R.string.txt_airline_name));

            if (selectedAirlineNames.size() > 0 || selectedOtherAirlineNames.size() > 0) {
                for (int i = 0; i <= selStopSolutions.size() - 1; i++) {
                    if (selectedAirlineNames.size() > 0 && selectedOtherAirlineNames.size() == 0) {
                        for (int j = 0; j <= selectedAirlineNames.size() - 1; j++) {
                            String selected = selectedAirlineNames.get(j);
                            if (matchesFlybackAirline(selStopSolutions.get(i), selected)) {
                                testList.add(selStopSolutions.get(i));
                            } else if (selectedFilters.isHideMultipleAirlines())
                                testList.remove(selStopSolutions.get(i));
                        }
                    } else if (selectedAirlineNames.size() == 0 && selectedOtherAirlineNames.size() > 0) {
                        for (int j = 0; j <= selectedOtherAirlineNames.size() - 1; j++) {
                            String selected = selectedOtherAirlineNames.get(j);
                            if (matchesFlybackAirline(selStopSolutions.get(i), selected)) {
                                testList.add(selStopSolutions.get(i));
                            } else if (selectedFilters.isHideMultipleAirlines())
                                testList.remove(selStopSolutions.get(j));
                        }

                    } else if (selectedAirlineNames.size() > 0 && selectedOtherAirlineNames.size() > 0) {
                        for (int j = 0; j <= selectedAirlineNames.size() - 1; j++) {
                            String selected = selectedAirlineNames.get(j);
                            String selectedOher = selectedOtherAirlineNames.get(j);
                            // Added when every outbound segment carries the selected name; the two
                            // name lists have the same length, so j indexes both.
                            if (matchesOutboundAirline(selStopSolutions.get(i), selected)) {
                                if (matchesOutboundAirline(selStopSolutions.get(i), selectedOher))
                                    testList.add(selStopSolutions.get(i));
                                else
                                    testList.add(selStopSolutions.get(i));
                            }
                        }
                    }

                }

                if (testList.size() > 0) {
                    filterByPrice(testList);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                }
            } else if (selectedFilters.isHideMultipleAirlines()) {
                testList.addAll(selStopSolutions);
                filterByPrice(testList);
            } else {
                filterByPrice(selStopSolutions);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Time stage for the separate return route: flight 0 of each return solution is tested against
     * the return slots, then filterFlybackByAirlineName runs. An empty input does nothing at all,
     * with no toast and no post.
     */
    public final void filterByFlybackDepartureTime(ArrayList<Solution> selStopSolutions) {
        if (selStopSolutions.size() > 0) {
            collectSelectedFilters(getString(R.string.txt_airlines));
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedFlybackDepartureSlots.size() > 0) {
                for (int i = 0; i < selectedFlybackDepartureSlots.size(); i++) {
                    // Bounds must be set before isInTimeSlot reads them; since slots do not
                    // overlap, each solution is added at most once.
                    setTimeSlotRange(selectedFlybackDepartureSlots.get(i));
                    for (int j = 0; j <= selStopSolutions.size() - 1; j++) {
                        String[] time = FlightUtils.getHourMinute(FlightUtils.getTimePart(selStopSolutions.get(j)
                                .getFlights().get(0).getSegments().get(0).getDepartureDateTime())).split(":");
                        int hr = Integer.parseInt(time[0]);
                        if (Integer.parseInt(time[1]) > 0 && (hr == 6 || hr == 12 || hr == 18))
                            hr++;
                        if (isInTimeSlot(hr))
                            testList.add(selStopSolutions.get(j));
                    }
                }

                if (testList.size() > 0) {
                    filterFlybackByAirlineName(testList);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                }
            } else {
                filterFlybackByAirlineName(selStopSolutions);
            }
        }
    }

    /**
     * Keeps return solutions whose flight 0 segments are all flown by one of the names in
     * selectedOtherAirlineNames, then calls filterFlybackByPrice. The return chain has no
     * fallback: no match shows a toast.
     */
    public final void filterFlybackByAirlineName(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            collectSelectedFilters(getString(R.string.txt_airline_name));
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedOtherAirlineNames.size() > 0) {
                for (int i = 0; i <= selSolutions.size() - 1; i++) {
                    for (int j = 0; j <= selectedOtherAirlineNames.size() - 1; j++) {
                        String selected = selectedOtherAirlineNames.get(j);
                        if (matchesOutboundAirline(selSolutions.get(i), selected))
                            testList.add(selSolutions.get(i));
                    }
                }

                if (testList.size() > 0) {
                    filterFlybackByPrice(testList);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                }
            } else if (selectedFilters.isHideMultipleAirlines()) {
                // Ticking the box fires its listener, which sets the hide flag in selectedFilters
                // again.
                mCheckHideAirline.setChecked(true);
                testList.addAll(selSolutions);
                filterFlybackByPrice(testList);
            } else {
                filterFlybackByPrice(selSolutions);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Applies the same inclusive fare range as filterByPrice to the return solutions when a
     * maximum above 0 is stored. Without a maximum and with more than one route, the list passes
     * on unchanged.
     */
    public final void filterFlybackByPrice(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedFilters.getmMaxSeekPrice() > 0) {
                for (int i = 0; i <= selSolutions.size() - 1; i++) {
                    if (isPriceInRange(selSolutions.get(i).getFares().get(0).getFareSummary().getTotalFare()))
                        testList.add(selSolutions.get(i));
                }

                if (testList.size() > 0) {
                    filterFlybackByTripDuration(testList);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                }
            } else if (routes.size() > 1) {
                filterFlybackByTripDuration(selSolutions);
            } else if (testList.size() > 0) {
                filterByRoundTripDuration(testList);
            } else {
                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Same elapsed-time test as filterByTripDuration, on flight 0 of each return solution, ending
     * in filterFlybackByLayover; no match shows a toast.
     */
    public final void filterFlybackByTripDuration(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedFilters.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= selSolutions.size() - 1; i++) {
                    double minValue = Math.round(selectedFilters.getmMinTripDuration() * 3600); //hrs in Seconds
                    double maxValue = Math.round(selectedFilters.getmMaxTripDuration() * 3600); //hrs in Seconds
                    Date arvlDate = null, depDate = null;
                    try {
                        depDate = FlightUtils.dateTimeFormat.parse(selSolutions.get(i).getFlights()
                                .get(0).getSegments().get(0).getDepartureDateTime());
                        arvlDate = FlightUtils.dateTimeFormat.parse(selSolutions.get(i).getFlights()
                                .get(0).getSegments().get(selSolutions.get(i).getFlights()
                                        .get(0).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    // Whole seconds, because the long division drops the millisecond remainder.
                    double diff = (arvlDate.getTime() - depDate.getTime()) / 1000;
                    if (minValue <= diff && maxValue >= diff)
                        testList.add(selSolutions.get(i));
                }

                if (testList.size() > 0) {
                    filterFlybackByLayover(testList);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                }
            } else {
                filterFlybackByLayover(selSolutions);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Final return stage; it sends with applyFilter false, so sendFilteredResults replaces
     * filteredFlyback and posts both lists. The range test runs only when the maximum is above 0.
     * Example: gaps of 1 h and 30 min sum to 5400 s, which passes a 1 to 2 h range of 3600 to 7200
     * s.
     */
    public final void filterFlybackByLayover(ArrayList<Solution> selSolutions) {
        if (selSolutions.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedFilters.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= selSolutions.size() - 1; i++) {
                    double minValue = Math.round(selectedFilters.getmMinLayoverDuration() * 3600); //hrs in Seconds
                    double maxValue = Math.round(selectedFilters.getmMaxLayoverDuration() * 3600);
                    int size = selSolutions.get(i).getFlights().get(0).getSegments().size();
                    if (size > 1) {
                        double diff = 0;
                        for (int j = 0; j < size; j++) {
                            try {
                                Date arvlDate = FlightUtils.dateTimeFormat.parse(selSolutions.get(i).getFlights()
                                        .get(0).getSegments().get(j).getArrivalDateTime());
                                if (j + 1 < size)
                                    diff += (FlightUtils.dateTimeFormat.parse(selSolutions.get(i).getFlights()
                                            .get(0).getSegments().get(j + 1).getDepartureDateTime()).getTime()
                                            - arvlDate.getTime()) / 1000;
                            } catch (ParseException e) {
                            }
                        }
                        // Both bounds are inclusive; solutions with a single segment skip this
                        // test and are kept.
                        if (minValue <= diff && diff <= maxValue)
                            testList.add(selSolutions.get(i));
                    } else {
                        testList.add(selSolutions.get(i));
                    }
                }

                if (testList.size() > 0) {
                    sendFilteredResults(testList, false);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                }
            } else {
                // Copy first: when no earlier stage filtered anything, selSolutions can be
                // filteredFlyback itself, and sendFilteredResults clears that list before addAll,
                // which would leave it empty.
                ArrayList<Solution> newList = new ArrayList<>();
                newList.clear();
                newList.addAll(selSolutions);
                sendFilteredResults(newList, false);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }

    /**
     * Inclusive test against the holder's fare bounds; a bound of -1 makes every fare fail. Both
     * branches apply the same test, and any exception is swallowed and counts as out of range.
     */
    public final boolean isPriceInRange(double totalFare) {
        try {
            if (flybackSolutions != null && flybackSolutions.size() > 0) {
                if (selectedFilters.mMinSeekPrice != -1 && selectedFilters.getmMaxSeekPrice() != -1
                        && totalFare <= selectedFilters.getmMaxSeekPrice()
                        && totalFare >= selectedFilters.getmMinSeekPrice()
                        ) {
                    return true;
                }
            } else {
                if (selectedFilters.getmMinSeekPrice() != -1 && selectedFilters.getmMaxSeekPrice() != -1
                        && totalFare <= selectedFilters.getmMaxSeekPrice()
                        && totalFare >= selectedFilters.getmMinSeekPrice()) {
                    return true;
                }
            }
        } catch (Exception e){

        }

        return false;
    }

    /**
     * Compares the stop count of flight 0, or of flight 1 when flyback is true, with heading as
     * text, so "1" matches one stop. A missing flight or any other exception gives false.
     */
    public static boolean matchesStops(Solution route, String heading, boolean flyback) {
        boolean matches = false;
        if (!flyback) {
            try {
                if (String.valueOf(route.getFlights().get(0).getStops().intValue()).equals(heading))
                    matches = true;
            } catch (Exception e) {
            }
            return matches;
        }
        try {
            if (String.valueOf(route.getFlights().get(1).getStops().intValue()).equals(heading))
                matches = true;
        } catch (Exception e) {
        }
        return matches;
    }

    /**
     * Walks as many segments as flight 1 has, less one, comparing flight 0's segment names with
     * name ignoring case and stopping at the first mismatch; with one segment, flight 0's first
     * segment is compared. The result also goes to matchFound, and any exception returns false
     * without touching it.
     */
    public final boolean matchesFlybackAirline(Solution route, String name) {
        try {
            int size = route.getFlights().get(1).getSegments().size();
            if (size > 1) {
                for (int i = 0; i < size - 1; i++) {
                    if (route.getFlights().get(0).getSegments().get(i).getAirlineName().equalsIgnoreCase(name))
                        matchFound = true;
                    else {
                        matchFound = false;
                        break;
                    }
                }

            } else if (route.getFlights().get(0).getSegments().get(0).getAirlineName().equalsIgnoreCase(name))
                matchFound = true;
            else
                matchFound = false;

            return matchFound;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * True only when every segment of flight 0 has the given airline name, ignoring case. Example:
     * segments X, X match "x", while X, Y match neither name. The result is also stored in
     * matchFound; any exception gives false.
     */
    public final boolean matchesOutboundAirline(Solution route, String name) {
        try {
            int size = route.getFlights().get(0).getSegments().size();
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    if (route.getFlights().get(0).getSegments().get(i).getAirlineName().equalsIgnoreCase(name))
                        matchFound = true;
                    else {
                        matchFound = false;
                        break;
                    }
                }

            } else if (route.getFlights().get(0).getSegments().get(0).getAirlineName().equalsIgnoreCase(name))
                matchFound = true;
            else
                matchFound = false;

            return matchFound;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Maps a slot heading, ignoring case, to inclusive hour bounds: label 0 gives 1 to 5, label 1
     * gives 6 to 12, label 2 gives 13 to 18, label 3 gives 19 to 24. An unknown heading leaves the
     * bounds from the previous call, which start at 0.
     */
    public final void setTimeSlotRange(String header) {
        if (header.equalsIgnoreCase(timeSlotLabels[0])) {
            minTimeSlot = 1;
            maxTimeSlot = 5;
        } else if (header.equalsIgnoreCase(timeSlotLabels[1])) {
            minTimeSlot = 6;
            maxTimeSlot = 12;
        } else if (header.equalsIgnoreCase(timeSlotLabels[2])) {
            minTimeSlot = 13;
            maxTimeSlot = 18;
        } else if (header.equalsIgnoreCase(timeSlotLabels[3])) {
            minTimeSlot = 19;
            maxTimeSlot = 24;
        }
    }
    /**
     * Both branches apply the same inclusive test, so the route count does not change the result;
     * before any slot is set the bounds are 0 and every hour fails.
     */
    public final boolean isInTimeSlot(int hr) {
        if (routes.size() > 1) {
            if (minTimeSlot != 0 && maxTimeSlot != 0) {
                if (hr >= minTimeSlot && hr <= maxTimeSlot) {
                    return true;
                }
            }
        } else {
            if (minTimeSlot != 0 && maxTimeSlot != 0) {
                if (hr >= minTimeSlot && hr <= maxTimeSlot) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * Duration stage for solutions carrying both legs, active when a maximum above 0 is stored.
     * The value compared with the inclusive range is the second flight's elapsed time, from first
     * departure to last arrival. Example: a 3 to 6 h range is 10800 to 21600 s, and a return leg
     * of 4 h 15 min (15300 s) passes. Survivors go to filterByLayoverDuration.
     */
    public final void filterByRoundTripDuration(ArrayList<Solution> selStopSolutions) {
        if (selStopSolutions.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedFilters.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= selStopSolutions.size() - 1; i++) {
                    double minValue = Math.round(selectedFilters.getmMinTripDuration() * 3600); //hrs in Seconds
                    double maxValue = Math.round(selectedFilters.getmMaxTripDuration() * 3600); //hrs in Seconds

                    Date dep1st = null, arvl1st = null, dep2nd = null, arvl2nd = null;

                    try {
                        dep1st = FlightUtils.dateTimeFormat.parse(selStopSolutions.get(i).getFlights()
                                .get(0).getSegments().get(0).getDepartureDateTime());
                        arvl1st = FlightUtils.dateTimeFormat.parse(selStopSolutions.get(i).getFlights()
                                .get(0).getSegments().get(selStopSolutions.get(i).getFlights().
                                        get(0).getSegments().size() - 1).getArrivalDateTime());

                        dep2nd = FlightUtils.dateTimeFormat.parse(selStopSolutions.get(i).getFlights()
                                .get(1).getSegments().get(0).getDepartureDateTime());

                        arvl2nd = FlightUtils.dateTimeFormat.parse(selStopSolutions.get(i).getFlights()
                                .get(1).getSegments().get(selStopSolutions.get(i).getFlights().
                                        get(1).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {

                    }

                    long diff1st = (arvl1st.getTime() - dep1st.getTime()) / 1000;
                    long diff2nd = (arvl2nd.getTime() - dep2nd.getTime()) / 1000;

                    // Only the second flight's elapsed time is compared with the range.
                    double diffTotal = diff2nd;
                    if (minValue <= diffTotal && diffTotal <= maxValue)
                        testList.add(selStopSolutions.get(i));
                }

                if (testList.size() > 0) {
                    filterByLayoverDuration(testList);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                }
            } else {
                filterByLayoverDuration(selStopSolutions);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }
    /**
     * Layover stage for solutions carrying both legs, active when a maximum above 0 is stored.
     * Gaps are summed per flight; when the outbound flight has connections its sum is tested, else
     * the return flight's, and solutions with no connection on either leg pass. Example: outbound
     * gaps of 50 min and 1 h 10 min give 7200 s, inside a 1 to 3 h range.
     */
    public final void filterByLayoverDuration(ArrayList<Solution> selPriceSols) {
        if (selPriceSols.size() > 0) {
            ArrayList<Solution> testList = new ArrayList<>();
            if (selectedFilters.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= selPriceSols.size() - 1; i++) {
                    double minValue = Math.round(selectedFilters.getmMinLayoverDuration() * 3600); //hrs in Seconds
                    double maxValue = Math.round(selectedFilters.getmMaxLayoverDuration() * 3600);
                    long diff1st = 0, diff2nd = 0, diffTotal = 0;

                    int size = selPriceSols.get(i).getFlights().get(0).getSegments().size();
                    if (size > 1) {
                        for (int j = 0; j < size; j++) {
                            try {
                                Date arvlDate1st = FlightUtils.dateTimeFormat.parse(selPriceSols.get(i).getFlights()
                                        .get(0).getSegments().get(j).getArrivalDateTime());
                                if (j + 1 < size)
                                    diff1st += (FlightUtils.dateTimeFormat.parse(selPriceSols.get(i).getFlights()
                                            .get(0).getSegments().get(j + 1).getDepartureDateTime()).getTime()
                                            - arvlDate1st.getTime()) / 1000;
                            } catch (ParseException e) {

                            }
                        }
                    }

                    int size2nd = selPriceSols.get(i).getFlights().get(1).getSegments().size();
                    if (size2nd > 1) {
                        for (int j = 0; j < size2nd; j++) {
                            try {
                                Date arvlDate2nd = FlightUtils.dateTimeFormat.parse(selPriceSols.get(i).getFlights()
                                        .get(1).getSegments().get(j).getArrivalDateTime());
                                if (j + 1 < size2nd)
                                    diff2nd += (FlightUtils.dateTimeFormat.parse(selPriceSols.get(i).getFlights()
                                            .get(1).getSegments().get(j + 1).getDepartureDateTime()).getTime()
                                            - arvlDate2nd.getTime()) / 1000;
                            } catch (ParseException e) {

                            }
                        }
                    }

                    // The outbound sum takes priority; the return sum is tested only when the
                    // outbound flight is non-stop.
                    if (size > 1) {
                        diffTotal = diff1st;
                        if (minValue <= diffTotal && diffTotal <= maxValue)
                            testList.add(selPriceSols.get(i));

                    } else if (size2nd > 1) {
                        diffTotal = diff2nd;
                        if (minValue <= diffTotal && diffTotal <= maxValue) {
                            testList.add(selPriceSols.get(i));
                        }
                    } else {
                        testList.add(selPriceSols.get(i));
                    }

                }

                if (testList.size() > 0) {
                    sendFilteredResults(testList, true);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));

                }
            } else {
                // Copy first: with no earlier stage filtering, selPriceSols can be
                // filteredOutbound itself, which sendFilteredResults clears before addAll.
                ArrayList<Solution> newList = new ArrayList<>();
                newList.clear();
                newList.addAll(selPriceSols);
                sendFilteredResults(newList, true);
            }
        } else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
        }
    }
    /**
     * applyFilter true writes the outbound list and false the return list. An empty filtered list
     * leaves its target unchanged, which is how the fallbacks keep earlier results. With two or
     * more routes nothing is posted until filteredFlyback has entries; then the list just written
     * is sorted by total fare, both lists go into filterResultModel, the model is posted inside a
     * new FlightFilterFragment, and this fragment is popped. Exceptions are swallowed with no
     * message.
     */
    public final void sendFilteredResults(ArrayList<Solution> filtered, boolean applyFilter) {
        try {
            if (routes.size() > 1) {
                if (filtered.size() > 0) {
                    if (!applyFilter) {
                        filteredFlyback.clear();
                        filteredFlyback.addAll(filtered);
                    } else {
                        filteredOutbound.clear();
                        filteredOutbound.addAll(filtered);
                    }
                }
            } else if (filtered.size() > 0) {
                filteredOutbound.clear();
                filteredOutbound.addAll(filtered);
            }

            if (routes.size() > 1) {
                if (filteredFlyback.size() > 0) {
                    // Only the list written by this call is sorted, ascending by its first fare's
                    // total.
                    Collections.sort(applyFilter ? filteredOutbound : filteredFlyback, (s1, s2)
                            -> Double.compare(s1.getFares().get(0).getFareSummary().getTotalFare(),
                            s2.getFares().get(0).getFareSummary().getTotalFare()));

                    filterResultModel.setMainSolutionList(filteredOutbound);
                    filterResultModel.setMainFlybackSolutionList(filteredFlyback);
                    filterResultModel.setFilterApply(filterApplied);
                    // Subscribers receive a fragment instance whose resultModel carries the lists.
                    EventBus.getDefault().post(new FlightFilterFragment(filterResultModel));

                    ((BaseActivity) getActivity()).popFragments(1);
                } else {
                    // A return-chain call that ends with no return results shows a toast; an
                    // outbound-chain call stays silent and waits for the return chain.
                    if (!applyFilter) {
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
                    }
                }
            } else {
                // With one route the outbound list is always sorted by fare and posted, even if
                // this call left it unchanged.
                Collections.sort(filteredOutbound, (s1, s2)
                        -> Double.compare(s1.getFares().get(0).getFareSummary().getTotalFare(),
                        s2.getFares().get(0).getFareSummary().getTotalFare()));
                filterResultModel.setMainSolutionList(filteredOutbound);
                filterResultModel.setFilterApply(filterApplied);
                EventBus.getDefault().post(new FlightFilterFragment(filterResultModel));

                ((BaseActivity) getActivity()).popFragments(1);
            }
        } catch (Exception e) {

        }
    }
    /**
     * Sets the toolbar back up through FlightUtils.configureToolbar when the view goes away,
     * passing the arguments bundle.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FlightUtils.configureToolbar(activity, 3, arguments,1,"");
    }

    /**
     * Sets the toolbar up for this screen and, when its reset text is visible, wires that text to
     * put every section back to its defaults.
     */
    @Override
    public final void onResume() {
        super.onResume();
        View view = FlightUtils.configureToolbar(activity, 4, arguments,2,"");
        if (view != null) {
            resetView = (CustomTextView) view.findViewById(R.id.txtReset);
            if (resetView.getVisibility() == View.VISIBLE) {
                resetView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stops are rebuilt from the outbound solutions; a new adapter is made
                        // because buildStopsList returns a new list.
                        if (filteredOutbound.size() > 0)
                            filteredOutbound.clear();
                        filteredOutbound.addAll(mainSolutions);
                        if (stopFilterItems.size() > 0)
                            stopFilterItems.clear();
                        stopFilterItems = buildStopsList(filteredOutbound);
                        stopsAdapter = new FilterStopsAdapter(activity, stopFilterItems, FlightFilterFragment.this);
                        mRecStops.setAdapter(stopsAdapter);

                        ArrayList<FlightFilteredStopsModel> defaultFilter = new ArrayList<>();
                        ArrayList<FlightFilteredStopsModel> flybackDefaultFilter = new ArrayList<>();
                        defaultFilter.clear();
                        flybackDefaultFilter.clear();
                        addDefaultDepartureSlots(defaultFilter);

                        // The departure lists are refilled in place so the existing adapters can
                        // be notified, and the changed flags are cleared so collectSelectedFilters
                        // ignores those rows until they are touched again.
                        if (departureFilterItems.size() > 0) {
                            departureFilterItems.clear();
                        }
                        departureFilterChanged = false;
                        departureFilterItems.addAll(defaultFilter);

                        departureAdapter.notifyDataSetChanged();

                        // The return slots are reset only when that row had items.
                        if(flybackDepartureFilterItems.size()>0){
                            addDefaultDepartureSlots(flybackDefaultFilter);
                            flybackFilterChanged = false;
                            flybackDepartureFilterItems.clear();
                            flybackDepartureFilterItems.addAll(flybackDefaultFilter);
                            flybackDepartureAdapter.notifyDataSetChanged();
                        }
                        if (airlineFilterItems.size() > 0) {
                            airlineFilterItems.clear();
                        }
                        if (mainSolutions.get(0).getFlights().size() > 1){
                            airlineFilterItems.addAll(buildFlybackAirlineNames(routes));
                            flybackFilterChanged = false;}
                        else
                            airlineFilterItems.addAll(buildAirlineNames(routes, false));

                        airlineAdapter.notifyDataSetChanged();

                        // Unchecking fires the checkbox listener, which clears the hide option in
                        // selectedFilters.
                        if (selectedFilters.isHideMultipleAirlines())
                            mCheckHideAirline.setChecked(false);

                        // A maximum of 0 makes each bar take its default range from the data; the
                        // layover flag is cleared first so setupLayoverSeekBar takes the default
                        // branch rather than the moved-bar one.
                        setupPriceSeekBar(savedMinPrice, 0.0);
                        setupHoursSeekBar(savedMinTripDuration, 0.0);
                        selectedFilters.setLayoverDurationChanged(false);
                        setupLayoverSeekBar(0.0);
                    }
                });
            }
        }
    }

    /**
     * selectedMaxPrice above 0 restores a saved range; otherwise the range runs from the cheapest
     * first element to the dearest last element of the solution lists. Either way the holder gets
     * both bounds before the listener is attached, and the bar's progress works as an offset added
     * to the minimum.
     */
    public final void setupPriceSeekBar(double savedMinPrice, double selectedMaxPrice) {

        if (selectedMaxPrice > 0) {
            selectedMinPrice = savedMinPrice;
            this.selectedMaxPrice = selectedMaxPrice;
            // The last solution is read as the dearest, so the lists are expected in ascending
            // fare order.
            maxOutboundPrice = mainSolutions.get(mainSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
            if (flybackSolutions != null && flybackSolutions.size() > 0) {
                maxFlybackPrice = flybackSolutions.get(flybackSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
                maxPrice = Math.max(maxOutboundPrice, maxFlybackPrice);

            } else {

                maxPrice = maxOutboundPrice;
            }

            selectedFilters.setmMaxSeekPrice(this.selectedMaxPrice);
            selectedFilters.setmMinSeekPrice(selectedMinPrice);
            // Max and progress are set before the listener is attached, so these calls do not
            // trigger it.
            mSeekPrice.setMax((int) maxPrice);
            mSeekPrice.setProgress((int) this.selectedMaxPrice);
        } else {
            minOutboundPrice = mainSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
            maxOutboundPrice = mainSolutions.get(mainSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
            if (flybackSolutions != null && flybackSolutions.size() > 0) {
                minFlybackPrice = flybackSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
                maxFlybackPrice = flybackSolutions.get(flybackSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
                // Example: outbound 4000 to 15000 and return 3500 to 12000 give a 3500 minimum and
                // a 15000 maximum.
                selectedMinPrice = Math.min(minOutboundPrice, minFlybackPrice);
                maxPrice = Math.max(maxOutboundPrice, maxFlybackPrice);

            } else {
                selectedMinPrice = minOutboundPrice;
                maxPrice = maxOutboundPrice;
            }
            this.selectedMaxPrice = maxPrice;

            selectedFilters.setmMaxSeekPrice(this.selectedMaxPrice);
            selectedFilters.setmMinSeekPrice(selectedMinPrice);
            mSeekPrice.setMax((int) maxPrice);
            mSeekPrice.setProgress((int) this.selectedMaxPrice);
        }
        // The casts drop any fraction before grouping, so a 4999.75 fare shows as 4999.
        mTxtMinPrice.setText(getString(R.string.rs) + " " + Utils.formatIntGrouped((int) selectedMinPrice));
        mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIntGrouped((int) this.selectedMaxPrice));

        mSeekPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The stored maximum is the minimum plus progress, capped at the bar maximum.
                // Example: minimum 3000, bar max 12000: progress 5000 stores 8000, while progress
                // 10000 gives 13000, so the bar jumps to 12000 and 12000 is stored. The minimum
                // itself never changes here.
                int min = (int) selectedMinPrice;
                int pgrs = min + progress;
                if (pgrs > seekBar.getMax()) {
                    int maxSeek = seekBar.getMax();
                    seekBar.setProgress(maxSeek);
                    mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIntGrouped(maxSeek));
                    maxSeekValue = Double.valueOf(maxSeek);
                    selectedFilters.setmMaxSeekPrice(maxSeekValue);
                } else {
                    mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIntGrouped(pgrs));
                    maxSeekValue = Double.valueOf(pgrs);
                    selectedFilters.setmMaxSeekPrice(maxSeekValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * computeDurationRange first sets maxTripDuration and selectedMinTripDuration in seconds, plus
     * the restored maximum when one was saved. The bar then works in whole hours, or in minutes
     * when the range is under an hour, and the holder receives the values.
     */
    public final void setupHoursSeekBar(double savedMinTripDuration, double selectedMaxTripDuration) {
        if (flybackSolutions != null && flybackSolutions.size() > 0) {
           computeDurationRange(mainSolutions, flybackSolutions,savedMinTripDuration,selectedMaxTripDuration);
        } else {
            computeDurationRange(mainSolutions, new ArrayList<>(),savedMinTripDuration,selectedMaxTripDuration);
        }

        // Restore branch: the bar's scale switches to minutes when either the longest trip or the
        // saved maximum is under an hour.
        if (selectedMaxTripDuration > 0){
            double maxDuration = maxTripDuration / 3600;
            double selMaxDuration = this.selectedMaxTripDuration / 3600;
            if (maxDuration < 1 || selMaxDuration < 1) {
                mSeekHrs.setMax((int) (maxDuration * 60)); //in minute
                mTxtMaxhrs.setText((int) selMaxDuration + " Min");
                mSeekHrs.setProgress((int) selMaxDuration);
                selectedFilters.setmMaxTripDuration(selMaxDuration *60);
            } else {
                mSeekHrs.setMax((int) maxDuration);
                mTxtMaxhrs.setText((int) selMaxDuration + " Hrs");
                mSeekHrs.setProgress((int) selMaxDuration);
                selectedFilters.setmMaxTripDuration(selMaxDuration);
            }
        } else {
            // Default branch: under an hour the stored maximum is 0, which turns the trip-duration
            // stages off since they need a maximum above 0; otherwise the bar starts full.
            // Example: a longest trip of 7.5 h gives bar max 7, progress 7, label "7 Hrs" and a
            // stored 7.5.
            double maxDuration = maxTripDuration / 3600;
            if (maxDuration <1){
                mSeekHrs.setMax((int) (maxDuration*60));
                mTxtMaxhrs.setText("0 Min");
                selectedFilters.setmMaxTripDuration(0.0);
                mSeekHrs.setProgress(0);
            }else {
                mTxtMaxhrs.setText((int) maxDuration + " Hrs");
                mSeekHrs.setMax((int) maxDuration);
                selectedFilters.setmMaxTripDuration(maxDuration);
                mSeekHrs.setProgress((int) maxDuration);
            }
        }

        // Example: 5400 s shows "2 Hrs" but stores 1.5. 1800 s shows "30 Min" and stores 0.5.
        double minDuration = selectedMinTripDuration / 3600;
        if (minDuration <1){
            double min = minDuration*60;
            mTxtMinhrs.setText((int) min + " Min");
            selectedFilters.setmMinTripDuration(minDuration);
        } else {
            mTxtMinhrs.setText(Math.round(minDuration) + " Hrs");
            selectedFilters.setmMinTripDuration(minDuration);
        }

        mSeekHrs.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes the minimum in minutes when it is under an hour, else in hours, as the
                // base that updateMaxTripDuration adds progress to.
                double minDuration = selectedMinTripDuration/3600;
                if (minDuration < 1)
                    minDuration = minDuration*60;
                updateMaxTripDuration(FlightFilterFragment.this, minDuration,seekBar,progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Works like setupHoursSeekBar, once updateLayoverRange has set minLayover and maxLayover in
     * seconds. Three cases: a saved maximum above 0, a bar the user already moved
     * (layoverDurationChanged), or the full default range.
     */
    public final void setupLayoverSeekBar(double selectedMaxLayover) {

        if (flybackSolutions != null && flybackSolutions.size() > 0) {
            updateLayoverRange(mainSolutions, flybackSolutions,selectedMaxLayover);
        } else {
            updateLayoverRange(mainSolutions, new ArrayList<>(),selectedMaxLayover);
        }

        if (selectedMaxLayover > 0) {
            double maxLayoverDuration = maxLayover / 3600;
            double selMaxLayOverDuration = this.selectedMaxLayover / 3600;
            // Restore branch: under an hour on either side, the bar scale switches to minutes.
            if (maxLayoverDuration < 1 || selMaxLayOverDuration < 1) {
                mSeekLayOver.setMax((int) (maxLayoverDuration * 60));  //in minutes
                mTxtMaxLayoverHrs.setText((int) selMaxLayOverDuration + " Min");
                mSeekLayOver.setProgress((int) selMaxLayOverDuration);
                selectedFilters.setmMaxLayoverDuration(selMaxLayOverDuration *60);
            } else {
                mSeekLayOver.setMax((int) maxLayoverDuration);
                mTxtMaxLayoverHrs.setText((int) selMaxLayOverDuration + " Hrs");
                mSeekLayOver.setProgress((int) selMaxLayOverDuration);
                selectedFilters.setmMaxLayoverDuration(selMaxLayOverDuration);
            }
        } else if (selectedFilters.isLayoverDurationChanged()) {
            double maxLayoverDuration = maxLayover / 3600;
            mSeekLayOver.setMax((int) maxLayoverDuration);
            mTxtMaxLayoverHrs.setText("0 Hrs");
            mSeekLayOver.setProgress(0);
            selectedFilters.setmMaxLayoverDuration(maxLayoverDuration);

        } else {
            double maxLayoverDuration = maxLayover / 3600;
            // Default under an hour stores 0, which lets every solution through the layover
            // stages.
            if (maxLayoverDuration < 1) {
                mSeekLayOver.setMax((int) (maxLayoverDuration * 60));
                mTxtMaxLayoverHrs.setText("0 Min");
                mSeekLayOver.setProgress(0);
                selectedFilters.setmMaxLayoverDuration(0.0);
            } else {
                mTxtMaxLayoverHrs.setText((int) maxLayoverDuration + " Hrs");
                mSeekLayOver.setMax((int) maxLayoverDuration);
                mSeekLayOver.setProgress((int) maxLayoverDuration);
                selectedFilters.setmMaxLayoverDuration(maxLayoverDuration);
            }
        }

        // Under an hour, the minimum is shown in minutes and stored in hours. Example: 1800 s
        // gives "30 Min" and stores 0.5.
        double minLayOverDuration = minLayover / 3600;
        if (minLayOverDuration < 1) {
            double min = minLayOverDuration * 60;
            mTxtMinLayoverHrs.setText((int) min + " Min");
            selectedFilters.setmMinLayoverDuration(minLayOverDuration);
        } else {
            mTxtMinLayoverHrs.setText(Math.round(minLayOverDuration) + " Hrs");
            selectedFilters.setmMinLayoverDuration(minLayOverDuration);
        }

        mSeekLayOver.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes the minimum in minutes when under an hour, else in hours, as the base for
                // updateMaxLayoverDuration.
                double minDuration = minLayover / 3600;
                if (minDuration < 1)
                    minDuration = minDuration * 60;
                updateMaxLayoverDuration(FlightFilterFragment.this, minDuration, seekBar, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Computes each solution's total layover by summing only positive gaps from one segment's
     * arrival to the next one's departure; single-segment solutions count 0. The sorted lists give
     * the minimum and maximum. Example: gaps of 1 h and 30 min give 5400 s. Any exception, parse
     * errors included, is swallowed and leaves the fields as they were.
     */
    public final void updateLayoverRange(ArrayList<Solution> mainSolutions, ArrayList<Solution> flybackSolutions, double selMaxLayover) {
        ArrayList<Double> arvlDeptDate1st;
        ArrayList<Double> arvlDeptDate2nd;
        try {
            // Separate return route: outbound layovers come from flight 0 of the main solutions
            // and return layovers from flight 0 of the return solutions.
            if (flybackSolutions.size() > 0) {
                arvlDeptDate1st = new ArrayList<>();
                arvlDeptDate2nd = new ArrayList<>();
                arvlDeptDate1st.clear();
                arvlDeptDate2nd.clear();
                for (int i = 0; i < mainSolutions.size(); i++) {
                    int size = mainSolutions.get(i).getFlights().get(0).getSegments().size();
                    if (size > 1) {
                        double timeDiff = 0;
                        for (int j = 0; j < size; j++) {
                            Date arvlDate1st, depDate1st;
                            arvlDate1st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                                    .get(0).getSegments().get(j).getArrivalDateTime());
                            if (j + 1 < size) {
                                depDate1st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                                        .get(0).getSegments().get(j + 1).getDepartureDateTime());
                                if (depDate1st.getTime() > arvlDate1st.getTime()) {
                                    long diff1st = (depDate1st.getTime() - arvlDate1st.getTime()) / 1000;
                                    timeDiff += diff1st;
                                }
                            }
                        }
                        arvlDeptDate1st.add(timeDiff);
                    } else
                        arvlDeptDate1st.add(0.0);

                }
                for (int i = 0; i < flybackSolutions.size(); i++) {
                    int size2nd = flybackSolutions.get(i).getFlights().get(0).getSegments().size();
                    if (size2nd > 1) {
                        double timeDiff = 0;
                        for (int j = 0; j < size2nd; j++) {
                            Date arvlDate2nd, depDate2nd;
                            arvlDate2nd = FlightUtils.dateTimeFormat.parse(flybackSolutions.get(i).getFlights()
                                    .get(0).getSegments().get(j).getArrivalDateTime());
                            if (j + 1 < size2nd) {
                                depDate2nd = FlightUtils.dateTimeFormat.parse(flybackSolutions.get(i).getFlights()
                                        .get(0).getSegments().get(j + 1).getDepartureDateTime());
                                if (depDate2nd.getTime() > arvlDate2nd.getTime()) {
                                    long diff2nd = (depDate2nd.getTime() - arvlDate2nd.getTime()) / 1000;
                                    timeDiff += diff2nd;

                                }
                            }
                        }
                        arvlDeptDate2nd.add(timeDiff);
                    } else {
                        arvlDeptDate2nd.add(0.0);
                    }
                }

                if (arvlDeptDate1st.size() > 0 && arvlDeptDate2nd.size() > 0) {
                    Collections.sort(arvlDeptDate1st);
                    Collections.sort(arvlDeptDate2nd);
                    // Restoring takes bounds from the outbound list only and keeps the saved
                    // maximum; the default takes the lowest and highest of both lists.
                    if (selMaxLayover > 0) {
                        minLayover = arvlDeptDate1st.get(0);
                        maxLayover = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);
                        selectedMaxLayover = selMaxLayover;
                    } else {
                        minOutboundLayover = arvlDeptDate1st.get(0);
                        maxOutboundLayover = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);
                        minFlybackLayover = arvlDeptDate2nd.get(0);
                        maxFlybackLayover = arvlDeptDate2nd.get(arvlDeptDate2nd.size() - 1);
                        minLayover = Math.min(minOutboundLayover, minFlybackLayover);
                        maxLayover = Math.max(maxOutboundLayover, maxFlybackLayover);
                    }
                }

            } else {
                arvlDeptDate1st = new ArrayList<>();
                arvlDeptDate1st.clear();
                for (int i = 0; i < mainSolutions.size(); i++) {
                    // For solutions carrying both legs, the first solution decides that the return
                    // flight (index 1) is measured for every solution.
                    if (mainSolutions.get(0).getFlights().size() > 1) {
                        int size = mainSolutions.get(i).getFlights().get(1).getSegments().size();
                        if (size > 1) {
                            double timeDiff = 0;
                            for (int j = 0; j < size; j++) {
                                Date arvlDate1st, depDate1st;
                                arvlDate1st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                                        .get(1).getSegments().get(j).getArrivalDateTime());
                                if (j + 1 < size) {
                                    depDate1st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                                            .get(1).getSegments().get(j + 1).getDepartureDateTime());
                                    if (depDate1st.getTime() > arvlDate1st.getTime()) {
                                        long diff1st = (depDate1st.getTime() - arvlDate1st.getTime()) / 1000;
                                        timeDiff += diff1st;
                                    }
                                }
                            }
                            arvlDeptDate1st.add(timeDiff);
                        } else
                            arvlDeptDate1st.add(0.0);

                    } else {
                        int size = mainSolutions.get(i).getFlights().get(0).getSegments().size();
                        if (size > 1) {
                            double timeDiff = 0;
                            for (int j = 0; j < size; j++) {
                                Date arvlDate1st, depDate1st;
                                arvlDate1st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                                        .get(0).getSegments().get(j).getArrivalDateTime());
                                if (j + 1 < size) {
                                    depDate1st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                                            .get(0).getSegments().get(j + 1).getDepartureDateTime());
                                    if (depDate1st.getTime() > arvlDate1st.getTime()) {
                                        long diff1st = (depDate1st.getTime() - arvlDate1st.getTime()) / 1000;
                                        timeDiff += diff1st;
                                    }
                                }
                            }

                            arvlDeptDate1st.add(timeDiff);
                        } else
                            arvlDeptDate1st.add(0.0);

                    }
                }


                if (arvlDeptDate1st.size() > 0) {
                    Collections.sort(arvlDeptDate1st);
                    if (selMaxLayover > 0) {
                        minLayover = arvlDeptDate1st.get(0);
                        maxLayover = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);
                        selectedMaxLayover = selMaxLayover;
                    } else {
                        minOutboundLayover = arvlDeptDate1st.get(0);
                        maxOutboundLayover = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);
                        minLayover = minOutboundLayover;
                        maxLayover = maxOutboundLayover;
                    }
                }

            }
        }catch (Exception ignored){

        }

    }
    /**
     * Marks the layover bar as moved, then stores the base plus progress, capped at the bar
     * maximum. A value equal to the whole-number minimum is stored as 0, which lets every solution
     * through. Example: minLayover 3600 s and maxLayover 18000 s: progress 0 gives 1, shown "0
     * Hrs" and stored as 0; progress 2 gives 3, shown "3 Hrs" and stored as 3.0.
     */
    public static void updateMaxLayoverDuration(FlightFilterFragment fragment, double isMinute, SeekBar seekBar, int progress) {
        selectedFilters.setLayoverDurationChanged(true);
        int min = (int) isMinute + progress;
        if (min > seekBar.getMax()) {
            int maxSeek = seekBar.getMax();
            // Both branches store the same capped value; only the label's unit differs.
            if (fragment.maxLayover / 3600 < 1) {
                fragment.mTxtMaxLayoverHrs.setText(maxSeek + " Min");
                selectedFilters.setmMaxLayoverDuration((double) maxSeek);
            } else {
                fragment.mTxtMaxLayoverHrs.setText(maxSeek + " Hrs");
                selectedFilters.setmMaxLayoverDuration((double) maxSeek);
            }
            fragment.maxSeekValue = Double.valueOf(maxSeek);
            selectedFilters.setmMaxLayoverDuration(fragment.maxSeekValue);
        } else {
            double minDuration = fragment.maxLayover / 3600;
            double minFixedDuration = fragment.minLayover / 3600;
            if (minDuration < 1) {
                //In minutes
                if (min == (int) minFixedDuration) {
                    fragment.mTxtMaxLayoverHrs.setText("0 Min");
                    selectedFilters.setmMaxLayoverDuration(0.0);
                } else {
                    fragment.mTxtMaxLayoverHrs.setText(min + " Min");
                    selectedFilters.setmMaxLayoverDuration((double) min);
                }

            } else {
                // In Hours
                if (min == (int) minFixedDuration) {
                    fragment.mTxtMaxLayoverHrs.setText("0 Hrs");
                    selectedFilters.setmMaxLayoverDuration(0.0);
                } else {
                    fragment.mTxtMaxLayoverHrs.setText(min + " Hrs");
                    selectedFilters.setmMaxLayoverDuration((double) min);
                }

            }


        }
    }

    /**
     * Fills the trip-duration fields in seconds. With a separate return route, outbound durations
     * come from flight 0 of the main solutions and return durations from flight 0 of the return
     * solutions; otherwise, solutions carrying both legs use the return flight (index 1) and
     * single-flight ones flight 0, keeping only positive durations. When selectedMaxTripDuration
     * is above 0, the saved bounds are kept and only maxTripDuration is worked out again.
     */
    public final void computeDurationRange(ArrayList<Solution> mainSolutions, ArrayList<Solution> flybackSolutions,
                                      double savedMimTripDuration, double selectedMaxTripDuration) {
        ArrayList<Double> arvlDeptDate1st;
        ArrayList<Double> arvlDeptDate2nd;
        double diff1st, diff2nd;
        if (flybackSolutions != null && flybackSolutions.size() > 0) {
            arvlDeptDate1st = new ArrayList<>();
            arvlDeptDate2nd = new ArrayList<>();
            arvlDeptDate1st.clear();
            arvlDeptDate2nd.clear();
            for (int i = 0; i < mainSolutions.size(); i++) {
                Date arvlDate1st = null, depDate1st = null;
                try {
                    depDate1st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                            .get(0).getSegments().get(0).getDepartureDateTime());
                    arvlDate1st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                            .get(0).getSegments().get(mainSolutions.get(i).getFlights()
                                    .get(0).getSegments().size() - 1).getArrivalDateTime());

                } catch (ParseException e) {

                }
                // The long division gives whole seconds before the value widens to double.
                diff1st = (arvlDate1st.getTime() - depDate1st.getTime()) / 1000;
                arvlDeptDate1st.add(diff1st);
            }

            for (int i = 0; i < flybackSolutions.size(); i++) {
                Date arvlDate2nd = null, depDate2nd = null;
                try {
                    ArrayList<Segment> segments = flybackSolutions.get(i).getFlights().get(0).getSegments();
                    depDate2nd = FlightUtils.dateTimeFormat.parse(flybackSolutions.get(i).getFlights()
                            .get(0).getSegments().get(0).getDepartureDateTime());
                    if (segments.size() > 1)
                        arvlDate2nd = FlightUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
                    else
                        arvlDate2nd = FlightUtils.dateTimeFormat.parse(segments.get(0).getArrivalDateTime());

                } catch (ParseException e) {
                }

                diff2nd = (arvlDate2nd.getTime() - depDate2nd.getTime()) / 1000;
                arvlDeptDate2nd.add(diff2nd);
            }

            Collections.sort(arvlDeptDate2nd);
            Collections.sort(arvlDeptDate1st);

            // Restore branch: maxTripDuration comes from the outbound durations only.
            if (selectedMaxTripDuration > 0) {
                selectedMinTripDuration = savedMimTripDuration;
                this.selectedMaxTripDuration = selectedMaxTripDuration;
                maxTripDuration = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);

            } else {
                minFlybackDuration = arvlDeptDate2nd.get(0);
                maxFlybackDuration = arvlDeptDate2nd.get(arvlDeptDate2nd.size() - 1);
                minOutboundDuration = arvlDeptDate1st.get(0);
                maxOutboundDuration = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);

                // Example: outbound 2 to 6 h and return 1.5 to 5 h give a 5400 s minimum and a
                // 21600 s maximum.
                selectedMinTripDuration = Math.min(minOutboundDuration, minFlybackDuration);
                maxTripDuration = Math.max(maxOutboundDuration, maxFlybackDuration);
            }
        } else {
            if (mainSolutions.get(0).getFlights().size() > 1) {
                arvlDeptDate1st = new ArrayList<>();
                arvlDeptDate1st.clear();
                for (int i = 0; i < mainSolutions.size(); i++) {
                    ArrayList<Segment> segs = mainSolutions.get(i).getFlights().get(1).getSegments();
                    Date arvlDate1st = null, depDate1st = null;
                    try {
                        depDate1st = FlightUtils.dateTimeFormat.parse(segs.get(0).getDepartureDateTime());
                        if (segs.size() > 1) {
                            arvlDate1st = FlightUtils.dateTimeFormat.parse(segs.get(segs.size() - 1).getArrivalDateTime());
                        } else
                            arvlDate1st = FlightUtils.dateTimeFormat.parse(segs.get(0).getArrivalDateTime());

                    } catch (ParseException e) {
                    }

                    // Only positive durations are kept, so a flight arriving at or before its
                    // departure time is left out of the range.
                    if (arvlDate1st.getTime() > depDate1st.getTime()) {
                        diff1st = (arvlDate1st.getTime() - depDate1st.getTime()) / 1000;
                        arvlDeptDate1st.add(diff1st);
                    }
                }

                Collections.sort(arvlDeptDate1st);
                if (selectedMaxTripDuration > 0) {
                    selectedMinTripDuration = savedMimTripDuration;
                    this.selectedMaxTripDuration = selectedMaxTripDuration;
                    maxTripDuration = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);

                } else {
                    minOutboundDuration = arvlDeptDate1st.get(0);
                    maxOutboundDuration = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);
                    selectedMinTripDuration = minOutboundDuration;
                    maxTripDuration = maxOutboundDuration;
                }

            } else {
                arvlDeptDate1st = new ArrayList<>();
                arvlDeptDate1st.clear();
                for (int i = 0; i < mainSolutions.size(); i++) {
                    ArrayList<Segment> segments = mainSolutions.get(i).getFlights().get(0).getSegments();
                    Date arvlDate11st = null, depDate11st = null;
                    try {
                        depDate11st = FlightUtils.dateTimeFormat.parse(mainSolutions.get(i).getFlights()
                                .get(0).getSegments().get(0).getDepartureDateTime());
                        if (segments.size() > 1)
                            arvlDate11st = FlightUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
                        else
                            arvlDate11st = FlightUtils.dateTimeFormat.parse(segments.get(0).getArrivalDateTime());

                    } catch (ParseException e) {

                    }
                    if (arvlDate11st.getTime() > depDate11st.getTime())
                        arvlDeptDate1st.add((double) ((arvlDate11st.getTime() - depDate11st.getTime()) / 1000));
                }
                Collections.sort(arvlDeptDate1st);
                if (selectedMaxTripDuration > 0) {
                    selectedMinTripDuration = savedMimTripDuration;
                    this.selectedMaxTripDuration = selectedMaxTripDuration;
                    // With no positive duration found, maxTripDuration keeps its previous value.
                    if (arvlDeptDate1st.size() > 0)
                        maxTripDuration = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);

                } else {
                    if (arvlDeptDate1st.size() > 0) {
                        minOutboundDuration = arvlDeptDate1st.get(0);
                        maxOutboundDuration = arvlDeptDate1st.get(arvlDeptDate1st.size() - 1);
                    }

                    // With an empty list these take the outbound fields' previous values, which
                    // start at 0.
                    selectedMinTripDuration = minOutboundDuration;
                    maxTripDuration = maxOutboundDuration;
                }

            }
        }

    }
    /**
     * Stores the rounded base plus progress as the maximum trip duration, capped at the bar
     * maximum; the label's unit follows whether the longest trip is under an hour. Example: a 1.5
     * h base rounds to 2, so progress 3 stores 5.0 and shows "5 Hrs"; with bar max 6, progress 5
     * gives 7, so the bar is set to 6 and 6 is stored.
     */
    public static void updateMaxTripDuration(FlightFilterFragment fragment, double isMinute, SeekBar seekBar, int progress) {
        int min = (int) (Math.round(isMinute) + progress);
            if (min > seekBar.getMax()) {
                int maxSeek = seekBar.getMax();
                // The bar is pulled back to its maximum so the thumb matches the stored value.
                seekBar.setProgress(maxSeek);
                if (fragment.maxTripDuration / 3600 < 1){
                    fragment.mTxtMaxhrs.setText(maxSeek + " Min");
                    selectedFilters.setmMaxTripDuration((double) maxSeek );
                }else {
                    fragment.mTxtMaxhrs.setText(maxSeek + " Hrs");
                    selectedFilters.setmMaxTripDuration((double) maxSeek );
                }
                fragment.maxSeekValue = Double.valueOf(maxSeek);
                selectedFilters.setmMaxTripDuration(fragment.maxSeekValue);
            } else {
                if (fragment.maxTripDuration/3600 < 1) {
                    //In minutes
                    fragment.mTxtMaxhrs.setText(min + " Min");
                    selectedFilters.setmMaxTripDuration((double) min );
                } else {
                    // In Hours
                    fragment.mTxtMaxhrs.setText(min + " Hrs");
                    selectedFilters.setmMaxTripDuration((double) Math.round(min) );
                }
            }
    }
}
