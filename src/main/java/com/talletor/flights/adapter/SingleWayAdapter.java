/*
 * Shows one row per flight solution in a RecyclerView and turns a row tap into a one-route review
 * request for FlightDetailListFragment. onBindViewHolder fills each row from the first flight's
 * segments and the first fare of its solution, and the tap reads the same first flight and first
 * fare again. segments, stops, fares, fareSummary, flights, arrivalSegment and sameAirline are
 * adapter-wide fields that each bind or tap overwrites, so they hold only what the last call left.
 * The solutions list is kept by reference and grown in place by the same-price link.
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
import java.util.Date;

public class SingleWayAdapter extends RecyclerView.Adapter {
    public AppCompatActivity activity;
    public ArrayList<Solution> solutions;
    public boolean sameAirline;
    public ArrayList<Segment> segments;
    public Segment arrivalSegment;
    public double stops;
    public OnItemClickListener listener;
    public ArrayList<Fare> fares;
    public FareSummary fareSummary;
    public ArrayList<Flight> flights;

    /**
     * The row tap casts listener back to FlightDetailListFragment, and that cast holds while this
     * public field is set only here.
     */
    public SingleWayAdapter(AppCompatActivity activity, ArrayList<Solution> solutions, FlightDetailListFragment onItemClickListener) {
        this.activity = activity;
        this.solutions = solutions;
        listener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAirline)
        public CustomImageView mImgAirline;
        @BindView(R.id.txt_airline_name)
        public CustomTextView mTxtAirlineName;
        @BindView(R.id.txt_depCity)
        public CustomTextView mTxtDepartureCity;
        @BindView(R.id.txt_depTime)
        public CustomTextView mTxtDepartureTime;
        @BindView(R.id.txt_duration)
        public CustomTextView mTxtDuration;
        @BindView(R.id.txt_stop)
        public CustomTextView mTxtStop;
        @BindView(R.id.txt_MoreFlights)
        public CustomTextView mTxtMoreFlights;
        @BindView(R.id.txt_arrivalCity)
        public CustomTextView mTxtArrivalCity;
        @BindView(R.id.txt_arrivalTime)
        public CustomTextView mTxtArrivalTime;
        @BindView(R.id.txt_NoOfDays)
        public CustomTextView mTxtNoOfDays;
        @BindView(R.id.txt_cost)
        public CustomTextView mTxtCost;
        @BindView(R.id.txt_points)
        public CustomTextView mTxtPoints;
        @BindView(R.id.txt_refundable)
        public CustomTextView mTxtRefundable;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding, and throws if the row
            // layout lacks any of the ids.
            butterknife.ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap builds a one-route review request from the first flight and first fare
                    // of the solution at the holder's current adapter position. A tap while the
                    // holder has no position, before the layout that follows a refresh, is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    ArrayList<ReviewFlightRequestModel.RoutesRequestModel> reviewRoutesRequestModels = new ArrayList<>();
                    reviewRoutesRequestModels.clear();
                    // Every read asks getAdapterPosition again. The solution needs a flight with
                    // at least one segment and at least one fare, or these get(0) calls throw.
                    segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights = solutions.get(getAdapterPosition()).getFlights();
                    fares = solutions.get(getAdapterPosition()).getFares();
                    fareSummary = fares.get(0).getFareSummary();
                    ReviewFlightRequestModel.RoutesRequestModel reviewRequestModel = new ReviewFlightRequestModel.RoutesRequestModel();
                    reviewRequestModel.setFlights(flights);
                    reviewRequestModel.setFareSummary(fareSummary);
                    // Arrival comes from the last segment and departure from the first, so
                    // segments A to B and B to C give the route name "A-C".
                    reviewRequestModel.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
                    reviewRequestModel.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                    reviewRequestModel.setFareCategory(fares.get(0).getFareCategory());
                    reviewRequestModel.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(segments.size() - 1).getArrivalAirport());
                    reviewRequestModel.setComboCode(fares.get(0).getComboCode());
                    reviewRequestModel.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                    reviewRequestModel.setFare(fares.get(0));
                    reviewRequestModel.setFullName(segments.get(0).getAirlineName());
                    // Only the first fare's category, combo data and fare object are sent, and the
                    // list passed on holds just this one route.
                    reviewRoutesRequestModels.add(reviewRequestModel);
                    ((FlightDetailListFragment) listener).restoreSelection(reviewRoutesRequestModels);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_singleway_domestic_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        //get segment list directly from solution
        segments = solutions.get(position).getFlights().get(0).getSegments();
        // stops is a double; it is compared exactly with 0 and 1 below and cast to int for
        // display.
        stops = solutions.get(position).getFlights().get(0).getStops();
        fares = solutions.get(position).getFares();

