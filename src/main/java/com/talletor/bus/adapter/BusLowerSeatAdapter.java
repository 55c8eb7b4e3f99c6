/*
 * Fills a RecyclerView with one row of up to six seats per position for a bus deck, and lets the
 * user pick up to six seats on it. onBindViewHolder sets frame visibility from deck, clears the
 * row's six seat slots, then hands each seat to bindSeatView by its column. bindSeatView picks
 * images from seat type and status, marks seats already in the shared filter holder's lower list,
 * and attaches a click handler. Each tap updates selectedSeats, the holder's lower list and count,
 * then writes fare, tax and a seat string into the BusSeatSelectionFragment that listener must be.
 */
package com.talletor.bus.adapter;

import android.view.LayoutInflater;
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

public class BusLowerSeatAdapter extends RecyclerView.Adapter {

    /**
     * One entry per adapter position; each row's seat models carry the column that picks their
     * slot.
     */
    public ArrayList<BusSeatRowModel> seatRows;
    public AppCompatActivity activity;
    /**
     * Seat numbers picked through this adapter. The click handler keeps it in step with
     * filterHolder.mLowerSelectedSeats, which is the list used for redraws and for the fragment.
     */
    public ArrayList<String> selectedSeats = new ArrayList<>();
    /**
     * Static, so every BusLowerSeatAdapter instance shares the holder passed to the most recently
     * built one. Its lowerseatCount and mLowerSelectedSeats outlive this adapter and restore
     * selections when rows are rebound.
     */
    public static SelectBusFilterHolderModel filterHolder;
    /**
     * Cast to BusSeatSelectionFragment on each seat tap, so it must be that fragment.
     */
    public BusDeckSeatSelectListener listener;
    /**
     * Compared with 3, 4 and 5 in onBindViewHolder to decide which frames show; any other value
     * leaves the frames as inflated.
     */
    public int deck;

    public BusLowerSeatAdapter(AppCompatActivity activity,
                               ArrayList<BusSeatRowModel> seatRows,
                               int deck,
                               BusDeckSeatSelectListener listener,
                               SelectBusFilterHolderModel filterHolder) {
        this.seatRows = seatRows;
        this.activity = activity;
        this.listener = listener;
        this.deck = deck;
        // Written to the static field, so this also replaces the holder seen by adapters built
        // earlier.
        BusLowerSeatAdapter.filterHolder = filterHolder;
    }

