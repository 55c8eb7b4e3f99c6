// Part of the stand-in backend (stubs/server): the garrario area's endpoints and state (owned by the garrario
// helper; seed data in stubs/server/data/stubserver/garrario.json). Compare & fly is the flights flow priced
// across providers: airports, schedules, segments and base fares come from FlightsHandler's seed and helpers;
// every solution lists the providers that sell all of its airlines, each at its own price factor; an itinerary
// is priced at the chosen provider's fare and kept in FlightsHandler, whose fare rules, passengers and price
// check answer it (and whose itinerary lookup payments use for the flight module).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GarrarioHandler implements StandInServer.Area {
    private StandInServer server;
    private JsonObject seed;
    private int counter;
    private final Map<String, FlightsHandler.Search> searches = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("GET", "api.example/V2/air/CabinTypes", call -> Reply.ok(flights().cabins()));
        server.on("GET", "flights-api.example/V2/air/PassportIssueCountry", call -> Reply.ok(flights().seed().get("countries")));
        server.on("POST", "api.example/V1/air/CompareSearch", this::search);
        server.on("POST", "flights.example/V2/air/Itinerary/Create", this::createItinerary);
        server.on("GET", "api.example/V2/air/request/{requestId}/FareRules", call -> flights().fareRules(call));
        server.on("POST", "api.example/V2/air/Itinerary/Passenger", call -> flights().passengers(call));
        server.on("POST", "api.example/V2/air/Itinerary/PriceCheck", call -> flights().priceCheck(call));
    }

    private FlightsHandler flights() {
        return server.area(FlightsHandler.class);
    }

    private synchronized JsonObject seed() {
        if (seed == null) seed = server.seed("garrario");
        return seed;
    }

    private JsonObject schedule(int index) {
        return flights().seed().getAsJsonArray("schedules").get(index).getAsJsonObject();
    }

    // ---- providers ----

    private JsonObject provider(String code) {
        for (JsonElement e : seed().getAsJsonArray("providers")) {
            if (e.getAsJsonObject().get("Code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A provider sells a solution when it sells every airline flown (an empty list: all airlines). */
    private boolean sells(JsonObject provider, int[] schedules) {
        JsonArray airlines = provider.getAsJsonArray("airlines");
        if (airlines.size() == 0) return true;
        for (int s : schedules) {
            for (JsonElement seg : schedule(s).getAsJsonArray("segments")) {
                if (!airlines.toString().contains("\"" + seg.getAsJsonObject().get("airline").getAsString() + "\"")) return false;
            }
        }
        return true;
    }

    /** The provider's price of the flights: base fare times its factor, taxes on that base, the same markup. */
    private JsonObject summary(FlightsHandler.Search s, int[] schedules, JsonObject provider) {
        JsonObject o = flights().fareSummary(schedules, s.cabin, s.adults, s.children, s.infants);
        double base = Math.round(o.get("BaseFare").getAsDouble() * provider.get("factor").getAsDouble());
        double taxes = Math.round(base * flights().seed().get("taxRate").getAsDouble());
        o.addProperty("BaseFare", base);
        o.addProperty("Taxes", taxes);
        o.addProperty("TotalFare", base + taxes + o.get("Markup").getAsDouble());
        return o;
    }

    private String category(JsonObject provider, int[] schedules) {
        boolean refundable = true;
        for (int s : schedules) refundable &= schedule(s).get("refundable").getAsBoolean();
        return provider.get("category").getAsString() + "|" + (refundable ? "Refundable" : "Non-Refundable");
    }

    /** The fare key of a provider's offer: search, route, schedules and provider ("CRQ1:0:4,12:FRH"). */
    private static String fareKey(FlightsHandler.Search s, int r, int[] schedules, String code) {
        StringBuilder b = new StringBuilder(s.requestId).append(':').append(r).append(':');
        for (int k = 0; k < schedules.length; k++) b.append(k > 0 ? "," : "").append(schedules[k]);
        return b.append(':').append(code).toString();
    }

    private JsonArray providers(FlightsHandler.Search s, int r, int[] schedules) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("providers")) {
            JsonObject p = e.getAsJsonObject();
            if (!sells(p, schedules)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Name", p.get("Name").getAsString());
            o.addProperty("Code", p.get("Code").getAsString());
            o.addProperty("FareKey", fareKey(s, r, schedules, p.get("Code").getAsString()));
            o.addProperty("FareCategory", category(p, schedules));
            o.add("FareSummary", summary(s, schedules, p));
            out.add(o);
        }
        return out;
    }

    // ---- search ----

    private synchronized Reply search(Call call) {
        FlightsHandler f = flights();
        JsonObject q = call.json();
        FlightsHandler.Search s = new FlightsHandler.Search();
        s.origin = str(q, "Origin");
        s.destination = str(q, "Destination");
        if (f.airport(s.origin) == null || f.airport(s.destination) == null || s.origin.equals(s.destination)) {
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
        String home = f.seed().get("homeCountry").getAsString();
        s.international = !f.airport(s.origin).get("Country").getAsString().equals(home)
                || !f.airport(s.destination).get("Country").getAsString().equals(home);
        s.requestId = "CRQ" + (++counter);
        s.journeyKey = "CJK-" + s.requestId + "-" + s.origin + s.destination;
        List<int[]> out = new ArrayList<>(), back = new ArrayList<>();
        for (int i : f.schedules(s.origin, s.destination)) out.add(new int[]{i});
        if (s.back != null) for (int i : f.schedules(s.destination, s.origin)) back.add(new int[]{i});
        if (out.isEmpty() || (s.back != null && back.isEmpty())) return Reply.ok(null, "No flights found");
        if (s.back != null && s.international) {
            List<int[]> pairs = new ArrayList<>();
            for (int[] o : out) for (int[] b : back) pairs.add(new int[]{o[0], b[0]});
            s.routes.add(pairs);
        } else {
            s.routes.add(out);
            if (s.back != null) s.routes.add(back);
        }
        searches.put(s.journeyKey, s);
        JsonArray routes = new JsonArray();
        for (int r = 0; r < s.routes.size(); r++) routes.add(route(s, r));
        JsonObject request = q.deepCopy();
        request.addProperty("RequestId", s.requestId);
        JsonObject data = new JsonObject();
        data.add("SearchRequest", request);
        data.addProperty("IsInternational", s.international);
        data.addProperty("IsMulticity", false);
        data.addProperty("JourneyKey", s.journeyKey);
        data.add("Routes", routes);
        data.add("AirlineInScopeModel", new JsonArray());
        data.add("AirportInScope", new JsonArray());
        return Reply.ok(data);
    }

    private JsonObject route(FlightsHandler.Search s, int r) {
        JsonArray solutions = new JsonArray();
        List<int[]> found = s.routes.get(r);
        double min = Double.MAX_VALUE, max = 0;
        for (int i = 0; i < found.size(); i++) {
            JsonArray providers = providers(s, r, found.get(i));
            JsonObject first = providers.get(0).getAsJsonObject();
            JsonObject sol = new JsonObject();
            sol.addProperty("Index", i);
            sol.addProperty("SearchId", s.requestId);
            sol.add("Flights", flights(s, r, found.get(i)));
            JsonArray fares = new JsonArray();
            fares.add(fare(s, r, found.get(i), first));
            sol.add("Fares", fares);
            sol.add("ProviderDetails", providers);
            double total = first.getAsJsonObject("FareSummary").get("TotalFare").getAsDouble();
            min = Math.min(min, total);
            max = Math.max(max, total);
            solutions.add(sol);
        }
        JsonObject info = new JsonObject();
        info.addProperty("MaxStops", 1);
        info.addProperty("MinPrice", (int) min);
        info.addProperty("MaxPrice", (int) max);
        JsonObject route = new JsonObject();
        route.addProperty("Name", r == 1 ? s.destination + "-" + s.origin : s.origin + "-" + s.destination);
        route.add("FilterInfo", info);
        route.add("Solutions", solutions);
        return route;
    }

    /** One flight per schedule (outbound, then return for a paired solution); each keeps the first provider's key. */
    private JsonArray flights(FlightsHandler.Search s, int r, int[] schedules) {
        JsonArray out = new JsonArray();
        for (int k = 0; k < schedules.length; k++) {
            boolean back = r == 1 || k == 1;
            JsonArray segs = flights().segments(schedules[k], back ? s.back : s.onward, back ? 1 : 0);
            JsonObject first = segs.get(0).getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("Name", first.get("Airline").getAsString());
            f.addProperty("FullName", first.get("AirlineName").getAsString());
            f.add("Segments", segs);
            f.addProperty("Stops", segs.size() - 1);
            f.addProperty("FareKey", fareKey(s, r, schedules, seed().getAsJsonArray("providers").get(0).getAsJsonObject().get("Code").getAsString()));
            f.addProperty("FlyingClass", s.cabin);
            out.add(f);
        }
        return out;
    }

    /** A provider's fare of the flights, with one break-up per passenger type present. */
    private JsonObject fare(FlightsHandler.Search s, int r, int[] schedules, JsonObject offer) {
        JsonObject fare = new JsonObject();
        fare.addProperty("FareCategory", offer.get("FareCategory").getAsString());
        StringBuilder numbers = new StringBuilder();
        for (int k = 0; k < schedules.length; k++) {
            JsonObject seg = schedule(schedules[k]).getAsJsonArray("segments").get(0).getAsJsonObject();
            numbers.append(k > 0 ? "," : "").append(seg.get("airline").getAsString()).append(seg.get("number").getAsString());
        }
        fare.addProperty("ComboCode", schedules.length > 1 ? "RT" : "");
        fare.addProperty("ComboFlightNumbers", numbers.toString());
        fare.add("FareSummary", offer.getAsJsonObject("FareSummary").deepCopy());
        JsonArray breakUp = new JsonArray();
        String[] types = {"ADT", "CHD", "INF"};
        int[] counts = {s.adults, s.children, s.infants};
        for (int p = 0; p < types.length; p++) {
            if (counts[p] == 0) continue;
            JsonObject pricing = new JsonObject();
            pricing.addProperty("RouteIndex", r);
            pricing.addProperty("PaxInfoIndex", p);
            pricing.addProperty("FareBasisCode", s.cabin + offer.get("FareCategory").getAsString().split("\\|")[0].toUpperCase());
            pricing.addProperty("FareKey", offer.get("FareKey").getAsString());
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

    // ---- itinerary ----

    /** Prices the chosen flights at the chosen provider's fare (every route from that provider) and opens an
     *  itinerary in FlightsHandler. */
    private synchronized Reply createItinerary(Call call) {
        String memberId = call.memberId();
        JsonObject q = call.json();
        FlightsHandler.Search s = searches.get(str(q, "JourneyKey"));
        if (s == null) return Reply.refuse("Your search has expired, please search again");
        String code = str(q, "ProviderDetailsCode");
        JsonObject provider = provider(code);
        if (provider == null) return Reply.refuse("Please select a provider");
        JsonArray routes = new JsonArray();
        double searchPrice = 0, price = 0;
        for (JsonElement e : q.getAsJsonArray("Routes")) {
            JsonObject asked = e.getAsJsonObject();
            JsonArray askedFlights = asked.getAsJsonArray("Flights");
            String[] key = str(askedFlights.get(0).getAsJsonObject(), "FareKey").split(":");
            if (key.length != 4 || !key[0].equals(s.requestId) || !key[3].equals(code)) {
                return Reply.refuse("The selected fare is no longer available");
            }
            int r = Integer.parseInt(key[1]);
            String[] parts = key[2].split(",");
            int[] schedules = new int[parts.length];
            for (int k = 0; k < parts.length; k++) schedules[k] = Integer.parseInt(parts[k]);
            if (!sells(provider, schedules)) return Reply.refuse(provider.get("Name").getAsString() + " does not sell this flight");
            JsonObject offer = new JsonObject();
            offer.addProperty("FareKey", fareKey(s, r, schedules, code));
            offer.addProperty("FareCategory", category(provider, schedules));
            offer.add("FareSummary", summary(s, schedules, provider));
            JsonObject fare = fare(s, r, schedules, offer);
            searchPrice += asked.getAsJsonObject("SearchFare").get("TotalFare").getAsDouble();
            price += fare.getAsJsonObject("FareSummary").get("TotalFare").getAsDouble();
            JsonArray rebuilt = flights(s, r, schedules);
            for (JsonElement f : rebuilt) f.getAsJsonObject().addProperty("FareKey", offer.get("FareKey").getAsString());
            JsonArray segs = rebuilt.get(0).getAsJsonObject().getAsJsonArray("Segments");
            JsonArray lastSegs = rebuilt.get(rebuilt.size() - 1).getAsJsonObject().getAsJsonArray("Segments");
            JsonObject route = new JsonObject();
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
            routes.add(route);
        }
        FlightsHandler.Itinerary it = new FlightsHandler.Itinerary();
        it.requestId = s.requestId;
        it.itineraryId = "CIT" + (++counter);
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
        flights().addItinerary(it);
        JsonObject data = new JsonObject();
        data.addProperty("RequestId", it.requestId);
        data.addProperty("ItineraryId", it.itineraryId);
        data.addProperty("IsRepriced", Math.abs(searchPrice - price) > 0.005);
        data.add("ErrorMessage", null);
        data.addProperty("SearchPrice", searchPrice);
        data.addProperty("ItineraryPrice", price);
        data.add("Routes", routes);
        data.add("Traveller", it.travellers);
        data.addProperty("ItineraryMetaData", flights().seed().get("itineraryMetaData").toString());
        return Reply.ok(data);
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static LocalDate date(JsonObject q, String key) {
        String v = str(q, key);
        return v.length() < 10 ? null : LocalDate.parse(v.substring(0, 10));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }
}
