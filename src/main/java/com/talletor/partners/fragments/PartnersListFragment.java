/*
 * Shows a searchable list of partners and, when the user picks one, finds that partner's stores
 * near the device or falls back to a manual place filter. Partners load through PartnersPresenter
 * into the partners list that also backs the adapter, with a shimmer while loading and an error
 * panel on failure. Picking a partner stores it in partner, then requestLocation checks fine
 * location permission and passes the last known location to LocationSettingsListener. Once
 * LocationUpdateCallback gets a fix it fills latitude and longitude and calls searchStores, which
 * fetches the stores, geocodes a sublocality and opens StoreLocatorFragment. A denied permission
 * or a cancelled result for request 12 opens the filter dialog instead.
 */
package com.talletor.partners.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.partners.StoreFilterResponseListener;
import com.talletor.partners.adapters.PartnersListAdapter;
import com.talletor.partners.apimanager.PartnerStoreListApiManager;
import com.talletor.partners.apimanager.PartnersPresenter;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.partners.models.StoreAddressModel;
import com.talletor.utility.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PartnersListFragment extends BaseFragment implements
        PartnersPresenter.PartnerResponseListener, PartnersListAdapter.OnPartnerSelect, StoreFilterResponseListener, SearchView.OnQueryTextListener {

    /**
     * Index of the one requested permission's result inside grantResults.
     */
    public static final int ZERO_INDEX = 0;

    @BindView(R.id.rvPartnersList)
    public RecyclerView rvPartnersList;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.searchView)
    public SearchView searchView;

    /**
     * The adapter holds this same list, so rows added here show after notifyDataSetChanged;
     * onResume only reloads while it is empty.
     */
    public ArrayList<PartnerListModel> partners = new ArrayList<>();
    public PartnersListAdapter adapter;

    // Location
    public FusedLocationProviderClient locationClient;
    /**
     * Coordinates of the last fix, written by LocationUpdateCallback and sent by searchStores;
     * they stay 0.0 until a fix is written.
     */
    public double latitude;
    public double longitude;
    public Location location;
    /**
     * Partner chosen in onPartnerSelected; showFilterDialog, onStoresFiltered and searchStores all
     * read it, and searchStores dereferences it, so it must be set first.
     */
    public PartnerListModel partner;
    public ResolvableApiException resolvableException;
    public LocationRequest locationRequest;
    /**
     * LocationUpdateCallback removes this callback from locationClient once it has a fix.
     */
    public LocationCallback locationCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partners_list, container, false);
        // Binding must run before the adapter and listener setup below, since it fills
        // rvPartnersList and searchView.
        ButterKnife.bind(this, view);

        adapter = new PartnersListAdapter(getContext(), partners, this);
        rvPartnersList.setAdapter(adapter);

        searchView.setOnQueryTextListener(this);

        return view;
    }

    /**
     * Opens StoreLocatorFragment for the current partner with the stores and the city, state, pin
     * code and locality chosen in the filter.
     */
    @Override
    public void onStoresFiltered(ArrayList<StoreAddressModel> storeAddressBeans, String selectedEnteredCity,
                                 String selectedEnteredState, String selectedPinCode, String selectedLocality) {
        ((BaseActivity) getActivity()).addFragment(StoreLocatorFragment.newInstance(partner, storeAddressBeans,
                selectedEnteredCity, selectedEnteredState,
                selectedPinCode, selectedLocality), R.id.fragmentContainer, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 12 is handled: OK retries the location lookup, cancel falls back to the
        // manual filter dialog, and any other result does nothing.
        switch (requestCode) {
            case 12:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        requestLocation();
                        break;

                    case Activity.RESULT_CANCELED:
                        showFilterDialog();
                        break;
                    default:
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Results can arrive after the fragment has left its activity; both branches below need
        // it.
        if (getActivity() == null)
            return;

        switch (requestCode) {
            case 2:
                // An empty grantResults array does not count as denied and goes to
                // requestLocation, which checks the permission again and asks once more if it is
                // still missing.
                boolean isPermissionDenied = grantResults.length > 0 && grantResults[ZERO_INDEX] == PackageManager.PERMISSION_DENIED;
                if (isPermissionDenied) {
                    showFilterDialog();
                } else
                    requestLocation();
                break;
        }
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null)
            getActivity().onBackPressed();

    }

    /**
     * Hides the error panel, then reloads; loadPartners also brings the shimmer back.
     */
    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        loadPartners();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the query each time the fragment resumes, so an old search does not stay in the
        // box.
        searchView.setQuery("", false);

        // Reloading a filled list would add every partner twice, because onPartnersLoaded appends
        // without clearing.
        if (partners.isEmpty())
            loadPartners();
        else
            showResults(shimmerFrameLayout, rvPartnersList);

        // Toolbar changes apply only under HomeActivity: the partners tab title is shown and the
        // other toolbar items are hidden.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.partners_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartViews();
            ((HomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
    }

    /**
     * Results come back asynchronously through onPartnersLoaded or onPartnersError on this
     * fragment.
     */
    public final void loadPartners() {
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
        new PartnersPresenter(getActivity(), this).loadPartners();
    }

    @Override
    public void onPartnersLoaded(ArrayList<PartnerListModel> partners) {

        // Responses that arrive after the fragment has left its activity are dropped.
        if (getActivity() == null)
            return;

        showResults(shimmerFrameLayout, rvPartnersList);
        // Appends to the rows already there rather than replacing them.
        this.partners.addAll(partners);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPartnersError(String message) {
        if (getActivity() == null)
            return;

        showError(message);
    }

    /**
     * Calls showResults to stop the shimmer, then hides the list it just made visible and shows
     * the error panel with a placeholder image and the message.
     */
    public final void showError(String message) {
        if (getActivity() != null) {
            showResults(shimmerFrameLayout, rvPartnersList);
            rvPartnersList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            llBtnLayout.setVisibility(View.GONE);
            ivErrorPic.setImageFromResource(getActivity(), R.drawable.ic_merchandise_placeholder);
            tvErrorMsg.setText(message);
        }
    }


    /**
     * Every caller passes this fragment's own shimmer and list; the search view is shown along
     * with the results.
     */
    public final void showResults(ShimmerFrameLayout shimmerFrameLayout, RecyclerView recyclerView) {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPartnerSelected(int position) {

        // Remembers the chosen partner for the location, filter and store-locator steps that
        // follow.
        partner = partners.get(position);
        requestLocation();
    }

    public final void requestLocation() {

        // Without the permission the request goes out under code 2, which
        // onRequestPermissionsResult handles; with it, the last known location is read.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    2);
        } else {

            // getContext is null once the fragment is detached, so no location client is created
            // then.
            if (getContext() != null) {

                FragmentActivity activity = getActivity();
                locationClient = LocationServices.getFusedLocationProviderClient(activity);
                locationClient.getLastLocation().addOnSuccessListener(new LocationSettingsListener(this));
            }
        }
    }

    /**
     * Opens the filter dialog for the chosen partner with no place filled in, as a child fragment
     * of this one.
     */
    public final void showFilterDialog() {
        StoreLocatorFilterDialogFragment dialogFragment =
                StoreLocatorFilterDialogFragment.newInstance(partner, null, null, null);
        dialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling, since filtering already
        // runs on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change in the query text reruns the adapter's filter.
        adapter.getFilter().filter(newText);
        return false;
    }

    /**
     * Fetches stores for the chosen partner's program at the current coordinates, with the three
     * middle criteria left null.
     */
    public final void searchStores() {
        new PartnerStoreListApiManager(getActivity(), new PartnerStoreListApiManager.StoreListResponseListener() {
            @Override
            public void onStoresLoaded(ArrayList<StoreAddressModel> stores) {
                if (getActivity() == null)
                    return;
                // Locality falls back to an empty string when the geocoder finds no address, the
                // address has no sublocality, or the lookup fails.
                String selectedEnteredLocality = "";
                Geocoder geocoder;
                List<Address> yourAddresses;
                BaseActivity baseActivity = (BaseActivity) getActivity();
                geocoder = new Geocoder(getActivity(), Locale.getDefault());
                try {
                    // Reverse-geocodes the same coordinates the store search used and asks for at
                    // most one address.
                    yourAddresses = geocoder.getFromLocation(latitude, longitude, 1);
                    selectedEnteredLocality = "";

                    if (getActivity() != null) {
                        if (yourAddresses != null && yourAddresses.size() > 0) {
                            if (yourAddresses.get(0).getSubLocality() != null)
                                selectedEnteredLocality = yourAddresses.get(0).getSubLocality();
                        }
                    }
                } catch (IOException e) {
                    // A geocoder failure is not shown to the user; the locator still opens, just
                    // with no locality.
                    selectedEnteredLocality = "";

                }
                // The sublocality goes in the argument that onStoresFiltered fills with the city.
                baseActivity.addFragment(StoreLocatorFragment.newInstance(partner, stores, selectedEnteredLocality,
                        null, null, null), R.id.fragmentContainer, true);
            }

            @Override
            public void onError(String message) {
                // A failed store lookup only shows a short toast, and the fragment stays on the
                // list.
                Utils.showToast(getContext(), Toast.LENGTH_SHORT, message);
            }
        }).searchStores(partner.getProgramId(), null,
                null, null, latitude, longitude);
    }
}
