/*
 * Walks the golf booking flow against the test server. A REDCHANNEL action bundle opens
 * GolfActivity and the city list loads; tapping a city shows courses to play; Book Now with the
 * date picker opens a slot sheet; booking a slot with one player's nationality sends
 * InitiateBooking and hands an order to payment. The private helpers build on one another in that
 * order and all act on the activity field. The last test books once, reopens the flow in the same
 * test and checks that the booked slot has gone.
 */
package com.talletor.egiftcard.golf;

import static com.talletor.merchandise.ShopTests.click;
import static com.talletor.merchandise.ShopTests.startedActivity;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.gson.JsonObject;
import com.talletor.egiftcard.golf.activities.GolfActivity;
import com.talletor.egiftcard.golf.fragments.GolfPlayLearnFragment;
import com.talletor.egiftcard.golf.fragments.GolfTimingBottomSheetFragment;
import com.talletor.merchandise.ShopTests;
import com.talletor.testing.ServerTest;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;

import stubserver.ShopHandler;

public class GolfTest extends ServerTest {
    /**
     * aBookedSlotIsNoLongerOffered reassigns this after reopening, so the helpers that run later
     * act on the new activity.
     */
    private GolfActivity activity;

    @Before
    public void open() {
        ShopTests.signIn(server);
        // The same actionKey and actionValue are sent again by startedActivityAgain, and both
        // paths end in GolfActivity.
        Bundle action = new Bundle();
        action.putString("actionKey", "REDCHANNEL");
        action.putString("actionValue", "50a13466-babe-11ea-8475-0050569320c1");
        Utils.handleActionBundle(ShopTests.host(), action);
        activity = startedActivity(GolfActivity.class);
        // Setup waits for the city rows, so every test starts with the list filled.
        await(() -> cities().getAdapter().getItemCount() > 0);
    }

    private RecyclerView cities() {
        return activity.findViewById(R.id.cityRecyclerview);
    }

