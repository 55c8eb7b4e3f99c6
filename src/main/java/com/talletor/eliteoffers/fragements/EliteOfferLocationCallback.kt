package com.talletor.eliteoffers.fragements

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class EliteOfferLocationCallback(private val eliteOfferHomeFragment: EliteOfferHomeFragment) :
    LocationCallback() {
    override fun a(locationResult: LocationResult?) {
        // Only the first entry of a is used, and an empty a is ignored. lastLocation is set before
        // reverseGeocodeLocation and loadNearByOffers, both of which read it.
        if (locationResult!!.a.size > 0) {
            eliteOfferHomeFragment.lastLocation = locationResult.a[0]
            if (eliteOfferHomeFragment.fusedLocationClient != null) {
                eliteOfferHomeFragment.fusedLocationClient!!.e(
                    eliteOfferHomeFragment.locationCallback
                )
            }
            eliteOfferHomeFragment.reverseGeocodeLocation()
            eliteOfferHomeFragment.loadNearByOffers()
        }
    }
}
