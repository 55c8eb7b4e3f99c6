/*
 * Binds a list of FlightReviewModel rows to a RecyclerView for a flight review screen. Each row's
 * own view type picks one of seven layouts: trip header, route leg, airline and baggage, layover,
 * fare breakdown, return date and departure date. getItemViewType reads the type from the model,
 * and onCreateViewHolder inflates the matching layout and passes the same type to ViewHolder,
 * which looks up only that layout's views. onBindViewHolder then fills them from the model's
 * segment, baggage allowance and fare summary. The adapter keeps one piece of state across binds:
 * a flag that lets the round-trip discount toast appear at most once unless a caller sets it
 * again.
 */
package com.talletor.flights.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.model.BaggageAllowance;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.FlightReviewModel;
import com.talletor.flights.model.Segment;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class ReviewFlightAdapter extends RecyclerView.Adapter {

    /**
     * Context used for inflating rows, resolving colours, showing the toast and loading airline
     * logos.
     */
    public AppCompatActivity activity;
    /**
     * Held as passed rather than copied, so count, view types and bound data follow whatever the
     * caller later puts in this list.
     */
    public ArrayList<FlightReviewModel> flightReviews;
    /**
     * Starts true and is cleared the first time a pipe-marked fare category is bound, whether or
     * not a discount toast is then shown.
     */
    public boolean showRoundTripCongrats = true;

    public ReviewFlightAdapter(AppCompatActivity activity, ArrayList<FlightReviewModel> flightReviews) {
        this.activity = activity;
        this.flightReviews = flightReviews;
    }

    @Override
    public final int getItemViewType(int position) {
        // The model decides the layout; the values handled when creating holders are 0 to 4, 6 and
        // 7.
        return flightReviews.get(position).getmViewType();
    }

    @Override
    public final int getItemCount() {
        return flightReviews.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Each case inflates with attachToRoot false because RecyclerView attaches the row view
        // itself.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(activity).inflate(R.layout.row_view_travel_information, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(activity).inflate(R.layout.row_view_route_info, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(activity).inflate(R.layout.row_view_checkin, parent, false);
                break;
            case 3:
                itemView = LayoutInflater.from(activity).inflate(R.layout.row_view_overlay, parent, false);
                break;
            case 4:
                itemView = LayoutInflater.from(activity).inflate(R.layout.row_view_fares, parent, false);
                break;
            case 6:
                itemView = LayoutInflater.from(activity).inflate(R.layout.row_reviewflight_return_view, parent, false);
                break;
            case 7:
                itemView = LayoutInflater.from(activity).inflate(R.layout.row_departureview_flight, parent, false);
                break;
            default:
                return null;
        }
        // The view type is passed on so the holder looks up only the views that this layout
        // contains.
        return new ViewHolder(itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final FlightReviewModel item = flightReviews.get(position);
        // Segment and baggage allowance are read for every row but only used by the cases that
        // need them.
        final Segment segment = item.getmSegments();
        final BaggageAllowance baggageAllowance = item.getmBaggageAllowance();
        // Switches on the model's type again, which matches the holder's type because both come
        // from getmViewType; each case touches only the fields that type's holder looked up.
        switch(item.getmViewType()){
            case 0:
                // FlightReviewFragment keeps the departure airport code in mToCityCode and the
                // arrival airport code in mFromCityCode.
                viewHolder.fareDepartureCityView.setText(item.getmOriginCity() + " (" + item.getmToCityCode() + ")");
                viewHolder.fareArrivalCityView.setText(item.getmDestinationCity()+ " (" + item.getmFromCityCode() + ")");

                // A pipe in the fare category marks a round-trip fare. Only the part after the
                // first pipe is shown, e.g. "Saver|Refundable" shows "Refundable" and "Saver|"
                // shows nothing.
                if (item.getmFareCategory().contains("|")) {
                    // Splitting with limit -1 keeps a trailing empty part, so index 1 exists even
                    // when nothing follows the pipe.
                    viewHolder.fareCategoryView.setText(item.getmFareCategory().split("\\|", -1)[1]);

                    if (showRoundTripCongrats) {

                        // Cleared before the discount check, so a first round-trip fare with zero
                        // discount also uses up the one toast.
                        showRoundTripCongrats = false;
                        //show toast to inform user
                        if (item.getmFareSummary().getDiscount() != 0) {
                            // The discount is formatted to two decimals and any minus sign is
                            // dropped, so a discount of -150.5 shows as 150.50 after the rupee
                            // sign.
                            Utils.showToast(activity, Toast.LENGTH_SHORT,
                                    "Congrats! You have received round trip discount of \u20B9 " + String.valueOf(String.format("%.2f", item.getmFareSummary().getDiscount())).replace("-", ""));
                        }
                    }

                } else {
                    viewHolder.fareCategoryView.setText(item.getmFareCategory());
                }

                // Compares the text actually shown, so for a round-trip fare the part after the
                // pipe decides the colour: "Refundable" in any letter case turns green, anything
                // else grey.
                if (viewHolder.fareCategoryView.getText().toString().equalsIgnoreCase("refundable")) {
                    viewHolder.fareCategoryView.setTextColor(ContextCompat.getColor(activity, R.color.green_28c));
                } else {
                    viewHolder.fareCategoryView.setTextColor(ContextCompat.getColor(activity, R.color.gray_400));
                }

               // Both city names get one colour for an outbound row and another for a return row,
               // and both branches set it so a recycled row is repainted.
               if (!item.isReturnFlight()) {
                    viewHolder.fareArrivalCityView.setTextColor(ContextCompat.getColor(activity, R.color.black_alpha90));
                    viewHolder.fareDepartureCityView.setTextColor(ContextCompat.getColor(activity,R.color.black_alpha90));
                } else {
                   viewHolder.fareArrivalCityView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                   viewHolder.fareDepartureCityView.setTextColor(ContextCompat.getColor(activity,R.color.black));

               }

                viewHolder.adultsView.setText(item.getmTotalTravellers());

                String stops = item.getmTotalStops();
                // Stops arrive as text: "0" shows Non-Stop, "1" shows 1 Stop, and any other value
                // such as "2" shows 2 Stops.
                if (!stops.equalsIgnoreCase("0")) {
                    if (stops.equalsIgnoreCase("1")) {
                        viewHolder.stopsView.setText(stops + " Stop");
                    } else {
                        viewHolder.stopsView.setText(stops + " Stops");
                    }
                } else {
                    viewHolder.stopsView.setText("Non-Stop");
                }
            break;
            case 1:
                viewHolder.departureCityView.setText(segment.getDepartureAirport());
                viewHolder.arrivalCityView.setText(segment.getArrivalAirport());
                viewHolder.classView.setText(item.getmFlightClass());
                // An empty or null terminal hides its view instead of showing a bare "Terminal"
                // label; the else branch also resets visibility on a recycled row.
                if(!TextUtils.isEmpty(segment.getDepartureTermianl())){
                    viewHolder.terminalView.setVisibility(View.VISIBLE);
                    viewHolder.terminalView.setText("Terminal "+segment.getDepartureTermianl());
                }else{
                    viewHolder.terminalView.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(segment.getArrivalTerminal())){
                    viewHolder.arrivalTerminalView.setVisibility(View.VISIBLE);
                    viewHolder.arrivalTerminalView.setText("Terminal "+segment.getArrivalTerminal());
                }else{
                    viewHolder.arrivalTerminalView.setVisibility(View.GONE);
                }

                // Times are parsed with the shared dateTimeFormat and shown again with timeFormat;
                // a string that fails to parse leaves the time text as it was.
                try {
                    Date departureDate = FlightUtils.dateTimeFormat.parse(segment.getDepartureDateTime());
                    viewHolder.departureTimeView.setText(FlightUtils.timeFormat.format(departureDate));
                } catch (ParseException e) {
                }

                try {
                    Date arrivalDate = FlightUtils.dateTimeFormat.parse(segment.getArrivalDateTime());
                    viewHolder.arrivalTimeView.setText(FlightUtils.timeFormat.format(arrivalDate));
                } catch (ParseException e) {
                }

                // Parses both times again to compute the duration; if either one fails to parse,
                // the duration text is blanked.
                try {
                    Date departureDate = FlightUtils.dateTimeFormat.parse(segment.getDepartureDateTime());
                    Date arrivalDate = FlightUtils.dateTimeFormat.parse(segment.getArrivalDateTime());
                    String duration = FlightUtils.durationBetween(departureDate, arrivalDate);

                    // a negative computed duration falls back to the segment's own duration
                    if (duration.contains("-")) {
                        // Any minus sign in the computed text triggers this branch, and
                        // getDuration's value is cut to an int before formatDuration turns it into
                        // text.
                        duration = FlightUtils.formatDuration(segment.getDuration().intValue());
                    }

                    viewHolder.durationView.setText(duration);
                } catch (ParseException e) {
                    viewHolder.durationView.setText("");
                }
                break;
            case 2:
                // Check-in and cabin text are only written when the check-in allowance is known.
                // Otherwise both texts are cleared and the bag icon is hidden.
                if(baggageAllowance!=null && baggageAllowance.getCheckInBaggage()!=null) {
                    // For example, a check-in value of 1 and a cabin value of 7 read "1 Pc
                    // check-In" and "7 Kg Cabin".
                    viewHolder.checkInView.setText(baggageAllowance.getCheckInBaggage() + " Pc check-In");
                    viewHolder.cabinWeightView.setText(baggageAllowance.getCabinBaggage() + " Kg Cabin");
                    viewHolder.baggageImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkInView.setText("");
                    viewHolder.cabinWeightView.setText("");
                    viewHolder.baggageImageView.setVisibility(View.GONE);
                }
                // The logo address is built from the marketing airline code plus a .gif suffix.
                viewHolder.airlineImageView.loadAirlineLogo(activity, "https://media.airline-assets.example/AirlineLogos/" + segment.getAirline() + ".gif");
                // The codes are compared ignoring letter case. When the marketing and operating
                // carriers match, the text reads "Name (XX-101)"; when they differ, "Operated by"
                // and the operating code come before the bracket.
                if (segment.getAirline().equalsIgnoreCase(segment.getOperatingAirline())) {
                    viewHolder.flightNameView.setText(segment.getAirlineName() + " (" + segment.getAirline() + "-" + segment.getFlightNumber() + ")");

                } else {
                    viewHolder.flightNameView.setText(segment.getAirlineName() + " Operated by " + segment.getOperatingAirline() + ", (" +
                            segment.getAirline() + "-" + segment.getFlightNumber() + ")");

                }
                break;
            case 3:
                // Layover duration and airport are joined exactly as stored in the model, with no
                // reformatting.
                viewHolder.overlayTimeView.setText(item.getmLayoverDuration() + " layover in " + item.getmLayoverAirport());
                break;
            case 4:
                final FareSummary itemFare = item.getmFareSummary();
                // Every amount in this row is shown with the rupee sign and two decimals.
                viewHolder.baseFareView.setText("\u20B9 " + String.format("%.2f", itemFare.getBaseFare()));
                viewHolder.taxesView.setText("\u20B9 " + String.format("%.2f", itemFare.getTaxes()));
                // A zero discount hides the discount title, value and divider together. Any other
                // value, negative included, shows all three and keeps its sign, unlike the toast.
                if (itemFare.getDiscount() != 0) {
                    viewHolder.discountTitleView.setVisibility(View.VISIBLE);
                    viewHolder.discountValueView.setVisibility(View.VISIBLE);
                    viewHolder.dividerView.setVisibility(View.VISIBLE);
                    viewHolder.discountValueView.setText("\u20B9 " + String.format("%.2f", itemFare.getDiscount()));
                } else {
                    viewHolder.discountTitleView.setVisibility(View.GONE);
                    viewHolder.discountValueView.setVisibility(View.GONE);
                    viewHolder.dividerView.setVisibility(View.GONE);
                }
                // The other-charges line shows the fare summary's markup.
                viewHolder.otherChargesView.setText("\u20B9 " + String.format("%.2f", itemFare.getMarkup()));
                viewHolder.totalFareView.setText("\u20B9 " + String.format("%.2f", itemFare.getTotalFare()));
                break;
            case 6:
                // The return-date row shows the date part of this segment's arrival time; a time
                // that fails to parse leaves the text unchanged.
                String arrivalDateTime = segment.getArrivalDateTime();
                try {
                    Date date = FlightUtils.dateTimeFormat.parse(arrivalDateTime);
                    viewHolder.returnDateView.setText(FlightUtils.displayDateFormat.format(date));
                } catch (ParseException e) {
                }
                break;
            case 7:
                // The departure-date row uses the segment's departure time instead of its arrival
                // time.
                String returndate = segment.getDepartureDateTime();
                try {
                    Date date = FlightUtils.dateTimeFormat.parse(returndate);
                    viewHolder.departureDateView.setText(FlightUtils.displayDateFormat.format(date));
                } catch (ParseException e) {
                }
                break;
        }
    }


    /**
     * Holds the views of one row layout. Fields for other layouts stay null, so each field may
     * only be used by the bind case of the type that set it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //travel information
        public CustomTextView fareDepartureCityView;
        public CustomTextView fareArrivalCityView;
        public CustomTextView adultsView;
        public CustomTextView stopsView;
        public CustomTextView fareCategoryView;

        //route info
        public CustomTextView departureCityView;
        public CustomTextView departureTimeView;
        public CustomTextView terminalView;
        public CustomTextView durationView;
        public CustomTextView classView;
        public CustomTextView arrivalCityView;
        public CustomTextView arrivalTimeView;
        public CustomTextView arrivalTerminalView;

        //row check-in
        public CustomImageView airlineImageView;
        public CustomTextView flightNameView;
        public CustomTextView cabinWeightView;
        public CustomTextView checkInView;
        public CustomImageView baggageImageView;

        //row overlay
        public CustomTextView overlayTimeView;
        //row fares
        public CustomTextView baseFareView;
        public CustomTextView discountTitleView;
        public CustomTextView discountValueView;
        public CustomTextView otherChargesView;
        public CustomTextView taxesView;
        public CustomTextView totalFareView;

        public View dividerView;

        //departure view
        public CustomTextView departureDateView;

        //returnview
        public CustomTextView returnDateView;

        /**
         * itemType must equal the viewType used to inflate itemView, because each case looks up
         * ids from that one layout.
         */
        public ViewHolder(@NonNull View itemView, int itemType) {
            super(itemView);

            switch (itemType) {
                case 0:
                    fareDepartureCityView = itemView.findViewById(R.id.txt_departure_city);
                    fareArrivalCityView = itemView.findViewById(R.id.txt_arrival_city);
                    adultsView = itemView.findViewById(R.id.txt_adults);
                    stopsView = itemView.findViewById(R.id.txt_stop);
                    fareCategoryView = itemView.findViewById(R.id.txt_refundable);
                    break;

                case 1:
                    departureTimeView = itemView.findViewById(R.id.txt_departure_time);
                    departureCityView = itemView.findViewById(R.id.txt_departureCity);
                    terminalView = itemView.findViewById(R.id.txt_terminal);
                    durationView = itemView.findViewById(R.id.txt_total_duration);
                    classView = itemView.findViewById(R.id.txt_class);
                    arrivalTimeView = itemView.findViewById(R.id.txt_arrival_time);
                    arrivalCityView = itemView.findViewById(R.id.txt_arrivalCity);
                    arrivalTerminalView = itemView.findViewById(R.id.txt_arrival_terminal);
                    break;
                case 2:
                    airlineImageView = itemView.findViewById(R.id.img_airline);
                    flightNameView = itemView.findViewById(R.id.txt_flight_name);
                    cabinWeightView = itemView.findViewById(R.id.txt_cabin_weight);
                    checkInView = itemView.findViewById(R.id.txt_cabin_checkin);
                    baggageImageView =itemView.findViewById(R.id.imgBag);
                    break;

                case 3:
                    overlayTimeView = itemView.findViewById(R.id.txt_overlaytime);
                    break;
                case 4:
                    baseFareView = itemView.findViewById(R.id.txt_value_base_fare);
                    discountValueView = itemView.findViewById(R.id.txt_value_discount);
                    discountTitleView = itemView.findViewById(R.id.txt_title_discount);
                    // The divider is looked up here so that it can be shown or hidden together
                    // with the discount rows.
                    dividerView = itemView.findViewById(R.id.view3);
                    otherChargesView = itemView.findViewById(R.id.txt_value_other_charges);
                    taxesView = itemView.findViewById(R.id.txt_value_taxes);
                    totalFareView = itemView.findViewById(R.id.txt_value_total_fare);
                    break;
                case 6:
                    returnDateView = itemView.findViewById(R.id.txt_return_date);
                    break;
                case 7:
                    departureDateView = itemView.findViewById(R.id.txt_departure_date);
                    break;
            }
        }
    }
}
