/*
 * Shows onward flight solutions as RecyclerView rows and, when a row is tapped, lets the user pick
 * a provider and then rebuilds the fragment's return list for that provider. onBindViewHolder
 * reads the first flight of each solution to fill in airline, price, refund label, times, duration
 * with stop count and optional points, and greys the row at selectedPosition. A tap opens a
 * provider bottom sheet. Its callback rewrites the tapped solution's segments and fares with the
 * chosen provider's data, stores an onward route model on the fragment and installs a new return
 * adapter that holds only return solutions the same provider offers. The public fields segments,
 * fares, flights, stops, arrivalDate and durationText are scratch state shared by binding and
 * clicks, and each bind or click overwrites them.
 */
package com.talletor.garrario.adapters;

import android.support.v4.media.TextAndViewHelpers;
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
import com.talletor.garrario.fragments.GarraRioDetailsListFragment;
import com.talletor.garrario.fragments.CompareProviderBottomSheetdialog;
import com.talletor.garrario.interfaces.CompareOnItemClickListener;
import com.talletor.garrario.model.CompareFare;
import com.talletor.garrario.model.CompareFareSummary;
import com.talletor.garrario.model.CompareFlight;
import com.talletor.garrario.model.CompareFlightSearchRequestModel;
import com.talletor.garrario.model.CompareProviderDetails;
import com.talletor.garrario.model.CompareReviewFlightRequestModel;
import com.talletor.garrario.model.CompareSegment;
import com.talletor.garrario.model.CompareSolution;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;

