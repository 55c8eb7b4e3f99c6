/*
 * Handles two Play Services task results for PartnersListFragment and shares that fragment's
 * fields. onSuccess gets the last known location. If there is one, it copies the coordinates into
 * the fragment and calls searchStores. If there is none, it builds a high-accuracy update request
 * and a callback that stops after one fix, stores both on the fragment, and starts a settings
 * check. A new instance then receives that check in onComplete. onComplete either starts the
 * updates, shows the system resolution dialog once, or falls back to showFilterDialog.
 */
package com.talletor.partners.fragments;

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
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the last known location for the partner list and, when there is none,
 * checks the location settings before requesting location updates.
 */
public final class LocationSettingsListener implements OnSuccessListener, OnCompleteListener {

    /**
     * Every result is written into this fragment's fields (location, latitude, longitude,
     * locationRequest, locationCallback, resolvableException), and its locationClient is used for
     * updates.
     */
    public final PartnersListFragment fragment;

    public LocationSettingsListener(PartnersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object lastLocation) {
        // The listener is registered untyped, so the result is cast here; a null result means no
        // last known location.
        Location location = (Location) lastLocation;
        if (location != null) {
            fragment.location = location;
            fragment.latitude = location.getLatitude();
            fragment.longitude = location.getLongitude();
            fragment.searchStores();
        } else {
            fragment.locationRequest = LocationRequest.create();
            // 100 is the high accuracy priority
            fragment.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // Updates are asked for every 5000 ms, that is every 5 seconds, until the callback
            // removes itself.
            fragment.locationRequest.setInterval(5000);

            fragment.locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Batches with no usable fix are ignored and updates keep arriving.
                    if (locationResult != null && locationResult.getLastLocation() != null) {
                        fragment.location = locationResult.getLastLocation();
                        fragment.latitude = fragment.location.getLatitude();
                        fragment.longitude = fragment.location.getLongitude();

                        fragment.searchStores();

                        // Removing the callback after the first fix stops the 5-second updates, so
                        // searchStores does not run again on every later fix.
                        fragment.locationClient.removeLocationUpdates(fragment.locationCallback);
                    }
                }
            };

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            if (fragment.locationRequest != null) {
                builder.addLocationRequest(fragment.locationRequest);
            }

            // With no activity attached, no settings client can be made and nothing further
            // happens.
            if (fragment.getActivity() != null) {
                FragmentActivity activity = fragment.getActivity();
                Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(activity)
                        .checkLocationSettings(builder.build());
                // A fresh listener takes the settings outcome in onComplete. It relies on the
                // locationRequest and locationCallback stored above, so these must be set before
                // this call.
                result.addOnCompleteListener(new LocationSettingsListener(fragment));
            }
        }

    }

    @Override
    public void onComplete(Task task) {
        try {
            // getResult rethrows the task's failure as ApiException, so a failed settings check
            // goes straight to the catch block.
            LocationSettingsResponse response =
                    (LocationSettingsResponse) ((Task<?>) task).getResult(ApiException.class);

            FragmentActivity activity = fragment.getActivity();
            // Either fine or coarse permission is enough to start updates; with neither, the
            // method ends without requesting updates or showing any dialog.
            if (activity != null && (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED)) {
                // All location settings are satisfied. The client can initialize
                // location requests here.

                fragment.locationClient.requestLocationUpdates(fragment.locationRequest, fragment.locationCallback, Looper.getMainLooper());
            }
        } catch (ApiException exception) {
            // Any status other than RESOLUTION_REQUIRED falls back to the fragment's filter
            // dialog.
            if (exception.getStatusCode() != CommonStatusCodes.RESOLUTION_REQUIRED) {
                // Location settings are not satisfied and can't be fixed with a dialog.
                fragment.showFilterDialog();
            } else {
                // Location settings are not satisfied. But could be fixed by showing the
                // user a dialog.
                try {
                    // Cast to a resolvable exception.
                    if (null == fragment.resolvableException) {
                        // The dialog is launched only while fragment.resolvableException is null,
                        // so a repeated RESOLUTION_REQUIRED failure does not launch it again.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;

                        fragment.resolvableException = resolvable;
                        // Calling startIntentSenderForResult on the fragment sends the dialog's
                        // result to the fragment, tagged with 12, not to the activity.
                        fragment.startIntentSenderForResult(fragment.resolvableException.getResolution().getIntentSender(),
                                12, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent can't be sent, the filter dialog is shown instead;
                    // resolvableException stays set.
                    fragment.showFilterDialog();
                }
            }
        }
    }
}
