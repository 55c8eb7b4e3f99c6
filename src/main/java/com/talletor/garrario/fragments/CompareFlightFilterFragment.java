/*
 * Builds a flight filter screen from a compared-flight response and narrows its solutions by
 * stops, departure slot, airline, price, trip duration and layover. onCreateView fills the
 * controls from the outbound and return solutions, or from the static selectedFilters holder when
 * a filter was applied before. The apply click runs the solutions through a chain in which each
 * filter method narrows its list and calls the next. The chain ends in sendFilterResult, which
 * stores the result, posts it on EventBus and pops the screen. With a separate return route the
 * outbound chain runs first, and the return chain posts both lists.
 */
package com.talletor.garrario.fragments;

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
import com.talletor.garrario.adapters.CompareFilterAirlineAdapter;
import com.talletor.garrario.adapters.CompareFilterDepartureAdapter;
import com.talletor.garrario.adapters.CompareFilterReturnDepartureAdapter;
import com.talletor.garrario.adapters.CompareFilterStopsAdapter;
import com.talletor.garrario.interfaces.CompareFilterItemClickListener;
import com.talletor.garrario.model.CompareFare;
import com.talletor.garrario.model.CompareFilterResultModel;
import com.talletor.garrario.model.CompareFlightDetailsResponseModel;
import com.talletor.garrario.model.CompareFlightFilteredStopsModel;
import com.talletor.garrario.model.CompareFlightNamesModel;
import com.talletor.garrario.model.CompareRoute;
import com.talletor.garrario.model.CompareSegment;
import com.talletor.garrario.model.CompareSelectedFilterHolderModel;
import com.talletor.garrario.model.CompareSolution;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import app.persistence.SortTypeComparator;
import org.greenrobot.eventbus.EventBus;

/**
 * The class doubles as the event type: sendFilterResult posts a new instance built with the result
 * constructor, and only pendingResult is set on that instance.
 */
public class CompareFlightFilterFragment extends BaseFragment implements View.OnClickListener, CompareFilterItemClickListener {

  /**
   * The bound views below are injected by ButterKnife.bind in onCreateView, so they are null until
   * that call.
   */
  @BindView(R.id.txt_all)
  public CustomTextView mTxtAll;
  @BindView(R.id.txt_clear)
  public CustomTextView mTxtClear;
  @BindView(R.id.rec_all_flights)
  public RecyclerView mRecAllFlights;
  @BindView(R.id.btnApplyFilter)
  public CustomButton mBtnApplyFilter;

  @BindView(R.id.layout_flights)
  public ConstraintLayout mLayoutFlights;

  @BindView(R.id.rec_origin_city1)
  public RecyclerView mRecDepartureCity1;
  @BindView(R.id.skPrice1)
  public AppCompatSeekBar mSeekPrice;
  @BindView(R.id.skHrs)
  public AppCompatSeekBar mSeekHrs;
  @BindView(R.id.txt_min_price)
  public CustomTextView mTxtMinPrice;
  @BindView(R.id.txt_max_price)
  public CustomTextView mTxtMaxPrice;
  @BindView(R.id.txt_min_hrs)
  public CustomTextView mTxtMinhrs;
  @BindView(R.id.txt_max_hrs)
  public CustomTextView mTxtMaxhrs;
  @BindView(R.id.rec_stop)
  public RecyclerView mRecStops;
  @BindView(R.id.cbHideAirline)
  public AppCompatCheckBox mCheckHideAirline;
  @BindView(R.id.txt_origin_city1)
  public CustomTextView mTxtOriginCity1;
  @BindView(R.id.sklayover)
  public AppCompatSeekBar mSeekLayOver;
  @BindView(R.id.txt_min_layover_hrs)
  public CustomTextView mTxtMinLayoverHrs;
  @BindView(R.id.txt_max_layover_hrs)
  public CustomTextView mTxtMaxLayoverHrs;
  @BindView(R.id.txt_origin_city)
  public CustomTextView mTxtOriginCity;
  @BindView(R.id.rec_origin_city)
  public RecyclerView mRecDepartureCity;
  @BindView(R.id.viewDivider2)
  public CustomImageView mDepartureDivider;
  /**
   * Set to true by the apply click when a separate return route exists. While it is true, several
   * outbound filters that end with nothing call sendFilterResult instead of showing the no-flights
   * toast, so the return chain that follows still runs.
   */
  public boolean returnFilterActive = false;
  /**
   * Scratch value written by matchesOutboundAirline and matchesReturnAirline just before each
   * returns it; no other method reads it.
   */
  public boolean airlineMatch = true;
  public AppCompatActivity activity;
  public Bundle args;
  /**
   * Return route fare bounds, read from the first and last return solutions in setupPriceSeek.
   */
  public double minReturnPrice = 0, maxReturnPrice = 0;
  /**
   * minSelectedPrice is both the left price label and the offset added to the price bar's
   * progress, and maxPriceRange is the bar's maximum. minPriceFilter and maxPriceFilter hold the
   * saved price bounds restored in onCreateView and stay 0 otherwise.
   */
  public double minSelectedPrice = 0, maxPriceRange = 0, minPriceFilter = 0, maxPriceFilter = 0;
  public double minTripDuration, maxTripDuration;
  /**
   * Saved trip-duration bounds, converted to seconds in onCreateView. A zero max tells
   * setupTripDurationSeek to show the full range rather than a saved choice.
   */
  public double minTripDurationFilter = 0, maxTripDurationFilter = 0;
  /**
   * Layover bounds in seconds, set by computeLayoverRange; minLayover is also the offset added to
   * the layover bar's progress. maxLayoverFilter is the saved max in seconds.
   */
  public double minLayover, maxLayover, maxLayoverFilter = 0;
  public double minOutboundPrice = 0, maxOutboundPrice = 0, minReturnDuration, maxReturnDuration;
  /**
   * Restored maxima used when a setup method is given a positive max: trip duration and layover in
   * seconds, price in fare units. maxSelectedValue holds the last value a seek listener stored.
   */
  public double selectedMaxTripDuration = 0, maxSelectedValue, maxSelectedPrice = 0, selectedMaxLayover = 0;
  public double minOutboundLayover, maxOutboundLayover, minReturnLayover, maxReturnLayover;
  public double minOutboundDuration, maxOutboundDuration;
  public boolean  hideMultipleAirlines = false;
  public boolean filterApplied;
  /**
   * Inclusive hour bounds written by setTimeSlot and read by isInTimeSlot. They start at 0, and
   * while either is 0, isInTimeSlot returns false for every hour.
   */
  public int timeSlotStart, timeSlotEnd;
  /**
   * Solutions of the first route and, when the response has a second route, of that route;
   * returnSolutions stays empty for a single route.
   */
  public ArrayList<CompareSolution> mainSolutions, returnSolutions;
  /**
   * Working lists that sendFilterResult fills and posts. The airline list builders and the apply
   * click clear them, so building airline names during an apply pass would lose its result.
   */
  public ArrayList<CompareSolution> filteredOutboundSolutions = new ArrayList<>(), filteredReturnSolutions = new ArrayList<>();
  /**
   * Stop headings, departure slot headings and airline names, copied out of the adapter lists by
   * updateSelectedFilters right before a filter step reads them.
   */
  public ArrayList<String> outboundStops = new ArrayList<>(), returnStops = new ArrayList<>(), outboundDepartures = new ArrayList<>(),
      returnDepartures = new ArrayList<>(), selectedAirlineNames = new ArrayList<>(), selectedAirlines = new ArrayList<>();
  public CompareFlightDetailsResponseModel responseModel;
  public ArrayList<CompareFlightNamesModel> airlineNames = new ArrayList<>(), selectedAirlineList;
  /**
   * Option lists behind the stop and departure adapters. The three lists without initializers are
   * created in onCreateView and may be replaced there by lists from selectedFilters.
   */
  public ArrayList<CompareFlightFilteredStopsModel>
      stopsList = new ArrayList<>(),
      departureFilterList,
      outboundDepartureList = new ArrayList<>(),
      returnDepartureList = new ArrayList<>(),
      stopsFilterList,
      returnDepartureFilterList;
  public CompareFilterAirlineAdapter airlineAdapter;
  public CompareFilterStopsAdapter stopsAdapter;
  public CompareFilterDepartureAdapter departureAdapter;
  public CompareFilterReturnDepartureAdapter returnDepartureAdapter;
  public ArrayList<CompareRoute> routes = new ArrayList<>();
  public String[] departureFilterLabels;
  public boolean international;
  /**
   * Static, so shared by every instance. This class only ever sets them to false;
   * updateSelectedFilters collects departure slot headings only while the matching flag is true.
   */
  public static boolean departureFilterApplied, returnDepartureFilterApplied;
  /**
   * Static holder of the user's choices and seek values. Seek listeners and the hide checkbox
   * write to it directly, filter steps read their bounds from it, and onCreateView reads it back
   * when isFilterApply is set.
   */
  public static CompareSelectedFilterHolderModel selectedFilters = new CompareSelectedFilterHolderModel();
  /**
   * Set only by the result constructor; the instance posted on EventBus carries the filter result
   * here.
   */
  public CompareFilterResultModel pendingResult;
  /**
   * One model per fragment, filled and posted by sendFilterResult each time a pass completes.
   */
  public CompareFilterResultModel filterResult = new CompareFilterResultModel();
  public CustomTextView resetButton;

  /**
   * Empty constructor for recreation by the system; the arguments then come from getArguments in
   * onCreate.
   */
  public CompareFlightFilterFragment() {
  }

  /**
   * Constructor holding the filter result posted to the results screen
   **/
  public CompareFlightFilterFragment(CompareFilterResultModel result){
    // No arguments or views are set up on this instance; it only transports pendingResult.
    pendingResult = result;
  }
  
  /**
   * Arguments given here are also kept as the fragment arguments. The system recreates fragments
   * through the no-argument constructor, and onCreate then reads args back from them.
   */
  public CompareFlightFilterFragment(Bundle arg) {
    args = arg;
    setArguments(arg);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(args==null){
      args = getArguments();
    }
  }

   @Nullable
   @Override
   public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // ButterKnife.bind needs the inflated view, and every bound field is null before it, so no
      // view access may move above the bind call.
      View view =  inflater.inflate(R.layout.fragment_flight_filter, container, false);
      activity = (AppCompatActivity) getActivity();
      ButterKnife.bind(this,view);
      // Fresh lists on every view creation; the restore block below may replace them with lists
      // from selectedFilters.
      departureFilterList = new ArrayList<>();
      stopsFilterList = new ArrayList<>();
      returnDepartureFilterList = new ArrayList<>();
      selectedAirlineList = new ArrayList<>();
      mainSolutions = new ArrayList<>();
      returnSolutions = new ArrayList<>();
      // Without the main_solution_list argument, the solution lists stay empty, yet the code below
      // reads mainSolutions.get(0). Callers must therefore supply a response with at least one
      // solution in its first route.
      if(args!=null && args.containsKey("main_solution_list")){
        responseModel = args.getParcelable("main_solution_list");
        // Route 0 holds the outbound solutions, and route 1, when present, the return solutions.
        mainSolutions = responseModel.getRoutes().get(0).getSolutions();
        if(responseModel.getRoutes().size()>1){
          returnSolutions = responseModel.getRoutes().get(1).getSolutions();
        }
        routes = responseModel.getRoutes();
        international = responseModel.getInternational();
        mTxtOriginCity.setText(getString(R.string.txt_departure_from)+" "+args.getString("originCity"));
        // isFilterApply decides whether the saved choices in selectedFilters are restored below.
        filterApplied = args.getBoolean("isFilterApply");
      }
      // The second departure row starts hidden; it is shown only for two-flight solutions or a
      // separate return route.
      mTxtOriginCity1.setVisibility(View.GONE);
      mRecDepartureCity1.setVisibility(View.GONE);
      mDepartureDivider.setVisibility(View.GONE);
      // Entries 0 to 3 of this array are the slot headings that setTimeSlot matches, and entries 4
      // to 7 are the second text of each option, so the array needs at least eight entries.
      departureFilterLabels = getResources().getStringArray(R.array.DepartureFilter);
      mRecStops.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
      mRecDepartureCity.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
      mRecDepartureCity1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
      mRecAllFlights.setLayoutManager(new LinearLayoutManager(activity));
      departureFilterList.clear();
      stopsFilterList.clear();
      returnDepartureFilterList.clear();
      selectedAirlineList.clear();

      //Restore previously applied filter values
      if(filterApplied){
        // Saved lists replace the empty ones, and the saved seek values become the bounds passed
        // to the setup methods below.
        stopsFilterList = selectedFilters.getmFlightStopsList();
        departureFilterList = selectedFilters.getmFlightDepartureList();
        returnDepartureFilterList = selectedFilters.getmReturnDepartureList();
        selectedAirlineList = selectedFilters.getmSelectedAirline();
        minPriceFilter = selectedFilters.getmMinSeekPrice();
        maxPriceFilter = selectedFilters.getmMaxSeekPrice();
        // Saved durations are kept in hours, while the setup methods and range fields work in
        // seconds, hence the factor 3600: a saved max of 7.5 hours becomes 27000 seconds.
        minTripDurationFilter = selectedFilters.getmMinTripDuration()*3600;
        maxTripDurationFilter = selectedFilters.getmMaxTripDuration()*3600;
        maxLayoverFilter = selectedFilters.getmMaxLayoverDuration()*3600;
        hideMultipleAirlines = selectedFilters.isHideMultipleAirlines();
      }

