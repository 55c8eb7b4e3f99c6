/*
 * Lists airline filter choices, each row showing the airline's name, cost, logo and a checkbox.
 * Ticking a box writes the new state straight into that row's FlightNamesModel, so the list passed
 * to the constructor carries the user's selection for whoever reads it afterwards.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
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
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FilterAirlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list: getItemCount and every bind index into it, and the checkboxes change its
     * items.
     */
    public ArrayList<FlightNamesModel> flightNames;
    public AppCompatActivity activity;

    public FilterAirlineAdapter(AppCompatActivity activity, ArrayList<FlightNamesModel> flightNamesModels) {
        this.flightNames = flightNamesModels;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_airline, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_airline)
        public CustomImageView mImgAirline;

        @BindView(R.id.txt_airline_name)
        public CustomTextView mTxtAirlineName;

        @BindView(R.id.chck_airline_name)
        public AppCompatCheckBox mCheckAirlineName;

        @BindView(R.id.txt_airline_cost)
        public CustomTextView mTxtAirlineCost;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.mTxtAirlineName.setText(flightNames.get(pos).getmFlightName());
        // intValue drops any fraction, so a cost of 3250.9 is shown as 3250.
        int price = flightNames.get(pos).getmFlightCost().intValue();
        viewHolder.mTxtAirlineCost.setText(activity.getString(R.string.rs) + " " + Utils.formatIntGrouped(price));
        String url = "https://media.cdn.example/AirlineLogos/" + flightNames.get(pos).getmFlightCode() + ".gif";
        viewHolder.mImgAirline.loadAirlineLogo(activity,url);
        // setChecked does not fire an OnClickListener, so restoring a recycled row's state here
        // does not write back into any model.
        viewHolder.mCheckAirlineName.setChecked(flightNames.get(pos).isSelected());
        // The tag carries this row's model, so the listener finds its item from the clicked view
        // rather than from a captured position.
        viewHolder.mCheckAirlineName.setTag(flightNames.get(pos));
        viewHolder.mCheckAirlineName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                FlightNamesModel contact = (FlightNamesModel) cb.getTag();
                // By the time onClick runs, the checkbox has already toggled, so isChecked is the
                // new state.
                contact.setSelected(cb.isChecked());
            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count comes straight from the current size of flightNames.
        return flightNames.size();
    }

}
