/*
 * Shows round-trip flight options in a RecyclerView, one row per CompareSolution. Each row shows
 * the outbound and return legs, the total fare, optional points, the fare category and a link to
 * same-priced alternatives. onBindViewHolder reads a solution's first two flights as the outbound
 * and return legs and fills the row. The same-price link splices the alternatives into the list
 * right after that row. Tapping a row opens a provider bottom sheet; picking a provider stamps its
 * fare key and code onto the solution's flights, segments and fares, then passes one route request
 * to GarraRioDetailsListFragment.restoreSelection. The segment, fare and flight fields are shared
 * scratch state that every bind and every tap overwrites.
 */
package com.talletor.garrario.adapters;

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

public class CompareInternationalReturnWayAdapter extends RecyclerView.Adapter {

    public AppCompatActivity mActivity;
    /**
     * Rows index straight into this list, and same-price expansion grows it in place.
     */
    public ArrayList<CompareSolution> mSolutions;
    public ArrayList<CompareFare> mFares;
    /**
     * Scratch fields, rewritten by each bind and each tap, so they only describe the row handled
     * most recently.
     */
    public ArrayList<CompareSegment> mDepartureSegments;
    public ArrayList<CompareSegment> mReturnSegments;
    public CompareSegment mArrivalSegment;
    public ArrayList<CompareFlight> mFlights;
    public CompareFareSummary fareSummary;
    /**
     * Stop counts read from the flights as doubles and cast to whole numbers for display.
     */
    public double stops;
    public double returnStops;
    public boolean sameAirline;
    public CompareOnItemClickListener itemClickListener;
    public CompareFlightSearchRequestModel searchRequest;
    /**
     * The sheet from the most recent tap; each tap builds a new one.
     */
    public CompareProviderBottomSheetdialog providerBottomSheet;

    /**
     * Keeps the passed list itself, not a copy, so expanding same-price flights inserts into the
     * caller's list. The listener must be a GarraRioDetailsListFragment because a provider pick
     * casts it back to that type.
     */
    public CompareInternationalReturnWayAdapter(AppCompatActivity mActivity, ArrayList mSolutions, CompareFlightSearchRequestModel searchRequest, GarraRioDetailsListFragment itemClickListener) {
        this.mActivity=mActivity;
        this.mSolutions=mSolutions;
        this.itemClickListener = itemClickListener;
        this.searchRequest = searchRequest;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; the view is inflated unattached
        // so that RecyclerView can add it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_returnway_international_list, parent, false);
        return new CompareInternationalReturnWayAdapter.MyViewHolder(v);
    }

