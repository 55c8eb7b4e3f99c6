/*
 * Shows the seating areas of a show as a single-choice list, with the total price for the chosen
 * ticket count. Prices and selection come from static fields on MovieShowTimeListFragment:
 * ticketQuantity multiplies each area price, and selectedAreaIndex marks the checked row. A tap on
 * the row or on its radio button writes that index and redraws every row, so the previous choice
 * becomes unchecked.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.movie.fragments.MovieShowTimeListFragment;
import com.talletor.movie.models.Area;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class TicketTypeAdapter extends RecyclerView.Adapter{

    public Context context;
    public ArrayList<Area> areas;


    public TicketTypeAdapter(FragmentActivity context, ArrayList areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public final int getItemCount() {
        return areas != null ? areas.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TicketTypeViewHolder viewHolder = (TicketTypeViewHolder) holder;

        viewHolder.tvTicketClass.setText(areas.get(position).getPriceCode());

        // The price is parsed from text on each bind, and non-numeric text throws
        // NumberFormatException; for example, "250.00" with ticketQuantity 3 shows 750.0, because
        // concatenating a Double prints a decimal.
        Double price = Double.parseDouble(areas.get(position).getPrice()) * MovieShowTimeListFragment.ticketQuantity;

        // When the show_points flag is on, the price is also shown in points: the price divided by
        // the burn ratio, rounded by Utils.divideRounded.
        if (context.getResources().getBoolean(R.bool.show_points)) {
            viewHolder.tvPrice.setText(context.getString(R.string.Rs) + " " + price+" ("
                    + Utils.divideRounded(price, Utils.getBurnRatio("ac8469c0-d430-11e7-960e-00155dc90735")) + " "
                    + context.getString(R.string.pts) + ")");
        } else {
            viewHolder.tvPrice.setText(context.getString(R.string.Rs) + " " + price);
        }


        // Setting the checked state on every bind keeps a recycled radio button from showing a
        // stale choice.
        viewHolder.rbSelect.setChecked(position == MovieShowTimeListFragment.selectedAreaIndex);
        viewHolder.rbSelect.setOnClickListener(v -> {
            MovieShowTimeListFragment.selectedAreaIndex = position;
            notifyDataSetChanged();
        });
        // The whole row selects the area too, not just the radio button.
        viewHolder.itemView.setOnClickListener(v -> {
            MovieShowTimeListFragment.selectedAreaIndex = position;
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.support.v4.media.TextAndViewHelpers.inflate(parent, R.layout.item_ticket_type, parent, false);
        return new TicketTypeViewHolder(view);
    }

    public class TicketTypeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvTicketClass)
        public TextView tvTicketClass;

        @BindView(R.id.tvPrice)
        public TextView tvPrice;

        @BindView(R.id.rbSelect)
        public RadioButton rbSelect;

        public TicketTypeViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
