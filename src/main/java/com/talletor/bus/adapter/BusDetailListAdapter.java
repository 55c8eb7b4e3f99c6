/*
 * Renders bus search results. Each row shows the first pickup and first dropoff names, 12-hour
 * departure and arrival times, the duration, the operator name, a feature line and a price. It
 * also shows a points value when the show_points boolean resource is true. Tapping a row copies
 * that bus's details into the listener fragment and opens seat selection.
 */
package com.talletor.bus.adapter;

import android.support.v4.media.TextAndViewHelpers;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.bus.BusUtils;
import com.talletor.bus.fragment.BusDetailListFragment;
import com.talletor.bus.model.BusModel;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class BusDetailListAdapter extends RecyclerView.Adapter {

    public AppCompatActivity hostActivity;
    public ArrayList<BusModel> busList;
    public OnItemClickListener itemClickListener;

    /**
     * These fields hold the parts of the feature line and are overwritten on each bind. Outside
     * onBindViewHolder they only reflect the last row bound.
     */
    public String acLabel = "", seatingText = "", makeText = "", axleText = "";

    /**
     * The interface declares no methods. The click handler casts the listener to
     * BusDetailListFragment, so the listener must be that fragment.
     */
    public interface OnItemClickListener {
    }

    public BusDetailListAdapter(AppCompatActivity activity, ArrayList<BusModel> busList, OnItemClickListener itemClickListener) {
        this.hostActivity = activity;
        this.busList = busList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Only index 0 is read, so each bus needs at least one pickup, and likewise at least one
        // dropoff below.
        holder.mDepartureCity.setText(busList.get(position).getPickups().get(0).getName());
        try {
            String time = busList.get(position).getDepartureTime();
            // A time that fails to parse leaves this field blank, while the rest of the row still
            // renders.
            holder.mTxtDepartureTime.setText(BusUtils.formatTime12Hour(time));
        } catch (ParseException ignored) {
            holder.mTxtDepartureTime.setText("");
        }

        holder.mTotalDuration.setText(BusUtils.formatHoursMinutes(busList.get(position).getDuration()));

        holder.mArrivalCity.setText(busList.get(position).getDropoffs().get(0).getName());
        try {
            String time = busList.get(position).getArrivalTime();
            holder.mTxtArrivalTime.setText(BusUtils.formatTime12Hour(time));
        } catch (ParseException ignored) {
            holder.mTxtArrivalTime.setText("");
        }

        holder.mTxtBusName.setText(busList.get(position).getCompanyName());

        // Bus Features
        acLabel = !busList.get(position).getBusType().isAc() ? "" : "A/C,";

        seatingText = busList.get(position).getBusType().getSeating();
        // The literal text "null" in any letter case counts as missing and is blanked; the same
        // rule applies to make and axle.
        if (seatingText.equalsIgnoreCase("null")) seatingText = "";

        makeText = busList.get(position).getBusType().getMake();
        if (makeText.equalsIgnoreCase("null")) makeText = "";

        busList.get(position).getBusType().getAxel().equalsIgnoreCase("null");
        axleText = busList.get(position).getBusType().getAxel();
        if (axleText.equalsIgnoreCase("null")) axleText = "";

        // The prefix is acLabel, a space, the seating text, then the make, each followed by a
        // comma and two spaces. For an A/C bus with seating "Sleeper" and make "Volvo" this gives
        // "A/C, Sleeper,  Volvo,  ", and axleText is passed separately. Blank parts keep their
        // separators.
        TextAndViewHelpers.appendAndSetText(new StringBuilder().append(acLabel).append(" ")
                        .append(seatingText).append(",  ")
                        .append(makeText).append(",  "),
                axleText,
                holder.mTxtBusFeature);


        // Bus Price
        Double minFare = busList.get(position).getBusStatus().getBaseFares().get(0);
        // Only the first base fare is used, so baseFares must be non-empty.
        double totalTax = busList.get(position).getBusStatus().getTotalTax();
        double totalFare = minFare + totalTax;
        // The cast truncates rather than rounds. For example, a base fare of 850.0 plus 42.5 tax
        // gives 892.5, shown as 892.
        holder.mTxtBusPrice.setText(hostActivity.getString(R.string.rs)+" "+String.valueOf((int) totalFare));


        // Bus Points
        if(hostActivity.getResources().getBoolean(R.bool.show_points)){
            // The untruncated fare is divided by the burn ratio looked up for this fixed id
            // through Utils.divideRounded, cast to int and shown with digit grouping.
            int points = (int) Utils.divideRounded(
                    totalFare, Utils.getBurnRatio("df7691da-282f-11e8-931f-00155dc905b9"));
            holder.mTxtBusPoint.setText(Utils.formatIntGrouped(points) +" "+
                    hostActivity.getString(R.string.pts));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = TextAndViewHelpers.inflate(parent, R.layout.row_bus_detail_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // The row count is the full bus list; this adapter has no filtering.
        return busList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_departureCity)
        public CustomTextView mDepartureCity;

        @BindView(R.id.txt_departure_time)
        public CustomTextView mTxtDepartureTime;

        @BindView(R.id.txt_total_duration)
        public CustomTextView mTotalDuration;

        @BindView(R.id.txt_arrivalCity)
        public CustomTextView mArrivalCity;

        @BindView(R.id.txt_arrival_time)
        public CustomTextView mTxtArrivalTime;

        @BindView(R.id.txt_bus_name)
        public CustomTextView mTxtBusName;

        @BindView(R.id.txt_bus_feature)
        public CustomTextView mTxtBusFeature;

        @BindView(R.id.txt_bus_price)
        public CustomTextView mTxtBusPrice;

        @BindView(R.id.txt_bus_point)
        public CustomTextView mTxtBusPoint;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Copies the chosen bus into the fragment's fields and then calls
                    // navigateToSeatSelection. The duration is formatted before any field is
                    // set. Any failure while copying, or inside it, is logged.
                    BusModel bus = busList.get(getAdapterPosition());
                    // The cast fails unless the listener passed to the constructor is a
                    // BusDetailListFragment.
                    BusDetailListFragment fragment = (BusDetailListFragment) itemClickListener;
                    try {
                        String duration = BusUtils.formatHoursMinutes(bus.getDuration());
                        fragment.busId = bus.getBusId();
                        fragment.busName = bus.getCompanyName();
                        fragment.departureTime = bus.getDepartureTime();
                        fragment.pickupList = bus.getPickups();
                        fragment.dropOffList = bus.getDropoffs();
                        fragment.duration = duration;
                        fragment.navigateToSeatSelection();
                    } catch (Exception e) {
                        Log.e("BusDetailListAdapter", "Could not open seat selection", e);
                    }
                }
            });
        }
    }
}
