/*
 * Tests for the flight booking flow, run through the UI helpers and the `activity` and `server`
 * fields inherited from FlightUi. The protected helpers build on each other: reviewCheapest
 * reaches the review screen, itinerary goes on to the itinerary screen, and enterTraveller and
 * paymentStarted then act on that screen. reasonSheetOpen chains them through payment and on to
 * the cancellation reason sheet. Each test reads the requests the stub server recorded, the views
 * now shown and the public fields of the fragments. The date picker, contact form and reason sheet
 * are reached through the latest dialog, so each helper has to run straight after the click that
 * opens its dialog.
 */
package com.talletor.flights;

import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.gson.JsonObject;
import com.talletor.flights.fragment.FlightItineraryFragment;
import com.talletor.flights.fragment.FlightReviewFragment;
import com.talletor.flights.fragment.TravellerEditFragment;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Review, itinerary, fare rules, travellers, passengers and contact to payment, cancelling (J9-J13). */
public class FlightBookingTest extends FlightUi {

    /** The cheapest one-way flight from DEL to BOM taken to the review screen. */
    protected void reviewCheapest() {
        fillOneWay("DEL", "Mumbai");
        search();
        // Row 0 of the departure list is the flight taken, and later tests expect its fare, 4182,
        // on the review and itinerary screens.
        row(view(R.id.recDepartureList), 0).performClick();
        // Lets the work started by the click finish before the caller reads the review screen.
        settle();
    }

    /**
     * Builds on reviewCheapest, taps Add Traveller and waits until the container holds the
     * itinerary fragment, then returns it so tests can read its reviewResponse and travellers
     * fields.
     */
    protected FlightItineraryFragment itinerary() {
        reviewCheapest();
        click(R.id.btn_add_traveller);
        // The container is polled because the fragment only replaces the review screen later,
        // after the Itinerary/Create request that the next test reads from the stub server.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase) instanceof FlightItineraryFragment);
        settle();
        return (FlightItineraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase);
    }

    /** Picks a date in the date picker dialog showing and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        // Takes whichever dialog was shown last, so it has to be called right after the click that
        // opens the picker, or the cast fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePickerDialog, so pickDate(1990, 1, 1) sets 1 February
        // 1990, which reaches the passenger request as 1990-02-01T00:00:00.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Fills the first traveller as an adult (title, names, date of birth) and saves. */
    protected void enterTraveller(int birthYear) {
        // Needs the itinerary screen to be showing; tapping its first traveller row opens the edit
        // form that the following views belong to.
        row(view(R.id.rec_traveller), 0).performClick();
        settle();
        ((RadioButton) view(R.id.radioButton2)).setChecked(true);
        ((TextView) view(R.id.userFirstName)).setText("Asha");
        ((TextView) view(R.id.userLastName)).setText("Rao");
        // The second title button set above is the one the payment test later expects to be sent
        // with the prefix Mrs.
        click(R.id.userDob);
        pickDate(birthYear, 1, 1);
        // A birth year such as 1990 passes the adult age check, so the save goes back to the
        // itinerary screen.
        click(R.id.btnSave);
    }

