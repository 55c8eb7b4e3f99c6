/*
 * Shows each traveller of a shared list as one row, with either a passenger type label or the
 * traveller's name, and a divider under every row except the last. onCreateViewHolder inflates
 * row_itinerary_traveller, ViewHolder binds its two views through ButterKnife, and
 * onBindViewHolder fills them from the traveller at that position. A tap opens
 * CompareTravellerEditFragment. That screen is given the traveller and the trip data read from the
 * listener, which the click code casts to CompareFlightItineraryFragment. The adapter keeps the
 * caller's list by reference, so changes made elsewhere appear on the next bind.
 */
package com.talletor.garrario.adapters;

import android.os.Bundle;
import android.support.v4.media.TextAndViewHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.garrario.fragments.CompareFlightItineraryFragment;
import com.talletor.garrario.fragments.CompareTravellerEditFragment;
import com.talletor.garrario.model.CompareTravellerModel;

import java.util.ArrayList;

public class CompareTravellerListAdapter extends RecyclerView.Adapter {
    public ArrayList<CompareTravellerModel> travellers;
    public AppCompatActivity activity;
    public OnTravellerClickListener clickListener;

    public CompareTravellerListAdapter(AppCompatActivity activity, ArrayList<CompareTravellerModel> travellers, OnTravellerClickListener listener) {
        this.travellers = travellers;
        this.activity = activity;
        clickListener = listener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_itinerary_traveller, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every bind starts in the faded colour, because a recycled holder may still carry the
        // darker colour from a row that had a name.
        TextAndViewHelpers.setTextColor(activity, R.color.black_alpha50, viewHolder.mTxtName);
        switch (travellers.get(position).getPaxType()) {
            case "ADT":
                viewHolder.mTxtName.setText("Adult");
                break;
            case "CHD":
                viewHolder.mTxtName.setText("Child");
                break;
            // Any passenger type other than ADT or CHD is labelled Infant, including an unknown
            // code.
            default:
                viewHolder.mTxtName.setText("Infant");
                break;
        }
        // A known first name replaces the type label with the full name in the darker colour. For
        // example, first name A and last name B shows "A B".
        if (travellers.get(position).getFirstName() != null) {
            viewHolder.mTxtName.setText(travellers.get(position).getFirstName() + " " + travellers.get(position).getLastName());
            TextAndViewHelpers.setTextColor(activity, R.color.black_alpha90, viewHolder.mTxtName);

        }
        // With three travellers, rows 0 and 1 show the divider and row 2 hides it.
        if (position != travellers.size() - 1)
            viewHolder.mViewDivider.setVisibility(View.VISIBLE);
        else
            viewHolder.mViewDivider.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the edit screen for the tapped traveller
                CompareFlightItineraryFragment fragment = (CompareFlightItineraryFragment) clickListener;
                Bundle bundle = new Bundle();
                bundle.putParcelable("traveller", fragment.travellers.get(position));
                bundle.putString("traveller_type", fragment.travellers.get(position).getPaxType());
                bundle.putInt("position", position);
                bundle.putString("returnDate", fragment.returnDate);
                bundle.putString("departureDate", fragment.departureDate);
                bundle.putString("ItineraryMetaData", fragment.itineraryMetaData);
                ((BaseActivity) fragment.getActivity())
                        .addFragment(new CompareTravellerEditFragment(bundle), R.id.flight_containerBase, Boolean.TRUE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return travellers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public CustomTextView mTxtName;
        @BindView(R.id.viewDivider)
        public CustomImageView mViewDivider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no methods; the click code only needs the object's reference so it can cast it.
     */
    public interface OnTravellerClickListener {
    }

}
