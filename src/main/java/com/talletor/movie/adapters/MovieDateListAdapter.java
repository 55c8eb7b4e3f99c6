/*
 * Shows show dates as selectable rows and reports the chosen index to a listener. The adapter
 * keeps one selectedPosition: binding styles that row as selected and all others as normal. A tap
 * updates the index, rebinds every row and then calls DateSelectionListener.onDateSelection. Rows
 * are inflated from item_movie_date, and DateViewHolder binds their views through ButterKnife.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.fragments.MovieShowTimeListFragment;
import com.talletor.movie.interfaces.DateSelectionListener;
import com.talletor.movie.models.MovieShowModel;

import java.util.ArrayList;

public class MovieDateListAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first date shows as selected before any tap; it is not checked against
     * the list size.
     */
    public int selectedPosition = 0;
    public Context context;
    public DateSelectionListener listener;
    public ArrayList<MovieShowModel> dates;

    /**
     * The fragment argument is stored as the DateSelectionListener, so MovieShowTimeListFragment
     * has to implement that interface for the assignment to compile.
     */
    public MovieDateListAdapter(FragmentActivity context, ArrayList<MovieShowModel> movies, MovieShowTimeListFragment listener) {
        this.context = context;
        this.dates = movies;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {

        // A null list counts as empty, so no rows are shown.
        if (dates != null) {
            return dates.size();
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateViewHolder mHolder = (DateViewHolder) holder;

        if (position == selectedPosition) {
            mHolder.llMovieTimeItemView.setBackground(ContextCompat.getDrawable(context, R.drawable.discount_rounded_corner));
            mHolder.llMovieTimeItemView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.app_color));
            // Text style is switched only on API 23 and above; below that, selection shows through
            // the background alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mHolder.tvDate.setTextAppearance(context, R.style.boldText);
                mHolder.tvDay.setTextAppearance(context, R.style.boldText);
            }

        } else {
            mHolder.llMovieTimeItemView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mHolder.tvDate.setTextAppearance(context, R.style.normalText);
                mHolder.tvDay.setTextAppearance(context, R.style.normalText);
            }

        }

        mHolder.tvDate.setText(dates.get(position).getDate());
        mHolder.tvDay.setText(dates.get(position).getDay());

        mHolder.llMovieTimeItemView.setOnClickListener(view -> {

            // For example, tapping row 3 while row 0 is selected sets selectedPosition to 3, and
            // notifyDataSetChanged rebinds both rows, so row 0 loses the highlight and row 3 gains
            // it. The listener is told only after this state changes.
            selectedPosition = position;
            notifyDataSetChanged();
            listener.onDateSelection(position);
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_date, parent, false);

        return new DateViewHolder(view);
    }


    /**
     * An inner class whose fields ButterKnife.bind fills from the row view given to the
     * constructor.
     */
    public class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDay)
        public CustomTextView tvDay;
        @BindView(R.id.tvDate)
        public CustomTextView tvDate;
        @BindView(R.id.llMovieTimeItemView)
        public LinearLayout llMovieTimeItemView;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