//      Departure Airport
        myViewHolder.mTxtDepartureCity.setText(segments.get(0).getDepartureAirport());

//      Air Lines Name
        myViewHolder.mTxtAirlineName.setText(segments.get(0).getAirlineName());

//      Air Lines Logo
        myViewHolder.mImgAirline.loadAirlineLogo(activity, "https://media.airlines.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");

//      Departure Time
        String depdt = FlightUtils.getTimePart(segments.get(0).getDepartureDateTime());
        String deptime = FlightUtils.getHourMinute(depdt);
        myViewHolder.mTxtDepartureTime.setText(deptime);

//        Total Duration

        try {
            // Duration runs from the first segment's departure to the last segment's arrival. If
            // either string fails to parse, the text is emptied so a recycled row does not keep
            // another flight's duration.
            Date inputDate = FlightUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            Date outputDate = FlightUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
            String duration = FlightUtils.durationBetween(inputDate, outputDate);
            myViewHolder.mTxtDuration.setText(duration);
        } catch (ParseException e) {
            myViewHolder.mTxtDuration.setText("");
        }

        //Stop
        if (stops != 0) {
            // Zero shows "Non-Stop", exactly 1 shows "1 Stop", and any other value shows the
            // int-cast count with "Stops", e.g. 2.0 shows "2 Stops".
            if (stops == 1) {
                myViewHolder.mTxtStop.setText((int) stops + " Stop");
            } else {
                myViewHolder.mTxtStop.setText((int) stops + " Stops");
            }
        } else {
            myViewHolder.mTxtStop.setText("Non-Stop");
        }

        ArrayList<Segment> returnSegmentArrayList = segments;
        CustomImageView imgAirLine = myViewHolder.mImgAirline;
        CustomTextView txtArrCity = myViewHolder.mTxtArrivalCity;
        CustomTextView txtArrTime = myViewHolder.mTxtArrivalTime;

        if (returnSegmentArrayList.size() > 1) {
            //**************************************Multi Segment...........
            String airlineCode;
            arrivalSegment = returnSegmentArrayList.get(returnSegmentArrayList.size() - 1);
            airlineCode = segments.get(0).getAirlineName();
            // Compares each later segment's airline name with the first, ignoring case. The first
            // mismatch sets sameAirline false and sets pos to size, which ends the loop. Names X,
            // X, Y give true, then false. With two or more segments the loop runs at least once,
            // so sameAirline is always set here and never carries over from an earlier row.
            for (int pos = 1; pos <= segments.size() - 1; pos++) {
                if (airlineCode.equalsIgnoreCase(segments.get(pos).getAirlineName())) {
                    sameAirline = true;
                } else {
                    sameAirline = false;
                    pos = segments.size();
                }
            }
            // The match uses airline names, but the logo URL uses the first segment's airline
            // code; mixed airlines show the multiple_airline drawable.
            if (sameAirline) {
                //                set common airline image
                imgAirLine.loadAirlineLogo(activity, "https://media.airlines.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
            } else {
//                set multiple airline image
                imgAirLine.setImageFromResource(activity, R.drawable.multiple_airline);

            }
            // Arrival city and time come from the last segment, reusing depdt and deptime.
            txtArrCity.setText(arrivalSegment.getArrivalAirport());
            depdt = FlightUtils.getTimePart(arrivalSegment.getArrivalDateTime());
            deptime = FlightUtils.getHourMinute(depdt);
            txtArrTime.setText(deptime);
        } else {
            //******************************No Stop.........
            arrivalSegment = returnSegmentArrayList.get(0);
            // A single segment is both the departure and the arrival segment.
            txtArrCity.setText(arrivalSegment.getArrivalAirport());
            depdt = FlightUtils.getTimePart(arrivalSegment.getArrivalDateTime());
            deptime = FlightUtils.getHourMinute(depdt);
            txtArrTime.setText(deptime);

            //      Airlines
            imgAirLine.loadAirlineLogo(activity, "https://media.airlines.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");

        }

//        No of Days
        myViewHolder.mTxtNoOfDays.setText("+" + FlightUtils.daysBetween(segments.get(0).getDepartureDateTime(), segments.get(segments.size() - 1).getArrivalDateTime()));

//        Total Cost
        double totalFare = fares.get(0).getFareSummary().getTotalFare();
        // The int cast drops the fraction, e.g. 4599.75 shows as 4599 before grouping and the
        // R.string.rs prefix.
        myViewHolder.mTxtCost.setText(activity.getString(R.string.rs) + " " + Utils.formatIntGrouped((int) totalFare).trim());

//        Points
        if (activity.getResources().getBoolean(R.bool.show_points)) {
            // Points are the total fare divided, through Utils.divideRounded, by the burn ratio
            // that Utils.getBurnRatio gives for this key, then cast to int. When show_points is
            // false the view is left untouched.
            int points = (int) Utils.divideRounded(totalFare, Utils.getBurnRatio("ba28f740-da29-11e7-960e-00155dc90735"));
            myViewHolder.mTxtPoints.setText(Utils.formatIntGrouped(points) + " " + activity.getString(R.string.pts));
        }

//        is Refundable
        if (fares.get(0).getFareCategory().contains("|")) {
            // When the category contains "|", the text after the first "|" is shown, so
            // "a|Refundable|b" shows "Refundable". The limit -1 keeps trailing empty strings, so
            // "a|" shows nothing.
            myViewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory().split("\\|", -1)[1]);
        } else {
            // With no "|" in the category, the whole category is shown.
            myViewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        }

        // The colour follows the text shown, ignoring case: "Refundable" turns green, and anything
        // else, such as "Non-Refundable", turns gray.
        if (myViewHolder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable")) {
            myViewHolder.mTxtRefundable.setTextColor(ContextCompat.getColor(activity, R.color.green_28c));
        } else {
            myViewHolder.mTxtRefundable.setTextColor(ContextCompat.getColor(activity, R.color.gray_400));
        }

        // A null or empty same-price list hides the link with GONE, so it takes no space.
        if (solutions.get(position).getSamePriceAirlineList() != null && solutions.get(position).getSamePriceAirlineList().size() > 0) {
            myViewHolder.mTxtMoreFlights.setVisibility(View.VISIBLE);

            // One extra solution reads "+1 more flight at same price", and three read "+3 more
            // flights at same price".
            if (solutions.get(position).getSamePriceAirlineList().size() == 1) {
                myViewHolder.mTxtMoreFlights.setText(new StringBuilder().append("+").append(solutions.get(position).getSamePriceAirlineList().size()).append(" more flight at same price").toString());
            } else {
                myViewHolder.mTxtMoreFlights.setText(new StringBuilder().append("+").append(solutions.get(position).getSamePriceAirlineList().size()).append(" more flights at same price").toString());
            }
        } else {
            myViewHolder.mTxtMoreFlights.setVisibility(View.GONE);
        }

        // Set on every bind, even when the link is hidden, and captures the bind-time position.
        myViewHolder.mTxtMoreFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts the same-price solutions right after this row, so [A, B] with A holding
                // [A1, A2] becomes [A, A1, A2, B]. Position still points at A, whose list is then
                // emptied so the link hides on the next bind. notifyDataSetChanged rebinds the
                // rows, which refreshes the captured positions.
                ArrayList<Solution> solutionArrayList = solutions.get(position).getSamePriceAirlineList();
                solutions.addAll(position + 1, solutionArrayList);
                solutions.get(position).setSamePriceAirlineList(new ArrayList<>());
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts solutions, including those added by the same-price link.
        return solutions.size();
    }

}
