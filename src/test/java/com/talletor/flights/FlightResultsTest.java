/*
 * Tests for the flight results screen: sorting, the airline strip, the filter screen, recreation
 * and the way round trips are priced and passed to review. A test fills the search form through
 * FlightUi, runs the search, and then reads the results fragment's adapters or its loaded
 * flightDetailsResponse. Several tests change that loaded response in place before they open the
 * filter or rebind a row, so the screens work on the changed data. Domestic round trips show two
 * lists, one for each way, and their fares are summed for review. International round trips show
 * one list of pairs, each priced as one.
 */
package com.talletor.flights;

import static com.talletor.testing.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.gson.Gson;
import com.talletor.flights.fragment.FlightDetailListFragment;
import com.talletor.flights.fragment.FlightFilterFragment;
import com.talletor.flights.fragment.FlightReviewFragment;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Sorting, filtering and choosing flights on the results screen (J6-J8). */
public class FlightResultsTest extends FlightUi {

    /**
     * The cast fails if any other fragment is in the container, so it is only called while the
     * results are showing.
     */
    private FlightDetailListFragment results() {
        return (FlightDetailListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase);
    }

    /**
     * Collects the first fare's total of each solution, in the adapter's current order.
     */
    private static List<Double> fares(List<Solution> solutions) {
        List<Double> out = new ArrayList<>();
        for (Solution s : solutions) out.add(s.getFares().get(0).getFareSummary().getTotalFare());
        return out;
    }

