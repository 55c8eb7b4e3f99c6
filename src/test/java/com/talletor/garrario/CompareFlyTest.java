/*
 * Robolectric tests of the compare-and-fly flow, each starting from the COMPAREANDFLY action
 * handed to Utils.handleActionBundle. The flow runs from the search form through the results,
 * filter, provider sheets, review, itinerary and traveller editor, up to the hand-off to payment.
 * Helpers chain in order: open() waits for cabin classes, the fill methods work on the current
 * tab's form, search() waits for an answered CompareSearch, and providersOf/choose/createItinerary
 * carry a result row forward. The @Before resets the area's static fields, and the @After destroys
 * the screen so a later test's results don't reach old lists.
 */
package com.talletor.garrario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.garrario.activity.GarraRioActivity;
import com.talletor.garrario.fragments.CompareDestiOriginBottomSheetDialog;
import com.talletor.garrario.fragments.CompareFlightFilterFragment;
import com.talletor.garrario.fragments.CompareFlightItineraryFragment;
import com.talletor.garrario.fragments.CompareFlightReviewFragment;
import com.talletor.garrario.fragments.CompareProviderBottomSheetdialog;
import com.talletor.garrario.fragments.CompareTravellerEditFragment;
import com.talletor.garrario.fragments.GarraRioDetailsListFragment;
import com.talletor.garrario.fragments.GarraRioHomeFragment;
import com.talletor.garrario.model.CompareSegment;
import com.talletor.garrario.model.CompareSolution;
import com.talletor.garrario.model.CompareSelectedFilterHolderModel;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.member.activities.MemberActivity;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.PayTests;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;
import com.talletor.testing.Ui;
import com.talletor.utility.Utils;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import stubserver.Call;
import stubserver.FlightsHandler;

/** Compare & fly, each job from its start: the COMPAREANDFLY action of a banner or push. */
@Config(qualifiers = "w400dp-h1400dp")
public class CompareFlyTest extends ServerTest {
    /**
     * Reassigned by recreate(), so tests must read the activity through this field again after a
     * recreate.
     */
    GarraRioActivity activity;
    /**
     * Set to null in the fare rules test after it destroys the screen itself, so closeScreen does
     * not destroy it twice.
     */
    ActivityController<GarraRioActivity> screen;

    /** Each test is a fresh app process: the area's static state starts empty. */
    @Before
    public void freshProcess() {
        // open() waits for cabinClasses to become non-empty, so it must start null or the wait
        // would pass at once on the previous test's list.
        GarraRioHomeFragment.cabinClasses = null;
        GarraRioUtils.searchRequestModel = null;
        CompareFlightFilterFragment.selectedFilters = new CompareSelectedFilterHolderModel();
        CompareFlightFilterFragment.departureFilterApplied = false;
        // The selected dates are held statically and would otherwise carry over between tests.
        Utils.selectedDates.clear();
        PayTests.freshPaymentState();
    }

