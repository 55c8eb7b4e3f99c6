// Part of the stand-in backend (stubs/server): the travel area's endpoints and state (owned by the travel
// helper; seed data in stubs/server/data/stubserver/travel.json). Bus: cities, search by route and date,
// seat charts (seats held by earlier bookings show as sold), checkout and the booking review. Hotels and
// compare & stay: locations, search (stay length, rooms and guests priced from the seed rates, each
// provider at its own factor), details, cancellation policy, booking (PAN rule outside India, hotel route), guest
// contact and cancellation. Payment turns bookings into orders through PayHandler.Bookings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class TravelHandler implements StandInServer.Area, PayHandler.Bookings {
    public static final String BUS_MODULE = "df7691da-282f-11e8-931f-00155dc905b9";
    public static final String HOTEL_MODULE = "e1427d3b-db3f-11e7-960e-00155dc90735";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final double HOTEL_TAX = 0.12;

    private StandInServer server;
    private int counter;
    /** Seats taken on a bus on a day ("busId|yyyy-MM-dd"), by bookings made here. */
    private final Map<String, Set<String>> heldSeats = new LinkedHashMap<>();
    private final Map<String, JsonObject> busBookings = new LinkedHashMap<>();
    private final Map<String, HotelSearch> searches = new LinkedHashMap<>();
    private final Map<String, JsonObject> hotelBookings = new LinkedHashMap<>();

    static final class HotelSearch {
        String id, location;
        LocalDate checkIn, checkOut;
        int nights, rooms, party;
        JsonObject request;
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("GET", "bus.example/V2/Bus/City", call -> Reply.ok(seed().get("busCities")));
        server.on("POST", "bus.example/V2/Bus/Search", this::busSearch);
        server.on("POST", "bus.api.example/V2/Bus/Chart", this::busChart);
        server.on("POST", "bus.example/V2/Bus/Checkout", this::busCheckout);
        server.on("GET", "api.travel.example/V2/Bus/Request/{id}", this::busRequest);

        server.on("GET", "hotel-api.example/V2/Hotel/Locations/{text}", this::hotelLocations);
        server.on("POST", "api.hotels.example/V2/Hotel/Search", call -> hotelSearch(call, false));
        server.on("POST", "api.hotels.example/v1/Hotel/Search", call -> hotelSearch(call, true));
        server.on("GET", "hotel-api.example/V2/Hotel/Details/{searchId}/{hotelId}", call -> hotelDetails(call, null));
        server.on("GET", "hotels.example/V2/Hotel/Details/{searchId}/{hotelId}/{provider}", call -> hotelDetails(call, call.param("provider")));
        for (String host : new String[]{"hotel-api.example", "hotels.example"}) {
            server.on("POST", host + "/V2/Hotel/Cancellation/Policy", this::hotelPolicy);
            server.on("POST", host + "/V2/Hotel/Initiate", this::hotelInitiate);
            server.on("POST", host + "/V2/Hotel/Contact", this::hotelContact);
        }
        server.on("GET", "hotel-api.example/V2/Hotel/Cancellation/Request/{bookingId}", this::hotelCancellable);
        server.on("POST", "hotel-api.example/V2/Hotel/Cancellation/Initiate", this::hotelCancel);
    }

    JsonObject seed() {
        return server.seed("travel");
    }

    synchronized String nextId(String prefix) {
        return prefix + (100001 + counter++);
    }

    // ---- order hand-off ----

    @Override
    public synchronized JsonObject order(String requestId) {
        JsonObject booking = busBookings.containsKey(requestId) ? busBookings.get(requestId) : hotelBookings.get(requestId);
        if (booking == null) return null;
        JsonObject order = new JsonObject();
        order.addProperty("RequestId", requestId);
        for (String k : new String[]{"MemberId", "ModuleId", "Amount", "Description"}) order.add(k, booking.get(k));
        return order;
    }

    @Override
    public synchronized void confirmed(String requestId, String orderId) {
        JsonObject booking = busBookings.containsKey(requestId) ? busBookings.get(requestId) : hotelBookings.get(requestId);
        if (booking == null) return;
        booking.addProperty("Status", "Confirmed");
        booking.addProperty("OrderId", orderId);
    }

    /** A cancelled bus booking gives its seats back. */
    @Override
    public synchronized void cancelled(String requestId, String orderId) {
        JsonObject booking = busBookings.containsKey(requestId) ? busBookings.get(requestId) : hotelBookings.get(requestId);
        if (booking == null) return;
        booking.addProperty("Status", "Cancelled");
        if (booking.has("Seats"))
            heldSeats.get(booking.get("SeatKey").getAsString()).removeAll(strings(booking.getAsJsonArray("Seats")));
    }

    // ---- bus ----

    JsonObject bus(String busId) {
        return StandInServer.byKey(seed().getAsJsonArray("buses"), "BusId", busId);
    }

    String cityName(String id) {
        JsonObject city = StandInServer.byKey(seed().getAsJsonArray("busCities"), "Id", id);
        return city == null ? null : city.get("Name").getAsString();
    }

    static LocalDateTime departure(JsonObject bus, LocalDate date) {
        return date.atTime(LocalTime.parse(bus.get("Departs").getAsString()));
    }

    static long minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Long.parseLong(p[0]) * 60 + Long.parseLong(p[1]);
    }

    /** Boarding points leave at departure and every 30 minutes after; drop points are reached at arrival and 15 minutes apart before it. */
    JsonArray stops(JsonObject bus, LocalDate date, boolean pickups) {
        JsonArray out = new JsonArray();
        JsonArray seeded = seed().getAsJsonObject("busStops").getAsJsonArray(bus.get(pickups ? "From" : "To").getAsString());
        LocalDateTime start = departure(bus, date);
        LocalDateTime end = start.plusMinutes(minutes(bus.get("Duration").getAsString()));
        for (int i = 0; i < seeded.size(); i++) {
            JsonObject stop = seeded.get(i).deepCopy().getAsJsonObject();
            LocalDateTime time = pickups ? start.plusMinutes(30L * i) : end.minusMinutes(15L * (seeded.size() - 1 - i));
            stop.addProperty("Time", time.format(TIME));
            out.add(stop);
        }
        return out;
    }

    static final class Seat {
        String no, deck, type;
        int row, column, width, height;
    }

    /** Seater: one deck of 2 + 2 seats in 9 rows and 5 at the back (41). Sleeper: decks L and U, 1 + 2 berths in 4 rows and 4 at the back (16 each). */
    static List<Seat> layout(String kind) {
        List<Seat> seats = new ArrayList<>();
        boolean sleeper = kind.equals("sleeper");
        String[] decks = sleeper ? new String[]{"L", "U"} : new String[]{"L"};
        int rows = sleeper ? 5 : 10;
        int[] columns = sleeper ? new int[]{0, 2, 3} : new int[]{0, 1, 3, 4};
        int[] backColumns = sleeper ? new int[]{0, 1, 2, 3} : new int[]{0, 1, 2, 3, 4};
        for (String deck : decks) {
            int n = 1;
            for (int row = 0; row < rows; row++) {
                for (int column : row == rows - 1 ? backColumns : columns) {
                    Seat s = new Seat();
                    s.no = (sleeper ? deck : "") + n++;
                    s.deck = deck;
                    s.type = sleeper ? "SL" : "SS";
                    s.row = row;
                    s.column = column;
                    s.width = 1;
                    s.height = sleeper ? 2 : 1;
                    seats.add(s);
                }
            }
        }
        return seats;
    }

    Set<String> taken(JsonObject bus, LocalDate date) {
        Set<String> taken = new HashSet<>(strings(bus.getAsJsonArray("Booked")));
        Set<String> held = heldSeats.get(bus.get("BusId").getAsString() + "|" + date);
        if (held != null) taken.addAll(held);
        return taken;
    }

    String seatStatus(JsonObject bus, Seat seat, Set<String> taken) {
        if (taken.contains(seat.no)) return "NA";
        if (strings(bus.getAsJsonArray("Ladies")).contains(seat.no)) return "AF";
        if (strings(bus.getAsJsonArray("Gents")).contains(seat.no)) return "AM";
        return "AA";
    }

    JsonObject busJson(JsonObject bus, LocalDate date) {
        List<Seat> seats = layout(bus.get("Layout").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("BusId", bus.get("BusId").getAsString());
        o.addProperty("CompanyName", bus.get("CompanyName").getAsString());
        LocalDateTime dep = departure(bus, date);
        o.addProperty("DepartureTime", dep.format(TIME));
        o.addProperty("ArrivalTime", dep.plusMinutes(minutes(bus.get("Duration").getAsString())).format(TIME));
        o.addProperty("Duration", bus.get("Duration").getAsString());
        JsonObject type = new JsonObject();
        type.addProperty("IsAc", bus.get("IsAc").getAsBoolean());
        type.addProperty("Seating", bus.get("Seating").getAsString());
        type.addProperty("Make", bus.get("Make").getAsString());
        type.addProperty("Axel", bus.get("Axel").getAsString());
        o.add("BusType", type);
        JsonObject status = new JsonObject();
        JsonArray fares = new JsonArray();
        fares.add(bus.get("Fare").getAsDouble());
        status.add("BaseFares", fares);
        status.addProperty("TotalTax", bus.get("Tax").getAsDouble());
        status.addProperty("Availability", seats.size() - taken(bus, date).size());
        o.add("BusStatus", status);
        o.add("Pickups", stops(bus, date, true));
        o.add("Dropoffs", stops(bus, date, false));
        o.add("Cancellation", seed().getAsJsonArray("busCancellation"));
        o.addProperty("IsMTicket", bus.get("IsMTicket").getAsBoolean());
        o.add("Amenities", new JsonArray());
        return o;
    }

    Reply busSearch(Call call) {
        JsonObject body = call.json();
        String from = text(body, "FromCityId"), to = text(body, "ToCityId"), when = text(body, "DepartureDate");
        if (from == null || to == null || when == null) return Reply.fail(400, "From city, to city and departure date are required");
        if (from.equals(to)) return Reply.fail(400, "Origin and destination must be different");
        if (cityName(from) == null || cityName(to) == null) return Reply.fail(400, "Unknown city");
        LocalDate date = LocalDate.parse(when.substring(0, 10));
        JsonArray buses = new JsonArray();
        if (!date.isBefore(LocalDate.now())) {
            for (JsonElement e : seed().getAsJsonArray("buses")) {
                JsonObject bus = e.getAsJsonObject();
                if (bus.get("From").getAsString().equals(from) && bus.get("To").getAsString().equals(to)) buses.add(busJson(bus, date));
            }
        }
        JsonObject departure = new JsonObject();
        departure.addProperty("FromCityId", from);
        departure.addProperty("ToCityId", to);
        departure.addProperty("JourneyDate", date + "T00:00:00");
        departure.add("Amenities", new JsonArray());
        departure.add("Buses", buses);
        JsonObject data = new JsonObject();
        data.add("Departure", departure);
        return Reply.ok(data);
    }

    Reply busChart(Call call) {
        JsonObject body = call.json();
        JsonObject bus = bus(String.valueOf(text(body, "DepartureBusId")));
        String when = text(body, "DepartureDate");
        if (bus == null || when == null) return Reply.fail(404, "No such bus");
        if (!bus.get("From").getAsString().equals(text(body, "FromCityId")) || !bus.get("To").getAsString().equals(text(body, "ToCityId")))
            return Reply.fail(400, "The bus does not run on this route");
        LocalDate date = LocalDate.parse(when.substring(0, 10));
        if (date.isBefore(LocalDate.now())) return Reply.fail(400, "The journey date has passed");
        Set<String> taken = taken(bus, date);
        List<Seat> seats = layout(bus.get("Layout").getAsString());
        JsonArray seatArray = new JsonArray();
        Map<String, int[]> decks = new LinkedHashMap<>();
        int sleepers = 0;
        for (Seat s : seats) {
            String status = seatStatus(bus, s, taken);
            JsonObject o = new JsonObject();
            o.addProperty("SeatNo", s.no);
            o.addProperty("SeatStatus", status);
            o.addProperty("Deck", s.deck);
            o.addProperty("SeatType", s.type);
            o.addProperty("RowNo", s.row);
            o.addProperty("ColumnNo", s.column);
            o.addProperty("Width", s.width);
            o.addProperty("Height", s.height);
            o.addProperty("BaseFare", bus.get("Fare").getAsDouble());
            o.addProperty("Tax", bus.get("Tax").getAsDouble());
            o.addProperty("SeatFare", bus.get("Fare").getAsDouble() + bus.get("Tax").getAsDouble());
            o.addProperty("Concession", 0);
            o.addProperty("LSeat", "AF".equals(status));
            seatArray.add(o);
            int[] info = decks.computeIfAbsent(s.deck, d -> new int[3]);
            info[0] = Math.max(info[0], s.row + 1);
            info[1] = Math.max(info[1], s.column + 1);
            if (!"NA".equals(status)) info[2]++;
            if (s.type.equals("SL")) sleepers++;
        }
        JsonArray deckInfo = new JsonArray();
        for (Map.Entry<String, int[]> d : decks.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", d.getKey());
            o.addProperty("MaxRows", d.getValue()[0]);
            o.addProperty("MaxCols", d.getValue()[1]);
            o.addProperty("AvailSeats", d.getValue()[2]);
            deckInfo.add(o);
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("TotalSleeper", sleepers);
        chart.addProperty("TotalSemiSleeper", 0);
        chart.addProperty("TotalSeater", seats.size() - sleepers);
        chart.addProperty("TotalSeats", seats.size());
        chart.addProperty("TotalDecks", decks.size());
        chart.add("DeckInfo", deckInfo);
        JsonObject departure = new JsonObject();
        departure.addProperty("FromCityId", bus.get("From").getAsString());
        departure.addProperty("ToCityId", bus.get("To").getAsString());
        departure.addProperty("JourneyDate", date + "T00:00:00");
        departure.addProperty("BusId", bus.get("BusId").getAsString());
        departure.add("Seats", seatArray);
        departure.add("Pickups", stops(bus, date, true));
        departure.add("ChartInfo", chart);
        JsonObject data = new JsonObject();
        data.add("Departure", departure);
        return Reply.ok(data);
    }

    synchronized Reply busCheckout(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject dep = body.has("Departure") && body.get("Departure").isJsonObject() ? body.getAsJsonObject("Departure") : null;
        JsonObject contact = body.has("ContactInfo") && body.get("ContactInfo").isJsonObject() ? body.getAsJsonObject("ContactInfo") : null;
        if (dep == null || contact == null) return Reply.fail(400, "Departure and contact details are required");
        JsonObject bus = bus(String.valueOf(text(dep, "BusId")));
        if (bus == null) return Reply.fail(404, "No such bus");
        if (!bus.get("From").getAsString().equals(text(dep, "FromCityId")) || !bus.get("To").getAsString().equals(text(dep, "ToCityId")))
            return Reply.fail(400, "The bus does not run on this route");
        String journey = text(dep, "JourneyDate");
        if (journey == null || journey.length() < 10) return Reply.fail(400, "Journey date is required");
        LocalDate date = LocalDate.parse(journey.substring(0, 10));
        if (date.isBefore(LocalDate.now())) return Reply.fail(400, "The journey date has passed");
        if (!hasCode(stops(bus, date, true), text(dep, "PickUpCode"))) return Reply.fail(400, "Choose a boarding point of this bus");
        if (!hasCode(stops(bus, date, false), text(dep, "DropOffCode"))) return Reply.fail(400, "Choose a dropping point of this bus");
        String email = text(contact, "Email"), mobile = text(contact, "Mobile");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail(400, "A valid contact email is required");
        if (mobile == null || !mobile.matches("\\d{10}")) return Reply.fail(400, "A 10-digit contact mobile number is required");
        JsonArray passengers = dep.has("Passengers") && dep.get("Passengers").isJsonArray() ? dep.getAsJsonArray("Passengers") : new JsonArray();
        if (passengers.size() == 0 || passengers.size() > 6) return Reply.fail(400, "Book between 1 and 6 seats");
        Set<String> taken = taken(bus, date);
        Map<String, Seat> byNo = new LinkedHashMap<>();
        for (Seat s : layout(bus.get("Layout").getAsString())) byNo.put(s.no, s);
        Set<String> chosen = new HashSet<>();
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            String seatNo = text(p, "SeatNo"), gender = text(p, "Gender");
            Seat seat = byNo.get(seatNo);
            if (seat == null || !chosen.add(seatNo)) return Reply.fail(400, "Invalid seat " + seatNo);
            String status = seatStatus(bus, seat, taken);
            if (status.equals("NA")) return Reply.fail(400, "Seat " + seatNo + " is no longer available");
            if (text(p, "FirstName") == null || text(p, "LastName") == null) return Reply.fail(400, "Passenger names are required");
            if (!p.has("Age") || p.get("Age").getAsInt() <= 0) return Reply.fail(400, "Passenger age is required");
            if (!"M".equals(gender) && !"F".equals(gender)) return Reply.fail(400, "Passenger gender is required");
            if (status.equals("AF") && !gender.equals("F")) return Reply.fail(400, "Seat " + seatNo + " is reserved for ladies");
            if (status.equals("AM") && !gender.equals("M")) return Reply.fail(400, "Seat " + seatNo + " is reserved for gents");
        }
        String key = bus.get("BusId").getAsString() + "|" + date;
        heldSeats.computeIfAbsent(key, k -> new HashSet<>()).addAll(chosen);
        double fare = bus.get("Fare").getAsDouble(), tax = bus.get("Tax").getAsDouble();
        String requestId = nextId("BR");
        JsonObject booking = new JsonObject();
        booking.addProperty("RequestId", requestId);
        booking.addProperty("ModuleId", BUS_MODULE);
        booking.addProperty("MemberId", member);
        booking.addProperty("Status", "Pending");
        booking.addProperty("BusId", bus.get("BusId").getAsString());
        booking.addProperty("SeatKey", key);
        booking.addProperty("Date", date.toString());
        booking.addProperty("Amount", (fare + tax) * passengers.size());
        booking.addProperty("Description", bus.get("CompanyName").getAsString() + " " + cityName(bus.get("From").getAsString()) + "-" + cityName(bus.get("To").getAsString()));
        booking.add("Seats", StandInServer.GSON.toJsonTree(chosen));
        booking.add("Passengers", passengers);
        booking.add("ContactInfo", contact);
        booking.addProperty("PickUpCode", text(dep, "PickUpCode"));
        busBookings.put(requestId, booking);
        JsonObject data = new JsonObject();
        data.addProperty("RequestId", requestId);
        return Reply.ok(data);
    }

    synchronized Reply busRequest(Call call) {
        String member = call.memberId();
        JsonObject booking = busBookings.get(call.param("id"));
        if (booking == null || !booking.get("MemberId").getAsString().equals(member)) return Reply.fail(404, "No such booking");
        JsonObject bus = bus(booking.get("BusId").getAsString());
        LocalDate date = LocalDate.parse(booking.get("Date").getAsString());
        JsonObject details = new JsonObject();
        details.addProperty("CompanyName", bus.get("CompanyName").getAsString());
        details.addProperty("FromCity", bus.get("From").getAsString());
        details.addProperty("ToCity", bus.get("To").getAsString());
        details.addProperty("FromCityName", cityName(bus.get("From").getAsString()));
        details.addProperty("ToCityName", cityName(bus.get("To").getAsString()));
        for (JsonElement e : stops(bus, date, true))
            if (text(e.getAsJsonObject(), "Code").equals(booking.get("PickUpCode").getAsString())) details.add("Pickup", e);
        details.addProperty("TotalFare", booking.get("Amount").getAsDouble());
        details.addProperty("TotalSeats", booking.getAsJsonArray("Seats").size());
        details.addProperty("BusType", bus.get("Seating").getAsString());
        JsonObject json = busJson(bus, date);
        details.addProperty("DepartureDate", json.get("DepartureTime").getAsString());
        details.addProperty("ArrivalDate", json.get("ArrivalTime").getAsString());
        details.addProperty("JourneyDate", date + "T00:00:00");
        details.add("Passengers", booking.get("Passengers"));
        details.add("ContactInfo", booking.get("ContactInfo"));
        details.add("Cancellation", seed().getAsJsonArray("busCancellation"));
        JsonObject data = new JsonObject();
        data.addProperty("RequestNo", booking.get("RequestId").getAsString());
        data.addProperty("ProgramId", server.programId);
        data.addProperty("IsRoundTrip", false);
        data.addProperty("TotalSeats", booking.getAsJsonArray("Seats").size());
        data.addProperty("TotalAmount", booking.get("Amount").getAsDouble());
        data.addProperty("Status", booking.get("Status").getAsString());
        data.add("DepBookingDetails", details);
        return Reply.ok(data);
    }

    static boolean hasCode(JsonArray stops, String code) {
        for (JsonElement e : stops) if (e.getAsJsonObject().get("Code").getAsString().equals(code)) return true;
        return false;
    }

    // ---- hotels ----

    JsonObject hotel(String hotelId) {
        return StandInServer.byKey(seed().getAsJsonArray("hotels"), "hotel_id", hotelId);
    }

    JsonObject provider(String code) {
        return StandInServer.byKey(seed().getAsJsonArray("hotelProviders"), "ProviderCode", code);
    }

    Reply hotelLocations(Call call) {
        String text = call.param("text").trim().toLowerCase(Locale.ROOT);
        if (text.length() < 3) return Reply.fail(400, "Type at least 3 letters");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("hotelLocations"))
            if (e.getAsJsonObject().get("Name").getAsString().toLowerCase(Locale.ROOT).contains(text)) out.add(e);
        return Reply.ok(out);
    }

    /** Rooms of the hotel that take the largest party of the search, cheapest first, priced for the stay at the provider's factor. */
    JsonArray rates(JsonObject hotel, HotelSearch search, double factor, String providerCode, boolean compare) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : hotel.getAsJsonArray("Rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("MaxGuests").getAsInt() < search.party) continue;
            double nightly = Math.round(room.get("Nightly").getAsDouble() * factor);
            double base = nightly * search.nights * search.rooms;
            double tax = Math.round(base * HOTEL_TAX);
            boolean refundable = room.get("Refundable").getAsBoolean();
            JsonObject rate = new JsonObject();
            rate.addProperty("Booking_Code", hotel.get("hotel_id").getAsString() + "-" + room.get("Room_Type_Code").getAsString() + "-" + providerCode);
            rate.addProperty("Rate_Type", refundable ? "Refundable" : "Non Refundable");
            rate.addProperty("Currency_Code", "INR");
            rate.addProperty("CancelPolicy", policy(refundable, search.checkIn));
            rate.addProperty("TotalAmount", base + tax);
            rate.addProperty("BaseFare", base);
            rate.addProperty("Tax", tax);
            rate.addProperty("Discount", 0);
            rate.addProperty("OtherCharges", 0);
            JsonObject type = new JsonObject();
            type.addProperty("Room_Type_Code", room.get("Room_Type_Code").getAsString());
            type.addProperty("Room_Description", room.get("Room_Description").getAsString());
            rate.add("Room_Type", type);
            rate.add("Inclusions", room.get("Inclusions"));
            JsonArray nights = new JsonArray();
            for (int n = 0; n < search.nights; n++) {
                JsonObject night = new JsonObject();
                night.addProperty("Date", search.checkIn.plusDays(n) + "T00:00:00");
                night.addProperty("BaseFare", nightly * search.rooms);
                night.addProperty("Tax", Math.round(nightly * search.rooms * HOTEL_TAX));
                night.addProperty("TotalAmount", nightly * search.rooms + Math.round(nightly * search.rooms * HOTEL_TAX));
                nights.add(night);
            }
            rate.add(compare ? "RateBreakdown" : "rateBreakdowns", nights);
            out.add(rate);
        }
        out.sort((a, b) -> Double.compare(a.get("TotalAmount").getAsDouble(), b.get("TotalAmount").getAsDouble()));
        JsonArray array = new JsonArray();
        out.forEach(array::add);
        return array;
    }

    static String policy(boolean refundable, LocalDate checkIn) {
        if (!refundable) return "This rate is non-refundable: no refund on cancellation.";
        return "Free cancellation until " + checkIn.minusDays(1) + " 12:00; after that the first night is charged.";
    }

    JsonObject basicInfo(JsonObject hotel) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"Hotel_Name", "Address", "City", "Country", "Country_Code", "Locality_Latitude", "Locality_Longitude"})
            info.addProperty(k, hotel.get(k).getAsString());
        info.addProperty("Star_Rating", hotel.get("Star_Rating").getAsDouble());
        info.addProperty("Thumb_Nail_Image", hotel.get("Image").getAsString());
        info.add("Amenities_2", hotel.get("Amenities"));
        return info;
    }

    Reply hotelSearch(Call call, boolean compare) {
        JsonObject body = call.json();
        String location = text(body, "Location");
        if (location == null || !hasLocation(location)) return Reply.fail(400, "Choose a destination from the list");
        LocalDate in, out;
        try {
            in = LocalDate.parse(text(body, "CheckIn").substring(0, 10));
            out = LocalDate.parse(text(body, "CheckOut").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "Check-in and check-out dates are required");
        }
        if (in.isBefore(LocalDate.now())) return Reply.fail(400, "Check-in cannot be in the past");
        if (!out.isAfter(in)) return Reply.fail(400, "Check-out must be after check-in");
        JsonArray adults = body.has("AdultsPerRoom") && body.get("AdultsPerRoom").isJsonArray() ? body.getAsJsonArray("AdultsPerRoom") : new JsonArray();
        JsonArray children = body.has("ChildrenDetails") && body.get("ChildrenDetails").isJsonArray() ? body.getAsJsonArray("ChildrenDetails") : new JsonArray();
        int rooms = body.has("Rooms") ? body.get("Rooms").getAsInt() : 0;
        if (rooms < 1 || rooms != adults.size() || children.size() != rooms) return Reply.fail(400, "Give the adults and children of every room");
        int party = 0;
        for (int r = 0; r < rooms; r++) {
            int a = adults.get(r).getAsInt();
            JsonObject c = children.get(r).getAsJsonObject();
            int kids = c.get("ChildrenPerRoom").getAsInt();
            JsonArray ages = c.has("ChildrenAgePerRoom") && c.get("ChildrenAgePerRoom").isJsonArray() ? c.getAsJsonArray("ChildrenAgePerRoom") : new JsonArray();
            if (a < 1) return Reply.fail(400, "Every room needs an adult");
            if (kids > 4 || a + kids > 8) return Reply.fail(400, "A room holds at most 8 guests and 4 children");
            if (ages.size() != kids) return Reply.fail(400, "Give the age of every child");
            for (JsonElement age : ages) if (age.getAsInt() < 1 || age.getAsInt() > 12) return Reply.fail(400, "Children are 1 to 12 years old");
            party = Math.max(party, a + kids);
        }
        HotelSearch search = new HotelSearch();
        search.id = nextId("HS");
        search.location = location;
        search.checkIn = in;
        search.checkOut = out;
        search.nights = (int) ChronoUnit.DAYS.between(in, out);
        search.rooms = rooms;
        search.party = party;
        search.request = body;
        synchronized (this) {
            searches.put(search.id, search);
        }
        JsonArray hotels = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("hotels")) {
            JsonObject hotel = e.getAsJsonObject();
            if (!hotel.get("Location").getAsString().equals(location)) continue;
            JsonArray rates = rates(hotel, search, 1.0, "DIRECT", compare);
            if (rates.size() == 0) continue;
            JsonObject h = new JsonObject();
            h.addProperty("hotel_id", hotel.get("hotel_id").getAsString());
            h.add("Basic_Info", basicInfo(hotel));
            h.add("Room_Rates", rates);
            if (compare) {
                JsonArray providers = new JsonArray();
                for (JsonElement p : hotel.getAsJsonArray("Providers")) {
                    JsonObject prov = provider(p.getAsString());
                    JsonObject d = new JsonObject();
                    d.addProperty("ProviderName", prov.get("ProviderName").getAsString());
                    d.addProperty("ProviderCode", prov.get("ProviderCode").getAsString());
                    d.addProperty("SearchId", search.id);
                    d.addProperty("HotelId", prov.get("ProviderCode").getAsString() + "-" + hotel.get("hotel_id").getAsString());
                    d.addProperty("Priority", prov.get("Priority").getAsInt());
                    d.addProperty("TotalAmount", rates(hotel, search, prov.get("Factor").getAsDouble(), "", true)
                            .get(0).getAsJsonObject().get("TotalAmount").getAsDouble());
                    providers.add(d);
                }
                h.add("ProviderDetails_2", providers);
            }
            hotels.add(h);
        }
        if (compare) return Reply.ok(hotels);
        JsonObject data = new JsonObject();
        data.addProperty("HotelSearchId", search.id);
        data.addProperty("BaseURL", "https://img.hotels.example/");
        data.addProperty("Currency", "INR");
        data.addProperty("TotalHotels", hotels.size());
        data.add("Hotels", hotels);
        return Reply.ok(data);
    }

    boolean hasLocation(String code) {
        for (JsonElement e : seed().getAsJsonArray("hotelLocations"))
            if (e.getAsJsonObject().get("Code").getAsString().equals(code)) return true;
        return false;
    }

    /** A hotel id of the search: plain for hotel, "PROVIDER-hotel" for compare & stay. Returns {hotel, provider} or null. */
    JsonObject[] resolve(String hotelId) {
        JsonObject hotel = hotel(hotelId);
        if (hotel != null) return new JsonObject[]{hotel, null};
        int dash = hotelId.indexOf('-');
        if (dash < 0) return null;
        JsonObject provider = provider(hotelId.substring(0, dash));
        hotel = hotel(hotelId.substring(dash + 1));
        if (provider == null || hotel == null || !strings(hotel.getAsJsonArray("Providers")).contains(provider.get("ProviderCode").getAsString()))
            return null;
        return new JsonObject[]{hotel, provider};
    }

    synchronized Reply hotelDetails(Call call, String providerCode) {
        HotelSearch search = searches.get(call.param("searchId"));
        JsonObject[] found = resolve(call.param("hotelId"));
        if (search == null) return Reply.fail(404, "The search has expired; search again");
        if (found == null || !found[0].get("Location").getAsString().equals(search.location)) return Reply.fail(404, "No such hotel in this search");
        if (providerCode != null && (found[1] == null || !found[1].get("ProviderCode").getAsString().equals(providerCode)))
            return Reply.fail(404, "The provider does not offer this hotel");
        JsonObject hotel = found[0];
        double factor = found[1] == null ? 1.0 : found[1].get("Factor").getAsDouble();
        JsonObject other = new JsonObject();
        other.addProperty("Description", hotel.get("Description").getAsString());
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject image = new JsonObject();
            String base = hotel.get("Image").getAsString().replace("_tn.jpg", "_" + i);
            image.addProperty("WideAngleImageURL", base + "_w.jpg");
            image.addProperty("ThumbnailImageURL", base + "_tn.jpg");
            image.addProperty("Category", i == 1 ? "Exterior" : "Room");
            images.add(image);
        }
        other.add("Images", images);
        JsonObject policy = new JsonObject();
        policy.addProperty("CheckInTime", "14:00");
        policy.addProperty("CheckOutTime", "11:00");
        other.add("Policy_Info", policy);
        JsonObject data = new JsonObject();
        data.add("Basic_Info", basicInfo(hotel));
        data.add("Other_Info", other);
        data.add("Room_Rates", rates(hotel, search, factor, found[1] == null ? "DIRECT" : found[1].get("ProviderCode").getAsString(), providerCode != null));
        return Reply.ok(data);
    }

    /** Booking codes read "hotel-ROOM-PROVIDER". Returns {hotel, room} or null. */
    JsonObject[] bookingCode(String code) {
        if (code == null) return null;
        String[] parts = code.split("-");
        if (parts.length != 4) return null;
        JsonObject hotel = hotel(parts[0] + "-" + parts[1]);
        if (hotel == null) return null;
        for (JsonElement e : hotel.getAsJsonArray("Rooms"))
            if (e.getAsJsonObject().get("Room_Type_Code").getAsString().equals(parts[2])) return new JsonObject[]{hotel, e.getAsJsonObject()};
        return null;
    }

    Reply hotelPolicy(Call call) {
        JsonObject body = call.json();
        JsonObject[] found = bookingCode(text(body, "BookingCode"));
        if (found == null) return Reply.fail(404, "No such room rate");
        LocalDate in;
        try {
            in = LocalDate.parse(text(body, "CheckIn").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.fail(400, "Check-in date is required");
        }
        JsonObject data = new JsonObject();
        data.addProperty("CancelPolicy", policy(found[1].get("Refundable").getAsBoolean(), in));
        return Reply.ok(data);
    }

    synchronized Reply hotelInitiate(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        HotelSearch search = searches.get(String.valueOf(text(body, "SearchId")));
        JsonObject[] hotelAndProvider = text(body, "HotelId") == null ? null : resolve(text(body, "HotelId"));
        JsonObject[] rate = bookingCode(text(body, "BookingCode"));
        if (search == null) return Reply.fail(404, "The search has expired; search again");
        if (hotelAndProvider == null || rate == null || rate[0] != hotelAndProvider[0]
                || !rate[1].get("Room_Type_Code").getAsString().equals(text(body, "RoomTypeCode")))
            return Reply.fail(400, "The room does not belong to this hotel");
        JsonObject hotel = hotelAndProvider[0];
        if ("hotel-api.example".equals(call.host()) && !"IN".equals(hotel.get("Country_Code").getAsString())) {
            String pan = text(body, "PanCardNumber");
            if (pan == null || !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) return Reply.fail(400, "A valid PAN card number is required for hotels outside India");
        }
        double factor = hotelAndProvider[1] == null ? 1.0 : hotelAndProvider[1].get("Factor").getAsDouble();
        JsonObject chosen = null;
        for (JsonElement e : rates(hotel, search, factor, "", false))
            if (e.getAsJsonObject().getAsJsonObject("Room_Type").get("Room_Type_Code").getAsString().equals(text(body, "RoomTypeCode")))
                chosen = e.getAsJsonObject();
        if (chosen == null) return Reply.fail(400, "The room does not take this party");
        String bookingId = nextId("HB");
        JsonObject booking = new JsonObject();
        booking.addProperty("BookingId", bookingId);
        booking.addProperty("ModuleId", HOTEL_MODULE);
        booking.addProperty("MemberId", member);
        booking.addProperty("Status", "Pending");
        booking.addProperty("HotelId", hotel.get("hotel_id").getAsString());
        booking.addProperty("CheckIn", search.checkIn.toString());
        booking.addProperty("Refundable", rate[1].get("Refundable").getAsBoolean());
        booking.addProperty("Amount", chosen.get("TotalAmount").getAsDouble());
        booking.addProperty("Description", hotel.get("Hotel_Name").getAsString() + " " + search.checkIn + " to " + search.checkOut);
        hotelBookings.put(bookingId, booking);
        return Reply.ok(bookingId);
    }

    synchronized Reply hotelContact(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject booking = hotelBookings.get(String.valueOf(text(body, "BookingId")));
        if (booking == null || !booking.get("MemberId").getAsString().equals(member)) return Reply.fail(404, "No such booking");
        JsonArray details = body.has("Details") && body.get("Details").isJsonArray() ? body.getAsJsonArray("Details") : new JsonArray();
        JsonObject primary = null;
        for (JsonElement e : details)
            if (e.getAsJsonObject().has("IsPrimary") && e.getAsJsonObject().get("IsPrimary").getAsBoolean()) primary = e.getAsJsonObject();
        if (primary == null || text(primary, "FirstName") == null || text(primary, "LastName") == null)
            return Reply.fail(400, "The primary guest's name is required");
        String email = text(primary, "Email"), mobile = text(primary, "Mobile");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail(400, "A valid guest email is required");
        if (mobile == null || !mobile.matches("\\d{10}")) return Reply.fail(400, "A 10-digit guest mobile number is required");
        booking.add("Guests", details);
        return Reply.ok(true);
    }

    synchronized Reply hotelCancellable(Call call) {
        String member = call.memberId();
        JsonObject booking = hotelBookings.get(call.param("bookingId"));
        if (booking == null || !booking.get("MemberId").getAsString().equals(member)) return Reply.fail(404, "No such booking");
        JsonObject data = new JsonObject();
        data.addProperty("IsCancellable", cancellable(booking));
        return Reply.ok(data);
    }

    static boolean cancellable(JsonObject booking) {
        return "Confirmed".equals(booking.get("Status").getAsString()) && booking.get("Refundable").getAsBoolean()
                && LocalDate.parse(booking.get("CheckIn").getAsString()).isAfter(LocalDate.now());
    }

    synchronized Reply hotelCancel(Call call) {
        String member = call.memberId();
        JsonObject booking = hotelBookings.get(String.valueOf(text(call.json(), "BookingId")));
        if (booking == null || !booking.get("MemberId").getAsString().equals(member)) return Reply.fail(404, "No such booking");
        if (!cancellable(booking)) return Reply.fail(400, "This booking can not be cancelled");
        String cancellationId = nextId("HC");
        booking.addProperty("Status", "CancellationRequested");
        booking.addProperty("CancellationId", cancellationId);
        JsonObject data = new JsonObject();
        data.addProperty("CancellationId", cancellationId);
        data.addProperty("Message", "Cancellation requested");
        return Reply.ok(data);
    }

    /** The hotel booking (a copy), for tests and the order step; null when unknown. */
    public synchronized JsonObject hotelBooking(String bookingId) {
        JsonObject booking = hotelBookings.get(bookingId);
        return booking == null ? null : booking.deepCopy();
    }

    /** The bus booking (a copy); null when unknown. */
    public synchronized JsonObject busBooking(String requestId) {
        JsonObject booking = busBookings.get(requestId);
        return booking == null ? null : booking.deepCopy();
    }

    // ---- json helpers ----

    static String text(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        String s = o.get(key).getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }
}
