/*
 * Renders a flight review screen as one RecyclerView list in which each CompareFlightReviewModel
 * row carries its own view type. That type picks the layout, the views the holder looks up and the
 * branch of onBindViewHolder that fills them. Type 0 is a trip header with cities, travellers,
 * stops and fare category; 1 is a segment's route and times; 2 the airline and baggage; 3 a
 * layover; 4 the fare breakdown; 6 and 7 single date rows. The row list is held by reference and
 * read on each call, so its order is the order on screen. The showRoundTripCongrats flag is the
 * only state kept between binds.
 */
package com.talletor.garrario.adapters;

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
import com.talletor.garrario.model.CompareBaggageAllowance;
import com.talletor.garrario.model.CompareFareSummary;
import com.talletor.garrario.model.CompareFlightReviewModel;
import com.talletor.garrario.model.CompareSegment;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Extends the raw RecyclerView.Adapter, so holders travel as RecyclerView.ViewHolder and are cast
 * back to ViewHolder when bound.
 */
public class CompareReviewFlightAdapter extends RecyclerView.Adapter
{
    public AppCompatActivity activity;
    public ArrayList<CompareFlightReviewModel> flightReviews;
    /**
     * Starts true and is cleared by the first bind of a type 0 row whose fare category contains
     * "|", whether or not a toast is then shown. Only code outside this class can set it back to
     * true, so rebinding or recycling that header raises no second toast.
     */
    public boolean showRoundTripCongrats = true;

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it reach the screen
     * once the adapter is notified of them.
     */
    public CompareReviewFlightAdapter(AppCompatActivity activity, ArrayList flightReviewsArrayList)
    {
        this.activity = activity;
        this.flightReviews = flightReviewsArrayList;
    }

