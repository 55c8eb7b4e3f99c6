/*
 * Renders each itinerary as one review row with the airline logo, cities, times, terminals, cabin
 * class, total duration, title and date. Departure fields come from the first segment and arrival
 * fields from the last, so a multi-segment itinerary is shown as one end-to-end leg. Times are
 * parsed with FlightUtils.dateTimeFormat and shown with FlightUtils.timeFormat. The terminal
 * labels and divider views are set visible or gone on every bind.
 */
package com.talletor.flights.adapter;

import android.support.v4.media.TextHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.model.FlightItineraryModel;
import com.talletor.flights.model.Segment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class FlightReviewItineraryAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and must be non-null, since getItemCount and onBindViewHolder call size
     * and get on it directly.
     */
    public ArrayList<FlightItineraryModel> itineraries;
    public AppCompatActivity activity;

    public FlightReviewItineraryAdapter(AppCompatActivity activity, ArrayList<FlightItineraryModel> itineraries) {
        this.itineraries = itineraries;
        this.activity = activity;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_itinerary_flight_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        FlightItineraryModel itineraryModel = itineraries.get(position);
        // segments must hold at least one element, because get(0) and get(size-1) throw on an
        // empty list; with one segment both indexes name the same segment.
        ArrayList<Segment> segments = itineraryModel.getFlights().getSegments();

        // The logo address is built from the first segment's operating airline code, so a code XY
        // ends in AirlineLogos/XY.gif.
        viewHolder.mImgAirline.loadAirlineLogo(activity, TextHelper.newStringBuilder("https://media.example/AirlineLogos/").append(segments.get(0).getOperatingAirline()).append(".gif").toString());
        viewHolder.mTxtDepartureCity.setText(segments.get(0).getDepartureAirport());
        // Visibility is set in both branches because a recycled row keeps the previous row's
        // state. An empty terminal hides the label rather than showing a bare "Terminal " prefix.
        if (!TextUtils.isEmpty(segments.get(0).getDepartureTermianl())) {
            viewHolder.mTxtDepartureTerminal.setVisibility(View.VISIBLE);
            viewHolder.mTxtDepartureTerminal.setText(TextHelper.newStringBuilder("Terminal ").append(segments.get(0).getDepartureTermianl()).toString());
        } else {
            viewHolder.mTxtDepartureTerminal.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(segments.get(segments.size()-1).getArrivalTerminal())) {
            viewHolder.mTxtArrivalTerminal.setVisibility(View.VISIBLE);
            viewHolder.mTxtArrivalTerminal.setText(TextHelper.newStringBuilder("Terminal ").append(segments.get(segments.size()-1).getArrivalTerminal()).toString());
        } else {
            viewHolder.mTxtArrivalTerminal.setVisibility(View.GONE);
        }

        // ivDivider is always hidden. lstDiv is hidden only on the last row and shown on the
        // others.
        viewHolder.ivDivider.setVisibility(View.GONE);
        if (position == (itineraries.size()-1)) {
            viewHolder.lstDiv.setVisibility(View.GONE);
        } else {
            viewHolder.lstDiv.setVisibility(View.VISIBLE);
        }

        // A parse failure leaves mTxtDepartureTime as it was.
        try {
            Date departDate = FlightUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            viewHolder.mTxtDepartureTime.setText(FlightUtils.timeFormat.format(departDate));
        } catch (ParseException e) {
        }
        viewHolder.mTxtClass.setText(itineraryModel.getmFlightClass());
        // The arrival city and arrival time come from the last segment, and the duration runs
        // from the first segment's departure to the last segment's arrival.
        viewHolder.mTxtArrivalCity.setText(segments.get(segments.size()-1).getArrivalAirport());
        try {
            Date arrivalDate = FlightUtils.dateTimeFormat.parse(segments.get(segments.size()-1).getArrivalDateTime());
            viewHolder.mTxtArrivalTime.setText(FlightUtils.timeFormat.format(arrivalDate));
        } catch (ParseException e) {
        }
        try {
            // The span runs from the first departure to the last arrival, so it includes any time
            // between segments. A result containing a minus sign is replaced by formatDuration of
            // the first segment's own duration.
            String duration = FlightUtils.durationBetween(FlightUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime()), FlightUtils.dateTimeFormat.parse(segments.get(segments.size()-1).getArrivalDateTime()));
            if (duration.contains("-")) {
                duration = FlightUtils.formatDuration(segments.get(0).getDuration().intValue());
            }
            viewHolder.mTxtTotalDuration.setText(duration);
        } catch (ParseException e) {
            viewHolder.mTxtTotalDuration.setText("");
        }

        // Exactly two itineraries are treated as an outbound and return pair: position 0 gets the
        // depart title and getmDepartureDate, and position 1 gets the return title and
        // getmReturnDate. With any other count, every row uses the depart title and departure
        // date.
        if (itineraries != null && itineraries.size() == 2) {
            if (position == 0) {
                viewHolder.mTitle.setText(activity.getResources().getString(R.string.txt_depart));
                viewHolder.mTxtDepartureDate.setText(itineraryModel.getmDepartureDate());
            } else {
                viewHolder.mTitle.setText(activity.getResources().getString(R.string.txt_return));
                viewHolder.mTxtDepartureDate.setText(itineraryModel.getmReturnDate());
            }
        } else {
            viewHolder.mTitle.setText(activity.getResources().getString(R.string.txt_depart));
            viewHolder.mTxtDepartureDate.setText(itineraryModel.getmDepartureDate());
        }
    }

    @Override
    public final int getItemCount() {
        return itineraries.size();
    }

    /**
     * Holds the views of one itinerary row. The ButterKnife binding fills them in the constructor,
     * and they stay set until unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_departure_time)
        public CustomTextView mTxtDepartureTime;
        @BindView(R.id.txt_departureCity)
        public CustomTextView mTxtDepartureCity;
        @BindView(R.id.txt_total_duration)
        public CustomTextView mTxtTotalDuration;
        @BindView(R.id.txt_class)
        public CustomTextView mTxtClass;
        @BindView(R.id.txt_terminal)
        public CustomTextView mTxtDepartureTerminal;
        @BindView(R.id.txt_arrival_time)
        public CustomTextView mTxtArrivalTime;
        @BindView(R.id.txt_arrivalCity)
        public CustomTextView mTxtArrivalCity;
        @BindView(R.id.txt_arrival_terminal)
        public CustomTextView mTxtArrivalTerminal;
        @BindView(R.id.txt_departure_date)
        public CustomTextView mTxtDepartureDate;
        @BindView(R.id.ivDivider)
        public CustomImageView ivDivider;
        @BindView(R.id.img_airline)
        public CustomImageView mImgAirline;
        @BindView(R.id.title)
        public CustomTextView mTitle;
        @BindView(R.id.lstDiv)
        public View lstDiv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
