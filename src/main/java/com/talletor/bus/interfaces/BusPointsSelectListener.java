/*
 * Callback contract through which a chosen pickup, or a dropoff and pickup pair, is reported.
 */
package com.talletor.bus.interfaces;

import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;

public interface BusPointsSelectListener {

    void onPickupSelected(int selectedType, PickupModel pickupModel);

    void onPointsSelected(int selectedType, DropoffModel dropoffModel, PickupModel pickupModel);

}
