/*
 * Shows a review list for the flights the user picked and, on a button tap, asks the booking
 * service to create an itinerary for them. onCreateView reads routes, the fare summary, passenger
 * counts and trip text from the argument bundle. onActivityCreated then flattens those routes into
 * FlightReviewModel rows, each tagged with a view type, and hands them to ReviewFlightAdapter. A
 * logged-in tap sends a ReviewFlightRequestModel through NetworkService, and
 * ItineraryResponseListener handles the reply, which may include a repricing dialog, an in-place
 * fare update and opening FlightItineraryFragment. onResume and onDestroy restyle the shared
 * toolbar through openFlightList.
 */
package com.talletor.flights.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.adapter.ReviewFlightAdapter;
import com.talletor.flights.model.BaggageAllowance;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.FlightReviewModel;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.ReviewFlightResponseModel;
import com.talletor.flights.model.ReviewRespFare;
import com.talletor.flights.model.ReviewRouteModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.StopDetail;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * The class is its own click listener, so onClick can compare the clicked view against the bound
 * button.
 */
public class FlightReviewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * ButterKnife fills the two view fields in onCreateView, and they stay null before that bind.
     */
    @BindView(R.id.btn_add_traveller)
    public CustomButton mBtnAddTravellerDetail;

    @BindView(R.id.recFlights)
    public RecyclerView mRecFlights;

    /**
     * Starts empty and is replaced by the bundle's list in onCreateView. The same list is later
     * sent as the request routes. Index 0 is read as the outbound route and index 1, when present,
     * as the inbound route.
     */
    public ArrayList<ReviewFlightRequestModel.RoutesRequestModel> routes = new ArrayList<>();

    public FareSummary fareSummary;
    /**
     * Row models rebuilt on each onActivityCreated. The return and outbound header instances are
     * shared: one object can be added to the list several times and collects the segment times of
     * every flight placed in its group.
     */
    public FlightReviewModel headerModel, flightModel, segmentModel, returnHeaderModel, outboundHeaderModel;
    /**
     * Scratch segment copies, reassigned for every segment and stop while the rows are built.
     */
    public Segment tempSegment, tempStopSegment;
    public FlightReviewModel baggageModel, layoverModel, layoverStopModel;
    /**
     * Most of these come straight from the argument bundle. departureFlightName, arrivalFlightName
     * and the two fare basis codes are derived in onActivityCreated, then forwarded by
     * showItinerary.
     */
    public String flightClass, noOfAdults, journeyKey, destinationCode, originCode, originFormatTime,
            destinationFormatTime, arrivalFlightName,outboundFareBasisCode,inboundFareBasisCode,
            cabinType, bookingFlyIn, bookingFlyOut, originCity, destinationCity, departureFlightName, departureDate, returnDate;
    /**
     * The three counts are summed for the travellers label and also go into the search request.
     */
    public int adultPax, childPax, infantPax;
    public boolean internationalFlight;

    /**
     * Set by whoever creates the fragment, or filled from getArguments in onCreate when it is
     * still null.
     */
    public Bundle arguments;

    /**
     * Replaced with a new bundle on every openFlightList call.
     */
    public Bundle fragmentBundle;

    /**
     * Assigned in onCreateView. Toasts, analytics events, the adapter and the response listener
     * all use it, so they need that method to have run first.
     */
    public AppCompatActivity activity;

    /**
     * The bundle its creator set is kept as the arguments, so a fragment the system restores reads
     * it back from them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreated has no field value, so the bundle comes back from
        // getArguments. Otherwise the field is stored as the arguments so it survives recreation.
        if (arguments == null) {
            arguments = getArguments();
        } else {
            setArguments(arguments);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_review_flight, container, false);
        // The cast needs the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        activity = (AppCompatActivity) getActivity();

        // Must run before the button and the RecyclerView are touched below, since both fields are
        // null until bound.
        ButterKnife.bind(this, view);
        // Whoever creates the fragment must set arguments before it is added; a restored fragment
        // gets them back from getArguments() in onCreate. A null bundle throws here.
        Bundle bundle = arguments;
        // This empties the current list object. The next line then points the field at the
        // bundle's list, which is null when the "RouteArrayList" key is absent.
        routes.clear();
        routes = bundle.getParcelableArrayList("RouteArrayList");
        fareSummary = bundle.getParcelable("FareSummary");
        flightClass = bundle.getString("mFlightClass");
        // Bundle.getInt returns 0 for a missing key, so any absent passenger count is treated as
        // zero.
        adultPax = bundle.getInt("mAdultTravellers");
        childPax = bundle.getInt("mChildTravellers");
        infantPax = bundle.getInt("mInfantTravellers");
        originCity = bundle.getString("originCity");
        destinationCity = bundle.getString("destinationCity");
        // getBoolean returns false when the key is missing.
        internationalFlight = bundle.getBoolean("isInternational");
        departureDate = bundle.getString("departureDate");
        returnDate = bundle.getString("returnDate");
        noOfAdults = bundle.getString("noOfAdults");
        bookingFlyIn = bundle.getString("booking_fly_in");
        bookingFlyOut = bundle.getString("booking_fly_out");
        cabinType = bundle.getString("cabin_type");
        originCode = bundle.getString("origin_city_code");
        destinationCode = bundle.getString("destination_city_code");
        originFormatTime = bundle.getString("origin_format_time");
        journeyKey = bundle.getString("journey_key");
        destinationFormatTime = bundle.getString("destination_format_time");

        // Only the layout manager is set here. The adapter is attached in onActivityCreated, once
        // the rows exist.
        LinearLayoutManager flightLayoutManager = new LinearLayoutManager(getActivity());
        mRecFlights.setLayoutManager(flightLayoutManager);

        // The lambda forwards to onClick, where the view comparison selects the button's
        // behaviour.
        mBtnAddTravellerDetail.setOnClickListener(v -> onClick(v));

        return view;
    }

    /**
     * Rebuilds the search parameters from the bundle values for the itinerary request. Both dates
     * go through Utils.toIsoDateTime. Request id, request number and airlines are sent as empty
     * strings, and the stop count is fixed at 3.
     */
    public final FlightSearchRequestModel buildSearchRequest() {
        String travelOnwardDate = Utils.toIsoDateTime(originFormatTime);
        // The return date is taken from the destination's formatted time.
        String tempReturnDate = Utils.toIsoDateTime(destinationFormatTime);

        FlightSearchRequestModel searchModel = new FlightSearchRequestModel();
        searchModel.setRequestId("");
        searchModel.setRequestNo("");
        searchModel.setOrigin(originCode);
        searchModel.setDestination(destinationCode);
        searchModel.setAdultPax(adultPax);
        searchModel.setChildPax(childPax);
        searchModel.setInfantPax(infantPax);
        searchModel.setCabinType(cabinType);
        searchModel.setOnwardDate(travelOnwardDate);
        searchModel.setReturnDate(tempReturnDate);
        searchModel.setAirlines("");
        searchModel.setStops(3);

        return searchModel;
    }

    /**
     * Called straight from the listener, or after the user accepts a repricing dialog. With no
     * routes in the response it only shows a toast. Otherwise it records a success event, then
     * pushes FlightItineraryFragment with a bundle holding the trip text, passenger counts, fare
     * summary and the whole response.
     */
    public final void showItinerary(ReviewFlightResponseModel response) {
        if (response.getRoutes() == null) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.txt_unable_create_itinerary));
        } else {
            // Example label: request id R1 and itinerary id I9 give
            // "$requestId:R1$ITINERARY_ID:I9".
            MatomoUtils.trackEvent((BaseActivity)activity,
                    "",
                    "$requestId:"
                            + response.getRequestId() + "$"
                            + "ITINERARY_ID" + ":"
                            + response.getItineraryId(),
                    "SUCCESS",
                    "FLIGHT",
                    "DETAILS");
            FlightItineraryFragment itineraryFragment;
            Bundle bundle = new Bundle();
            bundle.putString("originCity", originCity);
            bundle.putString("destinationCity", destinationCity);
            bundle.putString("departure_flight_name", departureFlightName);
            bundle.putString("departureDate", departureDate);
            bundle.putString("returnDate", returnDate);
            bundle.putString("noOfAdults", noOfAdults);
            bundle.putBoolean("isInternational", internationalFlight);
            bundle.putString("arrival_flight_name", arrivalFlightName);
            // The full response travels as a Parcelable, so the next screen receives its routes
            // and ids together.
            bundle.putParcelable("review_flight_response", response);
            // This is the same object applyFareSummary may have just updated, so an accepted
            // repriced fare carries forward.
            bundle.putParcelable("FareSummary", fareSummary);
            bundle.putInt("mAdultTravellers", adultPax);
            bundle.putInt("mChildTravellers", childPax);
            bundle.putInt("mInfantTravellers", infantPax);
            bundle.putString("mFlightClass", flightClass);
            bundle.putString("booking_fly_in",bookingFlyIn);
            bundle.putString("booking_fly_out",bookingFlyOut);
            bundle.putString("fly_in_basic_code",outboundFareBasisCode);
            bundle.putString("fly_out_basic_code",inboundFareBasisCode);
            bundle.putString("origin_format_time",originFormatTime);
            bundle.putString("destination_format_time",destinationFormatTime);
            bundle.putString("ItineraryMetaData",response.getItineraryMetaData());


            // The new fragment goes into flight_containerBase through BaseActivity.addFragment, so
            // the host must be a BaseActivity.
            itineraryFragment = new FlightItineraryFragment(bundle);
            ((BaseActivity) getActivity()).addFragment(itineraryFragment,
                    R.id.flight_containerBase, true);
        }
    }

    /**
     * Builds a fresh bundle of dates, cities and adult count and passes it, with the colour, logo
     * and header arguments, to FlightUtils.configureToolbar. onResume calls it with the review
     * header and onDestroy with an empty header.
     */
    public final void openFlightList(int backgroundColor, int logo, String header) {

        fragmentBundle = new Bundle();
        fragmentBundle.putString("departureDate", departureDate);
        fragmentBundle.putString("returnDate", returnDate);
        fragmentBundle.putString("originCity", originCity);
        fragmentBundle.putString("destinationCity", destinationCity);
        fragmentBundle.putString("noOfAdults", noOfAdults);

        FlightUtils.configureToolbar(activity, backgroundColor, fragmentBundle, logo, header);
    }

    /**
     * Runs after onCreateView, so routes and the passenger fields are already loaded. For each
     * flight the rows come in this order: a group header, a flight summary, then for each segment
     * a segment row and a baggage row, plus sub-leg and layover rows when the segment has stop
     * details. One price row closes the list. Example: one outbound flight with two segments and
     * no stops gives header, flight, segment, baggage, segment, baggage, price, which is seven
     * rows.
     */
    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The inbound fare basis code is read only when a second route exists. It comes from the
        // first fare break-up's first pricing info, and only when that list is non-empty.
        if (routes != null && routes.size() > 1) {
            if (routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList() != null &&
                    routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0) {
                inboundFareBasisCode = routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList().get(0).getFareBasisCode();
            }
        }

        // Unlike the inbound case, this needs routes to be non-null and non-empty. Index 0 throws
        // otherwise, as does a missing fare or an empty break-up list.
        if (routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList() != null &&
                routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0) {
            outboundFareBasisCode = routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList().get(0).getFareBasisCode();
        }

        // A new list is built on each call, and the adapter created below replaces any earlier
        // one.
        ArrayList<FlightReviewModel> reviewArrayList = new ArrayList<>();
        reviewArrayList.clear();

        headerModel = new FlightReviewModel();
        returnHeaderModel = new FlightReviewModel();
        outboundHeaderModel = new FlightReviewModel();

        headerModel.setmViewType(5);

        for (int i = 0; i < routes.size(); i++) {
            ArrayList<Flight> routeFlights = routes.get(i).getFlights();
            if (routeFlights != null) {
                for (int j = 0; j < routeFlights.size(); j++) {

                    flightModel = new FlightReviewModel();
                    Flight flightdata = routeFlights.get(j);
                    // Example: 2 adults, 1 child and 0 infants give "3 Travellers". A total of 1
                    // gives "1 Traveller", and so does a total of 0, which reads "0 Traveller".
                    int totalTravellers = adultPax + childPax + infantPax;
                    if (totalTravellers > 1)
                        flightModel.setmTotalTravellers(totalTravellers + " Travellers");
                    else
                        flightModel.setmTotalTravellers(totalTravellers + " Traveller");

                    flightModel.setmFareCategory(routes.get(i).getFareCategory());

                    flightModel.setmViewType(0);
                    // Calls intValue on the stop count, so a flight must carry a non-null stops
                    // value.
                    flightModel.setmTotalStops("" + flightdata.getStops().intValue());
                    flightModel.setmFareSummary(fareSummary);
                    try {
                        // Total time runs from the first segment's departure to the last segment's
                        // arrival. If either string fails to parse, an empty string is shown
                        // instead.
                        Date dDate = FlightUtils.dateTimeFormat.parse(routeFlights.get(j).getSegments().get(0).getDepartureDateTime());
                        Date aDate = FlightUtils.dateTimeFormat.parse(routeFlights.get(j).getSegments().get(routeFlights.get(j).getSegments().size() - 1).getArrivalDateTime());
                        flightModel.setmTotalTravelTime(FlightUtils.durationBetween(dDate, aDate));
                    } catch (ParseException e) {
                        flightModel.setmTotalTravelTime("");
                    }
                    // Cities come from the first and last segments, so a multi-segment flight
                    // shows its end-to-end airports.
                    flightModel.setmOriginCity(flightdata.getSegments().get(0).getDepartureAirportName());
                    flightModel.setmToCityCode(flightdata.getSegments().get(0).getDepartureAirport());
                    flightModel.setmDestinationCity(flightdata.getSegments().get(flightdata.getSegments().size() - 1).getArrivalAirportName());
                    flightModel.setmFromCityCode(flightdata.getSegments().get(flightdata.getSegments().size() - 1).getArrivalAirport());
                    // A flight joins the return group when it sits on the second route or is not
                    // the first flight of its route. Example: a route 0 with two flights puts
                    // flight 0 in outbound and flight 1 in return. The shared return header then
                    // collects the segments of every such flight.
                    if (i == 1 || j > 0) {  // 1 for return flight index
                        returnHeaderModel.setmViewType(6);
                        flightModel.setReturnFlight(true);
                        // Each return flight overwrites this, so the last one processed wins.
                        arrivalFlightName = flightdata.getSegments().get(0).getAirlineName();
                        // Only departure and arrival times are copied into the header's segment
                        // data.
                        for (int k = 0; k < flightdata.getSegments().size(); k++) {
                            Segment segment = flightdata.getSegments().get(k);
                            tempSegment = new Segment();
                            tempSegment.setDepartureDateTime(segment.getDepartureDateTime());
                            tempSegment.setArrivalDateTime(segment.getArrivalDateTime());
                            returnHeaderModel.setmSegments(tempSegment);
                        }

                        reviewArrayList.add(returnHeaderModel);

                    } else {
                        outboundHeaderModel.setmViewType(7);
                        flightModel.setReturnFlight(false);
                        // Taken from the first segment's airline of the outbound flight.
                        departureFlightName = flightdata.getSegments().get(0).getAirlineName();
                        for (int k = 0; k < flightdata.getSegments().size(); k++) {
                            Segment segment = flightdata.getSegments().get(k);
                            tempSegment = new Segment();
                            tempSegment.setDepartureDateTime(segment.getDepartureDateTime());
                            tempSegment.setArrivalDateTime(segment.getArrivalDateTime());
                            outboundHeaderModel.setmSegments(tempSegment);
                        }
                        reviewArrayList.add(outboundHeaderModel);
                    }
                    // The flight summary row always follows its group header row.
                    reviewArrayList.add(flightModel);

                    for (int x = 0; x < flightdata.getSegments().size(); x++) {

                        Segment tempSeg = flightdata.getSegments().get(x);

                        // This segment's arrival airport and time are saved for the sub-leg and
                        // layover rows built from its stop details.
                        String arrivalAirport = tempSeg.getArrivalAirport();
                        String arrivalDateTime = tempSeg.getArrivalDateTime();

                        // A field-by-field copy rather than the original object. The same copy is
                        // shared by the segment row and the baggage row just below.
                        tempSegment = new Segment();
                        segmentModel = new FlightReviewModel();
                        segmentModel.setmFlightClass(flightClass);
                        segmentModel.setmViewType(1);
                        tempSegment.setDepartureAirport(tempSeg.getDepartureAirport());
                        tempSegment.setDepartureTermianl(tempSeg.getDepartureTermianl());
                        tempSegment.setArrivalAirport(tempSeg.getArrivalAirport());
                        tempSegment.setDuration(tempSeg.getDuration());
                        tempSegment.setArrivalTerminal(tempSeg.getArrivalTerminal());
                        tempSegment.setDepartureDateTime(tempSeg.getDepartureDateTime());
                        tempSegment.setArrivalDateTime(tempSeg.getArrivalDateTime());
                        tempSegment.setAirlineName(tempSeg.getAirlineName());
                        tempSegment.setFlightNumber(tempSeg.getFlightNumber());
                        tempSegment.setAirline(tempSeg.getAirline());
                        tempSegment.setOperatingAirline(tempSeg.getOperatingAirline());
                        segmentModel.setmSegments(tempSegment);

                        reviewArrayList.add(segmentModel);

                        baggageModel = new FlightReviewModel();
                        // A baggage row is added for every segment, with no allowance when the
                        // list is null. Only the first allowance entry is used, so an empty but
                        // non-null list throws at get(0).
                        if (tempSeg.getBaggageAllowance() != null) {
                            BaggageAllowance baggageAllowance = tempSeg.getBaggageAllowance().get(0);
                            baggageModel.setmViewType(2);
                            baggageModel.setmBaggageAllowance(baggageAllowance);
                            baggageModel.setmSegments(tempSegment);
                            reviewArrayList.add(baggageModel);
                        } else {
                            baggageModel.setmViewType(2);
                            baggageModel.setmSegments(tempSegment);
                            reviewArrayList.add(baggageModel);
                        }

                        // Segments without stop details get no layover row at all, even when
                        // another segment follows them.
                        if (tempSeg.getStopDetails() != null && tempSeg.getStopDetails().size() > 0) {
                            for (int y = 0, len = tempSeg.getStopDetails().size(); y < len; y++) {
                                if (y == 0) {
                                    layoverModel = new FlightReviewModel();
                                    layoverModel.setmViewType(3);
                                    try {
                                        Date aDate = FlightUtils.dateTimeFormat.parse(tempSeg.getStopDetails().get(y).getArrivalDateTime());
                                        Date dDate = FlightUtils.dateTimeFormat.parse(tempSeg.getStopDetails().get(y).getDepartureDateTime());
                                        layoverModel.setmLayoverDuration(FlightUtils.durationBetween(aDate, dDate));
                                    } catch (ParseException e) {
                                    }
                                    layoverModel.setmLayoverAirport(tempSeg.getStopDetails().get(y).getLayoverAirport());
                                }

                                // Each stop yields a sub-leg row that starts at that stop's
                                // layover airport at the stop's arrival time, and otherwise copies
                                // the carrier and terminal fields from the parent segment.
                                segmentModel = new FlightReviewModel();
                                tempStopSegment = new Segment();
                                tempStopSegment.setDepartureDateTime(tempSeg.getStopDetails().get(y).getArrivalDateTime());
                                tempStopSegment.setDepartureAirport(tempSeg.getStopDetails().get(y).getLayoverAirport());
                                tempStopSegment.setOperatingAirline(tempSeg.getOperatingAirline());
                                tempStopSegment.setDepartureTermianl(tempSeg.getDepartureTermianl());
                                tempStopSegment.setArrivalTerminal(tempSeg.getArrivalTerminal());
                                tempStopSegment.setAirlineName(tempSeg.getAirlineName());
                                tempStopSegment.setFlightNumber(tempSeg.getFlightNumber());
                                tempStopSegment.setAirline(tempSeg.getAirline());
                                tempStopSegment.setOperatingAirline(tempSeg.getOperatingAirline());

                                // When another stop follows, the sub-leg ends at the next stop's
                                // airport and arrival time. Otherwise this is the last stop, and
                                // the sub-leg ends at the segment's arrival airport with the
                                // stop's departure time. Example: stops A and B give y=0 ending at
                                // B, and y=1 ending at the segment's arrival airport.
                                if (y + 1 < tempSeg.getStopDetails().size()) {
                                    tempStopSegment.setArrivalAirport(tempSeg.getStopDetails().get(y + 1).getLayoverAirport());
                                    tempStopSegment.setArrivalDateTime(tempSeg.getStopDetails().get(y + 1).getArrivalDateTime());
                                } else if (y == tempSeg.getStopDetails().size() - 1) {
                                    tempStopSegment.setArrivalAirport(arrivalAirport);
                                    tempStopSegment.setArrivalDateTime(tempSeg.getStopDetails().get(y).getDepartureDateTime());
                                } else if (x + 1 < flightdata.getSegments().size()) {
                                    tempStopSegment.setArrivalAirport(flightdata.getSegments().get(x + 1).getDepartureAirport());
                                    tempStopSegment.setArrivalDateTime(flightdata.getSegments().get(x + 1).getDepartureDateTime());
                                } else {
                                    tempStopSegment.setArrivalAirport(arrivalAirport);
                                    tempStopSegment.setArrivalDateTime(arrivalDateTime);
                                }

                                segmentModel.setmFlightClass(flightClass);
                                segmentModel.setmViewType(1);
                                segmentModel.setmSegments(tempStopSegment);
                                reviewArrayList.add(segmentModel);

                                // A layover row follows each sub-leg in two cases. When another
                                // stop follows, it spans that next stop's arrival to its departure
                                // at its airport. When this is the last stop and another segment
                                // follows, it spans this segment's arrival to the next segment's
                                // departure, for example 10:00 to 12:30. Otherwise no row is
                                // added.
                                layoverStopModel = new FlightReviewModel();
                                layoverStopModel.setmViewType(3);
                                if (y + 1 < tempSeg.getStopDetails().size()) {
                                    try {
                                        Date aDate = FlightUtils.dateTimeFormat.parse(tempSeg.getStopDetails().get(y + 1).getArrivalDateTime());
                                        Date dDate = FlightUtils.dateTimeFormat.parse(tempSeg.getStopDetails().get(y + 1).getDepartureDateTime());
                                        layoverStopModel.setmLayoverDuration(FlightUtils.durationBetween(aDate, dDate));
                                    } catch (ParseException e) {
                                    }

                                    layoverStopModel.setmLayoverAirport(tempSeg.getStopDetails().get(y + 1).getLayoverAirport());
                                    reviewArrayList.add(layoverStopModel);

                                } else if (x + 1 < flightdata.getSegments().size()) {
                                    try {
                                        Date aDate = FlightUtils.dateTimeFormat.parse(arrivalDateTime);
                                        Date dDate = FlightUtils.dateTimeFormat.parse(routeFlights.get(j).getSegments().get(x + 1).getDepartureDateTime());
                                        layoverStopModel.setmLayoverDuration(FlightUtils.durationBetween(aDate, dDate));
                                    } catch (ParseException e) {
                                    }
                                    layoverStopModel.setmLayoverAirport(tempSeg.getArrivalAirport());
                                    reviewArrayList.add(layoverStopModel);
                                }
                            }

                            for (StopDetail detail : tempSeg.getStopDetails()) {
                                layoverStopModel = new FlightReviewModel();
                                layoverStopModel.setmViewType(3);
                                try {
                                    Date aDate = FlightUtils.dateTimeFormat.parse(detail.getArrivalDateTime());
                                    Date dDate = FlightUtils.dateTimeFormat.parse(detail.getDepartureDateTime());
                                    layoverStopModel.setmLayoverDuration(FlightUtils.durationBetween(aDate, dDate));
                                } catch (ParseException e) {
                                }

                                layoverStopModel.setmLayoverAirport(detail.getLayoverAirport());
                            }

                        }
                    }

                }
            }
        }

        // The price row is always last, even when no route had flights.
        FlightReviewModel priceModel = new FlightReviewModel();
        priceModel.setmFareSummary(fareSummary);
        priceModel.setmViewType(4);

        reviewArrayList.add(priceModel);

        // The adapter receives the activity and the finished list.
        ReviewFlightAdapter reviewFlightAdapter = new ReviewFlightAdapter(activity, reviewArrayList);
        mRecFlights.setAdapter(reviewFlightAdapter);
    }

    /**
     * Reacts only to the add-traveller button. A logged-out user is sent to MemberActivity and no
     * request goes out. A logged-in user's request carries the current routes, a rebuilt search
     * request, the journey key and the module headers.
     */
    @Override
    public final void onClick(View v) {
        if (v == mBtnAddTravellerDetail) {
            if (SessionManager.getInstance().getApplicationData().isLogedin()) {
                try {
                    ReviewFlightRequestModel reviewFlightReq = new ReviewFlightRequestModel();
                    reviewFlightReq.setRoutes(routes);
                    reviewFlightReq.setmActivityContext((AppCompatActivity) getActivity());
                    reviewFlightReq.setSearchParameters(buildSearchRequest());
                    reviewFlightReq.setBaseUrl("https://flight-booking.example/V2/");
                    reviewFlightReq.setUrl("air/Itinerary/Create");
                    reviewFlightReq.setJourneyKey(journeyKey);
                    reviewFlightReq.setHeaders(ModuleHeaderGenerator.generateHeaders());
                    // The anonymous TypeToken subclass keeps the generic type available at
                    // runtime, which Gson needs to parse
                    // CommonJsonObjModel<ReviewFlightResponseModel>.
                    reviewFlightReq.setResponseType(new TypeToken<CommonJsonObjModel<ReviewFlightResponseModel>>() {
                    });

                    NetworkService networkService = NetworkService.getInstance();
                    // A new listener is created per tap, and it reaches this fragment's fields
                    // through the inner-class reference.
                    networkService.performFetch(new ItineraryResponseListener(), reviewFlightReq, true);
                } catch (Exception exc) {

                }
            } else {
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Restyles the toolbar with different values as this screen is destroyed.
        openFlightList(3, 1, "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs each time the screen becomes visible again, including after the login screen or the
        // itinerary screen closes, so the review title is restored.
        openFlightList(4, 3, getString(R.string.txt_review_flight));
    }

    /**
     * An inner class, so it can read the fragment's fields and call showItinerary and
     * applyFareSummary. It also acts as the dismiss handler for the message dialogs it shows.
     */
    public class ItineraryResponseListener implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public final void onData(Object data) {
            // An unchecked cast. It depends on the data arriving in the type named by the
            // request's TypeToken.
            CommonJsonObjModel<ReviewFlightResponseModel> itineraryResponse =
                    (CommonJsonObjModel<ReviewFlightResponseModel>) data;

            // Stops when the fragment is no longer attached, since getString and the dialogs below
            // need an activity.
            if (getActivity() == null) return;

            if (itineraryResponse != null && itineraryResponse.isSuccess() &&
                    itineraryResponse.getData() != null) {

                ReviewFlightResponseModel model = itineraryResponse.getData();

                if (model != null) {

                    // Repriced replies compare the two prices. A lower itinerary price gets an OK
                    // dialog, a higher one offers proceed or redo search, and an equal price with
                    // no routes shows the server message.
                    if (model.isRepriced()) {

                        double searchPrice = model.getSearchPrice();
                        double itineraryPrice = model.getItineraryPrice();

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

                        if (searchPrice > itineraryPrice) {
                            // Example: search 5200.5 and itinerary 4999 put "5200.50' to 'Rs.
                            // 4999.00" between the two resource strings.
                            alertDialog.setMessage(getString(R.string.txt_congrats_price)
                                    + String.format("%.2f", searchPrice) + "' to 'Rs. "
                                    + String.format("%.2f", itineraryPrice) + getString(R.string.txt_grab_seat));

                            alertDialog.setPositiveButton(getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The fare summary is updated before the itinerary screen
                                    // opens, so the next bundle carries the new totals.
                                    applyFareSummary(model);
                                    showItinerary(model);

                                }
                            });
                            alertDialog.create().show();
                        }
                        else if (searchPrice < itineraryPrice) {
                            // Here the doubles are concatenated directly, so 4999 appears as
                            // "4999.0", without the two-decimal format used above.
                            alertDialog.setMessage(getString(R.string.txt_no_price_change)
                                    + searchPrice
                                    + "' to 'Rs. "
                                    + itineraryPrice
                                    + "'."
                                    + "\n"
                                    + getString(R.string.txt_book_price));

                            alertDialog.setPositiveButton(getString(R.string.txt_proceed), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    applyFareSummary(model);
                                    showItinerary(model);

                                }
                            });

                            // Redo search pops one fragment from BaseActivity's stack and logs the
                            // server message as a failure.
                            alertDialog.setNegativeButton(getString(R.string.txt_redo_search), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (getFragmentManager() != null) {
                                        ((BaseActivity)getActivity()).popFragments(1);
                                        logFailure(itineraryResponse.getMessage());
                                    }
                                }
                            });

                            alertDialog.create().show();
                        }

                        else if (searchPrice == itineraryPrice && itineraryResponse.getData().getRoutes() == null) {
                            logFailure(itineraryResponse.getMessage());
                            // Passing this as the listener means the dialog's button just
                            // dismisses it.
                            Utils.showMessageDialog(activity, itineraryResponse.getMessage(), this);
                        }
                    } else {
                        // A reply that is not repriced goes straight to the itinerary screen when
                        // it has routes. Without routes, the message is logged and shown.
                        if (model.getRoutes() == null) {
                            logFailure(itineraryResponse.getMessage());
                            Utils.showMessageDialog(activity, itineraryResponse.getMessage(), this);
                        }else {
                            showItinerary(model);
                        }
                    }
                } else {
                    logFailure(itineraryResponse.getMessage());
                    Utils.showToast(activity, Toast.LENGTH_SHORT, itineraryResponse.getMessage());
                }
            } else {
                // When the whole response is null, the generic could-not-create-itinerary string
                // is used for both the log and the toast.
                String message = itineraryResponse != null ? itineraryResponse.getMessage()
                        : getString(R.string.txt_unable_create_itinerary);
                logFailure(message);
                Utils.showToast(activity, Toast.LENGTH_SHORT, message);
            }

        }

        /**
         * Left empty; this class handles replies in onData.
         */
        @Override
        public final void onResponse(CommonJsonObjModel object) {

        }

        @Override
        public final void onError(RetrofitException error) {
            {
                // Errors are shown as a toast of the exception's toString. Unlike the other
                // failures, they are not sent to analytics.
                Utils.showToast(activity, Toast.LENGTH_SHORT, error.toString());
            }
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Dismisses the message dialogs that were shown with this listener.
            dialog.dismiss();
        }

        /**
         * Example: message "Seats unavailable" is logged as "$message:Seats unavailable" under
         * FAILURE, FLIGHT, REVIEW.
         */
        public final void logFailure(String errorMsg) {
            MatomoUtils.trackEvent((BaseActivity)activity,
                    "",
                    "$message:" + errorMsg,
                    "FAILURE",
                    "FLIGHT",
                    "REVIEW");
        }
    }

    /**
     * Copies the six fare fields from the first response route's fare summary into the existing
     * fareSummary object in place, and later routes are ignored. Nothing changes when routes are
     * null or empty or the summary is null. A null first fare shows a no-fare toast. fareSummary
     * must be non-null once a summary is present.
     */
    public final void applyFareSummary(ReviewFlightResponseModel itineraryResponse) {
        ArrayList<ReviewRouteModel> reviewRoutes = itineraryResponse.getRoutes();

        if (reviewRoutes != null && reviewRoutes.size() > 0) {
            ReviewRespFare reviewFare = reviewRoutes.get(0).getFare();

            if (reviewRoutes.get(0).getFare() == null) {
                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.txt_no_fare));
            }
            else if (reviewFare != null) {
                if (reviewFare.getFareSummary() != null) {
                    fareSummary.setBaseFare(reviewFare.getFareSummary().getBaseFare());
                    fareSummary.setDiscount(reviewFare.getFareSummary().getDiscount());
                    fareSummary.setMarkup(reviewFare.getFareSummary().getMarkup());
                    fareSummary.setTaxes(reviewFare.getFareSummary().getTaxes());
                    fareSummary.setTotalFare(reviewFare.getFareSummary().getTotalFare());
                    fareSummary.setTotalMiles(reviewFare.getFareSummary().getTotalMiles());
                }
            }
        }
    }

}
