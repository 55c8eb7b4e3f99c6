/*
 * Lists time slots and keeps one of them highlighted. selectedPosition holds the highlighted row.
 * Tapping a slot moves it there, redraws every row so only that row is marked selected, and writes
 * the slot id onto the GolfTimingBottomSheetFragment passed in as listener.
 */
package com.talletor.egiftcard.golf.adapters;

import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.egiftcard.golf.fragments.GolfTimingBottomSheetFragment;
import com.talletor.egiftcard.golf.models.TimeSlotsModel;

import java.util.ArrayList;

public class TimeSlotAdapter extends RecyclerView.Adapter {

    public ArrayList<TimeSlotsModel> timeSlots;
    public OnTimeSlotSelected listener;
    /**
     * Starts at 0, so the first slot is highlighted before any tap. With an empty list, no row
     * matches.
     */
    public int selectedPosition = 0;

    public TimeSlotAdapter(ArrayList<TimeSlotsModel> list, OnTimeSlotSelected onTimeSlotSelected) {
        timeSlots = list;
        listener = onTimeSlotSelected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = new ViewHolder(TextAndViewHelpers.inflate(viewGroup, R.layout.item_golf_time_slots, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The slot id itself is the text shown in the row.
        holder.txtTimeSlot.setText(timeSlots.get(position).slotId);

        // Both branches are needed because row views are recycled and may still carry the selected
        // state from another position.
        if (selectedPosition == position) {
            holder.txtTimeSlot.setSelected(true);
        } else {
            holder.txtTimeSlot.setSelected(false);
        }

        holder.txtTimeSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Only a full redraw unmarks the previously selected row, since only rebound rows
                // see the new selectedPosition.
                notifyDataSetChanged();
                String slot = timeSlots.get(position).slotId;
                // The listener is always the timing bottom sheet
                ((GolfTimingBottomSheetFragment) listener).selectedSlotId = slot;
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_time_slot)
        public CustomTextView txtTimeSlot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no methods. The listener must in fact be a GolfTimingBottomSheetFragment, or the cast in
     * the click handler throws ClassCastException.
     */
    public interface OnTimeSlotSelected {
    }
}
