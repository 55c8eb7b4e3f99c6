/*
 * Shows a review list for a chosen flight itinerary and, when the user asks, has a server create
 * the itinerary before moving to the next booking screen. onCreateView reads the arguments bundle
 * into fields. onActivityCreated then turns the route list into a flat list of view-typed review
 * models for a RecyclerView, ending with a fare summary entry. Tapping the add-traveller button
 * sends the routes and a search request built from the same fields. ItineraryResponseListener
 * handles the reply, possibly after a price-change dialog, and openItinerary forwards the stored
 * fields plus the reply in a new bundle. Failures are sent as analytics events, and onResume and
 * onDestroy set up the flight toolbar.
 */
package com.talletor.garrario.fragments;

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
import com.talletor.garrario.adapters.CompareReviewFlightAdapter;
import com.talletor.garrario.model.CompareBaggageAllowance;
import com.talletor.garrario.model.CompareFareSummary;
import com.talletor.garrario.model.CompareFlight;
import com.talletor.garrario.model.CompareFlightReviewModel;
import com.talletor.garrario.model.CompareFlightSearchRequestModel;
import com.talletor.garrario.model.CompareProviderDetails;
import com.talletor.garrario.model.CompareReviewFlightRequestModel;
import com.talletor.garrario.model.CompareReviewFlightResponseModel;
import com.talletor.garrario.model.CompareReviewRespFare;
import com.talletor.garrario.model.CompareReviewRouteModel;
import com.talletor.garrario.model.CompareSegment;
import com.talletor.garrario.model.CompareStopDetail;
import com.talletor.garrario.utils.GarraRioUtils;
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

/**
 * All review state lives in public fields, so the lifecycle order matters: values set in
 * onCreateView are read by onActivityCreated, and the same fields later feed the button, reply and
 * next-screen paths.
 */
