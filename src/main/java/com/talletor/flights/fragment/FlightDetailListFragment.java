/*
 * Runs a flight search for one request, shows a loading shimmer, and lays out the reply in one of
 * three shapes: one grouped list for a one-way trip, two leg lists with a horizontal airline strip
 * for a domestic round trip, or one grouped list of combined itineraries for an international
 * trip. The network reply arrives in FlightDetailListResponse, which calls either populateResults
 * or showErrorState. Sort clicks, airline-strip taps and filter results received over EventBus
 * rewrite the outbound and return list fields that the adapters show. fillOutboundRoute and
 * fillReturnRoute then copy row 0 of each filtered list into the two route models. Continue adds
 * the two routes' fares together, and openReviewScreen passes everything to the review screen.
 */
package com.talletor.flights.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.adapter.DomesticDestOriginAdapter;
import com.talletor.flights.adapter.DomesticOriginDestAdapter;
import com.talletor.flights.adapter.FlightNamesAdapter;
import com.talletor.flights.adapter.InternationalReturnWayAdapter;
import com.talletor.flights.adapter.SingleWayAdapter;
import com.talletor.flights.interfaces.OnItemClickListener;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.FilterResultModel;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Route;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.matomo.MatomoUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.garrario.listeners.SolutionComparator;

import listeners.FlightClickListener;
import listeners.FlightSortComparator;

