/*
 * Shows hotel results as cards with image, name, address, price, points, rooms, nights, facility
 * count and star rating. onCreateViewHolder inflates cardview_hotel_list and binds its views with
 * ButterKnife. onBindViewHolder reads the hotel at the position and its first room rate and
 * formats the text through Utils. roomCount and nights are set once per adapter and shape every
 * row's rooms and nights labels. Four static comparators let callers sort hotels by rating or
 * price.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.fragment.HotelsListFragment;
import com.talletor.hotel.interfacce.HotelSelectionClickListener;
import com.talletor.hotel.model.Hotels;
import com.talletor.utility.Utils;

import java.util.ArrayList;

import app.clicks.AdapterItemClickListener;

import functions.HotelSortComparator;

public class HotelListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The names give the sort order; the int each one gets is read by HotelSortComparator. They
     * are static, so they can be used without an adapter instance.
     */
    public static HotelSortComparator SORT_BY_RATING_ASCENDING = new HotelSortComparator(9);
    public static HotelSortComparator SORT_BY_RATING_DESCENDING = new HotelSortComparator( 8);
    public static HotelSortComparator SORT_BY_PRICE_DESCENDING = new HotelSortComparator(7);
    public static HotelSortComparator SORT_BY_PRICE_ASCENDING = new HotelSortComparator(6);
    public HotelSelectionClickListener selectionListener;
    public ArrayList<Hotels> hotels;
    /**
     * Filled in the constructor with its own copy of the hotels entries, so later changes to the
     * hotels list do not reach it.
     */
    public ArrayList<Hotels> displayedHotels = new ArrayList<>();
    public int roomCount;
    public String nights;

    /**
     * hotels must be non-null, since addAll on it below would throw.
     */
    public HotelListAdapter(FragmentActivity context, ArrayList hotels, int roomCount, String nights, HotelsListFragment selectionListener) {
        this.context = context;
        this.hotels = hotels;
        this.roomCount = roomCount;
        this.nights = nights;
        this.selectionListener = selectionListener;
        this.displayedHotels.addAll(hotels);
    }

    @Override
    public int getItemCount() {
        return hotels != null ? hotels.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder hotelListViewHolder = (ViewHolder) holder;

        // Any exception while binding stops this row silently. The click target is set first, and
        // the price, points, rooms, nights, facilities and rating are then cleared, so none of
        // them shows a recycled row's value.
        try {
            // A new listener is set on every bind so a recycled card reports its current position.
            hotelListViewHolder.hotel_row.setOnClickListener(new AdapterItemClickListener(this,position,12));
            String url = hotels.get(position).getBasic_Info().getThumb_Nail_Image();
            // Only when the thumbnail URL contains text_http are both swaps made: text_http
            // becomes text_https, and the text__tn_jpg string becomes text__w_jpg.
            if (url != null && url.contains(context.getString(R.string.text_http))) {
                url = url.replace(context.getString(R.string.text_http), context.getString(R.string.text_https))
                        .replace(context.getString(R.string.text__tn_jpg), context.getString(R.string.text__w_jpg));
            }
            hotelListViewHolder.ivHotel.loadImageWithFallback(context, R.drawable.hotel_placeholder, url);
            hotelListViewHolder.tvHotelName.setText(hotels.get(position).getBasic_Info().getHotel_Name());

            // A null address uses INVISIBLE rather than GONE, so the view keeps its space and the
            // card layout does not shift.
            if (hotels.get(position).getBasic_Info().getAddress() == null) {
                hotelListViewHolder.tvHotelAddress.setVisibility(View.INVISIBLE);
            } else {
                hotelListViewHolder.tvHotelAddress.setVisibility(View.VISIBLE);
                hotelListViewHolder.tvHotelAddress.setText(hotels.get(position).getBasic_Info().getAddress());
            }

            // The first rate's total is rounded to a whole number before formatting; for example
            // 1234.5 becomes 1235. A hotel with no room rates throws at get(0) and lands in the
            // catch block.
            hotelListViewHolder.tvHotelPrice.setText(Utils.formatDecimal((int)Math.round(hotels.get(position).getRoom_Rates().get(0).getTotalAmount())).trim());
            // Points come from the unrounded total, followed by a space and the pts label.
            String pointsStr = Utils.pointsToAmount(hotels.get(position).getRoom_Rates().get(0).getTotalAmount())+" "+context.getString(R.string.pts);
            hotelListViewHolder.tvPoints.setText(pointsStr);
            String facilityCount;
            int count = hotels.get(position).getRoom_Rates().get(0).getInclusions().size();


            // One inclusion picks the singular text_facility, zero hides the view, and any larger
            // count picks text_facilities. For example, 3 inclusions give a bullet, " 3" and then
            // the plural label.
            if (count == 1){
                hotelListViewHolder.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                facilityCount = " "+context.getResources().getString(R.string.text_facility);
            }
            else  if (count == 0){
                hotelListViewHolder.tvNumberOfFacilities.setVisibility(View.GONE);
                facilityCount = null;
            }
            else {
                hotelListViewHolder.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                facilityCount = " "+context.getResources().getString(R.string.text_facilities);
            }
            // With zero inclusions the text is still set, but the view stays GONE from the branch
            // above.
            String numberofFacilitiesText = context.getString(R.string.filled_bullet)+" "+hotels.get(position).getRoom_Rates().get(0).getInclusions().size() + facilityCount;
            hotelListViewHolder.tvNumberOfFacilities.setText(numberofFacilitiesText);

            // The cast truncates the rating, so 3.7 shows "3/5 ", and any rating below 1 hides the
            // view.
            if ((int)hotels.get(position).getBasic_Info().getStar_Rating() > 0){
                hotelListViewHolder.tvHotelRating.setVisibility(View.VISIBLE);
                hotelListViewHolder.tvHotelRating.setText((int)hotels.get(position).getBasic_Info().getStar_Rating()+"/5 ");
            }
            else
                hotelListViewHolder.tvHotelRating.setVisibility(View.GONE);

                String roomsV ;
            // The room label follows roomCount: only roomCount 1 gives the singular. A
            // null nights appends "null".
            if (nights != null && roomCount == 1){
                roomsV = " "+context.getResources().getString(R.string.text_room);
            }
            else if (nights != null) {
                roomsV= " " + context.getResources().getString(R.string.text_rooms);
            }
            else {
                roomsV=null;
            }

            String numberOfRooms = context.getResources().getString(R.string.filled_bullet)+" "+roomCount + roomsV;
            hotelListViewHolder.tvNumberOfRooms.setText(numberOfRooms);

            String nightsV;

            // nights is compared as text, so only exactly "1" gets the singular label.
            if (nights != null && nights.equals("1")){
                nightsV = " "+context.getString(R.string.night_label);
            }
            else if (nights != null){
                nightsV= " "+context.getString(R.string.nights_label);
            }
            else {
                nightsV=null;
            }

            // For example, nights "2" shows " / 2", a space and nights_label.
            hotelListViewHolder.tvNightStay.setText(" / "+nights + nightsV);
        } catch (Exception e) {
            hotelListViewHolder.tvHotelPrice.setText("");
            hotelListViewHolder.tvPoints.setText("");
            hotelListViewHolder.tvNumberOfRooms.setText("");
            hotelListViewHolder.tvNightStay.setText("");
            hotelListViewHolder.tvNumberOfFacilities.setVisibility(View.GONE);
            hotelListViewHolder.tvHotelRating.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_hotel_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hotel_row)
        public ConstraintLayout hotel_row;

        @BindView(R.id.ivHotel)
        public CustomImageView ivHotel;

        @BindView(R.id.tvHotelName)
        public CustomTextView tvHotelName;

        @BindView(R.id.tvHotelAddress)
        public CustomTextView tvHotelAddress;

        @BindView(R.id.tvHotelPrice)
        public CustomTextView tvHotelPrice;

        @BindView(R.id.tvNightStay)
        public CustomTextView tvNightStay;

        @BindView(R.id.tvPoints)
        public CustomTextView tvPoints;

        @BindView(R.id.tvNumberOfRooms)
        public CustomTextView tvNumberOfRooms;

        @BindView(R.id.tvNumberOfFacilities)
        public CustomTextView tvNumberOfFacilities;

        @BindView(R.id.tvHotelRating)
        public CustomTextView tvHotelRating;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