    /** Waits for the payment screen the hand-off starts and returns its intent. */
    protected Intent paymentStarted() {
        // A one-element array lets the lambda record the intent, since a local captured by a
        // lambda must be effectively final.
        Intent[] started = new Intent[1];
        await(() -> {
            // Each call removes one recorded start, so any activity other than PaymentActivity is
            // skipped and the polling goes on until the payment start appears.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Once found, the intent stays in the array, so later polls that return null still end
            // the wait.
            if (next != null && next.getComponent().getClassName().equals(PaymentActivity.class.getName())) started[0] = next;
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void reviewedFlightBecomesAnItinerary() {
        reviewCheapest();
        // Joins the text of every review row, so the check can match cities and fare wherever they
        // appear.
        String shown = String.join(" ", texts(list(view(R.id.recFlights))));
        assertTrue(shown, shown.contains("Delhi") && shown.contains("Mumbai") && shown.contains("4182"));
        FlightItineraryFragment itinerary = itinerary();
        JsonObject sent = server.lastRequest("/air/Itinerary/Create").json();
        // The itinerary request has to carry the same origin as the search request that produced
        // the results.
        assertEquals(server.lastRequest("/air/Search").json().get("Origin").getAsString(), sent.getAsJsonObject("SearchParameters").get("Origin").getAsString());
        assertTrue(sent.get("JourneyKey").getAsString().startsWith("JK-"));
        assertEquals("DEL-BOM", sent.getAsJsonArray("Routes").get(0).getAsJsonObject().get("Name").getAsString());
        assertTrue(text(R.id.txt_value_total_fare).endsWith("4182.00"));
        assertEquals(1, count(view(R.id.rec_traveller)));
        assertEquals("Adult", rowText(view(R.id.rec_traveller), 0));
        // The stub keeps each created itinerary under its request id; the app's response must
        // carry the id the stub stored.
        assertEquals(server.area(stubserver.FlightsHandler.class).itinerary(itinerary.reviewResponse.getRequestId()).itineraryId,
                itinerary.reviewResponse.getItineraryId());
    }

    @Test
    public void theReviewListsEachSegmentsBaggageAllowance() {
        reviewCheapest();
        View rows = view(R.id.recFlights);
        java.util.List<String> baggage = new java.util.ArrayList<>();
        // Only rows whose adapter view type is 2 are read for their check-in text; the expected
        // list has one entry for each of the two such rows.
        for (int i = 0; i < count(rows); i++) {
            if (((RecyclerView) rows).getAdapter().getItemViewType(i) == 2) baggage.add(((TextView) row(rows, i).findViewById(R.id.txt_cabin_checkin)).getText().toString());
        }
        assertEquals("[15 Kg Pc check-In, 15 Kg Pc check-In]", baggage.toString());
    }

    @Test
    public void theItineraryShowsAConnectionToItsFinalArrival() {
        itinerary();
        // The first itinerary row must show the connection's final airport BOM, its arrival at
        // 11:10 and the whole 5h 40m journey.
        String leg = rowText(view(R.id.rec_review), 0);
        assertTrue(leg, leg.contains("BOM") && leg.contains("11:10") && leg.contains("5h 40m"));
    }

    @Test
    public void fareRulesOpenFromTheTermsText() {
        itinerary();
        Spanned terms = (Spanned) ((TextView) view(R.id.txt_policy)).getText();
        // The policy text carries three clickable spans, and the first one covers the words "Fare
        // Rules and Charges".
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        assertEquals("Fare Rules and Charges", terms.subSequence(terms.getSpanStart(links[0]), terms.getSpanEnd(links[0])).toString());
        // Calling onClick directly fires the span as a tap would; it sends both a fare-rules
        // request and a static-content request, so the wait covers both.
        links[0].onClick(view(R.id.txt_policy));
        await(() -> server.lastRequest("/FareRules") != null && server.lastRequest("/StaticContent/") != null);
        settle();
        assertTrue(server.lastRequest("/StaticContent/").body().contains("flight-rules-regulation"));
        // The shown HTML is read from the static htmlContent field of WebDialogFragment once the
        // dialog has been filled.
        assertTrue(com.talletor.common.fragments.WebDialogFragment.htmlContent,
                com.talletor.common.fragments.WebDialogFragment.htmlContent.contains("Non-refundable fare"));
    }

    @Test
    public void travellerDetailsAreSavedIntoTheItinerary() {
        itinerary();
        enterTraveller(1990);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase) instanceof FlightItineraryFragment);
        assertEquals("Asha Rao", rowText(view(R.id.rec_traveller), 0));
    }

    @Test
    public void anIdCardEnteredForATravellerWithoutIdEntriesIsSaved() {
        FlightItineraryFragment itinerary = itinerary();
        // Setting the flag on the fragment's own traveller before the form opens makes the form
        // ask for an ID card.
        itinerary.travellers.get(0).IsPoiDetailListRequired = true;
        enterTraveller(1990);
        // The first save, made without an ID card, raises a dialog that has to be closed before
        // the ID fields are filled.
        dismissDialog();
        ((Spinner) view(R.id.spnPoiDetails)).setSelection(1);
        ((TextView) view(R.id.edt_id_card)).setText("DL0420");
        click(R.id.btnSave);
        // The card chosen at spinner position 1 is expected to be saved as type DRLC on the first
        // ID entry.
        assertEquals("DL0420", itinerary.travellers.get(0).getPoiDetailList().get(0).getIdCardNumber());
        assertEquals("DRLC", itinerary.travellers.get(0).getPoiDetailList().get(0).getIdCardType());
    }

    @Test
    public void travellerFormChecksTitleAndAdultAge() {
        itinerary();
        row(view(R.id.rec_traveller), 0).performClick();
        settle();
        // Saving an empty form stops first at the missing title.
        click(R.id.btnSave);
        assertEquals("Please select a title", dialogMessage());
        dismissDialog();
        ((RadioButton) view(R.id.radioButton1)).setChecked(true);
        ((TextView) view(R.id.userFirstName)).setText("Al");
        ((TextView) view(R.id.userLastName)).setText("Rao");
        click(R.id.userDob);
        // A birth date five years back from the current year fails the adult check at once, when
        // the date is picked, before any save.
        pickDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 5, 1, 1);
        assertEquals("An adult must be 12 years or older", dialogMessage());
        dismissDialog();
        click(R.id.userDob);
        pickDate(1990, 1, 1);
        click(R.id.btnSave);
        // "Al" has two characters, one short of the three-character minimum, so the error appears
        // on the first-name field and the form stays open.
        assertEquals("First name must be 3 to 25 characters", ((com.google.android.material.textfield.TextInputLayout) view(R.id.inputFirstName)).getError().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase) instanceof TravellerEditFragment);
    }

    @Test
    public void passengersContactAndPriceCheckHandTheBookingToPayment() {
        FlightItineraryFragment itinerary = itinerary();
        click(R.id.btnProceedPayment);
        // With the terms box unticked, Proceed sends no passenger request at all.
        assertEquals(null, server.lastRequest("/Itinerary/Passenger"));
        ((CheckBox) view(R.id.check_terms_cond)).setChecked(true);
        click(R.id.btnProceedPayment);
        // With the terms ticked but the traveller still unfilled, a toast stops the flow.
        assertEquals("Please fill in the details of every traveller", ShadowToast.getTextOfLatestToast());
        enterTraveller(1990);
        click(R.id.btnProceedPayment);
        JsonObject pax = server.lastRequest("/Itinerary/Passenger").json().getAsJsonArray("PaxDetail").get(0).getAsJsonObject();
        assertEquals("Mrs", pax.get("Prefix").getAsString());
        assertEquals("1990-02-01T00:00:00", pax.get("DateOfBirth").getAsString());

        // After the passenger request, a contact dialog opens with the signed-in member's email
        // already filled in.
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("asha.rao@mail.example", ((TextView) contact.findViewById(R.id.userEmail)).getText().toString());
        contact.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select a title", ShadowToast.getTextOfLatestToast());
        ((Spinner) contact.findViewById(R.id.salutation)).setSelection(2);
        contact.findViewById(R.id.btn_save).performClick();
        settle();
        JsonObject check = server.lastRequest("/Itinerary/PriceCheck").json();
        // The price check carries the itinerary id from the review response.
        assertEquals(itinerary.reviewResponse.getItineraryId(), check.get("ItineraryId").getAsString());
        assertEquals("Mrs", check.getAsJsonObject("contactDetails").get("Prefix").getAsString());

        Intent payment = paymentStarted();
        PaymentDetailsModel details = payment.getParcelableExtra("PaymentDetailsModel");
        assertEquals(stubserver.FlightsHandler.MODULE_ID, details.getModuleId());
        assertEquals(itinerary.reviewResponse.getRequestId(), details.getRequestId());
        // A missing order request compares 0 with 4182 and fails, so this checks both that the
        // order was posted and that its total is 4182.
        assertEquals(4182.0, server.lastRequest("/V2/Order") == null ? 0 : details.getTotalAmount(), 0.001);
    }

    /** Books and pays the cheapest flight, then opens the reason sheet for its passenger from the receipt's cancel screen. */
    private org.robolectric.android.controller.ActivityController<PaymentActivity> reasonSheetOpen() {
        // Runs the whole booking, with traveller, terms and contact, up to the payment hand-off.
        itinerary();
        enterTraveller(1990);
        ((CheckBox) view(R.id.check_terms_cond)).setChecked(true);
        click(R.id.btnProceedPayment);
        Dialog contact = ShadowDialog.getLatestDialog();
        ((Spinner) contact.findViewById(R.id.salutation)).setSelection(2);
        contact.findViewById(R.id.btn_save).performClick();
        // Robolectric only records a started activity, so the payment screen is built by hand from
        // the captured intent and taken through setup.
        org.robolectric.android.controller.ActivityController<PaymentActivity> payment =
                org.robolectric.Robolectric.buildActivity(PaymentActivity.class, paymentStarted()).setup();
        PaymentActivity pay = payment.get();
        settle();
        com.talletor.payment.PayTests.payWithOtp(pay, server);
        stubserver.FlightsHandler.Itinerary booked = server.area(stubserver.FlightsHandler.class).itinerary("FRQ1");
        // The stub sets a PNR on itinerary FRQ1 once the OTP payment has booked it.
        await(() -> booked.pnr != null);
        long paid = server.ledger().balance(com.talletor.testing.SignedInMember.ID);
        // Paying takes the member's ledger balance below 50000; the cancel test expects it back at
        // 50000.
        assertTrue(paid < 50000);

        com.talletor.testing.Ui.click(pay.findViewById(R.id.textViewReceipt));
        com.talletor.testing.Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_booking));
        com.talletor.flights.fragment.FlightCancelOrderFragment cancel = (com.talletor.flights.fragment.FlightCancelOrderFragment)
                pay.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The cancel screen loads first and only shows its main view when the data arrives.
        await(() -> cancel.viewMain.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Select passengers for Delhi to Mumbai", cancel.tvOnwardJourney.getText().toString());
        // Ticking the first passenger of the onward journey lets Proceed open the reason sheet.
        row(cancel.recyclerOnwardJourney, 0).findViewById(R.id.checkbox).performClick();
        com.talletor.testing.Ui.click(cancel.getView().findViewById(R.id.btn_proceed));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rg_reasons) != null);
        // The controller is returned so that a caller can recreate the payment activity with the
        // sheet still open.
        return payment;
    }

    @Test
    public void aPaidBookingIsCancelledFromItsReceipt() {
        reasonSheetOpen();
        stubserver.FlightsHandler.Itinerary booked = server.area(stubserver.FlightsHandler.class).itinerary("FRQ1");
        android.widget.RadioGroup reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rg_reasons);
        // The sheet offers three reasons, and the second one is expected to be sent as
        // "MED|Medical reasons".
        assertEquals(3, reasons.getChildCount());
        reasons.getChildAt(1).performClick();
        com.talletor.testing.Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel_booking));
        // The cancel button opens a confirmation dialog, and its first button has to read the
        // app's yes text.
        TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.firstButton);
        assertEquals(activity.getString(R.string.yes_btn_txt), yes.getText().toString());
        com.talletor.testing.Ui.click(yes);
        await(() -> server.lastRequest("/Cancel") != null);
        settle();
        assertEquals("MED|Medical reasons", server.lastRequest("/air/Cancellation/Initiate").json().get("CancellationReason").getAsString());
        // Passenger "1" of the stub booking is marked cancelled, and the refund brings the balance
        // back to 50000.
        assertTrue(booked.cancelled.get("1")[0]);
        assertEquals(50000, server.ledger().balance(com.talletor.testing.SignedInMember.ID));
    }

    @Test
    public void theReasonSheetOpenOnARotationClosesInsteadOfCrashingOnConfirm() {
        org.robolectric.android.controller.ActivityController<PaymentActivity> payment = reasonSheetOpen();
        // Recreating with the reason sheet open must leave no CancellationReasonDialog among the
        // restored fragments.
        payment.recreate();
        settle();
        for (androidx.fragment.app.Fragment f : payment.get().getSupportFragmentManager().getFragments())
            assertTrue(f.toString(), !(f instanceof com.talletor.flights.fragment.CancellationReasonDialog));
    }

    @Test
    public void theReviewItineraryAndTravellerScreensComeBackAfterARotation() {
        itinerary();
        row(view(R.id.rec_traveller), 0).performClick();
        settle();
        // Recreated while the traveller form is open above the itinerary and review screens in the
        // back stack.
        recreate();
        assertTrue(texts(list(shown(FlightReviewFragment.class).getView().findViewById(R.id.recFlights))).contains("15 Kg Pc check-In"));
        assertTrue(texts(shown(FlightItineraryFragment.class).getView()).contains("₹4182.00"));
        TravellerEditFragment edit = shown(TravellerEditFragment.class);
        // The restored edit form has a view again and keeps its adult traveller type, ADT.
        assertTrue(edit.getView() != null && "ADT".equals(edit.travellerType));
    }

    @Test
    public void passportDetailsAreAskedAndCheckedAbroad() {
        // Dubai makes the trip international, so the traveller form asks for passport details
        // after it fetches the list of issue countries.
        fillOneWay("DEL", "Dubai");
        search();
        row(view(R.id.recDepartureList), 0).performClick();
        settle();
        click(R.id.btn_add_traveller);
        await(() -> activity.findViewById(R.id.rec_traveller) != null);
        settle();
        row(view(R.id.rec_traveller), 0).performClick();
        await(() -> server.lastRequest("/air/PassportIssueCountry") != null);
        settle();
        assertEquals(android.view.View.VISIBLE, view(R.id.inputPassportNumber).getVisibility());
        ((RadioButton) view(R.id.radioButton1)).setChecked(true);
        ((TextView) view(R.id.userFirstName)).setText("Ravi");
        ((TextView) view(R.id.userLastName)).setText("Kumar");
        click(R.id.userDob);
        // pickDate(1985, 4, 10) sets 10 May 1985, since the month is zero-based.
        pickDate(1985, 4, 10);
        ((TextView) view(R.id.userPassportNumber)).setText("Z1234567");
        click(R.id.issueDate);
        pickDate(2020, 0, 15);
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        click(R.id.userExpiryDate);
        // An expiry of 2 January last year is in the past, so the save is refused with a toast.
        pickDate(year - 1, 0, 2);
        ((TextView) view(R.id.issueCountry)).setText("India (IN)");
        ((TextView) view(R.id.txt_Nationality)).setText("India (IN)");
        click(R.id.btnSave);
        assertEquals("Passport expiry date should be later than today", ShadowToast.getTextOfLatestToast());
        click(R.id.userExpiryDate);
        // An expiry three years ahead is accepted, and the save returns to the itinerary.
        pickDate(year + 3, 0, 2);
        click(R.id.btnSave);
        assertEquals("Ravi Kumar", rowText(view(R.id.rec_traveller), 0));
        ((CheckBox) view(R.id.check_terms_cond)).setChecked(true);
        click(R.id.btnProceedPayment);
        JsonObject pax = server.lastRequest("/Itinerary/Passenger").json().getAsJsonArray("PaxDetail").get(0).getAsJsonObject();
        assertEquals("Z1234567", pax.get("PassportNumber").getAsString());
        // Both the nationality and the issue country, typed as "India (IN)", reach the passenger
        // request as the code IN.
        assertEquals("IN", pax.get("Nationality").getAsString());
        assertEquals("IN", pax.get("PassportPlaceOfIssue").getAsString());
    }

    @Test
    public void aTravellerKeepsItsPassportFrequentFlyerAndIdListsThroughAParcel() {
        // Gson accepts the unquoted names and single-quoted strings here; the model is filled with
        // one entry in each list.
        com.talletor.flights.model.TravellerModel traveller = new com.google.gson.Gson().fromJson(
                "{FirstName:'Asha',PassportDetails:[{PassportNumber:'Z1234567'}],FFPDetails:[{FFPNumber:42,AirlineCode:'IA'}],"
                        + "PoiDetailList:[{IdCardNumber:'DL-0420',IdCardType:'DRLC'}],BirthCountry:'IN'}",
                com.talletor.flights.model.TravellerModel.class);
        // Writes the traveller to a Parcel and reads it back through its CREATOR; every list must
        // survive the round trip.
        com.talletor.flights.model.TravellerModel back = com.talletor.testing.Ui.throughAParcel(traveller, com.talletor.flights.model.TravellerModel.CREATOR);
        assertEquals("Asha", back.getFirstName());
        assertEquals("IN", back.BirthCountry);
        assertEquals("Z1234567", back.PassportDetails.get(0).PassportNumber);
        assertEquals(42, back.FFPDetails.get(0).FFPNumber);
        assertEquals("IA", back.FFPDetails.get(0).AirlineCode);
        assertEquals("DL-0420", back.getPoiDetailList().get(0).IdCardNumber);
        assertEquals("DRLC", back.getPoiDetailList().get(0).IdCardType);
    }
}
