/*
 * Shows drop-off points as single-choice rows, with the point's name on a radio button and its
 * time in 12-hour form. The dropoff list and the pickup are the caller's own objects, held by
 * reference. Selection lives in each DropoffModel's checked flag, so it survives row recycling. A
 * click on the radio button or on the row clears every flag, sets the clicked point's flag and
 * redraws all rows. It then hands the index, the point and the pickup to the listener.
 */
package com.talletor.bus.adapter;

import android.support.v4.media.TextHelper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.bus.BusUtils;
import com.talletor.bus.interfaces.BusPointsSelectListener;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.util.ArrayList;

public class DroppingPointAdapter extends RecyclerView.Adapter {
    public BusPointsSelectListener listener;
    public PickupModel pickup;
    public ArrayList<DropoffModel> dropoffs;

    public DroppingPointAdapter(ArrayList<DropoffModel> dropps, PickupModel pick, BusPointsSelectListener listener) {
        dropoffs = dropps;
        this.listener = listener;
        pickup = pick;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.radio_place_selected)
        public AppCompatRadioButton mRadioPlaceSelected;
        @BindView(R.id.txt_bus_timing)
        public CustomTextView mTxtTiming;
        @BindView(R.id.main_layout)
        public ConstraintLayout mMainLayout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The button and the layout share one handler, so a tap anywhere on the row selects
            // that point.
            mRadioPlaceSelected.setOnClickListener(this);
            mMainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == mRadioPlaceSelected || view == mMainLayout) {
                // The current adapter position indexes dropoffs directly, so that list must be the
                // one this adapter is showing.
                int position = getAdapterPosition();
                DropoffModel dropp = dropoffs.get(position);
                // Uncheck all radioButtons
                for (DropoffModel dropff : dropoffs) {
                    dropff.setChecked(false);
                }
                // check selected radioButton
                dropp.setChecked(true);
                // Redrawing every row lets onBindViewHolder uncheck the previously selected button
                // from its now-false model flag.
                notifyDataSetChanged();
                listener.onPointsSelected(position, dropp, pickup);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = TextHelper.inflate(viewGroup, R.layout.row_bus_points_list, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        DroppingPointAdapter.MyViewHolder holder = (DroppingPointAdapter.MyViewHolder) viewHolder;
        holder.mRadioPlaceSelected.setText(dropoffs.get(position).getName());
        try {
            // If the time fails to parse, the timing text is cleared for this bind.
            holder.mTxtTiming.setText(BusUtils.formatTime12Hour(dropoffs.get(position).getTime()));
        } catch (ParseException e) {
            holder.mTxtTiming.setText("");
        }
        // The checked state is reapplied from the model on every bind, because a recycled holder
        // still shows the state of its previous row.
        holder.mRadioPlaceSelected.setChecked(dropoffs.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return dropoffs.size();
    }
}
