package com.talletor.movie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.models.TimeModel;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter for one theatre's show times, one cell per time. Cells whose cutoff has passed are drawn
 * grey instead of the primary text colour.
 */
public class MovieTimingAdapter extends RecyclerView.Adapter{

    public Context context;
    public ArrayList<TimeModel> times;
    public OnTimeSelectedListener listener;

    public MovieTimingAdapter(Context context, ArrayList<TimeModel> times, OnTimeSelectedListener listener) {
        this.context = context;
        this.times = times;
        this.listener = listener;
    }

    /**
     * Checks whether the cutoff time of the show at the given position has not passed yet.
     * <br> Returns false if the cutoff time is in the past or cannot be parsed
     * */
    public final boolean isUpcoming(int position){
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // pattern has no zone, so the cutoff is read in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        boolean isPast =  false;
        try{
            // before() is strict, so a cutoff equal to the current instant still counts as
            // upcoming. A cutoff in any other format fails to parse and the method returns false.
            isPast = dateFormat.parse(times.get(position).getCutoffTime()).before(new Date());
        }catch (ParseException e){ return false; }

        // As we need to return if the date is upcoming we will send the opposite answer to isPast because if isPast is true then return false
        // and vice versa
        return !isPast;
    }

    @Override
    public final int getItemCount() {
        // A null list shows no cells.
        return times != null ? times.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VenueListViewHolder viewHolder = (VenueListViewHolder) holder;

        // The colour is set on both branches because recycled holders keep whatever colour the
        // previous item left.
        if (!isUpcoming(position)){
            viewHolder.tvMovieTime.setTextColor(context.getResources().getColor(R.color.gray_medium));
        }else {
           viewHolder.tvMovieTime.setTextColor(context.getResources().getColor(R.color.primary_text_color));
        }

        // The label shows the actual show time, while the colour follows the cutoff time. A show
        // can therefore appear grey before its listed start.
        viewHolder.tvMovieTime.setText(Utils.formatDateWithPattern("HH:mm", times.get(position)
                .getActualDateTime()));

        // Only a show whose cutoff has not passed opens the ticket sheet of the host screen.
        viewHolder.tvMovieTime.setOnClickListener(v -> {
            if (isUpcoming(position))
                ((MovieVenueListAdapter) listener).ticketListener.onShowTicket(times.get(position));
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_time, parent, false);
        return new VenueListViewHolder(view);
    }

    public class VenueListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMovieTime)
        public CustomTextView tvMovieTime;

        public VenueListViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTimeSelectedListener{
    }
}