public class CompareFlightReviewFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Bound by ButterKnife in onCreateView and null until then, so the list can only be built
     * after binding.
     */
    @BindView( R.id.recFlights )
    public RecyclerView mRecFlights;
    @BindView( R.id.btn_add_traveller )
    public CustomButton mBtnAddTravellerDetail;

    /**
     * args is the bundle from the constructor or, after the system recreates the fragment, from
     * getArguments; toolbarBundle is rebuilt on every trackScreen call.
     */
    public Bundle args, toolbarBundle;
    /**
     * Scratch holders reassigned for each segment and stop while the list is built; each copy
     * takes only the fields set at its assignment, not the whole segment.
     */
    public CompareSegment segmentCopy, stopSegment;
    /**
     * Read from the arguments and attached to each flight entry and to the final summary entry;
     * applyFareSummary overwrites its fields after a reprice is accepted, and it is forwarded to
     * the next screen.
     */
    public CompareFareSummary fareSummary;
    /**
     * Traveller counts from the arguments; their sum drives the Traveller or Travellers label, and
     * they go unchanged into the search request and the next bundle.
     */
    public int adultTravellers;
    public int infantTravellers;
    public int childTravellers;
    public String originCity;
    public String departureDate;
    public String destinationCity;
    public String returnDate;
    public String departureFlightName;
    public String noOfAdults;
    public String flightClass;
    /**
     * Fare basis codes come from the first pricing entry of the first fare break-up: fly-in from
     * route 0, fly-out from route 1. They stay null when that pricing list is missing or empty,
     * or, for fly-out, when there is only one route.
     */
    public String flyInBasicCode;
    public String flyOutBasicCode;
    /**
     * Airline name of the first segment of the last flight classed as return; departureFlightName
     * is set the same way for departure flights, and both are forwarded to the itinerary screen.
     */
    public String arrivalFlightName;
    public String originCityCode, destinationCityCode;
    /**
     * Raw times from the arguments; buildSearchRequest converts them with Utils.toIsoDateTime,
     * while openItinerary forwards them as given.
     */
    public String originFormatTime, destinationFormatTime;
    public String cabinType;
    public String bookingFlyIn, bookingFlyOut;
    public boolean isInternational;
    public AppCompatActivity hostActivity;
    /**
     * departureHeaderModel and returnHeaderModel are single instances, so every header entry added
     * during one build refers to the same object; flight, segment, baggage and layover models are
     * replaced on each iteration.
     */
    public CompareFlightReviewModel headerModel, flightModel, segmentModel, returnHeaderModel, departureHeaderModel, layoverModel, firstLayoverModel, baggageModel;
    public String journeyKey;
    /**
     * Replaced by the parcelable list from the arguments in onCreateView; index 0 is used for the
     * onward fare basis code and index 1, when present, for the return one.
     */
    public ArrayList<CompareReviewFlightRequestModel.CompareRoutesRequestModel> routes = new ArrayList<>();
    /**
     * Its code is sent with the itinerary request, so the arguments must carry it before the
     * button is tapped.
     */
    public CompareProviderDetails providerDetails;

    /** Used by the system to restore the fragment; onCreate reads the arguments back. */
    public CompareFlightReviewFragment()
    {
    }

    /**
     * The bundle is stored here, kept as the arguments, and read in onCreateView, so it must
     * already hold the route list and search values before the view is created.
     */
    public CompareFlightReviewFragment(Bundle bundle)
    {
        args = bundle;
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the no-argument constructor was used, args is still null here and is filled from
        // the stored arguments, so onCreateView reads the same keys either way.
        if(args == null)
        {
            args = getArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflation and binding come before any use of mRecFlights or the button, since the bound
        // fields are null until ButterKnife.bind runs.
        View view = inflater.inflate(R.layout.fragment_review_flight, container, false);
        hostActivity = (AppCompatActivity) getActivity();

        ButterKnife.bind(this, view);

        Bundle bundle = args;

        routes.clear();

        // Each value is read by a fixed key. A missing string key yields null and a missing int
        // key yields 0, which would then show as zero travellers.
        routes = bundle.getParcelableArrayList("RouteArrayList");
        fareSummary = bundle.getParcelable("FareSummary");
        providerDetails = bundle.getParcelable("provider_details");
        flightClass = bundle.getString("mFlightClass");
        adultTravellers = bundle.getInt("mAdultTravellers");
        childTravellers = bundle.getInt("mChildTravellers");
        infantTravellers = bundle.getInt("mInfantTravellers");
        originCity = bundle.getString("originCity");
        destinationCity = bundle.getString("destinationCity");
        isInternational = bundle.getBoolean("isInternational");
        departureDate = bundle.getString("departureDate");
        returnDate = bundle.getString("returnDate");
        noOfAdults = bundle.getString("noOfAdults");
        bookingFlyIn = bundle.getString("booking_fly_in");
        bookingFlyOut = bundle.getString("booking_fly_out");
        cabinType = bundle.getString("cabin_type");
        originCityCode = bundle.getString("origin_city_code");
        destinationCityCode = bundle.getString("destination_city_code");
        originFormatTime = bundle.getString("origin_format_time");
        journeyKey = bundle.getString("journey_key");
        destinationFormatTime = bundle.getString("destination_format_time");
        bundle.getString("request_id");

        // Only the layout manager is set here; the adapter is attached in onActivityCreated once
        // the review list has been built.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecFlights.setLayoutManager(layoutManager);
        // The fragment handles the tap itself; onClick acts only when the clicked view is
        // mBtnAddTravellerDetail.
        mBtnAddTravellerDetail.setOnClickListener(this::onClick);

        return view;
    }

    /**
     * Builds the review list in display order. For each route and flight it adds a departure or
     * return header, then a flight summary; for each segment it adds a leg entry and a baggage
     * entry, plus extra leg and layover entries when the segment has stops. A closing fare summary
     * entry ends the list. It relies on routes having been read in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        CompareFlightReviewModel compareFlightReviewModel;
        ArrayList<CompareFlight> flights;
        CompareFlight compareFlight;
        ArrayList<CompareReviewFlightRequestModel.CompareRoutesRequestModel> routeRequests = routes;

        // The return fare basis code is read only when a second route exists; the onward one below
        // is always read from route 0.
        if(routeRequests != null && routeRequests.size() > 1 && routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList() != null &&
                routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0)
        {
            flyOutBasicCode = routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList().get(0).getFareBasisCode();
        }

        if(routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList() != null &&
                routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0)
        {
            flyInBasicCode = routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList().get(0).getFareBasisCode();
        }

        ArrayList<CompareFlightReviewModel> lists = new ArrayList<>();
        lists.clear();
        headerModel = new CompareFlightReviewModel();
        returnHeaderModel = new CompareFlightReviewModel();
        departureHeaderModel = new CompareFlightReviewModel();
        headerModel.setmViewType(5);

        // Routes whose flight list is null are skipped entirely and add no header or entries.
        for(int i = 0; i < routes.size(); i++)
        {
            flights = routes.get(i).getFlights();
            if(flights == null)
            {
                continue;
            }

            for(int j = 0; j < flights.size(); j++)
            {
                compareFlight = flights.get(j);
                flightModel = new CompareFlightReviewModel();
                // Example: 2 adults, 1 child and 0 infants give 3 and the label "3 Travellers"; a
                // single adult gives "1 Traveller", and all zeros give "0 Traveller".
                int totalTravellers = adultTravellers + childTravellers + infantTravellers;

                if(totalTravellers > 1)
                {
                    flightModel.setmTotalTravellers(totalTravellers + " Travellers");
                } else
                {
                    flightModel.setmTotalTravellers(totalTravellers + " Traveller");
                }

                flightModel.setmFareCategory(routes.get(i).getFareCategory());
                flightModel.setmViewType(0);
                // The stop count comes from the flight as a Number and is turned into text through
                // intValue, so 1 becomes "1".
                flightModel.setmTotalStops(compareFlight.getStops().intValue() + "");

                flightModel.setmFareSummary(fareSummary);
                // Total time runs from the first segment's departure to the last segment's
                // arrival, both parsed with the shared date-time format; if either fails to parse,
                // the time text is left empty and the list is still built.
                try
                {
                    flightModel.setmTotalTravelTime(GarraRioUtils.durationText(GarraRioUtils.dateTimeFormat.parse(flights.get(j).getSegments().get(0).getDepartureDateTime()), GarraRioUtils.dateTimeFormat.parse(flights.get(j).getSegments().get(flights.get(j).getSegments().size() - 1).getArrivalDateTime())));
                } catch(ParseException e)
                {
                    flightModel.setmTotalTravelTime("");
                }
                flightModel.setmOriginCity(compareFlight.getSegments().get(0).getDepartureAirportName());
                flightModel.setmToCityCode(compareFlight.getSegments().get(0).getDepartureAirport());
                flightModel.setmDestinationCity(compareFlight.getSegments().get(compareFlight.getSegments().size() - 1).getArrivalAirportName());
                flightModel.setmFromCityCode(compareFlight.getSegments().get(compareFlight.getSegments().size() - 1).getArrivalAirport());

                // A flight counts as return when it belongs to the second route or is not the
                // first flight in its route. Example: one route with two flights gives departure
                // for j=0 and return for j=1; two routes with one flight each give departure for
                // route 0 and return for route 1.
                if(i == 1 || j > 0)
                {
                    returnHeaderModel.setmViewType(6);
                    flightModel.setReturnFlight(true);
                    arrivalFlightName = compareFlight.getSegments().get(0).getAirlineName();
                    // Copies only the departure and arrival times of each segment and passes each
                    // copy to the shared return header through setmSegments, in segment order.
                    for(int k = 0; k < compareFlight.getSegments().size(); k++)
                    {
                        CompareSegment segment = compareFlight.getSegments().get(k);
                        segmentCopy = new CompareSegment();
                        segmentCopy.setDepartureDateTime(segment.getDepartureDateTime());
                        segmentCopy.setArrivalDateTime(segment.getArrivalDateTime());
                        returnHeaderModel.setmSegments(segmentCopy);
                    }
                    // The header is added before the flight entry, so each flight is preceded by
                    // its header.
                    lists.add(returnHeaderModel);
                } else
                {
                    departureHeaderModel.setmViewType(7);
                    flightModel.setReturnFlight(false);
                    departureFlightName = compareFlight.getSegments().get(0).getAirlineName();
                    for(int l = 0; l < compareFlight.getSegments().size(); l++)
                    {
                        CompareSegment segment = compareFlight.getSegments().get(l);
                        segmentCopy = new CompareSegment();
                        segmentCopy.setDepartureDateTime(segment.getDepartureDateTime());
                        segmentCopy.setArrivalDateTime(segment.getArrivalDateTime());
                        departureHeaderModel.setmSegments(segmentCopy);
                    }
                    lists.add(departureHeaderModel);
                }
                lists.add(flightModel);
                // Each segment gets a fresh copy carrying the display fields; arrivalAirport and
                // arrivalDateTime are kept aside because the last stop leg and the layover after
                // the stops use them.
                for(int segmentIndex = 0; segmentIndex < compareFlight.getSegments().size(); segmentIndex++)
                {
                    CompareSegment segment = compareFlight.getSegments().get(segmentIndex);
                    segmentCopy = new CompareSegment();
                    String arrivalAirport = segment.getArrivalAirport();
                    String arrivalDateTime = segment.getArrivalDateTime();
                    segmentModel = new CompareFlightReviewModel();
                    segmentModel.setmFlightClass(flightClass);
                    segmentModel.setmViewType(1);
                    segmentCopy.setDepartureAirport(segment.getDepartureAirport());
                    segmentCopy.setDepartureTermianl(segment.getDepartureTermianl());
                    segmentCopy.setArrivalAirport(segment.getArrivalAirport());
                    segmentCopy.setDuration(segment.getDuration());
                    segmentCopy.setArrivalTerminal(segment.getArrivalTerminal());
                    segmentCopy.setDepartureDateTime(segment.getDepartureDateTime());
                    segmentCopy.setArrivalDateTime(segment.getArrivalDateTime());
                    segmentCopy.setAirlineName(segment.getAirlineName());
                    segmentCopy.setFlightNumber(segment.getFlightNumber());
                    segmentCopy.setAirline(segment.getAirline());
                    segmentCopy.setOperatingAirline(segment.getOperatingAirline());
                    segmentModel.setmSegments(segmentCopy);
                    lists.add(segmentModel);
                    baggageModel = new CompareFlightReviewModel();
                    // Every segment gets a baggage entry: without an allowance it carries only the
                    // segment copy, otherwise it uses just the first allowance in the list.
                    if(segment.getBaggageAllowance() == null)
                    {
                        baggageModel.setmViewType(2);
                        baggageModel.setmSegments(segmentCopy);
                        lists.add(baggageModel);
                    } else
                    {
                        CompareBaggageAllowance allowance = segment.getBaggageAllowance().get(0);
                        baggageModel.setmViewType(2);
                        baggageModel.setmBaggageAllowance(allowance);
                        baggageModel.setmSegments(segmentCopy);
                        lists.add(baggageModel);
                    }
                    // Only segments with at least one stop detail get stop legs; other segments
                    // end with their baggage entry.
                    if(segment.getStopDetails() != null && segment.getStopDetails().size() > 0)
                    {
                        // Builds one leg and one layover entry for every stop of the segment
                        int stopIndex = 0;
                        for(int stopCount = segment.getStopDetails().size(); stopIndex < stopCount; stopIndex++)
                        {
                            if(stopIndex == 0)
                            {
                                firstLayoverModel = new CompareFlightReviewModel();
                                firstLayoverModel.setmViewType(3);
                                try
                                {
                                    firstLayoverModel.setmLayoverDuration(GarraRioUtils.durationText(GarraRioUtils.dateTimeFormat.parse(segment.getStopDetails().get(stopIndex).getArrivalDateTime()), GarraRioUtils.dateTimeFormat.parse(segment.getStopDetails().get(stopIndex).getDepartureDateTime())));
                                } catch(ParseException e)
                                {
                                }
                                firstLayoverModel.setmLayoverAirport(segment.getStopDetails().get(stopIndex).getLayoverAirport());
                            }
                            segmentModel = new CompareFlightReviewModel();
                            stopSegment = new CompareSegment();
                            // Each stop leg starts at the stop airport at the stop's arrival time
                            // and copies carrier, flight number and terminal fields from the whole
                            // segment.
                            stopSegment.setDepartureDateTime(segment.getStopDetails().get(stopIndex).getArrivalDateTime());
                            stopSegment.setDepartureAirport(segment.getStopDetails().get(stopIndex).getLayoverAirport());
                            stopSegment.setOperatingAirline(segment.getOperatingAirline());
                            stopSegment.setDepartureTermianl(segment.getDepartureTermianl());
                            stopSegment.setArrivalTerminal(segment.getArrivalTerminal());
                            stopSegment.setAirlineName(segment.getAirlineName());
                            stopSegment.setFlightNumber(segment.getFlightNumber());
                            stopSegment.setAirline(segment.getAirline());
                            stopSegment.setOperatingAirline(segment.getOperatingAirline());
                            int nextStopIndex = stopIndex + 1;
                            // Example with stops A and B on a segment ending at C: stop 0 gives a
                            // leg from A to B ending at B's arrival time, and stop 1, the last,
                            // gives a leg from B to C ending at B's departure time.
                            if(nextStopIndex < segment.getStopDetails().size())
                            {
                                stopSegment.setArrivalAirport(segment.getStopDetails().get(nextStopIndex).getLayoverAirport());
                                stopSegment.setArrivalDateTime(segment.getStopDetails().get(nextStopIndex).getArrivalDateTime());
                            } else
                            {
                                if(stopIndex == segment.getStopDetails().size() - 1)
                                {
                                    stopSegment.setArrivalAirport(arrivalAirport);
                                    stopSegment.setArrivalDateTime(segment.getStopDetails().get(stopIndex).getDepartureDateTime());
                                } else
                                {
                                    int nextSegmentIndex = segmentIndex + 1;
                                    if(nextSegmentIndex < compareFlight.getSegments().size())
                                    {
                                        stopSegment.setArrivalAirport(compareFlight.getSegments().get(nextSegmentIndex).getDepartureAirport());
                                        stopSegment.setArrivalDateTime(compareFlight.getSegments().get(nextSegmentIndex).getDepartureDateTime());
                                    } else
                                    {
                                        stopSegment.setArrivalAirport(arrivalAirport);
                                        stopSegment.setArrivalDateTime(arrivalDateTime);
                                    }
                                }
                            }
                            // Stop legs use view type 1 and the flight class, like ordinary leg
                            // entries, so they appear in the same form.
                            segmentModel.setmFlightClass(flightClass);
                            segmentModel.setmViewType(1);
                            segmentModel.setmSegments(stopSegment);
                            lists.add(segmentModel);
                            layoverModel = new CompareFlightReviewModel();
                            layoverModel.setmViewType(3);
                            // The layover after a stop leg describes the next stop and is timed
                            // from that stop's arrival to its departure; in the A, B example, stop
                            // 0 adds a layover at B.
                            if(nextStopIndex < segment.getStopDetails().size())
                            {
                                try
                                {
                                    // A parse failure leaves the duration unset, but the layover
                                    // entry is still added with its airport.
                                    layoverModel.setmLayoverDuration(GarraRioUtils.durationText(GarraRioUtils.dateTimeFormat.parse(segment.getStopDetails().get(nextStopIndex).getArrivalDateTime()), GarraRioUtils.dateTimeFormat.parse(segment.getStopDetails().get(nextStopIndex).getDepartureDateTime())));
                                } catch(ParseException e)
                                {
                                }
                                layoverModel.setmLayoverAirport(segment.getStopDetails().get(nextStopIndex).getLayoverAirport());
                                lists.add(layoverModel);
                            } else
                            {
                                // After the last stop, a layover is added only when another
                                // segment follows. It is timed from this segment's arrival to the
                                // next segment's departure and placed at this segment's arrival
                                // airport, so the last segment of a flight gets none.
                                int nextSegmentIndex = segmentIndex + 1;
                                if(nextSegmentIndex < compareFlight.getSegments().size())
                                {
                                    try
                                    {
                                        layoverModel.setmLayoverDuration(GarraRioUtils.durationText(GarraRioUtils.dateTimeFormat.parse(arrivalDateTime), GarraRioUtils.dateTimeFormat.parse(compareFlight.getSegments().get(nextSegmentIndex).getDepartureDateTime())));
                                    } catch(ParseException e)
                                    {
                                    }

                                    layoverModel.setmLayoverAirport(segment.getArrivalAirport());
                                    lists.add(layoverModel);
                                }
                            }
                        }
                        for(CompareStopDetail compareStopDetail : segment.getStopDetails())
                        {
                            layoverModel = new CompareFlightReviewModel();
                            layoverModel.setmViewType(3);
                            try
                            {
                                layoverModel.setmLayoverDuration(GarraRioUtils.durationText(GarraRioUtils.dateTimeFormat.parse(compareStopDetail.getArrivalDateTime()), GarraRioUtils.dateTimeFormat.parse(compareStopDetail.getDepartureDateTime())));
                            } catch(ParseException e)
                            {
                            }
                            layoverModel.setmLayoverAirport(compareStopDetail.getLayoverAirport());
                        }
                    }
                }
            }
        }

        // The closing entry carries the fare summary with view type 4 and is added in every case,
        // even when every route was skipped.
        compareFlightReviewModel = new CompareFlightReviewModel();
        compareFlightReviewModel.setmFareSummary(fareSummary);
        compareFlightReviewModel.setmViewType(4);
        lists.add(compareFlightReviewModel);
        // The adapter gets the host activity and the finished list; the list is not kept in a
        // field, so each build hands the adapter a new one.
        mRecFlights.setAdapter(new CompareReviewFlightAdapter(hostActivity, lists));
    }

    /**
     * Only the add-traveller button acts. A logged-in user triggers the itinerary request;
     * otherwise the member screen is started and no request is sent.
     */
    @Override
    public void onClick(View view)
    {
        if(view == mBtnAddTravellerDetail)
        {
            if(SessionManager.getInstance().getApplicationData().isLogedin())
            {
                try
                {
                    // The request carries the current routes, a search request rebuilt from the
                    // fields, the host activity as context, the provider code, the journey key and
                    // headers from ModuleHeaderGenerator.
                    CompareReviewFlightRequestModel compareReviewFlightRequestModel = new CompareReviewFlightRequestModel();
                    compareReviewFlightRequestModel.setRoutes(routes);
                    compareReviewFlightRequestModel.setSearchParameters(buildSearchRequest());
                    compareReviewFlightRequestModel.setmActivityContext((AppCompatActivity) getActivity());
                    compareReviewFlightRequestModel.setBaseUrl("https://flights.example/V2/");
                    compareReviewFlightRequestModel.setProviderDetailsCode(providerDetails.getCode());
                    compareReviewFlightRequestModel.setUrl("air/Itinerary/Create");
                    compareReviewFlightRequestModel.setJourneyKey(journeyKey);
                    compareReviewFlightRequestModel.setHeaders(ModuleHeaderGenerator.generateHeaders());
                    // The anonymous TypeToken subclass keeps the generic type, so the reply can be
                    // parsed as CommonJsonObjModel wrapping CompareReviewFlightResponseModel.
                    compareReviewFlightRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<CompareReviewFlightResponseModel>>()
                    {
                    });
                    // The reply arrives through a new ItineraryResponseListener, an inner class
                    // that reads and updates this fragment's fields.
                    NetworkService.getInstance().performFetch(new ItineraryResponseListener(), compareReviewFlightRequestModel, true);
                } catch(Exception exception)
                {
                }
            } else
            {
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        }
    }

    /**
     * Creates Request Model .
     *
     * @return CompareFlightSearchRequestModel
     */
    public CompareFlightSearchRequestModel buildSearchRequest()
    {
        // The destination time is sent as the return date. Traveller counts and cabin type are
        // copied as they are, stops is fixed at 3, and request id, request number and airlines are
        // set to empty strings.
        String isoFormatDepart = Utils.toIsoDateTime(originFormatTime);
        String isoFormatArrival = Utils.toIsoDateTime(destinationFormatTime);
        CompareFlightSearchRequestModel searchModel = new CompareFlightSearchRequestModel();
        searchModel.setRequestId("");
        searchModel.setRequestNo("");
        searchModel.setOrigin(originCityCode);
        searchModel.setDestination(destinationCityCode);
        searchModel.setAdultPax(adultTravellers);
        searchModel.setChildPax(childTravellers);
        searchModel.setInfantPax(infantTravellers);
        searchModel.setCabinType(cabinType);
        searchModel.setOnwardDate(isoFormatDepart);
        searchModel.setReturnDate(isoFormatArrival);
        searchModel.setAirlines("");
        searchModel.setStops(3);
        return searchModel;
    }

    /**
     * Receives the itinerary reply. onData does the work, onError shows a toast, and the class
     * also closes the message dialogs it opens.
     */
    public class ItineraryResponseListener implements RetrofitListener, DialogInterface.OnClickListener
    {
        @Override
        public void onResponse(CommonJsonObjModel response)
        {
        }

        @Override
        public void onData(Object data)
        {
            CommonJsonObjModel response = (CommonJsonObjModel) data;

            // The reply can arrive after the fragment has left its activity; returning here keeps
            // getString and the dialogs below from running without one.
            if(getActivity() == null)
            {
                return;
            }

            // Success with data leads to the repricing checks; a failed reply, a reply without
            // data or a null reply falls through to the toast branch at the end.
            if(response != null && response.isSuccess() && ((response.getData() != null)))
            {
                CompareReviewFlightResponseModel model = (CompareReviewFlightResponseModel) response.getData();
                if((model != null))
                {
                    // Repriced replies compare the price from the search with the price of the
                    // created itinerary; exactly one of the three branches below applies.
                    if(model.isRepriced())
                    {
                        double searchPrice = model.getSearchPrice();
                        double itineraryPrice = model.getItineraryPrice();

                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

                        // Lower new price: a search price of 5234.5 and an itinerary price of 4999
                        // show as "5234.50" and "4999.00". OK copies the new fare into fareSummary
                        // and then opens the itinerary.
                        if(searchPrice > itineraryPrice)
                        {
                            alert.setMessage(getString(R.string.txt_congrats_price) + String.format("%.2f", searchPrice) +
                                    "' to 'Rs. " + String.format("%.2f", itineraryPrice) + getString(R.string.txt_grab_seat));

                            alert.setPositiveButton(getString(R.string.txt_ok), new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    applyFareSummary(model);
                                    openItinerary(model);
                                }
                            });

                            alert.create().show();
                        } else if(searchPrice < itineraryPrice)
                        {
                            alert.setMessage(getString(R.string.txt_no_price_change) + searchPrice + "' to 'Rs. " + itineraryPrice + "'.\n" +
                                    getString(R.string.txt_book_price));

                            alert.setPositiveButton(getString(R.string.txt_proceed), new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    applyFareSummary(model);
                                    openItinerary(model);
                                }
                            });

                            alert.setNegativeButton(getString(R.string.txt_redo_search), new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // A null fragment manager means the fragment is no longer
                                    // attached, and then neither the report nor the pop runs.
                                    if(getFragmentManager() != null)
                                    {
                                        reportFailure(CompareFlightReviewFragment.this, response.getMessage());
                                        ((BaseActivity) getActivity()).popFragments(1);
                                    }
                                }
                            });

                            alert.create().show();
                        } else if((searchPrice == itineraryPrice))
                        {
                            // A single condition to handle failure response
                            // when re-priced with null data object
                            if(((CompareReviewFlightResponseModel) response.getData()).getRoutes() == null)
                            {
                                // With equal prices, action is taken only when the reply has no
                                // routes: the message is shown in a dialog closed by this listener
                                // and is reported.
                                Utils.showMessageDialog(hostActivity, response.getMessage(), this);
                                reportFailure(CompareFlightReviewFragment.this, response.getMessage());
                            }
                        }
                    } else
                    {
                        // A single condition to handle failure response
                        // when not re-priced with null data object
                        if(model.getRoutes() == null)
                        {
                            Utils.showMessageDialog(hostActivity, response.getMessage(), this);
                            reportFailure(CompareFlightReviewFragment.this, response.getMessage());
                        } else
                        {
                            // With routes present and no reprice, the itinerary opens with the
                            // fare summary as received in the arguments.
                            openItinerary(model);
                        }
                    }
                } else
                {
                    // A successful reply whose data does not yield a model is shown as a short
                    // toast and reported.
                    Utils.showToast(hostActivity, Toast.LENGTH_SHORT, response.getMessage());
                    reportFailure(CompareFlightReviewFragment.this, response.getMessage());
                }
            } else
            {
                // A reply that failed or had no data is shown as a short toast with the server
                // message, or a generic one when there is no reply, and reported.
                String message = response != null ? response.getMessage() : getString(R.string.txt_unable_create_itinerary);
                Utils.showToast(hostActivity, Toast.LENGTH_SHORT, message);
                reportFailure(CompareFlightReviewFragment.this, message);
            }
        }

        @Override
        public void onError(RetrofitException error)
        {
            // Network errors are shown as a toast with the exception text and are not sent to
            // analytics.
            Utils.showToast(hostActivity, Toast.LENGTH_SHORT, error.toString());
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // Used as the click handler of the message dialogs above; it only closes the dialog.
            dialog.dismiss();
        }
    }

    /**
     * Used to report a failed flight review to matomo.
     *
     * @param fragment Fragment whose activity reports the event
     * @param message  Reason for failure
     */
    public static void reportFailure(CompareFlightReviewFragment fragment, String message)
    {
        // Example: the message "Seat unavailable" is sent as "$message:Seat unavailable" with the
        // labels FAILURE, FLIGHT and REVIEW, and a null message becomes "$message:null" through
        // string concatenation. The host activity must be a BaseActivity for the cast.
        MatomoUtils.trackEvent(
                (BaseActivity) fragment.hostActivity,
                "",
                "$message:" + message,
                "FAILURE",
                "FLIGHT",
                "REVIEW"
        );
    }

    /**
     * Opens the next step only when the reply has routes, otherwise it shows the unable-to-create
     * toast. On success it sends an analytics event and adds the itinerary fragment with a bundle
     * built from this fragment's fields.
     */
    public void openItinerary(CompareReviewFlightResponseModel data)
    {
        if(data.getRoutes() == null)
        {
            Utils.showToast(hostActivity, Toast.LENGTH_SHORT, getString(R.string.txt_unable_create_itinerary));
        } else
        {
            // Example: request id 42 and itinerary id 7 produce "$requestId:42$ITINERARY_ID:7".
            MatomoUtils.trackEvent((BaseActivity) hostActivity, "", new StringBuilder()
                            .append("$").append("requestId").append(":").append(data.getRequestId())
                            .append("$").append("ITINERARY_ID").append(":").append(data.getItineraryId()).toString(),
                    "SUCCESS",
                    "FLIGHT",
                    "DETAILS"
            );

            // The traveller, class and booking keys match those read in onCreateView; the bundle
            // also adds the reply, both fare basis codes, both flight names and the itinerary
            // metadata.
            Bundle bundle = new Bundle();
            bundle.putString("originCity", originCity);
            bundle.putString("destinationCity", destinationCity);
            bundle.putString("departure_flight_name", departureFlightName);
            bundle.putString("departureDate", departureDate);
            bundle.putString("returnDate", returnDate);
            bundle.putString("noOfAdults", noOfAdults);
            bundle.putBoolean("isInternational", isInternational);
            bundle.putString("arrival_flight_name", arrivalFlightName);

            bundle.putParcelable("review_flight_response", data);
            bundle.putParcelable("FareSummary", fareSummary);

            bundle.putInt("mAdultTravellers", adultTravellers);
            bundle.putInt("mChildTravellers", childTravellers);
            bundle.putInt("mInfantTravellers", infantTravellers);
            bundle.putString("mFlightClass", flightClass);
            bundle.putString("booking_fly_in", bookingFlyIn);
            bundle.putString("booking_fly_out", bookingFlyOut);

            bundle.putString("fly_in_basic_code", flyInBasicCode);
            bundle.putString("fly_out_basic_code", flyOutBasicCode);

            bundle.putString("origin_format_time", originFormatTime);
            bundle.putString("destination_format_time", destinationFormatTime);
            bundle.putString("ItineraryMetaData", data.getItineraryMetaData());

            // The new fragment goes into flight_containerBase through the host activity, which
            // must be a BaseActivity for the cast.
            CompareFlightItineraryFragment itineraryFragment = new CompareFlightItineraryFragment(bundle);
            ((BaseActivity) getActivity()).addFragment(itineraryFragment, R.id.flight_containerBase, Boolean.TRUE);
        }
    }

    /**
     * Copies six fare fields from the first route of the reply onto the existing fareSummary
     * object; later routes are ignored. A null or empty route list changes nothing, and a first
     * route without a fare shows a toast instead.
     */
    public void applyFareSummary(CompareReviewFlightResponseModel model)
    {
        CompareReviewRespFare respFare;
        ArrayList<CompareReviewRouteModel> routeList = model.getRoutes();

        if(routeList != null && routeList.size() > 0)
        {
            respFare = routeList.get(0).getFare();

            if(routeList.get(0).getFare() != null)
            {
                if((respFare != null) && ((respFare.getFareSummary() != null)))
                {
                    fareSummary.setBaseFare(respFare.getFareSummary().getBaseFare());
                    fareSummary.setDiscount(respFare.getFareSummary().getDiscount());
                    fareSummary.setMarkup(respFare.getFareSummary().getMarkup());
                    fareSummary.setTaxes(respFare.getFareSummary().getTaxes());
                    fareSummary.setTotalFare(respFare.getFareSummary().getTotalFare());
                    fareSummary.setTotalMiles(respFare.getFareSummary().getTotalMiles());
                }
            } else
            {
                Utils.showToast(hostActivity, Toast.LENGTH_SHORT, getString(R.string.txt_no_fare));
            }
        }
    }

    /**
     * Rebuilds toolbarBundle from five stored values and passes it, with the two numbers and the
     * category, to setupFlightToolbar on the host activity.
     */
    public void trackScreen(int flightSearch, int step, String category)
    {
        toolbarBundle = new Bundle();
        toolbarBundle.putString("departureDate", departureDate);
        toolbarBundle.putString("returnDate", returnDate);
        toolbarBundle.putString("originCity", originCity);
        toolbarBundle.putString("destinationCity", destinationCity);
        toolbarBundle.putString("noOfAdults", noOfAdults);
        GarraRioUtils.setupFlightToolbar(hostActivity, flightSearch, toolbarBundle, step, category);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each time the screen comes back to the front, the toolbar is set up again with the
        // review title.
        trackScreen(4, 3, getString(R.string.txt_review_flight));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // On destroy the toolbar is set up again with the values 3 and 1 and an empty category,
        // after super.onDestroy, still using the hostActivity stored in onCreateView.
        trackScreen(3, 1, "");
    }
}
