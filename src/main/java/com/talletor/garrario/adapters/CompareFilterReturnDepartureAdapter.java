/*
 * Lists return-leg departure time slots as rows that can be toggled, and keeps the filter
 * fragment's return departure flag in step with them. A tap flips the slot's selection in its
 * model and refreshes all rows from the models. It then scans the fragment's return list to set
 * the static returnDepartureFilterApplied flag. Several slots can be selected together, because a
 * tap only ever changes its own slot. The listener must be the CompareFlightFilterFragment, since
 * the click handler casts it.
 */
package com.talletor.garrario.adapters;

import android.support.v4.media.TextAndViewHelpers;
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
import com.talletor.garrario.fragments.CompareFlightFilterFragment;
import com.talletor.garrario.interfaces.CompareFilterItemClickListener;
import com.talletor.garrario.model.CompareFlightFilteredStopsModel;

import java.util.ArrayList;

public class CompareFilterReturnDepartureAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so toggles made here are visible to whoever supplied the list.
     */
    public ArrayList<CompareFlightFilteredStopsModel> stops;
    public AppCompatActivity activity;
    /**
     * Cast to CompareFlightFilterFragment on every tap, so any other implementation fails with a
     * ClassCastException.
     */
    public CompareFilterItemClickListener listener;
    /**
     * Last tapped position, or -1 before any tap.
     */
    public int selectedPosition=-1;

    public CompareFilterReturnDepartureAdapter(AppCompatActivity act, ArrayList<CompareFlightFilteredStopsModel> data, CompareFilterItemClickListener listener) {
        activity = act;
        stops = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                TextAndViewHelpers.inflate(parent, R.layout.row_filter_stop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;

        mHolder.mTxtDepartTime.setText(stops.get(position).getHeading());
        mHolder.mTxtDepartTimeValue.setText(stops.get(position).getTimings());

        // Every property is set in both branches, so a recycled row always shows its current slot.
        // Selected slots get white text and pressed state, and the rest get aqua text.
        if(stops.get(position).isDepartureSelected()) {
            mHolder.mMainDepartLayout.setPressed(true);
            mHolder.mMainDepartLayout.setSelected(true);
            TextAndViewHelpers.setTextColor(activity, R.color.white,mHolder.mTxtDepartTime );
            TextAndViewHelpers.setTextColor(activity, R.color.white,mHolder.mTxtDepartTimeValue );
        }
        else{
            mHolder.mMainDepartLayout.setPressed(false);
            mHolder.mMainDepartLayout.setSelected(false);
            TextAndViewHelpers.setTextColor(activity, R.color.aqua_color,mHolder.mTxtDepartTime );
            TextAndViewHelpers.setTextColor(activity, R.color.aqua_color,mHolder.mTxtDepartTimeValue );
        }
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
                    // Ignores taps that arrive while the row has no adapter position, such as
                    // during removal, which would otherwise index the list with -1.
                    if(getAdapterPosition()==RecyclerView.NO_POSITION)
                        return;
                    // Flips just this slot. For example, tapping an unselected slot 1 while slot 3
                    // is selected leaves both 1 and 3 selected.
                    if(stops.get(getAdapterPosition()).isDepartureSelected())
                        stops.get(getAdapterPosition()).setDepartureSelected(false);
                    else
                        stops.get(getAdapterPosition()).setDepartureSelected(true);

                    selectedPosition=getAdapterPosition();

                    // Refreshes every row, since selection colours are applied only while binding.
                    notifyDataSetChanged();

                    // Flag on the filter fragment whether any return departure time slot is selected
                    CompareFlightFilterFragment fragment = (CompareFlightFilterFragment) listener;
                    // Checks the fragment's return list rather than stops. When that list is
                    // empty, the flag is not touched.
                    if (fragment.returnDepartureList.size() > 0) {
                        for (int i = 0; i < fragment.returnDepartureList.size(); i++) {
                            if (fragment.returnDepartureList.get(i).isDepartureSelected()) {
                                // Stops at the first selected slot, so the false assignment runs
                                // only when all slots are unselected.
                                CompareFlightFilterFragment.returnDepartureFilterApplied = true;
                                return;
                            }
                        }
                        CompareFlightFilterFragment.returnDepartureFilterApplied = false;
                    }
                }
            });
        }
    }

}
