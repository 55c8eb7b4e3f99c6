/*
 * Shows one-way flight search results as RecyclerView rows, one row per fare solution, and lets
 * the user pick a booking provider for a row. onBindViewHolder fills a row from the solution's
 * first flight: times, duration, stop count, airline logo, price, points and fare category. It
 * also sets up a same-price link that splices extra solutions into the shared list. Clicking a row
 * opens a provider bottom sheet; choosing a provider writes its fare key and code into the
 * solution's flights, segments and pricing data and passes one route model to the details
 * fragment. The segments, fares and stops fields are scratch state that every bind and click
 * overwrites, so they reflect the last row touched.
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

public class CompareSingleWayAdapter extends RecyclerView.Adapter{

    public AppCompatActivity activity;
    /**
     * Backing list, kept by reference from the constructor; it grows in place when same-price
     * flights are expanded, so the caller's list sees the inserted rows too.
     */
    public ArrayList<CompareSolution> solutions;
    /**
     * segments, fares and stops are reassigned at the start of each bind and each row click, so
     * their values only match a row right after those assignments.
     */
    public ArrayList<CompareSegment> segments;
    public ArrayList<CompareFare> fares;
    public ArrayList<CompareFlight> flights;
    public CompareSegment arrivalSegment;
    public CompareFareSummary fareSummary;
    public CompareFlightSearchRequestModel searchRequest;
    public CompareOnItemClickListener itemClickListener;
    /**
     * Assigned only inside the multi-segment branch, where the loop runs at least once before the
     * value is read, so a stale value from an earlier row is never used.
     */
    public boolean sameAirline;
    public double stops;
    /**
     * Bottom sheet opened by the most recent row click; each click replaces it.
     */
    public CompareProviderBottomSheetdialog  providerSheet ;


    /**
     * The fragment is stored as the click listener and later cast back to
     * GarraRioDetailsListFragment when a provider is chosen; this parameter type guarantees that
     * cast holds.
     */
    public CompareSingleWayAdapter(AppCompatActivity activity, ArrayList solutions,
                                   CompareFlightSearchRequestModel searchRequest,
                                   GarraRioDetailsListFragment garraRioDetailsListFragment) {
        this.activity = activity;
        this.solutions = solutions;
        this.itemClickListener = garraRioDetailsListFragment;
        this.searchRequest= searchRequest;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same row layout serves every position, since viewType is not consulted.
        View view = TextAndViewHelpers.inflate(parent, R.layout.row_singleway_domestic_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder h = (MyViewHolder) holder;
        // Only the solution's first flight is shown: its first segment supplies the departure, and
        // its last segment supplies the arrival used for the duration and the day offset.
        segments = solutions.get(position).getFlights().get(0).getSegments();
        stops = solutions.get(position).getFlights().get(0).getStops().intValue();
        fares = solutions.get(position).getFares();

        h.mTxtDepartureCity.setText(segments.get(0).getDepartureAirport());
        h.mTxtAirlineName.setText(segments.get(0).getAirlineName());
        // The logo URL is the base path, then the first segment's airline value, then .gif; both
        // branches below set the image again or replace it.
        h.mImgAirline.loadAirlineLogo(activity,
                TextAndViewHelpers.newStringBuilder("https://media.example/AirlineLogos/")
                        .append(segments.get(0).getAirline()).append(".gif").toString());
        h.mTxtDepartureTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(segments.get(0).getDepartureDateTime())));
        // Duration runs from the first departure to the last arrival, both parsed with the shared
        // date-time format; if either fails to parse, the text is cleared so a recycled row does
        // not keep an old duration.
        try {
            Date departure = GarraRioUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            Date arrival = GarraRioUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
            String duration = GarraRioUtils.durationText(departure, arrival);
            h.mTxtDuration.setText(duration);
        } catch (ParseException ex) {
            h.mTxtDuration.setText("");
        }
        // The stop count was truncated to an int before being held as a double: 0 shows
        // "Non-Stop", 1 shows "1 Stop", and 2 shows "2 Stops".
        if (stops != 0){
            if (stops == 1){
                h.mTxtStop.setText((int)stops + " Stop");
            }else {
                h.mTxtStop.setText((int)stops + " Stops");
            }
        }else{
            h.mTxtStop.setText("Non-Stop");
        }

        // With several segments, the airline logo is shown only when every later segment's airline
        // name matches the first, ignoring case. The loop stops at the first mismatch with
        // sameAirline false, and the multiple-airline drawable is shown instead.
        if (segments.size() > 1) {
            // Arrival city and time come from the segment fetched at index 1, the second leg.
            arrivalSegment = (CompareSegment) TextAndViewHelpers.getItem(segments, 1);
            String segmentAirline = segments.get(0).getAirlineName();
            for (int i = 1; i <= segments.size() - 1; i++) {
                if (segmentAirline.equalsIgnoreCase(segments.get(i).getAirlineName())) {
                     sameAirline = true;
                } else {
                    sameAirline = false;
                    break;
                }
            }
            if (sameAirline) {
                h.mImgAirline.loadAirlineLogo(activity,
                        TextAndViewHelpers.newStringBuilder("https://media.example/AirlineLogos/")
                                .append(segments.get(0).getAirline()).append(".gif").toString());
            } else {
                h.mImgAirline.setImageFromResource(activity, R.drawable.multiple_airline);
            }
            h.mTxtArrivalCity.setText(arrivalSegment.getArrivalAirport());
            h.mTxtArrivalTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(arrivalSegment.getArrivalDateTime())));

        } else {
            // A single segment is both the departure leg and the arrival leg.
            arrivalSegment = segments.get(0);
            h.mTxtArrivalCity.setText(arrivalSegment.getArrivalAirport());
            h.mTxtArrivalTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(arrivalSegment.getArrivalDateTime())));
            h.mImgAirline.loadAirlineLogo(activity,
                    TextAndViewHelpers.newStringBuilder("https://media.example/AirlineLogos/")
                            .append(segments.get(0).getAirline()).append(".gif").toString());
        }
        // The day offset runs from the first segment's departure to the last segment's arrival.
        h.mTxtNoOfDays.setText(TextAndViewHelpers.newStringBuilder("+").append(GarraRioUtils.daysBetween(segments.get(0).getDepartureDateTime(),
                segments.get(segments.size() - 1).getArrivalDateTime())).toString());
        // Price comes from the first fare only, and the (int) cast drops the fraction, so 4599.75
        // is shown as 4599 after grouping.
        double totalFare = fares.get(0).getFareSummary().getTotalFare();

        h.mTxtCost.setText(activity.getString(R.string.rs) + " " + Utils.formatIntGrouped((int) totalFare).trim());

        // Points are written only when the show_points resource is true; otherwise this method
        // never sets the points text.
        if (activity.getResources().getBoolean(R.bool.show_points)) {
            int points = (int) Utils.pointsToAmount(totalFare);
            h.mTxtPoints.setText(Utils.formatIntGrouped(points) + " " + activity.getString(R.string.pts));
        }

        // For a category containing "|", the part after the first bar is shown, so
        // "Economy|Refundable" shows "Refundable" and "Economy|" shows nothing.
        String fareCategory = fares.get(0).getFareCategory();
        // split uses limit -1 so a trailing empty part is kept; with the default limit, "Economy|"
        // would give a single element and index 1 would not exist.
        if (fareCategory.contains("|")) {
            String[] splitCategory = fareCategory.split("\\|", -1);
            h.mTxtRefundable.setText(splitCategory[1]);
        } else {
            h.mTxtRefundable.setText(fareCategory);
        }

        // The colour is chosen from the text just set, ignoring case: "REFUNDABLE" turns green,
        // while "Non-Refundable" or an empty string turns gray.
        String isRefundable = h.mTxtRefundable.getText().toString();
        if (isRefundable.equalsIgnoreCase("refundable")) {
            TextAndViewHelpers.setTextColor(activity, R.color.green_28c, h.mTxtRefundable);
        } else {
            TextAndViewHelpers.setTextColor(activity, R.color.gray_400, h.mTxtRefundable);
        }


        // The link appears only for a non-empty same-price list, with singular or plural wording:
        // one entry gives "+1 more flight at same price", and three give "+3 more flights at same
        // price".
        if (solutions.get(position).getSamePriceAirlineList() != null &&
                solutions.get(position).getSamePriceAirlineList().size() > 0) {
            h.mTxtMoreFlights.setVisibility(View.VISIBLE);
            if (solutions.get(position).getSamePriceAirlineList().size() == 1) {
                h.mTxtMoreFlights.setText(TextAndViewHelpers.newStringBuilder("+")
                        .append(solutions.get(position).getSamePriceAirlineList().size())
                        .append( " more flight at same price").toString());
            } else {
                h.mTxtMoreFlights.setText(TextAndViewHelpers.newStringBuilder("+")
                        .append(solutions.get(position).getSamePriceAirlineList().size())
                        .append(" more flights at same price").toString());
            }
        } else {
            h.mTxtMoreFlights.setVisibility(View.GONE);
        }

        // The listener is set on every bind, even when the link is hidden, and it captures the
        // position from bind time.
        h.mTxtMoreFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Insert the same-price flights right after this one
                ArrayList<CompareSolution> samePriceAirlineList =
                        solutions.get(position).getSamePriceAirlineList();
                // Inserting at position + 1 shifts every later row down by the list's size; for
                // position 2 with three entries, the old row 3 becomes row 6.
                solutions.addAll(position + 1, samePriceAirlineList);
                // Emptying this row's list makes the next bind hide the link, so the same entries
                // are not offered again.
                solutions.get(position).setSamePriceAirlineList(new ArrayList<>());
                // Trigger re-render
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public final int getItemCount() {
        // Counts the shared list, so inserted same-price rows are included.
        return solutions.size();
    }

    /**
     * Inner rather than static, so its click handler can reach the adapter's list, fields and
     * activity.
     */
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
        @BindView(R.id.txt_MoreFlights)
        public CustomTextView mTxtMoreFlights;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the annotated fields before the click listener is attached, and every
            // onBindViewHolder call reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {

                    ArrayList<CompareReviewFlightRequestModel.CompareRoutesRequestModel> comparisonModels = new ArrayList<>();
                    comparisonModels.clear();
                    // During a layout change the position can be NO_POSITION, and the handler
                    // returns before indexing the list.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // solution is final and captured by the provider callback, so the choice
                    // applies to the clicked row even if positions shift while the sheet is open.
                    final CompareSolution solution = solutions.get(getAdapterPosition());
                    segments = solution.getFlights().get(0).getSegments();
                    fares = solution.getFares();

                     // The sheet receives the row's provider list, the search request, the row's
                     // first total fare and a callback that runs once a provider is chosen.
                     providerSheet = new CompareProviderBottomSheetdialog(
                            solutions.get(getAdapterPosition()).getLstProviderDetails(),
                            searchRequest, fares.get(0).getFareSummary().getTotalFare(),
                            activity, new CompareProviderBottomSheetdialog.IProviderSelect() {
                        @Override
                        public final void onProviderSelected(CompareProviderDetails provider) {
                            // These are reloaded from the captured solution because binds that
                            // happen while the sheet is open may have overwritten the shared
                            // fields with another row's data.
                            segments = solution.getFlights().get(0).getSegments();
                            fares = solution.getFares();
                            CompareReviewFlightRequestModel
                                    .CompareRoutesRequestModel comparisonModel = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
                            ArrayList<CompareFlight> localFlights = new ArrayList<>();

                            int journeyLength;

                            localFlights = solution.getFlights();
                            journeyLength = localFlights.size();
                            // Each flight gets the provider's fare key and each of its segments
                            // gets the provider's code; these writes change the objects returned
                            // by the solution's getters, since no copy is made here.
                            for (int i = 0; i < journeyLength; i++) {
                                localFlights.get(i).setFareKey(provider.getFareKey());
                                for (int j = 0; j < localFlights.get(i).getSegments().size(); j++) {
                                    localFlights.get(i).getSegments().get(j).setProviderCode(provider.getCode());
                                }
                            }

                            // Each pricing entry under each break-up of each fare gets the same
                            // fare key, so flights and pricing carry one key.
                            for (int i = 0; i < fares.size(); i++) {
                                for (int j = 0; j < fares.get(i).getFareBreakUp().size(); j++) {
                                    for (int k = 0; k < fares.get(i).getFareBreakUp().get(j).getPricingInfoList().size(); k++) {
                                        fares.get(i).getFareBreakUp().get(j)
                                                .getPricingInfoList().get(k)
                                                .setFareKey(provider.getFareKey());
                                    }
                                }
                            }
                            flights = localFlights;
                            comparisonModel.setProviderDetails(provider);
                            // The fare summary comes from the chosen provider, while the fare
                            // object set below stays the row's first fare.
                            fareSummary = provider.getFareSummary();
                            comparisonModel.setFlights(flights);
                            comparisonModel.setFareSummary(fareSummary);
                            comparisonModel.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
                            comparisonModel.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                            comparisonModel.setFareCategory(provider.getFareCategory());
                            // The route name joins the first departure airport and the last
                            // arrival airport, so DEL and BOM give "DEL-BOM".
                            comparisonModel.setName(segments.get(0).getDepartureAirport() + "-" +
                                    segments.get(segments.size() - 1).getArrivalAirport());
                            comparisonModel.setComboCode(fares.get(0).getComboCode());
                            comparisonModel.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                            comparisonModel.setFare(fares.get(0));
                            comparisonModel.setFullName(segments.get(0).getAirlineName());
                            // The list holds one route for this one-way trip and reaches the
                            // fragment through the listener, cast back to the fragment given to
                            // the constructor.
                            comparisonModels.add(comparisonModel);
                            ((GarraRioDetailsListFragment) itemClickListener).restoreSelection(comparisonModels);
                        }
                    });
                    // Shown with the activity's support fragment manager and an empty tag.
                    providerSheet.show(activity.getSupportFragmentManager(), "");
                }
            });
        }
    }
}
