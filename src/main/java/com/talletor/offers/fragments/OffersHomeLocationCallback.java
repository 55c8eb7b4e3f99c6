/*
 * Receives location updates for OffersHomeFragment. On a result with at least one entry, a
 * non-null first location stops the fragment's updates if a client exists, while a null one shows
 * a toast. Either way it then starts the category load. It reads the fragment's
 * fusedLocationClient and locationCallback fields for the removal.
 */
package com.talletor.offers.fragments;

import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.talletor.utility.Utils;

import java.util.Iterator;

class OffersHomeLocationCallback extends LocationCallback {
    public final OffersHomeFragment fragment;

    public OffersHomeLocationCallback(OffersHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            Iterator it = locationResult.getLocations().iterator();
            // only the first reported location is looked at
            if (it.hasNext()) {
                // Only the toast and the update removal depend on this check; loadCategories runs
                // in both branches.
                if (((Location) it.next()) != null) {
                    if (fragment.fusedLocationClient != null) {
                        fragment.fusedLocationClient.removeLocationUpdates(fragment.locationCallback);
                    }
                    fragment.loadCategories();
                } else {
                    Utils.showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "Unable to fetch your current location");
                    fragment.loadCategories();
                }
            }
        }
    }
}
