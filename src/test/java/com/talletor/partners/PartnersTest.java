/*
 * Robolectric tests for the partners area, run against the test server: each test opens the
 * partner list through the home screen's tab at index 3 or through PartnersActivity, waits for the
 * list to fill, then drives taps, search text, spinner choices and permission answers, and checks
 * what ends up shown. home() grants the notification permission and turns on device-like spinner
 * selection before the home screen is built, and defaultSpinners turns that selection mode off
 * after each test. The filter tests share helpers: refusedLocationFilter reaches the state, city
 * and pin code dialog by refusing location, select picks a spinner entry by its text, and
 * storeNames reads the stores the locator holds.
 */
package com.talletor.partners;

import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;

import com.centrewardz.R;
import com.google.android.gms.maps.GoogleMap;
import com.talletor.common.activity.HomeActivity;
import com.talletor.core.CoreTest;
import com.talletor.partners.activities.PartnersActivity;
import com.talletor.partners.fragments.PartnerDetailFragment;
import com.talletor.partners.fragments.PartnerStoreListFragment;
import com.talletor.partners.fragments.PartnersListFragment;
import com.talletor.partners.fragments.StoreLocatorFilterDialogFragment;
import com.talletor.partners.fragments.StoreLocatorFragment;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.testing.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J17-J19: the partners tab, a partner's details and stores, the store locator (near by or by filter). */
public class PartnersTest extends CoreTest {

    /** Home with the notification permission answered (the dashboard asks for it), as a user who got past it. */
    @Override
    protected HomeActivity home() throws Exception {
        // Spinner selection as on a device (Robolectric's default calls the listener at once).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The grant is made before super.home() builds the activity, so it is already in place
        // when the home screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return super.home();
    }

