/*
 * Fills the hotel search result list, with each row showing one Hotels entry's image, name,
 * address, cheapest provider price, optional points, facility count and star rating, plus the
 * stay's room and night counts. The room and night counts come from the constructor and are the
 * same for every row. Every other value is read from the hotel at the bound position. Binding also
 * marks the cheapest provider of each hotel as selected, and a tap on the row passes its position
 * to the click listener.
 */
package com.talletor.comparestay.adapter;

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
import com.talletor.comparestay.fragment.HotelsListFragment;
import com.talletor.comparestay.interfacce.HotelSelectionClickListener;
import com.talletor.comparestay.model.Hotels;
import com.talletor.comparestay.model.ProviderDetails;
import com.talletor.utility.Utils;

import app.garrario.listeners.SolutionComparator;

import java.util.ArrayList;

public class HotelListAdapter extends RecyclerView.Adapter
{
    public Context context;
    public ArrayList<Hotels> hotels;
    public ArrayList<Hotels> allHotels = new ArrayList<>();
    public HotelSelectionClickListener clickListener;
    public int numberOfRooms;
    public String numberOfNights;

    public static SolutionComparator smallPool = new SolutionComparator(8);
    public static SolutionComparator mediumPool = new SolutionComparator(9);
    public static SolutionComparator largePool = new SolutionComparator(10);
    public static SolutionComparator extraLargePool = new SolutionComparator(11);

    /**
     * The clickListener parameter is typed as HotelsListFragment but stored as
     * HotelSelectionClickListener, so that fragment must implement the interface.
     */
    public HotelListAdapter(FragmentActivity context, ArrayList<Hotels> hotels,
                            int numberOfRooms, String numberOfNights,
                            HotelsListFragment clickListener)
    {
        this.context = context;
        this.hotels = hotels;
        this.numberOfRooms = numberOfRooms;
        this.numberOfNights = numberOfNights;
        this.clickListener = clickListener;
        this.allHotels.addAll(hotels);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_hotel_list,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A thumbnail URL containing the text_http string has it replaced by text_https, and
        // text__tn_jpg is swapped for text__w_jpg. A null URL skips the rewrite and is passed on
        // unchanged.
        String imageUrl = hotels.get(position).getBasic_Info().getThumb_Nail_Image();
        if (imageUrl != null && imageUrl.contains(context.getString(R.string.text_http)))
        {
            imageUrl = imageUrl.replace(context.getString(R.string.text_http),
                    context.getString(R.string.text_https)).replace
                    (context.getString(R.string.text__tn_jpg),
                            context.getString(R.string.text__w_jpg));
        }

        viewHolder.ivHotel.loadImageWithFallback(context, R.drawable.hotel_placeholder, imageUrl);

        viewHolder.tvHotelName.setText(hotels.get(position).getBasic_Info().getHotel_Name());
        viewHolder.tvHotelAddress.setText(hotels.get(position).getBasic_Info().getAddress());

        // selectCheapestProvider needs a non-empty provider list and sets the selected flag on its
        // choice every time this row is bound.
        ArrayList<ProviderDetails> selectedProviders = hotels.get(position).getProviderDetails();
        ProviderDetails provider = selectCheapestProvider(selectedProviders);
        if (provider != null)
        {
            // The price is rounded to the nearest whole unit before formatting, e.g. 149.5 becomes
            // 150.
            int price = (int) Math.round(provider.getPrice());
            viewHolder.tvHotelPrice.setText(Utils.formatDecimal(price));

            if (context.getResources().getBoolean(R.bool.show_points))
            {
                String pointsFormatted = Utils.pointsToAmount(provider.getPrice()) + " "
                        + context.getString(R.string.pts);
                viewHolder.tvPoints.setText(pointsFormatted);
            }
        }

        String inclusions;
        String facilities = null;
        // Only the first room rate's inclusions are counted, so a non-null rate list must hold at
        // least one entry. For example, three inclusions give the filled bullet, " 3" and the
        // text_facilities label, one inclusion uses text_facility, and zero hides the view.
        if(hotels.get(position).getRoom_Rates() != null)
        {
            inclusions = hotels.get(position).getRoom_Rates().get(0).getInclusions().size() + "";
            int intInclusion = Integer.parseInt(inclusions);
            int inclusionsLength = hotels.get(position).getRoom_Rates().
                    get(0).getInclusions().size();
            if (intInclusion == 1)
            {
                viewHolder.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                facilities = " " + context.getResources().getString(R.string.text_facility);
            }
            else if (intInclusion == 0)
            {
                viewHolder.tvNumberOfFacilities.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                facilities = " " + context.getResources().getString(R.string.text_facilities);
            }
            facilities = context.getString(R.string.filled_bullet) +
                    " " + inclusionsLength + facilities;
            viewHolder.tvNumberOfFacilities.setText(facilities);
        }
        else
        {
            viewHolder.tvNumberOfFacilities.setVisibility(View.GONE);
        }

        // The cast truncates the star rating, so 3.5 shows as "3/5 " and any rating under 1 hides
        // the view.
        int starRating = (int) hotels.get(position).getBasic_Info().getStar_Rating();
        if (starRating > 0)
        {
            viewHolder.tvHotelRating.setVisibility(View.VISIBLE);
            starRating = (int) hotels.get(position).getBasic_Info().getStar_Rating();
            viewHolder.tvHotelRating.setText(starRating + "/5 ");
        }
        else
            viewHolder.tvHotelRating.setVisibility(View.GONE);

        // The singular text_room label is used only when numberOfRooms is exactly 1. For example,
        // 2 rooms give the filled bullet, " 2", a space and text_rooms.
        String rooms = null;
        if(numberOfRooms == 1)
            rooms = " " + context.getResources().getString(R.string.text_room);
        else
            rooms = " " + context.getResources().getString(R.string.text_rooms);

        rooms = context.getResources().getString(R.string.filled_bullet) + " " +
                        numberOfRooms + rooms;
        viewHolder.tvNumberOfRooms.setText(rooms);

        String nights = null;
        // The night count is compared as a string, and only "1" picks night_label. "3" yields " /
        // 3" followed by a space and nights_label.
        if(numberOfNights != null && numberOfNights.equals("1"))
            nights = " " + context.getString(R.string.night_label);
        else if (numberOfNights != null)
            nights = " " + context.getString(R.string.nights_label);

        nights = " / " + numberOfNights + nights;
        viewHolder.tvNightStay.setText(nights);

        // The lambda captures the position given at bind time, so it reports the index the row had
        // when it was last bound.
        viewHolder.hotel_row.setOnClickListener(v -> clickListener.onHotelClicked(position));
    }

    @Override
    public int getItemCount()
    {
        return hotels != null ? hotels.size() : 0;
    }

    /**
     * Each field is filled by ButterKnife.bind from the row inflated in onCreateViewHolder, before
     * onBindViewHolder reads it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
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

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Marks the provider with the lowest price as selected and returns it
    public static ProviderDetails selectCheapestProvider(ArrayList<ProviderDetails> pds)
    {
        // A linear scan keeps the first lowest price, because the strict less-than leaves ties on
        // the earlier index: prices 120, 90, 90 select index 1. An empty list makes get(0) throw,
        // and other providers' selected flags are not cleared here.
        int selectedIndex = 0;
        double cheapest = pds.get(0).getPrice();

        int i;
        for(i=1; i<pds.size(); i++)
        {
            double price = pds.get(i).getPrice();
            if (price < cheapest)
            {
                selectedIndex = i;
                cheapest = price;
            }
        }
        pds.get(selectedIndex).setSelected(true);
        return pds.get(selectedIndex);
    }
}
