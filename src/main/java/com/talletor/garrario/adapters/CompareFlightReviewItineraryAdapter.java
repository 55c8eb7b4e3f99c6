/*
 * Renders each itinerary leg as a row showing the airline logo, departure and arrival airports,
 * times, terminals, class, total duration, and a Depart or Return title with a date. The first
 * segment supplies the departure details and the last segment supplies the arrival details, so a
 * multi-segment leg is shown end to end. When exactly two itineraries are listed, the second is
 * labelled as the return. Times and duration use GarraRioUtils' shared formats. A time that fails
 * to parse leaves that field's previous text, while a failed duration is blanked.
 */
package com.talletor.garrario.adapters;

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
import com.talletor.garrario.model.CompareFlightItineraryModel;
import com.talletor.garrario.model.CompareSegment;
import com.talletor.garrario.utils.GarraRioUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class CompareFlightReviewItineraryAdapter extends RecyclerView.Adapter {

    public AppCompatActivity activity;
    /**
     * Read by index on every bind; its size also decides which row hides the separator and whether
     * a Return title is used.
     */
    public ArrayList<CompareFlightItineraryModel> itineraries;

    public CompareFlightReviewItineraryAdapter(AppCompatActivity activity, ArrayList<CompareFlightItineraryModel> list) {
        this.itineraries=list;
        this.activity=activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHolder = (ViewHolder) holder;

        CompareFlightItineraryModel itineraryModel = itineraries.get(position);
        // Segments are read at index 0 and size-1, so each itinerary needs at least one segment;
        // with a single segment both ends come from it.
        ArrayList<CompareSegment> segments = itineraryModel.getFlights().getSegments();
        // The logo name comes from the first segment's operating airline, so a connecting leg
        // shows the first carrier's logo.
        String logoURL = "https://media.airlinelogos.example/AirlineLogos/"+segments.get(0).getOperatingAirline()+".gif";
        vHolder.mImgAirline.loadAirlineLogo(activity,logoURL);

        vHolder.mTxtDepartureCity.setText(segments.get(0).getDepartureAirport());
        // The terminal line is hidden when there is no terminal value, so the row never shows a
        // bare "Terminal " label.
        if(!TextUtils.isEmpty(segments.get(0).getDepartureTermianl())) {
            vHolder.mTxtDepartureTerminal.setVisibility(View.VISIBLE);
            vHolder.mTxtDepartureTerminal.setText("Terminal " + segments.get(0).getDepartureTermianl());
        }else{
            vHolder.mTxtDepartureTerminal.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(segments.get(segments.size()-1).getArrivalTerminal())) {
            vHolder.mTxtArrivalTerminal.setVisibility(View.VISIBLE);
            vHolder.mTxtArrivalTerminal.setText("Terminal " + segments.get(segments.size()-1).getArrivalTerminal());
        }else{
            vHolder.mTxtArrivalTerminal.setVisibility(View.GONE);
        }

        // ivDivider is hidden on every row. lstDiv is hidden only on the last row, so three rows
        // show two separators.
        vHolder.ivDivider.setVisibility(View.GONE);
        if(position == itineraries.size()-1)
            vHolder.lstDiv.setVisibility(View.GONE);
        else
            vHolder.lstDiv.setVisibility(View.VISIBLE);

        // A parse failure is swallowed here, so a recycled row keeps the departure time from its
        // previous binding.
        try {
            Date date = GarraRioUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            vHolder.mTxtDepartureTime.setText(GarraRioUtils.timeFormat.format(date));
        }catch (ParseException e){}
        vHolder.mTxtClass.setText(itineraryModel.getmFlightClass());
        vHolder.mTxtArrivalCity.setText(segments.get(segments.size()-1).getArrivalAirport());
        // As with departure, an unparsable arrival time leaves the previous text in place.
        try {
            Date date = GarraRioUtils.dateTimeFormat.parse(segments.get(segments.size()-1).getArrivalDateTime());
            vHolder.mTxtArrivalTime.setText(GarraRioUtils.timeFormat.format(date));
        }catch (ParseException e){}

        // Duration runs from the first segment's departure to the last segment's arrival. A result
        // containing "-", such as an arrival parsed as earlier than departure, falls back to the
        // first segment's stored duration.
        try {
            Date departDate = GarraRioUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            Date arrivalDate = GarraRioUtils.dateTimeFormat.parse(segments.get(segments.size()-1).getArrivalDateTime());
            String duration = GarraRioUtils.durationText(departDate,arrivalDate);
            if(duration.contains("-"))
            duration = GarraRioUtils.formatDurationSeconds(segments.get(0).getDuration().intValue());
            vHolder.mTxtTotalDuration.setText(duration);
        }
        catch (ParseException e){
            // Either date failing to parse blanks the duration rather than leaving a recycled
            // row's old value.
            vHolder.mTxtTotalDuration.setText("");
        }

            // With exactly two itineraries, position 0 shows Depart with its departure date and
            // position 1 shows Return with its own return date. Any other count labels every row
            // Depart: for example, one row for a one-way trip, or all three rows of a three-row
            // list.
            if(itineraries != null && itineraries.size() == 2)
            {
                if(position == 0){
                    vHolder.mTitle.setText(activity.getResources().getString(R.string.txt_depart));
                    vHolder.mTxtDepartureDate.setText(itineraryModel.getmDepartureDate());
                }else{
                    vHolder.mTitle.setText(activity.getResources().getString(R.string.txt_return));
                    vHolder.mTxtDepartureDate.setText(itineraryModel.getmReturnDate());
                }
            }else{
                vHolder.mTitle.setText(activity.getResources().getString(R.string.txt_depart));
                vHolder.mTxtDepartureDate.setText(itineraryModel.getmDepartureDate());
            }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the activity's context with attachToRoot false, since RecyclerView adds
        // the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_itinerary_flight_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return itineraries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{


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
        @BindView(butterknife.R.id.title)
        public CustomTextView mTitle;
        @BindView(R.id.lstDiv)
        public View lstDiv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
