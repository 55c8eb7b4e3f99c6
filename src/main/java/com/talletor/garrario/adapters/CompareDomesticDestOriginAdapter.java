/*
 * Fills a RecyclerView with the return-direction flight solutions, one row per solution, showing
 * airline, price, fare category, times, duration with stops, and optionally points, all from the
 * solution's first flight and first fare. A row click is refused until the paired
 * origin-to-destination adapter has a selection; otherwise it opens a provider comparison sheet.
 * Picking a provider stamps its code, fare key, summary and category into that solution's flight,
 * segments and fares, builds a route request from them, and hands the route and booking class to
 * the list fragment. The segments, fares and arrivalTime fields are scratch state overwritten by
 * every bind and click.
 */
package com.talletor.garrario.adapters;

import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.garrario.fragments.CompareDestiOriginBottomSheetDialog;
import com.talletor.garrario.fragments.GarraRioDetailsListFragment;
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

public class CompareDomesticDestOriginAdapter extends RecyclerView.Adapter {
    public AppCompatActivity activity;
    public ArrayList<CompareSolution> solutions;
    public CompareOnItemClickListener listener;
    public ArrayList<CompareSegment> segments;
    public ArrayList<CompareFare> fares;
    public double stops;
    public CompareFlightSearchRequestModel searchRequest;
    public CompareProviderDetails providerDetails;
    /**
     * Only its selectedPosition is read here; a negative value there blocks every row click in
     * this list.
     */
    public CompareDomesticOriginDestAdapter oppositeAdapter;
    public CompareFareSummary fareSummary;
    /**
     * Minus one means no row chosen; set when a provider is picked and used by each bind to pick
     * the grey or white background.
     */
    public int selectedPosition = -1;
    public String arrivalTime = "";

    public CompareDomesticDestOriginAdapter(AppCompatActivity activity, ArrayList<CompareSolution> solutions, CompareFlightSearchRequestModel searchRequest, CompareProviderDetails providerDetails, GarraRioDetailsListFragment listener, CompareDomesticOriginDestAdapter oppositeAdapter) {
        this.activity = activity;
        this.solutions = solutions;
        this.listener = listener;
        this.searchRequest = searchRequest;
        this.providerDetails = providerDetails;
        this.oppositeAdapter = oppositeAdapter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;

        // Every bind reads flight 0 and fare 0, so each solution needs at least one flight, one
        // segment and one fare, or the get calls throw.
        segments = solutions.get(position).getFlights().get(0).getSegments();
        stops = solutions.get(position).getFlights().get(0).getStops();
        fares = solutions.get(position).getFares();

        // Both colours are set explicitly because a recycled holder keeps the background of the
        // row it showed before.
        if (selectedPosition == position) {
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
        } else {
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        viewHolder.mTxtAirlineName.setText(segments.get(0).getAirlineName());

        double totalFare = fares.get(0).getFareSummary().getTotalFare();
        // The fare is truncated, not rounded, before grouping: a total of 4599.75 is shown as
        // 4599.
        viewHolder.mTxtPrice.setText(activity.getString(R.string.rs) + " " + Utils.formatIntGrouped((int) totalFare));

        // For a category with a pipe, the text after the first pipe is shown: "A|Refundable" shows
        // "Refundable", "A|B|C" shows "B", and "A|" shows nothing.
        if (fares.get(0).getFareCategory().contains("|")) {
            viewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory().split("\\|", -1)[1]);
        } else {
            viewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        }

        // The colour follows the text just shown, compared ignoring case, so both "Refundable" and
        // "A|refundable" turn green.
        if (viewHolder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable"))
            TextAndViewHelpers.setTextColor(activity, R.color.green_28c, viewHolder.mTxtRefundable);
        else
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, viewHolder.mTxtRefundable);

        String departureTime = GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(segments.get(0).getDepartureDateTime()));

