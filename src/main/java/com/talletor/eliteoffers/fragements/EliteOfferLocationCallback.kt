package com.talletor.eliteoffers.fragements

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class EliteOfferLocationCallback(private val eliteOfferHomeFragment: EliteOfferHomeFragment) :
    LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // Only the first location is used, and an empty list is ignored. lastLocation is set before
        // reverseGeocodeLocation and loadNearByOffers, both of which read it.
        if (locationResult.locations.size > 0) {
            eliteOfferHomeFragment.lastLocation = locationResult.locations[0]
            if (eliteOfferHomeFragment.fusedLocationClient != null) {
                eliteOfferHomeFragment.fusedLocationClient!!.removeLocationUpdates(
                    eliteOfferHomeFragment.locationCallback
                )
            }
            eliteOfferHomeFragment.reverseGeocodeLocation()
            eliteOfferHomeFragment.loadNearByOffers()
        }
    }
}
