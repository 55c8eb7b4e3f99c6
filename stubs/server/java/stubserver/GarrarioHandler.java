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
        return StandInServer.byKey(seed().getAsJsonArray("providers"), "Code", code);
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
        return flights().category(provider.get("category").getAsString(), schedules);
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
        Reply refused = f.readSearch(q, s);
        if (refused != null) return refused;
        s.requestId = "CRQ" + (++counter);
        s.journeyKey = "CJK-" + s.requestId + "-" + s.origin + s.destination;
        if (!f.findRoutes(s)) return Reply.ok(null, "No flights found");
        searches.put(s.journeyKey, s);
        JsonArray routes = new JsonArray();
        for (int r = 0; r < s.routes.size(); r++) routes.add(route(s, r));
        return Reply.ok(FlightsHandler.searchData(q, s, routes));
    }

    /** A route's solutions, each priced at the first provider's fare and listing every provider's offer. */
    private JsonObject route(FlightsHandler.Search s, int r) {
        JsonArray solutions = new JsonArray();
        List<int[]> found = s.routes.get(r);
        for (int i = 0; i < found.size(); i++) {
            JsonArray providers = providers(s, r, found.get(i));
            JsonObject sol = FlightsHandler.solution(s, i, flights(s, r, found.get(i)), fare(s, r, found.get(i), providers.get(0).getAsJsonObject()));
            sol.add("ProviderDetails", providers);
            solutions.add(sol);
        }
        return FlightsHandler.route(s, r, solutions);
    }

    /** One flight per schedule (outbound, then return for a paired solution); each keeps the first provider's key. */
    private JsonArray flights(FlightsHandler.Search s, int r, int[] schedules) {
        JsonArray out = flights().flights(s, r, schedules);
        String key = fareKey(s, r, schedules, seed().getAsJsonArray("providers").get(0).getAsJsonObject().get("Code").getAsString());
        for (JsonElement f : out) f.getAsJsonObject().addProperty("FareKey", key);
        return out;
    }

    /** A provider's fare of the flights, with one break-up per passenger type present. */
    private JsonObject fare(FlightsHandler.Search s, int r, int[] schedules, JsonObject offer) {
        return flights().fare(s, r, schedules, offer.get("FareCategory").getAsString(),
                offer.getAsJsonObject("FareSummary").deepCopy(), offer.get("FareKey").getAsString());
    }

    // ---- itinerary ----

    /** Prices the chosen flights at the chosen provider's fare (every route from that provider) and opens an
     *  itinerary in FlightsHandler. */
    private synchronized Reply createItinerary(Call call) {
        String memberId = call.memberId();
        JsonObject q = call.json();
        FlightsHandler.Search s = searches.get(FlightsHandler.str(q, "JourneyKey"));
        if (s == null) return Reply.refuse("Your search has expired, please search again");
        String code = FlightsHandler.str(q, "ProviderDetailsCode");
        JsonObject provider = provider(code);
        if (provider == null) return Reply.refuse("Please select a provider");
        JsonArray routes = new JsonArray();
        double searchPrice = 0, price = 0;
        for (JsonElement e : q.getAsJsonArray("Routes")) {
            JsonObject asked = e.getAsJsonObject();
            JsonArray askedFlights = asked.getAsJsonArray("Flights");
            String[] key = FlightsHandler.str(askedFlights.get(0).getAsJsonObject(), "FareKey").split(":");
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
            routes.add(FlightsHandler.bookedRoute(asked, rebuilt, fare));
        }
        return flights().openItinerary(s, "CIT" + (++counter), memberId, routes, searchPrice, price);
    }
}
