/*
 * Shows outbound departure time slots as rows that can each be switched on or off.
 * onCreateViewHolder inflates a row, and MyViewHolder binds its views through ButterKnife and
 * attaches a tap handler. onBindViewHolder paints a row from its model's heading, timings and
 * departure-selected flag. A tap flips that flag on the model in items, records the row's position
 * and rebinds every row. It then updates the static FlightFilterFragment.departureFilterChanged
 * from the fragment's own departure list, so the listener passed in must be that fragment.
 */
package com.talletor.flights.adapter;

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
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.fragment.FlightFilterFragment;
import com.talletor.flights.interfaces.FilterItemClickListener;
import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

public class FilterDepartureAdapter extends RecyclerView.Adapter {

    public AppCompatActivity context;

    public ArrayList<FlightFilteredStopsModel> items;
    /**
     * Starts at -1. After a tap it holds that row's adapter position, whether the tap selected the
     * row or cleared it.
     */
    public int selectedPosition = -1;


    /**
     * The tap handler casts this to FlightFilterFragment, so any other FilterItemClickListener
     * makes a tap throw ClassCastException.
     */
    public FilterItemClickListener listener;

    public FilterDepartureAdapter(AppCompatActivity context, ArrayList<FlightFilteredStopsModel> items, FilterItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.mTxtDepartTime.setText(items.get(position).getHeading());
        myViewHolder.mTxtDepartTimeValue.setText(items.get(position).getTimings());

        // Pressed and selected are always set as a pair. Holders are recycled, so the else branch
        // has to clear both states; otherwise a row could keep the highlight of the row it showed
        // before.
        if (items.get(position).isDepartureSelected()) {
            myViewHolder.mMainDepartLayout.setPressed(true);
            myViewHolder.mMainDepartLayout.setSelected(true);
            // Both labels change colour together: white on a selected row, aqua_color on an
            // unselected one.
            TextHelper.setTextColor(context, R.color.white, myViewHolder.mTxtDepartTime);
            TextHelper.setTextColor(context, R.color.white, myViewHolder.mTxtDepartTimeValue);
        } else {
            myViewHolder.mMainDepartLayout.setPressed(false);
            myViewHolder.mMainDepartLayout.setSelected(false);
            TextHelper.setTextColor(context, R.color.aqua_color, myViewHolder.mTxtDepartTime);
            TextHelper.setTextColor(context, R.color.aqua_color, myViewHolder.mTxtDepartTimeValue);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        // viewType is not consulted, so every row uses row_filter_stop. The holder is built around
        // the view and wires its bindings and tap handler once.
        view = TextHelper.inflate(parent, R.layout.row_filter_stop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTime)
        public CustomTextView mTxtDepartTime;
        @BindView(R.id.txtTimeValue)
        public CustomTextView mTxtDepartTimeValue;
        @BindView(R.id.layout_all_flights)
        public ConstraintLayout mMainDepartLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // A tap can arrive after the holder's row has been removed or while the list
                    // is being laid out again. Returning here keeps -1 from being used as an index
                    // into items.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Each tap inverts only the tapped slot, so several slots can be on at once.
                    // For example, tapping rows 0 and 2 turns both on, and a second tap on row 0
                    // turns off only row 0.
                    if (items.get(getAdapterPosition()).isDepartureSelected()) {
                        items.get(getAdapterPosition()).setDepartureSelected(false);
                    } else {
                        items.get(getAdapterPosition()).setDepartureSelected(true);
                    }
                    selectedPosition = getAdapterPosition();
                    // Rebinds every row so the flipped flag shows. This runs before the fragment
                    // check below, because that loop can return early.
                    notifyDataSetChanged();

                    // Mark the departure filter as applied while any departure slot is selected
                    FlightFilterFragment fragment = (FlightFilterFragment) listener;
                    // Reads the fragment's departureFilterItems rather than items. If that list is
                    // empty the flag keeps its old value. Otherwise it ends true if any slot is
                    // selected, and false if none is.
                    if (fragment.departureFilterItems.size() > 0) {
                        for (int i = 0; i < fragment.departureFilterItems.size(); i++) {
                            if (fragment.departureFilterItems.get(i).isDepartureSelected()) {
                                FlightFilterFragment.departureFilterChanged = true;
                                return;
                            }
                        }
                        FlightFilterFragment.departureFilterChanged = false;
                    }

                }
            });

        }
    }
}