    /**
     * Views of one row: frames 2, 3, 5 and 6, which deck hides or shows, and six image and price
     * pairs, where slot n holds the seat in column n-1.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame_2)
        public FrameLayout mFrame2;
        @BindView(R.id.frame_3)
        public FrameLayout mFrame3;
        @BindView(R.id.frame_5)
        public FrameLayout mFrame5;
        @BindView(R.id.frame_6)
        public FrameLayout mFrame6;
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

        public MyViewHolder(@NonNull View view) {
            super(view);
            // Fills the annotated fields from view; a missing id makes this throw while the row is
            // being created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a new or recycled row in three steps: frame visibility first, then a clean slate for
     * all six slots, then each seat of the row drawn into its column's slot.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Any exception in the visibility steps is caught and dropped, so seat binding below still
        // runs.
        try {
            int seatRow = deck;
            // With deck 3, frame 2 shows only on the last row and frames 5 and 6 are removed from
            // the layout. For example, with 12 rows only position 11 shows frame 2.
            if (seatRow == 3) {
                if (position == seatRows.size() - 1)
                    myViewHolder.mFrame2.setVisibility(View.VISIBLE);
                else
                    myViewHolder.mFrame2.setVisibility(View.INVISIBLE);

                myViewHolder.mFrame5.setVisibility(View.GONE);

                myViewHolder.mFrame6.setVisibility(View.GONE);

            } else if (seatRow == 4) {
                if (position == seatRows.size() - 1)
                    myViewHolder.mFrame3.setVisibility(View.VISIBLE);
                else
                    myViewHolder.mFrame3.setVisibility(View.INVISIBLE);

                myViewHolder.mFrame6.setVisibility(View.GONE);

            } else if (seatRow == 5) {
                if (position == seatRows.size() - 1)
                    myViewHolder.mFrame3.setVisibility(View.VISIBLE);
                else
                    myViewHolder.mFrame3.setVisibility(View.INVISIBLE);

            }
        } catch (Exception ex) {
        }

        // Holders are reused, so each slot must lose the rotation, image, tag, click handler and
        // price text of the row it showed before. The null image tag left here makes taps on a
        // slot with no seat do nothing.
        clearSeatSlot(myViewHolder.mImg1, myViewHolder.mTxtPrice1);
        clearSeatSlot(myViewHolder.mImg2, myViewHolder.mTxtPrice2);
        clearSeatSlot(myViewHolder.mImg3, myViewHolder.mTxtPrice3);
        clearSeatSlot(myViewHolder.mImg4, myViewHolder.mTxtPrice4);
        clearSeatSlot(myViewHolder.mImg5, myViewHolder.mTxtPrice5);
        clearSeatSlot(myViewHolder.mImg6, myViewHolder.mTxtPrice6);

        BusSeatRowModel busSeatRowModel = seatRows.get(position);

        // Seats are visited in list order; if two share a column, the later one overwrites the
        // earlier in that slot.
        for (int i = 0; i < busSeatRowModel.getmBusSeatNumberModel().size(); i++) {
            final BusRowColumnSeatModel busRowColumnSeatModel = busSeatRowModel
                    .getmBusSeatNumberModel().get(i);
            final String seatType = busRowColumnSeatModel.getSeatType();
            // Column is cut to an int; values outside 0 to 5 match no branch below, so that seat
            // is not drawn.
            final int column = (int) busRowColumnSeatModel.getColumnNo();
            // Width 2 makes bindSeatView turn the seat image by 90 degrees.
            int width = (int) busRowColumnSeatModel.getWidth();
            final String seatStatus = busRowColumnSeatModel.getSeatStatus();
            final String seatNo = busRowColumnSeatModel.getSeatNo();
            double baseFair = busRowColumnSeatModel.getBaseFare();
            double tax = busRowColumnSeatModel.getTax();
            // Fare and tax are added before the total is cut to an int. For example, 450.6 + 22.7
            // shows as 473.
            int actualPrice = (int) (baseFair + tax);

            final String strPrice = String.valueOf(actualPrice);

            if (column == 0) {
                bindSeatView(myViewHolder, busRowColumnSeatModel,
                        myViewHolder.mTxtPrice1, myViewHolder.mImg1, seatStatus,
                        seatType, strPrice, seatNo, width);
            } else if (column == 1) {
                bindSeatView(myViewHolder, busRowColumnSeatModel,
                        myViewHolder.mTxtPrice2, myViewHolder.mImg2, seatStatus,
                        seatType, strPrice, seatNo, width);
            } else if (column == 2) {
                bindSeatView(myViewHolder, busRowColumnSeatModel,
                        myViewHolder.mTxtPrice3, myViewHolder.mImg3, seatStatus,
                        seatType, strPrice, seatNo, width);
            } else if (column == 3) {
                bindSeatView(myViewHolder, busRowColumnSeatModel,
                        myViewHolder.mTxtPrice4, myViewHolder.mImg4, seatStatus,
                        seatType, strPrice, seatNo, width);
            } else if (column == 4) {
                bindSeatView(myViewHolder, busRowColumnSeatModel,
                        myViewHolder.mTxtPrice5, myViewHolder.mImg5, seatStatus,
                        seatType, strPrice, seatNo, width);
            } else if (column == 5) {
                bindSeatView(myViewHolder, busRowColumnSeatModel,
                        myViewHolder.mTxtPrice6, myViewHolder.mImg6, seatStatus,
                        seatType, strPrice, seatNo, width);
            }
        }
    }

    /**
     * Draws one seat into a slot and wires its tap handling. The handler captures seatNo,
     * seatAvail and the slot's views, so it acts on this seat until the slot is cleared and
     * rebound.
     */
    public void bindSeatView(final MyViewHolder myViewHolder,
                             final BusRowColumnSeatModel seatRowColumnSeatModel,
                             final CustomTextView priceText,
                             final CustomImageView seatImg,
                             final String seatAvail,
                             final String seatType,
                             final String seatPrice,
                             final String seatNo,
                             int width) {
        try {
            // These ids stay 0 when seatType is none of SS, ST or SL.
            int availableImg = 0;
            int ladiesImg = 0;
            int maleImg = 0;
            int bookedImg = 0;
            int selectedImg = 0;

            // An empty price tag means no tap on this view has selected the seat; seats remembered
            // in the shared list are caught instead by the click handler's second branch.
            priceText.setTag("");

            if (seatType.equalsIgnoreCase("SS") || seatType.equalsIgnoreCase("ST")) {
                availableImg = R.drawable.ic_available;
                ladiesImg = R.drawable.ic_ladies;
                maleImg = R.drawable.ic_male;
                bookedImg = R.drawable.ic_booked;
                selectedImg = R.drawable.ic_selected;
            } else if (seatType.equalsIgnoreCase("SL")) {
                availableImg = R.drawable.ic_sleeper_available;
                ladiesImg = R.drawable.ic_sleeper_ladies;
                maleImg = R.drawable.ic_bus_sleeper_male;
                bookedImg = R.drawable.ic_sleeper_booked;
                selectedImg = R.drawable.ic_sleeper_selected;
            }
            // clearSeatSlot sets rotation back to 0 first, so only width-2 seats stay turned.
            if (width == 2) {
                seatImg.setRotation(90);
            }

            // NA draws the booked image and SOLD; AA, AF and AM draw the available, ladies or male
            // image with the rs string and price. The tag joins status and type, for example "AF
            // SL", and the click handler reads both parts from it. Any other status leaves the tag
            // null, so taps are ignored.
            if (seatAvail.equalsIgnoreCase("NA")) {
                seatImg.setImageFromResource(activity, bookedImg);
                seatImg.setTag(seatAvail + " " + seatType);
                priceText.setText("SOLD");
            } else if (seatAvail.equalsIgnoreCase("AA")) {
                seatImg.setImageFromResource(activity, availableImg);
                seatImg.setTag(seatAvail + " " + seatType);
                priceText.setText(activity.getString(R.string.rs) + " " + seatPrice);
            } else if (seatAvail.equalsIgnoreCase("AF")) {
                seatImg.setImageFromResource(activity, ladiesImg);
                seatImg.setTag(seatAvail + " " + seatType);
                priceText.setText(activity.getString(R.string.rs) + " " + seatPrice);
            } else if (seatAvail.equalsIgnoreCase("AM")) {
                seatImg.setImageFromResource(activity, maleImg);
                seatImg.setTag(seatAvail + " " + seatType);
                priceText.setText(activity.getString(R.string.rs) + " " + seatPrice);
            }

            // Seats already in the shared lower list get the selected image, which restores a
            // choice after the row is recycled or the adapter rebuilt.
            if (filterHolder != null
                    && filterHolder.mLowerSelectedSeats.size() > 0) {
                for (String seats : filterHolder.mLowerSelectedSeats) {

                    if (seatNo.equalsIgnoreCase(seats)) {
                        seatImg.setImageFromResource(activity, selectedImg);
                    }
                }
            }

            // A tap toggles the seat while fewer than six are counted, only releases a held seat
            // at exactly six, and at any count ends by pushing the selection to the fragment.
            seatImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Slots with no seat or an unknown status have a null tag and do nothing.
                    if (seatImg.getTag() == null) return;
                    if (filterHolder.lowerseatCount < 6) {

                        // Sold seats only show a toast; nothing is counted.
                        if (!seatImg.getTag().toString().contains("NA")) {
                            // Seater images here; the else branch does the same for SL seats with
                            // sleeper images.
                            if (!seatImg.getTag().toString().contains("SL")) {
                                // Three cases: selected by an earlier tap on this view, remembered
                                // in the shared list from before a rebind, or new. The first two
                                // release the seat and the third takes it.
                                if (priceText.getTag().toString().contains("selected")) {

                                    priceText.setTag("");
                                    filterHolder.lowerseatCount--;

                                    if (selectedSeats.contains(seatNo))
                                        selectedSeats.remove(seatNo);

                                    if (seatAvail.equalsIgnoreCase("AF")) {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_ladies);
                                    } else if (seatAvail.equalsIgnoreCase("AM")) {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_male);
                                    } else {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_available);
                                    }

                                    if (filterHolder.mLowerSelectedSeats.contains(seatNo)) {
                                        filterHolder.mLowerSelectedSeats.remove(seatNo);
                                    }
                                } else if (filterHolder.mLowerSelectedSeats.contains(seatNo)) {
                                    // seat was selected earlier, so this tap deselects it
                                    priceText.setTag("");
                                    filterHolder.lowerseatCount--;

                                    if (selectedSeats.contains(seatNo))
                                        selectedSeats.remove(seatNo);

                                    if (seatAvail.equalsIgnoreCase("AF")) {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_ladies);
                                    } else if (seatAvail.equalsIgnoreCase("AM")) {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_male);
                                    } else {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_available);
                                    }

