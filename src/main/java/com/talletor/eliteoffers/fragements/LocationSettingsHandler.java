/*
 * Turns the result of a last-known-location lookup into either an immediate nearby-offers load or
 * a location settings check followed by live location updates. The same class serves two roles:
 * success listener for the location lookup, and complete listener for the settings check. Both
 * roles read and write shared state on the home fragment: lastLocation, locationRequest,
 * locationCallback, resolvableException and fusedLocationClient. When onSuccess attaches a new
 * handler to the settings check, that handler's onComplete relies on the request and callback that
 * onSuccess stored on the fragment just before.
 */
package com.talletor.eliteoffers.fragements;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Raw listener types mean the results arrive as Object and Task and are cast to the expected
 * Location and settings response.
 */
public final class LocationSettingsHandler implements OnSuccessListener, OnCompleteListener {
    public final EliteOfferHomeFragment fragment;

    @Override
    public final void onSuccess(Object result) {
        Location location = (Location) result;
        // A null result means no location was available, so a fresh high-accuracy request is built
        // instead of loading offers.
        if (location != null) {
            fragment.lastLocation = location;
            fragment.reverseGeocodeLocation();
            fragment.loadNearByOffers();
        } else {
            fragment.getClass();
            // No last known location: check the location settings before requesting updates
            LocationRequest request = LocationRequest.create();
            fragment.locationRequest = request;
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Updates are asked for every 5000 ms, that is every five seconds.
            request.setInterval(5000L);
            // The callback is created here but only registered in onComplete, once the settings
            // check succeeds and a permission is granted.
            fragment.locationCallback = new EliteOfferLocationCallback(fragment);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            LocationRequest locationRequest = fragment.locationRequest;
            if (locationRequest != null) {
                builder.addLocationRequest(locationRequest);
            }
            // The settings client needs an activity; when the fragment is detached, nothing is
            // checked and no updates are ever requested.
            if (fragment.getActivity() != null) {
                FragmentActivity activity = fragment.getActivity();
                // A new handler wraps the same fragment, so its onComplete sees the
                // locationRequest and locationCallback stored above.
                LocationServices.getSettingsClient(activity)
                        .checkLocationSettings(builder.build())
                        .addOnCompleteListener(new LocationSettingsHandler(fragment));
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        fragment.getClass();
        try {
            // getResult rethrows a failed check as ApiException, so a settings failure skips the
            // update request and lands in the catch block.
            LocationSettingsResponse response = (LocationSettingsResponse) ((Task<?>) task).getResult(ApiException.class);
            // Either fine or coarse permission is enough; with neither, no updates are requested.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                // Updates are delivered on the main looper, so the callback runs on the UI thread.
                fragment.fusedLocationClient.requestLocationUpdates(fragment.locationRequest, fragment.locationCallback, Looper.getMainLooper());
            }
        } catch (ApiException e) {
            // Resolution required: ask the user to enable location
            if (e.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // resolvableException acts as a guard: it is assigned inline in the call
                    // below, so later failures while it is set start no further resolution dialog.
                    if (fragment.resolvableException == null) {
                        // The resolution dialog's outcome comes back to the fragment's
                        // activity-result handling with request code 12.
                        fragment.startIntentSenderForResult(
                                (fragment.resolvableException = (ResolvableApiException) e).getResolution().getIntentSender(),
                                12, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException sendException) {
                }
            }
        }
    }

    public LocationSettingsHandler(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }
}
