/*
 * Shows one row of bus seats per RecyclerView item, with up to six slots that each pair a seat
 * image with a price label, and lets the user pick seats by tapping them. onBindViewHolder resets
 * all six slots and sets frame visibility from the deck value. It then hands each seat of the row
 * to bindSeat, choosing the slot by the seat's column. bindSeat picks icons by seat type and draws
 * the status and price. It also installs a click handler that toggles the seat in
 * selectedSeatNumbers and in the static filterHolder's upper list and counter, and that writes
 * fare, tax and the joined seat list into the listener fragment. No new seat can be taken once the
 * counter reaches six.
 */
package com.talletor.bus.adapter;

import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.bus.fragment.BusSeatSelectionFragment;
import com.talletor.bus.interfaces.BusDeckSeatSelectListener;
import com.talletor.bus.model.BusRowColumnSeatModel;
import com.talletor.bus.model.BusSeatRowModel;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class BusUpperSeatAdapter extends RecyclerView.Adapter
{
    /**
     * Used only by the click handler, which casts it and writes the fare, tax and seat list into
     * it.
     */
    public BusDeckSeatSelectListener listener;
    /**
     * Because this field is static, each constructor call replaces it for every adapter instance.
     * It carries the upper-deck selected seat numbers and the counter, and it survives rebinding
     * and scrolling. When it is null, bindSeat skips redrawing selected seats.
     */
    public static SelectBusFilterHolderModel filterHolder;
    public AppCompatActivity activity;
    /**
     * Seat numbers selected through this adapter instance. Unlike the holder's list it starts
     * empty for every new adapter, which is why the at-limit branch checks both lists.
     */
    public ArrayList<String> selectedSeatNumbers = new ArrayList<>();
    /**
     * One entry per item. Each seat in a row carries a column number from 0 to 5 that picks its
     * slot.
     */
    public ArrayList<BusSeatRowModel> seatRows;

    /**
     * Row layout code. The values 3, 4 and 5 change which frames show, and any other value leaves
     * frame visibility untouched.
     */
    public int deck;

    public BusUpperSeatAdapter(AppCompatActivity activity, ArrayList<BusSeatRowModel> seatRows, int deck, BusDeckSeatSelectListener listener, SelectBusFilterHolderModel mFilterHolder)
    {
        // Keeps the caller's list itself rather than a copy, so later edits to it reach the
        // adapter.
        this.seatRows = seatRows;
        this.activity = activity;
        this.listener = listener;
        this.deck = deck;
        this.filterHolder=mFilterHolder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Every row uses the same layout. viewType is ignored, so one holder class serves every
        // position.
        return new MyViewHolder(TextAndViewHelpers.inflate(parent, R.layout.row_busseats_available,parent,false));
    }

  @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
  {
          // This cast holds because onCreateViewHolder only ever returns a MyViewHolder.
          MyViewHolder viewHolder = (MyViewHolder) holder;
          try {
              // For deck 3, frames 5 and 6 are removed from the layout, and frame 2 shows only on
              // the last row while keeping its space elsewhere. For deck 4, frame 6 is removed and
              // frame 3 shows only on the last row. For deck 5, frame 3 shows only on the last
              // row. Visibility is set both ways on every bind, so a recycled row never keeps the
              // last row's frame. For example, with 10 rows and deck 3, only position 9 shows
              // frame 2.
              if (deck == 3)
              {
                  if (position == seatRows.size() - 1)
                      viewHolder.mFrame2.setVisibility(View.VISIBLE);
                  else
                      viewHolder.mFrame2.setVisibility(View.INVISIBLE);
                  viewHolder.mFrame5.setVisibility(View.GONE);
                  viewHolder.mFrame6.setVisibility(View.GONE);

              } else if (deck == 4)
              {
                  if (position == seatRows.size() - 1)
                      viewHolder.mFrame3.setVisibility(View.VISIBLE);
                  else
                      viewHolder.mFrame3.setVisibility(View.INVISIBLE);
                  viewHolder.mFrame6.setVisibility(View.GONE);

              } else if (deck == 5)
              {
                  if (position == seatRows.size() - 1)
                      viewHolder.mFrame3.setVisibility(View.VISIBLE);
                  else
                      viewHolder.mFrame3.setVisibility(View.INVISIBLE);
              }
          } catch (Exception ignored)
          {}

          // All slots are cleared first, then only slots that have a seat in this row are
          // rebound. A column outside 0 to 5 is skipped.
          clearSlot(viewHolder.mTxtPrice1, viewHolder.mImg1);
          clearSlot(viewHolder.mTxtPrice2, viewHolder.mImg2);
          clearSlot(viewHolder.mTxtPrice3, viewHolder.mImg3);
          clearSlot(viewHolder.mTxtPrice4, viewHolder.mImg4);
          clearSlot(viewHolder.mTxtPrice5, viewHolder.mImg5);
          clearSlot(viewHolder.mTxtPrice6, viewHolder.mImg6);
          // Seats are placed by their column rather than their list index, so a row may list its
          // seats in any order. If two seats share a column, both bind the same slot and the later
          // one wins.
          BusSeatRowModel rowModel = seatRows.get(position);
          for (int i = 0; i < rowModel.getmBusSeatNumberModel().size(); i++)
          {
              BusRowColumnSeatModel seatNumberModel = rowModel.getmBusSeatNumberModel().get(i);
              String seatType = seatNumberModel.getSeatType();
              // Both values are cast to int. A width of 2 turns the seat image sideways in
              // bindSeat.
              int column = (int) seatNumberModel.getColumnNo();
              int length = (int) seatNumberModel.getWidth();
              String seatStatus = seatNumberModel.getSeatStatus();
              String seatNo = seatNumberModel.getSeatNo();
              // Base fare and tax are added, then truncated. For example, 499.75 and 24.60
              // give "524".
              String fare = String.valueOf((int) (seatNumberModel.getBaseFare() + seatNumberModel.getTax()));
              if (column == 0)
                  bindSeat(viewHolder, seatNumberModel, viewHolder.mTxtPrice1, viewHolder.mImg1, seatStatus, seatType, fare, seatNo, length);
              else if (column == 1)
                  bindSeat(viewHolder, seatNumberModel, viewHolder.mTxtPrice2,viewHolder.mImg2, seatStatus, seatType, fare, seatNo, length);
              else if (column == 2)
                  bindSeat(viewHolder,seatNumberModel, viewHolder.mTxtPrice3, viewHolder.mImg3, seatStatus, seatType, fare, seatNo, length);
              else if (column == 3)
                  bindSeat(viewHolder,seatNumberModel, viewHolder.mTxtPrice4, viewHolder.mImg4, seatStatus, seatType, fare, seatNo, length);
              else if (column == 4)
                  bindSeat(viewHolder,seatNumberModel, viewHolder.mTxtPrice5, viewHolder.mImg5, seatStatus, seatType, fare, seatNo, length);
              else if (column == 5)
                  bindSeat(viewHolder,seatNumberModel, viewHolder.mTxtPrice6, viewHolder.mImg6, seatStatus, seatType, fare, seatNo, length);
          }
      }

    /**
     * Draws one seat into one slot and wires up its taps. The tags record state for the click
     * handler: seatImage holds "status type", and priceView holds "selected" once a tap on this
     * view picks the seat, or "" otherwise. Icons come from seatType: SS and ST use the seater
     * set, SL uses the sleeper set, and any other type leaves all five icon ids at 0.
     */
    public final void bindSeat(MyViewHolder viewHolder, final BusRowColumnSeatModel seatNumberModel, final CustomTextView priceView, final CustomImageView seatImage, final String seatStatus, String seatType, String fare, final String seatNo, int length)
    {
        try
        {
            // The tag is reset on every bind so a recycled view cannot carry "selected" over to
            // another seat. After a rebind, a selection is recognised through the holder's list
            // instead.
            priceView.setTag("");
            int imageResource = 0, noAvailableResource = 0, femaleResource = 0, maleResource = 0, selectedResource = 0;

            if (seatType.equalsIgnoreCase("SS") || seatType.equalsIgnoreCase("ST")) {
               selectedResource = R.drawable.ic_selected;
               maleResource = R.drawable.ic_male;
               noAvailableResource = R.drawable.ic_booked;
               femaleResource = R.drawable.ic_ladies;
               imageResource = R.drawable.ic_available;
            }
            else if (seatType.equalsIgnoreCase("SL"))
            {
                maleResource = R.drawable.ic_bus_sleeper_male;
                femaleResource = R.drawable.ic_sleeper_ladies;
                imageResource = R.drawable.ic_sleeper_available;
                noAvailableResource = R.drawable.ic_sleeper_booked;
                selectedResource = R.drawable.ic_sleeper_selected;
            }

            // Rotation is set in both cases, so a recycled image does not keep an earlier seat's
            // 90 degrees.
            if (length==2){
                seatImage.setRotation(90);
            } else {
                seatImage.setRotation(0);
            }

                // NA, BM and BF render as booked and show SOLD. The tag "status type", for example
                // "AA SL", is what the click handler inspects with contains("NA"), contains("BM"),
                // contains("BF") and contains("SL").
                if (seatStatus.equalsIgnoreCase("NA") || seatStatus.equalsIgnoreCase("BM") || seatStatus.equalsIgnoreCase("BF"))
                {
                    seatImage.setImageFromResource(activity, noAvailableResource);
                    seatImage.setTag(seatStatus + " " + seatType);
                    priceView.setText("SOLD");

                }
                else if (seatStatus.equalsIgnoreCase("AA"))
                {
                    // AA, AF and AM are the bookable statuses. Each shows the rs string, a space
                    // and the fare, and they differ only in the icon.
                    seatImage.setImageFromResource(activity, imageResource);
                    seatImage.setTag(seatStatus + " " + seatType);
                    priceView.setText(activity.getString(R.string.rs) + " " + fare);
                }
                else if (seatStatus.equalsIgnoreCase("AF"))
                {
                    seatImage.setImageFromResource(activity, femaleResource);
                    seatImage.setTag(seatStatus + " " + seatType);
                    priceView.setText(activity.getString(R.string.rs) + " " + fare);
                } else if (seatStatus.equalsIgnoreCase("AM"))
                {
                    seatImage.setImageFromResource(activity, maleResource);
                    seatImage.setTag(seatStatus + " " + seatType);
                    priceView.setText(activity.getString(R.string.rs) + " " + fare);
                }

            // A status outside the six handled above leaves the image, tag and price as clearSlot
            // left them. A seat whose number is in the holder's upper list, compared ignoring
            // case, is then redrawn with the selected icon, which keeps choices visible after
            // scrolling. Its price tag stays "", so a later tap is recognised through the list.
            if (filterHolder != null) {
                if (filterHolder.mUpperSelectedSeats.size() > 0) {
                    for (String selectedResponse : filterHolder.mUpperSelectedSeats) {
                        if (seatNo.equalsIgnoreCase(selectedResponse))
                            seatImage.setImageFromResource(activity, selectedResource);
                    }
                }
            }

            seatImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Below the limit each tap toggles the seat, and booked tags (NA, BM, BF) are
                    // ignored. A seat counts as selected if its price tag says "selected" or its
                    // number is in the holder's upper list. Selecting sets the tag, raises the
                    // counter and adds the seat to both lists. For example, with the count at 2, a
                    // tap on free seat 5A gives count 3 and puts 5A in both lists.
                    if (filterHolder.upperseatCount < 6)
                    {
                        if (!seatImage.getTag().toString().contains("NA") && !seatImage.getTag().toString().contains("BM") && !seatImage.getTag().toString().contains("BF"))
                        {
                            // A tag without "SL" takes the seater branch, which restores seater
                            // icons. The else branch below repeats the same rules with sleeper
                            // icons.
                            if (!seatImage.getTag().toString().contains("SL")) {
                                {
                                    if (!priceView.getTag().toString().contains("selected"))
                                    {
                                        // After a rebind the tag is empty even for a selected
                                        // seat, so the holder's list decides between deselecting
                                        // and selecting.
                                        if(filterHolder.mUpperSelectedSeats.contains(seatNo)) {
                                            priceView.setTag("");
                                            // Deselecting lowers the counter, removes the seat
                                            // from both lists and restores the icon matching its
                                            // status.
                                            filterHolder.upperseatCount--;
                                            if (selectedSeatNumbers.contains(seatNo))
                                                selectedSeatNumbers.remove(seatNo);
                                            if (seatStatus.equalsIgnoreCase("AF")) {
                                                seatImage.setImageFromResource(activity, R.drawable.ic_ladies);
                                            } else if (seatStatus.equalsIgnoreCase("AM")) {
                                                seatImage.setImageFromResource(activity, R.drawable.ic_male);
                                            } else {
                                                seatImage.setImageFromResource(activity, R.drawable.ic_available);
                                            }
                                            if (filterHolder.mUpperSelectedSeats.contains(seatNo))
                                                filterHolder.mUpperSelectedSeats.remove(seatNo);
                                        }else{
                                            priceView.setTag("selected");
                                            filterHolder.upperseatCount++;
                                            seatImage.setImageFromResource(activity, R.drawable.ic_selected);
                                            // This check keeps the adapter's own list free of
                                            // duplicates. The holder's list is appended without a
                                            // check, but this branch runs only when the seat is
                                            // not already in it.
                                            if(!selectedSeatNumbers.contains(seatNo))
                                                selectedSeatNumbers.add(seatNo);
                                            filterHolder.mUpperSelectedSeats.add(seatNo);
                                        }
                                    } else {
                                        // The tag "selected" means this view picked the seat since
                                        // its last bind, so this tap releases it.
                                        priceView.setTag("");
                                        filterHolder.upperseatCount--;
                                        if (selectedSeatNumbers.contains(seatNo))
                                            selectedSeatNumbers.remove(seatNo);
                                        if (seatStatus.equalsIgnoreCase("AF")) {
                                            seatImage.setImageFromResource(activity, R.drawable.ic_ladies);
                                        } else if (seatStatus.equalsIgnoreCase("AM")) {
                                            seatImage.setImageFromResource(activity, R.drawable.ic_male);
                                        } else {
                                            seatImage.setImageFromResource(activity, R.drawable.ic_available);
                                        }
                                        if (filterHolder.mUpperSelectedSeats.contains(seatNo))
                                            filterHolder.mUpperSelectedSeats.remove(seatNo);
                                    }
                                }
                            }else {
                                if (!priceView.getTag().toString().contains("selected"))
                                {
                                    if(filterHolder.mUpperSelectedSeats.contains(seatNo)) {
                                        priceView.setTag("");
                                        // ArrayList.remove on a missing element leaves the list
                                        // unchanged, so the sleeper branch removes without
                                        // checking contains first.
                                        selectedSeatNumbers.remove(seatNo);
                                        filterHolder.upperseatCount--;
                                        filterHolder.mUpperSelectedSeats.remove(seatNo);
                                        if (seatStatus.equalsIgnoreCase("AF"))
                                            seatImage.setImageFromResource(activity, R.drawable.ic_sleeper_ladies);
                                        else if (seatStatus.equalsIgnoreCase("AM"))
                                            seatImage.setImageResource(R.drawable.ic_bus_sleeper_male);
                                        else
                                            seatImage.setImageFromResource(activity, R.drawable.ic_sleeper_available);
                                    } else{
                                        priceView.setTag("selected");
                                        selectedSeatNumbers.add(seatNo);
                                        filterHolder.mUpperSelectedSeats.add(seatNo);
                                        filterHolder.upperseatCount++;
                                        seatImage.setImageFromResource(activity, R.drawable.ic_sleeper_selected);
                                    }
                                }
                                else
                                {
                                    priceView.setTag("");
                                    selectedSeatNumbers.remove(seatNo);
                                    filterHolder.upperseatCount--;
                                    filterHolder.mUpperSelectedSeats.remove(seatNo);
                                    if (seatStatus.equalsIgnoreCase("AF"))
                                        seatImage.setImageFromResource(activity, R.drawable.ic_sleeper_ladies);
                                    else if (seatStatus.equalsIgnoreCase("AM"))
                                        seatImage.setImageResource(R.drawable.ic_bus_sleeper_male);
                                    else
                                        seatImage.setImageFromResource(activity, R.drawable.ic_sleeper_available);
                                }
                            }
                        }
                    }
                else if(filterHolder.upperseatCount==6)
                {
                    // At the limit, only seats already selected can be deselected. Any
                    // other click shows the limit toast.
                    if(selectedSeatNumbers.contains(seatNo) || filterHolder.mUpperSelectedSeats.contains(seatNo))
                    {
                        // This releases the seat the same way as below the limit, which brings the
                        // counter back to five so that a new seat can be taken.
                        priceView.setTag("");
                        filterHolder.upperseatCount--;
                        selectedSeatNumbers.remove(seatNo);
                        filterHolder.mUpperSelectedSeats.remove(seatNo);
                        if (seatStatus.equalsIgnoreCase("AF"))
                            seatImage.setImageFromResource(activity, R.drawable.ic_ladies);
                        else if (seatStatus.equalsIgnoreCase("AM"))
                            seatImage.setImageFromResource(activity, R.drawable.ic_male);
                        else {
                            // For statuses other than AF and AM, the tag's "SL" chooses between
                            // the sleeper and the seater free icon.
                            if (seatImage.getTag().toString().contains("SL"))
                                seatImage.setImageFromResource(activity, R.drawable.ic_sleeper_available);
                            else
                                seatImage.setImageFromResource(activity, R.drawable.ic_available);
                        }
                        if (filterHolder.mUpperSelectedSeats.contains(seatNo))
                            filterHolder.mUpperSelectedSeats.remove(seatNo);

                    }
                    else
                    {
                        // Nothing else changes on this tap. A counter above six matches neither
                        // branch, so that tap changes nothing, yet the fragment is still updated
                        // below.
                        Utils.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.limit_seats));
                    }
                }
                    // Hand the fare details and the chosen seats to the seat selection screen
                    BusSeatSelectionFragment fragment = (BusSeatSelectionFragment) listener;
                    // listener must be a BusSeatSelectionFragment, or this cast throws on click.
                    // Fare and tax come from the last seat still selected, on this deck or else on
                    // the lower one, not from a seat this click released nor a sum over all
                    // selected seats. Base fare is formatted with two decimals in the default
                    // locale, for example 499.5 becomes "499.50". The seat list is the holder's,
                    // so seats chosen before the adapter was rebuilt stay in it, and it loses its
                    // brackets, so "[1A, 2B]" becomes "1A, 2B".
                    ArrayList<String> heldSeats = new ArrayList<>(filterHolder.mLowerSelectedSeats);
                    // The combined list is a new copy that is only read, so the holder's two lists
                    // stay as they are.
                    heldSeats.addAll(filterHolder.mUpperSelectedSeats);
                    // Every seat of departureModel is scanned. If more than one matches the last
                    // held seat number, ignoring case, the last match sets fare and tax. With no
                    // seat held, both keep their earlier values.
                    for (BusSeatsAvailModel seat : fragment.departureModel.getSeats()) {
                        if (!heldSeats.isEmpty() && seat.getSeatNo().equalsIgnoreCase(heldSeats.get(heldSeats.size() - 1))) {
                            fragment.singleFare = String.format("%.2f", seat.getBaseFare());
                            // Tax is turned into text directly, without the two-decimal formatting
                            // used for the fare.
                            fragment.tax = String.valueOf(seat.getTax());
                        }
                    }
                    if (filterHolder.mUpperSelectedSeats.size() > 0) {
                        // Seats appear in the order they were added, for example "3A, 4B".
                        fragment.upperSelectedSeats = filterHolder.mUpperSelectedSeats.toString().replace("[", "").replace("]", "");
                    } else {
                        // An empty list gives "" rather than the "[]" that toString would yield.
                        fragment.upperSelectedSeats = "";
                    }
                }
            });
            // A row tap is passed to the seat image's own handler, so counts and lists follow
            // the image. Each bindSeat call replaces this listener, so the row acts on the last
            // slot bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    seatImage.performClick();
                }
            });
        }
        catch(Exception exc)
        {
        }
    }

    /**
     * Empties the text, both tags, the image and the click listener, so a slot with no seat in the
     * new row shows nothing and ignores taps. Empty tags also let bindSeat's tag checks start from
     * a known state.
     */
    private void clearSlot(CustomTextView priceView, CustomImageView seatImage)
    {
        priceView.setText("");
        priceView.setTag("");
        seatImage.setImageDrawable(null);
        seatImage.setTag("");
        seatImage.setOnClickListener(null);
    }

    @Override
    public int getItemCount()
    {
        return seatRows.size();
    }

    /**
     * Holds the six image and price pairs, numbered 1 to 6 for columns 0 to 5, plus the frames
     * that onBindViewHolder shows or hides by deck. Frames 1 and 4 have no field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img1)
        public CustomImageView mImg1;
        @BindView(R.id.img2)
        public CustomImageView mImg2;
        @BindView(R.id.img3)
        public CustomImageView mImg3;
        @BindView(R.id.img4)
        public CustomImageView mImg4;
        @BindView(R.id.img5)
        public CustomImageView mImg5;
        @BindView(R.id.img6)
        public CustomImageView mImg6;
        @BindView(R.id.txt_price1)
        public CustomTextView mTxtPrice1;
        @BindView(R.id.txt_price2)
        public CustomTextView mTxtPrice2;
        @BindView(R.id.txt_price3)
        public CustomTextView mTxtPrice3;
        @BindView(R.id.txt_price4)
        public CustomTextView mTxtPrice4;
        @BindView(R.id.txt_price5)
        public CustomTextView mTxtPrice5;
        @BindView(R.id.txt_price6)
        public CustomTextView mTxtPrice6;
        @BindView(R.id.frame_2)
        public FrameLayout mFrame2;
        @BindView(R.id.frame_3)
        public FrameLayout mFrame3;
        @BindView(R.id.frame_5)
        public FrameLayout mFrame5;
        @BindView(R.id.frame_6)
        public FrameLayout mFrame6;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // Fills every annotated field from itemView at creation. A missing id or a wrong view
            // type throws here, before any bind runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
