/*
 * Turns a location lookup into either an immediate category load or a live-update setup, using one
 * listener class in two roles. As a success listener it receives a Location or null. With a
 * Location the fragment loads categories. With null it builds a high-accuracy request, stores it
 * and a fresh OffersHomeLocationCallback on the fragment, and starts a device settings check. A
 * new instance then handles that check's completion: settings that pass, plus a granted location
 * permission, start updates through the fragment's fusedLocationClient, while a resolvable failure
 * launches the system prompt. onComplete reads the request and callback fields that onSuccess
 * stored, so it depends on that order.
 */
package com.talletor.offers.fragments;

import android.Manifest;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Both roles act only on the fragment passed in; the class holds no other state.
 */
public final class LocationSettingsCallback implements OnSuccessListener, OnCompleteListener {
    public final OffersHomeFragment fragment;

    public LocationSettingsCallback(OffersHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // A position already known means categories can load at once; null means no fix, so live
        // updates are set up instead.
        if (((Location) result) != null) {
            fragment.loadCategories();
        } else {
            fragment.locationRequest = LocationRequest.create();
            fragment.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Updates are asked for every 20000 ms, that is every 20 seconds.
            fragment.locationRequest.setInterval(20000L);
            fragment.locationCallback = new OffersHomeLocationCallback(fragment);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            LocationRequest locationRequest = fragment.locationRequest;
            if (locationRequest != null) {
                builder.addLocationRequest(locationRequest);
            }
            // Without an attached activity no settings client can be made, so the check is skipped
            // and no updates are requested.
            if (fragment.getActivity() != null) {
                FragmentActivity activity = fragment.getActivity();
                LocationServices.getSettingsClient(activity)
                        .checkLocationSettings(builder.build())
                        .addOnCompleteListener(new LocationSettingsCallback(fragment));
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        try {
            // getResult throws ApiException when the settings check fails, which routes to the
            // catch branch.
            LocationSettingsResponse response = (LocationSettingsResponse) ((Task<?>) task).getResult(ApiException.class);
            FragmentActivity context = fragment.getActivity();
            if (context == null) {
                return;
            }
            // Check if the location permission is granted
            boolean isGpsEnabled = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            // If the location permission is granted, request location updates
            if (isGpsEnabled) {
                fragment.fusedLocationClient.requestLocationUpdates(fragment.locationRequest, fragment.locationCallback, Looper.getMainLooper());
            }
        } catch (ApiException e) {
            // Other status codes start neither updates nor a prompt.
            if (e.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    ComponentActivity activity = fragment.getActivity();
                    PendingIntent pendingIntent = resolvable.getResolution();

                    // Ask the user to change the location settings
                    if (pendingIntent != null && activity != null) {
                        Preconditions.checkNotNull(pendingIntent);
                        // Request code 100 identifies this prompt when the result returns to the
                        // activity.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 100, null, 0, 0, 0);
                    }

                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                }
            }
        }
    }
}
