/*
 * Shows one row per airline in the filter list, with the airline's name, truncated price, logo and
 * a checkbox. Checkbox taps are written straight back into the CompareFlightNamesModel entries.
 * The list is held by reference, so the caller sees selection changes without any callback. Every
 * row's state is rebuilt from its model on each bind.
 */
package com.talletor.garrario.adapters;

import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.garrario.model.CompareFlightNamesModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class CompareFilterAirlineAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller by reference. Its size drives getItemCount, and each bind reads the
     * entry at the row's position.
     */
    public ArrayList<CompareFlightNamesModel> flights;
    /**
     * Used to read string resources and passed to the logo loader.
     */
    public AppCompatActivity activity;

    /**
     * The raw list is assigned unchecked. Its elements must be CompareFlightNamesModel, or the
     * first bind fails with a ClassCastException.
     */
    public CompareFilterAirlineAdapter(AppCompatActivity act, ArrayList names) {
        flights = names;
        activity = act;
    }


    @Override
    public int getItemCount() {
        return flights.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                TextAndViewHelpers.inflate(parent, R.layout.row_filter_airline, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;

        mHolder.mTxtAirlineName.setText(flights.get(position).getmFlightName());
        // The cost is truncated toward zero before grouping. For example, 4599.75 is shown as
        // 4599.
        int flightAmount=flights.get(position).getmFlightCost().intValue();
        mHolder.mTxtAirlineCost.setText(activity.getString(R.string.rs)+" "+ Utils.formatIntGrouped(flightAmount));
        // The logo address is a fixed base, then the flight code, then a .gif suffix.
        mHolder.mImgAirline.loadAirlineLogo(activity, TextAndViewHelpers.newStringBuilder("https://media.airline-cdn.example/AirlineLogos/").append(flights.get(position).getmFlightCode()).append(".gif").toString());
        // The checked state is restored from the model, because a recycled row would otherwise
        // keep the previous item's tick.
        mHolder.mCheckAirlineName.setChecked(flights.get(position).isSelected());
        // The tag is replaced on every bind. This way the listener below always updates the model
        // the row shows now, not one from an earlier bind.
        mHolder.mCheckAirlineName.setTag(flights.get(position));
        mHolder.mCheckAirlineName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                CompareFlightNamesModel cfnm = (CompareFlightNamesModel) cb.getTag();
                // By the time onClick runs the checkbox has already toggled, so isChecked gives
                // the new state.
                cfnm.setSelected(cb.isChecked());
            }
        });
    }

    /**
     * ButterKnife fills these public fields during construction. onBindViewHolder relies on all
     * four being set.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_airline_name)
        public CustomTextView mTxtAirlineName;

        @BindView(R.id.chck_airline_name)
        public AppCompatCheckBox mCheckAirlineName;

        @BindView(R.id.img_airline)
        public CustomImageView mImgAirline;

        @BindView(R.id.txt_airline_cost)
        public CustomTextView mTxtAirlineCost;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