    /**
     * One holder class serves every layout. The constructor looks up only the views of its own
     * view type, so the fields for other types stay null, and each bind branch must touch only the
     * fields its type filled. A type with no case here, such as 5, looks up nothing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public CustomTextView fromCityText;
        public CustomTextView toCityText;
        public CustomTextView travellersText;
        public CustomTextView stopsText;
        public CustomTextView fareCategory;
        public CustomTextView departureTime;
        public CustomTextView departureCity;
        public CustomTextView departureTerminal;
        public CustomTextView totalDuration;
        public CustomTextView flightClass;
        public CustomTextView arrivalTime;
        public CustomTextView arrivalCity;
        public CustomTextView arrivalTerminal;
        public CustomTextView checkInBaggage;
        public CustomTextView cabinWeight;
        public CustomTextView flightName;
        public CustomTextView overlayTime;
        public CustomTextView baseFare;
        public CustomTextView discountValue;
        public CustomTextView markupValue;
        public CustomTextView taxesValue;
        public CustomTextView totalFareValue;
        public CustomTextView departureDate;
        public CustomTextView returnDate;
        public CustomTextView discountTitle;
        public CustomImageView airlineLogo;
        public CustomImageView bagImage;
        public View divider;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            switch (viewType)
            {
                case 0:
                    fromCityText = itemView.findViewById(R.id.txt_departure_city);
                    toCityText = itemView.findViewById(R.id.txt_arrival_city);
                    travellersText = itemView.findViewById(R.id.txt_adults);
                    stopsText = itemView.findViewById(R.id.txt_stop);
                    fareCategory = itemView.findViewById(R.id.txt_refundable);
                    break;
                case 1:
                    departureTime = itemView.findViewById(R.id.txt_departure_time);
                    departureCity = itemView.findViewById(R.id.txt_departureCity);
                    departureTerminal = itemView.findViewById(R.id.txt_terminal);
                    totalDuration = itemView.findViewById(R.id.txt_total_duration);
                    flightClass = itemView.findViewById(R.id.txt_class);
                    arrivalTime = itemView.findViewById(R.id.txt_arrival_time);
                    arrivalCity = itemView.findViewById(R.id.txt_arrivalCity);
                    arrivalTerminal = itemView.findViewById(R.id.txt_arrival_terminal);
                    break;
                case 2:
                    airlineLogo = itemView.findViewById(R.id.img_airline);
                    flightName = itemView.findViewById(R.id.txt_flight_name);
                    cabinWeight = itemView.findViewById(R.id.txt_cabin_weight);
                    checkInBaggage = itemView.findViewById(R.id.txt_cabin_checkin);
                    bagImage = itemView.findViewById(R.id.imgBag);
                    break;
                case 3:
                    overlayTime = itemView.findViewById(R.id.txt_overlaytime);
                    break;
                case 4:
                    baseFare = itemView.findViewById(R.id.txt_value_base_fare);
                    discountValue= itemView.findViewById(R.id.txt_value_discount);
                    discountTitle = itemView.findViewById(R.id.txt_title_discount);
                    divider = itemView.findViewById(R.id.view3);
                    markupValue = itemView.findViewById(R.id.txt_value_other_charges);
                    taxesValue = itemView.findViewById(R.id.txt_value_taxes);
                    totalFareValue = itemView.findViewById(R.id.txt_value_total_fare);
                    break;
                case 6:
                    returnDate = itemView.findViewById(R.id.txt_return_date);
                    break;
                case 7:
                    departureDate = itemView.findViewById(R.id.txt_departure_date);
                    break;
            }
        }
    }

    /**
     * The type comes from the row model, so whatever built the list decides each position's
     * layout; the value must be one that onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        return flightReviews.get(position).getmViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Each case inflates its layout without attaching it to the parent, since RecyclerView
        // attaches the row itself, and passes the type on so the holder finds the matching views.
        RecyclerView.ViewHolder holder = null;
        switch (viewType)
        {
            case 0: holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_view_travel_information, parent, false), viewType);
                break;
            case 1: holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_view_route_info, parent, false), viewType);
                break;
            case 2: holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_view_checkin, parent, false), viewType);
                break;
            case 3: holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_view_overlay, parent, false), viewType);
                break;
            case 4: holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_view_fares, parent, false), viewType);
                break;
            case 6: holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_reviewflight_return_view, parent, false), viewType);
                break;
            case 7: holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_departureview_flight, parent, false), viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever builds this ViewHolder class.
        ViewHolder viewHolder = (ViewHolder) holder;

        CompareFlightReviewModel flightReviewModel = flightReviews.get(position);

        // Segment and baggage are fetched for every row, but only types 1, 2, 6 and 7 read the
        // segment and only type 2 reads the baggage.
        CompareSegment segment = flightReviewModel.getmSegments();

        CompareBaggageAllowance baggageAllowance = flightReviewModel.getmBaggageAllowance();

        // Taken from the model again rather than from the holder; both come from getmViewType, so
        // they agree.
        int viewType = flightReviewModel.getmViewType();

        switch (viewType)
        {
            case 0:

                viewHolder.fromCityText.setText(String.format("%s (%s)", flightReviewModel.getmOriginCity(), flightReviewModel.getmToCityCode()));
                viewHolder.toCityText.setText(String.format("%s (%s)", flightReviewModel.getmDestinationCity(), flightReviewModel.getmFromCityCode()));

                // A category like "A|B" shows only "B", and "A|" shows nothing.
                if(flightReviewModel.getmFareCategory().contains("|"))
                {
                    String[] fareRuleCategory = flightReviewModel.getmFareCategory().split("\\|", -1);

                    viewHolder.fareCategory.setText(fareRuleCategory[1]);

                    if(showRoundTripCongrats)
                    {
                        showRoundTripCongrats = false;

                        CompareFareSummary flightReviewFareSummary = flightReviewModel.getmFareSummary();

                        if(flightReviewFareSummary.getDiscount() != 0)
                        {
                            // The sign is stripped for the message: a discount of -150.5 formats
                            // as "-150.50" and is shown as 150.50. The type 4 fare row prints the
                            // same value with its sign kept.
                            String discount = String.format("%.2f", flightReviewFareSummary.getDiscount()).replace("-", "");

                            Utils.showToast(activity, Toast.LENGTH_SHORT, "Congrats! You have received round trip discount of \u20B9 " + discount);
                        }
                    }
                }

                else
                    viewHolder.fareCategory.setText(flightReviewModel.getmFareCategory());

                // The colour follows the text just set, so "Refundable" in any letter case turns
                // green. Anything else, including the part after "|" of a split category, turns
                // grey. Setting a colour in both branches stops a recycled header from keeping an
                // old colour.
                if(viewHolder.fareCategory.getText().toString().equalsIgnoreCase("refundable"))
                    viewHolder.fareCategory.setTextColor(ContextCompat.getColor(activity, R.color.green_28c));
                else
                    viewHolder.fareCategory.setTextColor(ContextCompat.getColor(activity, R.color.gray_400));

                // Return headers get plain black and outbound ones a slightly translucent black.
                // Both branches set the colour for the same recycling reason as above.
                if(flightReviewModel.isReturnFlight())
                {
                    viewHolder.toCityText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    viewHolder.fromCityText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                }

                else
                {
                    viewHolder.toCityText.setTextColor(ContextCompat.getColor(activity, R.color.black_alpha90));
                    viewHolder.fromCityText.setTextColor(ContextCompat.getColor(activity, R.color.black_alpha90));
                }

                viewHolder.travellersText.setText(flightReviewModel.getmTotalTravellers());

                // Stops are compared as text: "0" reads "Non-Stop", "1" reads "1 Stop", and "2"
                // reads "2 Stops".
                String stops = flightReviewModel.getmTotalStops();

                if(!stops.equalsIgnoreCase("0"))
                {
                    if(stops.equalsIgnoreCase("1"))
                        viewHolder.stopsText.setText(stops + " Stop");

                    else
                        viewHolder.stopsText.setText(stops + " Stops");
                }

                else
                    viewHolder.stopsText.setText("Non-Stop");

                break;
            case 1:

                viewHolder.departureCity.setText(segment.getDepartureAirport());
                viewHolder.arrivalCity.setText(segment.getArrivalAirport());

                viewHolder.flightClass.setText(flightReviewModel.getmFlightClass());

                // A terminal view is hidden when its value is null or empty and made visible
                // otherwise. The explicit VISIBLE is needed because a recycled row may have been
                // hidden by an earlier bind.
                if (!TextUtils.isEmpty(segment.getDepartureTermianl())) {
                    viewHolder.departureTerminal.setVisibility(View.VISIBLE);
                    viewHolder.departureTerminal.setText("Terminal " + segment.getDepartureTermianl());
                } else
                    viewHolder.departureTerminal.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(segment.getArrivalTerminal())) {
                    viewHolder.arrivalTerminal.setVisibility(View.VISIBLE);
                    viewHolder.arrivalTerminal.setText("Terminal " + segment.getArrivalTerminal());
                } else
                    viewHolder.arrivalTerminal.setVisibility(View.GONE);

                // If the departure time cannot be parsed, the view keeps whatever text it already
                // had. The arrival time below behaves the same way.
                try {
                    Date date = GarraRioUtils.dateTimeFormat.parse(segment.getDepartureDateTime());
                    viewHolder.departureTime.setText(GarraRioUtils.timeFormat.format(date));

                } catch (ParseException e) {}

                try {
                    Date date = GarraRioUtils.dateTimeFormat.parse(segment.getArrivalDateTime());
                    viewHolder.arrivalTime.setText(GarraRioUtils.timeFormat.format(date));
                } catch (ParseException e) {}

                // Both timestamps are parsed again here. If either one fails, the duration is
                // cleared rather than falling back to the segment's own duration, because the
                // exception skips the fallback.
                try {
                    String totalTime = GarraRioUtils.durationText(GarraRioUtils.dateTimeFormat.parse(segment.getDepartureDateTime()), GarraRioUtils.dateTimeFormat.parse(segment.getArrivalDateTime()));

                    // A negative computed difference falls back to the segment's own duration
                    if(totalTime.contains("-"))
                        totalTime = GarraRioUtils.formatDurationSeconds(segment.getDuration().intValue());

                    viewHolder.totalDuration.setText(totalTime);

                } catch (ParseException e) {
                    viewHolder.totalDuration.setText("");
                }

                break;
            case 2:

                // Both texts are set only when a check-in value exists. Otherwise both texts are
                // cleared and the bag icon is hidden.
                if(baggageAllowance != null && baggageAllowance.getCheckInBaggage() != null)
                {
                    // The check-in value is labelled as pieces and the cabin value as kilograms.
                    // The icon is made visible again because the else branch may have hidden it on
                    // an earlier bind.
                    viewHolder.checkInBaggage.setText(baggageAllowance.getCheckInBaggage() + " Pc check-In");
                    viewHolder.cabinWeight.setText(baggageAllowance.getCabinBaggage() + " Kg Cabin");
                    viewHolder.bagImage.setVisibility(View.VISIBLE);
                }

                else
                {
                    viewHolder.checkInBaggage.setText("");
                    viewHolder.cabinWeight.setText("");
                    viewHolder.bagImage.setVisibility(View.GONE);
                }

                // The logo address is built from the marketing airline code with a .gif suffix;
                // loading the image is left to CustomImageView.
                viewHolder.airlineLogo.loadAirlineLogo(activity, "https://media.airline-images.example/AirlineLogos/" + segment.getAirline() + ".gif");

                // Codes are compared ignoring case. With airline XX, operating airline XX and
                // flight 123, the text is the airline name followed by "(XX-123)". With operating
                // airline YY, it becomes the name, then "Operated by YY, (XX-123)".
                if(segment.getAirline().equalsIgnoreCase(segment.getOperatingAirline()))
                    viewHolder.flightName.setText(segment.getAirlineName() + " (" + segment.getAirline() + "-" + segment.getFlightNumber() + ")");

                else
                    viewHolder.flightName.setText(segment.getAirlineName() + " Operated by " + segment.getOperatingAirline() + ", (" + segment.getAirline() + "-" + segment.getFlightNumber() + ")");

                break;
            case 3:
                // Layover duration and airport are read from the row model, not from the segment,
                // and are shown as the model holds them.
                viewHolder.overlayTime.setText(flightReviewModel.getmLayoverDuration() + " layover in " + flightReviewModel.getmLayoverAirport());
                break;
            case 4:
                CompareFareSummary flightReviewFareSummary = flightReviewModel.getmFareSummary();
                // Amounts print with two decimals after the rupee sign, so a base fare of 1234.5
                // shows as "₹ 1234.50". Taxes, markup and total follow the same pattern.
                viewHolder.baseFare.setText("\u20B9 " + String.format("%.2f", flightReviewFareSummary.getBaseFare()));
                viewHolder.taxesValue.setText("\u20B9 " + String.valueOf(String.format("%.2f", flightReviewFareSummary.getTaxes())));
                // The discount title, value and divider are shown or hidden together, and hidden
                // again when a recycled row binds a zero discount. A negative discount keeps its
                // minus sign here.
                if (flightReviewFareSummary.getDiscount() != 0 )
                {
                    viewHolder.discountTitle.setVisibility(View.VISIBLE);
                    viewHolder.discountValue.setVisibility(View.VISIBLE);
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.discountValue.setText("\u20B9 " + String.format("%.2f", flightReviewFareSummary.getDiscount()));

                }else {
                    viewHolder.discountTitle.setVisibility(View.GONE);
                    viewHolder.discountValue.setVisibility(View.GONE);
                    viewHolder.divider.setVisibility(View.GONE);
                }
                viewHolder.markupValue.setText("\u20B9 " + String.format("%.2f", flightReviewFareSummary.getMarkup()));
                viewHolder.totalFareValue.setText("\u20B9 " + String.format("%.2f", flightReviewFareSummary.getTotalFare()));

                break;
            case 6:
                // The type 6 row shows the segment's arrival date and time, not its departure,
                // reformatted with the display date format. A parse failure leaves the old text in
                // place.
                String returnDate = segment.getArrivalDateTime();

                try {
                    Date date = GarraRioUtils.dateTimeFormat.parse(returnDate);
                    viewHolder.returnDate.setText(GarraRioUtils.displayDateFormat.format(date));
                } catch (ParseException e) {}

                break;

            case 7:

                // Reuses the returnDate variable declared in case 6, because all cases share one
                // switch block scope and declaring it again would not compile. Here it holds the
                // segment's departure date and time for the type 7 row.
                returnDate = segment.getDepartureDateTime();

                try {
                    Date date = GarraRioUtils.dateTimeFormat.parse(returnDate);
                    viewHolder.departureDate.setText(GarraRioUtils.displayDateFormat.format(date));
                } catch (ParseException e) {}

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every row of every type, so header, segment, baggage, layover, fare and date rows
        // each take their own position.
        return flightReviews.size();
    }
}
