/*
 * Lists travellers one per row, showing a passenger type label until the traveller has a first
 * name, then the full name in a darker colour. A tap opens TravellerEditFragment in the hosting
 * BaseActivity with the traveller and itinerary details in a Bundle. The tap handler casts
 * listener to FlightItineraryFragment and reads that fragment's travellers list instead of the
 * adapter's, so both lists must index the same travellers.
 */
package com.talletor.flights.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.fragment.FlightItineraryFragment;
import com.talletor.flights.fragment.TravellerEditFragment;
import com.talletor.flights.model.TravellerModel;

import java.util.ArrayList;

public class TravellerListAdapter extends RecyclerView.Adapter {

    public AppCompatActivity activity;
    public ArrayList<TravellerModel> travellers;
    public OnTravellerClickListener listener;

    public TravellerListAdapter(AppCompatActivity activity, ArrayList<TravellerModel> travellers, OnTravellerClickListener listener) {
        this.travellers = travellers;
        this.activity = activity;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        public CustomTextView mTxtName;
        @BindView(R.id.viewDivider)
        public CustomImageView mViewDivider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.row_itinerary_traveller, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        // The lighter colour is reset on every bind so a recycled row that showed a name does not
        // keep the darker one.
        viewHolder.mTxtName.setTextColor(ContextCompat.getColor(activity, R.color.black_alpha50));
        // "ADT" shows Adult, "CHD" shows Child, and every other code shows Infant; a null pax type
        // makes the String switch throw NullPointerException.
        switch (travellers.get(position).getPaxType()) {
            case "ADT":
                viewHolder.mTxtName.setText("Adult");
                break;
            case "CHD":
                viewHolder.mTxtName.setText("Child");
                break;
            default:
                viewHolder.mTxtName.setText("Infant");
                break;
        }

        // A non-null first name replaces the type label with the first and last names joined by a
        // space.
        if (travellers.get(position).getFirstName() != null) {
            viewHolder.mTxtName.setText(new StringBuilder().append(travellers.get(position).getFirstName()).append(" ").append(travellers.get(position).getLastName()).toString());
            viewHolder.mTxtName.setTextColor(ContextCompat.getColor(activity, R.color.black_alpha90));
        }

        // Every row but the last gets a divider, so a one-traveller list shows none.
        if (position != (travellers.size() - 1)) {
            viewHolder.mViewDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mViewDivider.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the edit screen for the tapped traveller
                FlightItineraryFragment fragment = (FlightItineraryFragment) listener;
                Bundle bundle = new Bundle();
                // position is the bind-time index and is also sent under "position"; the dates and
                // itinerary metadata come from the fragment's fields.
                bundle.putParcelable("traveller", fragment.travellers.get(position));
                bundle.putString("traveller_type", fragment.travellers.get(position).getPaxType());
                bundle.putInt("position", position);
                bundle.putString("returnDate", fragment.returnDate);
                bundle.putString("departureDate", fragment.departureDate);
                bundle.putString("ItineraryMetaData", fragment.itineraryMetaData);
                ((BaseActivity) fragment.getActivity())
                        .addFragment(new TravellerEditFragment(bundle), R.id.flight_containerBase, Boolean.TRUE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return travellers.size();
    }

    /**
     * Declares no methods; the tap handler needs the implementation to be a
     * FlightItineraryFragment.
     */
    public interface OnTravellerClickListener {
    }
}
