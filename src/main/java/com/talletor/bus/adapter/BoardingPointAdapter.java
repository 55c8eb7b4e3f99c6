/*
 * Lists pickup points as radio rows, each showing the point's name, its time in 12-hour form and
 * its checked state from the model. Tapping the radio button or the row area unchecks every point,
 * checks the tapped one, redraws the whole list and reports the position and point to the
 * listener. The checked flags in the model list are the only record of the selection, so recycled
 * rows redraw it correctly.
 */
package com.talletor.bus.adapter;

import android.support.v4.media.TextAndViewHelpers;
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
import com.talletor.bus.model.PickupModel;
import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.util.ArrayList;

public class BoardingPointAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored as given, and the checked flags are changed on these same
     * objects.
     */
    public ArrayList<PickupModel> pickupPoints;
    public BusPointsSelectListener pointSelectListener;

    public BoardingPointAdapter(ArrayList<PickupModel> pickupPoints, BusPointsSelectListener pointSelectListener) {
        this.pickupPoints = pickupPoints;
        this.pointSelectListener = pointSelectListener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.mRadioPlaceSelected.setText(pickupPoints.get(position).getName());

        // A time that fails to parse is dropped, and the timing text is cleared.
        try {
            holder.mTxtTiming.setText(BusUtils.formatTime12Hour(pickupPoints.get(position).getTime()));
        } catch (ParseException ignored) {
            holder.mTxtTiming.setText("");
        }

        // The checked state is set on every bind because a recycled holder still carries the
        // previous row's state.
        holder.mRadioPlaceSelected.setChecked(pickupPoints.get(position).isChecked());
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = TextAndViewHelpers.inflate(parent, R.layout.row_bus_points_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return pickupPoints.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.radio_place_selected)
        public AppCompatRadioButton mRadioPlaceSelected;

        @BindView(R.id.txt_bus_timing)
        public CustomTextView mTxtTiming;

        @BindView(R.id.main_layout)
        public ConstraintLayout mMainLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRadioPlaceSelected.setOnClickListener(this);

            mMainLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {

            if (view == mRadioPlaceSelected || view == mMainLayout) {
                // The position is read at click time, so it matches the row as it stands now
                // rather than when it was bound.
                int position = getAdapterPosition();
                PickupModel pickup = pickupPoints.get(position);

                // All flags are cleared before the tapped one is set, so exactly one stays
                // checked. For example, tapping row 2 while row 0 is checked leaves only row 2
                // checked.
                for (PickupModel pickupModel : pickupPoints)
                    pickupModel.setChecked(false);

                pickup.setChecked(true);

                // The whole list is refreshed because the previously checked row's position is not
                // tracked.
                notifyDataSetChanged();

                // The listener runs after the flags and the redraw, so it sees the new selection
                // already in the list.
                pointSelectListener.onPickupSelected(position, pickup);
            }
        }
    }
}
