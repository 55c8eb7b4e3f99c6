/*
 * Drives the Compare & stay hotel flow, which is reached through a home banner action rather than
 * a tile. The providers helper searches a destination for two nights and opens the provider sheet
 * of the first hotel. The guest and bookAndPay helpers carry a chosen provider's room through
 * guest details and OTP payment. The tests check the prices compared, the provider whose rooms are
 * fetched, and the booking the server stores.
 */
package com.talletor.comparestay;

import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.comparestay.activity.HotelActivity;
import com.talletor.comparestay.fragment.GuestDetailsFragment;
import com.talletor.comparestay.fragment.HotelSearchFragment;
import com.talletor.core.StartExample;
import com.talletor.hotel.TravelUi;
import com.talletor.payment.PayTests;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;
import com.talletor.testing.Ui;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.TravelHandler;

/** Compare & stay, opened by the COMPAREANDSTAY action of a home banner: providers compared, one chosen and booked. */
public class CompareStayTest extends ServerTest {
    HotelActivity stay;

    @Before
    public void noDatesFromAnEarlierTest() {
        // The dates are static in Utils, so dates picked in an earlier test would prefill this
        // one's form without the reset.
        Utils.selectedDates.clear();
        Utils.startDate = Utils.endDate = null;
        Utils.startDateText = Utils.endDateText = "";
    }

    <V extends View> V view(int id) {
        return TravelUi.top(stay).getView().findViewById(id);
    }

    /** Signed in at home, the banner's action: the search form. */
    HotelSearchFragment open() throws Exception {
        SignedInMember.signIn();
        HomeActivity home = (HomeActivity) StartExample.launch(this);
        Bundle banner = new Bundle();
        banner.putString("actionKey", "COMPAREANDSTAY");
        // The bundle is handled as a banner's action, which starts HotelActivity on its search
        // form.
        Utils.handleActionBundle(home, banner);
        stay = Ui.started(HotelActivity.class);
        return (HotelSearchFragment) TravelUi.top(stay);
    }