        int size = solutions.get(position).getFlights().get(0).getSegments().size();
        if (size > 1) {
            arrivalTime = GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(solutions.get(position).getFlights().get(0).getSegments().get(size - 1).getArrivalDateTime()));
            // The airline logo is shown only when every segment is flown by the first segment's airline
            boolean isSameAirline = false;
            // Segments 1 to size-1 are compared with segment 0; for airlines X, X, Y the flag
            // becomes true at index 1, then false at index 2 and the loop stops, so the
            // multi-airline image is used.
            for (int airline = 1; airline <= size - 1; airline++) {
                if (segments.get(0).getAirlineName().equalsIgnoreCase(solutions.get(position).getFlights().get(0).getSegments().get(airline).getAirlineName())) {
                    isSameAirline = true;
                } else {
                    isSameAirline = false;
                    break;
                }
            }
            if (isSameAirline)
                viewHolder.mImgAirline.loadAirlineLogo(activity, "https://media.airline-cdn.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
            else
                viewHolder.mImgAirline.setImageFromResource(activity, R.drawable.multiple_airline);
        } else {
            // With one segment the arrival is that segment's own and its airline logo is always
            // loaded.
            arrivalTime = GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(segments.get(0).getArrivalDateTime()));
            viewHolder.mImgAirline.loadAirlineLogo(activity, "https://media.airline-cdn.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
        }

        // Produces "departure - arrival", using the arrival time just stored in the shared field.
        TextAndViewHelpers.appendAndSetText(TextAndViewHelpers.newStringBuilder(departureTime, " - "), arrivalTime, viewHolder.mTxtTime);