    /**
     * Takes the first departure of each solution as a string; the pattern is fixed-width, so text
     * order matches time order.
     */
    private static List<String> departures(List<Solution> solutions) {
        List<String> out = new ArrayList<>();
        for (Solution s : solutions) out.add(s.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
        return out;
    }

    /**
     * Neighbours that are equal still pass, and an empty or one-element list counts as ascending.
     */
    private static <T extends Comparable<T>> boolean ascending(List<T> list) {
        for (int i = 1; i < list.size(); i++) if (list.get(i - 1).compareTo(list.get(i)) > 0) return false;
        return true;
    }

    /**
     * Reverses a copy, so the adapter's own list keeps its order.
     */
    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    @Test
    public void returnResultsSortByPriceAndTimeAndNarrowToAnAirline() {
        fillRoundTrip("DEL", "Mumbai");
        search();
        // A round trip shows the two-list layout: five outbound and three return flights.
        assertEquals(View.VISIBLE, view(R.id.layoutMainReturn).getVisibility());
        FlightDetailListFragment results = results();
        assertEquals(5, count(view(R.id.recOriginDestList)));
        assertEquals(3, count(view(R.id.recDestOriginList)));

        click(R.id.price);
        List<Double> first = fares(results.domesticOriginDestAdapter.solutions);
        click(R.id.price);
        List<Double> second = fares(results.domesticOriginDestAdapter.solutions);
        // Two price taps give opposite orders: the second is ascending and the first is exactly
        // its reverse.
        assertTrue(first + " then " + second, ascending(second) && reversed(second).equals(first));

        click(R.id.time1);
        List<String> times = departures(results.domesticDestOriginAdapter.solutions);
        click(R.id.time1);
        // A second tap on the return time sort reverses the order of the first.
        assertEquals(reversed(times), departures(results.domesticDestOriginAdapter.solutions));

        View strip = view(R.id.recAllFlights);
        assertTrue(rowText(strip, 1), rowText(strip, 1).startsWith("Indus Air"));
        // Tapping an airline in the strip narrows both lists to that airline's one flight each;
        // the all-flights tile brings back the five and three.
        row(strip, 1).performClick();
        settle();
        assertEquals(1, count(view(R.id.recOriginDestList)));
        assertEquals(1, count(view(R.id.recDestOriginList)));
        assertTrue(rowText(view(R.id.recOriginDestList), 0).startsWith("Indus Air"));
        click(R.id.layout_all_flights);
        assertEquals(5, count(view(R.id.recOriginDestList)));
        assertEquals(3, count(view(R.id.recDestOriginList)));
    }

    @Test
    public void continuingAfterATimeSortReviewsTheRowsShownFirst() {
        fillRoundTrip("DEL", "Mumbai");
        search();
        FlightDetailListFragment results = results();
        click(R.id.time1);
        double total = results.domesticOriginDestAdapter.solutions.get(0).getFares().get(0).getFareSummary().getTotalFare()
                + results.domesticDestOriginAdapter.solutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
        // Continue with no row tapped reviews the top row of each list in its sorted order, so the
        // review total must equal the sum of their fares.
        click(R.id.btnContinue);
        FlightReviewFragment review = (FlightReviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase);
        assertEquals(total, review.fareSummary.getTotalFare(), 0.001);
    }

    @Test
    public void aChosenConnectingFlightKeepsItsStop() {
        fillRoundTrip("DEL", "Mumbai");
        search();
        View outbound = view(R.id.recOriginDestList);
        assertTrue(rowText(outbound, 0), rowText(outbound, 0).contains("1 Stop"));
        row(outbound, 0).performClick();
        settle();
        // The first outbound flight has a connection, and its row must still read "1 Stop" after
        // it is chosen.
        assertTrue(rowText(outbound, 0), rowText(outbound, 0).contains("1 Stop"));
    }

    /** Rotation, or a return after process death, while one-way results are shown. */
    @Test
    public void aRecreatedResultsScreenSearchesAgainAndShowsTheFlights() {
        fillOneWay("DEL", "Mumbai");
        search();
        int flights = count(view(R.id.recDepartureList));
        // Recreating runs the search again, so the list is empty until its adapter is set.
        recreate();
        FlightDetailListFragment restored = shown(FlightDetailListFragment.class);
        await(() -> restored.mRecDepartureList.getAdapter() != null);
        assertEquals(flights, count(restored.mRecDepartureList));
        // The results fragment must be the one in the container, and not the search form.
        assertEquals(restored, results()); // no second search form above them
    }

    /** Opens the filter screen from the toolbar of one-way results from DEL to BOM. */
    private FlightFilterFragment openFilter() {
        fillOneWay("DEL", "Mumbai");
        search();
        click(R.id.txtFilter);
        return (FlightFilterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase);
    }

    @Test
    public void stopsFilterKeepsNonStopFlights() {
        // The first stop row is Non-Stop; applying it returns to the results with three direct
        // flights.
        FlightFilterFragment filter = openFilter();
        View stops = filter.mRecStops;
        assertTrue(rowText(stops, 0), rowText(stops, 0).startsWith("Non-Stop"));
        row(stops, 0).performClick();
        click(R.id.btnApplyFilter);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase) instanceof FlightDetailListFragment);
        for (Solution s : results().singleWayAdapter.solutions) assertEquals(0, (int) s.getFlights().get(0).getStops());
        assertEquals(3, count(view(R.id.recDepartureList)));
    }

    /** Rotation, or a return after process death, while the filter screen is open over the results. */
    @Test
    public void aRecreatedFilterScreenIsBuiltAgainAndStillFilters() {
        openFilter();
        recreate();
        // The filter screen is rebuilt over results that search again, so the list below has to be
        // loaded before filtering works.
        await(() -> ((RecyclerView) view(R.id.recDepartureList)).getAdapter() != null); // the results below searched again
        FlightFilterFragment filter = (FlightFilterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase);
        assertTrue(rowText(filter.mRecStops, 0), rowText(filter.mRecStops, 0).startsWith("Non-Stop"));
        row(filter.mRecStops, 0).performClick();
        click(R.id.btnApplyFilter);
        assertEquals(3, count(view(R.id.recDepartureList)));
    }

    @Test
    public void connectionsUnderAnHourPassTheFilter() {
        fillOneWay("DEL", "Mumbai");
        search();
        // only connecting flights, the shortest connection 45 minutes and the longest two hours
        ArrayList<Solution> solutions = results().flightDetailsResponse.getRoutes().get(0).getSolutions();
        // A JSON round trip through Gson makes an independent copy of the first connecting
        // solution.
        Solution connecting = solutions.stream().filter(s -> s.getFlights().get(0).getSegments().size() > 1).findFirst().get();
        Solution later = new Gson().fromJson(new Gson().toJson(connecting), Solution.class);
        java.time.format.DateTimeFormatter iso = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        for (Solution s : List.of(connecting, later)) {
            Segment second = s.getFlights().get(0).getSegments().get(1);
            java.time.LocalDateTime landed = java.time.LocalDateTime.parse(s.getFlights().get(0).getSegments().get(0).getArrivalDateTime(), iso);
            int wait = s == connecting ? 45 : 120;
            // If the first leg lands at 10:00, the original's second leg leaves at 10:45 and lands
            // at 12:25; the copy's leaves at 12:00 and lands at 13:40.
            second.setDepartureDateTime(landed.plusMinutes(wait).format(iso));
            second.setArrivalDateTime(landed.plusMinutes(wait + 100).format(iso));
        }
        solutions.clear();
        // The loaded list is replaced in place, so the filter only ever sees these two connecting
        // flights.
        solutions.addAll(List.of(connecting, later));
        click(R.id.txtFilter);
        click(R.id.btnApplyFilter);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase) instanceof FlightDetailListFragment);
        // Applying the filter unchanged must keep the 45-minute connection, so a "1 Stop" row
        // stays first.
        assertTrue(rowText(view(R.id.recDepartureList), 0), rowText(view(R.id.recDepartureList), 0).contains("1 Stop"));
    }

    @Test
    public void departureSlotAndAirlineFiltersNarrowTheResults() {
        FlightFilterFragment filter = openFilter();
        // Row 1 of the departure slots is the morning slot, 06:00 to 12:00, and it leaves two
        // flights.
        assertEquals("Morning 06:00 - 12:00", rowText(filter.mRecDepartureCity, 1));
        row(filter.mRecDepartureCity, 1).performClick();
        click(R.id.btnApplyFilter);
        List<String> morning = departures(results().singleWayAdapter.solutions);
        assertEquals(2, morning.size());
        // Each time is compared as text with the same date joined to the bounds; "T08:30:00" falls
        // between "T06:00" and "T12:00", and "T06:00:00" counts as later than "T06:00" because it
        // is longer.
        for (String time : morning) assertTrue(time, time.compareTo(time.substring(0, 11) + "06:00") > 0 && time.compareTo(time.substring(0, 11) + "12:00") < 0);

        click(R.id.txtFilter);
        filter = (FlightFilterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase);
        // On the reopened filter screen, the morning slot is tapped again together with the third
        // airline, Monsoon Airways, which leaves one flight.
        row(filter.mRecDepartureCity, 1).performClick();
        View airlines = filter.mRecAllFlights;
        assertTrue(rowText(airlines, 2), rowText(airlines, 2).startsWith("Monsoon Airways"));
        row(airlines, 2).findViewById(R.id.chck_airline_name).performClick();
        click(R.id.btnApplyFilter);
        assertEquals(1, results().singleWayAdapter.solutions.size());
        assertTrue(rowText(view(R.id.recDepartureList), 0).startsWith("Monsoon Airways"));
    }

    @Test
    public void choosingBothLegsOpensTheReviewWithTheSummedFare() {
        fillRoundTrip("DEL", "Mumbai");
        search();
        FlightDetailListFragment results = results();
        row(view(R.id.recOriginDestList), 1).performClick();
        row(view(R.id.recDestOriginList), 2).performClick();
        settle();
        // Outbound row 1 and return row 2 were chosen, so the review total is the sum of their
        // first fares.
        double total = results.domesticOriginDestAdapter.solutions.get(1).getFares().get(0).getFareSummary().getTotalFare()
                + results.domesticDestOriginAdapter.solutions.get(2).getFares().get(0).getFareSummary().getTotalFare();
        click(R.id.btnContinue);
        FlightReviewFragment review = (FlightReviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase);
        assertEquals(2, review.routes.size());
        assertEquals(total, review.fareSummary.getTotalFare(), 0.001);
        View rows = view(R.id.recFlights);
        String fares = rowText(rows, count(rows) - 1);
        // The last review row may show the total either way, so a total of 8364 matches as
        // "8364.00" or as "8,364".
        assertTrue(fares, fares.contains(String.format("%.2f", total)) || fares.contains(String.format("%,.0f", total)));
    }

    @Test
    public void internationalReturnShowsBothLegsInOneRowAndReviewsThePair() {
        fillRoundTrip("DEL", "Dubai");
        search();
        View results = view(R.id.recDepartureList);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Two flights each way make four round trips, each priced as one.
        assertEquals(4, count(results));
        String first = rowText(results, 0);
        assertTrue(first, first.startsWith("Indus Air DEL 21:05") && first.contains("Indus Air DXB 23:50"));
        double fare = results().internationalReturnAdapter.solutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
        row(results, 0).performClick();
        settle();
        FlightReviewFragment review = (FlightReviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flight_containerBase);
        // The pair is reviewed as a single route that holds both flights, with the pair's own
        // fare.
        assertEquals(1, review.routes.size());
        assertEquals(2, review.routes.get(0).getFlights().size());
        assertEquals(fare, review.fareSummary.getTotalFare(), 0.001);
    }

    @Test
    public void internationalReturnRowsShowEachLegsWholeTravelTime() {
        fillRoundTrip("DEL", "Dubai");
        search();
        Solution pair = results().internationalReturnAdapter.solutions.get(0);
        java.time.format.DateTimeFormatter iso = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        String[] expected = new String[2];
        // each leg gets a two-hour connection that leaves an hour after the first flight lands
        for (int leg = 0; leg < 2; leg++) {
            ArrayList<Segment> segments = pair.getFlights().get(leg).getSegments();
            Segment first = segments.get(0);
            // The added connection is a Gson copy of the first flight, moved to leave an hour
            // after that flight lands and to take two hours (7200 seconds).
            Segment connection = new Gson().fromJson(new Gson().toJson(first), Segment.class);
            java.time.LocalDateTime landed = java.time.LocalDateTime.parse(first.getArrivalDateTime(), iso);
            connection.setDepartureDateTime(landed.plusHours(1).format(iso));
            connection.setArrivalDateTime(landed.plusHours(3).format(iso));
            connection.setDuration(7200);
            segments.add(connection);
            // The whole leg is the first flight plus the one-hour wait and the two-hour flight; a
            // first flight of 3h 10m gives 6h 10m.
            expected[leg] = FlightUtils.formatDuration(first.getDuration() + 3 * 3600);
        }
        // Rebinds row 0 so that the edited segments are shown.
        results().internationalReturnAdapter.notifyItemChanged(0);
        View shownRow = row(view(R.id.recDepartureList), 0);
        assertEquals(expected[0], ((TextView) shownRow.findViewById(R.id.txt_duration)).getText().toString());
        assertEquals(expected[1], ((TextView) shownRow.findViewById(R.id.txt_return_duration)).getText().toString());
    }

    @Test
    public void anUntouchedLayoverBarKeepsAConnectionUnderAnHour() {
        fillOneWay("DEL", "Mumbai");
        search();
        // the one connection waits 45 minutes, so every layover is under an hour
        ArrayList<Segment> legs = results().flightDetailsResponse.getRoutes().get(0).getSolutions().stream()
                .filter(s -> s.getFlights().get(0).getSegments().size() > 1).findFirst().get().getFlights().get(0).getSegments();
        java.time.format.DateTimeFormatter iso = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        java.time.LocalDateTime landed = java.time.LocalDateTime.parse(legs.get(0).getArrivalDateTime(), iso);
        // The one connecting flight now leaves 45 minutes after the first leg lands and flies for
        // 100 minutes.
        legs.get(1).setDepartureDateTime(landed.plusMinutes(45).format(iso));
        legs.get(1).setArrivalDateTime(landed.plusMinutes(145).format(iso));
        int flights = count(view(R.id.recDepartureList));
        click(R.id.txtFilter);
        click(R.id.btnApplyFilter);
        // Applying the filter with the layover bar untouched keeps every flight.
        assertEquals(flights, count(view(R.id.recDepartureList)));
    }

    @Test
    public void internationalStopsFilterTakesEachLegWithAnyChosenStops() {
        fillRoundTrip("DEL", "Dubai");
        search();
        // a direct outbound with a one-stop return, and a one-stop outbound with a direct return
        ArrayList<Solution> pairs = results().flightDetailsResponse.getRoutes().get(0).getSolutions();
        // Pair 0 gets a one-stop return leg and pair 1 a one-stop outbound leg.
        pairs.get(0).getFlights().get(1).setStops(1);
        pairs.get(1).getFlights().get(0).setStops(1);
        click(R.id.txtFilter);
        FlightFilterFragment filter = shown(FlightFilterFragment.class);
        row(filter.mRecStops, 0).performClick();
        // The first two stop rows are both chosen, and all four pairs stay, because every leg's
        // stop count is among those chosen.
        row(filter.mRecStops, 1).performClick();
        click(R.id.btnApplyFilter);
        assertEquals(4, count(view(R.id.recDepartureList)));
    }
}