    /**
     * The spinner property is a JVM-wide system property, so without clearing it after each test,
     * later tests in the same process would also get real spinner selection.
     */
    @org.junit.After
    public void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Searches only the child fragments of the fragment in containerBase, and returns the first
     * PartnersListFragment it finds once its rows exist; it throws an AssertionError if none is
     * there.
     */
    private PartnersListFragment partnersTab(HomeActivity home) {
        selectTab(home, 3);
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.containerBase).getChildFragmentManager().getFragments())
            if (f instanceof PartnersListFragment) {
                PartnersListFragment list = (PartnersListFragment) f;
                // The adapter stays null until the partners arrive, and the tests then tap row 0,
                // so waiting for a non-empty adapter keeps findViewHolderForAdapterPosition(0)
                // from returning null.
                await(() -> list.adapter != null && list.adapter.getItemCount() > 0);
                return list;
            }
        throw new AssertionError("no partners tab");
    }

    /** Near me on the first partner with the location refused: the state, city and pin code filter it offers. */
    private static StoreLocatorFilterDialogFragment refusedLocationFilter(PartnersListFragment list) {
        list.rvPartnersList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric shows no permission prompt, so the test answers the location request itself
        // with a denial under request code 2, and the fragment then offers the filter instead of
        // the nearby stores.
        list.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        // The cast assumes the filter dialog is the first child fragment after the denial;
        // anything else there fails with a ClassCastException.
        return (StoreLocatorFilterDialogFragment) list.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * The names keep the order of locator.stores, so the assertions on them check the order of the
     * stores as well.
     */
    private static List<String> storeNames(StoreLocatorFragment locator) {
        List<String> names = new ArrayList<>();
        for (com.talletor.partners.models.StoreAddressModel s : locator.stores) names.add(s.name);
        return names;
    }

    @Test
    public void partnersTabListsThePartners() throws Exception {
        PartnersListFragment list = partnersTab(home());
        assertEquals(3, list.adapter.getItemCount());
        settle();
        List<String> texts = texts(list.rvPartnersList);
        assertTrue(texts.toString(), texts.contains("Cafe Mocha") && texts.contains(list.getString(R.string.redeem_your_points)));
    }

    @Test
    public void nameFilterStartsAtThreeLetters() throws Exception {
        PartnersListFragment list = partnersTab(home());
        list.searchView.setQuery("ca", false);
        settle();
        assertEquals(3, list.adapter.getItemCount());
        list.searchView.setQuery("caf", false);
        settle();
        assertEquals(1, list.adapter.getItemCount());
    }

    @Test
    public void partnerNearMeOpensTheStoreLocator() throws Exception {
        // With a fixed location at latitude 12.9716, longitude 77.5946, tapping the first partner
        // goes straight to the locator, which lists two stores in this order.
        Ui.locatedAt(12.9716, 77.5946);
        HomeActivity home = home();
        PartnersListFragment list = partnersTab(home);
        list.rvPartnersList.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> top(home) instanceof StoreLocatorFragment);
        assertEquals(List.of("Cafe Mocha MG Road", "Cafe Mocha Koramangala"), storeNames((StoreLocatorFragment) top(home)));
    }

    @Test
    public void satelliteViewStaysWhenTheStoresAreFilteredAgain() throws Exception {
        Ui.locatedAt(12.9716, 77.5946);
        HomeActivity home = home();
        partnersTab(home).rvPartnersList.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> top(home) instanceof StoreLocatorFragment);
        StoreLocatorFragment locator = (StoreLocatorFragment) top(home);
        // The map arrives after the fragment, so the satellite toggle is clicked only once
        // locator.map exists.
        await(() -> locator.map != null);
        Ui.click(locator.txtSatellite);
        Ui.click(locator.getView().findViewById(R.id.tv_edit));
        // This is the filter dialog that the edit button opens as a child of the locator.
        StoreLocatorFilterDialogFragment filter = (StoreLocatorFilterDialogFragment) locator.getChildFragmentManager().findFragmentByTag("");
        // More than one entry means the states have loaded after the spinner's first entry; the
        // city spinner is waited on the same way once a state is chosen.
        await(() -> filter.spinnerState.getAdapter().getCount() > 1);
        select(filter.spinnerState, "Karnataka");
        await(() -> filter.spinnerCity.getAdapter().getCount() > 1);
        select(filter.spinnerCity, "Bengaluru");
        filter.btnSearch.performClick();
        // The dialog removes itself after the search; settle() then lets the new stores reach the
        // map before the map type is read, which must still be the hybrid type the satellite
        // toggle set.
        await(() -> !filter.isAdded());
        settle();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, locator.map.getMapType());
    }

    @Test
    public void leavingBeforeTheStoresArriveDoesNotCrash() {
        Ui.locatedAt(12.9716, 77.5946);
        ActivityController<PartnersActivity> partners = Robolectric.buildActivity(PartnersActivity.class).setup();
        PartnersListFragment list = (PartnersListFragment) shown(partners.get());
        await(() -> list.adapter != null && list.adapter.getItemCount() > 0);
        // The request count is taken before the tap, so the wait below can tell when the request
        // that this tap sends has reached the server.
        int sent = server.requests().size();
        list.rvPartnersList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is destroyed while the stores request is still in flight; settle() then
        // delivers the reply to the dead screen, and the test passes if nothing throws.
        partners.pause().stop().destroy();
        await(() -> server.requests().size() > sent);
        settle();
    }

    @Test
    public void refusedLocationOffersTheStateAndCityFilter() throws Exception {
        HomeActivity home = home();
        StoreLocatorFilterDialogFragment filter = refusedLocationFilter(partnersTab(home));
        await(() -> filter.spinnerState.getAdapter().getCount() > 1);
        select(filter.spinnerState, "Karnataka");
        await(() -> filter.spinnerCity.getAdapter().getCount() > 1);
        select(filter.spinnerCity, "Bengaluru");
        filter.btnSearch.performClick();
        await(() -> top(home) instanceof StoreLocatorFragment);
        assertEquals(List.of("Cafe Mocha MG Road", "Cafe Mocha Koramangala"), storeNames((StoreLocatorFragment) top(home)));
    }

    @Test
    public void pinCodeWithoutStoresSaysSo() throws Exception {
        HomeActivity home = home();
        StoreLocatorFilterDialogFragment filter = refusedLocationFilter(partnersTab(home));
        // With the location refused, a pin code that has no stores in the server's data ends with
        // the no_stores_found toast instead of the locator.
        filter.etPincode.setText("110001");
        filter.btnSearch.performClick();
        await(() -> home.getString(R.string.no_stores_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void partnerDetailsLeadToItsShops() {
        PartnersActivity partners = Robolectric.buildActivity(PartnersActivity.class).setup().get();
        PartnersListFragment list = (PartnersListFragment) partners.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(() -> list.adapter != null && list.adapter.getItemCount() > 0);
        // The details are opened for the first partner from the loaded list, as a tap on it would
        // open them.
        PartnerDetailFragment details = details(partners, list.partners.get(0));
        assertTrue(texts(details.getView()).contains("Cafe Mocha"));
        partners.findViewById(R.id.tvViewStores).performClick();
        // The store list's adapter is set only once its stores arrive, so the test waits for both
        // the fragment and the adapter before counting the 3 stores.
        await(() -> shown(partners) instanceof PartnerStoreListFragment && ((PartnerStoreListFragment) shown(partners)).adapter != null);
        assertEquals(3, ((PartnerStoreListFragment) shown(partners)).adapter.getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text broken into lines as on a device
    public void aDescriptionPastThreeLinesOffersReadMore() {
        PartnersActivity partners = Robolectric.buildActivity(PartnersActivity.class).setup().get();
        // Three repeats of a 74-character sentence make 222 characters, which the native graphics
        // mode breaks into more than three lines on the detail screen.
        String description = "Coffee, tea and snacks in over 40 cafes. Earn extra points on every bill. ".repeat(3);
        // Gson fills only the name and the description and leaves the other fields at their
        // defaults; the description holds no quotes, so the JSON built by concatenation stays
        // valid.
        PartnerListModel partner = new com.google.gson.Gson().fromJson("{\"name\":\"Cafe Mocha\",\"description\":\"" + description + "\"}", PartnerListModel.class);
        PartnerDetailFragment details = details(partners, partner);
        assertEquals(android.view.View.VISIBLE, details.tvShowMore.getVisibility());
    }

    /** A partner's details, as a tap on the partner opens them. */
    private static PartnerDetailFragment details(PartnersActivity partners, PartnerListModel partner) {
        PartnerDetailFragment details = new PartnerDetailFragment();
        Bundle args = new Bundle();
        // The fragment reads the partner from its arguments under this key, as a tap on the
        // partner would pass it.
        args.putParcelable("partnerDetails", partner);
        details.setArguments(args);
        partners.addFragment(details, R.id.fragmentContainer, true);
        // settle() runs the fragment transaction, so the details have a view before they are
        // returned.
        settle();
        return details;
    }

    private static androidx.fragment.app.Fragment shown(PartnersActivity partners) {
        return partners.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void select(Spinner spinner, String item) {
        // Entries are matched by their String.valueOf text, and each match sets the selection, so
        // the last match wins; if nothing matches, the selection stays as it was.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (item.equals(String.valueOf(spinner.getAdapter().getItem(i)))) spinner.setSelection(i);
        // With real spinner selection the listener is posted rather than called at once, so
        // settle() lets it run and load what depends on the choice.
        settle();
    }
}
