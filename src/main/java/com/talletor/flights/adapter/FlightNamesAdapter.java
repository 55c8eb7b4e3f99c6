/*
 * Shows one row per airline with its name and fare, and tapping a row narrows the host fragment's
 * outbound and return flight lists to that airline. onBindViewHolder paints the row at
 * selectedPosition in the app color and the others in the tertiary text color. Each row's click
 * handler records its position as the selection and then works directly on the
 * FlightDetailListFragment's public lists and adapters. It refills those lists, points each list
 * adapter at them and refreshes every adapter, including this one so the highlight moves.
 */
package com.talletor.flights.adapter;

import android.support.v4.media.TextHelper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.fragment.FlightDetailListFragment;
import com.talletor.flights.interfaces.OnItemClickListener;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FlightNamesAdapter extends RecyclerView.Adapter {

    public AppCompatActivity activity;
    public ArrayList<FlightNamesModel> flights;
    /**
     * -1 means no airline is selected yet, so every row starts in the tertiary color.
     */
    public int selectedPosition = -1;
    /**
     * Stored as the interface type, but the constructor only accepts FlightDetailListFragment,
     * which is why the click handler can cast it back.
     */
    public OnItemClickListener itemClickListener;

    public FlightNamesAdapter(AppCompatActivity activity, ArrayList<FlightNamesModel> flights, FlightDetailListFragment itemClickListener) {
        this.activity = activity;
        this.flights = flights;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextHelper.inflate(parent, R.layout.row_all_flights, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // intValue truncates the cost before formatting, so a cost of 4599.75 is passed to
        // formatIntGrouped as 4599 and shown after the R.string.rs text and a space.
        int price = flights.get(position).getmFlightCost().intValue();
        viewHolder.mTxtAirlineName.setText(flights.get(position).getmFlightName());
        viewHolder.mTxtAirlinePrice.setText("" + activity.getString(R.string.rs) + " " + Utils.formatIntGrouped(price));

        // Only the text color depends on the selection; the background is set to white in both
        // branches.
        if (selectedPosition == position) {
            TextHelper.setTextColor(activity, R.color.app_color, viewHolder.mTxtAirlineName);
            TextHelper.setTextColor(activity, R.color.app_color, viewHolder.mTxtAirlinePrice);
            viewHolder.mLayoutAllFlights.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            TextHelper.setTextColor(activity, R.color.tertiary_text_color, viewHolder.mTxtAirlineName);
            TextHelper.setTextColor(activity, R.color.tertiary_text_color, viewHolder.mTxtAirlinePrice);
            viewHolder.mLayoutAllFlights.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        // The listener captures this bind's position and holder, and each rebind replaces it, so a
        // recycled row reports the position it was last bound to.
        viewHolder.mLayoutAllFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                AppCompatTextView airlineNameView = viewHolder.mTxtAirlineName;
                FlightDetailListFragment fragment = (FlightDetailListFragment) itemClickListener;
                fragment.mTxtAllFlights.setTextColor(fragment.getResources().getColor(R.color.app_color));
                // Filter both flight lists by the chosen airline
                String airlineName = airlineNameView.getText().toString();
                // The airline name is read back from the row's text view, so it is the same string
                // bound from getmFlightName.
                fragment.searchText = airlineName;
                // Each list is rebuilt only when its adapter exists. It is cleared before
                // filtering, so outboundFilteredSolutions must be a different list object from
                // outboundSolutions, or the filter would read an empty list.
                if (fragment.domesticOriginDestAdapter != null) {
                    if (fragment.outboundSolutions.size() > 0) {
                        fragment.outboundSolutions.clear();
                    }
                    fragment.outboundSolutions.addAll(fragment.filterSolutionsByCarrier(airlineName, fragment.outboundFilteredSolutions));
                }
                if (fragment.domesticDestOriginAdapter != null) {
                    if (fragment.returnSolutions.size() > 0) {
                        fragment.returnSolutions.clear();
                    }
                    fragment.returnSolutions.addAll(fragment.filterSolutionsByCarrier(airlineName, fragment.returnFilteredSolutions));
                }
                // Reassigning solutions makes each list adapter show the refilled fragment list
                // before it is redrawn.
                DomesticOriginDestAdapter originDestAdapter = fragment.domesticOriginDestAdapter;
                if (originDestAdapter != null) {
                    originDestAdapter.solutions = fragment.outboundSolutions;
                    originDestAdapter.notifyDataSetChanged();
                }
                DomesticDestOriginAdapter destOriginAdapter = fragment.domesticDestOriginAdapter;
                if (destOriginAdapter != null) {
                    destOriginAdapter.solutions = fragment.returnSolutions;
                    destOriginAdapter.notifyDataSetChanged();
                }
                if (fragment.domesticOriginDestAdapter != null) {
                    fragment.domesticOriginDestAdapter.notifyDataSetChanged();
                }
                if (fragment.domesticDestOriginAdapter != null) {
                    fragment.domesticDestOriginAdapter.notifyDataSetChanged();
                }
                // Refreshing this adapter repaints every row, moving the highlight to the new
                // selectedPosition.
                fragment.flightNamesAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final int getItemCount() {
        // The constructor keeps the caller's list by reference, so the count follows later changes
        // to it once notify is called.
        return flights.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtAirlineName)
        public CustomTextView mTxtAirlineName;
        @BindView(R.id.txtAirlinePrice)
        public CustomTextView mTxtAirlinePrice;
        @BindView(R.id.layout_all_flights)
        public ConstraintLayout mLayoutAllFlights;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the row layout; they are null until this call
            // has run.
            ButterKnife.bind(this, itemView);
        }
    }
}
