/*
 * Robolectric tests of movie booking against a request-recording server. Each test opens the movie
 * screens from a push bundle, picks the first city, movie and show time, and works the ticket
 * sheet, the seat grid and the summary, going on to payment where needed. The sheet's quantity and
 * area index are static fields of MovieShowTimeListFragment, so they are reset before every test
 * together with the payment state. Seats are found either by walking the grid for the first
 * enabled, visible checkbox or by indexing the fragment's seat arrays by row and column.
 */
package com.talletor.movie;

import static com.talletor.payment.PayTests.find;
import static com.talletor.payment.PayTests.inDialog;
import static com.talletor.testing.Ui.click;
import static com.talletor.testing.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.centrewardz.R;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.fragments.MovieSeatFragment;
import com.talletor.movie.fragments.MovieShowTimeListFragment;
import com.talletor.movie.fragments.MovieSummaryFragment;
import com.talletor.movie.models.MovieSeatHolder;
import com.talletor.movie.models.SeatIdentifier;
import com.talletor.payment.PayTests;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MovieTest extends ServerTest {
    /**
     * Kept so a test can pause and resume the movie screen.
     */
    private ActivityController<MovieHomeActivity> screen;
    private MovieHomeActivity movies;

    @Before
    public void freshTicketChoice() {
        PayTests.freshPaymentState();
        // the sheet's quantity and class are static and outlive a test
        MovieShowTimeListFragment.ticketQuantity = 1;
        MovieShowTimeListFragment.selectedAreaIndex = -1;
    }

    /** The movie push opened: first city, first movie's details, its first show time's ticket sheet. */
    private void ticketSheet() {
        Bundle push = new Bundle();
        push.putString("click_action", "Movie");
        // A bundle whose click_action is Movie starts the movie home screen; the test builds that
        // started intent rather than launching the screen directly.
        Utils.handleActionBundle(SignedInMember.signIn(), push);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieHomeActivity.class.getName(), opened.getComponent().getClassName());
        screen = Robolectric.buildActivity(MovieHomeActivity.class, opened).setup();
        movies = screen.get();
        settle();
        click(row(movies.findViewById(R.id.recyclerViewRegion), 0).findViewById(R.id.tvLocationName));
        click(row(movies.findViewById(R.id.rvMovieList), 0).findViewById(R.id.llMovie));
        assertEquals("2 Hours 12 Mins", ((TextView) movies.findViewById(R.id.tvDurationData)).getText().toString());
        // The play button starts an intent whose data is the movie's trailer URL.
        click(movies.findViewById(R.id.ivPlayBtn));
        Intent trailer = shadowOf(movies).getNextStartedActivity();
        assertEquals("https://video.example/trailers/the-long-voyage", trailer.getDataString());
        click(movies.findViewById(R.id.btnBook));
        View venue = row(find(movies, MovieShowTimeListFragment.class).rvMovieVenues, 0);
        assertEquals("Regal Screens Colaba", ((TextView) venue.findViewById(R.id.tvVenueName)).getText().toString());
        // Tapping the first show time of the first venue opens the ticket sheet as a dialog.
        click(row(venue.findViewById(R.id.rvVenueShowTimings), 0).findViewById(R.id.tvMovieTime));
    }

    /** GOLD, two tickets, Done: the seat screen. */
    private MovieSeatFragment twoGoldTickets() {
        ticketSheet();
        // Row 0 of the ticket types is GOLD; plus raises the count from 1 to 2, and Done opens the
        // seat screen.
        click(row(inDialog(R.id.rvTicketType), 0));
        click(inDialog(R.id.ivPlus));
        click(inDialog(R.id.tvDone));
        return find(movies, MovieSeatFragment.class);
    }

    /** The first seat of the grid that can be chosen. */
    private static CheckBox firstFree(View v) {
        // Depth-first search in child order; returns the first enabled, visible checkbox, or null
        // if the grid has none.
        if (v instanceof CheckBox && v.isEnabled() && v.getVisibility() == View.VISIBLE) return (CheckBox) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox c = firstFree(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    @Test
    public void ticketsAreChosenBookedAndPaid() {
        MovieSeatFragment seats = twoGoldTickets();
        // With two tickets one tap takes two seats, A1 and A2, and the summary prices them at
        // 500.0.
        click(firstFree(seats.layout));
        click(movies.findViewById(R.id.bookShowBtn));
        MovieSummaryFragment summary = find(movies, MovieSummaryFragment.class);
        assertEquals("A1, A2", summary.tvSeats.getText().toString());
        assertEquals(movies.getString(R.string.Rs) + " 500.0", summary.tvPrice.getText().toString());
        summary.cbTnC.setChecked(true);
        click(summary.getView().findViewById(R.id.btnProceed));
        PaymentActivity pay = PayTests.paymentScreen();
        PayTests.payWithOtp(pay, server);
        assertEquals("Your tickets are\nbooked successfully", ((TextView) pay.findViewById(R.id.textPrimary)).getText().toString());
        // Paying moves the member's balance from 50000 down by 2000 points.
        assertEquals(50000 - 2000, server.ledger().balance(SignedInMember.ID));
    }

    @Test
    public void theTicketCountStaysBetweenOneAndTen() {
        ticketSheet();
        // Minus at 1 is refused; ten plus taps from 1 stop at 10 with a toast, and Done without a
        // ticket type is refused.
        click(inDialog(R.id.ivMinus));
        assertEquals("Minimum quantity must be 1 !!", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 10; i++) click(inDialog(R.id.ivPlus));
        assertEquals("10", ((TextView) inDialog(R.id.tvQuantity)).getText().toString());
        assertEquals("Cannot add more than 10 tickets", ShadowToast.getTextOfLatestToast());
        click(inDialog(R.id.tvDone));
        assertEquals("Please select a ticket type", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSeatTapTakesAsManySeatsAsTicketsAndBookingNeedsThemAll() {
        MovieSeatFragment seats = twoGoldTickets();
        CheckBox first = firstFree(seats.layout);
        click(first);
        // Tapping a chosen seat frees it, leaving 1 of 2; booking with fewer seats than tickets
        // sends no seat request and keeps the count at 2.
        assertEquals(2, seats.selectedCount);
        click(first);
        assertEquals(1, seats.selectedCount);
        click(movies.findViewById(R.id.bookShowBtn));
        assertNull(server.lastRequest("/SelectSeats"));
        assertTrue(((TextView) movies.findViewById(R.id.seat_count)).getText().toString().equals("2"));
    }

    @Test
    public void aNewRunAfterARunsFirstSeatWasFreedReleasesEveryEarlierSeat() {
        MovieSeatFragment seats = twoGoldTickets();
        CheckBox first = firstFree(seats.layout);
        // The seat array of the first seat's area, indexed by row and then column.
        MovieSeatHolder[][] gold = seats.areaSeats.get(((SeatIdentifier) first.getTag()).getAreaIndex()).getSeatArray();
        click(first); // A1 and A2
        click(first); // A1 freed
        click(gold[0][4].getSeat()); // A5: two chosen again
        // Starting a run at B1 while A2 and A5 are chosen must release both, so the booking holds
        // only B1 and B2.
        click(gold[1][0].getSeat()); // a new run from B1
        assertFalse(gold[0][1].isSelected());
        click(movies.findViewById(R.id.bookShowBtn));
        assertEquals("B1, B2", find(movies, MovieSummaryFragment.class).tvSeats.getText().toString());
    }

    @Test
    public void seatsWhoseSelectionFailedStayFreeWhenTheScreenComesBack() {
        MovieSeatFragment seats = twoGoldTickets();
        click(firstFree(seats.layout)); // A1 and A2
        // meanwhile another customer books A1
        server.seed("pay").getAsJsonArray("sessions").get(0).getAsJsonObject().getAsJsonArray("Booked").add("GOLD_A1");
        click(movies.findViewById(R.id.bookShowBtn));
        assertEquals(movies.getString(R.string.txt_something_went_wrong), ShadowToast.getTextOfLatestToast());
        // Resuming reloads the grid, and A2, chosen together with A1, must be free again.
        screen.pause().resume();
        settle();
        assertTrue(seats.areaSeats.get(0).getSeatArray()[0][1].getSeat().isEnabled());
    }

    /** A cinema whose name holds another's keeps its own row, and its sheet starts without the class and count chosen before. */
    @Test
    public void eachCinemaHasItsOwnRowAndAFreshTicketSheet() {
        // Renames the second cinema so its name contains the first one's.
        server.seed("pay").getAsJsonArray("cinemas").get(1).getAsJsonObject().addProperty("Name", "Regal Screens Colaba East");
        ticketSheet();
        click(row(inDialog(R.id.rvTicketType), 1)); // SILVER
        click(inDialog(R.id.ivPlus));
        // Choosing SILVER and a second ticket and then cancelling must not carry over to the next
        // sheet, which opens at 1 ticket with no type chosen.
        click(inDialog(R.id.tvCancel));
        View east = row(find(movies, MovieShowTimeListFragment.class).rvMovieVenues, 1);
        assertEquals("Regal Screens Colaba East", ((TextView) east.findViewById(R.id.tvVenueName)).getText().toString());
        click(row(east.findViewById(R.id.rvVenueShowTimings), 0).findViewById(R.id.tvMovieTime));
        assertEquals("1", ((TextView) inDialog(R.id.tvQuantity)).getText().toString());
        click(inDialog(R.id.tvDone));
        assertEquals("Please select a ticket type", ShadowToast.getTextOfLatestToast());
    }
}
