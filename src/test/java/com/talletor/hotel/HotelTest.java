/*
 * Robolectric tests that book hotels through the app's real screens against a stub server, which
 * records requests and holds bookings and a points ledger. open() signs in and reaches the search
 * form and must run first, since it sets hotel and form, which the other helpers read. The helpers
 * chain in the user's order: destination and dates fill the form, search submits it, room picks a
 * hotel and room, book fills guest details, and bookAndPay pays and keeps the payment screen in
 * hotelPayment. await polls until asynchronous work shows its result, and settle lets pending work
 * run out.
 */
package com.talletor.hotel;

import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.core.StartExample;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.fragment.GuestDetailsFragment;
import com.talletor.hotel.fragment.HotelSearchFragment;
import com.talletor.payment.PayTests;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;
import com.talletor.testing.Ui;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;

import stubserver.TravelHandler;

/** Hotel booking from the home screen's Hotel tile: destination, dates, rooms and guests, search, room, guest details, payment, cancellation. */
public class HotelTest extends ServerTest {
    /**
     * Null until open() runs; view() reads the top fragment of this activity.
     */
    HotelActivity hotel;
    /**
     * destination() and dates() act on this fragment directly, not on whatever TravelUi.top
     * returns at call time.
     */
    HotelSearchFragment form;

    /** The date picker keeps its choice in static fields of Utils; each test starts without one. */
    @Before
    public void noDatesFromAnEarlierTest() {
        Utils.selectedDates.clear();
        // Chained assignment clears both ends of the range.
        Utils.startDate = Utils.endDate = null;
        Utils.startDateText = Utils.endDateText = "";
    }

    /** Signed in, the app launched from its icon, the Hotel tile tapped. */
    void open() throws Exception {
        // Sign-in comes before launch so the home screen opens for a member.
        SignedInMember.signIn();
        HomeActivity home = (HomeActivity) StartExample.launch(this);
        TravelUi.tapTile(home, "Hotel");
        hotel = Ui.started(HotelActivity.class);
        // The cast holds because the search form is the first fragment HotelActivity shows.
        form = (HotelSearchFragment) TravelUi.top(hotel);
    }

    <V extends View> V view(int id) {
        // Resolves against whichever fragment is on top now, so one id can reach a different
        // screen after navigation; the generic return lets callers assign without a cast, and a
        // wrong type fails at the assignment.
        return TravelUi.top(hotel).getView().findViewById(id);
    }

    void destination(String typed) {
        click(form.getView().findViewById(R.id.etHotelDestination));
        form.destinationDialog.editTextSearch.setText(typed);
        // The location lookup answers asynchronously, so the first row only exists once
        // destinations fill; the helper always takes that first match.
        await(() -> !form.destinationDialog.destinations.isEmpty());
        click(row(form.destinationDialog.recyclerViewHotelLocation, 0).findViewById(R.id.tvLocationName));
    }

    void dates(int checkIn, int checkOut) {
        // Check-in goes first: tapping check-out first only raises a toast, as
        // stayDatesComeFromTheCalendarCheckInFirst shows; day numbers count days ahead of today,
        // as that test's assertions compare.
        click(form.getView().findViewById(R.id.etHotelCheckin));
        Ui.tapDay(checkIn);
        click(form.getView().findViewById(R.id.etHotelCheckout));
        Ui.tapDay(checkOut);
    }

