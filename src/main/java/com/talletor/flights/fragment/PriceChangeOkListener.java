/*
 * Okay button of the lower-price dialog: it sets the fragment's totalAmount to the rounded updated
 * price, then starts payment, so the new fare is charged.
 */
package com.talletor.flights.fragment;

import android.content.DialogInterface;

import com.talletor.utility.Utils;

class PriceChangeOkListener implements DialogInterface.OnClickListener
{
    private final FlightItineraryFragment fragment;

    public PriceChangeOkListener(FlightItineraryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        fragment.totalAmount = Utils.roundToTwoDecimals(fragment.updatedPrice);
        fragment.proceedToPayment();
    }
}