public class FlightDetailListFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.recAllFlights)
    public RecyclerView mRecAllFlights;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.layoutMainReturn)
    public ConstraintLayout mLayoutReturnMain;
    @BindView(R.id.recDestOriginList)
    public RecyclerView mRecDestOriginList;
    @BindView(R.id.recOriginDestList)
    public RecyclerView mRecOriginDestList;
    @BindView(R.id.img_time_up)
    public CustomImageView mImgTimeUp;
    @BindView(R.id.img_time_down)
    public CustomImageView mImgTimeDown;
    @BindView(R.id.img_price_down)
    public CustomImageView mImgPriceDown;
    @BindView(R.id.img_price_up)
    public CustomImageView mImgPriceUp;
    @BindView(R.id.recDepartureList)
    public RecyclerView mRecDepartureList;
    @BindView(R.id.layout_all_flights)
    public ConstraintLayout mLayoutAllFlights;
    @BindView(R.id.originCity)
    public CustomTextView mOriginCity;
    @BindView(R.id.destinationCity)
    public CustomTextView mDestionationCity;
    @BindView(R.id.time1)
    public CustomTextView mFlyOutTime;
    @BindView(R.id.time)
    public CustomTextView mFlyInTime;
    @BindView(R.id.price1)
    public CustomTextView mReturnPrice;
    @BindView(R.id.price)
    public CustomTextView mPrice;
    @BindView(R.id.txtAllFlight)
    public CustomTextView mTxtAllFlights;
    @BindView(R.id.main_layout)
    public ConstraintLayout mMainLayout;
    @BindView(R.id.empty_list_view)
    public View mEmptyView;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView mTxtErrorMsg;
    @BindView(R.id.ivErrorPic)
    public CustomImageView mErrorPic;
    @BindView(R.id.btnRetry)
    public CustomButton mBtnRetry;
    @BindView(R.id.btnCancel)
    public CustomButton mBtnCancel;
    @BindView(R.id.llBtnLayout)
    public LinearLayout mBtnLayout;
    @BindView(R.id.btnContinue)
    public CustomButton mBtnContinue;

    /**
     * These direction flags, and the booking classes and cabin type below, are static. Every
     * instance shares them, and they keep their values after the fragment is gone. A false flag
     * means the next click on that leg's control sorts the first way.
     */
    public static boolean outboundTimeSortToggled, returnTimeSortToggled;
    public static String bookingClassFlyIn;
    public static String bookingClassFlyOut;
    public static String cabinType;
    public FlightNamesAdapter flightNamesAdapter;
    public InternationalReturnWayAdapter internationalReturnAdapter;
    public AppCompatActivity activity;
    public FlightSearchRequestModel searchRequest;
    public Bundle searchBundle;
    /**
     * timeSortLeg, and priceSortLeg further down, pick the leg to sort: 1 is the outbound list and
     * 2 the return list. onClick sets the value just before it calls the matching sort method.
     */
    public int adultCount, timeSortLeg;
    public int childCount;
    public int infantCount;
    public SingleWayAdapter singleWayAdapter;
    /**
     * international comes from the reply and decides the layout. filterApplied mirrors the last
     * filter result, and the filter screen receives it when it opens.
     */
    public boolean international, filterApplied;
    public View headerView;
    public Bundle argsBundle;
    /**
     * The onCreateView calls create these two models, one per leg, for each new view.
     * fillOutboundRoute and fillReturnRoute overwrite them from row 0 of the filtered lists, and
     * Continue sends them on as the selected routes.
     */
    public ReviewFlightRequestModel.RoutesRequestModel departureRouteModel, returnRouteModel;
    /**
     * searchText holds the airline name chosen from the strip. sortByPrice uses it to narrow the
     * rebuilt filtered list, and the All flights click clears it.
     */
    public String displayReturnDate, originCityName, destinationCityName, searchText;
    public DomesticOriginDestAdapter domesticOriginDestAdapter;
    /**
     * These are the lists handed to the domestic leg adapters when they are created. The All
     * flights click refills them from the filtered lists.
     */
    public ArrayList<Solution> outboundSolutions, returnSolutions;
    /**
     * The filtered lists hold the rows that act as the selection, and row 0 of each feeds the
     * route models. Filter events and sorts replace their contents.
     */
    public ArrayList<Solution> outboundFilteredSolutions = new ArrayList<>();
    public ArrayList<Solution> returnFilteredSolutions = new ArrayList<>();
    public ArrayList<ReviewFlightRequestModel.RoutesRequestModel> selectedRoutes = new ArrayList<>();
    /**
     * Raw solutions of route 0 (outbound) and route 1 (return), exactly as the reply gave them.
     */
    public ArrayList<Solution> outboundRouteSolutions = new ArrayList<>();
    public ArrayList<Solution> returnRouteSolutions = new ArrayList<>();
    /**
     * The one-way and international layouts group this list into their rows.
     */
    public ArrayList<Solution> outboundRouteSolutionsCopy;
    public FareSummary fareSummary;
    public DomesticDestOriginAdapter domesticDestOriginAdapter;
    /**
     * It starts as a new model, so sorts can call isFilterApply before any filter result has
     * arrived.
     */
    public FilterResultModel filterResult = new FilterResultModel();
    public String requestId;
    public FlightDetailsResponseModel flightDetailsResponse;
    public String cabinName;
    /**
     * Stays empty unless restoreSelection sets it, and goes into the review bundle as
     * mFareCategory.
     */
    public String fareCategory = "";
    public String journeyKey;
    public boolean outboundPriceSortToggled = false;
    public boolean returnPriceSortToggled = false;
    public int priceSortLeg;

    /**
     * Used by the system to restore the fragment; onCreate reads the request from the arguments.
     */
    public FlightDetailListFragment() {
    }

    /**
     * The request also goes into the fragment arguments, so a screen recreated after rotation or
     * process death reads it back in onCreate and searches again.
     */
    public FlightDetailListFragment(FlightSearchRequestModel searchRequestModel) {
        this.searchRequest = searchRequestModel;
        Bundle arguments = new Bundle();
        arguments.putParcelable("searchRequest", searchRequestModel);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A request set by the constructor is kept as it is. If neither the constructor nor the
        // arguments supply one, searchRequest stays null and onCreateView starts no search.
        if (searchRequest == null && getArguments() != null)
            searchRequest = getArguments().getParcelable("searchRequest");
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_details_listing, container, false);

        // The activity is read again here as well as in onAttach, because configureToolbar below
        // needs it.
        activity = (AppCompatActivity) getActivity();
        // The binding has to come before anything that touches the view fields, searchFlights
        // included, since it shows the shimmer.
        ButterKnife.bind(this, view);
        // Fresh models for each view mean a recreated view starts with no fare total and no
        // selected routes.
        fareSummary = new FareSummary();
        departureRouteModel = new ReviewFlightRequestModel.RoutesRequestModel();
        returnRouteModel = new ReviewFlightRequestModel.RoutesRequestModel();

        // With no request, nothing is searched and the layout stays as it was inflated.
        if (searchRequest != null) {
            argsBundle = createSearchBundle();
            headerView = FlightUtils.configureToolbar(activity, 3, argsBundle, 5, "");
            searchFlights(searchRequest);

            // These values are kept for the review bundle. populateResults later replaces
            // requestId with the id echoed in the reply.
            requestId = searchRequest.getRequestId();
            adultCount = searchRequest.getAdultPax();
            childCount = searchRequest.getChildPax();
            infantCount = searchRequest.getInfantPax();
            cabinName = searchRequest.getCabinName();
            cabinType = searchRequest.getCabinType();
        }

        // Each tappable control gets a FlightClickListener carrying this fragment and a different
        // index.
        mBtnContinue.setOnClickListener(new FlightClickListener(this, 0));
        mImgTimeUp.setOnClickListener(new FlightClickListener(this, 1));
        mImgTimeDown.setOnClickListener(new FlightClickListener(this, 2));
        mImgPriceUp.setOnClickListener(new FlightClickListener(this, 3));
        mImgPriceDown.setOnClickListener(new FlightClickListener(this, 4));
        mFlyOutTime.setOnClickListener(new FlightClickListener(this, 5));
        mFlyInTime.setOnClickListener(new FlightClickListener(this, 6));
        mLayoutAllFlights.setOnClickListener(new FlightClickListener(this, 7));
        mPrice.setOnClickListener(new FlightClickListener(this, 8));
        mReturnPrice.setOnClickListener(new FlightClickListener(this, 9));

        return view;
    }


    /**
     * Lays out a successful reply. It rebuilds the toolbar, copies the trip fields from the reply
     * and the request, and resets every list from the reply's routes. It then picks one layout. No
     * return date with a single route gives the grouped one-way list. Otherwise a
     * non-international reply gives the two domestic leg lists with the airline strip, and an
     * international reply gives one grouped list.
     */
    public final void populateResults(CommonJsonObjModel<FlightDetailsResponseModel> flightDetailListResp) {
        FlightDetailsResponseModel flightDetailsResponse = flightDetailListResp.getData();
        activity = (AppCompatActivity) getActivity();
        argsBundle = createSearchBundle();
        headerView = FlightUtils.configureToolbar(activity, 3, argsBundle, 1, "");
        if (flightDetailsResponse != null) {
            this.flightDetailsResponse = flightDetailsResponse;
            // After the loop this field holds the solutions of the last route in the reply. The
            // one-way and international branches group that list.
            outboundRouteSolutionsCopy = new ArrayList<>();
            outboundRouteSolutionsCopy.clear();
            for (int i = 0; i < flightDetailsResponse.getRoutes().size(); i++) {
                outboundRouteSolutionsCopy = flightDetailsResponse.getRoutes().get(i).getSolutions();
            }

            // The reply's international flag decides, together with the return date, which layout
            // is built below.
            international = flightDetailsResponse.getInternational();
            // searchRequest must be non-null here; it is the request passed to the constructor
            // or read back from the arguments in onCreate.
            displayReturnDate = searchRequest.getmDisplayReturnDate();
            originCityName = searchRequest.getmOriginCityName();
            destinationCityName = searchRequest.getmDestCityName();
            // The id comes from the search request echoed in the reply. It is written back into
            // searchRequest and later goes into the review bundle.
            requestId = this.flightDetailsResponse.getSearchRequest().getRequestId();
            searchRequest.setRequestId(requestId);
            journeyKey = this.flightDetailsResponse.getJourneyKey();
        }

        // Every list is rebuilt from this reply, so a second reply, for example one triggered by
        // Retry, replaces the first reply's rows instead of adding to them.
        outboundSolutions = new ArrayList<>();
        returnSolutions = new ArrayList<>();
        returnSolutions.clear();
        outboundSolutions.clear();
        outboundFilteredSolutions.clear();
        returnFilteredSolutions.clear();
        outboundRouteSolutions.clear();
        returnRouteSolutions.clear();

        outboundRouteSolutions.addAll(flightDetailsResponse.getRoutes().get(0).getSolutions());

        if (flightDetailsResponse.getRoutes().size() > 1) {
            returnRouteSolutions = flightDetailsResponse.getRoutes().get(1).getSolutions();
        }

        // The full lists and the filtered lists start out identical. Sorting and filtering then
        // change them separately.
        outboundSolutions.addAll(outboundRouteSolutions);
        returnSolutions.addAll(returnRouteSolutions);
        outboundFilteredSolutions.addAll(outboundSolutions);
        returnFilteredSolutions.addAll(returnSolutions);


        // The filter link is wired only when the toolbar header shows it. The click handler gets
        // this reply so the filter screen can work on the full result.
        if (headerView != null) {
            CustomTextView txtFilter = headerView.findViewById(R.id.txtFilter);

            if (txtFilter.getVisibility() == View.VISIBLE) {
                txtFilter.setOnClickListener(new FlightResultsFilterClick(this, flightDetailsResponse));
            }
        }

        // One-way case: no return date and a single route. The departure list shows the grouped
        // solutions, and the return layout and the Continue button are hidden.
        if (TextUtils.isEmpty(displayReturnDate) && flightDetailsResponse.getRoutes().size() == 1) {
            mLayoutReturnMain.setVisibility(View.GONE);
            mRecDepartureList.setVisibility(View.VISIBLE);
            mBtnContinue.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            mRecDepartureList.setLayoutManager(layoutManager);
            singleWayAdapter = new SingleWayAdapter(activity, groupDomesticSolutions(outboundRouteSolutionsCopy), this);
            mRecDepartureList.setHasFixedSize(true);
            mRecDepartureList.setAdapter(singleWayAdapter);
            mRecDepartureList.setItemAnimator(new DefaultItemAnimator());

        } else if (!international) {
            mLayoutReturnMain.setVisibility(View.VISIBLE);
            mRecDepartureList.setVisibility(View.GONE);
            mBtnContinue.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mRecAllFlights.setLayoutManager(layoutManager);

            // Builds one strip entry per airline across all routes. Each entry uses the airline of
            // the first segment of the first flight and the total fare of the first fare.
            ArrayList<FlightNamesModel> flightDetails = new ArrayList<>();
            flightDetails.clear();
            for (Route route : flightDetailsResponse.getRoutes()) {
                ArrayList<Solution> solutions = route.getSolutions();
                for (int J = 0; J < solutions.size(); J++) {
                    Segment segment = solutions.get(J).getFlights().get(0).getSegments().get(0);
                    Fare fare = solutions.get(J).getFares().get(0);
                    String airlineName = segment.getAirlineName();
                    double flightCost = fare.getFareSummary().getTotalFare();
                    boolean flightAvailable = false;
                    // Names match without regard to case, and a repeated airline keeps the lower
                    // fare. For example, airline A at 4200 on the outbound leg and A at 3900 on
                    // the return leg leave one entry, A at 3900.
                    for (FlightNamesModel var : flightDetails) {
                        if (var.getmFlightName().equalsIgnoreCase(airlineName)) {
                            flightAvailable = true;
                            if (var.getmFlightCost() > flightCost) {
                                var.setmFlightCost(flightCost);
                            }
                            break;
                        }
                    }
                    if (!flightAvailable) {
                        Collections.sort(outboundRouteSolutionsCopy, new FlightSortComparator(0));
                        // An airline not yet listed is added with the fare it first appeared with,
                        // so the strip keeps the order of first appearance.
                        flightDetails.add(new FlightNamesModel(segment.getAirlineName()
                                , fare.getFareSummary().getTotalFare(), segment.getAirline(), false));
                    }
                }
            }

            flightNamesAdapter = new FlightNamesAdapter(activity, flightDetails, this);
            mRecAllFlights.setHasFixedSize(true);
            mRecAllFlights.setAdapter(flightNamesAdapter);
            mRecAllFlights.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));

            LinearLayoutManager originDestLayoutManager = new LinearLayoutManager(activity);
            mRecOriginDestList.setLayoutManager(originDestLayoutManager);

            // The outbound adapter starts on outboundSolutions, the full list, not on the filtered
            // one.
            domesticOriginDestAdapter = new DomesticOriginDestAdapter(activity, outboundSolutions, this);
            mRecOriginDestList.setHasFixedSize(true);
            mRecOriginDestList.setAdapter(domesticOriginDestAdapter);

            mOriginCity.setText(originCityName + " - " + destinationCityName);

            // The return list and its city label are set up only when the reply has a second
            // route.
            if (flightDetailsResponse.getRoutes().size() > 1) {
                LinearLayoutManager destOriginLayoutManager = new LinearLayoutManager(activity);
                mRecDestOriginList.setLayoutManager(destOriginLayoutManager);
                domesticDestOriginAdapter = new DomesticDestOriginAdapter(activity, returnSolutions, this);
                mRecDestOriginList.setHasFixedSize(true);
                mRecDestOriginList.setAdapter(domesticDestOriginAdapter);
                mDestionationCity.setText(destinationCityName + " - " + originCityName);
            }
        } else {
            mLayoutReturnMain.setVisibility(View.GONE);
            mRecDepartureList.setVisibility(View.VISIBLE);
            mBtnContinue.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            mRecDepartureList.setLayoutManager(layoutManager);
            internationalReturnAdapter = new InternationalReturnWayAdapter(activity, groupInternationalSolutions(outboundRouteSolutionsCopy), this);
            mRecDepartureList.setHasFixedSize(true);
            mRecDepartureList.setAdapter(internationalReturnAdapter);
            mRecDepartureList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Flips the direction for the leg in timeSortLeg. It sorts the filtered list when a filter is
     * applied, otherwise the full list and the filtered list. Both legs are then reset to row 0.
     * Everything sits inside a catch-all: in layouts without the domestic adapters the first
     * notify throws, and the rest is skipped silently.
     */
    public final void sortByTime() {
        try {
            if (timeSortLeg == 1) {  //outbound
                if (!outboundTimeSortToggled) {
                    // With a filter applied, only the filtered list is reordered, and the full
                    // list keeps its earlier order.
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundFilteredSolutions, new SolutionComparator(14));
                    } else {
                        Collections.sort(outboundSolutions, new SolutionComparator(15));
                        Collections.sort(outboundFilteredSolutions, new SolutionComparator(15));
                    }
                    outboundTimeSortToggled = true;
                    domesticOriginDestAdapter.notifyDataSetChanged();
                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundFilteredSolutions, new SolutionComparator(16));
                    } else {
                        Collections.sort(outboundSolutions, new SolutionComparator(17));
                        Collections.sort(outboundFilteredSolutions, new SolutionComparator(17));
                    }
                    outboundTimeSortToggled = false;
                    domesticOriginDestAdapter.notifyDataSetChanged();
                }

            } else if (timeSortLeg == 2) {
                if (!returnTimeSortToggled) {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnFilteredSolutions, new SolutionComparator(18));
                    } else {
                        Collections.sort(returnSolutions, new SolutionComparator(19));
                        Collections.sort(returnFilteredSolutions, new SolutionComparator(19));
                    }
                    returnTimeSortToggled = true;
                    domesticDestOriginAdapter.notifyDataSetChanged();
                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnFilteredSolutions, new SolutionComparator(20));
                    } else {
                        Collections.sort(returnSolutions, new SolutionComparator(21));
                        Collections.sort(returnFilteredSolutions, new SolutionComparator(21));
                    }
                    returnTimeSortToggled = false;
                    domesticDestOriginAdapter.notifyDataSetChanged();
                }
            }
            // A sort changes which row is first, so both route models are refilled from the new
            // row 0 before the selections move back to it.
            fillOutboundRoute();
            fillReturnRoute();

            domesticOriginDestAdapter.selectedPosition = 0;
            domesticOriginDestAdapter.notifyDataSetChanged();

            domesticDestOriginAdapter.selectedPosition = 0;
            domesticDestOriginAdapter.notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    /**
     * Uses the same toggle scheme as sortByTime, but with priceSortLeg and its own flags. With a
     * filter applied, only the filtered list of that leg is sorted. Without one, the full list is
     * sorted and the filtered list is rebuilt from it. When searchText names an airline, the
     * rebuilt list keeps only that airline's solutions, so the airline choice survives the sort.
     * Both route models are then refilled and both selections go back to row 0. Any exception ends
     * the method silently.
     */
    public final void sortByPrice() {
        try {
            if (priceSortLeg == 1) {

                if (!outboundPriceSortToggled) {

                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundFilteredSolutions, new SolutionComparator(22));

                    } else {
                        Collections.sort(outboundSolutions, new SolutionComparator(23));

                        // The filtered list is emptied before the refill; otherwise the sorted
                        // rows would be added on top of the old ones.
                        if (outboundFilteredSolutions != null && outboundFilteredSolutions.size() > 0) {
                            outboundFilteredSolutions.clear();
                        }

                        // A null or empty searchText means no airline is chosen, so the filtered
                        // list gets every sorted row.
                        if (searchText != null && !searchText.equals("")) {
                            outboundFilteredSolutions.addAll(filterSolutionsByAirline(searchText, outboundSolutions));
                            domesticOriginDestAdapter.notifyDataSetChanged();
                        } else {
                            outboundFilteredSolutions.addAll(outboundSolutions);
                        }
                    }
                    outboundPriceSortToggled = true;
                    domesticOriginDestAdapter.notifyDataSetChanged();

                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(outboundFilteredSolutions, new SolutionComparator(24));
                    } else {
                        Collections.sort(outboundSolutions, new SolutionComparator(25));
                        if (outboundFilteredSolutions != null && outboundFilteredSolutions.size() > 0) {
                            outboundFilteredSolutions.clear();
                        }

                        if (searchText != null && !searchText.equals("")) {
                            outboundFilteredSolutions.addAll(filterSolutionsByAirline(searchText, outboundSolutions));
                            domesticOriginDestAdapter.notifyDataSetChanged();
                        } else {
                            outboundFilteredSolutions.addAll(outboundSolutions);
                        }

                    }
                    outboundPriceSortToggled = false;
                    domesticOriginDestAdapter.notifyDataSetChanged();
                }
            }

            // This is a separate if, not an else, but onClick sets only one leg per click, so only
            // one of the two blocks runs.
            if (priceSortLeg == 2) {
                if (!returnPriceSortToggled) {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnFilteredSolutions, new SolutionComparator(26));
                    } else {
                        Collections.sort(returnSolutions, new SolutionComparator(27));

                        if (returnFilteredSolutions != null && returnFilteredSolutions.size() > 0) {
                            returnFilteredSolutions.clear();
                        }

                        if (searchText != null && !searchText.equals("")) {
                            returnFilteredSolutions.addAll(filterSolutionsByAirline(searchText, returnSolutions));
                            domesticDestOriginAdapter.notifyDataSetChanged();
                        } else {
                            returnFilteredSolutions.addAll(returnSolutions);
                        }
                    }
                    returnPriceSortToggled = true;
                    domesticDestOriginAdapter.notifyDataSetChanged();
                } else {
                    if (filterResult.isFilterApply()) {
                        Collections.sort(returnFilteredSolutions, new SolutionComparator(28));
                    } else {
                        Collections.sort(returnSolutions, new SolutionComparator(29));

                        if (returnFilteredSolutions != null && returnFilteredSolutions.size() > 0) {
                            returnFilteredSolutions.clear();
                        }

                        if (searchText != null && !searchText.equals("")) {
                            returnFilteredSolutions.addAll(filterSolutionsByAirline(searchText, returnSolutions));
                            domesticDestOriginAdapter.notifyDataSetChanged();
                        } else {
                            returnFilteredSolutions.addAll(returnSolutions);
                        }
                    }
                    returnPriceSortToggled = false;
                    domesticDestOriginAdapter.notifyDataSetChanged();
                }
            }
            fillOutboundRoute();
            fillReturnRoute();
            domesticOriginDestAdapter.selectedPosition = 0;
            domesticOriginDestAdapter.notifyDataSetChanged();

            domesticDestOriginAdapter.selectedPosition = 0;
            domesticDestOriginAdapter.notifyDataSetChanged();

        } catch (
                Exception ignore) {
        }
    }

    /**
     * Dispatches by view identity. Continue combines the two selected legs and opens the review
     * screen. Each price or time control sorts one leg and turns its arrow. The All flights row
     * clears the airline choice.
     */
    @Override
    public final void onClick(View v) {
        if (v == mBtnContinue) {
            // The list is rebuilt on every click with the departure leg first and the return leg
            // second. The fare sums and the review bundle rely on that order.
            selectedRoutes.clear();
            selectedRoutes.add(departureRouteModel);
            selectedRoutes.add(returnRouteModel);
            try {
                if (selectedRoutes.size() == 2 && fareSummary != null) {

                    // Each fare component is the sum of the two legs. For example, taxes of 450
                    // and 520 give 970, and base fares of 3000 and 3500 give 6500.
                    fareSummary.setBaseFare(selectedRoutes.get(0).getFareSummary().getBaseFare() +
                            selectedRoutes.get(1).getFareSummary().getBaseFare());

                    fareSummary.setDiscount(selectedRoutes.get(0).getFareSummary().getDiscount() +
                            selectedRoutes.get(1).getFareSummary().getDiscount());

                    fareSummary.setTaxes(selectedRoutes.get(0).getFareSummary().getTaxes() +
                            selectedRoutes.get(1).getFareSummary().getTaxes());

                    fareSummary.setMarkup(selectedRoutes.get(0).getFareSummary().getMarkup() +
                            selectedRoutes.get(1).getFareSummary().getMarkup());

                    fareSummary.setTotalFare(selectedRoutes.get(0).getFareSummary().getTotalFare() +
                            selectedRoutes.get(1).getFareSummary().getTotalFare());

                    fareSummary.setTotalMiles(selectedRoutes.get(0).getFareSummary().getTotalMiles() +
                            selectedRoutes.get(1).getFareSummary().getTotalMiles());

                    openReviewScreen(selectedRoutes);
                }
            } catch (Exception ignore) {
            }
        } else if (v == mReturnPrice || v == mImgPriceDown) {
            priceSortLeg = 2;
            sortByPrice();
            // Each click turns the arrow by a further 180 degrees. If that leg's time arrow is at
            // exactly 180, it is turned back, so only one arrow per leg shows as active.
            mImgPriceDown.setRotation(mImgPriceDown.getRotation() + 180);
            if (mImgTimeDown.getRotation() == 180) {
                mImgTimeDown.setRotation(mImgTimeDown.getRotation() - 180);
            }
            domesticDestOriginAdapter.notifyDataSetChanged();
        } else if (v == mPrice || v == mImgPriceUp) {
            // The outbound price label and the up price arrow sort the outbound leg (priceSortLeg
            // 1).
            priceSortLeg = 1;
            sortByPrice();
            mImgPriceUp.setRotation(mImgPriceUp.getRotation() + 180);
            if (mImgTimeUp.getRotation() == 180) {
                mImgTimeUp.setRotation(mImgTimeUp.getRotation() - 180);
            }
            domesticOriginDestAdapter.notifyDataSetChanged();
        } else if (v == mFlyInTime || v == mImgTimeUp) {
            timeSortLeg = 1;
            sortByTime();
            mImgTimeUp.setRotation(mImgTimeUp.getRotation() + 180);
            if (mImgPriceUp.getRotation() == 180) {
                mImgPriceUp.setRotation(mImgPriceUp.getRotation() - 180);
            }
            domesticOriginDestAdapter.notifyDataSetChanged();
        } else if (v == mFlyOutTime || v == mImgTimeDown) {
            timeSortLeg = 2;
            sortByTime();
            mImgTimeDown.setRotation(mImgTimeDown.getRotation() + 180);
            if (mImgPriceDown.getRotation() == 180) {
                mImgPriceDown.setRotation(mImgPriceDown.getRotation() - 180);
            }
            domesticDestOriginAdapter.notifyDataSetChanged();
        } else if (v == mLayoutAllFlights) {
            mTxtAllFlights.setTextColor(getResources().getColor(R.color.app_color));
            searchText = "";
            // This block runs only for a domestic round trip, which has a return date. It copies
            // the filtered lists back into the lists the adapters were created with.
            if (!displayReturnDate.equals("") && !international) {
                if (domesticOriginDestAdapter != null) {
                    if (outboundSolutions.size() > 0) {
                        outboundSolutions.clear();
                    }
                    outboundSolutions.addAll(outboundFilteredSolutions);
                    domesticOriginDestAdapter.notifyDataSetChanged();
                }

                if (domesticDestOriginAdapter != null && returnFilteredSolutions != null) {
                    if (returnSolutions.size() > 0) {
                        returnSolutions.clear();
                    }
                    returnSolutions.addAll(returnFilteredSolutions);
                    domesticDestOriginAdapter.notifyDataSetChanged();
                }
                // -1 removes the highlight from every entry in the airline strip.
                flightNamesAdapter.selectedPosition = -1;
                flightNamesAdapter.notifyDataSetChanged();
            }

            // The route models and selections are reset in every layout, just as after a sort.
            fillOutboundRoute();
            fillReturnRoute();

            domesticOriginDestAdapter.selectedPosition = 0;
            domesticOriginDestAdapter.notifyDataSetChanged();

            domesticDestOriginAdapter.selectedPosition = 0;
            domesticDestOriginAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sorts the list by fare and then folds runs of neighbouring solutions into single rows. A run
     * is a set of neighbours with the same first-fare total and the same operating airline on the
     * first segment of both the first and the second flight. The first solution of each run is
     * returned, and the rest of the run are attached to it through setSamePriceAirlineList. Only
     * consecutive matches group, and each solution needs at least two flights.
     */
    public final ArrayList<Solution> groupInternationalSolutions(ArrayList<Solution> solutionList) {
        // sortSolutionsByFare leaves an empty list unsorted, and the loop then returns no rows.
        sortSolutionsByFare(solutionList);
        ArrayList<Solution> solutionArrayList = new ArrayList<>();
        solutionArrayList.clear();
        for (int i = 0; i < solutionList.size(); i++) {
            ArrayList<Solution> tempList = new ArrayList<>();
            // The last solution is reached only when it starts a run of its own, so it gets an
            // empty list.
            if (i == solutionList.size() - 1) {
                solutionList.get(i).setSamePriceAirlineList(tempList);
                solutionArrayList.add(solutionList.get(i));
                break;
            }
            for (int y = i + 1; y < solutionList.size(); y++) {
                // Fares are compared with exact double equality, so 4999.99 and 5000.0 form
                // separate rows.
                if (solutionList.get(i).getFares().get(0).getFareSummary().getTotalFare()
                        == solutionList.get(y).getFares().get(0).getFareSummary().getTotalFare() &&
                        (solutionList.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline().equals(solutionList.get(y).getFlights().get(0).getSegments().get(0).getOperatingAirline())
                                && solutionList.get(i).getFlights().get(1).getSegments().get(0).getOperatingAirline().equals(solutionList.get(y).getFlights().get(1).getSegments().get(0).getOperatingAirline()))) {
                    tempList.add(solutionList.get(y));
                    // A run that reaches the end of the list finishes the result: [5000 A, 5000 A]
                    // returns one row carrying one extra solution.
                    if (y == solutionList.size() - 1) {
                        solutionList.get(i).setSamePriceAirlineList(tempList);
                        solutionArrayList.add(solutionList.get(i));
                        return solutionArrayList;
                    }
                } else {
                    solutionList.get(i).setSamePriceAirlineList(tempList);
                    solutionArrayList.add(solutionList.get(i));
                    // Setting i to y - 1, followed by the loop's i++, resumes at y, the first row
                    // that did not match. For example, [5000 A, 5000 A, 6000 B] yields row A with
                    // one extra solution and row B with none.
                    i = y - 1;
                    break;
                }
            }
        }
        return solutionArrayList;
    }


    /**
     * Works like groupInternationalSolutions but matches only the first flight's operating
     * airline, so solutions with one flight can be grouped. It is used for the one-way list and
     * for filter results in that layout.
     */
    public final ArrayList<Solution> groupDomesticSolutions(ArrayList<Solution> solutionList) {
        sortSolutionsByFare(solutionList);
        ArrayList<Solution> solutionArrayList = new ArrayList<>();
        solutionArrayList.clear();
        for (int i = 0; i < solutionList.size(); i++) {
            ArrayList<Solution> tempList = new ArrayList<>();
            if (i == solutionList.size() - 1) {
                solutionList.get(i).setSamePriceAirlineList(tempList);
                solutionArrayList.add(solutionList.get(i));
                break;
            }
            for (int y = i + 1; y < solutionList.size(); y++) {
                if (solutionList.get(i).getFares().get(0).getFareSummary().getTotalFare()
                        == solutionList.get(y).getFares().get(0).getFareSummary().getTotalFare() &&
                        (solutionList.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline().equals(solutionList.get(y).getFlights().get(0).getSegments().get(0).getOperatingAirline()))) {
                    tempList.add(solutionList.get(y));
                    if (y == solutionList.size() - 1) {
                        solutionList.get(i).setSamePriceAirlineList(tempList);
                        solutionArrayList.add(solutionList.get(i));
                        return solutionArrayList;
                    }
                } else {
                    solutionList.get(i).setSamePriceAirlineList(tempList);
                    solutionArrayList.add(solutionList.get(i));
                    i = y - 1;
                    break;
                }
            }
        }
        return solutionArrayList;
    }


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is set here, the earliest point in the lifecycle, so it is ready before
        // onCreateView casts it again.
        activity = (AppCompatActivity) context;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop. A filter result posted while the fragment is
        // stopped reaches neither handler, because onEvent is a plain non-sticky subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the filter screen itself as the event and reads its resultModel. The filtered
     * solutions then replace the list of the current layout: the one-way and international lists
     * are regrouped, and the domestic round trip takes the outbound and return results as they
     * are. The airline strip highlight is cleared first. If the adapter for that layout does not
     * exist, the exception is swallowed.
     */
    @Subscribe
    public void onEvent(FlightFilterFragment response) {
        try {
            filterResult = response.resultModel;
            filterApplied = filterResult.isFilterApply();

            if (flightNamesAdapter != null) {
                flightNamesAdapter.selectedPosition = -1;
                flightNamesAdapter.notifyDataSetChanged();
            }

            // The branch test matches the one in populateResults, so the result goes to the
            // adapter that layout created.
            if (TextUtils.isEmpty(displayReturnDate) && flightDetailsResponse.getRoutes().size() == 1) {
                outboundFilteredSolutions.clear();
                outboundFilteredSolutions.addAll(groupDomesticSolutions(filterResult.getMainSolutionList()));
                singleWayAdapter.solutions = outboundFilteredSolutions;
                singleWayAdapter.notifyDataSetChanged();
            } else if (!international) {
                outboundFilteredSolutions.clear();
                outboundFilteredSolutions.addAll(filterResult.getMainSolutionList());
                domesticOriginDestAdapter.notifyDataSetChanged();
                // Pointing the adapter at the filtered list makes later sorts of that list show up
                // without another handoff.
                domesticOriginDestAdapter.solutions = outboundFilteredSolutions;
                domesticOriginDestAdapter.notifyDataSetChanged();
                returnFilteredSolutions.clear();
                returnFilteredSolutions.addAll(filterResult.getMainFlybackSolutionList());
                domesticDestOriginAdapter.notifyDataSetChanged();
                domesticDestOriginAdapter.solutions = returnFilteredSolutions;
                domesticDestOriginAdapter.notifyDataSetChanged();
            } else {
                outboundFilteredSolutions.clear();
                outboundFilteredSolutions.addAll(groupInternationalSolutions(filterResult.getMainSolutionList()));
                internationalReturnAdapter.solutions = outboundFilteredSolutions;
                internationalReturnAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // When this screen's header was showing, the toolbar goes back to the main flight title as
        // the view is torn down.
        if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
            FlightUtils.configureToolbar(activity, 1, null, 4, getString(R.string.toolbar_flight));
        }
    }

    /**
     * Starts from the search bundle and adds the passenger counts, cabin, fare category, trip
     * type, the selected routes, the combined fare summary, the request id, both booking classes,
     * the city codes, the travel dates and the journey key. It logs a results event and then adds
     * a FlightReviewFragment carrying that bundle to the flight container. Callers must set
     * fareSummary, and the booking classes the bundle copies, before calling.
     */
    public final void openReviewScreen(ArrayList<ReviewFlightRequestModel.RoutesRequestModel> selectedRoutes) {

        Bundle reviewBundle = createSearchBundle();

        reviewBundle.putInt("mAdultTravellers", adultCount);
        reviewBundle.putInt("mChildTravellers", childCount);
        reviewBundle.putInt("mInfantTravellers", infantCount);
        reviewBundle.putString("mFlightClass", cabinName);
        reviewBundle.putString("mFareCategory", fareCategory);
        reviewBundle.putBoolean("isInternational", international);
        reviewBundle.putParcelableArrayList("RouteArrayList", selectedRoutes);
        reviewBundle.putParcelable("FareSummary", fareSummary);
        reviewBundle.putString("request_id", requestId);
        reviewBundle.putString("booking_fly_in", bookingClassFlyIn);
        reviewBundle.putString("booking_fly_out", bookingClassFlyOut);
        reviewBundle.putString("cabin_type", cabinType);
        reviewBundle.putString("origin_city_code", searchRequest.getmOriginCityCode());
        reviewBundle.putString("destination_city_code", searchRequest.getmDestCityCode());
        reviewBundle.putString("origin_format_time", searchRequest.getOnwardDate());
        reviewBundle.putString("destination_format_time", searchRequest.getReturnDate());
        reviewBundle.putString("journey_key", journeyKey);

        MatomoUtils.trackEvent((BaseActivity) getActivity(), "", "$requestId:" + requestId, "SUCCESS", "FLIGHT", "RESULTS");

        // Without an attached activity the bundle is built and the event logged, but no screen
        // opens.
        if (getActivity() != null) {
            FlightReviewFragment reviewFragment = new FlightReviewFragment();
            reviewFragment.arguments = reviewBundle;
            ((FlightActivity) getActivity()).addFragment(reviewFragment, R.id.flight_containerBase, true);
        }
    }

    /**
     * Returns a new list holding only the solutions whose first segment's airline name, trimmed,
     * equals selectedAirline exactly, with case counting. For example, "Alpha " and "Beta"
     * filtered by "Alpha" keep only the first. The input list is not changed.
     */
    public final ArrayList filterSolutionsByCarrier(String selectedAirline, ArrayList<Solution> solutionsParam) {

        ArrayList<Solution> solutionListTemp = new ArrayList<>();
        solutionListTemp.clear();
        solutionListTemp.addAll(solutionsParam);

        // Walking backwards lets remove(i) run without skipping the element that moves into the
        // freed slot.
        for (int i = solutionListTemp.size() - 1; i >= 0; i--) {
            if (!solutionListTemp.get(i).getFlights().get(0).getSegments().get(0).getAirlineName().trim().equals(selectedAirline)) {
                solutionListTemp.remove(i);
            }
        }
        return solutionListTemp;
    }

    /**
     * Gives the same result as filterSolutionsByCarrier. sortByPrice uses it to keep the airline
     * choice when it rebuilds a filtered list.
     */
    public final ArrayList filterSolutionsByAirline(String selectedAirline, ArrayList<Solution> solutionsParam) {

        ArrayList<Solution> solutionListTemp = new ArrayList<>();

        if (solutionListTemp.size() > 0) {
            solutionListTemp.clear();
        }
        solutionListTemp.addAll(solutionsParam);

        for (int i = solutionListTemp.size() - 1; i >= 0; i--) {
            if (!solutionListTemp.get(i).getFlights().get(0).getSegments().get(0).getAirlineName().trim().equals(selectedAirline)) {
                solutionListTemp.remove(i);
            }

        }
        return solutionListTemp;
    }

    /**
     * Only the first route is read, so the list must have at least one route whose fare has a
     * break-up with booking info. There is no return booking class, so one left by an earlier
     * return search is cleared.
     */
    public final void restoreSelection(ArrayList<ReviewFlightRequestModel.RoutesRequestModel> routesRequestModelArrayList) {
        fareCategory = routesRequestModelArrayList.get(0).getFareCategory();
        fareSummary = routesRequestModelArrayList.get(0).getFareSummary();
        bookingClassFlyIn = routesRequestModelArrayList.get(0).getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
        bookingClassFlyOut = null;
        openReviewScreen(routesRequestModelArrayList);
    }

    /**
     * Builds a new bundle with the dates, city names and passenger text from searchRequest, stores
     * it in searchBundle and returns it. searchRequest must not be null.
     */
    public final Bundle createSearchBundle() {
        searchBundle = new Bundle();
        searchBundle.putString("departureDate", searchRequest.getOnwardDate());
        searchBundle.putString("returnDate", searchRequest.getReturnDate());
        searchBundle.putString("originCity", searchRequest.getmOriginCityName());
        searchBundle.putString("destinationCity", searchRequest.getmDestCityName());
        searchBundle.putString("noOfAdults", searchRequest.getmPassenger());
        return searchBundle;
    }

    /**
     * A null or empty list is left unsorted.
     */
    public final void sortSolutionsByFare(ArrayList<Solution> arrayList) {
        if (arrayList != null && !arrayList.isEmpty() && Double.valueOf(arrayList.get(0).getFares().get(0).getFareSummary().getTotalFare())
                != Double.valueOf(arrayList.get(0).getFares().get(0).getFareSummary().getTotalFare())) {
            Collections.sort(arrayList, new SolutionComparator(13));
        }
    }

    /**
     * Fills the departure route model from row 0 of the outbound filtered list, the row the
     * selection resets to. The name is built from the first departure and last arrival airport,
     * for example "DEL" and "BOM" give "DEL-BOM", and the arrival time is the last segment's. An
     * empty list leaves the previous values in place. The outbound leg sets bookingClassFlyIn.
     */
    public final void fillOutboundRoute() {
        if (outboundFilteredSolutions.size() > 0) {
            Solution solution = outboundFilteredSolutions.get(0);
            // Only the first flight of the solution is read; its first and last segments give the
            // departure and arrival ends.
            ArrayList<Segment> segments = solution.getFlights().get(0).getSegments();
            Segment segment = segments.get(0), last = segments.get(segments.size() - 1);
            Fare fare = solution.getFares().get(0);
            ArrayList<Flight> flights = new ArrayList<>();
            Flight oBFlight = solution.getFlights().get(0);
            oBFlight.setName(segment.getAirline());
            oBFlight.setFullName(segment.getAirlineName());
            oBFlight.setFareKey(solution.getFlights().get(0).getFareKey());
            oBFlight.setFlyingClass(segment.getAvailClass());
            flights.add(oBFlight);
            // This booking class goes into the review bundle as booking_fly_in.
            bookingClassFlyIn = solution.getFares().get(0).getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
            FareSummary fareSummary = fare.getFareSummary();
            departureRouteModel.setFlights(flights);
            departureRouteModel.setFareSummary(fareSummary);
            departureRouteModel.setArrivalDateTime(last.getArrivalDateTime());
            departureRouteModel.setDepartureDateTime(segment.getDepartureDateTime());
            departureRouteModel.setFareCategory(fare.getFareCategory());
            departureRouteModel.setName(segment.getDepartureAirport() + "-" + last.getArrivalAirport());
            departureRouteModel.setComboCode(fare.getComboCode());
            departureRouteModel.setComboFlightNumbers(fare.getComboFlightNumbers());
            departureRouteModel.setFullName(segment.getAirlineName());
            departureRouteModel.setFare(fare);
        }
    }

    /**
     * Mirrors fillOutboundRoute for the return leg. It reads row 0 of returnFilteredSolutions into
     * returnRouteModel and sets bookingClassFlyOut, which the review bundle sends as
     * booking_fly_out. An empty return list leaves the earlier values in place.
     */
    public final void fillReturnRoute() {
        if (returnFilteredSolutions.size() > 0) {
            Solution solution = returnFilteredSolutions.get(0);
            ArrayList<Segment> segments = solution.getFlights().get(0).getSegments();
            Segment segment = segments.get(0), last = segments.get(segments.size() - 1);
            Fare fare = solution.getFares().get(0);
            ArrayList<Flight> flights = new ArrayList<>();
            Flight oBFlight = solution.getFlights().get(0);
            oBFlight.setName(segment.getAirline());
            oBFlight.setFullName(segment.getAirlineName());
            oBFlight.setFareKey(solution.getFlights().get(0).getFareKey());
            oBFlight.setFlyingClass(segment.getAvailClass());
            flights.add(oBFlight);
            bookingClassFlyOut = solution.getFares().get(0).getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
            FareSummary fareSummary = fare.getFareSummary();
            returnRouteModel.setFlights(flights);
            returnRouteModel.setFareSummary(fareSummary);
            returnRouteModel.setArrivalDateTime(last.getArrivalDateTime());
            returnRouteModel.setDepartureDateTime(segment.getDepartureDateTime());
            returnRouteModel.setFareCategory(fare.getFareCategory());
            returnRouteModel.setName(segment.getDepartureAirport() + "-" + last.getArrivalAirport());
            returnRouteModel.setComboCode(fare.getComboCode());
            returnRouteModel.setComboFlightNumbers(fare.getComboFlightNumbers());
            returnRouteModel.setFullName(segment.getAirlineName());
            returnRouteModel.setFare(fare);
        }
    }
    /**
     * Shows the shimmer, hides the results layout, and sends a new search request built from
     * requestModel. The reply goes to a new FlightDetailListResponse. Any exception, such as the
     * view fields not yet being bound, is swallowed, and the shimmer stays as it was.
     */
    public final void searchFlights(FlightSearchRequestModel requestModel) {
        try {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            mLayoutReturnMain.setVisibility(View.GONE);
            shimmerFrameLayout.startShimmer();
            // A separate request object carries only the fields the search call needs, so the
            // caller's model keeps its display values.
            FlightSearchRequestModel flightSearchRequestModel = new FlightSearchRequestModel();
            // The request id and number go out blank; populateResults takes the id from the reply.
            flightSearchRequestModel.setRequestId("");
            flightSearchRequestModel.setRequestNo("");
            flightSearchRequestModel.setmActivityContext((AppCompatActivity) getActivity());
            flightSearchRequestModel.setOrigin(requestModel.getmOriginCityCode());
            flightSearchRequestModel.setDestination(requestModel.getmDestCityCode());
            flightSearchRequestModel.setAdultPax(requestModel.getAdultPax());
            flightSearchRequestModel.setChildPax(requestModel.getChildPax());
            flightSearchRequestModel.setInfantPax(requestModel.getInfantPax());
            flightSearchRequestModel.setCabinType(requestModel.getCabinType());
            // The stored dates are converted to ISO date-time text for the call.
            flightSearchRequestModel.setOnwardDate(Utils.toIsoDateTime(requestModel.getOnwardDate()));
            flightSearchRequestModel.setReturnDate(Utils.toIsoDateTime(requestModel.getReturnDate()));
            flightSearchRequestModel.setAirlines("");
            flightSearchRequestModel.setStops(3);
            flightSearchRequestModel.setBaseUrl("https://flights.example/V2/");
            flightSearchRequestModel.setUrl("air/Search");
            flightSearchRequestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
            // The type token tells the network layer to parse the body as
            // CommonJsonObjModel<FlightDetailsResponseModel>.
            flightSearchRequestModel.setResponseType(new FlightSearchResponseType());
            NetworkService.getInstance().performFetch(new FlightDetailListResponse(), flightSearchRequestModel, false);
        }catch (Exception ignore){}
    }

    /**
     * Replaces the results with the error view. With noFlightFound, it shows the no-flights
     * message and hides the Retry and Cancel buttons. Otherwise it shows the general error text
     * with both buttons, which lead to FlightErrorRetryClick and FlightErrorCancelClick.
     */
    public static void showErrorState(FlightDetailListFragment flightDetailListFragment, boolean noFlightFound) {
        if (noFlightFound){
            flightDetailListFragment.mBtnLayout.setVisibility(View.GONE);
            flightDetailListFragment.mTxtErrorMsg.setText(flightDetailListFragment.getString(R.string.no_flights_found));
        } else {
            flightDetailListFragment.mBtnLayout.setVisibility(View.VISIBLE);
            flightDetailListFragment.mTxtErrorMsg.setText(flightDetailListFragment.getString(R.string.error_text));
        }

        flightDetailListFragment.mMainLayout.setVisibility(View.GONE);
        flightDetailListFragment.mEmptyView.setVisibility(View.VISIBLE);
        flightDetailListFragment.mErrorPic.setImageFromResource(flightDetailListFragment.activity,R.drawable.ic_no_flight);
        flightDetailListFragment.mBtnCancel.setOnClickListener(new FlightErrorCancelClick(flightDetailListFragment));

        flightDetailListFragment.mBtnRetry.setOnClickListener(new FlightErrorRetryClick(flightDetailListFragment));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Receives the search reply. Only onData can lead to populateResults. Every other callback,
     * and any failed or incomplete reply, ends in showErrorState.
     */
    public class FlightDetailListResponse implements RetrofitListener, DialogInterface.OnClickListener {

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel flightDetailListResp= (CommonJsonObjModel) data;
            // A reply that arrives after the fragment has left its activity is dropped, so no view
            // is touched.
            if (getActivity() != null) {
                if (flightDetailListResp != null && flightDetailListResp.isSuccess()) {
                    // The shimmer is hidden before populateResults, because hideShimmer shows the
                    // return layout and the layout chosen there must have the last word.
                    hideShimmer();

                    if (flightDetailListResp.getData() !=null){
                        // A round trip is shown only when both legs have at least one solution.
                        // Otherwise the general error, with Retry, is shown.
                        if ((((FlightDetailsResponseModel) flightDetailListResp.getData()).getRoutes()).size() > 1){
                            if (((FlightDetailsResponseModel) flightDetailListResp.getData()).getRoutes().get(0)
                                    .getSolutions().size() > 0 && ((FlightDetailsResponseModel) flightDetailListResp.getData())
                                    .getRoutes().get(1).getSolutions().size() > 0){
                                populateResults(flightDetailListResp);
                            }else {
                                showErrorState(FlightDetailListFragment.this,false);
                            }
                        }else {
                            populateResults(flightDetailListResp);
                        }
                    }else {
                        hideShimmer();
                        showErrorState(FlightDetailListFragment.this,true);
                    }
                } else {
                    hideShimmer();
                    showErrorState(FlightDetailListFragment.this,false);
                }
            }
        }

        /**
         * This callback also ends in the general error state.
         */
        @Override
        public final void onResponse(CommonJsonObjModel commonJsonObjModel) {
            if (getActivity() != null) {
                hideShimmer();
                showErrorState(FlightDetailListFragment.this,false);
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            if (getActivity() != null) {
                hideShimmer();
                showErrorState(FlightDetailListFragment.this,false);
            }
        }

        /**
         * A dialog button closes the dialog and leaves the screen by a back press on the host
         * activity.
         */
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ((FlightActivity) getActivity()).onBackPressed();
        }
    }

    /**
     * Undoes the loading state set by searchFlights. The results layout is shown here, and
     * populateResults may hide it again for its layout.
     */
    public final void hideShimmer(){
        shimmerFrameLayout.setVisibility(View.GONE);
        mLayoutReturnMain.setVisibility(View.VISIBLE);
        shimmerFrameLayout.stopShimmer();
    }
}
