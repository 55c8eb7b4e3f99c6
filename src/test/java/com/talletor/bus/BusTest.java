/*
 * Drives the bus booking flow end to end through the real screens against a test server, from the
 * Bus tile on the home screen to a paid booking. The helpers build on each other in order: open,
 * search, seats, seatsAndPoints, passengers and then book. Each test picks up the chain at the
 * step it needs and checks what the screens show and what the server received or stored. The view
 * helper reads from whichever fragment is on top, so each step finds the widgets of the screen it
 * has just reached.
 */
package com.talletor.bus;

import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.fragment.BusDetailListFragment;
import com.talletor.bus.fragment.BusPassengerDetailsFragment;
import com.talletor.bus.fragment.BusReviewFragment;
import com.talletor.bus.fragment.BusSeatSelectionFragment;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.DepartureModel;
import com.talletor.common.activity.HomeActivity;
import com.talletor.core.StartExample;
import com.talletor.hotel.TravelUi;
import com.talletor.member.activities.MemberActivity;
import com.talletor.payment.PayTests;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;
import com.talletor.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;

import stubserver.TravelHandler;

/** Bus booking from the home screen's Bus tile: cities, search, sort, filter, seats, points, passengers, review and payment. */
public class BusTest extends ServerTest {
    /**
     * Column index to seat image id in one chart row; seat() indexes this, so a column must be 0
     * to 5.
     */
    static final int[] SEAT = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
    BusActivity bus;

    /** The point sheets keep their dialog and choices in static fields; each test starts without them. */
    @Before
    public void noSheetFromAnEarlierTest() {
        // These fields are static, so a sheet or a point left from the previous test would carry
        // into this one without the reset.
        BusDropPickupManager.bottomSheetDialog = null;
        BusDropPickupManager.selectedPickupPoint = null;
        BusDropPickupManager.selectedDropoffPoint = null;
    }

    /** Signed in, the app launched from its icon, the Bus tile tapped. */
    void open() throws Exception {
        SignedInMember.signIn();
        // Launches from the app icon so the Bus tile is reached the way a member reaches it;
        // Ui.started then returns the BusActivity that tapping the tile started.
        HomeActivity home = (HomeActivity) StartExample.launch(this);
        TravelUi.tapTile(home, "Bus");
        bus = Ui.started(BusActivity.class);
    }

    <V extends View> V view(int id) {
        // Searches the top fragment's view rather than the activity, so an id that also exists on
        // a screen stacked underneath resolves to the one being shown.
        return TravelUi.top(bus).getView().findViewById(id);
    }

    void city(int field, String typed) {
        click(bus.findViewById(field));
        // The city list fills asynchronously; typing before its adapter exists would go to a list
        // with nothing to show. The typed name is expected to put the wanted city in row 0.
        await(() -> ((RecyclerView) view(R.id.recities)).getAdapter() != null);
        ((EditText) bus.findViewById(R.id.etSearchCity)).setText(typed);
        click(row(view(R.id.recities), 0));
    }

    /** Pune to Mumbai, tomorrow picked in the calendar; returns the result list. */
    RecyclerView search() {
        city(R.id.etCityFrom, "Pune");
        city(R.id.etCityTo, "Mumbai");
        click(view(R.id.etTravelDate));
        // tapDay(1) picks tomorrow; the search test checks this against TravelUi.daysAhead(1).
        Ui.tapDay(1);
        click(view(R.id.btnSearchBus));
        RecyclerView list = bus.findViewById(R.id.rec_bus_list);
        // Waits for at least one result row, because the list's adapter can be set before the
        // server's reply has filled it.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    List<String> rowTexts(RecyclerView list, int position) {
        return texts(row(list, position));
    }

    /** Opens the seat chart of the 06:30 Sahyadri seater (third in the first order, highest fare first). */
    RecyclerView seats() {
        RecyclerView list = search();
        // Checks the row before tapping it, so a change in the default order fails here rather
        // than opening the wrong bus.
        assertTrue(rowTexts(list, 2).contains("06:30 AM"));
        click(row(list, 2));
        RecyclerView chart = view(R.id.rec_seat_type);
        await(() -> chart.getAdapter() != null);
        return chart;
    }

