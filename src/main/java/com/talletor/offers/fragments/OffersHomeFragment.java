/*
 * Shows the offers home screen: a tab per offer category, loaded from a remote categories
 * endpoint, with shimmer, empty and error states. onResume starts requestLocationAndLoad when no
 * categories are held and no load or rationale dialog is active. That method either loads straight
 * away (location already refused for good), asks for fine-location permission, or hands the last
 * known location to LocationSettingsCallback. The permission result decides whether a rationale
 * dialog appears or locationDenied is set. CategoryListResponseListener turns the response into
 * sorted tabs or an empty or error state, and clears the shared loading flag on every outcome.
 */
package com.talletor.offers.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.adapters.OffersTabAdapter;
import com.talletor.offers.models.EliteCategories;
import com.talletor.offers.models.OffersListRequest;

import app.bus.listeners.DispatchClickListener;
import dialoglisteners.PermissionRationaleListener;

import java.util.ArrayList;
import java.util.Collections;

public class OffersHomeFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.btnRetry)
    public CustomButton btnRetry;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;

    /**
     * Categories backing the tabs. onResume treats an empty list as "nothing loaded yet".
     */
    public ArrayList<EliteCategories.PageData> categories = new ArrayList<>();

    /**
     * Hides the content and shimmer and shows the empty layout. With error true, it shows the
     * retry button and the error text; with false, it shows the no-offers text and hides retry.
     */
    public static void showEmptyState(OffersHomeFragment fragment, boolean error) {
        fragment.shimmerLayout.setVisibility(View.GONE);
        fragment.tabLayout.setVisibility(View.GONE);
        fragment.viewPager.setVisibility(View.GONE);
        fragment.llEmptyLayout.setVisibility(View.VISIBLE);

        if (error) {
            fragment.btnRetry.setVisibility(View.VISIBLE);
            fragment.tvErrorMsg.setText(R.string.error_text);
        } else {
            fragment.tvErrorMsg.setText(R.string.no_offers_found);
            fragment.btnRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_offers_home, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    public LocationRequest locationRequest;

    public AlertDialog permissionDialog;

    /**
     * Once true, requestLocationAndLoad skips the permission check and location lookup and loads
     * categories directly.
     */
    public boolean locationDenied;
    /**
     * Read by OffersHomeLocationCallback, which uses both fields to stop location updates.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;

    @Override
    public final void onResume() {

        super.onResume();
        // The toolbar state belongs to the host activity, so it is reset each time this fragment
        // resumes, to undo whatever another screen left behind.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(0.0f);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.offers_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartViews();
        }

        // The null check comes first, so isShowing is reached only when a dialog exists. Example:
        // with no categories, not loading and a dialog still open, neither branch runs and no
        // second permission request starts behind the dialog.
        if (categories.isEmpty() && !loading && permissionDialog == null) {
            requestLocationAndLoad();
        } else if (categories.isEmpty() && !loading && !permissionDialog.isShowing()) {
            requestLocationAndLoad();
        }

    }

    public final void requestLocationAndLoad() {
        if (getActivity() == null)
            return;

        // Views are switched to the shimmer only while resumed; a call made while paused still
        // proceeds to load or to ask for permission.
        if (isResumed()) {
            shimmerLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.GONE);
        }

        if (locationDenied) {
            loadCategories();
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};
            // Request code 2 must match the case in onRequestPermissionsResult, which ignores any
            // other code.
            requestPermissions(permission, 2);

        } else {

            if (getContext() == null)
                return;

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
            // The last known location is passed to LocationSettingsCallback, constructed with this
            // fragment, which then carries the flow on.
            fusedLocationClient.getLastLocation().addOnSuccessListener(new LocationSettingsCallback(this));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (getActivity() == null)
            return;

        switch (requestCode) {
            case 2:
                // An empty result array means the request did not complete, so nothing changes and
                // the next onResume tries again. Only index 0 is checked because one permission
                // was requested.
                if (!(grantResults.length <= 0)) {
                    switch (grantResults[0]) {
                        case PackageManager.PERMISSION_GRANTED:
                            // Granting only clears the flag. Nothing here starts a load, so the
                            // load relies on onResume running again while categories are still
                            // empty.
                            locationDenied = false;
                            break;
                        case PackageManager.PERMISSION_DENIED:
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                                if (getActivity() != null) {
                                    // The dialog is kept in permissionDialog, so onResume can see
                                    // it is showing and hold off another request.
                                    permissionDialog = new AlertDialog.Builder(getActivity())
                                            .setCancelable(false)
                                            .setTitle(R.string.title_location_access)
                                            .setMessage(R.string.location_permission_deny_message)
                                            .setPositiveButton(R.string.button_try_again, null)
                                            .setNegativeButton(R.string.button_ok, new PermissionRationaleListener(this, 1))
                                            .show();
                                    // The positive button's listener is replaced after show(),
                                    // because the buttons exist only once the dialog is shown.
                                    // Overriding the button's own listener also bypasses the
                                    // automatic dismiss that a listener passed to
                                    // setPositiveButton would get.
                                    permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                            .setOnClickListener(new DispatchClickListener(8, this));
                                }
                            } else {
                                // User has selected Don't Ask Again/ Never Ask Again
                                locationDenied = true;
                                // With locationDenied now true, this call shows the shimmer and
                                // goes straight to loadCategories.
                                requestLocationAndLoad();
                            }
                            break;
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        loadCategories();
        llEmptyLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivSearch)
    public void onSearchClick() {
    }

    /**
     * True from loadCategories until any callback of CategoryListResponseListener runs. It keeps
     * onResume from firing a second request while one is pending.
     */
    public boolean loading = false;

    public final void loadCategories() {
        loading = true;
        Request request = new OffersListRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://offers-api.example/V6/");
        request.setUrl("eliteoffers/categories");
        request.setHeaders(ModuleHeaderGenerator.getOffersHeaders());
        // The anonymous TypeToken subclass keeps the full generic type
        // CommonJsonObjModel<EliteCategories>, which erasure would otherwise drop, so the response
        // can be parsed into it.
        request.setResponseType(new TypeToken<CommonJsonObjModel<EliteCategories>>() {
        });

        NetworkService.getInstance().performSubmit(new CategoryListResponseListener(), request, false);
    }

    @OnClick(R.id.imgCancel)
    public void cancel() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * This is an inner class because it writes the fragment's loading flag and reads its
     * categories and views.
     */
    public class CategoryListResponseListener implements RetrofitListener<CommonJsonObjModel<EliteCategories>> {
        @Override
        public final void onData(CommonJsonObjModel<EliteCategories> response) {
            // loading is cleared before the activity check, so a response arriving after detach
            // still leaves the fragment able to load again later.
            loading = false;
            if (getActivity() == null)
                return;

            if (response == null || !response.isSuccess()) {
                showEmptyState(OffersHomeFragment.this, true);
                return;
            }

            // A successful response with no page data shows "no offers" only if nothing is already
            // held. Tabs from an earlier load stay visible.
            if (response.getData() == null || response.getData().getPageData() == null || response.getData().getPageData().size() <= 0) {
                if (categories.isEmpty())
                    showEmptyState(OffersHomeFragment.this, false);
                return;
            }

            // New page data is appended to whatever categories already holds, and the tabs are
            // rebuilt from the whole list.
            categories.addAll(response.getData().getPageData());
            if (!categories.isEmpty()) {
                OffersTabAdapter adapter = new OffersTabAdapter(getChildFragmentManager());
                // Sorts ascending by display order before building tabs. For example, categories
                // with orders 3, 1 and 2 become tabs in the order 1, 2, 3.
                Collections.sort(categories, (first, second) -> Integer.valueOf(first.getDisplayOrder()).compareTo(second.getDisplayOrder()));
                for (int i = 0; i < categories.size(); i++) {
                    String catID = categories.get(i).getId();
                    Bundle bundle = new Bundle();
                    Fragment listFragment = new OffersListFragment();
                    // Each tab gets its own OffersListFragment, with that category's id passed
                    // under the "categoryId" argument. Its title comes from the same category at
                    // the same index, so fragments and titles stay aligned.
                    bundle.putString("categoryId", catID);
                    listFragment.setArguments(bundle);
                    String categoryName = categories.get(i).getName();
                    adapter.fragments.add(listFragment);
                    adapter.titles.add(categoryName);
                }
                viewPager.setAdapter(adapter);
                // Setting the off-screen limit to the page count keeps every category page alive
                // once created. For example, with 5 tabs the pager never destroys a page when the
                // user swipes away from it.
                viewPager.setOffscreenPageLimit(adapter.getCount());
                tabLayout.setupWithViewPager(viewPager);

                // If not resumed, the shimmer stays visible even though the adapter is set, until
                // requestLocationAndLoad or another load changes the views.
                if (isResumed()) {
                    shimmerLayout.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    llEmptyLayout.setVisibility(View.GONE);
                }
            } else {
                showEmptyState(OffersHomeFragment.this, false);
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel responseObj) {
            loading = false;
            // This callback and onError both end in the error state with retry, clearing loading
            // first, as onData does.
            showEmptyState(OffersHomeFragment.this, true);
        }

        @Override
        public final void onError(RetrofitException error) {
            loading = false;
            showEmptyState(OffersHomeFragment.this, true);
        }
    }
}
