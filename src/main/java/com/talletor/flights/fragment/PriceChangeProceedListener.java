/*
 * Proceed button of the higher-price dialog: it sets the fragment's totalAmount to the rounded
 * updated price and then calls proceedToPayment, so payment uses the raised fare.
 */
package com.talletor.flights.fragment;

import android.content.DialogInterface;

import com.talletor.utility.Utils;

class PriceChangeProceedListener implements DialogInterface.OnClickListener
{
    private final FlightItineraryFragment fragment;

    public PriceChangeProceedListener(FlightItineraryFragment fragment)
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
