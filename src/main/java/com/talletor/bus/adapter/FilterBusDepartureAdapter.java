/*
 * Lists departure time slots on the bus filter screen as toggle rows, each showing a heading and a
 * time range. Every FlightFilteredStopsModel carries its own departureSelected flag. A row click
 * flips that flag, records the row in selectedPosition and redraws all rows. It then copies the
 * clicked index's state, taken from the filter fragment's departureList, into the static
 * BusFilterFragment.departureFilterActive. On bind, selected rows are drawn pressed and selected
 * with white text, and the others unpressed with aqua text.
 */
package com.talletor.bus.adapter;

import android.support.v4.media.TextHelper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.bus.fragment.BusFilterFragment;
import com.talletor.bus.interfaces.BusFilterItemClickListener;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

public class FilterBusDepartureAdapter extends RecyclerView.Adapter {

    public ArrayList<FlightFilteredStopsModel> flights;
    public AppCompatActivity activity;
    /**
     * Index of the most recently clicked row, or -1 before any click. Toggling that row off does
     * not reset it.
     */
    public int selectedPosition = -1;
    public BusFilterItemClickListener listener;

    public FilterBusDepartureAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> flights,
                                     BusFilterItemClickListener filterItemClickListener) {
        this.activity = activity;
        this.flights = flights;
        this.listener = filterItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTime)
        public CustomTextView mTxtDepartTime;
        @BindView(R.id.txtTimeValue)
        public CustomTextView mTxtDepartTimeValue;
        @BindView(R.id.layout_all_flights)
        public ConstraintLayout mMainDepartLayout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the clicked slot's flag changes, so any number of slots can be selected
                    // at once.
                    if (flights.get(getAdapterPosition()).isDepartureSelected()) {
                        flights.get(getAdapterPosition()).setDepartureSelected(false);
                    } else
                        flights.get(getAdapterPosition()).setDepartureSelected(true);

                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    // the listener is the filter screen, which tracks whether a departure filter is set
                    if (((BusFilterFragment) listener).departureList.get(selectedPosition).isDepartureSelected()) {
                        BusFilterFragment.departureFilterActive = true;
                    } else {
                        BusFilterFragment.departureFilterActive = false;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = TextHelper.inflate(viewGroup, R.layout.row_filter_stop, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.mTxtDepartTime.setText(flights.get(position).getHeading());
        holder.mTxtDepartTimeValue.setText(flights.get(position).getTimings());
        // Both pressed and selected are set so the layout's drawable state matches the choice. The
        // else branch resets them, because recycled holders keep the state of their previous row.
        if (flights.get(position).isDepartureSelected()) {
            holder.mMainDepartLayout.setPressed(true);
            holder.mMainDepartLayout.setSelected(true);
            TextHelper.setTextColor(activity, R.color.white,  holder.mTxtDepartTime);
            TextHelper.setTextColor(activity, R.color.white, holder.mTxtDepartTimeValue);
        } else {
            holder.mMainDepartLayout.setPressed(false);
            holder.mMainDepartLayout.setSelected(false);
            TextHelper.setTextColor(activity, R.color.aqua_color,  holder.mTxtDepartTime);
            TextHelper.setTextColor(activity, R.color.aqua_color, holder.mTxtDepartTimeValue);
        }
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }
}
