/*
 * Callback that hands back a filtered store list with the state, city, pin code and area it was
 * filtered by.
 */
package com.talletor.partners;

import com.talletor.partners.models.StoreAddressModel;

import java.util.ArrayList;

public interface StoreFilterResponseListener {

    void onStoresFiltered(ArrayList<StoreAddressModel> storesFiltered, String stateName,
                          String cityName, String pinCode, String areaName);
}