    void seat(RecyclerView chart, int rowIndex, int column) {
        // Calls performClick on the seat image directly; seat(chart, 0, 0) and seat(chart, 3, 1)
        // are what the booking later stores as seats "1" and "14".
        row(chart, rowIndex).findViewById(SEAT[column]).performClick();
    }

    /** Seats 1 and 14, Continue, first boarding point, second dropping point, Done. */
    void seatsAndPoints(RecyclerView chart) {
        seat(chart, 0, 0);
        seat(chart, 3, 1);
        click(view(R.id.btnContinue));
        // The first tap picks the boarding point, after which a new sheet shows the dropping
        // points. That is why the latest dialog is fetched again for each of the next two lines.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_points), 0).findViewById(R.id.radio_place_selected));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_points), 1).findViewById(R.id.radio_place_selected));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnChange));
    }

    void passenger(int position, int gender, String first, String last, String age) {
        View r = row(view(R.id.passengerDetails), position);
        // A gender of 0 skips the radio tap, for rows whose gender is already set, such as a
        // ladies seat.
        if (gender != 0) r.findViewById(gender).performClick();
        ((EditText) r.findViewById(R.id.userFirstName)).setText(first);
        ((EditText) r.findViewById(R.id.userLastName)).setText(last);
        ((EditText) r.findViewById(R.id.userAge)).setText(age);
    }

    void contact(String name, String email, String mobile) {
        ((EditText) view(R.id.userFullName)).setText(name);
        ((EditText) view(R.id.userEmail)).setText(email);
        ((EditText) view(R.id.userMobile)).setText(mobile);
    }

    /** Seats, points, both passengers and the contact, up to the passengers' Continue. */
    void passengers() {
        seatsAndPoints(seats());
        passenger(0, R.id.rbMale, "Ravi", "Kumar", "34");
        passenger(1, R.id.rbFemale, "Meena", "Kumar", "31");
        contact("Asha Rao", "asha.rao@mail.example", PayTests.MOBILE);
    }

    /** Up to the review screen; returns the booking's request id. */
    String book() {
        passengers();
        click(view(R.id.btnContinue));
        await(() -> TravelUi.top(bus) instanceof BusReviewFragment);
        // The request id comes from the review screen's own booking data, so the tests can look
        // the same booking up on the server.
        return ((BusReviewFragment) TravelUi.top(bus)).busData.getRequestID();
    }

    @Test
    public void citiesComeFromTheCityListAndSwap() throws Exception {
        open();
        city(R.id.etCityFrom, "Pune");
        city(R.id.etCityTo, "Mumbai");
        assertEquals("Pune (Maharashtra)", ((TextView) view(R.id.etCityFrom)).getText().toString());
        assertEquals("Mumbai (Maharashtra)", ((TextView) view(R.id.etCityTo)).getText().toString());
        // After the swap, From reads Mumbai. The search then sends 102 as FromCityId and 101 as
        // ToCityId, so 102 is Mumbai's id and 101 is Pune's in the seeded data.
        click(view(R.id.imgReverse));
        assertEquals("Mumbai (Maharashtra)", ((TextView) view(R.id.etCityFrom)).getText().toString());
        click(view(R.id.btnSearchBus));
        await(() -> server.lastRequest("Bus/Search") != null);
        assertEquals("102", server.lastRequest("Bus/Search").json().get("FromCityId").getAsString());
        assertEquals("101", server.lastRequest("Bus/Search").json().get("ToCityId").getAsString());
    }

    @Test
    public void searchListsTheRouteOnTheDateAndTheDateTabsSearchAgain() throws Exception {
        open();
        RecyclerView list = search();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        // The date goes out as the picked day at midnight, e.g. tomorrow formatted yyyy-MM-dd
        // followed by T00:00:00.
        assertEquals(iso.format(TravelUi.daysAhead(1)) + "T00:00:00", server.lastRequest("Bus/Search").json().get("DepartureDate").getAsString());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(List.of("Deccan Sleeper Lines", "₹ 819"), rowTexts(list, 0).subList(0, 2));
        click(view(R.id.date3));
        // Tapping the third date tab must send a new search; the wait ends only when DepartureDate
        // starts with the day three days ahead.
        await(() -> server.lastRequest("Bus/Search").json().get("DepartureDate").getAsString().startsWith(iso.format(TravelUi.daysAhead(3))));
    }

