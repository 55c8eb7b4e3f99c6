/*
 * Shows one partner's stores as map markers and as a list that slides up over the map. Arguments
 * packed by newInstance are unpacked in onCreate. onViewCreated finds the child map fragment and
 * hands it mapReadyCallback, which redraws every marker each time it runs. onStoresFiltered swaps
 * the store list's contents in place, refreshes the list adapter and asks for the map again so the
 * markers are redrawn. The saved state, city and pin code go to the filter dialog opened from the
 * edit button. The terrain and satellite buttons change the map type once a map exists.
 */
package com.talletor.partners.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.card.MaterialCardView;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.partners.StoreFilterResponseListener;
import com.talletor.partners.adapters.StoreLocatorAdapter;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.partners.models.StoreAddressModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class StoreLocatorFragment extends BaseFragment implements StoreFilterResponseListener {

    /**
     * Compared with the parsed offer value, so "0" and "0.00" both count as no offer.
     */
    public static final int ZERO_VALUE = 0;
    @BindView(R.id.iv_partner)
    public CustomImageView ivPartner;
    @BindView(R.id.tv_earn_points)
    public CustomTextView tvEarnPoints;
    @BindView(R.id.tv_on_total_spent)
    public CustomTextView tvOnTotalSpent;
    @BindView(R.id.recycler_stores)
    public RecyclerView recyclerStores;
    @BindView(R.id.txt_view_list)
    public CustomTextView txtViewList;
    @BindView(R.id.tv_location)
    public CustomTextView tvLocation;
    @BindView(R.id.card_map_type)
    public MaterialCardView viewMapTypeOptions;
    @BindView(R.id.txt_terrain)
    public CustomTextView txtTerrain;
    @BindView(R.id.txt_satellite)
    public CustomTextView txtSatellite;
    public PartnerListModel partner;
    /**
     * The same list instance is handed to StoreLocatorAdapter, so onStoresFiltered must change it
     * in place. Swapping the reference would leave the adapter showing the old stores. It must be
     * non-null before the view is created.
     */
    public ArrayList<StoreAddressModel> stores;
    /**
     * Null until the first onMapReady; the map type buttons do nothing until then.
     */
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    /**
     * The last filter values, together with cityName and pinCode. They come from the arguments and
     * are replaced by each onStoresFiltered call.
     */
    public String stateName;
    public String cityName;
    public String pinCode;

    /**
     * One callback is reused for the first draw and for every redraw after filtering.
     */
    public OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // map type 3 is terrain; a map already shown keeps the type the user chose
            if (map != googleMap)
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            // The map is stored before setInfoWindowAdapter below, which is called on this field.
            map = googleMap;

            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);

            // Clearing first removes the previous store list's markers, so a redraw shows only the
            // current stores.
            googleMap.clear();

            // The camera moves only to the first store with coordinates, at zoom 11. If no store
            // has both coordinates, the camera stays where it was.
            boolean cameraSet = false;
            for (StoreAddressModel store : stores) {

                // Stores missing either coordinate get no marker but still appear in the list.
                if (store.getAddress().getLatitude() != null && store.getAddress().getLongitude() != null) {

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(store.getAddress().getLatitude(), store.getAddress().getLongitude()));

                    // A name such as "Central" becomes "Central, "; a missing name becomes a
                    // single space.
                    markerOptions.title(store.getName() != null ? store.getName() + ", " : " ");
                    // Missing parts are skipped with their separators. For example, area "A",
                    // line1 "L1", city "C" and code "123", with everything else null, gives "A,
                    // L1, C - 123". The city comes after the country.
                    markerOptions.snippet((store.getAddress().getAreaName() != null ? store.getAddress().getAreaName() + ", " : "")
                            + (store.getAddress().getLine1() != null ? store.getAddress().getLine1() : "")
                            + (store.getAddress().getLine2() != null ? ", " + store.getAddress().getLine2() : "")
                            + (store.getAddress().getRegion() != null ? ", " + store.getAddress().getRegion() : "")
                            + (store.getAddress().getState() != null ? ", " + store.getAddress().getState() : "")
                            + (store.getAddress().getCountry() != null ? ", " + store.getAddress().getCountry() : "")
                            + (store.getAddress().getCity() != null ? ", " + store.getAddress().getCity() : "")
                            + (store.getAddress().getCode() != null ? " - " + store.getAddress().getCode() : ""));

                    googleMap.addMarker(markerOptions);
                    if (!cameraSet) {
                        cameraSet = true;
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(store.getAddress().getLatitude(), store.getAddress().getLongitude()), 11));
                    }

                }
            }

            // getInfoWindow returns a whole custom view, so the map uses it and never calls
            // getInfoContents.
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public LinearLayout getInfoWindow(Marker marker) {

                    // A new marker layout is inflated, with no parent, each time a window opens.
                    // It shows the title and snippet built above.
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_google_map_marker,

                            null, false);

                    TextView title = layout.findViewById(R.id.tv_name);
                    String titleText = marker.getTitle();
                    title.setText(titleText);
                    TextView txtAddress = layout.findViewById(R.id.tv_address);
                    String addressText = marker.getSnippet();
                    txtAddress.setText(addressText);

                    return layout;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });

            // Tapping an info window passes that marker's latitude and longitude to
            // Utils.openMapNavigation.
            map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    FragmentActivity activity = getActivity();
                    LatLng position = marker.getPosition();
                    double latitude = position.latitude;
                    LatLng samePosition = marker.getPosition();
                    Utils.openMapNavigation(activity, latitude, samePosition.longitude);
                }
            });
        }
    };


    /**
     * Every value is stored under a key. onCreate reads back all except SEARCHED_LOCATION, which
     * onCreateView reads. The stores argument must not be null, because the map callback iterates
     * it and onStoresFiltered clears it.
     */
    public static StoreLocatorFragment newInstance(PartnerListModel partner, ArrayList<StoreAddressModel> stores, String searchKey, String stateName, String cityName, String pinCode) {
        StoreLocatorFragment fragment = new StoreLocatorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("partnerDetails", partner);
        bundle.putParcelableArrayList("STORE_LIST", stores);
        bundle.putString("SEARCHED_LOCATION", searchKey);
        bundle.putString("PIN_CODE", pinCode);
        bundle.putString("STATE_NAME", stateName);
        bundle.putString("CITY_NAME", cityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStoresFiltered(ArrayList<StoreAddressModel> filterStores, String searchKey, String stateName, String cityName, String pinCode) {
        // The list is refilled rather than replaced, to keep the adapter's reference valid.
        stores.clear();
        stores.addAll(filterStores);
        recyclerStores.getAdapter().notifyDataSetChanged();
        // The markers are redrawn only if the map fragment was found in onViewCreated.
        if (mapFragment != null)
            mapFragment.getMapAsync(mapReadyCallback);
        // A null or empty search key shows empty text.
        tvLocation.setText(TextUtils.isEmpty(searchKey) ? "" : searchKey);
        this.stateName = stateName;
        this.cityName = cityName;
        this.pinCode = pinCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, partner and stores stay null, and onCreateView would then fail on
        // partner.
        if (getArguments() != null) {
            partner = getArguments().getParcelable("partnerDetails");
            stores = getArguments().getParcelableArrayList("STORE_LIST");
            pinCode = getArguments().getString("PIN_CODE", null);
            stateName = getArguments().getString("STATE_NAME", null);
            cityName = getArguments().getString("CITY_NAME", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_store_locator, container, false);
        ButterKnife.bind(this, view);

        // The partner's logo path is appended to a fixed image host; the placeholder shows while
        // loading and on failure.
        ivPartner.loadImageWithFallback(getActivity(), R.drawable.ic_egv_placeholder, "https://images.partner-media.example/" + partner.getProgramLogoURL());

        // An empty or zero offer shows the redemption-only text and leaves tvOnTotalSpent as the
        // layout set it. An offer of "5" on "100" shows "Earn 5 Points Additional" and "For every
        // Rs. 100 spent".
        if (TextUtils.isEmpty(partner.getOfferValue()) || Double.parseDouble(partner.getOfferValue()) == ZERO_VALUE) {
            tvEarnPoints.setText(R.string.only_point_redemption);

        } else {
            tvEarnPoints.setText("Earn " + partner.getOfferValue() + " Points Additional");
            tvOnTotalSpent.setText("For every Rs. " + partner.getOfferValueOn() + " spent");
        }

        tvLocation.setText(getArguments().getString("SEARCHED_LOCATION"));
        // Terrain starts highlighted to match the terrain type that onMapReady gives a new map.
        txtTerrain.setTextColor(getResources().getColor(R.color.app_color));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is a child fragment declared in the layout, so it can be looked up only after
        // the view exists.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.store_locator_map);
        if (mapFragment != null)
            mapFragment.getMapAsync(mapReadyCallback);

        // The adapter gets the same stores list that onStoresFiltered later refills.
        recyclerStores.setAdapter(new StoreLocatorAdapter(getActivity(), stores));
    }


    @OnClick(R.id.txt_view_list)
    public void onClickViewList() {
        // The list replaces the map controls, and the list button and map type card stay hidden
        // until showMapView restores them.
        recyclerStores.setVisibility(View.VISIBLE);
        txtViewList.setVisibility(View.GONE);
        viewMapTypeOptions.setVisibility(View.GONE);

        Animation fromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_to_top_animation);
        recyclerStores.setAnimation(fromBottom);
    }

    public void showMapView() {
        recyclerStores.setVisibility(View.GONE);
        txtViewList.setVisibility(View.VISIBLE);
        viewMapTypeOptions.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_edit)
    public void onClickEditFilter() {
        // The map view is restored first, so the list is not left open over the map behind the
        // dialog.
        showMapView();
        // The current filter values are passed to the dialog.
        StoreLocatorFilterDialogFragment.newInstance(partner, stateName, cityName, pinCode).show(getChildFragmentManager(), "");
    }

    @OnClick(R.id.txt_terrain)
    public void onClickMapTypeTerrain() {
        // Clicks before the map is ready are ignored, and the highlight is left unchanged.
        if (map == null)
            return;
        // map type 3 is terrain
        map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        txtTerrain.setTextColor(getResources().getColor(R.color.app_color));
        txtSatellite.setTextColor(getResources().getColor(R.color.secondary_text_color));
    }

    @OnClick(R.id.txt_satellite)
    public void onClickMapTypeSatellite() {
        if (map == null)
            return;
        // map type 4 is hybrid (satellite imagery with labels)
        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // The highlight moves to the satellite option, the reverse of the terrain handler.
        txtTerrain.setTextColor(getResources().getColor(R.color.secondary_text_color));
        txtSatellite.setTextColor(getResources().getColor(R.color.app_color));
    }


}
