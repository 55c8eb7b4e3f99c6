/*
 * Shows one row per stop-count filter option, with its heading as text and its cost, and
 * highlights rows whose model is marked selected. Each row's click handler is attached once in the
 * holder. It toggles that model's selected flag, records the clicked position and rebinds every
 * row, so several options can be selected at once. onBindViewHolder takes selection only from the
 * models' flags, never from selectedPosition.
 */
package com.talletor.garrario.adapters;

import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.garrario.fragments.CompareFlightFilterFragment;
import com.talletor.garrario.interfaces.CompareFilterItemClickListener;
import com.talletor.garrario.model.CompareFlightFilteredStopsModel;
import com.talletor.garrario.model.CompareSolution;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class CompareFilterStopsAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the caller's list object; clicks write their selected flags directly into these
     * models, so the caller sees the toggles.
     */
    public ArrayList<CompareFlightFilteredStopsModel> stops;
    public AppCompatActivity activity;
    public CompareFilterItemClickListener itemClickListener;
    /**
     * Last clicked adapter position, -1 until the first click; a click that deselects a row still
     * sets it to that row.
     */
    public int selectedPosition = -1;

    public CompareFilterStopsAdapter(AppCompatActivity activity, ArrayList<CompareFlightFilteredStopsModel> stops, CompareFilterItemClickListener itemClickListener) {
        this.activity=activity;
        this.stops=stops;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The heading is compared as text: "0" gives "Non-Stop", "1" gives "1 Stop", and any other
        // value such as "2" gives "2 Stops". A null heading would throw on equalsIgnoreCase.
        String time=stops.get(position).getHeading();
        if(!time.equalsIgnoreCase("0")){
            if(time.equalsIgnoreCase("1"))
                myViewHolder.mTxtTime.setText(time+" Stop");
            else
                myViewHolder.mTxtTime.setText(time+" Stops");
        }else{
            myViewHolder.mTxtTime.setText("Non-Stop");
        }


        double price=stops.get(position).getCost();
        // The cost is cast to int before grouping, which drops the fraction, so 4599.9 is
        // formatted from 4599.
        myViewHolder.mTxtTimeValue.setText(activity.getString(R.string.rs)+" "+Utils.formatIntGrouped((int) price));

        // Both branches set pressed, selected and both text colours, because a recycled row keeps
        // whatever state the previous row left on it.
        if(stops.get(position).isSelected()){
            myViewHolder.mMainStopLayout.setPressed(true);
            myViewHolder.mMainStopLayout.setSelected(true);
            TextAndViewHelpers.setTextColor(activity, R.color.white, myViewHolder.mTxtTime);
            TextAndViewHelpers.setTextColor(activity, R.color.white, myViewHolder.mTxtTimeValue);
        }else{
            myViewHolder.mMainStopLayout.setPressed(false);
            myViewHolder.mMainStopLayout.setSelected(false);
            TextAndViewHelpers.setTextColor(activity, R.color.aqua_color, myViewHolder.mTxtTime);
            TextAndViewHelpers.setTextColor(activity, R.color.aqua_color, myViewHolder.mTxtTimeValue);
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAndViewHelpers.inflate(parent, R.layout.row_filter_stop, parent, false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtTime)
        public CustomTextView mTxtTime;
        @BindView(R.id.txtTimeValue)
        public CustomTextView mTxtTimeValue;
        @BindView(R.id.layout_all_flights)
        public ConstraintLayout mMainStopLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Attached once per holder, so the row is found at click time through
            // getAdapterPosition rather than from a captured bind position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the row is being removed or the data reset;
                    // returning here avoids indexing stops with -1.
                    if(getAdapterPosition()==RecyclerView.NO_POSITION)
                        return;
                    if(stops.get(getAdapterPosition()).isSelected())
                    stops.get(getAdapterPosition()).setSelected(false);
                    else
                        stops.get(getAdapterPosition()).setSelected(true);
                    selectedPosition=getAdapterPosition();
                    CompareFlightFilterFragment fragment = (CompareFlightFilterFragment) itemClickListener;
                    if(selectedPosition!=-1){
                        ArrayList<CompareSolution> solutions = fragment.mainSolutions;
                        if(solutions!=null)
                            solutions.size();
                    }
                    // Rebinds all rows so the toggled row is redrawn with its new pressed state
                    // and colours.
                    notifyDataSetChanged();
                }
            });
        }
    }

}