    @Test
    public void sortTabsOrderByPriceDepartureAndDuration() throws Exception {
        open();
        RecyclerView list = search();
        // The first tap sorts by price from lowest to highest, ₹336 first and ₹819 last. The
        // second tap reverses this, back to ₹819 first, which is also the order the search
        // returned.
        click(view(R.id.filter_price));
        assertEquals("₹ 336", rowTexts(list, 0).get(1));
        assertEquals("₹ 819", rowTexts(list, 3).get(1));
        click(view(R.id.filter_price));
        assertEquals("₹ 819", rowTexts(list, 0).get(1));
        click(view(R.id.filter_earliest));
        assertTrue(rowTexts(list, 0).contains("06:30 AM"));
        click(view(R.id.filter_fastest));
        assertTrue(rowTexts(list, 0).contains("03h 20m"));
    }

    @Test
    public void filterKeepsMatchingBusesAndRemembersTheChoice() throws Exception {
        open();
        search();
        click(bus.findViewById(R.id.txtFilter));
        // The cbmTicket filter keeps 3 of the 4 buses and drops Konkan Express.
        click(view(R.id.cbmTicket));
        click(view(R.id.btnApplyFilter));
        RecyclerView list = bus.findViewById(R.id.rec_bus_list);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) assertFalse(rowTexts(list, i).contains("Konkan Express"));

        click(bus.findViewById(R.id.txtFilter));
        // Reopening the filter shows the earlier choice still checked; clearing it and ticking
        // only Konkan Express then leaves that single bus.
        assertTrue(((CompoundButton) view(R.id.cbmTicket)).isChecked());
        click(view(R.id.txt_clear));
        RecyclerView operators = view(R.id.rec_bus_operator);
        for (int i = 0; i < operators.getAdapter().getItemCount(); i++)
            if (texts(row(operators, i)).contains("Konkan Express")) row(operators, i).findViewById(R.id.chck_bus).performClick();
        click(view(R.id.btnApplyFilter));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Konkan Express", rowTexts(list, 0).get(0));

        click(view(R.id.date2));
        // A new search from a date tab brings back all 4 buses, so the operator filter is not
        // applied to the fresh results.
        await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void chosenSeatsLeadToTheBoardingPoints() throws Exception {
        open();
        RecyclerView chart = seats();
        assertEquals("38 Seat(s) Available | 06:30 AM", ((TextView) view(R.id.txt_bus_seats)).getText().toString());
        seat(chart, 0, 0);
        seat(chart, 3, 1);
        BusSeatSelectionFragment screen = (BusSeatSelectionFragment) TravelUi.top(bus);
        // Fare plus tax for one seat is 472.5; the booking of two seats later comes to 945.0, i.e.
        // 2 × 472.5.
        assertEquals("472.5", String.valueOf(Double.parseDouble(screen.singleFare) + Double.parseDouble(screen.tax)));
        click(view(R.id.btnContinue));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Select Boarding Point", ((TextView) sheet.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(List.of("Swargate", "06:30 AM"), texts(row(sheet.findViewById(R.id.rec_points), 0)));
    }

