package com.talletor.flights;

import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.tapDay;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.member.activities.MemberActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;
import com.talletor.testing.Ui;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Taps through the flight screens as a signed-in member does, against the stand-in server. */
public abstract class FlightUi extends ServerTest {
    protected FlightActivity activity;
    protected MemberActivity member;
    private org.robolectric.android.controller.ActivityController<FlightActivity> controller;

    /** Each test is a fresh start of the app: the flight screens' process-wide state is at its defaults. */
    @org.junit.Before
    public void freshFlightState() {
        com.talletor.flights.fragment.FlightFilterFragment.selectedFilters = new com.talletor.flights.model.SelectedFilterHolderModel();
        com.talletor.flights.fragment.FlightFilterFragment.departureFilterChanged = false;
        com.talletor.flights.fragment.FlightFilterFragment.flybackFilterChanged = false;
        com.talletor.flights.fragment.FlightDetailListFragment.outboundTimeSortToggled = false;
        com.talletor.flights.fragment.FlightDetailListFragment.returnTimeSortToggled = false;
    }

    /** Closes flights at the end, as leaving the app does, so the next test starts fresh. */
    @org.junit.After
    public void closeFlights() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Signs in and opens flights the way the home tile does. */
    protected FlightActivity open() {
        member = SignedInMember.signIn();
        RedemptionOptionsList.launchFlight(member);
        controller = Robolectric.buildActivity(FlightActivity.class, shadowOf(member).getNextStartedActivity()).setup();
        activity = controller.get();
        laidOut(activity.getWindow().getDecorView());
        settle();
        return activity;
    }

    /** Recreates the flight screen as a rotation does, and takes the new one. */
    protected FlightActivity recreate() {
        controller.recreate();
        activity = controller.get();
        settle();
        return activity;
    }

    /** The restored or added screen of this type, or null. */
    protected <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    protected static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    protected View view(int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** A view of the search form on the trip type tab showing. */
    protected View field(int id) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.talletor.flights.fragment.SingleReturnWayFragment && f.isResumed()) return f.getView().findViewById(id);
        }
        throw new AssertionError("no search form showing");
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        Ui.click(view(id));
    }

    /** Trip type tab: 0 one-way, 1 return. */
    protected void tab(int position) {
        ((TabLayout) view(R.id.tabLayout)).getTabAt(position).select();
        settle();
    }

    protected static RecyclerView list(View list) {
        return laidOut((RecyclerView) list);
    }

    protected static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    protected static String rowText(View list, int position) {
        return String.join(" ", texts(row(list, position)));
    }

    /** The message of the dialog on top. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static void dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        settle();
    }

    /** Opens the airport picker from a city field, types, and takes the first airport found. */
    protected void pickCity(int fieldId, String typed) {
        field(fieldId).performClick();
        settle();
        ((EditText) view(R.id.etSearchCity)).setText(typed);
        await(() -> count(view(R.id.recities)) > 0);
        row(view(R.id.recities), 0).performClick();
        settle();
    }

    /** The form filled for a one-way search from DEL to BOM ten days ahead (one adult, economy). */
    protected void fillOneWay(String from, String to) {
        fill(0, from, to);
    }

    /** Opens flights on a trip type tab (0 one-way, 1 return) and fills the cities and a departure ten days ahead. */
    private void fill(int tripType, String from, String to) {
        open();
        tab(tripType);
        pickCity(R.id.etCityFrom, from);
        pickCity(R.id.etCityTo, to);
        field(R.id.etDeparture).performClick();
        settle();
        tapDay(10);
    }

    /** Searches and waits for the results list. */
    protected void search() {
        click(R.id.btnSearchFlights);
        await(() -> server.lastRequest("/air/Search") != null && activity.findViewById(R.id.recDepartureList) != null
                && activity.findViewById(R.id.shimmer_layout).getVisibility() != View.VISIBLE);
    }

    /** A round trip form: return tab, cities, departure ten and return fourteen days ahead. */
    protected void fillRoundTrip(String from, String to) {
        fill(1, from, to);
        field(R.id.etReturn).performClick();
        settle();
        tapDay(14);
    }
}
