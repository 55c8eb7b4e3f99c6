/*
 * Robolectric tests that drive the flight search screen the way a signed-in member does. They
 * cover opening it from the home tile, loading cabin classes, the airport picker and swap, filling
 * the form, the passenger limits, validation order, the search request and its result list, and a
 * recreate while the picker is open. Each test starts through FlightUi's open() or fillOneWay(),
 * after FlightUi's @Before has reset the screens' static state. Requests are checked through the
 * server's lastRequest, and results through the RecyclerView adapters.
 */
package com.talletor.flights;

import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.tapDay;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.centrewardz.R;
import com.google.gson.JsonObject;
import com.talletor.flights.fragment.FlightHomeFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Open flights, cabin classes, airport picker, the search form and the search (J1-J5). */
public class FlightSearchTest extends FlightUi {

    /**
     * Expected dates are computed at run time from today's Calendar in the default locale, so the
     * assertions hold on any day. For example, daysAhead("dd MMM yy", 10) is today plus ten days
     * in the same pattern the form shows.
     */
    private static String daysAhead(String pattern, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(day.getTime());
    }

    @Test
    public void homeTileOpensTheFlightSearchForASignedInMember() throws Exception {
        com.talletor.testing.SignedInMember.signIn();
        com.talletor.hotel.TravelUi.tapTile((com.talletor.common.activity.HomeActivity) com.talletor.core.StartExample.launch(this), "Flight");
        // The flight screen is taken from the started activities rather than built by open(), so
        // FlightUi's controller stays null and closeFlights skips it for this test.
        activity = com.talletor.testing.Ui.started(com.talletor.flights.activity.FlightActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase) instanceof FlightHomeFragment);
        List<String> shown = texts(view(R.id.flight_containerBase));
        assertTrue(shown.toString(), shown.containsAll(List.of("One Way", "Round Trip", "Search Flights")));
        assertEquals("Flights", text(R.id.title_filter));
    }

    @Test
    public void cabinClassesLoadWithTheFirstAsDefault() {
        open();
        tab(0);
        // The cabin types request must carry the handler's module id in its ModuleId header.
        assertEquals(stubserver.FlightsHandler.MODULE_ID, server.lastRequest("/air/CabinTypes").header("ModuleId"));
        assertEquals("Economy", ((android.widget.TextView) field(R.id.etClass)).getText().toString());
        View cabins = FlightHomeFragment.instance.cabinRecyclerView;
        // Four cabin rows come back; the default is the first row, which is Economy and is also
        // the text in the class field.
        assertEquals(4, count(cabins));
        assertEquals("Business", ((RadioButton) row(cabins, 2).findViewById(R.id.radio_cabin_selected)).getText().toString());
        assertTrue(((RadioButton) row(cabins, 0).findViewById(R.id.radio_cabin_selected)).isChecked());
    }

    @Test
    public void airportPickerFillsBothCitiesAndTheSwapReversesThem() {
        open();
        tab(0);
        field(R.id.etCityFrom).performClick();
        settle();
        ((android.widget.EditText) view(R.id.etSearchCity)).setText("del");
        // The airport lookup answers asynchronously, so the test waits until the list has at least
        // one row before reading it.
        await(() -> count(view(R.id.recities)) > 0);
        assertEquals("Delhi (DEL) Indira Gandhi International Airport", rowText(view(R.id.recities), 0));
        row(view(R.id.recities), 0).performClick();
        settle();
        pickCity(R.id.etCityTo, "Mumbai");
        assertEquals("Delhi (DEL)", ((android.widget.TextView) field(R.id.etCityFrom)).getText().toString());
        assertEquals("Mumbai (BOM)", ((android.widget.TextView) field(R.id.etCityTo)).getText().toString());

        // The swap exchanges both the shown text and the codes held in FlightUtils.searchRequest,
        // so a search after it would go from BOM to DEL.
        field(R.id.imgReverse).performClick();
        assertEquals("Mumbai (BOM)", ((android.widget.TextView) field(R.id.etCityFrom)).getText().toString());
        assertEquals("BOM", FlightUtils.searchRequest.getmOriginCityCode());
        assertEquals("DEL", FlightUtils.searchRequest.getmDestCityCode());

        field(R.id.etCityFrom).performClick();
        settle();
        ((android.widget.EditText) view(R.id.etSearchCity)).setText("zzz");
        await(() -> view(R.id.empty_list_view).getVisibility() == View.VISIBLE);
        assertEquals("No city found", text(R.id.tvErrorMsg));
    }

    @Test
    public void returnTripDatesTravellersAndCabinFillTheForm() {
        open();
        tab(1);
        assertEquals(View.VISIBLE, field(R.id.etReturn).getVisibility());
        field(R.id.etDeparture).performClick();
        settle();
        // The departure is ten days ahead and the return fourteen; both are checked against
        // daysAhead in the form's own pattern.
        tapDay(10);
        field(R.id.etReturn).performClick();
        settle();
        tapDay(14);
        assertEquals(daysAhead("dd MMM yy", 10), ((android.widget.TextView) field(R.id.etDeparture)).getText().toString());
        assertEquals(daysAhead("dd MMM yy", 14), ((android.widget.TextView) field(R.id.etReturn)).getText().toString());

        field(R.id.ettraveller).performClick();
        FlightHomeFragment home = FlightHomeFragment.instance;
        // The form starts at one adult and no children, so one tap on each gives 2 adults and 1
        // child, shown as "2A 1C".
        home.imageAddAdult.performClick();
        home.imageAddChild.performClick();
        home.doneText.performClick();
        settle();
        assertEquals("2A 1C", ((android.widget.TextView) field(R.id.ettraveller)).getText().toString());

        // Row 2 of the cabin list is Business, which is stored in the request as cabin code "B".
        row(home.cabinRecyclerView, 2).findViewById(R.id.radio_cabin_selected).performClick();
        settle();
        assertEquals("Business", ((android.widget.TextView) field(R.id.etClass)).getText().toString());
        assertEquals("B", FlightUtils.searchRequest.getCabinType());
        assertEquals(2, (int) FlightUtils.searchRequest.getAdultPax());
        assertEquals(1, (int) FlightUtils.searchRequest.getChildPax());
    }

    @Test
    public void passengerCountsKeepTheirLimits() {
        open();
        FlightHomeFragment home = FlightHomeFragment.instance;
        // Starting from 1 adult and 0 infants, this tap would leave no adult, so it is refused.
        home.imageRemoveAdult.performClick();
        assertEquals("At least one adult is required", dialogMessage());
        dismissDialog();
        home.imageAddInfant.performClick();
        // The first infant makes 1 infant for 1 adult; the second would make 2 infants for 1 adult
        // and is refused.
        home.imageAddInfant.performClick();
        assertEquals("Infants cannot be more than adults", dialogMessage());
        dismissDialog();
        home.imageAddAdult.performClick();
        home.imageAddInfant.performClick();
        // With 2 adults and 2 infants, dropping an adult would leave 1 adult for 2 infants, so it
        // is refused.
        home.imageRemoveAdult.performClick();
        assertEquals("Adults cannot be fewer than infants", dialogMessage());
        dismissDialog();
        // With 2 adults, seven child taps reach 2 + 7 = 9 and the eighth is refused, which gives
        // the final counts 2, 7 and 2.
        for (int i = 0; i < 8; i++) home.imageAddChild.performClick();
        assertEquals("Adults and children together can be at most 9", dialogMessage());
        assertEquals("2", home.adultCountText.getText().toString());
        assertEquals("7", home.childCountText.getText().toString());
        assertEquals("2", home.infantCountText.getText().toString());
    }

    @Test
    public void searchSendsTheFormAndListsGroupedFlights() {
        fillOneWay("DEL", "Mumbai");
        search();
        JsonObject sent = server.lastRequest("/air/Search").json();
        assertEquals("DEL", sent.get("Origin").getAsString());
        assertEquals("BOM", sent.get("Destination").getAsString());
        // The onward date is sent as yyyy-MM-dd followed by midnight. The cabin stays at the
        // default "E" because this form never changes it.
        assertEquals(daysAhead("yyyy-MM-dd", 10) + "T00:00:00", sent.get("OnwardDate").getAsString());
        assertEquals("E", sent.get("CabinType").getAsString());
        assertEquals(1, sent.get("AdultPax").getAsInt());

        View results = view(R.id.recDepartureList);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Five flights: the two Coral Jet flights at one fare share a row.
        assertEquals(4, count(results));
        // The fare appears in the row with a thousands separator.
        assertTrue(rowText(results, 0), rowText(results, 0).contains("4,182"));
        assertTrue(rowText(results, 1), rowText(results, 1).contains("+1 more flight at same price"));
    }

    @Test
    public void searchChecksTheFormInOrder() {
        open();
        tab(0);
        click(R.id.btnSearchFlights);
        assertEquals("Please select an origin", dialogMessage());
        dismissDialog();
        // "DEL" and later "Delhi" both pick the DEL airport. The same-city message only comes once
        // a date is chosen, which shows the date check runs before the same-city check.
        pickCity(R.id.etCityFrom, "DEL");
        click(R.id.btnSearchFlights);
        assertEquals("Please select a destination", dialogMessage());
        dismissDialog();
        pickCity(R.id.etCityTo, "Delhi");
        click(R.id.btnSearchFlights);
        assertEquals("Please select a departure date", dialogMessage());
        dismissDialog();
        field(R.id.etDeparture).performClick();
        settle();
        tapDay(3);
        click(R.id.btnSearchFlights);
        assertEquals("Origin and destination cannot be the same", dialogMessage());
        dismissDialog();
        pickCity(R.id.etCityTo, "Mumbai");
        // Switching to the return tab keeps the cities and departure, so the only thing left
        // missing is the return date.
        tab(1);
        click(R.id.btnSearchFlights);
        assertEquals("Please select a return date", dialogMessage());
        // None of the refused taps sent a search request.
        assertEquals(null, server.lastRequest("/air/Search"));
    }

    @Test
    public void aRouteWithoutFlightsShowsNoFlights() {
        // The server has no flights for this route, so the list shows the empty view.
        fillOneWay("GOI", "Kolkata");
        search();
        await(() -> view(R.id.empty_list_view).getVisibility() == View.VISIBLE);
        assertEquals("No flights found", text(R.id.tvErrorMsg));
    }

    @Test
    public void theAirportPickerOpenOnARotationClosesAndTheFormStillPicks() {
        open();
        tab(0);
        field(R.id.etCityFrom).performClick();
        settle();
        // The picker open during the recreate is not restored, yet the form's city field still
        // opens a working picker afterwards.
        recreate();
        assertEquals(null, shown(com.talletor.flights.fragment.FlightCityListFragment.class));
        pickCity(R.id.etCityFrom, "del");
        assertEquals("Delhi (DEL)", ((android.widget.TextView) field(R.id.etCityFrom)).getText().toString());
    }
}