        // The shown duration is the whole journey's, or the first segment's if the times cannot be
        // parsed.
        String duration = GarraRioUtils.formatDurationSeconds(segments.get(0).getDuration());
        Date depart, arrive;
        try {
            // Spans from the first segment's departure to the last segment's arrival, so layovers
            // are included.
            depart = GarraRioUtils.dateTimeFormat.parse(solutions.get(position).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            arrive = GarraRioUtils.dateTimeFormat.parse(solutions.get(position).getFlights().get(0).getSegments().get((solutions.get(position).getFlights().get(0).getSegments().size()) - 1).getArrivalDateTime());
            duration = GarraRioUtils.durationText(depart, arrive);
        } catch (ParseException ignored) {
        }
        // Exact comparison on the double: 0 gives "Non-Stop", 1 gives "Stop", any other count such
        // as 2 gives "Stops".
        if (stops != 0) {
            if (stops == 1)
                org.spongycastle.crypto.engines.FormFieldHelpers.appendAndSetText(TextAndViewHelpers.newStringBuilder(duration, " | "), (int) stops, " Stop", viewHolder.mTxtDurationStop);
            else
                org.spongycastle.crypto.engines.FormFieldHelpers.appendAndSetText(TextAndViewHelpers.newStringBuilder(duration, " | "), (int) stops, " Stops", viewHolder.mTxtDurationStop);
        } else {
            viewHolder.mTxtDurationStop.setText(duration + " | Non-Stop");
        }

        // When the flag is false the points view is never written and keeps the text from the
        // layout.
        if (activity.getResources().getBoolean(R.bool.show_points)) {
            // Points are derived from the same total fare as the price, then truncated to an int
            // for display.
            int points = (int) Utils.pointsToAmount(totalFare);
            viewHolder.mTxtPoints.setText(Utils.formatIntGrouped(points) + " " + activity.getString(R.string.pts));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Not attached to the parent here; RecyclerView attaches the row itself.
        View v = TextAndViewHelpers.inflate(viewGroup, R.layout.row_returnway_domestic_list, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The count reads the list passed in, so changes made to that list elsewhere show only
        // after a notify call.
        return solutions.size();
    }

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
            // Fills the @BindView fields through the generated binding class, so the fields are
            // set before the click listener can use them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user must first pick an origin-to-destination flight; the toast names
                    // that route from the search request.
                    if (oppositeAdapter.selectedPosition < 0)
                        Utils.showToast(activity, Toast.LENGTH_SHORT, "Please select " + searchRequest.getOrigin() + " to " + searchRequest.getDestination() + " flight first.");
                    else if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        final CompareSolution clickedSolution = solutions.get(getAdapterPosition());
                        segments = clickedSolution.getFlights().get(0).getSegments();

                        fares = clickedSolution.getFares();

                        // The sheet gets the clicked solution's providers, its first fare's
                        // current total and this adapter's provider details; nothing changes until
                        // a provider is chosen.
                        CompareDestiOriginBottomSheetDialog comparisonDialog = new CompareDestiOriginBottomSheetDialog(clickedSolution.getLstProviderDetails(), searchRequest, fares.get(0).getFareSummary().getTotalFare(), activity, providerDetails, new CompareDestiOriginBottomSheetDialog.IProviderSelect() {
                            @Override
                            public void onProviderSelected(CompareProviderDetails selected) {
                                // Reassigned because binds that run while the sheet is open
                                // overwrite the shared segments and fares fields.
                                segments = clickedSolution.getFlights().get(0).getSegments();
                                fares = clickedSolution.getFares();
                                fareSummary = selected.getFareSummary();
                                // The position is read when the provider is picked, so it reflects
                                // the holder's position at that moment.
                                selectedPosition = getAdapterPosition();
                                itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
                                // Rebinding every row turns the earlier selected row white again;
                                // the line above paints this row at once.
                                notifyDataSetChanged();
                                ArrayList<CompareFlight> mFlights = new ArrayList<>();
                                CompareFlight flight = clickedSolution.getFlights().get(0);
                                // The flight object lives inside the solutions list, so these
                                // changes persist and are seen by later binds and dialogs.
                                for (int seg = 0; seg < flight.getSegments().size(); seg++) {
                                    flight.getSegments().get(seg).setProviderCode(selected.getCode());
                                }
                                // These header fields come from the segments of the row that was
                                // clicked.
                                flight.setName(segments.get(0).getAirline());
                                flight.setFullName(segments.get(0).getAirlineName());
                                flight.setFareKey(selected.getFareKey());
                                flight.setFlyingClass(segments.get(0).getAvailClass());
                                mFlights.add(flight);

                                // Every fare gets the same summary object and category, and every
                                // pricing entry in every break-up gets the selected fare key.
                                for (int fare = 0; fare < fares.size(); fare++) {
                                    fares.get(fare).setFareSummary(fareSummary);
                                    fares.get(fare).setFareCategory(selected.getFareCategory());
                                    for (int breakup = 0; breakup < fares.get(fare).getFareBreakUp().size(); breakup++) {
                                        for (int pricing = 0; pricing < fares.get(fare).getFareBreakUp().get(breakup).getPricingInfoList().size(); pricing++) {
                                            fares.get(fare).getFareBreakUp().get(breakup).getPricingInfoList().get(pricing).setFareKey(selected.getFareKey());
                                        }
                                    }
                                }
                                CompareReviewFlightRequestModel.CompareRoutesRequestModel mRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
                                mRoute.setProviderDetails(selected);
                                mRoute.setFlights(mFlights);
                                mRoute.setFareSummary(fareSummary);
                                // The route spans from the first segment's departure to the last
                                // segment's arrival.
                                mRoute.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
                                mRoute.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                                mRoute.setFareCategory(selected.getFareCategory());
                                // The name joins the first departure airport and the last arrival
                                // airport, such as "AAA-BBB" for a trip from AAA via CCC to BBB.
                                mRoute.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(segments.size() - 1).getArrivalAirport());
                                mRoute.setComboCode(fares.get(0).getComboCode());
                                mRoute.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                                mRoute.setFullName(segments.get(0).getAirlineName());
                                mRoute.setFare(fares.get(0));

                                // Hand the chosen return route and its booking class to the list fragment
                                GarraRioDetailsListFragment fragment = (GarraRioDetailsListFragment) listener;
                                mRoute.getFare().getFareSummary().getTotalFare();
                                mRoute.getFare().getFareSummary().getBaseFare();
                                mRoute.getFare().getFareSummary().getMarkup();
                                mRoute.getFare().getFareSummary().getTaxes();
                                mRoute.setFareCategory(mRoute.getFareCategory());
                                // A static field, shared by all instances. The first fare needs at
                                // least one break-up with at least one booking entry. The listener
                                // cast above cannot fail, because the constructor accepts only
                                // GarraRioDetailsListFragment.
                                GarraRioDetailsListFragment.sBookingFlyOut = mRoute.getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
                                // The fragment keeps only the latest route; a later provider
                                // choice on any row replaces it.
                                fragment.mReturnRoute = mRoute;

                                notifyItemChanged(getAdapterPosition());
                            }
                        });
                        // The sheet is shown with an empty tag.
                        comparisonDialog.show(activity.getSupportFragmentManager(), "");
                    }
                }
            });
        }
    }
}