    /**
     * Searches three levels: top fragments, which must also be visible, then their children and
     * grandchildren, which need not be. The first match is returned, or null if no level holds
     * one, so callers either assert on the result or use it directly.
     */
    private <T> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return type.cast(c);
                for (Fragment g : c.getChildFragmentManager().getFragments()) if (type.isInstance(g)) return type.cast(g);
            }
        }
        return null;
    }

    @Test
    public void citiesOfTheOnlyCountryAreListed() {
        // Cities are requested for country 1; two come back, with Bengaluru first.
        assertEquals("/V1/Cities/1", server.lastRequest("/Cities/1").path());
        assertEquals(2, cities().getAdapter().getItemCount());
        assertTrue(texts(row(cities(), 0)).contains("Bengaluru"));
    }

    private GolfPlayLearnFragment openPlayCourses() {
        click(row(cities(), 0).findViewById(R.id.card_parent));
        GolfPlayLearnFragment play = fragment(GolfPlayLearnFragment.class);
        // The course list fills only after its reply, so the helper waits for rows before
        // returning.
        await(() -> ((RecyclerView) play.getView().findViewById(R.id.rv_golf_list)).getAdapter().getItemCount() > 0);
        return play;
    }

    @Test
    public void aCityShowsItsCoursesToPlay() {
        GolfPlayLearnFragment play = openPlayCourses();
        // The course request carries the country code, city code and the Play mode in its path.
        assertEquals("/V1/CourseList/IN/blr/Play", server.lastRequest("/Play").path());
        RecyclerView courses = play.getView().findViewById(R.id.rv_golf_list);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertTrue(texts(row(courses, 0)).contains("Karnataka Golf Course"));
    }

    /** Book Now on the first course, today in the date picker: the slot sheet opens. */
    private GolfTimingBottomSheetFragment pickToday(GolfPlayLearnFragment play) {
        RecyclerView courses = play.getView().findViewById(R.id.rv_golf_list);
        click(row(courses, 0).findViewById(R.id.btn_book_now));
        // The picker is found by its tag and confirmed unchanged. The tests expect the confirmed
        // day to be today, since they compare it with LocalDate.now().
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER");
        click(picker.getDialog().findViewById(R.id.confirm_button));
        GolfTimingBottomSheetFragment sheet = fragment(GolfTimingBottomSheetFragment.class);
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void aDateShowsItsFreeSlotsAndTheChosenOneIsKept() {
        GolfTimingBottomSheetFragment sheet = pickToday(openPlayCourses());
        // The slot request ends with today's date in LocalDate's ISO text form, and the course id
        // kgc comes from the first course.
        assertEquals("/V1/AvailableSlots/Play/kgc/" + LocalDate.now(), server.lastRequest("/" + LocalDate.now()).path());
        RecyclerView slots = sheet.getView().findViewById(R.id.rv_time_slots);
        assertEquals(3, slots.getAdapter().getItemCount());
        // The first of the three slots is preselected, and tapping the second row's time moves the
        // selection to 09:00.
        assertEquals("06:30", sheet.selectedSlotId);
        click(row(slots, 1).findViewById(R.id.txt_time_slot));
        assertEquals("09:00", sheet.selectedSlotId);
    }

    private void bookFirstSlotToday() {
        GolfTimingBottomSheetFragment sheet = pickToday(openPlayCourses());
        click(sheet.getView().findViewById(R.id.btn_book_now));
        RecyclerView players = activity.findViewById(R.id.rvContactDetails);
        View first = row(players, 0);
        // Only nationality is chosen and terms ticked here, so the first name and phone asserted
        // later come from what the form fills in itself.
        AutoCompleteTextView nationality = first.findViewById(R.id.tvNationality);
        ListView choice = new ListView(activity);
        choice.setAdapter(nationality.getAdapter());
        int india = 0;
        // The last item equal to India is chosen, or position 0 if there is none, and it is
        // applied through the item listener the same way as a popup tap.
        for (int i = 0; i < nationality.getAdapter().getCount(); i++) if ("India".equals(nationality.getAdapter().getItem(i))) india = i;
        nationality.getOnItemClickListener().onItemClick(choice, null, india, india);
        ((CheckBox) activity.findViewById(R.id.checkTermsCond)).setChecked(true);
        click(activity.findViewById(R.id.buttonSubmit));
    }

    @Test
    public void playersAreBookedAndHandedToPayment() {
        bookFirstSlotToday();
        JsonObject sent = server.lastRequest("/InitiateBooking").json();
        // bookingDate joins today's date with the chosen 06:30 slot and a Z suffix, for example
        // date + "T06:30Z".
        assertEquals(LocalDate.now() + "T06:30Z", sent.get("bookingDate").getAsString());
        JsonObject player = sent.getAsJsonArray("contacts").get(0).getAsJsonObject();
        assertEquals("Asha", player.get("firstName").getAsString());
        assertEquals("9876543210", player.get("phone").getAsString());
        assertEquals("India", player.get("nationality").getAsString());
        // The server's order SHOP1001 holds 1000 for this one-player booking.
        assertEquals(1000.0, server.area(ShopHandler.class).order("SHOP1001").get("Amount").getAsDouble(), 0.001);
        await(() -> server.lastRequest("/V2/Order") != null);
        assertEquals("SHOP1001", server.lastRequest("/V2/Order").json().get("RequestId").getAsString());
    }

    @Test
    public void aBookedSlotIsNoLongerOffered() {
        bookFirstSlotToday();
        // A fresh GolfActivity is opened the same way as in open(), and the field is replaced so
        // that openPlayCourses and pickToday use it.
        activity = startedActivityAgain();
        GolfTimingBottomSheetFragment sheet = pickToday(openPlayCourses());
        RecyclerView slots = sheet.getView().findViewById(R.id.rv_time_slots);
        // Of the three slots, the booked 06:30 one is gone, leaving two, and 09:00 is now
        // preselected.
        assertEquals(2, slots.getAdapter().getItemCount());
        assertEquals("09:00", sheet.selectedSlotId);
    }

    /**
     * Sign-in is not repeated; the server state from the first booking carries into this second
     * visit within the same test.
     */
    private GolfActivity startedActivityAgain() {
        Bundle action = new Bundle();
        action.putString("actionKey", "REDCHANNEL");
        action.putString("actionValue", "50a13466-babe-11ea-8475-0050569320c1");
        Utils.handleActionBundle(ShopTests.host(), action);
        GolfActivity again = startedActivity(GolfActivity.class);
        await(() -> ((RecyclerView) again.findViewById(R.id.cityRecyclerview)).getAdapter().getItemCount() > 0);
        return again;
    }
}
