// Part of the stand-in backend (stubs/server): the flights area's endpoints and state (owned by the flights
// helper; seed data in stubs/server/data/stubserver/flights.json). Searches price the seed's daily schedules
// for the requested date, cabin and passengers; an itinerary re-prices the chosen flights; passengers,
// contact, booking (when the order is confirmed) and cancellation are kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FlightsHandler implements StandInServer.Area, PayHandler.Bookings {
    public static final String MODULE_ID = "ba28f740-da29-11e7-960e-00155dc90735";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private StandInServer server;
    private JsonObject seed;
    private int counter;
    private final Map<String, Search> searches = new LinkedHashMap<>();
    private final Map<String, Itinerary> itineraries = new LinkedHashMap<>();

    /** One search: its request, the schedules found per route (two indexes per solution when paired). */
    static final class Search {
        String requestId, journeyKey, cabin, origin, destination;
        LocalDate onward, back;
        int adults, children, infants;
        boolean international;
        final List<List<int[]>> routes = new ArrayList<>();
    }

    /** One itinerary of a search, with its travellers and, once paid, its order and PNR. */
    public static final class Itinerary {
        public String requestId, itineraryId, memberId, orderId, pnr, contactEmail;
        public double price;
        public boolean international;
        public JsonArray routes, travellers, passengers;
        public final Map<String, boolean[]> cancelled = new LinkedHashMap<>();
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("GET", "flights.example/V2/air/CabinTypes", call -> Reply.ok(cabins()));
        for (String host : new String[]{"flight-api.example", "flights.example"}) {
            server.on("GET", host + "/V2/air/Airports/{text}/{count}", call -> Reply.ok(airports(call.param("text"), Integer.parseInt(call.param("count")))));
        }
        server.on("POST", "flights.example/V2/air/Search", this::search);
        server.on("POST", "flight-booking.example/V2/air/Itinerary/Create", this::createItinerary);
        server.on("GET", "flights.api.example/V2/air/request/{requestId}/FareRules", this::fareRules);
        server.on("GET", "flights.example/V2/air/PassportIssueCountry", call -> Reply.ok(seed().get("countries")));
        server.on("POST", "flights.api.example/V2/air/Itinerary/Passenger", this::passengers);
        server.on("POST", "flights.api.example/V2/air/Itinerary/PriceCheck", this::priceCheck);
        server.on("GET", "flights.example/V2/air/Order/{orderId}", this::order);
        server.on("GET", "flights.example/V2/air/Cancellation/Request/{requestId}", this::cancellationRequest);
        server.on("GET", "flights.example/V2/air/Cancellation/Reason/{pnr}", this::cancellationReasons);
        server.on("POST", "flights.example/V2/air/Cancellation/Initiate", this::cancel);
    }

    synchronized JsonObject seed() {
        if (seed == null) seed = server.seed("flights");
        return seed;
    }

    // ---- for other handlers (payments, compare & fly) ----

    /** The itinerary booked under a request id (the id the app hands to payment), or null. */
    public synchronized Itinerary itinerary(String requestId) {
        return itineraries.get(requestId);
    }

    /** The order of an itinerary whose passengers and contact are in (the price check passed). */
    @Override
    public synchronized JsonObject order(String requestId) {
        Itinerary it = itineraries.get(requestId);
        if (it == null || it.contactEmail == null) return null;
        JsonObject route = it.routes.get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("RequestId", requestId);
        o.addProperty("MemberId", it.memberId);
        o.addProperty("ModuleId", MODULE_ID);
        o.addProperty("Amount", it.price);
        o.addProperty("Description", "Flight " + route.get("Name").getAsString() + " on " + route.get("DepartureDateTime").getAsString().substring(0, 10));
        return o;
    }

    /** The order paying for the itinerary is confirmed: the booking gets its PNR. */
    @Override
    public synchronized void confirmed(String requestId, String orderId) {
        Itinerary itinerary = itineraries.get(requestId);
        if (itinerary == null) return;
        itinerary.orderId = orderId;
        itinerary.pnr = "PNR" + itinerary.itineraryId.substring(3);
    }

    public JsonArray cabins() {
        JsonArray out = new JsonArray();
        for (JsonElement c : seed().getAsJsonArray("cabins")) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", c.getAsJsonObject().get("Code").getAsString());
            o.addProperty("Name", c.getAsJsonObject().get("Name").getAsString());
            out.add(o);
        }
        return out;
    }

    /** Airports whose code, city, airport name or alias contains the text (any case), at most count. */
    public JsonArray airports(String text, int count) {
        String t = text.toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("airports")) {
            JsonObject a = e.getAsJsonObject();
            String all = (a.get("Code").getAsString() + " " + a.get("Name").getAsString() + " "
                    + a.get("AirportNameLong").getAsString() + " " + a.get("AliasNames").getAsString()).toLowerCase();
            if (!all.contains(t) || out.size() >= count) continue;
            JsonObject o = a.deepCopy();
            o.remove("Country");
            o.addProperty("DisplyText", a.get("AirportNameLong").getAsString());
            out.add(o);
        }
        return out;
    }

    public JsonObject airport(String code) {
        for (JsonElement e : seed().getAsJsonArray("airports")) {
            if (e.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    public String airlineName(String code) {
        for (JsonElement e : seed().getAsJsonArray("airlines")) {
            if (e.getAsJsonObject().get("Code").getAsString().equals(code)) return e.getAsJsonObject().get("Name").getAsString();
        }
        return code;
    }

    /** Indexes of the schedules flying from origin to destination (first and last segment). */
    public List<Integer> schedules(String origin, String destination) {
        List<Integer> out = new ArrayList<>();
        JsonArray all = seed().getAsJsonArray("schedules");
        for (int i = 0; i < all.size(); i++) {
            JsonArray segs = all.get(i).getAsJsonObject().getAsJsonArray("segments");
            if (segs.get(0).getAsJsonObject().get("from").getAsString().equals(origin)
                    && segs.get(segs.size() - 1).getAsJsonObject().get("to").getAsString().equals(destination)) out.add(i);
        }
        return out;
    }

    /** The segments of a schedule flown on a date; a "+N" departure leaves N minutes after the previous arrival. */
    public JsonArray segments(int schedule, LocalDate date, int routeIndex) {
        JsonArray out = new JsonArray();
        LocalDateTime arrival = null;
        JsonArray segs = seed().getAsJsonArray("schedules").get(schedule).getAsJsonObject().getAsJsonArray("segments");
        JsonObject bag = seed().getAsJsonObject("baggage");
        for (int i = 0; i < segs.size(); i++) {
            JsonObject s = segs.get(i).getAsJsonObject();
            String dep = s.get("dep").getAsString();
            LocalDateTime departure = dep.startsWith("+") ? arrival.plusMinutes(Integer.parseInt(dep.substring(1)))
                    : date.atTime(LocalTime.parse(dep));
            arrival = departure.plusMinutes(s.get("minutes").getAsInt());
            String airline = s.get("airline").getAsString(), from = s.get("from").getAsString(), to = s.get("to").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("RouteIndex", routeIndex);
            o.addProperty("Index", i);
            o.addProperty("Airline", airline);
            o.addProperty("AirlineName", airlineName(airline));
            o.addProperty("FlightNumber", s.get("number").getAsString());
            o.addProperty("OperatingAirline", airline);
            o.addProperty("DepartureAirport", from);
            o.addProperty("DepartureAirportName", airport(from).get("Name").getAsString());
            o.addProperty("ArrivalAirport", to);
            o.addProperty("ArrivalAirportName", airport(to).get("Name").getAsString());
            o.addProperty("DepartureDateTime", departure.format(ISO));
            o.addProperty("ArrivalDateTime", arrival.format(ISO));
            o.addProperty("DepartureTermianl", "1");
            o.addProperty("ArrivalTerminal", "1");
            o.addProperty("Stops", 0);
            o.addProperty("Duration", s.get("minutes").getAsInt() * 60);
            o.add("StopDetails", new JsonArray());
            JsonObject b = new JsonObject();
            b.addProperty("SegmentIndex", i);
            b.addProperty("Segment", from + "-" + to);
            b.addProperty("CabinBaggage", bag.get("cabin").getAsString());
            b.addProperty("CheckInBaggage", bag.get("checkIn").getAsString());
            JsonArray bags = new JsonArray();
            bags.add(b);
            o.add("BaggageAllowance", bags);
            out.add(o);
        }
        return out;
    }

    /** The price of schedules for the passengers in a cabin: base by passenger type, taxes, one markup. */
    public JsonObject fareSummary(int[] schedules, String cabin, int adults, int children, int infants) {
        double unit = 0;
        for (int s : schedules) unit += seed().getAsJsonArray("schedules").get(s).getAsJsonObject().get("fare").getAsDouble();
        unit *= cabinFactor(cabin);
        double base = Math.round(unit * (adults + children * seed().get("childFactor").getAsDouble()
                + infants * seed().get("infantFactor").getAsDouble()));
        double taxes = Math.round(base * seed().get("taxRate").getAsDouble());
        double markup = seed().get("markup").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("BaseFare", base);
        o.addProperty("Discount", 0.0);
        o.addProperty("Taxes", taxes);
        o.addProperty("Markup", markup);
        o.addProperty("TotalFare", base + taxes + markup);
        o.addProperty("TotalMiles", 0.0);
        return o;
    }

    private double cabinFactor(String cabin) {
        for (JsonElement c : seed().getAsJsonArray("cabins")) {
            if (c.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(cabin)) return c.getAsJsonObject().get("factor").getAsDouble();
        }
        throw new IllegalArgumentException("Unknown cabin " + cabin);
    }

    /** A fare category: the fare's name, then whether every schedule is refundable ("Saver|Refundable"). */
    String category(String name, int[] schedules) {
        boolean refundable = true;
        for (int s : schedules) refundable &= seed().getAsJsonArray("schedules").get(s).getAsJsonObject().get("refundable").getAsBoolean();
        return name + "|" + (refundable ? "Refundable" : "Non-Refundable");
    }

    // ---- search ----

    private synchronized Reply search(Call call) {
        JsonObject q = call.json();
        Search s = new Search();
        Reply refused = readSearch(q, s);
        if (refused != null) return refused;
        s.requestId = "FRQ" + (++counter);
        s.journeyKey = "JK-" + s.requestId + "-" + s.origin + s.destination;
        if (!findRoutes(s)) return Reply.ok(null, "No flights found");
        // Like the live service, each route lists its solutions cheapest first.
        for (List<int[]> found : s.routes) {
            found.sort(java.util.Comparator.comparingDouble(k -> fareSummary(k, s.cabin, s.adults, s.children, s.infants).get("TotalFare").getAsDouble()));
        }
        searches.put(s.requestId, s);
        JsonArray routes = new JsonArray();
        for (int r = 0; r < s.routes.size(); r++) routes.add(route(s, r));
        return Reply.ok(searchData(q, s, routes));
    }

    /** Reads a search request into s (all but its ids and routes): a refusal when it cannot be searched, else null. */
    Reply readSearch(JsonObject q, Search s) {
        s.origin = str(q, "Origin");
        s.destination = str(q, "Destination");
        if (airport(s.origin) == null || airport(s.destination) == null || s.origin.equals(s.destination)) {
            return Reply.refuse("Please select a valid origin and destination");
        }
        s.onward = date(q, "OnwardDate");
        s.back = date(q, "ReturnDate");
        if (s.onward == null) return Reply.refuse("Please select a departure date");
        if (s.back != null && s.back.isBefore(s.onward)) return Reply.refuse("The return date is before the departure date");
        s.cabin = str(q, "CabinType");
        s.adults = q.get("AdultPax").getAsInt();
        s.children = q.get("ChildPax").getAsInt();
        s.infants = q.get("InfantPax").getAsInt();
        if (s.adults < 1 || s.adults + s.children > 9 || s.infants > s.adults) return Reply.refuse("Invalid number of passengers");
        String home = seed().get("homeCountry").getAsString();
        s.international = !airport(s.origin).get("Country").getAsString().equals(home)
                || !airport(s.destination).get("Country").getAsString().equals(home);
        return null;
    }

    /** The schedules found per route: one route each way, or one of onward-return pairs abroad; false when a way has none. */
    boolean findRoutes(Search s) {
        List<int[]> out = new ArrayList<>(), back = new ArrayList<>();
        for (int i : schedules(s.origin, s.destination)) out.add(new int[]{i});
        if (s.back != null) for (int i : schedules(s.destination, s.origin)) back.add(new int[]{i});
        if (out.isEmpty() || (s.back != null && back.isEmpty())) return false;
        if (s.back != null && s.international) {
            List<int[]> pairs = new ArrayList<>();
            for (int[] o : out) for (int[] b : back) pairs.add(new int[]{o[0], b[0]});
            s.routes.add(pairs);
        } else {
            s.routes.add(out);
            if (s.back != null) s.routes.add(back);
        }
        return true;
    }

    /** The reply to a search: the request with its id, the routes found and the journey key. */
    static JsonObject searchData(JsonObject q, Search s, JsonArray routes) {
        JsonObject request = q.deepCopy();
        request.addProperty("RequestId", s.requestId);
        JsonObject data = new JsonObject();
        data.addProperty("IsInternational", s.international);
        data.addProperty("IsMulticity", false);
        data.add("Routes", routes);
        data.add("AirlineInScopeModel", new JsonArray());
        data.add("AirportInScope", new JsonArray());
        data.add("SearchRequest", request);
        data.add("ErrorMessage", null);
        data.addProperty("JourneyKey", s.journeyKey);
        return data;
    }

    private static LocalDate date(JsonObject q, String key) {
        String v = str(q, key);
        return v.length() < 10 ? null : LocalDate.parse(v.substring(0, 10));
    }

    private JsonObject route(Search s, int r) {
        JsonArray solutions = new JsonArray();
        List<int[]> found = s.routes.get(r);
        for (int i = 0; i < found.size(); i++) solutions.add(solution(s, i, flights(s, r, found.get(i)), fare(s, r, found.get(i))));
        return route(s, r, solutions);
    }

    /** One solution of a route: its flights and its fare. */
    static JsonObject solution(Search s, int index, JsonArray flights, JsonObject fare) {
        JsonObject sol = new JsonObject();
        sol.addProperty("Index", index);
        sol.addProperty("SearchId", s.requestId);
        sol.add("Flights", flights);
        sol.add("Fares", single(fare));
        return sol;
    }

    /** A route of the search's reply: its name, its solutions and their price range. */
    static JsonObject route(Search s, int r, JsonArray solutions) {
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement sol : solutions) {
            double total = sol.getAsJsonObject().getAsJsonArray("Fares").get(0).getAsJsonObject().getAsJsonObject("FareSummary").get("TotalFare").getAsDouble();
            min = Math.min(min, total);
            max = Math.max(max, total);
        }
        boolean returnLeg = r == 1;
        JsonObject info = new JsonObject();
        info.add("AirlineInScopeModel", new JsonArray());
        info.addProperty("MaxStops", 1);
        info.addProperty("MinPrice", (int) min);
        info.addProperty("MaxPrice", (int) max);
        JsonObject route = new JsonObject();
        route.addProperty("Name", returnLeg ? s.destination + "-" + s.origin : s.origin + "-" + s.destination);
        route.add("FilterInfo", info);
        route.add("Solutions", solutions);
        return route;
    }

    /** The flights of one solution: one per schedule (outbound, then return for a paired solution). */
    JsonArray flights(Search s, int r, int[] schedules) {
        JsonArray flights = new JsonArray();
        for (int k = 0; k < schedules.length; k++) {
            boolean back = r == 1 || k == 1;
            JsonArray segs = segments(schedules[k], back ? s.back : s.onward, back ? 1 : 0);
            JsonObject first = segs.get(0).getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("Name", first.get("Airline").getAsString());
            f.addProperty("FullName", first.get("AirlineName").getAsString());
            f.add("Segments", segs);
            f.addProperty("Stops", segs.size() - 1);
            f.addProperty("FareKey", s.requestId + ":" + r + ":" + schedules[k]);
            f.addProperty("FlyingClass", s.cabin);
            flights.add(f);
        }
        return flights;
    }

    private JsonObject fare(Search s, int r, int[] schedules) {
        return fare(s, r, schedules, category("Saver", schedules), fareSummary(schedules, s.cabin, s.adults, s.children, s.infants), s.requestId + ":" + r);
    }

    /** A fare of the flights in a category at a price, with one break-up per passenger type present. */
    JsonObject fare(Search s, int r, int[] schedules, String category, JsonObject summary, String fareKey) {
        JsonObject fare = new JsonObject();
        fare.addProperty("FareCategory", category);
        StringBuilder numbers = new StringBuilder();
        for (int k = 0; k < schedules.length; k++) {
            JsonObject seg = seed().getAsJsonArray("schedules").get(schedules[k]).getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject();
            numbers.append(k > 0 ? "," : "").append(seg.get("airline").getAsString()).append(seg.get("number").getAsString());
        }
        fare.addProperty("ComboCode", schedules.length > 1 ? "RT" : "");
        fare.addProperty("ComboFlightNumbers", numbers.toString());
        fare.add("FareSummary", summary);
        JsonArray breakUp = new JsonArray();
        String[] types = {"ADT", "CHD", "INF"};
        int[] counts = {s.adults, s.children, s.infants};
        for (int p = 0; p < types.length; p++) {
            if (counts[p] == 0) continue;
            JsonObject pricing = new JsonObject();
            pricing.addProperty("RouteIndex", r);
            pricing.addProperty("PaxInfoIndex", p);
            pricing.addProperty("PricingInfoIndex", 0);
            pricing.addProperty("FareBasisCode", s.cabin + category.split("\\|")[0].toUpperCase());
            pricing.addProperty("FareKey", fareKey);
            pricing.addProperty("FareType", "Published");
            JsonObject booking = new JsonObject();
            booking.addProperty("RouteIndex", r);
            booking.addProperty("PaxInfoIndex", p);
            booking.addProperty("SegmentIndex", 0);
            booking.addProperty("BookingClass", s.cabin.equals("E") ? "Y" : s.cabin);
            JsonObject b = new JsonObject();
            b.addProperty("PaxType", types[p]);
            b.addProperty("PaxInfoIndex", p);
            b.add("PricingInfoList", single(pricing));
            b.add("BookingInfoList", single(booking));
            breakUp.add(b);
        }
        fare.add("FareBreakUp", breakUp);
        return fare;
    }

    static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- itinerary ----

    /** Re-prices the chosen flights of a search (found through the journey key) and opens an itinerary. */
    private synchronized Reply createItinerary(Call call) {
        String memberId = call.memberId();
        JsonObject q = call.json();
        Search s = null;
        for (Search each : searches.values()) {
            if (q.has("JourneyKey") && each.journeyKey.equals(q.get("JourneyKey").getAsString())) s = each;
        }
        if (s == null) return Reply.refuse("Your search has expired, please search again");
        JsonArray routes = new JsonArray();
        double searchPrice = 0, price = 0;
        for (JsonElement e : q.getAsJsonArray("Routes")) {
            JsonObject asked = e.getAsJsonObject();
            JsonArray flights = asked.getAsJsonArray("Flights");
            int[] schedules = new int[flights.size()];
            int r = 0;
            for (int k = 0; k < flights.size(); k++) {
                String[] key = flights.get(k).getAsJsonObject().get("FareKey").getAsString().split(":");
                if (!key[0].equals(s.requestId)) return Reply.refuse("The selected flight is no longer available");
                r = Integer.parseInt(key[1]);
                schedules[k] = Integer.parseInt(key[2]);
            }
            JsonObject fare = fare(s, r, schedules);
            searchPrice += asked.getAsJsonObject("SearchFare").get("TotalFare").getAsDouble();
            price += fare.getAsJsonObject("FareSummary").get("TotalFare").getAsDouble();
            routes.add(bookedRoute(asked, flights(s, r, schedules), fare));
        }
        return openItinerary(s, "ITN" + (++counter), memberId, routes, searchPrice, price);
    }

    /** A route of an itinerary: the asked route's name and search fare, with the flights and fare booked. */
    static JsonObject bookedRoute(JsonObject asked, JsonArray rebuilt, JsonObject fare) {
        JsonObject route = new JsonObject();
        JsonArray segs = rebuilt.get(0).getAsJsonObject().getAsJsonArray("Segments");
        JsonArray lastSegs = rebuilt.get(rebuilt.size() - 1).getAsJsonObject().getAsJsonArray("Segments");
        route.addProperty("Name", str(asked, "Name"));
        route.addProperty("FullName", segs.get(0).getAsJsonObject().get("AirlineName").getAsString());
        route.addProperty("DepartureDateTime", segs.get(0).getAsJsonObject().get("DepartureDateTime").getAsString());
        route.addProperty("ArrivalDateTime", lastSegs.get(lastSegs.size() - 1).getAsJsonObject().get("ArrivalDateTime").getAsString());
        route.addProperty("FareCategory", fare.get("FareCategory").getAsString());
        route.addProperty("ComboCode", fare.get("ComboCode").getAsString());
        route.addProperty("ComboFlightNumbers", fare.get("ComboFlightNumbers").getAsString());
        route.add("Flights", rebuilt);
        route.add("Fare", fare);
        route.add("SearchFare", asked.getAsJsonObject("SearchFare"));
        return route;
    }

    /** Opens an itinerary of the search's travellers on the booked routes (kept for passengers, price check,
     *  payment and booking) and answers with it. */
    synchronized Reply openItinerary(Search s, String itineraryId, String memberId, JsonArray routes, double searchPrice, double price) {
        Itinerary it = new Itinerary();
        it.requestId = s.requestId;
        it.itineraryId = itineraryId;
        it.memberId = memberId;
        it.price = price;
        it.international = s.international;
        it.routes = routes;
        it.travellers = new JsonArray();
        String[] types = {"ADT", "CHD", "INF"};
        int[] counts = {s.adults, s.children, s.infants};
        for (int p = 0, index = 0; p < types.length; p++) {
            for (int n = 0; n < counts[p]; n++, index++) {
                JsonObject t = new JsonObject();
                t.addProperty("Index", index);
                t.addProperty("PaxId", index + 1);
                t.addProperty("PaxType", types[p]);
                t.addProperty("IsPassportRequired", s.international);
                t.addProperty("IsNationalityRequired", s.international);
                t.addProperty("IsBirthCountryRequired", false);
                t.addProperty("IsPoiDetailListRequired", false);
                t.add("PoiDetailList", new JsonArray());
                it.travellers.add(t);
            }
        }
        itineraries.put(it.requestId, it);
        JsonObject data = new JsonObject();
        data.addProperty("RequestId", it.requestId);
        data.addProperty("ItineraryId", it.itineraryId);
        data.addProperty("IsRepriced", Math.abs(searchPrice - price) > 0.005);
        data.add("ErrorMessage", null);
        data.addProperty("SearchPrice", searchPrice);
        data.addProperty("ItineraryPrice", price);
        data.add("Routes", routes);
        data.add("Traveller", it.travellers);
        data.addProperty("ItineraryMetaData", seed().get("itineraryMetaData").toString());
        return Reply.ok(data);
    }

    /** The fare rules of each route of the itinerary (or search) of a request. */
    public synchronized Reply fareRules(Call call) {
        Itinerary it = itineraries.get(call.param("requestId"));
        if (it == null) return Reply.refuse("No itinerary for this request");
        JsonArray out = new JsonArray();
        for (JsonElement e : it.routes) {
            JsonObject route = e.getAsJsonObject();
            boolean refundable = route.get("FareCategory").getAsString().endsWith("|Refundable");
            JsonObject section = new JsonObject();
            section.addProperty("RouteName", route.get("Name").getAsString());
            section.addProperty("Title", "Cancellation");
            section.addProperty("Text", seed().getAsJsonObject("fareRules").get(refundable ? "refundable" : "nonRefundable").getAsString());
            JsonObject rule = new JsonObject();
            rule.addProperty("RouteName", route.get("Name").getAsString());
            rule.add("FareSections", single(section));
            out.add(rule);
        }
        return Reply.ok(out);
    }

    /** Stores the travellers' details; every one needs a title, names and date of birth (and passport abroad). */
    public synchronized Reply passengers(Call call) {
        JsonObject q = call.json();
        Itinerary it = itineraries.get(str(q, "RequestId"));
        if (it == null || !it.memberId.equals(call.memberId())) return Reply.refuse("No itinerary for this request");
        JsonArray pax = q.getAsJsonArray("PaxDetail");
        if (pax == null || pax.size() != it.travellers.size()) return Reply.ok(false, "Please enter every traveller");
        for (JsonElement e : pax) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "Prefix").isEmpty() || str(p, "FirstName").isEmpty() || str(p, "LastName").isEmpty() || str(p, "DateOfBirth").isEmpty()) {
                return Reply.ok(false, "Please enter the title, names and date of birth of every traveller");
            }
            if (it.international && (str(p, "PassportNumber").isEmpty() || str(p, "PassportExpiryDate").isEmpty() || str(p, "Nationality").isEmpty())) {
                return Reply.ok(false, "Please enter the passport details of every traveller");
            }
        }
        it.passengers = pax;
        return Reply.ok(true);
    }

    /** Confirms the itinerary can be booked at its price for the given contact. */
    public synchronized Reply priceCheck(Call call) {
        JsonObject q = call.json();
        Itinerary it = itineraries.get(str(q, "RequestId"));
        if (it == null || !it.itineraryId.equals(str(q, "ItineraryId"))) return Reply.refuse("No itinerary for this request");
        JsonObject contact = q.has("contactDetails") && q.get("contactDetails").isJsonObject() ? q.getAsJsonObject("contactDetails") : new JsonObject();
        JsonObject data = new JsonObject();
        boolean ready = it.passengers != null && !str(contact, "Email").isEmpty() && !str(contact, "Mobile").isEmpty();
        data.addProperty("IsBookingContinue", ready);
        data.addProperty("IsPriceChanged", false);
        data.addProperty("OldPrice", it.price);
        data.addProperty("UpdatedPrice", it.price);
        data.addProperty("ProviderMessage", ready ? "" : "Traveller or contact details are missing");
        if (ready) it.contactEmail = str(contact, "Email");
        return Reply.ok(data, ready ? "Success" : "");
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    // ---- booked flights ----

    private synchronized Itinerary booked(String orderId) {
        for (Itinerary it : itineraries.values()) if (orderId.equals(it.orderId)) return it;
        return null;
    }

    private synchronized Reply order(Call call) {
        Itinerary it = booked(call.param("orderId"));
        if (it == null) return Reply.refuse("No flight booking for this order");
        JsonObject data = new JsonObject();
        data.addProperty("ProviderConfirmationNo", it.pnr);
        return Reply.ok(data);
    }

    /** Each passenger with one entry per flight of the booking (onward first), cancellable until departure. */
    private synchronized Reply cancellationRequest(Call call) {
        Itinerary it = itineraries.get(call.param("requestId"));
        if (it == null || it.orderId == null || !it.memberId.equals(call.memberId())) return Reply.refuse("No booking for this request");
        JsonArray pax = new JsonArray();
        for (JsonElement e : it.passengers) {
            JsonObject p = e.getAsJsonObject();
            String id = String.valueOf(p.get("PaxId").getAsInt());
            boolean[] done = it.cancelled.getOrDefault(id, new boolean[2]);
            JsonArray flights = new JsonArray();
            int k = 0;
            for (JsonElement r : it.routes) {
                for (JsonElement f : r.getAsJsonObject().getAsJsonArray("Flights")) {
                    JsonArray segs = f.getAsJsonObject().getAsJsonArray("Segments");
                    JsonObject first = segs.get(0).getAsJsonObject();
                    JsonObject d = new JsonObject();
                    d.addProperty("From", first.get("DepartureAirportName").getAsString());
                    d.addProperty("To", segs.get(segs.size() - 1).getAsJsonObject().get("ArrivalAirportName").getAsString());
                    d.addProperty("DateOfJourney", first.get("DepartureDateTime").getAsString());
                    boolean cancelled = done[Math.min(k, 1)];
                    d.addProperty("IsCancelled", cancelled);
                    d.addProperty("IsCancellable", !cancelled && LocalDateTime.parse(first.get("DepartureDateTime").getAsString(), ISO).isAfter(LocalDateTime.now()));
                    flights.add(d);
                    k++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("PaxDetailId", id);
            d.addProperty("Prefix", str(p, "Prefix"));
            d.addProperty("PaxFirstName", str(p, "FirstName"));
            d.addProperty("PaxLastName", str(p, "LastName"));
            d.addProperty("PaxType", str(p, "PaxType"));
            d.add("FlightDetails", flights);
            pax.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("IsInternational", it.international);
        data.add("PaxDetails", pax);
        return Reply.ok(data);
    }

    private synchronized Reply cancellationReasons(Call call) {
        for (Itinerary it : itineraries.values()) {
            if (call.param("pnr").equals(it.pnr)) return Reply.ok(seed().get("cancellationReasons"));
        }
        return Reply.refuse("No booking for this confirmation number");
    }

    /** Cancels the chosen passengers' journeys; a code|reason must be one of the seed's reasons. */
    private synchronized Reply cancel(Call call) {
        JsonObject q = call.json();
        Itinerary it = itineraries.get(str(q, "RequestId"));
        if (it == null || it.orderId == null || !it.memberId.equals(call.memberId())) return Reply.refuse("No booking for this request");
        String reason = str(q, "CancellationReason");
        if (!reason.isEmpty() && !seed().get("cancellationReasons").toString().contains("\"" + reason.split("\\|")[0] + "\"")) {
            return Reply.refuse("Unknown cancellation reason");
        }
        JsonArray asked = q.getAsJsonArray("CancellationInfoList");
        if (asked == null || asked.size() == 0) return Reply.refuse("Select passenger to cancel booking.");
        for (JsonElement e : asked) {
            JsonObject c = e.getAsJsonObject();
            boolean[] done = it.cancelled.computeIfAbsent(str(c, "PaxDetailId"), k -> new boolean[2]);
            done[0] |= c.has("IsOnwardJourneyCancell") && c.get("IsOnwardJourneyCancell").getAsBoolean();
            done[1] |= c.has("IsReturnJourneyCancell") && c.get("IsReturnJourneyCancell").getAsBoolean();
        }
        JsonObject data = new JsonObject();
        data.addProperty("CancellationId", "CXL" + (++counter));
        data.addProperty("Message", "Cancellation initiated");
        return Reply.ok(data);
    }
}
