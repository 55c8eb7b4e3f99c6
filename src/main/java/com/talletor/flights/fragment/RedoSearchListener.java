/*
 * Redo search button of the higher-price dialog: it pops one fragment from the host BaseActivity's
 * stack, then tracks the price check reply's message as a failure through the listener that built
 * the dialog.
 */
package com.talletor.flights.fragment;

import android.content.DialogInterface;

import com.talletor.common.activity.BaseActivity;
import com.talletor.networking.model.CommonJsonObjModel;

class RedoSearchListener implements DialogInterface.OnClickListener
{
    private final FlightItineraryFragment.flightPriceCheckResponse response;
    private final CommonJsonObjModel model;
    private final FlightItineraryFragment fragment;

    public RedoSearchListener(FlightItineraryFragment.flightPriceCheckResponse response, CommonJsonObjModel model, FlightItineraryFragment fragment)
    {
        this.response = response;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ((BaseActivity)fragment.getActivity()).popFragments(1);
        response.trackFailure(model.getMessage());
    }
}
