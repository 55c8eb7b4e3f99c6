/*
 * Lists the departure slots of the return flight as toggleable rows and mirrors
 * FilterDepartureAdapter. Row views are bound through ButterKnife inside MyViewHolder.
 * onBindViewHolder colours each row by its model's departure-selected flag. A tap inverts that
 * flag on the model in items, stores the position and redraws all rows. It then sets the static
 * FlightFilterFragment.flybackFilterChanged by scanning the fragment's
 * flybackDepartureFilterItems. The tap handler casts the listener to FlightFilterFragment, so only
 * that fragment can be passed.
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

public class FilterReturnDepartureAdapter extends RecyclerView.Adapter {

    public AppCompatActivity context;
    /**
     * -1 before any tap. Afterwards it is the position of the most recently tapped row, on or off.
     */
    public int selectedPosition = -1;

    public ArrayList<FlightFilteredStopsModel> items;

    /**
     * Kept only for the tap handler. A listener that is not a FlightFilterFragment fails the cast
     * there with ClassCastException.
     */
    public FilterItemClickListener listener;

    public FilterReturnDepartureAdapter(AppCompatActivity context, ArrayList<FlightFilteredStopsModel> items, FilterItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.mTxtDepartTime.setText(items.get(position).getHeading());
        myViewHolder.mTxtDepartTimeValue.setText(items.get(position).getTimings());

        // Both branches set pressed, selected and text colour explicitly. A recycled holder still
        // carries its last row's state, and any step the else branch skipped would show stale
        // highlighting.
        if (items.get(position).isDepartureSelected()) {
            myViewHolder.mMainDepartLayout.setPressed(true);
            myViewHolder.mMainDepartLayout.setSelected(true);
            // White text marks a selected slot and aqua_color an unselected one. Heading and
            // timings always share the same colour.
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
        // All rows share row_filter_stop whatever viewType is, and each new holder installs its
        // own tap handler in its constructor.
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

                    // Skips taps on a holder that no longer maps to a row, for example one being
                    // removed, which would otherwise call items.get(-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Flips only this row's flag, so selections add up. Tapping rows 1 and 3
                    // selects both, and tapping row 3 again leaves only row 1 selected.
                    if (items.get(getAdapterPosition()).isDepartureSelected()) {
                        items.get(getAdapterPosition()).setDepartureSelected(false);
                    } else {
                        items.get(getAdapterPosition()).setDepartureSelected(true);
                    }
                    selectedPosition = getAdapterPosition();
                    // Repaints all rows from their flags. It is placed before the flag scan
                    // because that scan may return partway through.
                    notifyDataSetChanged();

                    // Mark the return departure filter as applied while any slot is selected
                    FlightFilterFragment fragment = (FlightFilterFragment) listener;
                    // Checks the fragment's flybackDepartureFilterItems, not items. An empty list
                    // leaves the flag as it was. Otherwise the flag becomes true on the first
                    // selected slot and false when none is selected.
                    if (fragment.flybackDepartureFilterItems.size() > 0) {
                        for (int i = 0; i < fragment.flybackDepartureFilterItems.size(); i++) {
                            if (fragment.flybackDepartureFilterItems.get(i).isDepartureSelected()) {
                                FlightFilterFragment.flybackFilterChanged = true;
                                return;
                            }
                        }
                        FlightFilterFragment.flybackFilterChanged = false;
                    }

                }
            });

        }
    }
}
