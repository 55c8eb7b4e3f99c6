/*
 * Shows stop-count options, such as non-stop or one stop, with a cost beside each, as rows that
 * can each be toggled. onBindViewHolder turns the model's heading into a stop label, formats its
 * cost and colours the row by the model's selected flag. A tap flips that flag on the model in
 * items, stores the position and rebinds every row. The tap handler casts the listener to
 * FlightFilterFragment.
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
import com.talletor.flights.model.Solution;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FilterStopsAdapter extends RecyclerView.Adapter {

    public AppCompatActivity context;

    public ArrayList<FlightFilteredStopsModel> items;
    public int selectedPosition = -1;

    public FilterItemClickListener listener;

    public FilterStopsAdapter(AppCompatActivity context, ArrayList<FlightFilteredStopsModel> items, FilterItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // The heading holds the stop count as text and must not be null, because equalsIgnoreCase
        // is called on it.
        String stops = items.get(position).getHeading();
        // Picks the label by count: "0" gives "Non-Stop", "1" gives "1 Stop", and any other text,
        // such as "2", gives "2 Stops".
        if (stops.equalsIgnoreCase("0")) {
            myViewHolder.mTxtTime.setText("Non-Stop");
        } else {
            if (stops.equalsIgnoreCase("1")) {
                myViewHolder.mTxtTime.setText(stops + " Stop");
            } else {
                myViewHolder.mTxtTime.setText(stops + " Stops");
            }
        }

        double costs = items.get(position).getCost();
        // The cast drops the fraction, so a cost of 12499.75 is passed on as 12499. Costs above
        // Integer.MAX_VALUE saturate at that value. The rs string and a space come first.
        myViewHolder.mTxtTimeValue.setText(context.getString(R.string.rs) + " " + Utils.formatIntGrouped((int) costs));


        // Highlighting here follows isSelected, not the departure flag the time-slot adapters use.
        // Both states are reset in the else branch because holders are recycled.
        if (items.get(position).isSelected()) {
            myViewHolder.mMainStopLayout.setPressed(true);
            myViewHolder.mMainStopLayout.setSelected(true);
            TextHelper.setTextColor(context, R.color.white, myViewHolder.mTxtTime);
            TextHelper.setTextColor(context, R.color.white, myViewHolder.mTxtTimeValue);
        } else {
            myViewHolder.mMainStopLayout.setPressed(false);
            myViewHolder.mMainStopLayout.setSelected(false);
            TextHelper.setTextColor(context, R.color.aqua_color, myViewHolder.mTxtTime);
            TextHelper.setTextColor(context, R.color.aqua_color, myViewHolder.mTxtTimeValue);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        // Every row inflates row_filter_stop, and viewType is ignored.
        view = TextHelper.inflate(parent, R.layout.row_filter_stop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTime)
        public CustomTextView mTxtTime;
        @BindView(R.id.txtTimeValue)
        public CustomTextView mTxtTimeValue;
        @BindView(R.id.layout_all_flights)
        public ConstraintLayout mMainStopLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Ignores taps on a holder with no adapter position, so items is never indexed
                    // with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Inverts only the tapped option, so several stop counts can be selected
                    // together. Tapping "0" and "1" selects both.
                    if (items.get(getAdapterPosition()).isSelected()) {
                        items.get(getAdapterPosition()).setSelected(false);
                    } else {
                        items.get(getAdapterPosition()).setSelected(true);
                    }
                    selectedPosition = getAdapterPosition();

                    // The listener must be a FlightFilterFragment, or this cast throws
                    // ClassCastException.
                    FlightFilterFragment fragment = (FlightFilterFragment) listener;
                    if (selectedPosition != -1) {
                        ArrayList<Solution> solutions = fragment.mainSolutions;
                        if (solutions != null) {
                            solutions.size();
                        }
                    }
                    // Rebinds all rows so each shows its current selected flag.
                    notifyDataSetChanged();

                }
            });

        }
    }

}