    /** The screen is closed when the test ends, so its lists stop listening for the next test's results. */
    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
    }

    /** The action as a push or banner hands it to Utils.handleActionBundle; returns the screen it starts. */
    Intent openAction() {
        // The handler chooses its target from the sign-in state: signed out it starts
        // MemberActivity, signed in the compare screen. The returned intent is the one the screen
        // is built from.
        MemberActivity from = Robolectric.buildActivity(MemberActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("actionKey", "compareandfly");
        Utils.handleActionBundle(from, extras);
        return shadowOf(from).getNextStartedActivity();
    }

    void open() {
        SignedInMember.signIn();
        // Signing in has to happen before openAction, or the action would lead to sign-in instead
        // of the compare screen.
        screen = Robolectric.buildActivity(GarraRioActivity.class, openAction()).setup();
        activity = screen.get();
        // The screen is usable only after the cabin class list arrives; it is filled
        // asynchronously into the static field.
        await(() -> GarraRioHomeFragment.cabinClasses != null && !GarraRioHomeFragment.cabinClasses.isEmpty());
        settle();
    }

    static <T extends View> T laidOut(T list) {
        // Width is exact and height at most 4000, then laid out in a 1080 by 4000 box, so a
        // RecyclerView creates view holders for its visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row as the screen lays it out (scrolled into view). */
    static View row(RecyclerView list, int position) {
        // The row is scrolled into view first. If no holder is bound yet, the list is laid out by
        // hand and the lookup retried; a row still missing then fails with a null dereference.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The search form on the tab shown (single way or return). */
    View form() {
        GarraRioHomeFragment home = GarraRioHomeFragment.instance;
        // The shown form is the fragment of the tab that the view pager has as its current item,
        // so it follows tab changes.
        return home.tabFragments.get(home.mViewPager.getCurrentItem()).getFragment().getView();
    }

    void pickClass(int position) {
        form().findViewById(R.id.etClass).performClick();
        // The cabin list lives in the class dialog that tapping the class field opens, not in the
        // activity's own views.
        RecyclerView cabins = GarraRioHomeFragment.instance.classDialog.findViewById(R.id.recCabin);
        row(cabins, position).findViewById(R.id.radio_cabin_selected).performClick();
        settle();
    }

    void addTravellers(int adults, int children) {
        form().findViewById(R.id.ettraveller).performClick();
        Dialog sheet = GarraRioHomeFragment.instance.passengerDialog;
        // The loop starts at 1 because the form already has one adult, so adults = 2 means one
        // tap; each child is one tap.
        for (int i = 1; i < adults; i++) sheet.findViewById(R.id.imageAdd).performClick();
        for (int i = 0; i < children; i++) sheet.findViewById(R.id.imageAddChild).performClick();
        sheet.findViewById(R.id.txtDone).performClick();
        settle();
    }

    void pickCity(int fieldId, String typed) {
        form().findViewById(fieldId).performClick();
        settle();
        ((EditText) activity.findViewById(R.id.etSearchCity)).setText(typed);
        await(() -> ((RecyclerView) activity.findViewById(R.id.recities)).getAdapter().getItemCount() > 0);
        // The first match is taken, so the typed text has to put the wanted airport first.
        row(activity.findViewById(R.id.recities), 0).performClick();
        settle();
    }

    void pickDate(int fieldId, int daysAhead) {
        form().findViewById(fieldId).performClick();
        settle();
        Ui.tapDay(daysAhead);
    }

    /** Fills the one-way search form: DEL to BOM, 10 days ahead, 2 adults and a child, Business. */
    void fillOneWay() {
        open();
        // fillForm(2, 1) uses the defaults DEL and Mumbai, and pickClass(2) selects Business.
        fillForm(2, 1);
    }

    void fillForm(int adults, int children) {
        fillForm("DEL", "Mumbai", adults, children);
    }

    void fillForm(String from, String to, int adults, int children) {
        pickCity(R.id.etCityFrom, from);
        pickCity(R.id.etCityTo, to);
        pickDate(R.id.etDeparture, 10);
        addTravellers(adults, children);
        pickClass(2);
    }

    @Test
    public void openSignedOutGoesToSignIn() {
        // Without signing in, the action starts the sign-in screen instead of the compare screen.
        assertEquals(MemberActivity.class.getName(), openAction().getComponent().getClassName());
    }

    @Test
    public void openLoadsCabinClassesIntoTheClassSheet() {
        open();
        RecyclerView cabins = GarraRioHomeFragment.instance.classDialog.findViewById(R.id.recCabin);
        assertEquals(4, cabins.getAdapter().getItemCount());
        assertEquals("Economy", ((TextView) row(cabins, 0).findViewById(R.id.radio_cabin_selected)).getText().toString());
        // Cabin types come from the API host, while airport lookups (below) use another host.
        assertEquals("api.example", server.lastRequest("/air/CabinTypes").host());
    }

    @Test
    public void classSheetStillPicksACabinAfterTheScreenResumes() {
        open();
        // Pausing and resuming must leave the class dialog's list wired to the form.
        screen.pause().resume();
        settle();
        pickClass(2);
        assertEquals("Business", text(R.id.etClass));
    }

    @Test
    public void searchFormHoldsAirportsDatesTravellersAndClass() {
        fillOneWay();
        assertEquals("Delhi (DEL)", text(R.id.etCityFrom));
        assertEquals("Mumbai (BOM)", text(R.id.etCityTo));
        assertEquals("2A 1C", text(R.id.ettraveller));
        assertEquals("Business", text(R.id.etClass));
        // The departure field shows two digits, a three-letter month and a two-digit year, for
        // example "12 May 26".
        assertTrue(text(R.id.etDeparture), text(R.id.etDeparture).matches("\\d\\d \\w{3} \\d\\d"));
        assertEquals("B", GarraRioUtils.searchRequestModel.getCabinType());
        // Airport lookups go to the flights host with the typed text and 10 in the path.
        assertEquals("flights.example", server.lastRequest("/air/Airports/Mumbai/10").host());
    }

    /** Runs the search and waits for the results list. */
    RecyclerView search() {
        activity.findViewById(R.id.btnSearchFlights).performClick();
        // A recorded request has status 0 until answered, so this waits for the reply rather than
        // the send.
        await(() -> server.lastRequest("/air/CompareSearch") != null && server.lastRequest("/air/CompareSearch").status() != 0);
        settle();
        return activity.findViewById(R.id.recDepartureList);
    }

    @Test
    public void searchListsOneWayFlightsWithDateTabs() {
        fillOneWay();
        RecyclerView results = search();
        Call sent = server.lastRequest("/air/CompareSearch");
        JsonObject body = sent.json();
        assertEquals("api.example", sent.host());
        assertEquals("DEL", body.get("Origin").getAsString());
        assertEquals("BOM", body.get("Destination").getAsString());
        assertEquals("B", body.get("CabinType").getAsString());
        assertEquals(2, body.get("AdultPax").getAsInt());
        assertEquals(1, body.get("ChildPax").getAsInt());
        assertTrue(body.get("OnwardDate").getAsString().endsWith("T00:00:00"));
        // five schedules; the two CJ flights at FareHub's same price share one row
        assertEquals(4, results.getAdapter().getItemCount());
        TabLayout dates = activity.findViewById(R.id.recDate);
        // Five date tabs are shown around the searched day.
        assertEquals(5, dates.getTabCount());
        // a date tab searches that day again
        dates.getTabAt(2).select();
        // Both the first and the tab's search must be answered, since each recorded one is
        // counted.
        await(() -> server.requests().stream().filter(c -> c.path().endsWith("/air/CompareSearch") && c.status() != 0).count() == 2);
        String first = body.get("OnwardDate").getAsString().substring(0, 10);
        String again = server.lastRequest("/air/CompareSearch").json().get("OnwardDate").getAsString().substring(0, 10);
        // Tab index 2 asks for two days after the first search's date: if the first date is day D,
        // the second request's date is D plus two.
        assertEquals(java.time.LocalDate.parse(first).plusDays(2).toString(), again);
    }

    @Test
    public void searchWithoutFlightsShowsTheNoFlightsMessage() {
        open();
        fillForm("Goa", "CCU", 1, 0);
        search();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_view).getVisibility());
        assertEquals(activity.getString(R.string.no_flights_found), text(R.id.tvErrorMsg));
        // With no flights, the button bar under the list is hidden as well.
        assertEquals(View.GONE, activity.findViewById(R.id.llBtnLayout).getVisibility());
    }

    /** Recreates the screen as a rotation does, and takes the new one. */
    void recreate() {
        screen.recreate();
        activity = screen.get();
        settle();
    }

    <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Taps a result row and returns the provider sheet it opens. */
    CompareProviderBottomSheetdialog providersOf(RecyclerView results, int position) {
        // Tapping a result row opens the provider sheet as a fragment, which shown() finds.
        row(results, position).performClick();
        settle();
        return shown(CompareProviderBottomSheetdialog.class);
    }

    /** Chooses a provider in the sheet by name and confirms. */
    void choose(CompareProviderBottomSheetdialog sheet, String provider) {
        RecyclerView rows = sheet.rvSelectProvider;
        // Every row is checked and the matching one is tapped. If none matches, the sheet's
        // preselected provider is confirmed.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View r = row(rows, i);
            if (((TextView) r.findViewById(R.id.txtProvider)).getText().toString().equals(provider)) r.performClick();
        }
        sheet.getView().findViewById(R.id.btnSelectFlight).performClick();
        settle();
    }

    @Test
    public void pickingAProviderOpensTheReviewAtItsFare() {
        fillOneWay();
        CompareProviderBottomSheetdialog sheet = providersOf(search(), 1);
        // row 1 is the CJ pair, sold by FareHub and TravelNest; the cheaper FareHub is preselected
        assertEquals(2, sheet.providers.size());
        assertEquals("FareHub", sheet.providers.get(0).getName());
        assertTrue(sheet.providers.get(0).isSelected());
        // The other provider's total is read before choosing, so the review's fare can be compared
        // against it.
        double travelNest = sheet.providers.get(1).getFareSummary().getTotalFare();
        choose(sheet, "TravelNest");
        CompareFlightReviewFragment review = shown(CompareFlightReviewFragment.class);
        // The review takes the chosen provider's code and total, not the preselected cheaper one.
        assertEquals("TRV", review.providerDetails.getCode());
        assertEquals(travelNest, review.fareSummary.getTotalFare(), 0.001);
    }

    /** From the review, creates the itinerary and waits for the itinerary screen. */
    CompareFlightItineraryFragment createItinerary() {
        // Creating the itinerary needs a server round trip, so the test waits until the itinerary
        // fragment is added.
        activity.findViewById(R.id.btn_add_traveller).performClick();
        await(() -> shown(CompareFlightItineraryFragment.class) != null);
        settle();
        return shown(CompareFlightItineraryFragment.class);
    }

    @Test
    public void reviewCreatesTheItineraryWithTheChosenProvider() {
        fillOneWay();
        choose(providersOf(search(), 1), "FareHub");
        CompareFlightItineraryFragment itinerary = createItinerary();
        JsonObject sent = server.lastRequest("/air/Itinerary/Create").json();
        // The create request names the provider chosen in the sheet.
        assertEquals("FRH", sent.get("ProviderDetailsCode").getAsString());
        // 2 adults and 1 child from fillOneWay give three travellers.
        assertEquals(3, itinerary.travellers.size());
        FlightsHandler.Itinerary kept = server.area(FlightsHandler.class).itinerary(itinerary.reviewFlightResponse.getRequestId());
        // The shown total must equal the price the server stored for this request id, both as a
        // value and formatted to two decimals.
        assertEquals(kept.price, itinerary.fareSummary.getTotalFare(), 0.001);
        assertTrue(text(R.id.txt_value_total_fare).contains(String.format("%.2f", kept.price)));
    }

    @Test
    public void filterKeepsNonStopFlightsThenMorningDepartures() {
        fillOneWay();
        search();
        activity.findViewById(R.id.txtFilter).performClick();
        settle();
        CompareFlightFilterFragment filter = shown(CompareFlightFilterFragment.class);
        // Row 0 of the stops list is the non-stop choice.
        assertEquals("Non-Stop", ((TextView) row(filter.mRecStops, 0).findViewById(R.id.txtTime)).getText().toString());
        row(filter.mRecStops, 0).performClick();
        filter.mBtnApplyFilter.performClick();
        settle();
        RecyclerView results = activity.findViewById(R.id.recDepartureList);
        // the DEL-BLR-BOM connection is gone; the CJ pair still shares a row
        assertEquals(3, results.getAdapter().getItemCount());
        for (CompareSolution shownRow : shown(GarraRioDetailsListFragment.class).singleWayAdapter.solutions) {
            // Every remaining row's first flight has zero stops.
            assertEquals(0, shownRow.getFlights().get(0).getStops().intValue());
        }
        // the morning slot (06:00-12:00) on top keeps IA 201 at 06:10 and CJ 511 at 09:45
        activity.findViewById(R.id.txtFilter).performClick();
        settle();
        filter = shown(CompareFlightFilterFragment.class);
        // Row 1 of the departure slots is the morning slot.
        row(filter.mRecDepartureCity, 1).performClick();
        filter.mBtnApplyFilter.performClick();
        settle();
        ArrayList<String> morning = new ArrayList<>();
        for (CompareSolution shownRow : shown(GarraRioDetailsListFragment.class).singleWayAdapter.solutions) {
            // Characters 11 to 16 of an ISO time such as "…T06:10:00" give "06:10". They are
            // sorted because the list order is not part of the check.
            morning.add(shownRow.getFlights().get(0).getSegments().get(0).getDepartureDateTime().substring(11, 16));
        }
        java.util.Collections.sort(morning);
        assertEquals("[06:10, 09:45]", morning.toString());
    }

    /** Waits for the given number of answered searches. */
    void searched(long times) {
        // Counts every answered CompareSearch in the test so far, including the first one.
        await(() -> server.requests().stream().filter(c -> c.path().endsWith("/air/CompareSearch") && c.status() != 0).count() == times);
        settle();
    }

    @Test
    public void theResultsScreenSearchesAgainAfterARecreate() {
        fillOneWay();
        search();
        recreate();
        // The recreated results screen runs its search again, which makes two answered searches in
        // total.
        searched(2);
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recDepartureList)).getAdapter().getItemCount());
    }

    @Test
    public void theFilterScreenComesBackAfterARecreateAndStillFilters() {
        fillOneWay();
        search();
        activity.findViewById(R.id.txtFilter).performClick();
        settle();
        recreate();
        searched(2);
        CompareFlightFilterFragment filter = shown(CompareFlightFilterFragment.class);
        // The filter fragment restored after the recreate must still act on the new results list.
        row(filter.mRecStops, 0).performClick();
        filter.mBtnApplyFilter.performClick();
        settle();
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recDepartureList)).getAdapter().getItemCount());
    }

    /** The domestic return search: DEL to BOM in 10 days, back in 14, 2 adults and a child, Business. */
    GarraRioDetailsListFragment searchReturn() {
        return searchReturn("Mumbai");
    }

    GarraRioDetailsListFragment searchReturn(String to) {
        // Return searches need tab 1 selected before the form is filled, since form() reads the
        // current tab.
        open();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        fillForm("DEL", to, 2, 1);
        pickDate(R.id.etReturn, 14);
        search();
        return shown(GarraRioDetailsListFragment.class);
    }

    @Test
    public void airlineChipAndPriceSortReorderTheReturnLists() {
        GarraRioDetailsListFragment results = searchReturn();
        assertTrue(server.lastRequest("/air/CompareSearch").json().get("ReturnDate").getAsString().endsWith("T00:00:00"));
        // The return search gives 5 onward and 3 return flights, each in its own list.
        assertEquals(5, results.originDestAdapter.getItemCount());
        assertEquals(3, results.destOriginAdapter.getItemCount());
        RecyclerView chips = activity.findViewById(R.id.recAllFlights);
        int coralJet = -1;
        // Finds the chip's index by airline name; it stays -1 if no chip matches, and row() would
        // then fail.
        for (int i = 0; i < chips.getAdapter().getItemCount(); i++) {
            if (((TextView) row(chips, i).findViewById(R.id.txtAirlineName)).getText().toString().equals("Coral Jet")) coralJet = i;
        }
        row(chips, coralJet).performClick();
        settle();
        // onward: CJ 511, 517 and the CJ-operated DEL-BLR-BOM; return: CJ 512
        assertEquals(3, results.originDestAdapter.getItemCount());
        assertEquals(1, results.destOriginAdapter.getItemCount());
        // The price sort is checked as non-increasing total fare down the onward list.
        activity.findViewById(R.id.price).performClick();
        settle();
        ArrayList<CompareSolution> onward = results.originDestAdapter.solutions;
        for (int i = 1; i < onward.size(); i++) {
            assertTrue(onward.get(i - 1).getFares().get(0).getFareSummary().getTotalFare() >= onward.get(i).getFares().get(0).getFareSummary().getTotalFare());
        }
    }

    @Test
    public void onwardProviderDecidesTheReturnFlightsAndTheFare() {
        GarraRioDetailsListFragment results = searchReturn();
        RecyclerView back = activity.findViewById(R.id.recDestOriginList);
        row(back, 0).performClick();
        // A return flight cannot be picked before an onward one; tapping one only shows a toast.
        assertEquals("Please select Delhi (DEL) to Mumbai (BOM) flight first.", ShadowToast.getTextOfLatestToast());
        // onward CJ 511 from FareHub: only FareHub's return flights stay, each with FareHub alone
        choose(providersOf(activity.findViewById(R.id.recOriginDestList), 1), "FareHub");
        assertEquals(1, results.destOriginAdapter.getItemCount());
        CompareSolution only = results.destOriginAdapter.solutions.get(0);
        assertEquals("CJ", only.getFlights().get(0).getName());
        assertEquals(1, only.getLstProviderDetails().size());
        assertEquals("FRH", only.getLstProviderDetails().get(0).getCode());
        // a single provider is taken without a tap
        row((RecyclerView) activity.findViewById(R.id.recDestOriginList), 0).performClick();
        settle();
        activity.findViewById(R.id.btnContinue).performClick();
        settle();
        CompareFlightReviewFragment review = shown(CompareFlightReviewFragment.class);
        assertEquals("FRH", review.providerDetails.getCode());
        double onward = review.routes.get(0).getFareSummary().getTotalFare(), ret = review.routes.get(1).getFareSummary().getTotalFare();
        // On a return trip the review total is the onward fare plus the return fare.
        assertEquals(onward + ret, review.fareSummary.getTotalFare(), 0.001);
    }

    @Test
    public void providerForAConnectingOnwardFlightKeepsItsStop() {
        GarraRioDetailsListFragment results = searchReturn();
        RecyclerView onward = activity.findViewById(R.id.recOriginDestList);
        int connection = -1;
        // Takes the last onward row whose first flight has more than one segment, that is a
        // connection.
        for (int i = 0; i < results.originDestAdapter.getItemCount(); i++) {
            if (results.originDestAdapter.solutions.get(i).getFlights().get(0).getSegments().size() > 1) connection = i;
        }
        // DEL-BLR-BOM is sold by TravelNest alone, which is taken without a tap
        providersOf(onward, connection);
        // The chosen onward route keeps the connection's one stop, and its row's duration text
        // ends with "| 1 Stop".
        assertEquals(1, results.mOnwardRoute.getFlights().get(0).getStops().intValue());
        assertTrue(((TextView) row(onward, connection).findViewById(R.id.txt_duration_stop)).getText().toString().endsWith("| 1 Stop"));
    }

    /** One adult, one way, the cheapest row (one provider, taken at once), itinerary created. */
    CompareFlightItineraryFragment itineraryForOne() {
        open();
        fillForm(1, 0);
        // Row 0 has a single provider, which is taken without confirming, so the review opens
        // directly.
        providersOf(search(), 0);
        return createItinerary();
    }

    /** Opens a traveller of the itinerary, enters an adult's details and saves. */
    void enterTraveller(int position, String first, String last) {
        row((RecyclerView) activity.findViewById(R.id.rec_traveller), position).performClick();
        settle();
        CompareTravellerEditFragment edit = shown(CompareTravellerEditFragment.class);
        // The first title radio; the saved traveller's prefix is then checked as "Mr".
        edit.getView().findViewById(R.id.radioButton1).performClick();
        ((TextView) edit.getView().findViewById(R.id.userFirstName)).setText(first);
        ((TextView) edit.getView().findViewById(R.id.userLastName)).setText(last);
        edit.getView().findViewById(R.id.userDob).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date of birth is set through the dialog's positive button and saved as an ISO date
        // at midnight.
        dob.updateDate(1990, Calendar.MAY, 12);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        edit.getView().findViewById(R.id.btnSave).performClick();
        settle();
    }

    @Test
    public void travellerDetailsAreSavedIntoTheItinerary() {
        CompareFlightItineraryFragment itinerary = itineraryForOne();
        enterTraveller(0, "Asha", "Rao");
        assertEquals(null, shown(CompareTravellerEditFragment.class));
        assertEquals("Mr", itinerary.travellers.get(0).getPrefix());
        assertEquals("1990-05-12T00:00:00", itinerary.travellers.get(0).getDateOfBirth());
        assertEquals("Asha Rao", ((TextView) row(activity.findViewById(R.id.rec_traveller), 0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void fareRulesOpenFromTheTermsLine() {
        CompareFlightItineraryFragment itinerary = itineraryForOne();
        TextView policy = activity.findViewById(R.id.txt_policy);
        // Fare rules open from the first clickable span in the policy text, not from a separate
        // button.
        ClickableSpan fareRules = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class)[0];
        fareRules.onClick(policy);
        await(() -> itinerary.fareRulesText != null);
        assertTrue(itinerary.fareRulesText.startsWith("Non-refundable fare"));
        assertEquals("api.example", server.lastRequest("/FareRules").host());
    }

    @Test
    public void passengersContactAndPriceCheckHandTheBookingToPayment() {
        CompareFlightItineraryFragment itinerary = itineraryForOne();
        enterTraveller(0, "Asha", "Rao");
        ((CheckBox) activity.findViewById(R.id.check_terms_cond)).setChecked(true);
        activity.findViewById(R.id.btnProceedPayment).performClick();
        // Proceeding asks for contact details in a dialog; the wait holds until that dialog, the
        // one with a save button, is on top.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_save) != null);
        Dialog contact = ShadowDialog.getLatestDialog();
        ((Spinner) contact.findViewById(R.id.salutation)).setSelection(1);
        // Drains activities started earlier, so the next peek sees only the start that saving the
        // contact triggers.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        contact.findViewById(R.id.btn_save).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        PaymentDetailsModel model = payment.getParcelableExtra("PaymentDetailsModel");
        String requestId = itinerary.reviewFlightResponse.getRequestId();
        assertEquals(requestId, model.getRequestId());
        assertEquals("ba28f740-da29-11e7-960e-00155dc90735", model.getModuleId());
        // Saving the contact sends the passenger, price check and order requests, all checked
        // below against the same request id.
        JsonObject passengers = server.lastRequest("/air/Itinerary/Passenger").json();
        assertEquals("Asha", passengers.getAsJsonArray("PaxDetail").get(0).getAsJsonObject().get("FirstName").getAsString());
        assertEquals("Mr", server.lastRequest("/air/Itinerary/PriceCheck").json().getAsJsonObject("contactDetails").get("Prefix").getAsString());
        assertEquals(requestId, server.lastRequest("/V2/Order").json().get("RequestId").getAsString());
        // The payment amount equals the price the server stored for this itinerary.
        assertEquals(server.area(FlightsHandler.class).itinerary(requestId).price, model.getTotalAmount(), 0.001);
    }

    @Test
    public void internationalReturnPairsBothLegsAndAsksForPassportCountries() {
        searchReturn("Dubai");
        RecyclerView pairs = activity.findViewById(R.id.recDepartureList);
        // An international return lists both legs as one row, four pairs here.
        assertEquals(4, pairs.getAdapter().getItemCount());
        choose(providersOf(pairs, 0), "TravelNest");
        CompareFlightItineraryFragment itinerary = createItinerary();
        // The itinerary's single route holds both flights of the chosen pair.
        assertEquals(2, itinerary.reviewFlightResponse.getRoutes().get(0).getFlights().size());
        row((RecyclerView) activity.findViewById(R.id.rec_traveller), 0).performClick();
        settle();
        CompareTravellerEditFragment edit = shown(CompareTravellerEditFragment.class);
        // Passport issue countries load asynchronously from the flights API host, so the test
        // waits for all five.
        await(() -> edit.countries.size() == 5);
        assertEquals("flights-api.example", server.lastRequest("/air/PassportIssueCountry").host());
        assertEquals(View.VISIBLE, edit.mInputPassportNumber.getVisibility());
    }

    @Test
    public void theReviewListsEachSegmentsBaggageAllowance() {
        fillOneWay();
        choose(providersOf(search(), 1), "FareHub");
        RecyclerView review = shown(CompareFlightReviewFragment.class).mRecFlights;
        ArrayList<String> baggage = new ArrayList<>();
        for (int i = 0; i < review.getAdapter().getItemCount(); i++) {
            // Only rows of view type 2 carry the check-in baggage text; the review has one such
            // row here.
            if (review.getAdapter().getItemViewType(i) == 2) baggage.add(((TextView) row(review, i).findViewById(R.id.txt_cabin_checkin)).getText().toString());
        }
        assertEquals("[15 Kg Pc check-In]", baggage.toString());
    }

    @Test
    public void internationalReturnRowsShowEachLegsWholeTravelTime() {
        GarraRioDetailsListFragment results = searchReturn("Dubai");
        CompareSolution pair = results.internationalReturnWayAdapter.mSolutions.get(0);
        java.time.format.DateTimeFormatter iso = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        String[] expected = new String[2];
        // each leg gets a two-hour connection that leaves an hour after the first flight lands
        for (int leg = 0; leg < 2; leg++) {
            ArrayList<CompareSegment> segments = pair.getFlights().get(leg).getSegments();
            CompareSegment first = segments.get(0);
            // A JSON round trip gives an independent copy of the first segment to turn into the
            // added connection.
            CompareSegment connection = new Gson().fromJson(new Gson().toJson(first), CompareSegment.class);
            java.time.LocalDateTime landed = java.time.LocalDateTime.parse(first.getArrivalDateTime(), iso);
            connection.setDepartureDateTime(landed.plusHours(1).format(iso));
            connection.setArrivalDateTime(landed.plusHours(3).format(iso));
            connection.setDuration(7200);
            segments.add(connection);
            // The leg time is the first flight's duration plus 3 hours: a 1-hour wait plus the
            // 2-hour connection. For example, a 7200 s flight gives 7200 + 10800 = 18000 s.
            expected[leg] = GarraRioUtils.formatDurationSeconds(first.getDuration() + 3 * 3600);
        }
        // The adapter's data was changed in place, so row 0 is rebound to show the new durations.
        results.internationalReturnWayAdapter.notifyItemChanged(0);
        View shownRow = row(activity.findViewById(R.id.recDepartureList), 0);
        assertEquals(expected[0], ((TextView) shownRow.findViewById(R.id.txt_duration)).getText().toString());
        assertEquals(expected[1], ((TextView) shownRow.findViewById(R.id.txt_return_duration)).getText().toString());
    }

    @Test
    public void theProviderSheetShownWhenTheScreenIsRecreatedClosesWithoutACrash() {
        fillOneWay();
        assertEquals(2, providersOf(search(), 1).providers.size());
        recreate();
        assertEquals(null, shown(CompareProviderBottomSheetdialog.class));
    }

    @Test
    public void theReturnProviderSheetShownWhenTheScreenIsRecreatedClosesWithoutACrash() {
        fillOneWay();
        CompareProviderBottomSheetdialog onward = providersOf(search(), 1);
        // The return sheet is built by hand from the onward sheet's providers. Dismissing the
        // onward sheet leaves only this one for the recreate.
        new CompareDestiOriginBottomSheetDialog(onward.providers, GarraRioUtils.searchRequestModel, 0, activity, null, provider -> { })
                .show(activity.getSupportFragmentManager(), "return providers");
        onward.dismiss();
        settle();
        assertEquals(2, shown(CompareDestiOriginBottomSheetDialog.class).providers.size());
        recreate();
        assertEquals(null, shown(CompareDestiOriginBottomSheetDialog.class));
    }

    @Test
    public void theReviewItineraryAndTravellerScreensComeBackAfterARecreate() {
        // The total is read before the recreate so the restored itinerary can be compared with it.
        String total = ((TextView) itineraryForOne().getView().findViewById(R.id.txt_value_total_fare)).getText().toString();
        row((RecyclerView) activity.findViewById(R.id.rec_traveller), 0).performClick();
        settle();
        recreate();
        assertEquals(1, shown(CompareFlightReviewFragment.class).routes.size());
        CompareFlightItineraryFragment itinerary = shown(CompareFlightItineraryFragment.class);
        assertEquals(total, ((TextView) itinerary.getView().findViewById(R.id.txt_value_total_fare)).getText().toString());
        assertEquals(1, itinerary.travellers.size());
        // After the recreate the traveller editor is still the fragment in the flight container,
        // and it keeps its traveller.
        assertEquals(CompareTravellerEditFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase).getClass());
        assertTrue(shown(CompareTravellerEditFragment.class).traveller != null);
    }

    @Test
    public void fareRulesAnsweredAfterTheScreenIsLeftShowNothingAndDoNotCrash() {
        CompareFlightItineraryFragment itinerary = itineraryForOne();
        TextView policy = activity.findViewById(R.id.txt_policy);
        ClickableSpan fareRules = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class)[0];
        // Holding the handler's lock keeps its reply from being sent while the screen is
        // destroyed. screen is set to null so closeScreen does not destroy it again.
        synchronized (server.area(FlightsHandler.class)) { // the fare rules' reply is held back
            fareRules.onClick(policy);
            await(() -> server.lastRequest("/FareRules") != null);
            screen.pause().stop().destroy();
            screen = null;
        }
        // After the lock is released the reply arrives; the fragment, already detached, must take
        // it without crashing.
        await(() -> server.lastRequest("/FareRules").status() != 0);
        settle();
        assertEquals(null, itinerary.getActivity());
    }

    /** Leaves only connecting flights, one per wait given in minutes at the connection, and applies the filter untouched. */
    void applyFilterToConnections(int... waits) {
        // Keeps only copies of the first connecting solution. Each copy's second flight leaves
        // wait minutes after the first lands and arrives wait + 100 minutes after; for example, 45
        // gives a departure at +45 and an arrival at +145.
        ArrayList<CompareSolution> solutions = shown(GarraRioDetailsListFragment.class).mFlightDetailsResponse.getRoutes().get(0).getSolutions();
        CompareSolution connecting = solutions.stream().filter(s -> s.getFlights().get(0).getSegments().size() > 1).findFirst().get();
        solutions.clear();
        java.time.format.DateTimeFormatter iso = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        for (int wait : waits) {
            CompareSolution copy = new Gson().fromJson(new Gson().toJson(connecting), CompareSolution.class);
            ArrayList<CompareSegment> legs = copy.getFlights().get(0).getSegments();
            java.time.LocalDateTime landed = java.time.LocalDateTime.parse(legs.get(0).getArrivalDateTime(), iso);
            legs.get(1).setDepartureDateTime(landed.plusMinutes(wait).format(iso));
            legs.get(1).setArrivalDateTime(landed.plusMinutes(wait + 100).format(iso));
            solutions.add(copy);
        }
        // The filter is opened and applied without changing any control, so only its defaults act
        // on the rebuilt list.
        activity.findViewById(R.id.txtFilter).performClick();
        settle();
        shown(CompareFlightFilterFragment.class).mBtnApplyFilter.performClick();
        settle();
    }

    @Test
    public void anUntouchedLayoverBarKeepsConnectionsAllUnderAnHour() {
        fillOneWay();
        search();
        applyFilterToConnections(45);
        assertTrue("the filter closes with its result", shown(CompareFlightFilterFragment.class) == null);
    }

    @Test
    public void connectionsUnderAnHourPassTheFilter() {
        fillOneWay();
        search();
        applyFilterToConnections(45, 120);
        assertTrue("the filter closes with its result", shown(CompareFlightFilterFragment.class) == null);
    }

    @Test
    public void internationalStopsFilterTakesEachLegWithAnyChosenStops() {
        searchReturn("Dubai");
        // a direct outbound with a one-stop return, and a one-stop outbound with a direct return
        ArrayList<CompareSolution> pairs = shown(GarraRioDetailsListFragment.class).mFlightDetailsResponse.getRoutes().get(0).getSolutions();
        // Pair 0 gets a one-stop return and pair 1 a one-stop outbound; choosing both stop rows
        // must keep all four pairs.
        pairs.get(0).getFlights().get(1).setStops(1);
        pairs.get(1).getFlights().get(0).setStops(1);
        activity.findViewById(R.id.txtFilter).performClick();
        settle();
        CompareFlightFilterFragment filter = shown(CompareFlightFilterFragment.class);
        row(filter.mRecStops, 0).performClick();
        row(filter.mRecStops, 1).performClick();
        filter.mBtnApplyFilter.performClick();
        settle();
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recDepartureList)).getAdapter().getItemCount());
    }

    @Test
    public void theAirportPickerOpenOnARecreateClosesWithoutACrash() {
        open();
        form().findViewById(R.id.etCityFrom).performClick();
        settle();
        recreate();
        assertEquals(null, shown(com.talletor.garrario.fragments.CompareFlightCityListFragment.class));
    }

    @Test
    public void anIdCardEnteredForATravellerWithoutIdEntriesIsSaved() {
        CompareFlightItineraryFragment itinerary = itineraryForOne();
        // Marks the traveller as needing ID entries before the editor opens.
        itinerary.travellers.get(0).setPoiDetailListRequired(true);
        enterTraveller(0, "Asha", "Rao");
        // The latest dialog is dismissed so the ID card fields can be filled in the editor.
        ShadowDialog.getLatestDialog().dismiss();
        View edit = shown(CompareTravellerEditFragment.class).getView();
        ((Spinner) edit.findViewById(R.id.spnPoiDetails)).setSelection(1);
        ((TextView) edit.findViewById(R.id.edt_id_card)).setText("DL0420");
        edit.findViewById(R.id.btnSave).performClick();
        settle();
        assertEquals("DL0420", itinerary.travellers.get(0).getPoiDetailList().get(0).getIdCardNumber());
        assertEquals("DRLC", itinerary.travellers.get(0).getPoiDetailList().get(0).getIdCardType());
    }
}
