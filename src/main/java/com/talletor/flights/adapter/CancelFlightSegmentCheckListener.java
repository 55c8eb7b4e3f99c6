/*
 * Copies a checkbox's state into selectedForCancel on one passenger's segment. It writes index 0
 * when the adapter is outbound and index 1 otherwise, reading outbound at the time of the change.
 */
package com.talletor.flights.adapter;

import android.widget.CompoundButton;

class CancelFlightSegmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CancelFlightBookingAdapter adapter;
    /**
     * Row index captured at bind time. The adapter attaches a fresh listener on every bind, so the
     * index matches the passenger the row currently shows.
     */
    public final int position;

    public CancelFlightSegmentCheckListener(CancelFlightBookingAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (this.adapter.outbound) {
                this.adapter.paxList.get(this.position).getFlightDetails().get(0).setSelectedForCancel(true);
            } else {
                this.adapter.paxList.get(this.position).getFlightDetails().get(1).setSelectedForCancel(true);
            }
        } else if (this.adapter.outbound) {
            this.adapter.paxList.get(this.position).getFlightDetails().get(0).setSelectedForCancel(false);
        } else {
            this.adapter.paxList.get(this.position).getFlightDetails().get(1).setSelectedForCancel(false);
        }
    }
}