                                    filterHolder.mLowerSelectedSeats.remove(seatNo);
                                } else {
                                    // Reached only when seatNo is absent from the shared list, so
                                    // adding it cannot duplicate it. If the count goes from 5 to 6
                                    // here, later taps on other seats are refused.
                                    priceText.setTag("selected");
                                    filterHolder.lowerseatCount++;
                                    seatImg.setImageFromResource(activity, R.drawable.ic_selected);

                                    if (!selectedSeats.contains(seatNo))
                                        selectedSeats.add(seatNo);
                                    filterHolder.mLowerSelectedSeats.add(seatNo);
                                }
                            } else {
                                // Same three cases as the seater branch, with sleeper images.
                                if (priceText.getTag().toString().contains("selected")) {

                                    priceText.setTag("");
                                    selectedSeats.remove(seatNo);
                                    filterHolder.lowerseatCount--;
                                    filterHolder.mLowerSelectedSeats.remove(seatNo);

                                    if (seatAvail.equalsIgnoreCase("AF")) {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_sleeper_ladies);
                                    } else if (seatAvail.equalsIgnoreCase("AM")) {
                                        seatImg.setImageResource(R.drawable.ic_bus_sleeper_male);
                                    } else {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_sleeper_available);
                                    }
                                } else if (filterHolder.mLowerSelectedSeats.contains(seatNo)) {
                                    // seat was selected earlier, so this tap deselects it
                                    priceText.setTag("");
                                    selectedSeats.remove(seatNo);
                                    filterHolder.lowerseatCount--;
                                    filterHolder.mLowerSelectedSeats.remove(seatNo);

                                    if (seatAvail.equalsIgnoreCase("AF")) {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_sleeper_ladies);
                                    } else if (seatAvail.equalsIgnoreCase("AM")) {
                                        seatImg.setImageResource(R.drawable.ic_bus_sleeper_male);
                                    } else {
                                        seatImg.setImageFromResource(activity, R.drawable.ic_sleeper_available);
                                    }
                                } else {
                                    priceText.setTag("selected");

                                    selectedSeats.add(seatNo);

                                    filterHolder.mLowerSelectedSeats.add(seatNo);
                                    filterHolder.lowerseatCount++;

                                    seatImg.setImageFromResource(activity, R.drawable.ic_sleeper_selected);
                                }
                            }

                        } else {
                            Utils.showToast(activity, Toast.LENGTH_SHORT, "NOT AVAILABLE");
                        }
                    } else if (filterHolder.lowerseatCount == 6) {
                        // At the limit, only seats in this adapter's selectedSeats or in the
                        // shared list can be released. Any other seat shows the limit message.
                        if (selectedSeats.contains(seatNo)
                                || filterHolder.mLowerSelectedSeats.contains(seatNo)) {

                            // Release at the limit: the count drops from 6 to 5, so the next tap
                            // can select again.
                            priceText.setTag("");
                            filterHolder.lowerseatCount--;

                            selectedSeats.remove(seatNo);
                            filterHolder.mLowerSelectedSeats.remove(seatNo);

                            if (seatAvail.equalsIgnoreCase("AF")) {
                                // The tag still holds the seat type, so the sleeper or seater
                                // image is chosen from its SL part.
                                seatImg.setImageFromResource(activity, seatImg.getTag().toString().contains("SL")
                                        ? R.drawable.ic_sleeper_ladies : R.drawable.ic_ladies);
                            } else if (seatAvail.equalsIgnoreCase("AM")) {
                                seatImg.setImageFromResource(activity, seatImg.getTag().toString().contains("SL")
                                        ? R.drawable.ic_bus_sleeper_male : R.drawable.ic_male);
                            } else {
                                if (seatImg.getTag().toString().contains("SL"))
                                    seatImg.setImageFromResource(activity, R.drawable.ic_sleeper_available);
                                else
                                    seatImg.setImageFromResource(activity, R.drawable.ic_available);
                            }

                            filterHolder.mLowerSelectedSeats.remove(seatNo);
                        } else {
                            Utils.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.limit_seats));
                        }
                    }

                    // pass fare and selected seat numbers to the fragment
                    ArrayList<String> selectedSeats = new ArrayList<>(filterHolder.mLowerSelectedSeats);
                    // The cast runs on every tap, outside bindSeatView's try, so a listener of
                    // another type throws here. The selectedSeats used below is the copy of the
                    // shared list just made, not the adapter field.
                    BusSeatSelectionFragment fragment = (BusSeatSelectionFragment) listener;
                    // Fare and tax come from the last seat still selected, on this deck or else on
                    // the upper one, not from a seat this tap released nor a total over all
                    // selected seats.
                    ArrayList<String> heldSeats = new ArrayList<>(filterHolder.mUpperSelectedSeats);
                    heldSeats.addAll(selectedSeats);
                    // Every seat in the departure is checked and the last match wins. With upper
                    // [U1] and lower [L3, L5], heldSeats is [U1, L3, L5] and the fare and tax of
                    // L5 are stored. With nothing held, singleFare and tax keep their old values.
                    for (BusSeatsAvailModel seat : fragment.departureModel.getSeats()) {
                        if (!heldSeats.isEmpty() && seat.getSeatNo().equalsIgnoreCase(heldSeats.get(heldSeats.size() - 1))) {
                            fragment.singleFare = String.valueOf(seat.getBaseFare());
                            fragment.tax = String.valueOf(seat.getTax());
                        }
                    }
                    if (selectedSeats.size() > 0) {
                        // ArrayList.toString joins with a comma and a space, so [L3, L5] becomes
                        // "L3, L5".
                        fragment.lowerSelectedSeats = selectedSeats.toString().replace("[", "").replace("]", "");
                    } else {
                        fragment.lowerSelectedSeats = "";
                    }

                }
            });

            // Each bindSeatView call replaces the row's click listener, so after binding it acts
            // on the last seat drawn in the row. It passes the tap to that seat's own click
            // handler.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Row taps only reach a seat that has a status tag and is not sold.
                    if (seatImg.getTag() != null && !seatImg.getTag().toString().contains("NA")) {
                        seatImg.performClick();
                    }
                }
            });


        } catch (Exception error) {

        }
    }

    /**
     * Resets one slot so it shows nothing and ignores taps; onBindViewHolder calls it for all six
     * slots before drawing seats.
     */
    private void clearSeatSlot(CustomImageView seatImg, CustomTextView priceText) {
        seatImg.setRotation(0);
        seatImg.setImageDrawable(null);
        seatImg.setTag(null);
        seatImg.setOnClickListener(null);
        priceText.setText("");
        priceText.setTag("");
    }

    /**
     * Inflates one row layout without attaching it to parent; MyViewHolder then binds its views.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_busseats_available
                , parent, false);
        return new MyViewHolder(view);
    }

    /**
     * One item per seat row, so seatRows must be non-null from construction on.
     */
    @Override
    public int getItemCount() {
        return seatRows.size();
    }
}