    /**
     * Expects each solution to have at least two flights, with index 0 outbound and index 1
     * return, each flight with at least one segment, and at least one fare. Only the first fare
     * sets the price and category shown.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        mDepartureSegments = mSolutions.get(position).getFlights().get(0).getSegments();
        stops = mSolutions.get(position).getFlights().get(0).getStops();
        mFares = mSolutions.get(position).getFares();

        // With connections, the arrival comes from the last segment, and the logo depends on
        // whether every segment has the same airline.
        if(mDepartureSegments.size()>1){
            // the arrival is taken from the last segment
            mArrivalSegment = mDepartureSegments.get(mDepartureSegments.size() - 1);
            String comparedAirlineCode =  mDepartureSegments.get(0).getAirlineName();
            // Compares each later segment's airline name with the first, ignoring case. The first
            // mismatch sets sameAirline false and jumps i to size, which ends the loop. For
            // example, names A, A, B give false, and A, a, A give true.
            for(int i =1;i<=mDepartureSegments.size()-1;i++){
                String airlineCode = mDepartureSegments.get(i).getAirlineName();
                if(comparedAirlineCode.equalsIgnoreCase(airlineCode)){
                    sameAirline = true;
                    continue;
                }else {
                    sameAirline = false;
                    i=mDepartureSegments.size();
                }
            }
            // A single airline shows its logo, fetched by airline code; mixed airlines show the
            // bundled multiple-airline image.
            if(sameAirline){
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mImgDeparture.loadAirlineLogo(mActivity,"https://media.airline-logos.example/AirlineLogos/"+ mDepartureSegments.get(0).getAirline()+".gif");
            }else{
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mImgDeparture.setImageFromResource(mActivity,R.drawable.multiple_airline);

            }
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtArrivalCity.setText(mArrivalSegment.getArrivalAirport());
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtArrivalTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(mArrivalSegment.getArrivalDateTime())));
        }else {
            // A direct leg departs and arrives on its one segment, so its airline logo is always
            // loaded.
            mArrivalSegment = mDepartureSegments.get(0);
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtArrivalCity.setText(mArrivalSegment.getArrivalAirport());
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtArrivalTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(mArrivalSegment.getArrivalDateTime())));
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mImgDeparture.loadAirlineLogo(mActivity,"https://media.airline-logos.example/AirlineLogos/"+ mDepartureSegments.get(0).getAirline()+".gif");
        }
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mDepartureCity.setText(mDepartureSegments.get(0).getDepartureAirport());
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mDepartureAirlineName.setText(mDepartureSegments.get(0).getAirlineName());
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mDepartureTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(mDepartureSegments.get(0).getDepartureDateTime())));
        // The duration, like the "+N" day offset below, spans the whole leg.
        String duration= legDuration(mDepartureSegments);
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtDuration.setText(duration);
        // Stop text: 0 gives "Non-Stop", 1 gives "1 Stop" and 2 gives "2 Stops".
        if(stops!=0.0){
            if(stops==1.0){
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtStop.setText((int)stops+" Stop");
            }else {
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtStop.setText((int)stops+" Stops");
            }
        }else {
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtStop.setText("Non-Stop");
        }
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtNoOfDays.setText("+"+GarraRioUtils.daysBetween(mDepartureSegments.get(0).getDepartureDateTime(), mDepartureSegments.get(mDepartureSegments.size() - 1).getArrivalDateTime()));



        // The return leg comes from the second flight and goes through the same steps as the
        // outbound leg, reusing mArrivalSegment.
        mReturnSegments = mSolutions.get(position).getFlights().get(1).getSegments();
        returnStops = mSolutions.get(position).getFlights().get(1).getStops();
        if(mReturnSegments.size()>1){
            // the arrival is taken from the last segment
            mArrivalSegment = mReturnSegments.get(mReturnSegments.size() - 1);
            String comparedAirlineCode =  mReturnSegments.get(0).getAirlineName();
            // Same airline check as the outbound leg; its result replaces the outbound value in
            // sameAirline, which the outbound leg no longer needs.
            for(int i =1;i<=mReturnSegments.size()-1;i++){
                String airlineCode = mReturnSegments.get(i).getAirlineName();
                if(comparedAirlineCode.equalsIgnoreCase(airlineCode)){
                    sameAirline = true;
                    continue;
                }else {
                    sameAirline = false;
                    i=mReturnSegments.size();
                }
            }
            if(sameAirline){
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mImgReturn.loadAirlineLogo(mActivity,"https://media.airline-logos.example/AirlineLogos/"+ mReturnSegments.get(0).getAirline()+".gif");
            }else{
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mImgReturn.setImageFromResource(mActivity,R.drawable.multiple_airline);
            }
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnArrivalCity.setText(mArrivalSegment.getArrivalAirport());
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnArrivalTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(mArrivalSegment.getArrivalDateTime())));
        }else {
            mArrivalSegment = mReturnSegments.get(0);
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnArrivalCity.setText(mArrivalSegment.getArrivalAirport());
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnArrivalTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(mArrivalSegment.getArrivalDateTime())));
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mImgReturn.loadAirlineLogo(mActivity,"https://media.airline-logos.example/AirlineLogos/"+ mReturnSegments.get(0).getAirline()+".gif");
        }
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mReturnCity.setText(mReturnSegments.get(0).getDepartureAirport());
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mReturnAirlineName.setText(mReturnSegments.get(0).getAirlineName());
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mReturnTime.setText(GarraRioUtils.formatHourMinute(GarraRioUtils.extractTime(mReturnSegments.get(0).getDepartureDateTime())));
        // Computed with the same legDuration as the outbound leg, so waits between return segments
        // are counted too.
        String returnDuration= legDuration(mReturnSegments);
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnDuration.setText(returnDuration);
        if(returnStops!=0.0){
            if(returnStops==1.0){
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnStop.setText((int)returnStops+" Stop");
            }else {
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnStop.setText((int)returnStops+" Stops");
            }
        }else {
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnStop.setText("Non-Stop");
        }
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtReturnNoOfDays.setText("+"+GarraRioUtils.daysBetween(mReturnSegments.get(0).getDepartureDateTime(), mReturnSegments.get(mReturnSegments.size() - 1).getArrivalDateTime()));


        // The total is cast to int before formatting, so 12345.67 is formatted as 12345.
        double totalFare = mFares.get(0).getFareSummary().getTotalFare();
        ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtCost.setText(mActivity.getString(R.string.rs)+" "+ Utils.formatIntGrouped((int) totalFare).trim());
        // Points are set only when the show_points resource is true; the result of
        // Utils.pointsToAmount is truncated to int.
        if(mActivity.getResources().getBoolean(R.bool.show_points)){
            int point=(int)Utils.pointsToAmount(totalFare);
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtPoints.setText(Utils.formatIntGrouped(point)+" "+ mActivity.getString(R.string.pts));

        }
        // With a pipe, the second "|"-separated field is shown, e.g. "Saver|Refundable" shows
        // "Refundable" and "Saver|" shows nothing. Without one, the whole category is shown.
        if(mFares.get(0).getFareCategory().contains("|")) {
           // The limit -1 keeps trailing empty fields, so "Saver|" still yields a second element
           // and index 1 stays in range.
           String [] refundable = mFares.get(0).getFareCategory().split("\\|", -1);
           ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtRefundable.setText(refundable[1]);
        }
        else {
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtRefundable.setText(mFares.get(0).getFareCategory());
        }

        // Green only for text equal to "refundable", ignoring case; other categories and an empty
        // second field are shown in gray.
        if(((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtRefundable.getText().toString().equalsIgnoreCase("refundable")){
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtRefundable.setTextColor(ContextCompat.getColor(mActivity, R.color.green_28c));
        }else {
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtRefundable.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_400));
        }

        // The link shows only for a non-empty same-price list, with the singular text for exactly
        // one; for example, 2 alternatives read "+2 more flights at same price". Otherwise the
        // link is hidden.
        if(mSolutions.get(position).getSamePriceAirlineList() !=null && mSolutions.get(position).getSamePriceAirlineList().size()>0){
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtMoreFlights.setVisibility(View.VISIBLE);
            if(mSolutions.get(position).getSamePriceAirlineList().size()==1){
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtMoreFlights.setText("+"+mSolutions.get(position).getSamePriceAirlineList().size()+" more flight at same price");
            }else {
                ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtMoreFlights.setText("+"+mSolutions.get(position).getSamePriceAirlineList().size()+" more flights at same price");
            }
        }else {
            ((CompareInternationalReturnWayAdapter.MyViewHolder)holder).mTxtMoreFlights.setVisibility(View.GONE);
        }
        ((MyViewHolder) holder).mTxtMoreFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. The alternatives go in right after this
                // row, and the row's own list is then emptied so the link hides on rebind. For
                // example, with 3 rows and 2 alternatives at row 0, the list grows to 5 and the
                // old rows 1 and 2 move to 3 and 4.
                ArrayList<CompareSolution> samePriceList = mSolutions.get(position).getSamePriceAirlineList();
                mSolutions.addAll(position+1,samePriceList);
                mSolutions.get(position).setSamePriceAirlineList(new ArrayList<>());
                // A full refresh rebinds every row, which also reattaches this listener with the
                // shifted positions.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts expanded alternatives too, since they are inserted into mSolutions itself.
        return mSolutions.size();
    }

    /**
     * A leg's travel time: each segment's flying time plus each wait between a landing and the next
     * departure, both times read at the same airport, so a leg across time zones is not skewed. A
     * wait whose times cannot be parsed is left out.
     */
    private static String legDuration(ArrayList<CompareSegment> segments) {
        long seconds = 0;
        // For example, segments of 7200 and 3600 with a landing at 10:00 and the next departure at
        // 11:30 give 7200 + 3600 + 5400 = 16200 seconds.
        for (int i = 0; i < segments.size(); i++) {
            seconds += segments.get(i).getDuration();
            try {
                // Only from the second segment on is there a wait before departure; the
                // millisecond difference is divided by 1000. Flying time is added before the try,
                // so a parse failure drops only the wait.
                if (i > 0)
                    seconds += (GarraRioUtils.dateTimeFormat.parse(segments.get(i).getDepartureDateTime()).getTime()
                            - GarraRioUtils.dateTimeFormat.parse(segments.get(i - 1).getArrivalDateTime()).getTime()) / 1000;
            } catch (ParseException ignored) {
            }
        }
        // The seconds total is handed to formatDurationSeconds, whose text is what the row shows.
        return GarraRioUtils.formatDurationSeconds(seconds);
    }