    /** Searches the form as filled and returns the result list. */
    RecyclerView search() {
        click(form.getView().findViewById(R.id.btnHotelSearch));
        // Looked up after the click in the top fragment; the adapter is set only once results
        // arrive, hence the wait.
        RecyclerView list = view(R.id.recyclerViewHotelList);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /** Goa from the 10th to the 12th, its first hotel opened: that hotel's room list, loaded. */
    RecyclerView firstGoaHotelsRooms() {
        // Needs open() first, since destination() uses form.
        destination("Goa");
        dates(10, 12);
        click(row(search(), 0));
        RecyclerView rooms = view(R.id.recyclerViewRooms);
        await(() -> rooms.getAdapter() != null);
        return rooms;
    }

    /** A hotel of the list, its first room, Continue: the guest details screen. */
    GuestDetailsFragment room(RecyclerView list, int position) {
        // Opening a hotel loads its rooms asynchronously; the radio button of the first room is
        // chosen before Continue, because without a choice the screen stays with a toast and the
        // cast below would fail.
        click(row(list, position));
        RecyclerView rooms = view(R.id.recyclerViewRooms);
        await(() -> rooms.getAdapter() != null);
        click(row(rooms, 0).findViewById(R.id.roomTypeRadioButton));
        click(view(R.id.customButtonContinue));
        return (GuestDetailsFragment) TravelUi.top(hotel);
    }

    /** Title Mr (name, email and mobile come from the member's profile), terms accepted, Continue. */
    void book(GuestDetailsFragment guest) {
        ((Spinner) guest.getView().findViewById(R.id.spinner_title)).setSelection(1);
        // The terms box must be ticked, or Continue only shows a toast.
        click(guest.getView().findViewById(R.id.cbTnC));
        click(guest.getView().findViewById(R.id.btnGuestContinue));
    }

    /** Sea Breeze, Goa, two nights, one adult, paid with points; returns the booking id. */
    String bookAndPay() throws Exception {
        open();
        destination("Goa");
        dates(10, 12);
        GuestDetailsFragment guest = room(search(), 0);
        book(guest);
        PaymentActivity pay = Ui.started(PaymentActivity.class);
        // Pays by OTP against the stub server; the success text below confirms the booking went
        // through.
        PayTests.payWithOtp(pay, server);
        assertTrue(texts(pay.findViewById(R.id.fragmentContainer)).contains("Your hotel booking was\nsuccessful"));
        // Kept so a test can reach the receipt on this screen.
        hotelPayment = pay;
        // The id is read from the guest fragment, which holds it after the booking was started.
        return guest.bookingId;
    }

    /**
     * Null unless bookAndPay ran in this test.
     */
    PaymentActivity hotelPayment;

    @Test
    public void destinationComesFromTheLocationSearch() throws Exception {
        open();
        click(form.getView().findViewById(R.id.etHotelDestination));
        // With two characters no lookup is sent; settle lets any pending request run so the null
        // check below means something.
        form.destinationDialog.editTextSearch.setText("Zz");
        settle();
        assertNull(server.lastRequest("Hotel/Locations/Zz"));
        // Three characters trigger the lookup; "Zzz" matches nothing and shows the error text.
        form.destinationDialog.editTextSearch.setText("Zzz");
        await(() -> "No destination found".contentEquals(form.destinationDialog.tvErrorMsg.getText()));
        form.destinationDialog.editTextSearch.setText("Goa");
        await(() -> !form.destinationDialog.destinations.isEmpty());
        assertEquals(List.of("Goa, India"), texts(row(form.destinationDialog.recyclerViewHotelLocation, 0)));
        click(row(form.destinationDialog.recyclerViewHotelLocation, 0).findViewById(R.id.tvLocationName));
        assertEquals("Goa, India", ((TextView) view(R.id.etHotelDestination)).getText().toString());
        // The code is what search later sends as Location.
        assertEquals("GOI", form.destinationCode);
    }

    @Test
    public void stayDatesComeFromTheCalendarCheckInFirst() throws Exception {
        open();
        // Before any check-in, check-out only shows a toast.
        click(view(R.id.etHotelCheckout));
        assertEquals("Please select check in date first", ShadowToast.getTextOfLatestToast());
        dates(10, 12);
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yy");
        assertEquals(shown.format(TravelUi.daysAhead(10)), ((TextView) view(R.id.etHotelCheckin)).getText().toString());
        assertEquals(shown.format(TravelUi.daysAhead(12)), ((TextView) view(R.id.etHotelCheckout)).getText().toString());
        destination("Goa");
        // The 10th to the 12th is two nights, shown on each result.
        assertTrue(texts(row(search(), 0)).contains(" / 2 Nights"));
    }

    @Test
    public void roomsAndGuestsKeepToTheLimits() throws Exception {
        open();
        click(view(R.id.etHotelRooms));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rooms = sheet.findViewById(R.id.recyclerViewAddRooms);
        // A child added without an age blocks Done with the toast below.
        click(row(rooms, 0).findViewById(R.id.ivAddChild));
        click(sheet.findViewById(R.id.txtDone));
        assertEquals("Please select the age of child 1", ShadowToast.getTextOfLatestToast());
        ((Spinner) row(rooms, 0).findViewById(R.id.spinner_child_one_age)).setSelection(5);
        // Seven adult taps with one child: the summary at the end reads 7 Adults | 1 Child, eight
        // guests, the limit the toast names.
        for (int i = 0; i < 7; i++) row(rooms, 0).findViewById(R.id.ivAddAdult).performClick();
        assertEquals("A room can hold at most 8 guests", ShadowToast.getTextOfLatestToast());
        // A second room is added and removed again, leaving one, so Done sums only the first room.
        click(sheet.findViewById(R.id.tvAddRoom));
        assertEquals(2, rooms.getAdapter().getItemCount());
        click(row(rooms, 1).findViewById(R.id.tvCancelRoom));
        assertEquals(1, rooms.getAdapter().getItemCount());
        click(sheet.findViewById(R.id.txtDone));
        assertEquals("1 Room | 7 Adults | 1 Child", ((TextView) view(R.id.etHotelRooms)).getText().toString());
    }

    @Test
    public void searchListsTheDestinationsHotelsAndSortsThem() throws Exception {
        open();
        destination("Goa");
        dates(10, 12);
        RecyclerView list = search();
        // The code picked in the destination dialog travels as Location.
        assertEquals("GOI", server.lastRequest("Hotel/Search").json().get("Location").getAsString());
        assertEquals(3, list.getAdapter().getItemCount());
        // Text 0 of a row is the hotel name and text 5 its price.
        assertEquals(List.of("Sea Breeze Resort", "9408"), List.of(texts(row(list, 0)).get(0), texts(row(list, 0)).get(5)));
        com.google.android.material.tabs.TabLayout tabs = view(R.id.HotelListTabLayout);
        // Each sort runs after settle; tab 1 puts Grand Goa Palace first.
        tabs.getTabAt(1).select();
        settle();
        assertEquals("Grand Goa Palace", texts(row(list, 0)).get(0));
        // Pressing the same tab again, then tab 2 once, still leaves Grand Goa Palace first; the
        // second press of tab 2 brings Palm Grove Inn to the top, so reselecting a tab changes the
        // order.
        tabs.getTabAt(1).select();
        settle();
        tabs.getTabAt(2).select();
        settle();
        assertEquals("Grand Goa Palace", texts(row(list, 0)).get(0));
        tabs.getTabAt(2).select();
        settle();
        assertEquals("Palm Grove Inn", texts(row(list, 0)).get(0));
    }

    @Test
    public void detailsShowTheHotelAndARoomMustBeChosen() throws Exception {
        open();
        RecyclerView rooms = firstGoaHotelsRooms();
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertTrue(texts(TravelUi.top(hotel).getView()).contains("Calangute Beach Road, Calangute, Goa"));
        // No room chosen yet, so Continue stops with a toast.
        click(view(R.id.customButtonContinue));
        assertEquals("Please select room type", ShadowToast.getTextOfLatestToast());
        click(row(rooms, 1).findViewById(R.id.roomTypeRadioButton));
        click(view(R.id.customButtonContinue));
        // The guest screen shows the chosen second room's name and price.
        assertTrue(texts(TravelUi.top(hotel).getView()).containsAll(List.of("Pool View Suite", "17472")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text broken into lines as on a device
    public void aDescriptionPastThreeLinesOffersReadMore() throws Exception {
        open();
        firstGoaHotelsRooms();
        // Under native graphics text is measured and wrapped, so the first Goa hotel's description
        // really passes three lines and Read more shows.
        assertEquals(View.VISIBLE, view(R.id.tvShowMore).getVisibility());
    }

    @Test
    public void guestDetailsTakeTheProfileTitleAndTheChosenRoomsPolicy() throws Exception {
        open();
        // Set before navigating, so the guest screen starts with this title.
        TravelUi.profileTitle("Mrs");
        RecyclerView rooms = firstGoaHotelsRooms();
        click(row(rooms, 1).findViewById(R.id.roomTypeRadioButton));
        click(view(R.id.customButtonContinue));
        GuestDetailsFragment guest = (GuestDetailsFragment) TravelUi.top(hotel);
        assertEquals("Mrs", ((Spinner) guest.getView().findViewById(R.id.spinner_title)).getSelectedItem());
        // The policy loads after the screen opens; the second room's rate is non-refundable.
        await(() -> guest.cancellationPolicy != null);
        assertEquals("This rate is non-refundable: no refund on cancellation.", guest.cancellationPolicy);
    }

    @Test
    public void guestDetailsBookTheRoomAndPaymentConfirmsIt() throws Exception {
        String bookingId = bookAndPay();
        // The stub server holds the booking as Confirmed after payment.
        assertEquals("Confirmed", server.area(TravelHandler.class).hotelBooking(bookingId).get("Status").getAsString());
        // The first name was never typed: it comes from the member's profile.
        assertEquals("Asha", server.lastRequest("Hotel/Contact").json().getAsJsonArray("Details").get(0).getAsJsonObject().get("FirstName").getAsString());
        // 50000 - 37632 leaves 12368 points after paying.
        assertEquals(50000 - 37632, server.ledger().balance(SignedInMember.ID));
    }

    @Test
    public void aConfirmedBookingCanBeCancelledFromItsReceipt() throws Exception {
        String bookingId = bookAndPay();
        // Receipt, then Cancel booking, then Yes in the confirmation dialog.
        click(hotelPayment.findViewById(R.id.textViewReceipt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_booking));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        await(() -> "Cancelled".equals(server.area(TravelHandler.class).hotelBooking(bookingId).get("Status").getAsString()));
        // Cancellation returns the points, bringing the balance back to 50000.
        assertEquals(50000, server.ledger().balance(SignedInMember.ID));
    }

    @Test
    public void panCardIsAskedOutsideIndiaAndTermsFirst() throws Exception {
        open();
        destination("Dubai");
        dates(10, 12);
        GuestDetailsFragment guest = room(search(), 0);
        View screen = guest.getView();
        // Dubai is outside India, so the PAN field shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tilGuestPanCardNumber).getVisibility());
        ((Spinner) screen.findViewById(R.id.spinner_title)).setSelection(1);
        // Terms are checked before PAN: with the box unticked only the terms toast appears.
        click(screen.findViewById(R.id.btnGuestContinue));
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.cbTnC));
        click(screen.findViewById(R.id.btnGuestContinue));
        assertEquals("Please enter PAN card number", String.valueOf(((TextInputLayout) screen.findViewById(R.id.tilGuestPanCardNumber)).getError()));
        ((EditText) screen.findViewById(R.id.etGuestPanCardNumber)).setText("ABCD1234F");
        click(screen.findViewById(R.id.btnGuestContinue));
        assertEquals("Please enter a valid PAN card number", String.valueOf(((TextInputLayout) screen.findViewById(R.id.tilGuestPanCardNumber)).getError()));
        // While PAN is invalid no booking is started on the server.
        assertNull(server.lastRequest("Hotel/Initiate"));
        ((EditText) screen.findViewById(R.id.etGuestPanCardNumber)).setText("ABCDE1234F");
        click(screen.findViewById(R.id.btnGuestContinue));
        // Waits for the Contact request, then reads the Initiate request, which the booking flow
        // has sent by then, to find the PAN it carried.
        await(() -> server.lastRequest("Hotel/Contact") != null);
        assertEquals("ABCDE1234F", server.lastRequest("Hotel/Initiate").json().get("PanCardNumber").getAsString());
        // The flow goes on to the payment screen.
        Ui.started(PaymentActivity.class);
    }

    @Test
    public void searchChecksDestinationAndDates() throws Exception {
        open();
        click(view(R.id.btnHotelSearch));
        // With nothing filled, the destination error shows first.
        assertEquals("Please select a destination", String.valueOf(((TextInputLayout) view(R.id.tilHotelDestination)).getError()));
        destination("Goa");
        click(view(R.id.btnHotelSearch));
        assertEquals("Please select a date", String.valueOf(((TextInputLayout) view(R.id.tilHotelCheckin)).getError()));
        // Neither attempt reached the server.
        assertNull(server.lastRequest("Hotel/Search"));
    }
}
