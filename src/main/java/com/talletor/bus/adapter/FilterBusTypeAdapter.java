/*
 * Lists bus operators as checkable rows, each with a name and a price, and lets any number of them
 * be picked. The choice is kept in each BusNameModel's selected flag: binding reads it into the
 * checkbox, and a checkbox click writes it back. The adapter notifies no listener, so callers read
 * the flags from the list they passed in.
 */
package com.talletor.bus.adapter;

import android.support.v4.media.TextHelper;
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
import com.talletor.bus.model.BusNameModel;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FilterBusTypeAdapter extends RecyclerView.Adapter {
    public ArrayList<BusNameModel> buses;
    public AppCompatActivity activity;

    public FilterBusTypeAdapter(AppCompatActivity activity, ArrayList<BusNameModel> buss) {
        buses = buss;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_bus_name)
        public CustomTextView mTxtBusName;
        @BindView(R.id.txt_bus_cost)
        public CustomTextView mTxtBusCost;
        @BindView(R.id.chck_bus)
        public AppCompatCheckBox mCheckBus;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = TextHelper.inflate(viewGroup, R.layout.row_filter_bus_type, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.mTxtBusName.setText(buses.get(position).getmCompanyName());
        // If getmPrice returns a decimal, the cast drops the fraction before grouping, so 1249.75
        // shows as 1249.
        int price = (int) buses.get(position).getmPrice();
        holder.mTxtBusCost.setText(activity.getString(R.string.rs)+" " + Utils.formatIntGrouped(price));
        holder.mCheckBus.setChecked(buses.get(position).isSelected());
        // The row's model rides on the checkbox as its tag, so the click handler can reach it
        // without a position lookup.
        holder.mCheckBus.setTag(buses.get(position));

        // Each bind replaces the listener left by the holder's previous row. The position it
        // captures is the one at bind time.
        holder.mCheckBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                BusNameModel bus = (BusNameModel) checkBox.getTag();
                // The box's new checked state is written both through the tag and by index. These
                // are the same object as long as the list has not changed since this bind.
                bus.setSelected(checkBox.isChecked());
                buses.get(position).setSelected(checkBox.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return buses.size();
    }
}
