/*
 * Shows a single marker on a map at coordinates held as text. onCreateView inflates the layout,
 * finds the child map fragment and asks for the map asynchronously. When the map is ready,
 * onMapReady parses latitude and longitude, adds a default marker titled markerTitle and centres
 * the camera on it at zoom 15. Both coordinates must be set before the map becomes ready.
 */
package com.talletor.offers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talletor.common.fragments.BaseFragment;

public class OffersMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Public and unset by default; a caller must fill them with numeric text before onMapReady
     * runs.
     */
    public String latitude, longitude;
    public String markerTitle = "";


    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Double.parseDouble throws a NullPointerException on null and a NumberFormatException on
        // non-numeric text.
        LatLng sydney = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions options = new MarkerOptions();
        options.position(sydney);
        options.title(markerTitle);
        options.icon(BitmapDescriptorFactory.defaultMarker());

        googleMap.addMarker(options);
        // moveCamera jumps straight to the marker without animating.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_offer_map, container, false);
        ButterKnife.bind(this, view);

        // The cast requires the child at storeMapView to be a SupportMapFragment; getMapAsync then
        // calls back onMapReady on this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().
                findFragmentById(R.id.storeMapView);
        mapFragment.getMapAsync(this);

        return view;
    }
}
