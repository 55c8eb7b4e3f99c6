/*
 * Lists airlines with a price each and, on tap, narrows the owning fragment's outbound and return
 * result lists to that airline. The click handler writes straight into the fragment's fields. It
 * resets both route request models and records the airline filter. It refills mOriginDestSolutions
 * and mDestOriginSolutions from the fragment's filtered lists, then clears each route adapter's
 * selection and redraws it. selectedPosition marks the tapped row, which is drawn in the app
 * colour while other rows use the tertiary text colour.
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
import com.talletor.garrario.fragments.GarraRioDetailsListFragment;
import com.talletor.garrario.interfaces.CompareOnItemClickListener;
import com.talletor.garrario.model.CompareFlightNamesModel;
import com.talletor.garrario.model.CompareReviewFlightRequestModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class CompareFlightNamesAdapter extends RecyclerView.Adapter {

    public ArrayList<CompareFlightNamesModel> flights;
    public AppCompatActivity activity;
    public CompareOnItemClickListener listener;
    /**
     * Adapter position of the tapped airline; -1 means no row is highlighted until the first tap.
     */
    public int selectedPosition = -1;

    /**
     * The listener arrives as the fragment type and is stored as the interface, then cast back in
     * the click handler to reach the fragment's fields.
     */
    public CompareFlightNamesAdapter(AppCompatActivity activity, ArrayList flightNameList, GarraRioDetailsListFragment listener) {
        this.activity=activity;
        this.flights=flightNameList;
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // intValue() truncates the cost, so fractional amounts are dropped before grouping.
        int price=flights.get(position).getmFlightCost().intValue();
        myViewHolder.mTxtAirlineName.setText(flights.get(position).getmFlightName());
        myViewHolder.mTxtAirlinePrice.setText(activity.getString(R.string.rs)+" "+Utils.formatIntGrouped(price));

        // Both branches set the text colours because recycled rows keep the previous row's
        // colours; the background is white either way.
        if(selectedPosition==position){
            TextAndViewHelpers.setTextColor(activity, R.color.app_color, myViewHolder.mTxtAirlineName);
            TextAndViewHelpers.setTextColor(activity, R.color.app_color, myViewHolder.mTxtAirlinePrice);
            myViewHolder.mLayoutAllFlights.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        else{
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, myViewHolder.mTxtAirlineName);
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, myViewHolder.mTxtAirlinePrice);
            myViewHolder.mLayoutAllFlights.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        // A new listener replaces the previous one on every bind and captures this bind's
        // position, which becomes the highlighted row.
        myViewHolder.mLayoutAllFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition=position;
                myViewHolder.mTxtAirlineName.getText().toString();
                GarraRioDetailsListFragment fragment = (GarraRioDetailsListFragment) listener;
                // Fresh route request models discard any outbound or return choice made under the
                // previous airline.
                fragment.mReturnRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
                fragment.mOnwardRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
                fragment.mTxtAllFlights.setTextColor(fragment.getResources().getColor(R.color.app_color));
                String airlineName = myViewHolder.mTxtAirlineName.getText().toString();
                fragment.mAirlineFilter = airlineName;

                // Restrict both route lists to the chosen airline
                if(fragment.originDestAdapter != null){
                    // Clearing and refilling keeps the same list objects, which the route adapters
                    // are then pointed at below.
                    if(fragment.mOriginDestSolutions.size() > 0)
                        fragment.mOriginDestSolutions.clear();
                    // Filtering starts from mFilteredSolutions rather than the shown list, so
                    // switching from one airline to another starts again from the full filtered
                    // set instead of an already narrowed one.
                    fragment.mOriginDestSolutions.addAll(fragment.filterByAirline(airlineName, fragment.mFilteredSolutions));
                }
                if(fragment.destOriginAdapter != null){
                    if(fragment.mDestOriginSolutions.size() > 0)
                        fragment.mDestOriginSolutions.clear();
                    fragment.mDestOriginSolutions.addAll(fragment.filterByAirline(airlineName, fragment.mFilteredFlybackSolutions));
                }

                // Each route adapter is updated only when it exists, as with the filtering
                // above.
                CompareDomesticOriginDestAdapter originDestAdapter = fragment.originDestAdapter;
                if(originDestAdapter != null){
                    // Resetting to -1 drops a route selection whose index referred to the old list
                    // contents.
                    originDestAdapter.selectedPosition = -1;
                    originDestAdapter.solutions = fragment.mOriginDestSolutions;
                    originDestAdapter.notifyDataSetChanged();
                }
                CompareDomesticDestOriginAdapter destOriginAdapter = fragment.destOriginAdapter;
                if(destOriginAdapter != null){
                    destOriginAdapter.selectedPosition = -1;
                    destOriginAdapter.solutions = fragment.mDestOriginSolutions;
                    destOriginAdapter.notifyDataSetChanged();
                }
                if(fragment.originDestAdapter != null) fragment.originDestAdapter.notifyDataSetChanged();
                if(fragment.destOriginAdapter != null) fragment.destOriginAdapter.notifyDataSetChanged();
                // Rebinds the airline rows so the tapped one is drawn highlighted from the new
                // selectedPosition.
                fragment.flightNamesAdapter.notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAndViewHelpers.inflate(parent, R.layout.row_all_flights, parent, false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtAirlineName)
        public CustomTextView mTxtAirlineName;
        @BindView(R.id.txtAirlinePrice)
        public CustomTextView mTxtAirlinePrice;
        @BindView(R.id.layout_all_flights)
        public ConstraintLayout mLayoutAllFlights;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
