/*
 * Lists passengers with a checkbox each, used to choose whom to cancel on one flight segment.
 * outbound selects the segment: index 0 of each passenger's flight details when true and index 1
 * when false, so every passenger needs a second entry when outbound is false. Choices are written
 * to the segment objects through CancelFlightSegmentCheckListener, so they are read back from
 * paxList.
 */
package com.talletor.flights.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.PaxDetails;

import java.util.ArrayList;

public class CancelFlightBookingAdapter extends RecyclerView.Adapter {

    public ArrayList<PaxDetails> paxList;
    /**
     * Set once in the constructor. The bind code and the check listener both read it to pick the
     * segment index.
     */
    public boolean outbound;

    public CancelFlightBookingAdapter(ArrayList<PaxDetails> paxList, boolean outbound) {
        this.paxList = paxList;
        this.outbound = outbound;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .row_cancel_flight_booking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Joins prefix, first name and last name with single spaces and skips empty parts.
        // Example: prefix P, an empty first name and last name L give "P L".
        viewHolder.checkedTextView.setText(
                (TextUtils.isEmpty(paxList.get(position).getPrefix()) ? "" : paxList.get(position).getPrefix() + " ") +
                        (TextUtils.isEmpty(paxList.get(position).getPaxFirstName()) ? "" : paxList.get(position).getPaxFirstName() + " ") +
                        (TextUtils.isEmpty(paxList.get(position).getPaxLastName()) ? "" : paxList.get(position).getPaxLastName()));

        viewHolder.tvPaxType.setText(new StringBuilder("| ").append(paxList.get(position).getPaxType()).toString());

        // A segment that can't be cancelled, or is already cancelled, gets a disabled box. The
        // else branch re-enables recycled rows.
        if ((outbound && (!paxList.get(position).getFlightDetails().get(0).isCancellable()
                || paxList.get(position).getFlightDetails().get(0).isCancelled())) ||
                (!outbound && (!paxList.get(position).getFlightDetails().get(1).isCancellable() ||
                        paxList.get(position).getFlightDetails().get(1).isCancelled()))) {
            viewHolder.checkedTextView.setEnabled(false);
        } else {
            viewHolder.checkedTextView.setEnabled(true);
        }

        // The box shows the segment's selectedForCancel flag, set while no listener is attached so
        // a recycled row writes nothing. A new listener is then attached on every bind so it
        // carries this row's position. It writes to the same segment index that the check above
        // reads.
        viewHolder.checkedTextView.setOnCheckedChangeListener(null);
        viewHolder.checkedTextView.setChecked(paxList.get(position).getFlightDetails().get(outbound ? 0 : 1).isSelectedForCancel());
        viewHolder.checkedTextView.setOnCheckedChangeListener(new CancelFlightSegmentCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        return paxList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        public AppCompatCheckBox checkedTextView;

        @BindView(R.id.tvPaxType)
        public CustomTextView tvPaxType;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
