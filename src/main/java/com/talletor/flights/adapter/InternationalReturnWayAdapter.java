/*
 * Binds international round-trip solutions to rows and turns a tapped row into a review route.
 * Each solution needs at least two flights, each with one or more segments, and at least one fare.
 * bindLeg fills one leg's views, and legDuration sums that leg's travel time. The holder's click
 * listener builds a route from the solution at the tapped position and passes it to
 * fragment.restoreSelection. The solutions list is shared with the caller and grows when
 * same-price flights are expanded.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.fragment.FlightDetailListFragment;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Lists international round-trip solutions, one row each: the outbound leg from flight 0 and the
 * return leg from flight 1. Tapping a row sends that solution, both flights in one route, to the
 * review screen.
 */
public class InternationalReturnWayAdapter extends RecyclerView.Adapter<InternationalReturnWayAdapter.MyViewHolder> {

    public AppCompatActivity activity;
    public ArrayList<Solution> solutions;
    public FlightDetailListFragment fragment;

    public InternationalReturnWayAdapter(AppCompatActivity activity, ArrayList<Solution> solutions, FlightDetailListFragment fragment) {
        this.activity = activity;
        // Held as given, not copied; the more-flights tap inserts into this same list.
        this.solutions = solutions;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_returnway_international_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Solution solution = solutions.get(position);
        bindLeg(solution.getFlights().get(0).getSegments(), solution.getFlights().get(0).getStops(), holder.mImgDeparture,
                holder.mDepartureAirlineName, holder.mDepartureCity, holder.mDepartureTime, holder.mTxtArrivalCity,
                holder.mTxtArrivalTime, holder.mTxtDuration, holder.mTxtStop, holder.mTxtNoOfDays);
        bindLeg(solution.getFlights().get(1).getSegments(), solution.getFlights().get(1).getStops(), holder.mImgReturn,
                holder.mReturnAirlineName, holder.mReturnCity, holder.mReturnTime, holder.mTxtReturnArrivalCity,
                holder.mTxtReturnArrivalTime, holder.mTxtReturnDuration, holder.mTxtReturnStop, holder.mTxtReturnNoOfDays);

        // Only the first fare drives the price, the refundable label and the review route.
        Fare fare = solution.getFares().get(0);
        double totalFare = fare.getFareSummary().getTotalFare();
        // The int cast drops any fraction, so a total of 12345.90 is grouped and shown as 12345.
        holder.mTxtCost.setText(activity.getString(R.string.rs) + " " + Utils.formatIntGrouped((int) totalFare).trim());
        if (activity.getResources().getBoolean(R.bool.show_points)) {
            // Points are the total fare divided by the burn ratio for a fixed key, rounded by
            // Utils.divideRounded and then cast to int.
            int points = (int) Utils.divideRounded(totalFare, Utils.getBurnRatio("ba28f740-da29-11e7-960e-00155dc90735"));
            holder.mTxtPoints.setText(Utils.formatIntGrouped(points) + " " + activity.getString(R.string.pts));
        }
        // "Saver|Refundable" shows "Refundable" and "Saver|" nothing; a category without a pipe is
        // shown whole.
        String category = fare.getFareCategory();
        holder.mTxtRefundable.setText(category.contains("|") ? category.split("\\|", -1)[1] : category);
        // Only a shown text of "refundable", in any letter case, turns green.
        // "Saver|Non-Refundable" shows "Non-Refundable" in gray.
        holder.mTxtRefundable.setTextColor(ContextCompat.getColor(activity,
                holder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable") ? R.color.green_28c : R.color.gray_400));

        ArrayList<Solution> samePrice = solution.getSamePriceAirlineList();
        if (samePrice != null && samePrice.size() > 0) {
            holder.mTxtMoreFlights.setVisibility(View.VISIBLE);
            // One same-price solution reads "+1 more flight at same price", and three read "+3
            // more flights at same price".
            holder.mTxtMoreFlights.setText("+" + samePrice.size() + (samePrice.size() == 1 ? " more flight at same price" : " more flights at same price"));
        } else {
            holder.mTxtMoreFlights.setVisibility(View.GONE);
        }
        // Inserts the same-price solutions after this row and empties its list, so they are added once.
        holder.mTxtMoreFlights.setOnClickListener(view -> {
            solutions.addAll(position + 1, solution.getSamePriceAirlineList());
            solution.setSamePriceAirlineList(new ArrayList<>());
            // After the full rebind this row's label is hidden, because its same-price list is now
            // empty, and the inserted solutions appear as rows of their own.
            notifyDataSetChanged();
        });
    }

    /**
     * One leg: the first segment gives the airline and departure, the last one the arrival, and
     * the duration spans them all. A leg flown by several airlines shows the multiple-airline image.
     */
    private void bindLeg(ArrayList<Segment> segments, double stops, CustomImageView logo, CustomTextView airline,
                         CustomTextView depCity, CustomTextView depTime, CustomTextView arrCity, CustomTextView arrTime,
                         CustomTextView duration, CustomTextView stop, CustomTextView days) {
        // A leg needs at least one segment. With a single segment, first and last are the same
        // object, so that segment supplies both departure and arrival.
        Segment first = segments.get(0);
        Segment last = segments.get(segments.size() - 1);
        boolean sameAirline = true;
        for (Segment segment : segments) {
            // Every segment's airline name is compared with the first one's, ignoring case, so a
            // single different name anywhere in the leg makes the flag false.
            sameAirline &= first.getAirlineName().equalsIgnoreCase(segment.getAirlineName());
        }
        if (sameAirline) {
            // The logo is looked up by the first segment's airline code, not its name.
            logo.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + first.getAirline() + ".gif");
        } else {
            logo.setImageFromResource(activity, R.drawable.multiple_airline);
        }
        airline.setText(first.getAirlineName());
        depCity.setText(first.getDepartureAirport());
        depTime.setText(FlightUtils.getHourMinute(FlightUtils.getTimePart(first.getDepartureDateTime())));
        arrCity.setText(last.getArrivalAirport());
        arrTime.setText(FlightUtils.getHourMinute(FlightUtils.getTimePart(last.getArrivalDateTime())));
        duration.setText(legDuration(segments));
        // 0 stops shows "Non-Stop", 1 shows "1 Stop" and 2 shows "2 Stops".
        stop.setText(stops == 0 ? "Non-Stop" : (int) stops + (stops == 1 ? " Stop" : " Stops"));
        // The plus sign is added whatever daysBetween returns, so a result of 0 shows "+0".
        days.setText("+" + FlightUtils.daysBetween(first.getDepartureDateTime(), last.getArrivalDateTime()));
    }

    /**
     * A leg's travel time: each segment's flying time plus each wait between a landing and the next
     * departure, both times read at the same airport, so a leg across time zones is not skewed. A
     * wait whose times cannot be parsed is left out.
     */
    private static String legDuration(ArrayList<Segment> segments) {
        // Segment durations and the gaps between segments, converted from milliseconds to seconds,
        // add into this one total.
        long seconds = 0;
        for (int i = 0; i < segments.size(); i++) {
            // Added before the try, so a segment's own time still counts when its gap cannot be
            // parsed.
            seconds += segments.get(i).getDuration();
            try {
                // The first segment has no earlier landing, so gaps start at the second. For
                // example, segments of 7200 and 5400 seconds, with a landing at 10:00 and the next
                // departure at 11:30, give 7200 + 5400 + 5400 = 18000 seconds.
                if (i > 0)
                    seconds += (FlightUtils.dateTimeFormat.parse(segments.get(i).getDepartureDateTime()).getTime()
                            - FlightUtils.dateTimeFormat.parse(segments.get(i - 1).getArrivalDateTime()).getTime()) / 1000;
            } catch (ParseException ignored) {
            }
        }
        return FlightUtils.formatDuration(seconds);
    }

    @Override
    public int getItemCount() {
        return solutions.size();
    }

    /**
     * Not static, so row taps can read the adapter's current solutions and fragment.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomImageView mImgDeparture, mImgReturn;
        public CustomTextView mDepartureAirlineName, mReturnAirlineName, mDepartureCity, mDepartureTime,
                mReturnCity, mReturnTime, mTxtDuration, mTxtStop, mTxtReturnDuration, mTxtReturnStop,
                mTxtArrivalCity, mTxtArrivalTime, mTxtNoOfDays, mTxtReturnArrivalCity, mTxtReturnArrivalTime,
                mTxtReturnNoOfDays, mTxtCost, mTxtPoints, mTxtRefundable, mTxtMoreFlights;

        public MyViewHolder(@NonNull View v) {
            super(v);
            mImgDeparture = v.findViewById(R.id.imgAirline);
            mDepartureAirlineName = v.findViewById(R.id.txt_airline_name);
            mImgReturn = v.findViewById(R.id.imgReturnAirline);
            mReturnAirlineName = v.findViewById(R.id.txt_return_airline_name);
            mDepartureCity = v.findViewById(R.id.txt_depCity);
            mDepartureTime = v.findViewById(R.id.txt_depTime);
            mReturnCity = v.findViewById(R.id.txt_returnCity);
            mReturnTime = v.findViewById(R.id.txt_returnTime);
            mTxtDuration = v.findViewById(R.id.txt_duration);
            mTxtStop = v.findViewById(R.id.txt_stop);
            mTxtReturnDuration = v.findViewById(R.id.txt_return_duration);
            mTxtReturnStop = v.findViewById(R.id.txt_return_stop);
            mTxtArrivalCity = v.findViewById(R.id.txt_arrivalCity);
            mTxtArrivalTime = v.findViewById(R.id.txt_arrivalTime);
            mTxtNoOfDays = v.findViewById(R.id.txt_NoOfDays);
            mTxtReturnArrivalCity = v.findViewById(R.id.txt_return_arrival_city);
            mTxtReturnArrivalTime = v.findViewById(R.id.txt_return_arrival_time);
            mTxtReturnNoOfDays = v.findViewById(R.id.txt_return_NoOfDays);
            mTxtCost = v.findViewById(R.id.txt_cost);
            mTxtPoints = v.findViewById(R.id.txt_points);
            mTxtRefundable = v.findViewById(R.id.txt_refundable);
            mTxtMoreFlights = v.findViewById(R.id.txt_MoreFlights);
            // Set once per holder, this listener reads the row's position at tap time. Rows
            // shifted by an inserted same-price list therefore still open their own solution.
            v.setOnClickListener(view -> {
                // A tap before the layout that follows a refresh has no position and is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Solution solution = solutions.get(getAdapterPosition());
                ArrayList<Segment> departureSegments = solution.getFlights().get(0).getSegments();
                ArrayList<Segment> returnSegments = solution.getFlights().get(1).getSegments();
                Fare fare = solution.getFares().get(0);
                ReviewFlightRequestModel.RoutesRequestModel route = new ReviewFlightRequestModel.RoutesRequestModel();
                // The route carries all of the solution's flights, outbound and return, as one
                // entry.
                route.setFlights(solution.getFlights());
                route.setFareSummary(fare.getFareSummary());
                // The route spans from the first outbound departure to the last return arrival.
                route.setDepartureDateTime(departureSegments.get(0).getDepartureDateTime());
                route.setArrivalDateTime(returnSegments.get(returnSegments.size() - 1).getArrivalDateTime());
                route.setFareCategory(fare.getFareCategory());
                // Named from the outbound leg only: departing BOM and landing last at DXB gives
                // "BOM-DXB".
                route.setName(departureSegments.get(0).getDepartureAirport() + "-" + departureSegments.get(departureSegments.size() - 1).getArrivalAirport());
                route.setComboCode(fare.getComboCode());
                route.setComboFlightNumbers(fare.getComboFlightNumbers());
                // The first outbound segment's airline name stands for the whole route.
                route.setFullName(departureSegments.get(0).getAirlineName());
                route.setFare(fare);
                ArrayList<ReviewFlightRequestModel.RoutesRequestModel> routes = new ArrayList<>();
                routes.add(route);
                // A one-element route list is handed to the fragment.
                fragment.restoreSelection(routes);
            });
        }
    }
}