    /** The destination for two nights: the provider sheet of its first hotel. */
    Dialog providers(String destination) throws Exception {
        HotelSearchFragment form = open();
        click(view(R.id.etHotelDestination));
        form.destinationDialog.editTextSearch.setText(destination);
        // Destinations load after typing; the first row is tapped only once the dialog's list has
        // entries.
        await(() -> !form.destinationDialog.destinations.isEmpty());
        click(row(form.destinationDialog.recyclerViewHotelLocation, 0).findViewById(R.id.tvLocationName));
        click(view(R.id.etHotelCheckin));
        Ui.tapDay(10);
        click(view(R.id.etHotelCheckout));
        // Day 10 to day 12 is two nights, which the room prices show as "/2 Nights".
        Ui.tapDay(12);
        click(view(R.id.btnHotelSearch));
        RecyclerView list = view(R.id.recyclerViewHotelList);
        await(() -> list.getAdapter() != null);
        click(row(list, 0));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void roomsAreAddedAndRemovedInTheSheet() throws Exception {
        open();
        click(view(R.id.etHotelRooms));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rooms = sheet.findViewById(R.id.recyclerViewAddRooms);
        click(sheet.findViewById(R.id.tvAddRoom));
        click(sheet.findViewById(R.id.tvAddRoom));
        click(row(rooms, 1).findViewById(R.id.ivAddAdult));
        click(row(rooms, 2).findViewById(R.id.tvCancelRoom));
        click(sheet.findViewById(R.id.txtDone));
        // Two adds give 3 rooms. Room 2 gets one more adult, and room 3 is cancelled. "3 Adults"
        // across 2 rooms means each room starts with one adult: 1 + 2.
        assertEquals("2 Rooms | 3 Adults", ((TextView) view(R.id.etHotelRooms)).getText().toString());
    }

    @Test
    public void providersAreComparedAndTheChosenOneGivesTheRooms() throws Exception {
        Dialog sheet = providers("Goa");
        // The hotel list shows 8844, the lowest of the three provider prices 9408, 8844 and 10067.
        assertEquals("8844", texts(row(view(R.id.recyclerViewHotelList), 0)).get(5));
        assertEquals(List.of("Sea Breeze Resort", "TravelNest", "9408", "StayHub", "8844", "RoomXpress", "10067", "Select Room"),
                texts(sheet.getWindow().getDecorView()));
        RecyclerView vendors = sheet.findViewById(R.id.recyclerViewVendorPrice);
        // The cheapest provider, StayHub in row 1, is checked by default; the test then switches
        // to RoomXpress in row 2.
        assertTrue(((CompoundButton) row(vendors, 1).findViewById(R.id.rbVendor)).isChecked());
        click(row(vendors, 2).findViewById(R.id.rbVendor));
        click(sheet.findViewById(R.id.btnSelectRoom));
        RecyclerView rooms = view(R.id.recyclerViewRooms);
        await(() -> rooms.getAdapter() != null);
        // The details request carries the chosen provider's code, RMX, so the rooms shown are
        // RoomXpress's at 10067.
        assertTrue(server.lastRequest("Hotel/Details/HS100001/RMX-GOI-SEA/RMX") != null);
        assertEquals(List.of("Deluxe Room", " ✓ Breakfast\n ✓ Wi-Fi", "Cancellation policy", "10067", "/2 Nights"), texts(row(rooms, 0)));
    }

    /** The chosen provider's first room, Continue: the guest details screen. */
    GuestDetailsFragment guest(Dialog sheet) {
        click(sheet.findViewById(R.id.btnSelectRoom));
        RecyclerView rooms = view(R.id.recyclerViewRooms);
        await(() -> rooms.getAdapter() != null);
        // A room must be selected before Continue leads to the guest details.
        click(row(rooms, 0).findViewById(R.id.roomTypeRadioButton));
        click(view(R.id.customButtonContinue));
        return (GuestDetailsFragment) TravelUi.top(stay);
    }

    /** The chosen provider's first room for the signed-in guest, booked and paid: the booking id. */
    String bookAndPay(Dialog sheet) throws Exception {
        GuestDetailsFragment guest = guest(sheet);
        ((Spinner) guest.getView().findViewById(R.id.spinner_title)).setSelection(1);
        click(guest.getView().findViewById(R.id.cbTnC));
        click(guest.getView().findViewById(R.id.btnGuestContinue));
        PaymentActivity pay = Ui.started(PaymentActivity.class);
        PayTests.payWithOtp(pay, server);
        // The booking id is read from the contact request that the guest step sent.
        return server.lastRequest("Hotel/Contact").json().get("BookingId").getAsString();
    }

    @Test
    public void theChosenProvidersRoomIsBookedAndPaid() throws Exception {
        String bookingId = bookAndPay(providers("Goa"));
        // No provider is switched here, so the default StayHub hotel id is booked, for 8844.0.
        assertEquals("STH-GOI-SEA", server.lastRequest("Hotel/Initiate").json().get("HotelId").getAsString());
        assertEquals("Confirmed", server.area(TravelHandler.class).hotelBooking(bookingId).get("Status").getAsString());
        assertEquals(8844.0, server.area(TravelHandler.class).hotelBooking(bookingId).get("Amount").getAsDouble(), 0.001);
    }

    @Test
    public void guestDetailsTakeTheTitleOfTheMembersProfile() throws Exception {
        Dialog sheet = providers("Goa");
        // The profile title is set before the guest screen opens, and its spinner must come up on
        // "Mrs".
        TravelUi.profileTitle("Mrs");
        assertEquals("Mrs", ((Spinner) guest(sheet).getView().findViewById(R.id.spinner_title)).getSelectedItem());
    }

    @Test
    public void aHotelOutsideIndiaIsBookedWithoutAPan() throws Exception {
        // Credits 50000 to the member's ledger before the booking.
        server.ledger().earn(SignedInMember.ID, 50000, "Card spends", null);
        String bookingId = bookAndPay(providers("Dubai"));
        // The booking is confirmed from the same guest steps as a Goa stay, with no further field
        // filled.
        assertTrue(server.area(TravelHandler.class).hotelBooking(bookingId).get("Description").getAsString().startsWith("Marina Heights Hotel"));
        assertEquals("Confirmed", server.area(TravelHandler.class).hotelBooking(bookingId).get("Status").getAsString());
    }
}
