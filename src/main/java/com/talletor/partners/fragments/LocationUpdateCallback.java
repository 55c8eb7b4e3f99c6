/*
 * Listens for location fixes for PartnersListFragment, copies the first fix into the fragment's
 * location fields, starts the store search, then unregisters the fragment's stored callback.
 */
package com.talletor.partners.fragments;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {

    private final PartnersListFragment fragment;

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // An empty result changes nothing and the callback stays registered.
        if (locationResult.getLocations().size() > 0) {
            fragment.location = locationResult.getLocations().get(0);
            fragment.latitude = fragment.location.getLatitude();
            fragment.longitude = fragment.location.getLongitude();
            // Latitude and longitude must be set before this call, because searchStores sends them
            // with the request and geocodes them.
            fragment.searchStores();
            if (fragment.locationClient != null)
                fragment.locationClient.removeLocationUpdates(fragment.locationCallback);
        }
    }

    public LocationUpdateCallback(PartnersListFragment fragment) {
        this.fragment = fragment;
    }
}
