/*
 * Shows one radio-button row per cabin model and reports taps by adapter position. The checked
 * state shown always comes from the model's isChecked(). A tap changes no model itself, so after a
 * rebind the radio shows whatever isChecked() returns at that time.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.flights.model.FlightCabinListModel;

import java.util.ArrayList;

public class CabinListAdapter extends RecyclerView.Adapter {

    public OnItemClickListener listener;
    public ArrayList<FlightCabinListModel> cabins;

    public CabinListAdapter(ArrayList<FlightCabinListModel> cabins,
                            OnItemClickListener listener) {
        this.cabins = cabins;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params resolve.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout
                .row_flight_cabin_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        FlightCabinListModel cabinModel = cabins.get(position);

        viewHolder.mRadioSelected.setText(cabinModel.getName());

        // Only the last row hides its divider. Every other row sets it visible again, which resets
        // recycled rows.
        if (cabins != null && position == cabins.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        viewHolder.mRadioSelected.setChecked(cabins.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return cabins.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * This is an inner (non-static) class, so the click handler can reach the adapter's listener
     * field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.radio_cabin_selected)
        public RadioButton mRadioSelected;

        @BindView(R.id.viewDivider)
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRadioSelected.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the row is clicked
            // while its layout position is pending; such a click is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onItemClick(getAdapterPosition());
        }
    }
}
