/*
 * Shows golf courses in a RecyclerView, filters them by course name, and starts a booking from a
 * row's button. The constructor keeps the caller's list as the shown list and copies it into
 * allItems. getFilter builds a new shown list from allItems on a worker thread, then publishes it
 * back on the UI thread. Each row's button writes the course id and name onto the
 * GolfPlayLearnFragment passed in as listener, then opens that fragment's date picker, so the
 * booking state lives on the fragment and not in this adapter.
 */
package com.talletor.egiftcard.golf.adapters;

import android.content.Context;
import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.egiftcard.golf.fragments.GolfPlayLearnFragment;
import com.talletor.egiftcard.golf.models.GolfListModel;

import java.util.ArrayList;
import java.util.Collection;

public class GolfListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * The list the rows are drawn from. After construction it is the same object the caller passed
     * in, so filtering clears and refills the caller's list too.
     */
    public ArrayList<GolfListModel> displayedItems = new ArrayList<>();
    /**
     * Unfiltered copy that every search starts from. It is filled only in the constructor and is
     * not changed after that.
     */
    public ArrayList<GolfListModel> allItems = new ArrayList<>();
    public BookGolfListener listener;

    public GolfListAdapter(FragmentActivity activity, ArrayList<GolfListModel> golfCourseModels, BookGolfListener bookGolfListener) {
        this.context = activity;
        this.displayedItems = golfCourseModels;
        allItems.addAll(golfCourseModels);
        listener = bookGolfListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view =
                TextAndViewHelpers.inflate(viewGroup, R.layout.item_golf_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.imgGolf.loadImageWithFallback(context,
                R.drawable.ic_golf_placeholder, displayedItems.get(position).imageUrl);
        holder.txtGolfName.setText(displayedItems.get(position).courseName);

        // The par view is filled with the course city, and the length view with the course
        // address.
        holder.txtPar.setText(displayedItems.get(position).courseCity);
        holder.txtLength.setText(displayedItems.get(position).courseAddress);

        holder.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String courseId = displayedItems.get(position).courseId;
                String courseName = displayedItems.get(position).courseName;
                // The listener is always the hosting golf fragment
                GolfPlayLearnFragment fragment = (GolfPlayLearnFragment) listener;
                // The cast requires listener to be a GolfPlayLearnFragment, or it throws
                // ClassCastException. The id and name are set before showDatePicker is called, so
                // the fragment already holds the chosen course when its picker opens.
                fragment.golfCourseId = courseId;
                fragment.golfCourseName = courseName;
                fragment.showDatePicker();
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                ArrayList<GolfListModel> newDataList = new ArrayList<>();

                // A query of fewer than three characters, including an empty one, restores the
                // full list. The length is checked before trimming, so "  a" passes the check and
                // then searches for "a".
                if (constraint.length() < 3) {
                    newDataList.addAll(allItems);
                } else {
                    // This is a case-insensitive substring match on the course name. For example,
                    // "Oak " becomes "oak", which keeps "Royal Oaks" and drops "Pine Valley".
                    String newFilterText = constraint.toString().toLowerCase().trim();
                    for (GolfListModel item : allItems) {
                        if (item.courseName.toLowerCase().contains(newFilterText)) {
                            newDataList.add(item);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = newDataList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The list is emptied and refilled in place rather than replaced, so
                // displayedItems stays the same object. Every row is then redrawn.
                displayedItems.clear();
                displayedItems.addAll((Collection<GolfListModel>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_golf)
        public CustomImageView imgGolf;
        @BindView(R.id.txt_golf_name)
        public CustomTextView txtGolfName;
        @BindView(R.id.txt_par)
        public CustomTextView txtPar;
        @BindView(R.id.txt_length)
        public CustomTextView txtLength;
        @BindView(R.id.btn_book_now)
        public CustomButton btnBookNow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no methods. The adapter only uses it to hold the listener object, which it then
     * casts to the fragment.
     */
    public interface BookGolfListener {
    }
}
