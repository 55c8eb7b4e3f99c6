/*
 * Shows a list of room rates as selectable rows, each with the room description, a ticked list of
 * inclusions, the rounded total price and the stay length in nights. A single choice is tracked by
 * selectedPosition together with each RoomRates' selected flag. Tapping the radio button or the
 * row moves both, writes the chosen rate straight into the HotelDetailFragment given as listener,
 * and redraws the whole list. The cancellation-policy area opens a message dialog with that rate's
 * policy text.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.fragment.HotelDetailFragment;
import com.talletor.hotel.interfacce.RoomSelectionClickListener;
import com.talletor.hotel.model.RoomRates;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class RoomTypeAdapter extends RecyclerView.Adapter
{
    public ArrayList<RoomRates> roomRates;
    public Context context;
    /**
     * -1 means nothing is chosen yet; the click handlers check for it before clearing the previous
     * rate's flag.
     */
    public int selectedPosition = -1;
    public String checkInDate, checkOutDate;
    public RoomSelectionClickListener listener;

    /**
     * roomRates is a raw list, but every element is read as RoomRates. The listener is cast back
     * to HotelDetailFragment on each selection, so it must be that fragment.
     */
    public RoomTypeAdapter(FragmentActivity context, ArrayList roomRates, HotelDetailFragment listener, String checkInDate, String checkOutDate)
    {
        this.roomRates = roomRates;
        this.context = context;
        this.listener = listener;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    @Override
    public int getItemCount()
    {
        // A null list shows as an empty list instead of throwing.
        return roomRates != null ? roomRates.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvRoomType.setText(roomRates.get(position).getRoom_Type().getRoom_Description());
        if (roomRates.get(position).getInclusions() != null)
        {
            // The list's toString form is turned into one ticked line per item: for "[Wi-Fi,
            // Breakfast]" the opening bracket becomes a leading tick, the closing bracket is
            // dropped, and ", " becomes a line break plus a tick, giving two ticked lines. Items
            // whose own text holds brackets or ", " would be split or altered too.
            String amenitiesList = roomRates.get(position).getInclusions().toString();
            amenitiesList = amenitiesList.replace("[", " " + context.getResources().getString(R.string.true_tick) + " ");
            amenitiesList = amenitiesList.replace("]", "");
            amenitiesList = amenitiesList.replace(", ", System.getProperty("line.separator") + " " + context.getResources().getString(R.string.true_tick) + " ");
            viewHolder.tvInclusions.setText(amenitiesList);
        }
        else
        {
            // Clears text left over when a recycled row is bound to a rate without inclusions.
            viewHolder.tvInclusions.setText("");
        }

        double price = roomRates.get(position).getTotalAmount();
        // The total is rounded to whole units before formatting, so 1499.5 shows as 1500.
        viewHolder.tvRoomPrice.setText(Utils.formatDecimal((int) Math.round(price)).trim());

        // For a three-day stay this reads "/3 " plus the plural label; a count of 1 or less takes
        // the singular label.
        String nightStayCount = "/" + Utils.daysBetween(checkInDate, checkOutDate) + " " +
                (Utils.daysBetween(checkInDate, checkOutDate) <= 1 ? context.getResources().getString(R.string.night_label)
                        : context.getResources().getString(R.string.nights_label));
        viewHolder.tvRoomNightStay.setText(nightStayCount);

        // A single room option is selected automatically
        if (roomRates.size() == 1)
        {
            // Besides checking the box, this writes the rate into the fragment, so the fragment
            // sees a choice without any tap. It runs again each time that row is bound.
            selectedPosition = position;
            roomRates.get(position).setSelected(true);
            viewHolder.roomTypeRadioButton.setChecked(true);
            HotelDetailFragment fragment = (HotelDetailFragment) listener;
            fragment.selectedRoom = roomRates.get(position);
            fragment.roomSelected = true;
        }

        // Set on every bind because holders are recycled, so only the row at selectedPosition
        // shows as checked.
        viewHolder.roomTypeRadioButton.setChecked(selectedPosition == position);

        viewHolder.roomTypeRadioButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The old rate's flag is cleared before the new one is set, so at most one
                // RoomRates is marked selected.
                if(selectedPosition != -1)
                {
                    RoomRates room =  roomRates.get(selectedPosition);
                    room.setSelected(false);
                }
                selectedPosition = position;
                roomRates.get(selectedPosition).setSelected(true);
                HotelDetailFragment fragment = (HotelDetailFragment) listener;
                fragment.selectedRoom = roomRates.get(position);
                fragment.roomSelected = true;
                // Rebinds every row, so the previously checked radio button is redrawn unchecked.
                notifyDataSetChanged();
            }
        });

        viewHolder.roomTypeRow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same steps as the radio-button handler. Tapping anywhere on the row selects it,
                // so change both handlers together.
                if(selectedPosition != -1)
                {
                    RoomRates room =  roomRates.get(selectedPosition);
                    room.setSelected(false);
                }
                selectedPosition = position;
                roomRates.get(selectedPosition).setSelected(true);
                HotelDetailFragment fragment = (HotelDetailFragment) listener;
                fragment.selectedRoom = roomRates.get(position);
                fragment.roomSelected = true;
                notifyDataSetChanged();
            }
        });

        viewHolder.llCancellationPolicy.setOnClickListener(view -> showCancelPolicy(this, position));
    }

    public static void showCancelPolicy(RoomTypeAdapter adapter, int position)
    {
        // The dialog's only button just dismisses it.
        Utils.showMessageDialog(adapter.context, adapter.roomRates.get(position).getCancelPolicy(), (dialogInterface, i) -> dialogInterface.dismiss());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the parent for layout parameters but not attached; RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.hotel_select_room_row, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvRoomType)
        public CustomTextView tvRoomType;
        @BindView(R.id.tvRoomInclusion)
        public CustomTextView tvInclusions;
        @BindView(R.id.tvRoomPrice)
        public CustomTextView tvRoomPrice;
        @BindView(R.id.tvRoomNightStay)
        public CustomTextView tvRoomNightStay;
        @BindView(R.id.roomTypeRadioButton)
        public RadioButton roomTypeRadioButton;
        @BindView(R.id.roomTypeRow)
        public ConstraintLayout roomTypeRow;
        @BindView(R.id.ll_cancellation_policy)
        public LinearLayout llCancellationPolicy;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