public class CompareDomesticOriginDestAdapter extends RecyclerView.Adapter {
    /**
     * Used as given: its size is the row count, and adapter positions index straight into it.
     */
    public ArrayList<CompareSolution> solutions;
    public CompareOnItemClickListener itemClickListener;
    public AppCompatActivity activity;
    public ArrayList<CompareFare> fares;
    public ArrayList<CompareFlight> flights;
    public ArrayList<CompareSegment> segments;
    /**
     * Adapter position of the row whose provider was last chosen; -1 means no row is highlighted.
     */
    public int selectedPosition = -1;
    public CompareFareSummary fareSummary;
    public CompareProviderBottomSheetdialog providerDialog;
    public CompareFlightSearchRequestModel searchRequest;
    /**
     * Hold the texts from the latest bind; every bind replaces them before use.
     */
    public String durationText;
    public String arrivalDate="";
    public double stops = 0.00;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View v = TextAndViewHelpers.inflate(viewGroup, R.layout.row_returnway_domestic_list, viewGroup, false);
        return new MyViewHolder(v);
    }

    /**
     * itemClickListener must be the GarraRioDetailsListFragment, because onProviderSelected
     * casts it back to reach the fragment's fields.
     */
    public CompareDomesticOriginDestAdapter(AppCompatActivity activity, ArrayList<CompareSolution> solutions, CompareFlightSearchRequestModel searchRequest, GarraRioDetailsListFragment itemClickListener) {
        this.activity = activity;
        this.solutions = solutions;
        this.itemClickListener = itemClickListener;
        this.searchRequest = searchRequest;
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // Only the first flight of a solution is read; that flight, its first segment and the
        // first fare must exist or the get(0) calls throw IndexOutOfBoundsException.
        segments = solutions.get(position).getFlights().get(0).getSegments();
        stops = solutions.get(position).getFlights().get(0).getStops();
        fares = solutions.get(position).getFares();

        // Rows are recycled, so both colours must be set: without the white branch, a reused row
        // that is no longer selected would stay grey.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));

        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        holder.mTxtAirlineName.setText(segments.get(0).getAirlineName());
        // The int cast truncates the total before formatting, so 4599.75 is shown from 4599.
        double Price = fares.get(0).getFareSummary().getTotalFare();

        holder.mTxtPrice.setText(activity.getString(R.string.rs) + " " + Utils.formatIntGrouped((int) Price));

        // Only the text after the first pipe is shown: "X|Refundable" shows "Refundable" and "X|"
        // shows nothing. Text without a pipe is shown whole.
        if (fares.get(0).getFareCategory().contains("|"))
            holder.mTxtRefundable.setText(fares.get(0).getFareCategory().split("\\|", -1)[1]);
        else
            holder.mTxtRefundable.setText(fares.get(0).getFareCategory());

        // Only the exact word refundable, in any case, turns green; text such as Non-Refundable or
        // an empty category gets the tertiary colour.
        if (holder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable"))
            TextAndViewHelpers.setTextColor(activity,R.color.green_28c,holder.mTxtRefundable);
        else
            TextAndViewHelpers.setTextColor(activity,R.color.tertiary_text_color,holder.mTxtRefundable);

        String departureDate = GarraRioUtils.extractTime(segments.get(0).getDepartureDateTime());
        String depart = GarraRioUtils.formatHourMinute(departureDate);

        // With more than one segment, arrival comes from the last segment and the logo depends on
        // whether every segment names the same airline.
        int journey = solutions.get(position).getFlights().get(0).getSegments().size();
        if (journey > 1) {
            ArrayList<CompareSegment> segments = solutions.get(position).getFlights().get(0).getSegments();
            String arrivalDateTime = (GarraRioUtils.extractTime(segments.get(segments.size() - 1).getArrivalDateTime()));
            arrivalDate = GarraRioUtils.formatHourMinute(arrivalDateTime);

            boolean sameFlight = true;

            String airline = segments.get(0).getAirlineName();
            // Names are compared with the first segment, ignoring case, and one differing segment
            // ends the scan: names X then x keep the single logo, while X then Y switch to the
            // multiple-airline drawable.
            for (int d = 1; d <= segments.size() - 1; d++) {
                if (!airline.equalsIgnoreCase(solutions.get(position).getFlights().get(0).getSegments().get(d).getAirlineName())) {
                    sameFlight = false;
                    break;
                }
            }
            if (sameFlight) {
                holder.mImgAirline.loadAirlineLogo(activity,"https://media.logo-host.example/AirlineLogos/" +
                        segments.get(0).getAirline() + ".gif");
            } else {
                holder.mImgAirline.setImageFromResource(activity, R.drawable.multiple_airline);
            }
        } else {
            // A single segment supplies both times and always shows its own airline logo.
            String arrivalDateTime = (GarraRioUtils.extractTime(segments.get(0).getArrivalDateTime()));
            arrivalDate = GarraRioUtils.formatHourMinute(arrivalDateTime);
            holder.mImgAirline.loadAirlineLogo(activity,"https://media.logo-host.example/AirlineLogos/" +
                    segments.get(0).getAirline() + ".gif");
        }

        // The time text is the departure, then " - ", then the arrival, each first passed through
        // extractTime and formatHourMinute.
        TextAndViewHelpers.appendAndSetText(TextAndViewHelpers.newStringBuilder(depart," - "),arrivalDate,holder.mTxtTime);

        try {

            // The duration runs from the first segment's departure to the last segment's arrival,
            // so time spent between segments is included.
            Date firstDeparture = GarraRioUtils.dateTimeFormat
                    .parse(solutions.get(position).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            Date lastArrival = GarraRioUtils.dateTimeFormat
                    .parse(solutions.get(position).getFlights().get(0).getSegments().get(solutions.get(position).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
            durationText = GarraRioUtils.durationText(firstDeparture, lastArrival);

        }catch (ParseException e) {
            // If either timestamp fails to parse, the duration is empty and the row shows only the
            // stop part, for example " | Non-Stop".
            durationText = "";
        }

        // stops is a double. Zero shows Non-Stop, exactly 1 uses " Stop", and any other value is
        // cast to int with " Stops", so 2.0 is passed as 2.
        if (stops != 0.00) {
            if (stops == 1)
                org.spongycastle.crypto.engines.FormFieldHelpers.appendAndSetText(new StringBuilder().append(durationText).append(" | "), (int) stops, " Stop", holder.mTxtDurationStop);
            else
                org.spongycastle.crypto.engines.FormFieldHelpers.appendAndSetText(new StringBuilder().append(durationText).append(" | "), (int) stops, " Stops", holder.mTxtDurationStop);
        } else {
            holder.mTxtDurationStop.setText(durationText + " | Non-Stop");
        }

        if (activity.getResources().getBoolean(R.bool.show_points)) {
            // Points come from the untruncated double Price and are cast to int afterwards; when
            // show_points is false, this view is not written.
            int total = (int) Utils.pointsToAmount(Price);
            holder.mTxtPoints.setText(Utils.formatIntGrouped(total) + " " + activity.getString(R.string.pts));
        }

    }

    @Override
    public final int getItemCount() {
        return solutions.size();
    }

    /**
     * Non-static, so the click handler can read and write the adapter's fields and call its notify
     * methods.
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

            // The @BindView fields are null until this binding runs, so it must come before
            // anything touches them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a row that was removed or is waiting for layout reports
                    // NO_POSITION, and indexing solutions with it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The solution is captured so the provider callback, which runs later, still
                    // works on the tapped item after the shared fields change.
                    final CompareSolution clickedSolution = solutions.get(getAdapterPosition());
                    segments = clickedSolution.getFlights().get(0).getSegments();
                    flights = clickedSolution.getFlights();
                    fares = clickedSolution.getFares();
                    // The dialog receives the tapped solution's provider list, the search request
                    // and the first fare's total, and reports the choice through
                    // onProviderSelected.
                    providerDialog = new CompareProviderBottomSheetdialog(solutions.get(getAdapterPosition()).getLstProviderDetails(), searchRequest, fares.get(0).getFareSummary().getTotalFare(), activity, new CompareProviderBottomSheetdialog.IProviderSelect() {
                        @Override
                        public void onProviderSelected(CompareProviderDetails providerDetails) {
                            // A rebind between the tap and the choice may have filled segments,
                            // flights and fares with another row's data, so they are reloaded from
                            // the captured solution.
                            segments = clickedSolution.getFlights().get(0).getSegments();
                            flights = clickedSolution.getFlights();
                            fares = clickedSolution.getFares();

                            // The position is read again when the callback runs, and the row is
                            // greyed at once instead of waiting for its rebind.
                            selectedPosition = getAdapterPosition();
                            fareSummary = providerDetails.getFareSummary();

                            itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));

                            // Rebinding every row turns the previously selected one white again.
                            notifyDataSetChanged();

                            //set provider details for onward or return flight

                            ArrayList<CompareFlight> flightArrayList = new ArrayList<>();
                            // The solution's own first flight object is changed in place: every
                            // segment gets the provider code, and the flight takes its name, full
                            // name and class from the first segment and the fare key from the
                            // provider.
                            CompareFlight compareFlights = flights.get(0);

                            for (int i = 0; i < compareFlights.getSegments().size(); i++) {
                                compareFlights.getSegments().get(i).setProviderCode(providerDetails.getCode());
                            }

                            compareFlights.setName(segments.get(0).getAirline());
                            compareFlights.setFullName(segments.get(0).getAirlineName());

                            compareFlights.setFareKey(providerDetails.getFareKey());
                            compareFlights.setFlyingClass(segments.get(0).getAvailClass());

                            flightArrayList.add(compareFlights);

                            // Every fare of the tapped solution takes the provider's summary and
                            // category, and every pricing entry in every break-up takes the
                            // provider's fare key.
                            for(int i = 0; i < fares.size(); i++) {

                                fares.get(i).setFareSummary(fareSummary);
                                fares.get(i).setFareCategory(providerDetails.getFareCategory());

                                for(int j = 0; j < fares.get(i).getFareBreakUp().size(); j++) {

                                    for(int k = 0; k < fares.get(i).getFareBreakUp().get(j).getPricingInfoList().size(); k++){
                                        fares.get(i).getFareBreakUp().get(j).getPricingInfoList().get(k).setFareKey(providerDetails.getFareKey());
                                    }

                                }

                            }

                            // Builds the onward route: provider, the single updated flight,
                            // summary, first departure to last arrival, a name joining the first
                            // departure airport and the last arrival airport with "-", and the
                            // first fare's combo fields.
                            CompareReviewFlightRequestModel.CompareRoutesRequestModel modifyOnwardRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
                            modifyOnwardRoute.setProviderDetails(providerDetails);
                            modifyOnwardRoute.setFlights(flightArrayList);
                            modifyOnwardRoute.setFareSummary(fareSummary);
                            modifyOnwardRoute.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
                            modifyOnwardRoute.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                            modifyOnwardRoute.setFareCategory(providerDetails.getFareCategory());
                            modifyOnwardRoute.setName(segments.get(0).getDepartureAirport()+"-"+segments.get(segments.size() - 1).getArrivalAirport());
                            modifyOnwardRoute.setComboCode(fares.get(0).getComboCode());
                            modifyOnwardRoute.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                            modifyOnwardRoute.setFullName(segments.get(0).getAirlineName());
                            modifyOnwardRoute.setFare(fares.get(0));

                            GarraRioDetailsListFragment fragment = (GarraRioDetailsListFragment) itemClickListener;
                            modifyOnwardRoute.getFare().getFareSummary().getTotalFare();
                            modifyOnwardRoute.getFare().getFareSummary().getBaseFare();
                            modifyOnwardRoute.getFare().getFareSummary().getMarkup();
                            modifyOnwardRoute.getFare().getFareSummary().getTaxes();
                            modifyOnwardRoute.setFareCategory(modifyOnwardRoute.getFareCategory());
                            // Stores the booking class of the first booking entry in the first
                            // break-up in a static field of the fragment; if either list is empty,
                            // this line throws.
                            GarraRioDetailsListFragment.sBookingFlyIn = modifyOnwardRoute.getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
                            // An empty return route replaces any earlier one, so choosing a new
                            // onward provider drops the previous return choice.
                            fragment.mReturnRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
                            fragment.mOnwardRoute = modifyOnwardRoute;
                            CompareProviderDetails selectedProvider = fragment.mProviderDetails = modifyOnwardRoute.getProviderDetails();
                            AppCompatActivity fragmentActivity = fragment.mActivity;

                            ArrayList<CompareSolution> filteredSolutions = new ArrayList<>();
                            ArrayList<CompareSolution> clonedSolutions = new ArrayList<>();
                            // Each return solution is cloned before filtering, and a clone failure
                            // is rethrown as an unchecked exception.
                            for (CompareSolution solution : fragment.mRouteTwoSolutions) {
                                try {
                                    clonedSolutions.add((CompareSolution) solution.clone());
                                } catch (CloneNotSupportedException e) {
                                    throw new RuntimeException(e);
                                }
                            }

                            // keep only the return solutions offered by the selected provider, with that provider's fare
                            for (CompareSolution solution : clonedSolutions) {
                                // Solutions with a null or empty provider list are never added to
                                // filteredSolutions, so they drop out of the return list.
                                if (solution.getLstProviderDetails() != null && !solution.getLstProviderDetails().isEmpty()) {
                                    ListIterator<CompareProviderDetails> iterator = solution.getLstProviderDetails().listIterator();
                                    while (iterator.hasNext()) {
                                        CompareProviderDetails details = iterator.next();
                                        // An entry whose code matches the chosen provider stays
                                        // and copies its category, summary and fare key onto the
                                        // solution's first fare, and every other entry is removed
                                        // from the clone's list; a solution is added once for each
                                        // matching entry.
                                        if (details.getCode().equals(selectedProvider.getCode())) {
                                            solution.getFares().get(0).setFareCategory(details.getFareCategory());
                                            solution.getFares().get(0).setFareSummary(details.getFareSummary());
                                            solution.getFares().get(0).getFareBreakUp().get(0).getPricingInfoList().get(0).setFareKey(details.getFareKey());
                                            filteredSolutions.add(solution);
                                            continue;
                                        }
                                        iterator.remove();
                                    }
                                }
                            }

                            // A new return adapter replaces the previous one, built from the
                            // filtered list, the fragment's search request and selected provider,
                            // the fragment itself and its onward adapter.
                            fragment.destOriginAdapter = new CompareDomesticDestOriginAdapter(fragmentActivity, filteredSolutions, fragment.mSearchRequest, fragment.mProviderDetails, fragment, fragment.originDestAdapter);
                            fragment.mRecDestOriginList.setHasFixedSize(true);
                            fragment.mRecDestOriginList.setAdapter(fragment.destOriginAdapter);
                            notifyItemChanged(getAdapterPosition());

                        }
                    });
                    providerDialog.show(activity.getSupportFragmentManager(), "");
                }
            });
        }
    }
}