    /**
     * Not static, so the row click can read the adapter's list and shared fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgAirline)
        public CustomImageView mImgDeparture;
        @BindView(R.id.txt_airline_name)
        public CustomTextView mDepartureAirlineName;
        @BindView(R.id.imgReturnAirline)
        public CustomImageView mImgReturn;
        @BindView(R.id.txt_return_airline_name)
        public CustomTextView mReturnAirlineName;
        @BindView(R.id.txt_depCity)
        public CustomTextView mDepartureCity;
        @BindView(R.id.txt_depTime)
        public CustomTextView mDepartureTime;
        @BindView(R.id.txt_returnCity)
        public CustomTextView mReturnCity;
        @BindView(R.id.txt_returnTime)
        public CustomTextView mReturnTime;
        @BindView(R.id.txt_duration)
        public CustomTextView mTxtDuration;
        @BindView(R.id.txt_stop)
        public CustomTextView mTxtStop;
        @BindView(R.id.txt_return_duration)
        public CustomTextView mTxtReturnDuration;
        @BindView(R.id.txt_return_stop)
        public CustomTextView mTxtReturnStop;
        @BindView(R.id.txt_arrivalCity)
        public CustomTextView mTxtArrivalCity;
        @BindView(R.id.txt_arrivalTime)
        public CustomTextView mTxtArrivalTime;
        @BindView(R.id.txt_NoOfDays)
        public CustomTextView mTxtNoOfDays;
        @BindView(R.id.txt_return_arrival_city)
        public CustomTextView mTxtReturnArrivalCity;
        @BindView(R.id.txt_return_arrival_time)
        public CustomTextView mTxtReturnArrivalTime;
        @BindView(R.id.txt_return_NoOfDays)
        public CustomTextView mTxtReturnNoOfDays;
        @BindView(R.id.txt_cost)
        public CustomTextView mTxtCost;
        @BindView(R.id.txt_points)
        public CustomTextView mTxtPoints;
        @BindView(R.id.txt_refundable)
        public CustomTextView mTxtRefundable;
        @BindView(R.id.txt_MoreFlights)
        public CustomTextView mTxtMoreFlights;

        public MyViewHolder(@NonNull View v) {
            super(v);
            // Views are bound before the click listener is set; a layout lacking any bound id
            // throws here.
            ButterKnife.bind(this,v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<CompareReviewFlightRequestModel.CompareRoutesRequestModel> mRouteData = new ArrayList<>();
                    ArrayList<CompareFlight> mSelectedFlights = new ArrayList<>();
                    mRouteData.clear();
                    mSelectedFlights.clear();
                    // The position is read at click time, so rows shifted by same-price expansion
                    // open the right solution. A row with no adapter position gives NO_POSITION,
                    // and the tap is ignored.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The solution is captured here so the provider callback rebuilds its data
                    // from it, even if other rows were bound while the sheet was open.
                    final CompareSolution solution = mSolutions.get(position);
                    mDepartureSegments = solution.getFlights().get(0).getSegments();
                    mFares = solution.getFares();
                    mFlights = solution.getFlights();
                    mReturnSegments = solution.getFlights().get(1).getSegments();
                    // The sheet gets the solution's providers, the search request and the first
                    // fare's total; the callback below runs when a provider is chosen.
                    providerBottomSheet = new CompareProviderBottomSheetdialog(solution.getLstProviderDetails(),searchRequest,mFares.get(0).getFareSummary().getTotalFare(), mActivity, new CompareProviderBottomSheetdialog.IProviderSelect() {
                        @Override
                        public void onProviderSelected(CompareProviderDetails provider) {
                            // Read again from the captured solution because onBindViewHolder may
                            // have overwritten these shared fields in the meantime.
                            mDepartureSegments = solution.getFlights().get(0).getSegments();
                            mFares = solution.getFares();
                            mFlights = solution.getFlights();
                            mReturnSegments = solution.getFlights().get(1).getSegments();

                            // The provider's fare summary, not the solution's own, goes into the
                            // request.
                            fareSummary = provider.getFareSummary();
                            // The solution's flight objects are changed in place. The name is set
                            // from the first segment's airline code, the full name from its
                            // airline name and the class from its available class.
                            CompareFlight departureFlight  = mFlights.get(0);
                            departureFlight.setName(mDepartureSegments.get(0).getAirline());
                            departureFlight.setFullName(mDepartureSegments.get(0).getAirlineName());
                            departureFlight.setFlyingClass(mDepartureSegments.get(0).getAvailClass());
                            departureFlight.setFareKey(provider.getFareKey());
                            // Every segment of the leg gets the provider's code.
                            for (int i= 0; i< departureFlight.getSegments().size();i++){
                                departureFlight.getSegments().get(i).setProviderCode(provider.getCode());
                            }

                            CompareFlight returnFlight  = mFlights.get(1);
                            returnFlight.setName(mReturnSegments.get(0).getAirline());
                            returnFlight.setFullName(mReturnSegments.get(0).getAirlineName());
                            returnFlight.setFlyingClass(mReturnSegments.get(0).getAvailClass());
                            returnFlight.setFareKey(provider.getFareKey());
                            for (int i= 0; i< returnFlight.getSegments().size();i++){
                                returnFlight.getSegments().get(i).setProviderCode(provider.getCode());
                            }
                            // Departure first, then return; the request's flights list keeps that
                            // order.
                            mSelectedFlights.add(departureFlight);
                            mSelectedFlights.add(returnFlight);

                            // Every pricing entry of every fare breakup in every fare gets the
                            // provider's fare key, the same key set on both flights.
                            for(int i =0;i<mFares.size();i++){

                                for (int j=0; j< mFares.get(i).getFareBreakUp().size();j++){

                                    for (int k=0; k< mFares.get(i).getFareBreakUp().get(j).getPricingInfoList().size();k++){
                                        mFares.get(i).getFareBreakUp().get(j).getPricingInfoList().get(k).setFareKey(provider.getFareKey());
                                    }

                                }
                            }


                            // Departure time comes from the first outbound segment, arrival time
                            // from the last return segment, and the name joins the outbound leg's
                            // first departure and last arrival airports, e.g. "AAA-BBB".
                            CompareReviewFlightRequestModel.CompareRoutesRequestModel mRequestModel = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
                            // Both request date-times come from segments of this solution's legs.
                            mRequestModel.setProviderDetails(provider);
                            mRequestModel.setFlights(mSelectedFlights);
                            mRequestModel.setFareSummary(fareSummary);
                            mRequestModel.setArrivalDateTime(mReturnSegments.get(mReturnSegments.size() - 1).getArrivalDateTime());
                            mRequestModel.setDepartureDateTime(mDepartureSegments.get(0).getDepartureDateTime());
                            mRequestModel.setFareCategory(provider.getFareCategory());
                            mRequestModel.setName(mDepartureSegments.get(0).getDepartureAirport()+"-"+ mDepartureSegments.get(mDepartureSegments.size() - 1).getArrivalAirport());
                            // The combo code, combo flight numbers and fare object come from the
                            // first fare only.
                            mRequestModel.setComboCode(mFares.get(0).getComboCode());
                            mRequestModel.setComboFlightNumbers(mFares.get(0).getComboFlightNumbers());
                            mRequestModel.setFullName(mDepartureSegments.get(0).getAirlineName());
                            mRequestModel.setFare(mFares.get(0));
                            mRouteData.add(mRequestModel);
                            ((GarraRioDetailsListFragment) itemClickListener).restoreSelection(mRouteData);
                        }
                    });

                    // Shown through the activity's fragment manager with an empty tag.
                    providerBottomSheet.show(mActivity.getSupportFragmentManager(),"");

                }
            });
        }
    }
}