    @Test
    public void berthsOfBothSleeperDecksGoToThePassengers() throws Exception {
        open();
        // Row 0 in the default order is Deccan Sleeper Lines, the bus whose seat chart has two
        // decks.
        click(row(search(), 0));
        RecyclerView chart = view(R.id.rec_seat_type);
        await(() -> chart.getAdapter() != null);
        // Column 3 of the lower deck, then tab 1, the upper deck, and its column 0. The passengers
        // screen then shows them as "L3,U1".
        seat(chart, 0, 3);
        ((TabLayout) view(R.id.tabLayout)).getTabAt(1).select();
        seat(chart, 0, 0);
        click(view(R.id.btnContinue));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_points), 0).findViewById(R.id.radio_place_selected));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_points), 0).findViewById(R.id.radio_place_selected));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnChange));
        assertEquals("L3,U1", ((TextView) view(R.id.txt_seat_value)).getText().toString());
    }

    @Test
    public void upperBerthsChosenBeforeTheDeckIsShownAgainAreKept() throws Exception {
        open();
        click(row(search(), 0));
        RecyclerView chart = view(R.id.rec_seat_type);
        await(() -> chart.getAdapter() != null);
        TabLayout decks = view(R.id.tabLayout);
        decks.getTabAt(1).select();
        seat(chart, 0, 0);
        decks.getTabAt(0).select();
        // Switching to the lower deck and back rebuilds the upper chart; the berth picked before
        // the switch must survive alongside the new one.
        decks.getTabAt(1).select();
        seat(chart, 0, 2);
        assertEquals("U1, U2", ((BusSeatSelectionFragment) TravelUi.top(bus)).upperSelectedSeats);
    }

    @Test
    public void theLowerDeckTabShowsItsOwnSeatCountAgain() throws Exception {
        // Marks U1 as booked on the third seeded bus before the app starts, so that this bus's
        // seat count differs between its decks.
        server.seed("travel").getAsJsonArray("buses").get(2).getAsJsonObject().getAsJsonArray("Booked").add("U1");
        open();
        click(row(search(), 0));
        await(() -> ((RecyclerView) view(R.id.rec_seat_type)).getAdapter() != null);
        TabLayout decks = view(R.id.tabLayout);
        decks.getTabAt(1).select();
        decks.getTabAt(0).select();
        // After a visit to the upper deck, the lower tab must show its own count again, 15 seats,
        // not the count of the deck last shown.
        assertEquals("15 Seat(s) Available | 10:30 PM", ((TextView) view(R.id.txt_bus_seats)).getText().toString());
    }

    @Test
    public void aDepartureAndTheBusListCarryingItKeepTheirBusesThroughAParcel() {
        DepartureModel departure = new Gson().fromJson("{\"FromCityId\":\"101\",\"Buses\":[{\"BusId\":\"B7\"}]}", DepartureModel.class);
        // The model is written to a Parcel and read back through its CREATOR; the nested bus list
        // must come back with its BusId intact.
        assertEquals("B7", Ui.throughAParcel(departure, DepartureModel.CREATOR).getBuses().get(0).getBusId());
        BusListResponseModel list = new Gson().fromJson("{\"Departure\":{\"Buses\":[{\"BusId\":\"B7\"}]}}", BusListResponseModel.class);
        assertEquals("B7", Ui.throughAParcel(list, BusListResponseModel.CREATOR).getmDepartureModel().getBuses().get(0).getBusId());
    }

    @Test
    public void boardingAndDroppingPointsBothNeededThenPassengers() throws Exception {
        open();
        RecyclerView chart = seats();
        seat(chart, 0, 0);
        click(view(R.id.btnContinue));
        // Only a boarding point is chosen here, so Done on the dropping sheet must refuse with a
        // toast and keep the sheet.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_points), 0).findViewById(R.id.radio_place_selected));
        Dialog drop = ShadowDialog.getLatestDialog();
        assertEquals("Select Dropping Point", ((TextView) drop.findViewById(R.id.txtTitle)).getText().toString());
        click(drop.findViewById(R.id.btnChange));
        assertEquals("Please select a boarding and a dropping point", ShadowToast.getTextOfLatestToast());
        click(row(drop.findViewById(R.id.rec_points), 1).findViewById(R.id.radio_place_selected));
        click(drop.findViewById(R.id.btnChange));
        assertTrue(TravelUi.top(bus) instanceof BusPassengerDetailsFragment);
        // One seat was picked, row 0 column 0, and the passengers screen shows it as "1".
        assertEquals("1", ((TextView) view(R.id.txt_seat_value)).getText().toString());
        // Row 1 of the dropping sheet is the point with code BOM-SIO, shown as Sion on the review.
        assertEquals("BOM-SIO", ((BusPassengerDetailsFragment) TravelUi.top(bus)).busData.getmSelectedDropModel().getCode());
    }

    @Test
    public void passengersAndContactCreateTheBooking() throws Exception {
        open();
        String requestId = book();
        JsonObject booking = server.area(TravelHandler.class).busBooking(requestId);
        // Reaching the review already stores the booking on the server as Pending, for 945.0, i.e.
        // 2 × 472.5, with seats "1" and "14".
        assertEquals("Pending", booking.get("Status").getAsString());
        assertEquals(945.0, booking.get("Amount").getAsDouble(), 0.001);
        assertEquals("[\"1\",\"14\"]", booking.get("Seats").toString());
        assertTrue(texts(TravelUi.top(bus).getView()).containsAll(List.of("Swargate", "Sion", "₹945.00")));
    }

    @Test
    public void reviewNeedsTheTermsThenPaymentConfirmsTheBooking() throws Exception {
        open();
        String requestId = book();
        click(view(R.id.btnProceedPayment));
        // Without the terms box ticked, payment is refused with a toast.
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        // The dropping point can be changed from the review; row 0 of its sheet is Dadar.
        click(view(R.id.txt_drop_change));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_points), 0).findViewById(R.id.radio_place_selected));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnChange));
        assertEquals("Dadar", ((TextView) view(R.id.txt_drop_value)).getText().toString());
        click(view(R.id.check_terms_cond));
        click(view(R.id.btnProceedPayment));
        PaymentActivity pay = Ui.started(PaymentActivity.class);
        PayTests.payWithOtp(pay, server);
        assertTrue(texts(pay.findViewById(R.id.fragmentContainer)).contains("Your bus booking is\ndone successfully"));
        assertEquals("Confirmed", server.area(TravelHandler.class).busBooking(requestId).get("Status").getAsString());
        // The checks that the member's ledger balance ends below 50000 after the OTP payment,
        // alongside the Confirmed status.
        assertTrue(server.ledger().balance(SignedInMember.ID) < 50000);
    }

    @Test
    public void paymentWaitsForTheFareOfTheReview() throws Exception {
        open();
        passengers();
        TravelHandler travel = server.area(TravelHandler.class);
        view(R.id.btnContinue).performClick();
        // Polls for up to 2000 × 10 ms, until the server has recorded the Bus/Checkout request
        // with a nonzero status. performClick is used above so the test does not wait inside click
        // while the reply is pending.
        for (int i = 0; i < 2000 && (server.lastRequest("Bus/Checkout") == null || server.lastRequest("Bus/Checkout").status() == 0); i++) Thread.sleep(10);
        synchronized (travel) { // the review's reply, and its fare, are held back
            await(() -> TravelUi.top(bus) instanceof BusReviewFragment);
            click(view(R.id.check_terms_cond));
            click(view(R.id.btnProceedPayment));
            // With no fare yet, payment must fail with a toast and not open PaymentActivity.
            assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        }
        // Once the lock is released the reply arrives, and the fare shows as ₹945.00. The same tap
        // then opens payment with that amount.
        await(() -> texts(TravelUi.top(bus).getView()).contains("₹945.00"));
        click(view(R.id.btnProceedPayment));
        PaymentDetailsModel paid = Ui.started(PaymentActivity.class).getIntent().getParcelableExtra("PaymentDetailsModel");
        assertEquals(945.0, paid.getTotalAmount(), 0.001);
    }

    @Test
    public void theListSeatPassengerAndReviewScreensComeBackAfterARecreate() throws Exception {
        SignedInMember.signIn();
        TravelUi.tapTile((HomeActivity) StartExample.launch(this), "Bus");
        // The activity is built from the intent that the home screen started, so this controller
        // can recreate it with the same extras.
        ActivityController<BusActivity> screen = Robolectric.buildActivity(BusActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        bus = screen.get();
        settle();
        book();
        screen.recreate();
        settle();
        bus = screen.get();
        List<Fragment> restored = bus.getSupportFragmentManager().getFragments();
        // The list fragment is found in the fragment manager after recreation; its adapter must
        // fill again to the 4 buses.
        RecyclerView list = ((BusDetailListFragment) restored.stream().filter(f -> f instanceof BusDetailListFragment).findFirst().get()).mRecyclerBus;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        for (Class<?> type : List.of(BusSeatSelectionFragment.class, BusPassengerDetailsFragment.class, BusReviewFragment.class))
            assertTrue(type.getSimpleName(), restored.stream().anyMatch(f -> type.isInstance(f) && texts(f.getView()).contains("Sahyadri Travels")));
        assertTrue(texts(restored.stream().filter(f -> f instanceof BusReviewFragment).findFirst().get().getView()).contains("₹945.00"));
        // The review must stay on top after recreation.
        assertEquals(BusReviewFragment.class, TravelUi.top(bus).getClass()); // no second home screen above them
    }

    @Test
    public void aPassengerRowReusedForAnotherPassengerShowsThatPassenger() throws Exception {
        open();
        passengers();
        RecyclerView list = view(R.id.passengerDetails);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Binding the row of passenger 0 with position 1 must show Meena's fields. The model for
        // passenger 0 must still hold Ravi, so no text from the reused row is written back into
        // the wrong passenger.
        list.getAdapter().bindViewHolder(holder, 1); // as the list does when it recycles a row
        assertEquals(List.of("Meena", "Kumar", "31"), List.of(((EditText) holder.itemView.findViewById(R.id.userFirstName)).getText().toString(),
                ((EditText) holder.itemView.findViewById(R.id.userLastName)).getText().toString(), ((EditText) holder.itemView.findViewById(R.id.userAge)).getText().toString()));
        assertEquals("Ravi", ((BusPassengerDetailsFragment) TravelUi.top(bus)).passengers.get(0).getFirstName());
    }

    @Test
    public void searchChecksTheCitiesAndRoutesWithoutBuses() throws Exception {
        open();
        click(view(R.id.btnSearchBus));
        // Searching with no origin shows a dialog, which is dismissed so the next check reads a
        // fresh one.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please select an origin"));
        ShadowDialog.getLatestDialog().dismiss();
        city(R.id.etCityFrom, "Pune");
        city(R.id.etCityTo, "Pune");
        click(view(R.id.btnSearchBus));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Origin and destination cannot be the same city"));
        ShadowDialog.getLatestDialog().dismiss();
        // Nashik to Pune has no buses in the seeded data. The app still moves to the list screen
        // and shows the no-buses dialog there.
        city(R.id.etCityFrom, "Nashik");
        click(view(R.id.btnSearchBus));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No buses found for this route and date"));
        assertTrue(TravelUi.top(bus) instanceof BusDetailListFragment);
    }

    @Test
    public void seatRulesSoldSeatsSixAtMostAndSignIn() throws Exception {
        // Built directly, with no signed-in member, so Continue on the chart sends the member to
        // MemberActivity.
        bus = Robolectric.buildActivity(BusActivity.class).setup().get();
        settle();
        RecyclerView chart = seats();
        click(view(R.id.btnContinue));
        assertEquals(MemberActivity.class.getName(), Ui.started(MemberActivity.class).getClass().getName());
        // Row 0 column 3 is already sold on this bus, and tapping it only shows the toast.
        seat(chart, 0, 3);
        assertEquals("NOT AVAILABLE", ShadowToast.getTextOfLatestToast());
        // Seven taps in all: four in row 5, two in row 6 and one in row 7. The seventh is refused
        // and six seats remain.
        for (int column : new int[]{0, 1, 3, 4}) seat(chart, 5, column);
        seat(chart, 6, 0);
        seat(chart, 6, 1);
        seat(chart, 7, 0);
        assertEquals("You can select up to 6 seats", ShadowToast.getTextOfLatestToast());
        assertEquals(6, ((BusSeatSelectionFragment) TravelUi.top(bus)).lowerSelectedSeats.split(",").length);
    }

    @Test
    public void passengerChecksAndTheLadiesSeat() throws Exception {
        open();
        RecyclerView chart = seats();
        // Row 2 column 0 is a ladies seat: the passenger row comes with Female checked and Male
        // disabled.
        seat(chart, 2, 0);
        click(view(R.id.btnContinue));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_points), 0).findViewById(R.id.radio_place_selected));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_points), 0).findViewById(R.id.radio_place_selected));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnChange));
        View ladies = row(view(R.id.passengerDetails), 0);
        assertTrue(((CompoundButton) ladies.findViewById(R.id.rbFemale)).isChecked());
        assertFalse(ladies.findViewById(R.id.rbMale).isEnabled());
        // An empty age is refused with a per-passenger toast before the contact is checked.
        passenger(0, 0, "Meena", "Kumar", "");
        contact("Asha Rao", "asha.rao@mail.example", PayTests.MOBILE);
        click(view(R.id.btnContinue));
        assertEquals("Please enter age for Passenger 1", ShadowToast.getTextOfLatestToast());
        passenger(0, 0, "Meena", "Kumar", "31");
        // A five-digit mobile number is reported on the input layout's error, and the app stays on
        // the passengers screen.
        contact("Asha Rao", "asha.rao@mail.example", "98765");
        click(view(R.id.btnContinue));
        assertEquals("Please enter a valid mobile number", String.valueOf(((com.google.android.material.textfield.TextInputLayout) view(R.id.inputMobile)).getError()));
        assertTrue(TravelUi.top(bus) instanceof BusPassengerDetailsFragment);
    }
}
