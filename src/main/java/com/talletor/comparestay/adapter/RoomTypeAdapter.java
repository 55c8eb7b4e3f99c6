/*
 * Lists the room rates of one hotel as single-choice rows, each showing its description,
 * inclusions, rounded total price and the number of nights between the check-in and check-out
 * dates. Selection lives in selectedPosition, which starts at -1 for none, and is mirrored in each
 * RoomRates selected flag and in the HotelDetailFragment fields roomRate and roomSelected. Tapping
 * the radio button or the row moves the selection and redraws the whole list, which rechecks only
 * the selected row's button. The policy link opens a dialog showing that rate's cancellation
 * policy.
 */
package com.talletor.comparestay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.comparestay.fragment.HotelDetailFragment;
import com.talletor.comparestay.interfacce.RoomSelectionClickListener;
import com.talletor.comparestay.model.RoomRates;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class RoomTypeAdapter extends RecyclerView.Adapter
{
    public Context context;
    public ArrayList<RoomRates> roomRates;
    public RoomSelectionClickListener clickListener;
    public int selectedPosition = -1;
    public String checkInDate;
    public String checkOutDate;

    /**
     * At runtime clickListener must be a HotelDetailFragment as well as a
     * RoomSelectionClickListener, because selection casts it back to write that fragment's fields.
     */
    public RoomTypeAdapter(FragmentActivity context, ArrayList<RoomRates> roomRates,
                           HotelDetailFragment clickListener, String checkInDate,
                           String checkOutDate)
    {
        this.roomRates = roomRates;
        this.context = context;
        this.clickListener = clickListener;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hotel_select_room_row,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvRoomType.setText(roomRates.get(position).getRoom_Type().getRoom_Description());

        if(roomRates.get(position).getInclusions() != null)
        {
            // The list's toString form, e.g. [Breakfast, WiFi], becomes the true_tick string
            // before Breakfast, then a line break, then true_tick before WiFi, with spaces around
            // each tick.
            String inclusions = roomRates.get(position).getInclusions().toString();
            inclusions = inclusions.replace("[", " " + context.getResources().getString
                    (R.string.true_tick) + " ");
            inclusions = inclusions.replace("]", "");
            inclusions = inclusions.replace(", ",
                    System.getProperty("line.separator") + " " + context.getResources().getString
                            (R.string.true_tick) + " ");
            viewHolder.tvInclusions.setText(inclusions);
        }
        else
        {
            viewHolder.tvInclusions.setText("");
        }

        // totalAmount is rounded to a whole number and the formatted text is trimmed, so 249.4 is
        // shown formatted as 249.
        double price = roomRates.get(position).getTotalAmount();

        viewHolder.tvRoomPrice.setText
                (Utils.formatDecimal((int) Math.round(price)).trim());

        // daysBetween is evaluated twice here. A result of 1 or less picks night_label, and
        // anything larger picks nights_label.
        viewHolder.tvRoomNightStay.setText("/" +
                Utils.daysBetween(checkInDate, checkOutDate) + " "
                + ((Utils.daysBetween(checkInDate, checkOutDate)) <= 1 ?
                context.getResources().getString(R.string.night_label) :
                context.getResources().getString(R.string.nights_label)));

        // With exactly one rate, binding itself selects it and fills the fragment fields, so the
        // fragment holds a chosen rate without any tap.
        if(roomRates.size() == 1)
        {
            selectedPosition = position;
            roomRates.get(position).setSelected(true);
            viewHolder.roomTypeRadioButton.setChecked(true);
            HotelDetailFragment fragment = (HotelDetailFragment) clickListener;
            fragment.roomRate = roomRates.get(position);
            fragment.roomSelected = true;
        }

        // The checked state is set on every bind because a recycled holder may still carry the
        // checked state of a row bound earlier.
        viewHolder.roomTypeRadioButton.setChecked(selectedPosition == position);

        viewHolder.roomTypeRadioButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The previous rate's flag is cleared before the new one is set, which keeps a
                // single selected flag. notifyDataSetChanged rebinds all rows so the old button is
                // unchecked.
                if (selectedPosition != -1)
                    roomRates.get(selectedPosition).setSelected(false);
                selectedPosition = position;
                roomRates.get(position).setSelected(true);
                HotelDetailFragment fragment = (HotelDetailFragment) clickListener;
                fragment.roomRate = roomRates.get(position);
                fragment.roomSelected = true;
                notifyDataSetChanged();
            }
        });

        // The row repeats the radio button's selection steps, so a tap anywhere on the row has the
        // same effect.
        viewHolder.roomTypeRow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (selectedPosition != -1)
                    roomRates.get(selectedPosition).setSelected(false);
                selectedPosition = position;
                roomRates.get(position).setSelected(true);
                HotelDetailFragment fragment = (HotelDetailFragment) clickListener;
                fragment.roomRate = roomRates.get(position);
                fragment.roomSelected = true;
                notifyDataSetChanged();
            }
        });

        viewHolder.tvCancellationPolicy.setOnClickListener(view ->
                        showCancellationPolicy(this, position));
    }

    /**
     * This static helper takes the adapter explicitly to reach its context and rates, and the
     * dialog's button only dismisses the dialog.
     */
    public static void showCancellationPolicy(RoomTypeAdapter adapter, int position)
    {
        Utils.showMessageDialog(adapter.context,
                adapter.roomRates.get(position).getCancelPolicy(),
                (dialogInterface, i) ->dialogInterface.dismiss());
    }

    @Override
    public int getItemCount()
    {
        return roomRates != null ? roomRates.size() : 0;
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

        @BindView(R.id.tvCancellationPolicy)
        public CustomTextView tvCancellationPolicy;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