      // A non-empty saved list is shown as it stands, keeping the earlier selection; otherwise the
      // options are built fresh from the solutions.
      ArrayList<CompareFlightFilteredStopsModel> savedStops = stopsFilterList;
      stopsList.clear();
      // With a separate return route, the stop options come from the return solutions; otherwise
      // they come from the main solutions.
      if(returnSolutions != null && returnSolutions.size()>0){
        if(savedStops!=null && savedStops.size()>0){
          stopsList = savedStops;
        }else {
          // buildStopsList keeps the lowest fare per stop count, and that fare is what each option
          // shows.
          stopsList = buildStopsList(returnSolutions);
        }
        stopsAdapter = new CompareFilterStopsAdapter(activity, stopsList, this);
      }else{
        if(savedStops!=null && savedStops.size()>0){
          stopsList = savedStops;
        }else {
          stopsList = buildStopsList(mainSolutions);
        }
        stopsAdapter = new CompareFilterStopsAdapter(activity, stopsList, this);
      }
      mRecStops.setHasFixedSize(true);
      mRecStops.setAdapter(stopsAdapter);

      ArrayList<CompareFlightFilteredStopsModel> savedDepartures = departureFilterList;
      ArrayList<CompareFlightFilteredStopsModel> savedReturnDepartures = returnDepartureFilterList;
      outboundDepartureList.clear();
      returnDepartureList.clear();
      ArrayList<CompareFlightFilteredStopsModel> outboundDepartureOptions = new ArrayList<>();
      ArrayList<CompareFlightFilteredStopsModel> returnDepartureOptions = new ArrayList<>();
      outboundDepartureOptions.clear();
      // The outbound slot options are always built; the code below decides whether they or the
      // saved list are used.
      addDepartureOptions(outboundDepartureOptions);

      // A main solution with more than one flight holds both legs, so a second departure row for
      // the return leg is shown as well.
      if(mainSolutions.get(0).getFlights().size()>1){
        returnDepartureOptions.clear();
        addDepartureOptions(returnDepartureOptions);
        if(savedDepartures!=null && savedDepartures.size()>0){
          outboundDepartureList = savedDepartures;
        }else {
          outboundDepartureList.addAll(outboundDepartureOptions);
        }
        if(savedReturnDepartures!=null && savedReturnDepartures.size()>0){
          returnDepartureList = savedReturnDepartures;
        }else {
          returnDepartureList.addAll(returnDepartureOptions);
        }
        mRecDepartureCity1.setVisibility(View.VISIBLE);
        mTxtOriginCity1.setVisibility(View.VISIBLE);
        mDepartureDivider.setVisibility(View.VISIBLE);
        if(args!=null){
          mTxtOriginCity1.setText(getString(R.string.txt_departure_from)+" "+args.getString("destinationCity"));
        }
        // The return row's adapter reports clicks back to this fragment, like the outbound one.
        returnDepartureAdapter = new CompareFilterReturnDepartureAdapter(
            activity,
            returnDepartureList,
            CompareFlightFilterFragment.this);
        mRecDepartureCity1.setHasFixedSize(true);
        mRecDepartureCity1.setAdapter(returnDepartureAdapter);
      }else if(savedDepartures!=null && savedDepartures.size()>0){
        outboundDepartureList = savedDepartures;
      }else {
        outboundDepartureList.addAll(outboundDepartureOptions);
      }
      departureAdapter = new CompareFilterDepartureAdapter(
          activity,
          outboundDepartureList,
          CompareFlightFilterFragment.this);
      mRecDepartureCity.setHasFixedSize(true);
      mRecDepartureCity.setAdapter(departureAdapter);

      // A separate return route also gets the return row; its options come from the same four slot
      // labels.
      if(returnSolutions != null && returnSolutions.size()>0){
        returnDepartureOptions.clear();
        addDepartureOptions(returnDepartureOptions);
        if(savedReturnDepartures!=null && savedReturnDepartures.size()>0){
          returnDepartureList = savedReturnDepartures;
        }else {
          returnDepartureList.addAll(returnDepartureOptions);
        }
        mRecDepartureCity1.setVisibility(View.VISIBLE);
        mTxtOriginCity1.setVisibility(View.VISIBLE);
        mDepartureDivider.setVisibility(View.VISIBLE);
        if(args!=null){
          mTxtOriginCity1.setText(getString(R.string.txt_departure_from)+" "+args.getString("destinationCity"));
        }
        returnDepartureAdapter = new CompareFilterReturnDepartureAdapter(
            activity,
            returnDepartureList,
            CompareFlightFilterFragment.this);
        mRecDepartureCity1.setHasFixedSize(true);
        mRecDepartureCity1.setAdapter(returnDepartureAdapter);
      }

      // Saved airline entries win. Otherwise two-flight solutions list the airlines of their
      // second flight, and one-way solutions list first-flight airlines across every route.
      ArrayList<CompareFlightNamesModel> savedAirlines = selectedAirlineList;
      airlineNames.clear();
      if(savedAirlines!=null && savedAirlines.size()>0){
        airlineNames = savedAirlines;
      }else if(mainSolutions.get(0).getFlights().size()>1){
        airlineNames.addAll(buildReturnAirlineNamesList(routes));
      }else {
        airlineNames.addAll(buildAirlineNames(routes,false));
      }
      // No airline entries means the whole airline section is hidden.
      if(airlineNames.size()==0){
        mLayoutFlights.setVisibility(View.GONE);
      }else {
        mLayoutFlights.setVisibility(View.VISIBLE);
      }

      // The adapter wraps airlineNames itself, so the clear, select-all and reset handlers refill
      // that same list object and only call notifyDataSetChanged.
      airlineAdapter = new CompareFilterAirlineAdapter(activity, airlineNames);
      mRecAllFlights.setHasFixedSize(true);
      mRecAllFlights.setAdapter(airlineAdapter);

      //Setup price, trip duration and layover seek
      setupPriceSeek(minPriceFilter,maxPriceFilter);
      // A zero max means no saved filter, so each setup method computes the full range from the
      // solutions; a positive one restores the saved selection. These calls must follow the list
      // setup because they read mainSolutions and returnSolutions.
      setupTripDurationSeek(minTripDurationFilter,maxTripDurationFilter);
      setupLayoverSeek(maxLayoverFilter);

