/*
 * Shows flight solutions as RecyclerView rows and records the row the user taps. onBindViewHolder
 * reads each solution's first flight and first fare to fill in the airline, price, fare category,
 * times, duration, stops and, optionally, points. A tap builds a
 * ReviewFlightRequestModel.RoutesRequestModel from the same first flight and fare and stores it on
 * the FlightDetailListFragment passed in as listener. The fields segments, flights, fares,
 * fareSummary, stops, duration and arrivalTime are scratch values that every bind and tap
 * overwrites, so they describe whichever row was handled last. selectedPosition links a tap to the
 * next binding pass, which paints that row grey.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.fragment.FlightDetailListFragment;
import com.talletor.flights.interfaces.OnItemClickListener;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class DomesticOriginDestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list: the item count and every adapter position index into it.
     */
    public ArrayList<Solution> solutions;
    public ArrayList<Segment> segments;
    public ArrayList<Flight> flights;
    public FareSummary fareSummary;
    public ArrayList<Fare> fares;
    public AppCompatActivity activity;
    public OnItemClickListener listener;
    /**
     * -1 means no row is selected; no position equals -1, so every row starts white.
     */
    public int selectedPosition = -1;
    /**
     * Only arrivalTime starts as ""; duration stays null until the first bind assigns it.
     */
    public String duration,arrivalTime = "";
    /**
     * Compared with 0.0 and 1.0 to choose the stop label.
     */
    public double stops;

    /**
     * The fragment is stored as the OnItemClickListener, and the click handler casts it back to
     * FlightDetailListFragment to hand over the chosen route.
     */
    public DomesticOriginDestAdapter(AppCompatActivity activity, ArrayList<Solution> solutions,FlightDetailListFragment onItemClickListener) {
        this.activity = activity;
        this.solutions = solutions;
        this.listener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_returnway_domestic_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * An inner, non-static class, so the click handler can read and write the adapter's solutions,
     * scratch fields and selectedPosition.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAirline)
        public CustomImageView mImgAirline;

        @BindView(R.id.txt_airline_name)
        public CustomTextView mTxtAirlineName;

        @BindView(R.id.txtprice)
        public CustomTextView mTxtPrice;

        @BindView(R.id.txt_refundable)
        public CustomTextView mTxtRefundable;

        @BindView(R.id.txt_time)
        public CustomTextView mTxtTime;

        @BindView(R.id.txt_duration_stop)
        public CustomTextView mTxtDurationStop;

        @BindView(R.id.txt_points)
        public CustomTextView mTxtPoints;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewFlightRequestModel.RoutesRequestModel departureRouteModel;
                    // A holder that is being removed, or whose data change has not been laid out
                    // yet, reports NO_POSITION; returning here avoids indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Each solution needs at least one flight, segment and fare, and the first
                    // fare needs a break-up with a booking; an empty list throws
                    // IndexOutOfBoundsException.
                    segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights = solutions.get(getAdapterPosition()).getFlights();
                    fares = solutions.get(getAdapterPosition()).getFares();
                    fareSummary = fares.get(0).getFareSummary();

                    // The background is set at once, and notifyDataSetChanged rebinds every row so
                    // the previously selected row is repainted white from selectedPosition.
                    selectedPosition = getAdapterPosition();
                    itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
                    notifyDataSetChanged();
                    ArrayList<Flight> flightList = new ArrayList<>();
                    // This is the Flight object held in the solution, so the setters below change
                    // it in place.
                    Flight flight = flights.get(0);
                    flight.setName(segments.get(0).getAirline());
                    flight.setFullName(segments.get(0).getAirlineName());
                    flight.setFareKey(flights.get(0).getFareKey());
                    flight.setFlyingClass(segments.get(0).getAvailClass());
                    flightList.add(flight);

                    departureRouteModel = new ReviewFlightRequestModel.RoutesRequestModel();
                    departureRouteModel.setFlights(flightList);
                    departureRouteModel.setFareSummary(fareSummary);
                    // The departure time comes from the first segment and the arrival time from
                    // the last segment.
                    departureRouteModel.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
                    departureRouteModel.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                    departureRouteModel.setFareCategory(fares.get(0).getFareCategory());
                    // The name has the form "<first departure airport>-<last arrival airport>", for
                    // example "AAA-BBB".
                    departureRouteModel.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(segments.size() - 1).getArrivalAirport());
                    departureRouteModel.setComboCode(fares.get(0).getComboCode());
                    departureRouteModel.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                    departureRouteModel.setFullName(segments.get(0).getAirlineName());
                    departureRouteModel.setFare(fares.get(0));

                    // Hand the selected route and its booking class over to the fragment
                    FlightDetailListFragment fragment = (FlightDetailListFragment) listener;
                    departureRouteModel.setFareCategory(departureRouteModel.getFareCategory());
                    // bookingClassFlyIn is a static field, so its value is shared by every
                    // FlightDetailListFragment. It is taken from the first booking info of the
                    // first fare break-up.
                    FlightDetailListFragment.bookingClassFlyIn = departureRouteModel.getFare().getFareBreakUp().get(0)
                            .getBookingInfoList().get(0).getBookingClass();
                    // Each tap replaces the fragment's route, so it holds only the latest choice.
                    fragment.departureRouteModel = departureRouteModel;
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        segments = solutions.get(position).getFlights().get(0).getSegments();
        stops = solutions.get(position).getFlights().get(0).getStops();
        fares = solutions.get(position).getFares();
        if (selectedPosition == position) {
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
        } else {
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        viewHolder.mTxtAirlineName.setText(segments.get(0).getAirlineName());

        // The cast to int drops the fraction before grouping, so a total fare of 4599.75 is shown
        // as 4599.
        double baseFare = fares.get(0).getFareSummary().getTotalFare();
        viewHolder.mTxtPrice.setText(activity.getString(R.string.rs) + " "
                + Utils.formatIntGrouped((int) baseFare));
        // For a category containing "|", only the second part is shown: "X|Refundable" shows
        // "Refundable", "X|" shows nothing, and any later parts are ignored.
        if (fares.get(0).getFareCategory().contains("|")) {
            // The limit of -1 keeps trailing empty strings, so "X|" still has a cat[1] (empty) and
            // does not throw.
            String cat[] = fares.get(0).getFareCategory().split("\\|", -1);
            viewHolder.mTxtRefundable.setText(cat[1]);
        } else {
            viewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        }

        // Compares the shown text, ignoring case, so "REFUNDABLE" is green too, while "Non
        // Refundable" is not an exact match and gets the tertiary color.
        if (viewHolder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable")) {
            viewHolder.mTxtRefundable.setTextColor(ContextCompat.getColor(activity, R.color.green_28c));
        } else {
            viewHolder.mTxtRefundable.setTextColor(ContextCompat.getColor(activity, R.color.tertiary_text_color));
        }

        String departureTime = FlightUtils.getHourMinute(FlightUtils.getTimePart(segments.get(0).getDepartureDateTime()));

        int size = solutions.get(position).getFlights().get(0).getSegments().size();
        // Connecting flights take their arrival time from the last segment and need the airline
        // check below.
        if (size > 1) {
            String parentAirlineName;
            ArrayList<Segment> tempSegments = solutions.get(position).getFlights().get(0).getSegments();
            arrivalTime = FlightUtils.getHourMinute(FlightUtils.getTimePart(tempSegments.get(tempSegments.size() - 1).getArrivalDateTime()));
            parentAirlineName = segments.get(0).getAirlineName();
            // The airline logo is shown only when every segment is flown by the same airline
            boolean equal = false;
            // Compares every later segment with the first and stops at the first mismatch; for
            // airlines A, A, B it ends false. Because size > 1, the loop runs at least once and
            // always assigns equal.
            for (int k = 1; k <= tempSegments.size() - 1; k++) {
                if (parentAirlineName.equalsIgnoreCase(solutions.get(position).getFlights().get(0).getSegments().get(k).getAirlineName())) {
                    equal = true;
                } else {
                    equal = false;
                    break;
                }
            }
            if (equal) {
                // The logo address is built from the first segment's airline code.
                String url = "https://media.cdn.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif";
                viewHolder.mImgAirline.loadAirlineLogo(activity, url);
            } else {
                viewHolder.mImgAirline.setImageFromResource(activity, R.drawable.multiple_airline);
            }
        } else {
            // A single segment supplies both the departure and arrival times.
            arrivalTime = FlightUtils.getHourMinute(FlightUtils.getTimePart(segments.get(0).getArrivalDateTime()));
            String url = "https://media.cdn.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif";
            viewHolder.mImgAirline.loadAirlineLogo(activity, url);
        }

        viewHolder.mTxtTime.setText(departureTime + " - " + arrivalTime);
        try {
            // Covers the whole journey, from the first segment's departure to the last segment's
            // arrival; if either value cannot be parsed, duration becomes "" and the row shows
            // only the stop part.
            duration = FlightUtils.durationBetween(FlightUtils.dateTimeFormat.parse(solutions.get(position).getFlights().get(0).getSegments().get(0).getDepartureDateTime()),
                    FlightUtils.dateTimeFormat.parse(solutions.get(position).getFlights().get(0).getSegments().get(solutions.get(position).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime()));
        } catch (ParseException e) {
            duration = "";
        }

        // 0.0 shows "Non-Stop", 1.0 shows "1 Stop", and 2.0 shows "2 Stops"; a fractional value is
        // truncated, so 1.5 shows "1 Stops".
        if (stops != 0.0) {
            if (stops == 1.0) {
                viewHolder.mTxtDurationStop.setText(duration + " | " + (int) stops + " Stop");
            } else {
                viewHolder.mTxtDurationStop.setText(duration + " | " + (int) stops + " Stops");
            }
        } else {
            viewHolder.mTxtDurationStop.setText(duration + " | Non-Stop");
        }

        // When the resource flag is false, the points text is not set here.
        if(activity.getResources().getBoolean(R.bool.show_points)){
            // Points are the fare divided by the burn ratio that Utils.getBurnRatio returns for
            // the given key, rounded by divideRounded and then cast to int.
            int points = (int) Utils.divideRounded(baseFare, Utils.getBurnRatio("ba28f740-da29-11e7-960e-00155dc90735"));
            viewHolder.mTxtPoints.setText(Utils.formatIntGrouped(points) + " " + activity.getString(R.string.pts));
        }

    }


    @Override
    public int getItemCount() {
        return solutions.size();
    }
}