      // The state is set before the listener is attached, so restoring it does not write back into
      // selectedFilters.
      mCheckHideAirline.setSelected(hideMultipleAirlines);
      mCheckHideAirline.setChecked(hideMultipleAirlines);
      mCheckHideAirline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Only the static holder changes; filterByAirlineName, filterByPrice and
          // filterBySelectedAirlines read the flag during apply.
          selectedFilters.setHideMultipleAirlines(isChecked);
        }
      });
      // All three views share onClick, which tells them apart by identity.
      mBtnApplyFilter.setOnClickListener(this::onClick);
      mTxtClear.setOnClickListener(this::onClick);
      mTxtAll.setOnClickListener(this::onClick);
      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Sets the flight toolbar back up when this screen's view goes away; the numeric arguments
      // are passed through to GarraRioUtils unchanged.
      GarraRioUtils.setupFlightToolbar(activity, 3, args, 1,"");
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The toolbar set up for this screen may come back null, in which case no reset handler is
      // set.
      View view = GarraRioUtils.setupFlightToolbar(activity, 4, args, 2,"");
        if(view!=null) {
          resetButton = view.findViewById(R.id.txtReset);
          // The handler is attached only if the reset text is visible at resume time.
          if(resetButton.getVisibility() == View.VISIBLE){
            resetButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if(filteredOutboundSolutions.size()>0){
                  filteredOutboundSolutions.clear();
                }
                // Reset starts over from the full main solution list.
                filteredOutboundSolutions.addAll(mainSolutions);
                if(stopsList.size()>0){
                  stopsList.clear();
                }
                // Stop options are rebuilt from the main solutions even when a return route
                // exists, so stop costs then come from outbound fares.
                stopsList = buildStopsList(filteredOutboundSolutions);
                // stopsList is a new object here, so a new adapter is set rather than notifying
                // the old one.
                stopsAdapter = new CompareFilterStopsAdapter(activity, stopsList, CompareFlightFilterFragment.this);
                mRecStops.setAdapter(stopsAdapter);
                // This local returnDepartureList shadows the field of the same name, which is why
                // the field is reached through CompareFlightFilterFragment.this below.
                ArrayList<CompareFlightFilteredStopsModel> departureList = new ArrayList<>();
                ArrayList<CompareFlightFilteredStopsModel> returnDepartureList = new ArrayList<>();
                departureList.clear();
                returnDepartureList.clear();
                // Fresh unselected options replace the outbound row, and departureFilterApplied is
                // cleared so updateSelectedFilters ignores that row until the flag is set again.
                addDepartureOptions(departureList);
                if(outboundDepartureList.size()>0){
                  outboundDepartureList.clear();
                }
                departureFilterApplied = false;
                outboundDepartureList.addAll(departureList);
                departureAdapter.notifyDataSetChanged();
                // Return options are refilled only when the return row had entries.
                if(CompareFlightFilterFragment.this.returnDepartureList.size()>0){
                  addDepartureOptions(returnDepartureList);
                  returnDepartureFilterApplied = false;
                  CompareFlightFilterFragment.this.returnDepartureList.clear();
                  CompareFlightFilterFragment.this.returnDepartureList.addAll(returnDepartureList);
                  returnDepartureAdapter.notifyDataSetChanged();
                }
                if(airlineNames.size()>0){
                  airlineNames.clear();
                }
                if(mainSolutions.get(0).getFlights().size()>1){
                  airlineNames.addAll(buildReturnAirlineNamesList(CompareFlightFilterFragment.this.routes));
                  returnDepartureFilterApplied = false;
                }else {
                  airlineNames.addAll(buildAirlineNames(CompareFlightFilterFragment.this.routes,false));
                }
                airlineAdapter.notifyDataSetChanged();
                // Unchecking fires the checkbox listener, which writes false into selectedFilters.
                if(selectedFilters.isHideMultipleAirlines()){
                  mCheckHideAirline.setChecked(false);
                }
                // A zero max sends the price and duration setup into their full-range branches;
                // the min arguments are not used there.
                setupPriceSeek(minPriceFilter,0);
                setupTripDurationSeek(minTripDurationFilter,0);
                // Clearing the changed flag first sends setupLayoverSeek into its full-range
                // branch instead of the branch that shows 0 Hrs.
                selectedFilters.setLayoverDurationChanged(false);
                setupLayoverSeek(0);
              }
            });
          }
        }
   }

  /**
   * Handles apply filter, clear and select all clicks
   **/
   @Override
   public final void onClick(View v) {
      if(v == mBtnApplyFilter){
       // Both result lists start empty, and filterApplied goes into the posted result.
       filteredOutboundSolutions.clear();
       filteredReturnSolutions.clear();
       filterApplied = true;
       if(returnSolutions!=null && returnSolutions.size()>0){
         returnFilterActive = true;
         if(mainSolutions.size()>0){
           filteredOutboundSolutions.addAll(mainSolutions);
           // The outbound chain runs first. Its sendFilterResult call stores the outbound result
           // but posts nothing, because filteredReturnSolutions is still empty at that point.
           filterByStops(filteredOutboundSolutions);
         }
         if(returnSolutions.size()>0){
           filteredReturnSolutions.addAll(returnSolutions);
           // returnStopsList is the same object as filteredReturnSolutions, not a copy.
           // filterByReturnLayover copies before handing a list on, so the clear in
           // sendFilterResult does not empty its own input.
           ArrayList<CompareSolution> returnStopsList = filteredReturnSolutions;
           ArrayList<CompareSolution> returnFilteredList = new ArrayList<>();
           returnFilteredList.clear();
           if(returnStopsList.size()>0){
              updateSelectedFilters(getString(R.string.txt_stop));
             ArrayList<CompareSolution> withStops = new ArrayList<>();
             if(returnStops.size()>0 ){
               for(int i=0;i<=returnStopsList.size()-1;i++){
                 for(int j=0;j<returnStops.size();j++){
                   String selectedStop = returnStops.get(j);
                   // With international set, the second flight's stop count is compared; otherwise
                   // the first flight's.
                   if(hasStopsMatch(returnStopsList.get(i), selectedStop, international)){
                     withStops.add(returnStopsList.get(i));
                     // Moving j past the end stops the inner loop after the first matching
                     // heading, so a solution is added at most once.
                     j = returnStops.size();
                   }
                 }
               }
               if(withStops.size()>0){
                 filterByReturnTime(withStops);
               }else {
                 Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
               }
             }else {
               // No stop is selected, so every return solution goes on to the time-slot step.
               filterByReturnTime(returnStopsList);
             }
           }
         }

       }else {
         returnFilterActive = false;
         if(mainSolutions.size()>0){
           filteredOutboundSolutions.addAll(mainSolutions);
           if(international){
             // Two-flight international solutions are checked leg by leg; all other cases take the
             // filterByStops chain.
             if(mainSolutions.get(0).getFlights().size()>1){
               if(filteredOutboundSolutions.size()>0){
                 ArrayList<CompareSolution> intlFilteredList = new ArrayList<>();
                 //Check for stops with filters apply
                 updateSelectedFilters(getString(R.string.txt_stop));
                 // With no stop selected, the whole list goes straight to the departure-time step.
                 if(outboundStops.size()>0 || returnStops.size()>0){
                   for(int i=0;i<=filteredOutboundSolutions.size()-1;i++){
                     if(outboundStops.size()>0 && returnStops.size()==0){
                       for(int j=0;j<outboundStops.size();j++){
                         String selectedStop = outboundStops.get(j);
                         if(hasStopsMatch(filteredOutboundSolutions.get(i),selectedStop, true)){
                           intlFilteredList.add(filteredOutboundSolutions.get(i));
                           j = outboundStops.size();
                         }
                       }
                     }else if(outboundStops.size()==0 && returnStops.size()>0){
                       for(int j=0;j<returnStops.size();j++){
                         String selectedStop = returnStops.get(j);
                         if(hasStopsMatch(filteredOutboundSolutions.get(i),selectedStop, true)){
                           intlFilteredList.add(filteredOutboundSolutions.get(i));
                           j = returnStops.size();
                         }
                       }
                     }else if(outboundStops.size()>0 && returnStops.size()>0){
                       // outboundStops and returnStops are filled from the same selected stops,
                       // and every pair of them is tried, so each leg needs one of the selected
                       // stop counts. With "0" and "1" selected, a 0-stop outbound with a 1-stop
                       // return passes.
                       int j = 0;
                       while(j<outboundStops.size()){
                         int k = 0;
                         while(k<returnStops.size()){
                           String selectedOutStop = outboundStops.get(j);
                           String selectedReturnStop = returnStops.get(k);
                           // false checks the first flight's stops and true the second flight's.
                           if(hasStopsMatch(filteredOutboundSolutions.get(i), selectedOutStop, false)&&
                               hasStopsMatch(filteredOutboundSolutions.get(i),selectedReturnStop, true)){
                             intlFilteredList.add(filteredOutboundSolutions.get(i));
                             // Pushing both indexes past their ends and continuing ends both loops
                             // after the first matching pair, so the solution is added once.
                             j = outboundStops.size();
                             k = returnStops.size();
                             continue;
                           }
                           k++;
                         }
                         j++;
                       }
                     }
                   }
                   // An empty result ends the pass with the toast; nothing is posted and the
                   // screen stays open.
                   if(intlFilteredList.size()>0){
                     filterByDepartureTime(intlFilteredList);
                   }else {
                     Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
                   }
                 }else {
                   filterByDepartureTime(filteredOutboundSolutions);
                 }
               }else {
                 Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
               }
             }else {
               // Domestic or single-flight solutions take the chain of stops, outbound time,
               // airline name, price, duration and layover.
               filterByStops(filteredOutboundSolutions);
             }
           }else {
             filterByStops(filteredOutboundSolutions);
           }
         }
       }
      }else if(v == mTxtClear){
        // Clear rebuilds the airline list from the routes, with false as the last model argument
        // for one-way solutions.
        if(airlineNames.size()>0){
          airlineNames.clear();
        }
        if(mainSolutions.get(0).getFlights().size()>1){
          airlineNames.addAll(buildReturnAirlineNamesList(routes));
        }else {
          airlineNames.addAll(buildAirlineNames(routes,false));
        }
        airlineAdapter.notifyDataSetChanged();
      }else if(v == mTxtAll){
        // Select all rebuilds the list in the same way and, for one-way solutions, passes true as
        // the last model argument.
        if(airlineNames.size()>0){
          airlineNames.clear();
        }
        if(mainSolutions.get(0).getFlights().size()>1){
          airlineNames.addAll(buildReturnAirlineNamesList(routes));
        }else {
          airlineNames.addAll(buildAirlineNames(routes,true));
        }
        // Collects each name once. contains compares exactly, so names that differ only in case
        // are both kept.
        selectedAirlineNames.clear();
        if(airlineNames.size()>0){
          for(CompareFlightNamesModel c: airlineNames){
            String airlineName = c.getmFlightName();
            if(!selectedAirlineNames.contains(airlineName)){
              selectedAirlineNames.add(c.getmFlightName());
            }
          }
        }
        airlineAdapter.notifyDataSetChanged();
      }
   }

  /**
   * Add the four departure time slot options
   **/
  public final void addDepartureOptions(ArrayList<CompareFlightFilteredStopsModel> departureOptions) {
      // Every option starts unselected; its heading comes from entries 0 to 3 and its second text
      // from entries 4 to 7.
      departureOptions.add(new CompareFlightFilteredStopsModel(departureFilterLabels[0],departureFilterLabels[4],false));
      departureOptions.add(new CompareFlightFilteredStopsModel(departureFilterLabels[1],departureFilterLabels[5],false));
      departureOptions.add(new CompareFlightFilteredStopsModel(departureFilterLabels[2],departureFilterLabels[6],false));
      departureOptions.add(new CompareFlightFilteredStopsModel(departureFilterLabels[3],departureFilterLabels[7],false));
  }

  /**
   * Setup departure time filter base on hours
   **/
  public final void setTimeSlot(String timeHrs) {
      // Label 0 gives hours 1 to 5, label 1 gives 6 to 12, label 2 gives 13 to 18 and label 3
      // gives 19 to 24, compared ignoring case. A heading that matches none leaves the previous
      // slot in place, so callers must pass one of these labels.
      if(timeHrs.equalsIgnoreCase(departureFilterLabels[0])){
        timeSlotStart = 1;
        timeSlotEnd = 5;
      }else if(timeHrs.equalsIgnoreCase(departureFilterLabels[1])){
        timeSlotStart = 6;
        timeSlotEnd = 12;
      }else if(timeHrs.equalsIgnoreCase(departureFilterLabels[2])){
        timeSlotStart = 13;
        timeSlotEnd = 18;
      }else if(timeHrs.equalsIgnoreCase(departureFilterLabels[3])){
        timeSlotStart = 19;
        timeSlotEnd = 24;
      }
  }

  /**
   * Check if departure hour within selected time slot
   **/
  public final boolean isInTimeSlot(int hour) {
    // Both route counts apply the same inclusive test: with timeSlotStart 6 and timeSlotEnd 12,
    // hours 6 and 12 pass and 13 fails.
    if(routes.size()>1){
      if(timeSlotStart!=0 && timeSlotEnd!=0){
        if(hour>=timeSlotStart && hour<=timeSlotEnd){
          return true;
        }else {
          return false;
        }
      }else {
        return false;
      }
    }else {
      if(timeSlotStart!=0 && timeSlotEnd!=0){
        if(hour>=timeSlotStart && hour<=timeSlotEnd){
          return true;
        }else {
          return false;
        }
      }else {
        return false;
      }
    }
  }

  /**
   * Check if price within min-max range of seek bar
   **/
  public final boolean isPriceInRange(double totalPrice){
    // A bound of -1 in selectedFilters counts as unset and makes every price fail. Otherwise the
    // bounds are inclusive: with 4500 and 6500, a fare of 6500 passes and 6501 fails. Any
    // exception from the holder also yields false.
    boolean isValid = false;
    try{
      if(returnSolutions!=null && returnSolutions.size()>0){
        if(selectedFilters.getmMinSeekPrice() != -1 && selectedFilters.getmMaxSeekPrice() != -1){
          if(totalPrice<=selectedFilters.getmMaxSeekPrice() && totalPrice >= selectedFilters.getmMinSeekPrice()){
            isValid = true;
          }else {
            isValid = false;
          }
        }
      }else {
        if(selectedFilters.getmMinSeekPrice() != -1 && selectedFilters.getmMaxSeekPrice() != -1){
          if(totalPrice<=selectedFilters.getmMaxSeekPrice() && totalPrice >= selectedFilters.getmMinSeekPrice()){
            isValid = true;
          }else {
            isValid = false;
          }
        }
      }
    }catch (Exception e){

    }
    return isValid;
  }

  /**
   * Compute min and max layover duration of the solution sets
   **/
  public final void computeLayoverRange(ArrayList<CompareSolution> outboundSols, ArrayList<CompareSolution> returnSols, double maxWait) {
    // The layover of one solution is the sum of the positive gaps, in seconds, between a segment's
    // arrival and the next segment's departure; single-segment solutions count 0. Any parse or
    // index error is swallowed, leaving the range fields as they were.
    try{
      if(returnSols.size()>0){
        ArrayList<Double> outboundLayoverList = new ArrayList<>();
        ArrayList<Double> returnLayoverList = new ArrayList<>();
        returnLayoverList.clear();
        outboundLayoverList.clear();

        for(int i=0;i<outboundSols.size();i++){
          double waitingTime = 0;
          int stopsSize = outboundSols.get(i).getFlights().get(0).getSegments().size();
          if(stopsSize>1){
            for(int s = 0;s<stopsSize;s++){
              Date arvTime = GarraRioUtils.dateTimeFormat.parse(
                  outboundSols.get(i).getFlights().get(0).getSegments().get(s).getArrivalDateTime());
              int nextIdx = s+1;
              if(nextIdx < stopsSize){
                Date depTime = GarraRioUtils.dateTimeFormat.parse(
                    outboundSols.get(i).getFlights().get(0).getSegments().get(nextIdx).getDepartureDateTime());
                if(depTime.getTime() > arvTime.getTime()){
                  // Example: an arrival at 10:00 and a next departure at 12:30 are 9,000,000 ms
                  // apart, so 9000 seconds are added. A next departure at or before the arrival
                  // adds nothing.
                  double waitingTimeSecs = (depTime.getTime() - arvTime.getTime())/1000;
                  waitingTime += waitingTimeSecs;
                }
              }
            }
            outboundLayoverList.add(waitingTime);
          }else {
            outboundLayoverList.add((double)0);
          }
        }

        for(int i=0;i<returnSols.size();i++){
          double waitingTime = 0;
          int stopsSize = returnSols.get(i).getFlights().get(0).getSegments().size();
          if(stopsSize>1){
            for(int s = 0;s<stopsSize;s++){
              Date arvTime = GarraRioUtils.dateTimeFormat.parse(
                  returnSols.get(i).getFlights().get(0).getSegments().get(s).getArrivalDateTime());
              int nextIdx = s+1;
              if(nextIdx < stopsSize){
                Date depTime = GarraRioUtils.dateTimeFormat.parse(
                    returnSols.get(i).getFlights().get(0).getSegments().get(nextIdx).getDepartureDateTime());
                if(depTime.getTime() > arvTime.getTime()){
                  double waitingTimeSecs = (depTime.getTime() - arvTime.getTime())/1000;
                  waitingTime += waitingTimeSecs;
                }
              }
            }
            returnLayoverList.add(waitingTime);
          }else {
            returnLayoverList.add((double)0);
          }
        }

        if(outboundLayoverList.size()>0 && returnLayoverList.size()>0){
          Collections.sort(outboundLayoverList);
          Collections.sort(returnLayoverList);
          // A positive maxWait means a saved max is being restored: the range comes from the
          // outbound list only, and selectedMaxLayover takes the saved value.
          if(maxWait>0){
            minLayover = outboundLayoverList.get(0);
            maxLayover = outboundLayoverList.get(outboundLayoverList.size()-1);
            selectedMaxLayover = maxWait;
          }else {
            // Otherwise the range spans both routes, from the smaller minimum to the larger
            // maximum.
            minOutboundLayover = outboundLayoverList.get(0);
            maxOutboundLayover = outboundLayoverList.get(outboundLayoverList.size()-1);
            minReturnLayover = returnLayoverList.get(0);
            maxReturnLayover = returnLayoverList.get(returnLayoverList.size()-1);
            minLayover = Math.min(minOutboundLayover,minReturnLayover);
            maxLayover = Math.max(maxOutboundLayover,maxReturnLayover);
          }
        }
      }else {
        ArrayList<Double> outboundLayoverList = new ArrayList<>();
        outboundLayoverList.clear();
        for(int i=0;i<outboundSols.size();i++){
          double waitingTime = 0;
          // Without a return route, two-flight solutions are measured on their second flight and
          // single-flight ones on their only flight.
          if(mainSolutions.get(0).getFlights().size()>1){
            int stopsSize = outboundSols.get(i).getFlights().get(1).getSegments().size();
            if(stopsSize > 1){
              for(int s = 0;s<stopsSize;s++){
                Date arvTime = GarraRioUtils.dateTimeFormat.parse(
                    outboundSols.get(i).getFlights().get(1).getSegments().get(s).getArrivalDateTime());
                int nextIdx = s+1;
                if(nextIdx < stopsSize){
                  Date depTime = GarraRioUtils.dateTimeFormat.parse(
                      outboundSols.get(i).getFlights().get(1).getSegments().get(nextIdx).getDepartureDateTime());
                  if(depTime.getTime() > arvTime.getTime()){
                    double waitingTimeSecs = (depTime.getTime() - arvTime.getTime())/1000;
                    waitingTime += waitingTimeSecs;
                  }
                }
              }
              outboundLayoverList.add(waitingTime);
            }else {
              outboundLayoverList.add((double)0);
            }
          }else {
            int stopsSize = outboundSols.get(i).getFlights().get(0).getSegments().size();
            if(stopsSize>1){
              for(int s = 0;s<stopsSize;s++){
                Date arvTime = GarraRioUtils.dateTimeFormat.parse(
                    outboundSols.get(i).getFlights().get(0).getSegments().get(s).getArrivalDateTime());

                int nextIdx = s+1;
                if(nextIdx < stopsSize){
                  Date depTime = GarraRioUtils.dateTimeFormat.parse(
                      outboundSols.get(i).getFlights().get(0).getSegments().get(nextIdx).getDepartureDateTime());
                  if(depTime.getTime() > arvTime.getTime()){
                    double waitingTimeSecs = (depTime.getTime() - arvTime.getTime())/1000;
                    waitingTime += waitingTimeSecs;
                  }
                }
              }
              outboundLayoverList.add(waitingTime);
            }else {
              outboundLayoverList.add((double)0);
            }
          }

        }
        if(outboundLayoverList.size()>0) {
          Collections.sort(outboundLayoverList);
          if (maxWait > 0) {
            minLayover = outboundLayoverList.get(0);
            maxLayover = outboundLayoverList.get(outboundLayoverList.size() - 1);
            selectedMaxLayover = maxWait;
          } else {
            minOutboundLayover = outboundLayoverList.get(0);
            maxOutboundLayover = outboundLayoverList.get(outboundLayoverList.size() - 1);
            minLayover = minOutboundLayover;
            maxLayover = maxOutboundLayover;
          }
        }
      }
    }catch (Exception e){

    }

  }

  /**
   * Compute min and max total trip duration of the solution sets
   **/
  public final void computeDurationRange(ArrayList<CompareSolution> outboundSols, ArrayList<CompareSolution> returnSols, double minDuration, double maxDuration) {
    // The duration of a solution is the span from the first segment's departure to the last
    // segment's arrival, in whole seconds from integer millisecond division. The lists are sorted
    // so the first and last entries are the minimum and maximum.
    if(returnSols!=null && returnSols.size()>0){
      ArrayList<Double> outboundDurationList = new ArrayList<>();
      ArrayList<Double> returnDurationList = new ArrayList<>();
      outboundDurationList.clear();
      returnDurationList.clear();
      for(int i=0;i<outboundSols.size();i++){
          Date depDate = null, arvDate = null;
          try {
            depDate = GarraRioUtils.dateTimeFormat.parse(
                outboundSols.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            arvDate = GarraRioUtils.dateTimeFormat.parse(
                    outboundSols.get(i).getFlights().get(0).getSegments().get(outboundSols.get(i).getFlights().get(0).getSegments().size()-1).getArrivalDateTime());
          } catch (ParseException e) {

          }
          double duration = (arvDate.getTime() - depDate.getTime())/1000;

        outboundDurationList.add(duration);
      }

      for(int i=0;i<returnSols.size();i++){
        ArrayList<CompareSegment> segments = returnSols.get(i).getFlights().get(0).getSegments();
          Date depDate = null, arvDate = null;
          try {
            depDate = GarraRioUtils.dateTimeFormat.parse(
                returnSols.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            if(segments.size() > 1){
              arvDate = GarraRioUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
            }else {
              arvDate = GarraRioUtils.dateTimeFormat.parse(segments.get(0).getArrivalDateTime());
            }
          } catch (ParseException e) {

          }
          double duration = (arvDate.getTime() - depDate.getTime())/1000;

        returnDurationList.add(duration);

      }

      Collections.sort(returnDurationList);
      Collections.sort(outboundDurationList);

      // Restoring a saved choice: minTripDuration takes the saved minimum given by the caller and
      // selectedMaxTripDuration the saved maximum. The bar's upper end comes from the outbound
      // durations only.
      if(maxDuration>0){
        minTripDuration = minDuration;
        selectedMaxTripDuration = maxDuration;
        maxTripDuration = outboundDurationList.get(outboundDurationList.size()-1);
      }else {
        // Full range across both routes, from the smaller of the two minima to the larger of the
        // two maxima.
        minReturnDuration = returnDurationList.get(0);
        maxReturnDuration = returnDurationList.get(returnDurationList.size()-1);
        minOutboundDuration = outboundDurationList.get(0);
        maxOutboundDuration = outboundDurationList.get(outboundDurationList.size()-1);
        minTripDuration = Math.min(minOutboundDuration,minReturnDuration);
        maxTripDuration = Math.max(maxOutboundDuration,maxReturnDuration);
      }


    }else {
      if(mainSolutions.get(0).getFlights().size()>1){
        ArrayList<Double> durationList = new ArrayList<>();
        durationList.clear();
        ArrayList<CompareSegment> segments;
        for(int i=0;i<outboundSols.size();i++){
          segments = outboundSols.get(i).getFlights().get(1).getSegments();
            Date depDate = null, arvDate = null;
            try {
              depDate = GarraRioUtils.dateTimeFormat.parse(
                  segments.get(0).getDepartureDateTime());
              if(segments.size() > 1){
                arvDate = GarraRioUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
              }else {
                arvDate = GarraRioUtils.dateTimeFormat.parse(segments.get(0).getArrivalDateTime());
              }
            } catch (ParseException e) {

            }
            double duration = 0;
            // Only spans with the arrival after the departure enter the list.
            if(arvDate.getTime() > depDate.getTime()){
              duration = (arvDate.getTime() - depDate.getTime())/1000;
              durationList.add(duration);
            }
        }
        Collections.sort(durationList);
        if(maxDuration>0){
          minTripDuration = minDuration;
          selectedMaxTripDuration = maxDuration;
          maxTripDuration = durationList.get(durationList.size()-1);
        }else {
          minOutboundDuration = durationList.get(0);
          maxOutboundDuration = durationList.get(durationList.size()-1);
          minTripDuration = minOutboundDuration;
          maxTripDuration = maxOutboundDuration;
        }
      }else {
        ArrayList<Double> durationList = new ArrayList<>();
        durationList.clear();
        ArrayList<CompareSegment> segments;
        for(int i=0;i<outboundSols.size();i++){
          segments = outboundSols.get(i).getFlights().get(0).getSegments();
            Date depDate = null, arvDate = null;
            try {
              depDate = GarraRioUtils.dateTimeFormat.parse(
                  outboundSols.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
              if(segments.size() > 1){
                arvDate = GarraRioUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
              }else {
                arvDate = GarraRioUtils.dateTimeFormat.parse(segments.get(0).getArrivalDateTime());
              }
            } catch (ParseException e) {

            }
            double duration = 0;
            if(arvDate.getTime() > depDate.getTime()){
              duration = (arvDate.getTime() - depDate.getTime())/1000;
              durationList.add(duration);
            }
        }
        Collections.sort(durationList);
        if(maxDuration>0){
          minTripDuration = minDuration;
          selectedMaxTripDuration = maxDuration;
          // Here an empty duration list leaves maxTripDuration, minOutboundDuration and
          // maxOutboundDuration as they were.
          if(durationList.size()>0){
            maxTripDuration = durationList.get(durationList.size()-1);
          }
        }else {
          if(durationList.size()>0){
            minOutboundDuration = durationList.get(0);
            maxOutboundDuration = durationList.get(durationList.size()-1);
          }
          minTripDuration = minOutboundDuration;
          maxTripDuration = maxOutboundDuration;
        }
      }
    }
  }

  /**
   * Setup seek bar for trip duration with min-max range
   **/
  public final void setupTripDurationSeek(double minDuration, double maxDuration) {
      // The duration range is computed first, since every branch below reads maxTripDuration or
      // selectedMaxTripDuration.
      if(returnSolutions!=null && returnSolutions.size()>0){
        computeDurationRange(mainSolutions,returnSolutions,minDuration,maxDuration);
      }else {
        computeDurationRange(mainSolutions,new ArrayList<CompareSolution>(),minDuration,maxDuration);
      }

      // Restore branch. Example: a saved max of 27000 seconds and a range max of 36000 give 7.5
      // and 10 hours. The bar then runs to 10 and shows 7 Hrs at progress 7, and 7.5 is stored.
      if(maxDuration>0){
        double currentTripDuration = maxTripDuration/3600;
        double selectedTripDuration = selectedMaxTripDuration/3600;
        if(currentTripDuration<1 || selectedTripDuration<1){
          // Example: a longest trip of 2700 seconds is 0.75 hours, so the bar counts up to 45
          // minutes.
          double maxTimeMins = currentTripDuration*60;
          mSeekHrs.setMax((int) maxTimeMins);
          mTxtMaxhrs.setText((int)selectedTripDuration+" Min" );
          mSeekHrs.setProgress((int)selectedTripDuration);
          selectedFilters.setmMaxTripDuration(selectedTripDuration*60);
        }else {
          mSeekHrs.setMax((int)currentTripDuration);
          mTxtMaxhrs.setText((int)selectedTripDuration+" Hrs");
          mSeekHrs.setProgress((int)selectedTripDuration);
          selectedFilters.setmMaxTripDuration(selectedTripDuration);
        }
      }else {
        // Full-range branch. Example: a longest duration of 27000 seconds is 7.5 hours, so the bar
        // max and progress are 7, the label reads 7 Hrs and 7.5 is stored as the max. Under one
        // hour the bar counts minutes and the stored max is 0.
        double maxTime = maxTripDuration/3600;
        if(maxTime<1){
          double maxTimeMins = maxTime*60;
          mSeekHrs.setMax((int) maxTimeMins);
          mTxtMaxhrs.setText( "0 Min");
          selectedFilters.setmMaxTripDuration(0.0);
          mSeekHrs.setProgress(0);
        }else {
          mTxtMaxhrs.setText((int)maxTime+" Hrs");
          mSeekHrs.setMax((int)maxTime);
          selectedFilters.setmMaxTripDuration(maxTime);
          mSeekHrs.setProgress((int) maxTime);
        }
      }

      // 5400 s is 1.5 h, shown rounded as "2 Hrs" while 1.5 is stored. 1200 s is under an hour and
      // is shown as 20 minutes while its value in hours is stored.
      double minTripTime = minTripDuration/3600;
      if(minTripTime<1){
        double minTimeMins = minTripTime*60;
        mTxtMinhrs.setText((int)minTimeMins+" Min");
        selectedFilters.setmMinTripDuration(minTripTime);
      }else {
        mTxtMinhrs.setText(Math.round(minTripTime)+" Hrs");
        selectedFilters.setmMinTripDuration(minTripTime);
      }

      mSeekHrs.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // The minimum is offset onto the progress, in minutes when it is under an hour and in
          // hours otherwise.
          double minTimeHrs = minTripDuration/3600;
          if(minTimeHrs<1){
            updateTripDurationProgress(CompareFlightFilterFragment.this, minTimeHrs*60, seekBar, progress);
          }else {
            updateTripDurationProgress(CompareFlightFilterFragment.this, minTimeHrs, seekBar, progress);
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
   * Update max trip duration label and filter value for seek bar progress
   **/
  public static void updateTripDurationProgress(CompareFlightFilterFragment fragment, double minValue, SeekBar seekBar, int progress) {
    // Example: minValue 1.6 rounds to 2, so progress 3 gives 5, shown as 5 Hrs and stored as the
    // max. The label's unit follows maxTripDuration, not minValue.
    int latestProgress = (int) (Math.round(minValue) + progress);
    // Past the bar's end, the progress is clamped to getMax and that value is stored instead: with
    // max 7, minValue 2 and progress 6, the sum 8 becomes 7.
    if(latestProgress>seekBar.getMax()){
      int maxSeekProgress = seekBar.getMax();
      seekBar.setProgress(maxSeekProgress);
      if(fragment.maxTripDuration/3600<1){
        fragment.mTxtMaxhrs.setText(maxSeekProgress+" Min");
        selectedFilters.setmMaxTripDuration(maxSeekProgress);
      }else {
        fragment.mTxtMaxhrs.setText(maxSeekProgress+" Hrs");
        selectedFilters.setmMaxTripDuration(maxSeekProgress);
      }
      fragment.maxSelectedValue = Double.valueOf(maxSeekProgress);
      selectedFilters.setmMaxTripDuration(fragment.maxSelectedValue);
    }else if(fragment.maxTripDuration/3600<1){
      fragment.mTxtMaxhrs.setText(latestProgress+" Min");
      selectedFilters.setmMaxTripDuration(latestProgress);
    }else {
      fragment.mTxtMaxhrs.setText(latestProgress+" Hrs");
      selectedFilters.setmMaxTripDuration(Math.round(latestProgress));
    }
  }

  /**
   * Setup seek bars for layover times with min-max range
   **/
  public final void setupLayoverSeek(double maxLayOver) {
      // As in the duration setup, the range is computed first, from both routes when a return
      // route exists.
      if(returnSolutions!=null && returnSolutions.size()>0){
        computeLayoverRange(mainSolutions,returnSolutions,maxLayOver);
      }else {
        computeLayoverRange(mainSolutions,new ArrayList<CompareSolution>(),maxLayOver);
      }

      // Restore branch: the bar max is the longest layover in whole hours, or in minutes when
      // either the longest or the saved layover is under an hour.
      if(maxLayOver>0){
        double currentLayoverHrs = maxLayover/3600;
        double selectedLayoverHrs = selectedMaxLayover/3600;
        // Example: a longest layover of 2700 seconds is 0.75 hours, so the bar max becomes 45.
        if(currentLayoverHrs<1 || selectedLayoverHrs<1){
          double maxLayoverMins = currentLayoverHrs*60;
          mSeekLayOver.setMax((int) maxLayoverMins);
          mTxtMaxLayoverHrs.setText((int)selectedLayoverHrs+" Min" );
          mSeekLayOver.setProgress((int)selectedLayoverHrs);
          selectedFilters.setmMaxLayoverDuration(selectedLayoverHrs*60);
        }else{
          mSeekLayOver.setMax((int)currentLayoverHrs);
          mTxtMaxLayoverHrs.setText((int)selectedLayoverHrs+" Hrs");
          mSeekLayOver.setProgress((int)selectedLayoverHrs);
          selectedFilters.setmMaxLayoverDuration(selectedLayoverHrs);
        }
      }else {
        // After the user has moved the layover bar, a zero max shows 0 Hrs with the bar at 0 while
        // storing the full maximum in hours.
        if(selectedFilters.isLayoverDurationChanged()){
          double maxLayovertime = maxLayover/3600;
          mSeekLayOver.setMax((int)maxLayovertime);
          mTxtMaxLayoverHrs.setText( "0 Hrs" );
          mSeekLayOver.setProgress(0);
          selectedFilters.setmMaxLayoverDuration(maxLayovertime);
        }else {
          // First setup with no saved value: the bar starts at the full maximum, or at 0 counted
          // in minutes when the longest layover is under an hour.
          double maxLayovertime = maxLayover/3600;
          if(maxLayovertime<1){
            double maxLayoverTimeMins = maxLayovertime*60;
            mSeekLayOver.setMax((int)maxLayoverTimeMins);
            mTxtMaxLayoverHrs.setText( "0 Min");
            mSeekLayOver.setProgress(0);
            selectedFilters.setmMaxLayoverDuration(0.0);
          }else {
            mTxtMaxLayoverHrs.setText((int)maxLayovertime+" Hrs");
            mSeekLayOver.setMax((int)maxLayovertime);
            mSeekLayOver.setProgress((int) maxLayovertime);
            selectedFilters.setmMaxLayoverDuration(maxLayovertime);
          }
        }
      }

      // This local shadows the field minLayover and holds it in hours.
      double minLayover = this.minLayover/3600;
      if(minLayover<1){
        double minLayoverTimeMins = minLayover*60;
        mTxtMinLayoverHrs.setText((int)minLayoverTimeMins+" Min");
        selectedFilters.setmMinLayoverDuration(minLayover);
      }else {
        mTxtMinLayoverHrs.setText(Math.round(minLayover) +" Hrs");
        selectedFilters.setmMinLayoverDuration(minLayover);
      }

      mSeekLayOver.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Reads the field through the outer instance, since the minimum may change when
          // setupLayoverSeek runs again after a reset.
          double minLayoverHrs = CompareFlightFilterFragment.this.minLayover/3600;
          if(minLayoverHrs<1){
            updateLayoverProgress(CompareFlightFilterFragment.this, minLayoverHrs*60, seekBar, progress);
          }else {
            updateLayoverProgress(CompareFlightFilterFragment.this, minLayoverHrs, seekBar, progress);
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
   * Update max layover label and filter value for seek bar progress
   **/
  public static void updateLayoverProgress(CompareFlightFilterFragment fragment, double minValue, SeekBar seekBar, int progress) {
    // Any progress change that reaches this listener marks the layover as changed.
    // setupLayoverSeek's own setProgress calls reach it when a listener from an earlier setup is
    // still attached.
    selectedFilters.setLayoverDurationChanged(true);
    // minValue is truncated, not rounded: a minimum of 1.8 hours counts as 1, so progress 4 gives
    // 5.
    int latestProgress = (int) minValue + progress;
    if(latestProgress > seekBar.getMax()){
      int maxSeekProgress = seekBar.getMax();
      if(fragment.maxLayover/3600<1){
        fragment.mTxtMaxLayoverHrs.setText(maxSeekProgress+" Min");
        selectedFilters.setmMaxLayoverDuration(maxSeekProgress);
      }else{
        fragment.mTxtMaxLayoverHrs.setText(maxSeekProgress+" Hrs");
        selectedFilters.setmMaxLayoverDuration(maxSeekProgress);
      }
      fragment.maxSelectedValue = Double.valueOf(maxSeekProgress);
      selectedFilters.setmMaxLayoverDuration(fragment.maxSelectedValue);
    }else {
      double maxLayoverHrs = fragment.maxLayover/3600;
      double minLayoverHrs = fragment.minLayover/3600;
      if(maxLayoverHrs<1){
        // A value equal to the whole-hour minimum stores 0, which the layover filters take as no
        // limit.
        if(latestProgress == (int) minLayoverHrs){
          fragment.mTxtMaxLayoverHrs.setText("0 Min");
          selectedFilters.setmMaxLayoverDuration(0.0);
        }else{
          fragment.mTxtMaxLayoverHrs.setText(latestProgress+" Min");
          selectedFilters.setmMaxLayoverDuration(latestProgress);
        }
      }else if(latestProgress == (int) minLayoverHrs){
        fragment.mTxtMaxLayoverHrs.setText("0 Hrs");
        selectedFilters.setmMaxLayoverDuration(0.0);
      }else{
        fragment.mTxtMaxLayoverHrs.setText(latestProgress+" Hrs");
        selectedFilters.setmMaxLayoverDuration(latestProgress);
      }
    }
  }

  /**
   * Setup seek bars for price range
   **/
  public final void setupPriceSeek(double min, double max) {
      // A positive max restores a saved price range; the bar still spans up to the higher of the
      // two routes' last-solution fares.
      if(max>0){
        minSelectedPrice = min;
        maxSelectedPrice = max;
        // The last solution's first fare is taken as the highest and, in the other branch, the
        // first solution's as the lowest, so the lists are expected in ascending fare order.
        maxOutboundPrice = mainSolutions.get(mainSolutions.size()-1).getFares().get(0).getFareSummary().getTotalFare();
        if(returnSolutions!=null && returnSolutions.size()>0){
          maxReturnPrice = returnSolutions.get(returnSolutions.size()-1).getFares().get(0).getFareSummary().getTotalFare();
          maxPriceRange = Math.max(maxOutboundPrice,maxReturnPrice);
        }else {
          maxPriceRange = maxOutboundPrice;
        }
        selectedFilters.setmMaxSeekPrice(maxSelectedPrice);
        selectedFilters.setmMinSeekPrice(minSelectedPrice);
        // The bar spans 0 to maxPriceRange, while the listener adds the progress to
        // minSelectedPrice.
        mSeekPrice.setMax((int) maxPriceRange);
        mSeekPrice.setProgress((int)maxSelectedPrice);
      }else {
        minOutboundPrice = mainSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
        maxOutboundPrice = mainSolutions.get(mainSolutions.size()-1).getFares().get(0).getFareSummary().getTotalFare();
        if(returnSolutions!=null && returnSolutions.size()>0){
          minReturnPrice = returnSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
          maxReturnPrice = returnSolutions.get(returnSolutions.size()-1).getFares().get(0).getFareSummary().getTotalFare();
          minSelectedPrice = Math.min(minOutboundPrice,minReturnPrice);
          maxPriceRange = Math.max(maxOutboundPrice,maxReturnPrice);
        }else {
          minSelectedPrice = minOutboundPrice;
          maxPriceRange = maxOutboundPrice;
        }
        maxSelectedPrice = maxPriceRange;
        selectedFilters.setmMaxSeekPrice(maxSelectedPrice);
        selectedFilters.setmMinSeekPrice(minSelectedPrice);
        mSeekPrice.setMax((int) maxPriceRange);
        mSeekPrice.setProgress((int) maxSelectedPrice);
      }

      // The labels show whole amounts; the int cast drops any fraction.
      mTxtMinPrice.setText(getString(R.string.rs)+" "+ Utils.formatIntGrouped((int) minSelectedPrice));
      mTxtMaxPrice.setText(getString(R.string.rs)+" "+Utils.formatIntGrouped((int)maxSelectedPrice));

      mSeekPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // This local shadows the field minOutboundPrice; it is the chosen max price, the minimum
          // plus the progress.
          int minOutboundPrice = (int)minSelectedPrice + progress;
          // Example with minSelectedPrice 4500 and a bar max of 9000: progress 2000 stores 6500,
          // while progress 5000 gives 9500 and is clamped to 9000.
          if(minOutboundPrice>seekBar.getMax()){
            int maxSeekProgress = seekBar.getMax();
            seekBar.setProgress(maxSeekProgress);
            mTxtMaxPrice.setText(getString(R.string.rs)+" "+ Utils.formatIntGrouped(maxSeekProgress));
            maxSelectedValue = Double.valueOf(maxSeekProgress);
            selectedFilters.setmMaxSeekPrice(maxSelectedValue);

          }else {
            // Progress 0 lands exactly on the minimum and stores a max of 0, which filterByAirline
            // and filterByPriceRoundTrip treat as no price filter.
            if(minOutboundPrice== minSelectedPrice){
              mTxtMaxPrice.setText(getString(R.string.rs)+" "+ Utils.formatIntGrouped(0));
              selectedFilters.setmMaxSeekPrice(0.0);
            }else {
              mTxtMaxPrice.setText(getString(R.string.rs)+" "+Utils.formatIntGrouped(minOutboundPrice));
              maxSelectedValue = Double.valueOf(minOutboundPrice);
              selectedFilters.setmMaxSeekPrice(maxSelectedValue);
            }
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
   * Build stops options with the lowest fare per stops count
   **/
  public final ArrayList<CompareFlightFilteredStopsModel> buildStopsList(ArrayList<CompareSolution> solutions) {
      // Groups solutions by the first flight's stop count, keeping the lowest fare per group.
      // Example: stops and fares of 0/5000, 1/4200 and 0/4800 give heading 0 at 4800 and heading 1
      // at 4200.
      ArrayList<CompareFlightFilteredStopsModel> compareStops = new ArrayList<>();
      int stopsListSize;
      String stopsHeading;
      double totalFare;
      boolean alreadyExists;
      for (CompareSolution s: solutions) {
        stopsListSize = compareStops.size();
        stopsHeading = String.valueOf(s.getFlights().get(0).getStops().intValue());
        totalFare = s.getFares().get(0).getFareSummary().getTotalFare();
        alreadyExists = false;
        for (int i = 0; i <= stopsListSize-1; i++) {
          if(compareStops.get(i).getHeading().equalsIgnoreCase(stopsHeading)){
            if(compareStops.get(i).getCost()>totalFare){
              compareStops.get(i).setCost(totalFare);
            }
            alreadyExists = true;
            break;
          }else {
            alreadyExists = false;
          }
        }
        if(!alreadyExists){
          compareStops.add(new CompareFlightFilteredStopsModel(stopsHeading, totalFare));
        }
      }
     // Ordered by SortTypeComparator with type code 17.
     Collections.sort(compareStops, new SortTypeComparator(17));
      return compareStops;
  }

  /**
   * Build airline names with the lowest fare from the outbound flights of all routes
   **/
  public final ArrayList buildAirlineNames(ArrayList<CompareRoute> routesList, boolean returnSolutions){
    // Lists one entry per airline, with its lowest first-fare total, over every route's solutions.
    // One-segment solutions use their segment's airline. Multi-segment ones use the first
    // segment's airline when isAirlineCommonToSegments ends true after the segment loop.
    int segsCount;
    boolean alreadyExists,isAirlineCommonToSegments = false;
    String currentAirline;
    CompareSegment firstSegment;
    CompareFare outboundFare;
    // Clears both shared result lists, so this must not run between an apply pass's steps; it runs
    // from onCreateView, the reset handler and the clear and select-all clicks.
    filteredOutboundSolutions.clear();
    filteredReturnSolutions.clear();
    ArrayList<CompareFlightNamesModel> namesList = new ArrayList<>();
    namesList.clear();
    for (CompareRoute r : routesList) {
      for (CompareSolution s: r.getSolutions()) {
        firstSegment = s.getFlights().get(0).getSegments().get(0);
        segsCount = s.getFlights().get(0).getSegments().size();
        outboundFare = s.getFares().get(0);
        if(segsCount>1){
          currentAirline = s.getFlights().get(0).getSegments().get(0).getAirlineName();
          for(int a = 0;a<=segsCount-1;a++){
            if(currentAirline.equalsIgnoreCase(s.getFlights().get(0).getSegments().get(a).getAirlineName())){
              isAirlineCommonToSegments = true;
            }else{
              isAirlineCommonToSegments = false;
              filteredOutboundSolutions.add(s);
            }
          }
          if (isAirlineCommonToSegments){
            alreadyExists = hasAirlineEntry(namesList,currentAirline,outboundFare.getFareSummary().getTotalFare());
            if(!alreadyExists){
              namesList.add(new CompareFlightNamesModel(currentAirline,
                  s.getFares().get(0).getFareSummary().getTotalFare(), firstSegment.getAirline(), returnSolutions));
            }
          }
        }else {
          alreadyExists = hasAirlineEntry(namesList,firstSegment.getAirlineName(),outboundFare.getFareSummary().getTotalFare());
          if(!alreadyExists){
            namesList.add(new CompareFlightNamesModel(firstSegment.getAirlineName(),
                s.getFares().get(0).getFareSummary().getTotalFare(), firstSegment.getAirline(), returnSolutions));
          }
        }
      }
    }
    // Sorted with type code 15.
    Collections.sort(namesList, new SortTypeComparator(15));
    return namesList;
  }

  /**
   * Build airline names with the lowest fare from the return flights of the first route
   **/
  public final ArrayList buildReturnAirlineNamesList(ArrayList<CompareRoute> routesList){
    // Builds the same kind of listing as buildAirlineNames, but from the second flight of route
    // 0's solutions and with false as the last model argument. hasAirlineEntry keeps each airline
    // once, with its lowest fare.
    int segsCount;
    String currentAirline;
    boolean isAirlineCommonToSegments = false,alreadyExists;
    CompareSegment firstSegment;
    CompareFare outboundFare;
    // Only filteredOutboundSolutions is cleared here.
    filteredOutboundSolutions.clear();
    ArrayList<CompareFlightNamesModel> namesList = new ArrayList<>();
    namesList.clear();

    for (CompareRoute r : routesList) {
      for (CompareSolution s: routesList.get(0).getSolutions()){
        firstSegment = s.getFlights().get(1).getSegments().get(0);
        outboundFare =s.getFares().get(0);
        segsCount = s.getFlights().get(1).getSegments().size();
        if(segsCount>1){
          currentAirline = s.getFlights().get(1).getSegments().get(0).getAirlineName();
          for(int a = 0;a<=segsCount-1;a++){
            if(currentAirline.equalsIgnoreCase(s.getFlights().get(1).getSegments().get(a).getAirlineName())){
              isAirlineCommonToSegments = true;
            }else{
              isAirlineCommonToSegments = false;
              filteredOutboundSolutions.add(s);
            }
          }
          if(isAirlineCommonToSegments){
            alreadyExists = hasAirlineEntry(namesList,currentAirline,outboundFare.getFareSummary().getTotalFare());
            if(!alreadyExists){
              namesList.add(new CompareFlightNamesModel(currentAirline,
                  s.getFares().get(0).getFareSummary().getTotalFare(), firstSegment.getAirline(), false));
            }
          }
        }else {
          alreadyExists = hasAirlineEntry(namesList,firstSegment.getAirlineName(),outboundFare.getFareSummary().getTotalFare());
          if(!alreadyExists){
            namesList.add(new CompareFlightNamesModel(firstSegment.getAirlineName(),
                s.getFares().get(0).getFareSummary().getTotalFare(), firstSegment.getAirline(), false));
          }
        }
      }
    }
    // Sorted with type code 16.
    Collections.sort(namesList, new SortTypeComparator(16));
    return namesList;
  }

  /**
   * Check if airline name already exists, keeping its lowest fare
   **/
  public final boolean hasAirlineEntry(ArrayList<CompareFlightNamesModel> namesList, String airlineName, double totalFare) {
    // Compares names ignoring case and lowers the stored cost when the new fare is smaller.
    // Example: an entry at 5200 and a fare of 4900 become an entry at 4900, and true is returned.
    for (CompareFlightNamesModel model: namesList) {
      String existingAirline = model.getmFlightName();
      if(existingAirline.equalsIgnoreCase(airlineName)){
        if(model.getmFlightCost() > totalFare){
          double existingPrice = totalFare;
          model.setmFlightCost(existingPrice);
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Check if stops count / stops title from filters matches with solution set
   **/
  public static boolean hasStopsMatch(CompareSolution solution, String stopsHeading, boolean isIntl) {
    // Compares the stop count, as an integer string, with the heading using exact equals. isIntl
    // false reads the first flight and true the second; a missing flight or stop count ends in
    // false through the catch.
    boolean isValid = false;
    if(!isIntl){
      try{
        String heading = String.valueOf(solution.getFlights().get(0).getStops().intValue());
        if(heading.equals(stopsHeading)){
          return true;
        }
      }catch (Exception e){
        return false;
      }
    }else {
      try{
        String heading = String.valueOf(solution.getFlights().get(1).getStops().intValue());
        if(heading.equals(stopsHeading)){
          return true;
        }
      }catch (Exception e){
        return false;
      }
    }
    return isValid;
  }

  /**
   * Check if flight duration  within min max duration as set in seek bars
   **/
  public final void filterByTripDuration(ArrayList<CompareSolution> solutions) {
      // Keeps solutions whose first-flight span lies within the saved bounds, converted from hours
      // to seconds and rounded. Example: bounds of 1.5 and 7 hours give 5400 and 25200 seconds, so
      // a 6-hour leg of 21600 seconds passes. A saved max of 0 skips the test, and the survivors
      // go to filterByReturnLayover.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(selectedFilters.getmMaxTripDuration()>0){
          for(int i=0; i <= solutions.size()-1; i++){
            double minDuration = Math.round(selectedFilters.getmMinTripDuration()*3600);
            double maxDuration = Math.round(selectedFilters.getmMaxTripDuration()*3600);
            Date depDate = null, arvDate = null;
            try {
              depDate = GarraRioUtils.dateTimeFormat.parse(
                  solutions.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
              arvDate = GarraRioUtils.dateTimeFormat.parse(
                  solutions.get(i).getFlights().get(0).getSegments().get(solutions.get(i).getFlights().get(0).getSegments().size()-1).getArrivalDateTime());
            } catch (ParseException e) {

            }
            long durationSeconds = (arvDate.getTime() - depDate.getTime())/1000;
            if(minDuration <= durationSeconds && maxDuration >= durationSeconds){
              filteredList.add(solutions.get(i));
            }
          }
          if(filteredList.size()>0){
            filterByReturnLayover(filteredList);
          }else {
            Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
          }
        }else {
          filterByReturnLayover(solutions);
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }
  }

  /**
   * Update contents of custom compare flight object that holds selected stops, departures, airlines, and seek bar values
   **/
  public final void updateSelectedFilters(String selectedFilter) {
      // The selector is compared with localized strings: txt_stop fills the stop lists,
      // txt_airlines fills the departure slot lists and txt_airline_name fills the airline name
      // lists.
      if(selectedFilter.equalsIgnoreCase(getString(R.string.txt_stop))){
        outboundStops.clear();
        returnStops.clear();
        // Each selected stop heading goes into both lists, so they always hold the same entries.
        for (int i=0;i<=stopsList.size()-1;i++){
          if(stopsList.get(i).isSelected()){
            outboundStops.add(stopsList.get(i).getHeading());
            // Both lists receive the same headings. The stops check on apply tries every pair of
            // them.
            returnStops.add(stopsList.get(i).getHeading());
          }
        }
        // The whole option list, with its selection flags, is saved so onCreateView can restore
        // the selection.
        selectedFilters.setmFlightStopsList(stopsList);
      }else if(selectedFilter.equalsIgnoreCase(getString(R.string.txt_airlines))){
        outboundDepartures.clear();
        if(mainSolutions.get(0).getFlights().size()>1){
          // Slots are collected only once the flag is set, and only then is the saved departure
          // list written.
          if(departureFilterApplied){
            for(int o=0;o<outboundDepartureList.size();o++){
              if(outboundDepartureList.get(o).isDepartureSelected()){
                outboundDepartures.add(outboundDepartureList.get(o).getHeading());
              }
            }
            selectedFilters.setmFlightDepartureList(outboundDepartureList);
          }

          returnDepartures.clear();
          if(returnDepartureFilterApplied){
            for(int r=0;r<returnDepartureList.size();r++){
              if(returnDepartureList.get(r).isDepartureSelected()){
                returnDepartures.add(returnDepartureList.get(r).getHeading());
              }
            }
            selectedFilters.setmReturnDepartureList(returnDepartureList);
          }

        }else {
          if(departureFilterApplied){
            for(int o=0;o<outboundDepartureList.size();o++){
              if(outboundDepartureList.get(o).isDepartureSelected()){
                outboundDepartures.add(outboundDepartureList.get(o).getHeading());
              }
            }
            selectedFilters.setmFlightDepartureList(outboundDepartureList);

          }

        }

        // With more than one route, the return slot headings are gathered again, the same way as
        // in the two-flight branch.
        if(routes.size() > 1){
          returnDepartures.clear();
          if(returnDepartureFilterApplied){
            for(int r=0;r<returnDepartureList.size();r++){
              if(returnDepartureList.get(r).isDepartureSelected()){
                returnDepartures.add(returnDepartureList.get(r).getHeading());
              }
            }
            selectedFilters.setmReturnDepartureList(returnDepartureList);
          }

        }
      }else if(selectedFilter.equalsIgnoreCase(getString(R.string.txt_airline_name))){
        // Each selected airline name goes into both lists, so they end up equal.
        selectedAirlineNames.clear();
        selectedAirlines.clear();
        for(int n=0;n<airlineNames.size();n++){
          if(airlineNames.get(n).isSelected()){
            selectedAirlineNames.add(airlineNames.get(n).getmFlightName());
            selectedAirlines.add(airlineNames.get(n).getmFlightName());
          }
        }
        // The whole airline list, with its selection flags, is saved for the next restore.
        selectedFilters.setmSelectedAirline(airlineNames);
      }

  }

  /**
   * Check if stops count / stops title from filters matches with complete solution set
   **/
  public final void filterByStops(ArrayList<CompareSolution> solutions) {
      // First outbound step: keeps solutions whose first flight has one of the selected stop
      // counts, then hands on to filterByOutboundTime. With no stop selected every solution
      // passes; an empty input list ends the pass silently.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        updateSelectedFilters(getString(R.string.txt_stop));
        if(outboundStops.size()>0 ){
          for(int i=0;i<=solutions.size()-1;i++){
            for(int j=0;j<outboundStops.size();j++){
              String selectedStopHeading = outboundStops.get(j);
              if(hasStopsMatch(solutions.get(i), selectedStopHeading, false)){
                filteredList.add(solutions.get(i));
                j = outboundStops.size();
              }
            }
          }

          if(filteredList.size()>0){
            filterByOutboundTime(filteredList);
          }else {
            // During a return pass, an empty outbound result is sent on instead of the toast.
            // sendFilterResult ignores an empty list there, so the full outbound list set by the
            // apply click is kept.
            if(!returnFilterActive){
              Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
            }else {
              sendFilterResult(filteredList,true);
            }

          }

        }else {
          filterByOutboundTime(solutions);
        }
      }
  }

  /**
   * Check if outbound time duration within min max time duration
   **/
  public final void filterByOutboundDuration(ArrayList<CompareSolution> solutions) {
      // Keeps solutions whose first-flight span falls within the saved duration bounds in seconds,
      // then hands on to filterByOutboundLayover; a saved max of 0 skips the test.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(selectedFilters.getmMaxTripDuration()>0){
          for(int i=0; i<= solutions.size()-1; i++){
            double minDuration = Math.round(selectedFilters.getmMinTripDuration()*3600);
            double maxDuration = Math.round(selectedFilters.getmMaxTripDuration()*3600);
            Date depDate = null, arvDate = null;
            try {
              depDate = GarraRioUtils.dateTimeFormat.parse(
                  solutions.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
              arvDate = GarraRioUtils.dateTimeFormat.parse(
                  solutions.get(i).getFlights().get(0).getSegments().get(solutions.get(i).getFlights().get(0).getSegments().size()-1).getArrivalDateTime());
            } catch (ParseException e) {

            }
            long durationSeconds = (arvDate.getTime() - depDate.getTime())/1000;
            if(minDuration<= durationSeconds && maxDuration>= durationSeconds){
              filteredList.add(solutions.get(i));
            }
          }
          if(filteredList.size()>0){
            filterByOutboundLayover(filteredList);
          }else {
            if(!returnFilterActive){
              Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
            }else {
              sendFilterResult(filteredList,true);
            }
          }
        }else {
          filterByOutboundLayover(solutions);
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Check if outbound layover duration within min max layover duration
   **/
  public final void filterByOutboundLayover(ArrayList<CompareSolution> solutions) {
      if(solutions.size()>0){
        ArrayList<CompareSolution> filtered_layover = new ArrayList<>();
        for(int i=0;i<=solutions.size()-1;i++){
          double minDuration = Math.round(selectedFilters.getmMinLayoverDuration()*3600);
          double maxDuration = Math.round(selectedFilters.getmMaxLayoverDuration()*3600);
          double ttlLayoverSeconds = 0;
          // Single-segment solutions always pass. Multi-segment ones need a total layover within
          // the saved bounds, each multiplied by 3600, unless a saved max of 0 means no layover
          // filter.
          int stopsSize = solutions.get(i).getFlights().get(0).getSegments().size();
          // The gaps are summed with their sign here, and a segment that fails to parse adds
          // nothing.
          if(stopsSize>1){
            for(int s = 0;s<stopsSize;s++){
              Date arvTime = null, depTime = null;
              try {
                arvTime = GarraRioUtils.dateTimeFormat.parse(
                    solutions.get(i).getFlights().get(0).getSegments().get(s).getArrivalDateTime());
                int nextIdx = s+1;
                if(nextIdx < stopsSize) {
                  depTime = GarraRioUtils.dateTimeFormat.parse(
                      solutions.get(i).getFlights().get(0).getSegments().get(nextIdx).getDepartureDateTime());
                  double durationSeconds = (depTime.getTime() - arvTime.getTime()) / 1000;
                  ttlLayoverSeconds += durationSeconds;
                }
              } catch (ParseException e) {

              }
            }
            // && binds tighter than ||, so a non-positive max admits the solution on its own.
            // Example: bounds of 1 and 3 hours give 3600 and 10800 seconds, so a 2-hour layover
            // passes.
            if(maxDuration<=0 || minDuration<= ttlLayoverSeconds && ttlLayoverSeconds<=maxDuration){
              filtered_layover.add(solutions.get(i));
            }
          }else {
            filtered_layover.add(solutions.get(i));
          }
        }

        if(filtered_layover.size()>0){
          sendFilterResult(filtered_layover,true);
        }else{
          if(!returnFilterActive){
            Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
          }else{
            // During a return pass the unfiltered input is sent on, so an outbound list is still
            // stored.
            sendFilterResult(solutions,true);
          }

        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }
  }

  /**
   * Check if return layover duration within min max layover duration
   **/
  public final void filterByReturnLayover(ArrayList<CompareSolution> solutions) {
      // Last return step: the same layover test on the first flight of each return solution,
      // ending with sendFilterResult(false), which posts both lists.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredLayover = new ArrayList<>();
        if(selectedFilters.getmMaxLayoverDuration()>0){
          for(int i=0;i<=solutions.size()-1;i++){
            double minDuration = Math.round(selectedFilters.getmMinLayoverDuration()*3600);
            double maxDuration = Math.round(selectedFilters.getmMaxLayoverDuration()*3600);
            int stopsSize = solutions.get(i).getFlights().get(0).getSegments().size();
            if(stopsSize>1){
              double ttlLayoverSeconds = 0;
              for(int s = 0;s<stopsSize;s++){
                try {
                  Date arvTime = GarraRioUtils.dateTimeFormat.parse(
                      solutions.get(i).getFlights().get(0).getSegments().get(s).getArrivalDateTime());
                  int nextIdx = s+1;
                  if(nextIdx < stopsSize) {
                    Date depTime = GarraRioUtils.dateTimeFormat.parse(
                        solutions.get(i).getFlights().get(0).getSegments().get(nextIdx).getDepartureDateTime());
                    double durationSeconds = (depTime.getTime() - arvTime.getTime()) / 1000;
                    ttlLayoverSeconds += durationSeconds;
                  }
                } catch (ParseException e) {

                }
              }
              // The bounds are inclusive; a saved max of 0 skips this loop entirely through the
              // check above.
              if(minDuration<= ttlLayoverSeconds && ttlLayoverSeconds<=maxDuration){
                filteredLayover.add(solutions.get(i));
              }
            }else {
              filteredLayover.add(solutions.get(i));
            }
          }
          if(filteredLayover.size()>0){
            sendFilterResult(filteredLayover,false);
          }else {
            Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
          }
        }else {
          // The copy matters: sendFilterResult clears filteredReturnSolutions before adding, and
          // the incoming list can be that very object.
          ArrayList<CompareSolution> copiedList = new ArrayList<>();
          copiedList.clear();
          copiedList.addAll(solutions);
          sendFilterResult(copiedList, false);
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }
  }

  /**
   * Store the filtered lists and post the filter result to the results screen
   **/
  public final void sendFilterResult(ArrayList<CompareSolution> solutions, boolean isOutbound) {
    // Stores the solutions into the outbound or return list. When the pass is complete, it sorts
    // the list this call filled, fills filterResult, posts a new instance carrying it on EventBus
    // and pops one fragment. Any exception is swallowed.
    try{
      // With more than one route, an empty list leaves the target list unchanged.
      if(routes.size()>1){
        if(solutions.size()>0){
          if(!isOutbound){
            filteredReturnSolutions.clear();
            filteredReturnSolutions.addAll(solutions);
          }else {
            filteredOutboundSolutions.clear();
            filteredOutboundSolutions.addAll(solutions);
          }
        }
      }else if(solutions.size()>0){
        filteredOutboundSolutions.clear();
        filteredOutboundSolutions.addAll(solutions);
      }
      if(routes.size()>1){
        // The combined result is posted only once return solutions exist; an outbound call during
        // a return pass just stores its list and returns.
        if(filteredReturnSolutions.size()>0){
          // Only the list this call filled is sorted, with type code 18.
          Collections.sort(isOutbound ? filteredOutboundSolutions : filteredReturnSolutions, new SortTypeComparator(18));
          filterResult.setMainSolutionList(filteredOutboundSolutions);
          filterResult.setMainFlybackSolutionList(filteredReturnSolutions);
          filterResult.setFilterApply(filterApplied);
          // The posted object is a new fragment used only to carry filterResult in pendingResult.
          EventBus.getDefault().post(new CompareFlightFilterFragment(filterResult));
          ((BaseActivity) getActivity()).popFragments(1);
        }else if(!isOutbound){
          Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
        }
      }else {
        // Single route: the outbound list is sorted with type code 19 and posted at once.
        Collections.sort(filteredOutboundSolutions, new SortTypeComparator(19));
        filterResult.setMainSolutionList(filteredOutboundSolutions);
        filterResult.setFilterApply(filterApplied);
        EventBus.getDefault().post(new CompareFlightFilterFragment(filterResult));
        ((BaseActivity) getActivity()).popFragments(1);
      }
    }catch (Exception e){

    }
  }

  /**
   * Filter by selected airline names
   **/
  public final void filterByAirlineName(ArrayList<CompareSolution> solutions) {
      // Keeps solutions in which every first-flight segment is run by a selected airline, then
      // hands on to filterByAirline, which filters by price.
      if(solutions.size()>0){
        updateSelectedFilters(getString(R.string.txt_airline_name));
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(selectedAirlineNames.size()>0){
          for(int i=0;i<=solutions.size()-1;i++){
              for(int j=0; j <= selectedAirlineNames.size()-1; j++){
                String selectedAirlineName = selectedAirlineNames.get(j);
                if(matchesOutboundAirline(solutions.get(i),selectedAirlineName)){
                  filteredList.add(solutions.get(i));
                }
              }

          }
          if(filteredList.size()>0){
            filterByAirline(filteredList);
          }else {
            if(!returnFilterActive){
              Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
            }else {
              sendFilterResult(solutions,true);
            }

          }
        }else {
          // No airline selected: with the hide flag set, the checkbox is ticked again and a copy
          // of the list goes on; otherwise the list itself goes on.
          if(selectedFilters.isHideMultipleAirlines()){
            mCheckHideAirline.setChecked(true);
            filteredList.addAll(solutions);
            filterByAirline(filteredList);
          }else {
            filterByAirline(solutions);
          }
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Check if outbound times within selected time slot
   **/
  public final void filterByOutboundTime(ArrayList<CompareSolution> solutions) {
      // Keeps solutions whose first departure falls in any selected outbound slot, then hands on
      // to filterByAirlineName. The outer loop sets one slot at a time because setTimeSlot writes
      // shared fields.
      if(solutions.size()>0){
        updateSelectedFilters(getString(R.string.txt_airlines));
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(outboundDepartures.size()>0){
          for(int i=0;i<outboundDepartures.size();i++){
            String currentSlot = outboundDepartures.get(i);
            setTimeSlot(currentSlot);
            for(int s=0;s<=solutions.size()-1;s++){
              String outTime = GarraRioUtils.extractTime(solutions.get(s).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
              outTime = GarraRioUtils.formatHourMinute(outTime);
              // The text from formatHourMinute must be an hour and a minute separated by a colon,
              // or parseInt throws.
              String[] timeArr = outTime.split(":");
              int hr = Integer.parseInt(timeArr[0]);
              int min = Integer.parseInt(timeArr[1]);
              //Departures past a slot boundary hour count toward the next slot
              if(min>0 && (hr == 6 || hr == 12 || hr == 18)){
                hr++;
              }
              // Example: 06:30 becomes hour 7 and lands in the 6 to 12 slot, 06:00 stays 6 and
              // lands there too, and 18:15 becomes 19.
              if(isInTimeSlot(hr)){
                filteredList.add(solutions.get(s));
              }
            }
          }
          if(filteredList.size()>0){
            filterByAirlineName(filteredList);
          }else {
            if(!returnFilterActive){
              Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
            }else {
              sendFilterResult(filteredList,true);
            }

          }
        }else {
          filterByAirlineName(solutions);
        }

      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Check if outbound segments airline matches the selected airline
   **/
  public final boolean matchesOutboundAirline(CompareSolution compareSolution, String selectedAirlineName) {
      // With several segments, every segment's airline must equal the name, ignoring case; a
      // single segment is compared directly. Example: segments A, A, B checked against A give
      // false. Errors such as a missing flight give false.
      try{
        int segmentsSize = compareSolution.getFlights().get(0).getSegments().size();
        if(segmentsSize>1){
          airlineMatch = true;
          for(int i=0;i<segmentsSize;i++){
            String outSegAirName = compareSolution.getFlights().get(0).getSegments().get(i).getAirlineName();
            if(!outSegAirName.equalsIgnoreCase(selectedAirlineName)){
              airlineMatch = false;
            }
          }

        }else {
          String outSegAirName = compareSolution.getFlights().get(0).getSegments().get(0).getAirlineName();
          if(outSegAirName.equalsIgnoreCase(selectedAirlineName)){
            airlineMatch = true;
          }else{
            airlineMatch = false;
          }
        }
        return airlineMatch;
      }catch (Exception e){

      }
    return false;
  }

  /**
   * Filter by selected price range
   **/
  public final void filterByAirline(ArrayList<CompareSolution> solutions) {
      // Filters by price: fares within the saved bounds, checked by isPriceInRange, go on to the
      // round-trip duration step for two-flight solutions or to the outbound duration step
      // otherwise. A saved max of 0 skips the price test.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(selectedFilters.getmMaxSeekPrice()>0){
          for(int i=0;i<=solutions.size()-1;i++){
            double totalFare = solutions.get(i).getFares().get(0).getFareSummary().getTotalFare();
            if(isPriceInRange(totalFare)==true){
              filteredList.add(solutions.get(i));
            }
          }
          if(filteredList.size()>0){
            if(mainSolutions.get(0).getFlights().size()>1){
              filterByRoundTripDuration(filteredList);
            }else {
              filterByOutboundDuration(filteredList);
            }
          }else {
            if(!returnFilterActive){
              Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
            }else{
              sendFilterResult(filteredList,true);
            }

          }
        }else if(mainSolutions.get(0).getFlights().size()>1){
          filterByRoundTripDuration(solutions);
        }else {
          filterByOutboundDuration(solutions);
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Filter round trip solutions by selected airlines
   **/
  public final void filterByPrice(ArrayList<CompareSolution> solutions) {
      // Filters by airline for two-flight solutions, reached from filterByDepartureTime, then
      // hands on to filterByAirline for the price step.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        updateSelectedFilters(getString(R.string.txt_airline_name));
        if(selectedAirlineNames.size()>0 || selectedAirlines.size()>0){
          for(int i=0;i<=solutions.size()-1;i++){
            if(selectedAirlineNames.size()>0 && selectedAirlines.size()==0){
              for(int j=0; j <= selectedAirlineNames.size()-1; j++){
                String selectedAirlineName = selectedAirlineNames.get(j);
                if(matchesReturnAirline(solutions.get(i),selectedAirlineName)){
                  filteredList.add(solutions.get(i));
                }else {
                  if(selectedFilters.isHideMultipleAirlines()){
                    filteredList.remove(solutions.get(i));
                  }
                }
              }
            }else if(selectedAirlineNames.size()==0 && selectedAirlines.size()>0){
              for(int j=0;j<=selectedAirlines.size()-1;j++){
                String selectedAirlineName = selectedAirlines.get(j);
                if(matchesReturnAirline(solutions.get(i),selectedAirlineName)){
                  filteredList.add(solutions.get(i));
                }else {
                  if(selectedFilters.isHideMultipleAirlines()){
                    filteredList.remove(solutions.get(j));
                  }
                }
              }
            }else if(selectedAirlineNames.size()>0 && selectedAirlines.size()>0){
              // Both lists hold the same names after updateSelectedFilters, so this branch runs
              // whenever an airline is selected; a solution is kept when matchesOutboundAirline
              // accepts it for the name at j.
              for(int j=0; j <= selectedAirlineNames.size()-1; j++){
                String selectedAirlineName = selectedAirlineNames.get(j);
                String returnOutboundName = selectedAirlines.get(j);
                if(matchesOutboundAirline(solutions.get(i),selectedAirlineName)){
                  if(matchesOutboundAirline(solutions.get(i),returnOutboundName)){
                    filteredList.add(solutions.get(i));
                  }else {
                    filteredList.add(solutions.get(i));
                  }
                }
              }
            }
          }
          if(filteredList.size()>0){
            filterByAirline(filteredList);
          }else {
            Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
          }


        }else {
          // No airline selected: the list passes on unchanged, as a copy when the hide flag is
          // set.
          if(selectedFilters.isHideMultipleAirlines()){
            filteredList.addAll(solutions);
            filterByAirline(filteredList);
          }else {
            filterByAirline(solutions);
          }
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Check if outbound & return times within selected time slot
   **/
  public final void filterByDepartureTime(ArrayList<CompareSolution> solutions) {
      // Two-flight step: the outbound hour comes from the first flight and the return hour from
      // the second, so both flights must exist. Each hour moves to the next slot when it is a
      // boundary hour with minutes, and is then tested against the selected slots before
      // filterByPrice.
      if(solutions.size()>0){
        updateSelectedFilters(getString(R.string.txt_airlines));
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(outboundDepartures.size()>0 || returnDepartures.size()>0){
          String outTime,inTime;
          for(int i=0;i<=solutions.size()-1;i++){
            outTime = GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(solutions.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime()));
            inTime = GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(solutions.get(i).getFlights().get(1).getSegments().get(0).getDepartureDateTime()));
            String[] outArr = outTime.split(":");
            String[] inArr = inTime.split(":");
            int hour = Integer.parseInt(outArr[0]);
            int min = Integer.parseInt(outArr[1]);
            if(min>0 && (hour == 6 || hour == 12 || hour == 18)){
              hour++;
            }
            int retHour = Integer.parseInt(inArr[0]);
            int retMin = Integer.parseInt(inArr[1]);
            if(retMin>0 && (retHour == 6 || retHour == 12 || retHour == 18)){
              retHour++;
            }
            if(outboundDepartures.size()>0 && returnDepartures.size()==0){
              for(int k=0;k<outboundDepartures.size();k++){
                String currentSlot = outboundDepartures.get(k);
                setTimeSlot(currentSlot);
                if(isInTimeSlot(hour)){
                  filteredList.add(solutions.get(i));
                }
              }
            }else if(outboundDepartures.size()==0 && returnDepartures.size()>0){
              for(int l=0;l<returnDepartures.size();l++){
                String currentSlot = returnDepartures.get(l);
                setTimeSlot(currentSlot);
                if(isInTimeSlot(retHour)){
                  filteredList.add(solutions.get(i));
                }
              }
            }else if(outboundDepartures.size()>0 && returnDepartures.size()>0){
              for(int m=0;m<outboundDepartures.size();m++) {
                for(int n=0;n<returnDepartures.size();n++){
                  String currentSlot = outboundDepartures.get(m);
                  String returnSlot = returnDepartures.get(n);
                  setTimeSlot(currentSlot);
                  // The outbound result is taken before the return slot is set, because
                  // setTimeSlot overwrites the shared bounds that isInTimeSlot reads.
                  boolean outboundInSlot = isInTimeSlot(hour);
                  setTimeSlot(returnSlot);
                  if(outboundInSlot&&isInTimeSlot(retHour)){
                    filteredList.add(solutions.get(i));
                  }
                }

              }
            }
          }

          if(filteredList.size()>0){
            filterByPrice(filteredList);
          }else {
            Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
          }

        }else {
          filterByPrice(solutions);
        }

      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Check if layover duration  within min max duration as set in seek bars
   **/
  public final void filterByLayoverRange(ArrayList<CompareSolution> solutions) {
      // Two-flight layover step: the first flight's total layover is tested when it has stops,
      // otherwise the second flight's; a solution with one segment on each flight passes. Example:
      // bounds of 0 to 2 hours give 0 to 7200 seconds, so a 3-hour outbound connection fails even
      // if the return has none.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredLayover = new ArrayList<>();
        if(selectedFilters.getmMaxLayoverDuration()>0){
          for(int i=0;i<=solutions.size()-1;i++){
            double minDuration = Math.round(selectedFilters.getmMinLayoverDuration()*3600);
            double maxDuration = Math.round(selectedFilters.getmMaxLayoverDuration()*3600);
            double outboundLayOverSeconds = 0;
            double returnLayOverSeconds = 0;
            int outStopsSize = solutions.get(i).getFlights().get(0).getSegments().size();
            Date outDepTime, outArrTime, inDepTime, inArrTime;
            if(outStopsSize>1){
              for(int s = 0;s<outStopsSize;s++){
                try {
                  outArrTime = GarraRioUtils.dateTimeFormat.parse(
                      solutions.get(i).getFlights().get(0).getSegments().get(s).getArrivalDateTime());
                  int nextIdx = s+1;
                  if(nextIdx < outStopsSize) {
                    outDepTime = GarraRioUtils.dateTimeFormat.parse(
                        solutions.get(i).getFlights().get(0).getSegments().get(nextIdx).getDepartureDateTime());
                    double durationSeconds = (outDepTime.getTime() - outArrTime.getTime()) / 1000;
                    outboundLayOverSeconds += durationSeconds;
                  }
                } catch (ParseException e) {

                }
              }
            }

            int inStopsSize = solutions.get(i).getFlights().get(1).getSegments().size();
            if(inStopsSize>1){
              for(int r = 0;r<inStopsSize;r++){
                try {
                  inArrTime = GarraRioUtils.dateTimeFormat.parse(
                      solutions.get(i).getFlights().get(1).getSegments().get(r).getArrivalDateTime());
                  int nextIdx = r+1;
                  if(nextIdx < inStopsSize) {
                    inDepTime = GarraRioUtils.dateTimeFormat.parse(
                        solutions.get(i).getFlights().get(1).getSegments().get(nextIdx).getDepartureDateTime());
                    double durationSeconds = (inDepTime.getTime() - inArrTime.getTime()) / 1000;
                    returnLayOverSeconds += durationSeconds;
                  }
                } catch (ParseException e) {

                }
              }
            }

            if(outStopsSize>1){
              if(minDuration<= outboundLayOverSeconds && outboundLayOverSeconds <= maxDuration){
                filteredLayover.add(solutions.get(i));
              }
            }else {
              if(inStopsSize>1){
                if(minDuration<= returnLayOverSeconds && returnLayOverSeconds <= maxDuration){
                  filteredLayover.add(solutions.get(i));
                }
              }else {
                filteredLayover.add(solutions.get(i));
              }
            }

          }
          if(filteredLayover.size()>0){
            sendFilterResult(filteredLayover,true);
          }else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
          }
        }else {
          // Copied for the same reason as in filterByReturnLayover: the input may be
          // filteredOutboundSolutions itself, which sendFilterResult clears.
          ArrayList<CompareSolution> copiedList = new ArrayList<>();
          copiedList.clear();
          copiedList.addAll(solutions);
          sendFilterResult(copiedList, true);
        }

      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Check return trip duration as per seek bar values
   **/
  public final void filterByRoundTripDuration(ArrayList<CompareSolution> solutions) {
      // Two-flight duration step: the test uses the second flight's span, from first departure to
      // last arrival, against the saved bounds in seconds; survivors go to filterByLayoverRange.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(selectedFilters.getmMaxTripDuration()>0){
          for(int i=0; i <= solutions.size()-1; i++){
            double minDuration = Math.round(selectedFilters.getmMinTripDuration()*3600);
            double maxDuration = Math.round(selectedFilters.getmMaxTripDuration()*3600);
            Date outDepDate = null, retArvDate = null , outArvDate = null, retDepDate = null;
            try {
              outDepDate = GarraRioUtils.dateTimeFormat.parse(
                  solutions.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
              outArvDate = GarraRioUtils.dateTimeFormat.parse(
                  solutions.get(i).getFlights().get(0).getSegments().get(solutions.get(i).getFlights().get(0).getSegments().size()-1).getArrivalDateTime());
              retDepDate = GarraRioUtils.dateTimeFormat.parse(
                  solutions.get(i).getFlights().get(1).getSegments().get(0).getDepartureDateTime());
              retArvDate = GarraRioUtils.dateTimeFormat.parse(
                  solutions.get(i).getFlights().get(1).getSegments().get(solutions.get(i).getFlights().get(1).getSegments().size()-1).getArrivalDateTime());
            } catch (ParseException e) {

            }
            long outboundDuration = (outArvDate.getTime() - outDepDate.getTime())/1000;
            double returnDuration = (retArvDate.getTime() - retDepDate.getTime())/1000;
            if(minDuration <= returnDuration && returnDuration <= maxDuration){
              filteredList.add(solutions.get(i));
            }
          }
          if(filteredList.size()>0){
            filterByLayoverRange(filteredList);
          }else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
          }
        }else {
          filterByLayoverRange(solutions);
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Check airline match of outbound segments, counted by return segments
   **/
  public final boolean matchesReturnAirline(CompareSolution compareSolution, String selectedAirlineName) {
    // Exceptions, such as a solution without a second flight, give false.
    try{
      int segmentsSize = compareSolution.getFlights().get(1).getSegments().size();
      if(segmentsSize>1){
        for(int i=0;i<segmentsSize-1;i++){
          String outSegAirName = compareSolution.getFlights().get(0).getSegments().get(i).getAirlineName();
          if(outSegAirName.equalsIgnoreCase(selectedAirlineName)){
            airlineMatch = true;
          }else{
            airlineMatch = false;
          }
        }
      }else {
        String outSegAirName = compareSolution.getFlights().get(0).getSegments().get(0).getAirlineName();
        if(outSegAirName.equalsIgnoreCase(selectedAirlineName)){
          airlineMatch = true;
        }else{
          airlineMatch = false;
        }
      }
      return airlineMatch;
  
    }catch (Exception e){
    
    }
    return false;
  }

  /**
   * Filter return solutions by selected price range
   **/
  public final void filterByPriceRoundTrip(ArrayList<CompareSolution> solutions) {
      // Return-chain price step: fares within the saved bounds go on to filterByTripDuration, and
      // with a saved max of 0 and more than one route the whole list goes on.
      if(solutions.size()>0){
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(selectedFilters.getmMaxSeekPrice()>0){
          for(int i=0;i<=solutions.size()-1;i++){
            double totalFare = solutions.get(i).getFares().get(0).getFareSummary().getTotalFare();
            if(isPriceInRange(totalFare)==true){
              filteredList.add(solutions.get(i));
            }
          }
          if(filteredList.size()>0){
            filterByTripDuration(filteredList);
          }else {
            Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
          }
        }else if(routes.size()>1){
          filterByTripDuration(solutions);
        }else if(filteredList.size()>0){
          filterByRoundTripDuration(filteredList);
        }else {
          Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }

  }

  /**
   * Filter return solutions by selected airlines
   **/
  public final void filterBySelectedAirlines(ArrayList<CompareSolution> solutions) {
      // Return-chain airline step: keeps return solutions whose first-flight segments all belong
      // to a selected airline, then hands on to filterByPriceRoundTrip.
      if(solutions.size()>0){
        updateSelectedFilters(getString(R.string.txt_airline_name));
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(selectedAirlines.size()>0){
          for(int i=0;i<=solutions.size()-1;i++){
              for(int j=0; j <= selectedAirlines.size()-1; j++){
                String selectedAirlineName = selectedAirlines.get(j);
                if(matchesOutboundAirline(solutions.get(i),selectedAirlineName)){
                  filteredList.add(solutions.get(i));
                }
              }

          }
          if(filteredList.size()>0){
            filterByPriceRoundTrip(filteredList);
          }else {
            Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
          }

        }else {
          if(selectedFilters.isHideMultipleAirlines()){
            mCheckHideAirline.setChecked(true);
            filteredList.addAll(solutions);
            filterByPriceRoundTrip(filteredList);
          }else {
            filterByPriceRoundTrip(solutions);
          }
        }
      }else {
        Utils.showToast(activity,Toast.LENGTH_SHORT,getString(R.string.no_flights_found));
      }
     
  }

  /**
   * Filter return solutions by selected return departure time slots
   **/
  public final void filterByReturnTime(ArrayList<CompareSolution> solutions) {
      // First return step after the stop filter: keeps solutions whose first departure falls in a
      // selected return slot, one slot at a time, then calls filterBySelectedAirlines. An empty
      // input returns without a toast.
      if(solutions.size()>0){
        updateSelectedFilters(getString(R.string.txt_airlines));
        ArrayList<CompareSolution> filteredList = new ArrayList<>();
        if(returnDepartures.size()>0){
          for(int i=0;i<returnDepartures.size();i++){
            String currentSlot = returnDepartures.get(i);
            setTimeSlot(currentSlot);
            for(int r=0;r<=solutions.size()-1;r++){
              String retTime = GarraRioUtils.extractTime(solutions.get(r).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
              retTime = GarraRioUtils.formatHourMinute(retTime);
              String[] timeArr = retTime.split(":");
              int hr = Integer.parseInt(timeArr[0]);
              int min = Integer.parseInt(timeArr[1]);
              if(min>0 && (hr == 6 || hr == 12 || hr == 18)){
                hr++;
              }
              if(isInTimeSlot(hr)){
                filteredList.add(solutions.get(r));
              }
            }
          }
          if(filteredList.size()>0){
            filterBySelectedAirlines(filteredList);
          }else {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_flights_found));
          }
        }else {
          filterBySelectedAirlines(solutions);
        }

      }
  }
}
