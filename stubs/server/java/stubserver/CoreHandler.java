// Part of the stand-in backend (stubs/server): the core area's endpoints and state (owned by the core
// helper; seed data in stubs/server/data/stubserver/core.json): static content (banners, pages, FAQ),
// program configuration, customer details, logout, account deletion, points history (earned, redeemed,
// expiring) from the points ledger, order receipts, order tracking and gift-card activation.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers one handler per route with the server; each handler reads the decrypted Call, checks
 * the member token where it needs one, and answers with a Reply built from the core seed, the
 * shared points ledger, or the member and pay areas. register must run before any call, because it
 * stores the server that every handler reads. The two public maps keep state across calls:
 * deleteAccount fills deletedAccounts, and activateCard fills activatedCards, which trackOrder
 * then reads to clear isActivationRequired. Points history, expiry, receipts and tracking read the
 * ledger entries of the signed-in member, and money amounts are points times the member's
 * pointRate.
 */
public final class CoreHandler implements StandInServer.Area {
    /** member id -> the comment given when the account was deleted */
    public final Map<String, String> deletedAccounts = new LinkedHashMap<>();
    /** booking detail id -> true once its gift card is activated */
    public final Map<String, Boolean> activatedCards = new LinkedHashMap<>();
    /**
     * Set by register, and every handler dereferences it, so a handler run before register fails
     * with NullPointerException.
     */
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("POST", "content-api.example/V2/StaticContent", this::staticContent);
        server.on("POST", "program-api.example/V2/Program/Configuration", call -> {
            // deepCopy leaves the seed unchanged when ProgramId is written onto the reply, so each
            // call starts from the seeded configuration.
            JsonObject config = server.seed("core").getAsJsonObject("programConfiguration").deepCopy();
            config.addProperty("ProgramId", server.programId);
            return Reply.ok(config);
        });
        server.on("POST", "member-api.example/V2/Member/GetCustomerDetails", this::customerDetails);
        server.on("POST", "member-api.example/V2/Logout", call -> {
            // No member check here: whatever Bearer token came, or null, is handed to expire, and
            // the reply always reports a logout.
            server.tokens().expire(call.token());
            return Reply.ok(map("IsLoggedOut", true));
        });
        server.on("PUT", "service.example/V2/EliteOne/Users/{id}", this::deleteAccount);
        server.on("POST", "points.example/V2/Member/AccrualDetails", this::accruals);
        server.on("POST", "members.example/V2/Member/RedemptionDetails", this::redemptions);
        server.on("GET", "api.service.example/V2/UpcomingExpiry", this::upcomingExpiry);
        server.on("GET", "order-api.example/V2/Order/{orderId}/Receipt", this::receipt);
        server.on("GET", "orders.shop.example/V2/Order/{orderId}/TrackOrder", this::trackOrder);
        server.on("POST", "merchandise.shop.example/V2/merchandise/GiftCard/Validate", this::activateCard);
    }

    // ---- static content: the request's Type picks banners, a page (by its url name) or the FAQ ----

    private Reply staticContent(Call call) {
        // Missing fields read as "" through str, so a body without Type falls through to the final
        // refusal.
        JsonObject body = call.json(), seed = server.seed("core");
        String type = str(body, "Type");
        List<Map<String, Object>> items = new ArrayList<>();
        // Type is matched ignoring case, so "banner" and "BANNER" both give one home module
        // carrying the seeded banners array.
        if ("Banner".equalsIgnoreCase(type)) {
            Map<String, Object> home = map("moduleName", "home");
            home.put("Banners", seed.getAsJsonArray("banners"));
            items.add(home);
        } else if ("FAQ".equalsIgnoreCase(type)) {
            for (JsonElement e : seed.getAsJsonArray("faq"))
                items.add(map("Title", str(e.getAsJsonObject(), "Title"), "description", str(e.getAsJsonObject(), "description")));
        } else if ("Page".equalsIgnoreCase(type)) {
            // The url field names a key under the seed's pages object; an unknown key gives null
            // and a refusal.
            JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(str(body, "url"));
            if (page == null) return Reply.refuse("No content for " + str(body, "url"));
            items.add(map("Title", str(page, "Title"), "description", str(page, "description")));
        } else {
            return Reply.refuse("Unknown content type " + type);
        }
        return Reply.ok(items);
    }

    // ---- account ----

    private Reply customerDetails(Call call) {
        // The requested id comes through MemberHandler.plain on the body's value field and must
        // equal the token's member, so members read only their own details; memberId throws
        // Unauthorized for a guest or missing token.
        String id = server.area(MemberHandler.class).plain(call.json(), "value");
        if (!id.equals(call.memberId())) return Reply.refuse("Customer not found");
        MemberHandler.Member m = server.area(MemberHandler.class).member(id);
        // A token member the member area does not hold gets the same refusal as a mismatched id.
        if (m == null) return Reply.refuse("Customer not found");
        return Reply.ok(map("uniqueCustomerId", m.id, "firstName", m.firstName, "lastName", m.lastName,
                "mobile", m.mobile, "email1", m.email, "userName", m.userName));
    }

    private Reply deleteAccount(Call call) {
        String member = call.memberId();
        // The {id} path segment must be the caller's own member id.
        if (!member.equals(call.param("id"))) return Reply.refuse("You can delete only your own account");
        JsonObject body = call.json();
        // Deletion is a PUT with IsActive false; a body without IsActive, or with it true, changes
        // nothing and is refused.
        if (!body.has("IsActive") || body.get("IsActive").getAsBoolean()) return Reply.refuse("Nothing to change");
        // The comment is stored under the member id, and a second deletion overwrites it.
        deletedAccounts.put(member, str(body, "Comments"));
        server.tokens().expireMember(member);
        return Reply.ok(new JsonObject(), "Your account has been deleted");
    }

    // ---- points history (newest first, pages of the request's size, first page 1) ----

    private Reply accruals(Call call) {
        // entries checks the member and keeps only earned entries, newest first; total counts all
        // of them while only the requested page is listed.
        List<Ledger.Entry> earned = entries(call, true);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Ledger.Entry e : page(earned, call.json())) {
            // The transaction id is the entry time with a T prefix, e.g. time 1700000000000 gives
            // "T1700000000000".
            page.add(map("lrTransactionId", "T" + e.time, "accrualDate", e.time, "transactiondetails", e.description,
                    "channel", "Card", "denomination", String.valueOf(e.points)));
        }
        return Reply.ok(map("pointAccrualHistoryDtos", page, "total", earned.size()));
    }

    private Reply redemptions(Call call) {
        List<Ledger.Entry> redeemed = entries(call, false);
        // Each row's Amount is points times this rate, e.g. 500 points at 0.25 give 125.0.
        double rate = rate(call.memberId());
        List<Map<String, Object>> page = new ArrayList<>();
        for (Ledger.Entry e : page(redeemed, call.json())) {
            double amount = e.points * rate;
            // A single POINT payment carries the whole amount of the order.
            Map<String, Object> payment = map("Amount", amount, "PaymentType", "POINT", "PaymentTypeValue", e.points,
                    "TransactionType", "PURCHASE");
            page.add(map("OrderId", e.orderId, "OrderNo", e.orderId, "RequestId", e.orderId, "Description", e.description,
                    "Status", "Successful", "ModuleId", e.moduleId, "Channel", "Android", "Amount", amount,
                    "TransactionDate", e.time, "pointsAmount", e.points, "OrderPaymentDetails", Collections.singletonList(payment)));
        }
        return Reply.ok(map("redemptionDtos", page, "total", redeemed.size()));
    }

    /** Points expire at the end of the twelfth month after the month they were earned in; redemptions
     *  use the oldest points first. Payload: one row per month that still has points to expire. */
    private Reply upcomingExpiry(Call call) {
        // Copied so that sorting leaves the ledger's own list order as it was.
        List<Ledger.Entry> all = new ArrayList<>(server.ledger().entries(call.memberId()));
        // Oldest first, so redemptions are charged against the earliest earned points.
        all.sort((a, b) -> Long.compare(a.time, b.time));
        long spent = 0;
        // The total redeemed over all time, which the loop below charges against earnings.
        for (Ledger.Entry e : all) if (!e.earned) spent += e.points;
        Map<String, Long> byMonth = new LinkedHashMap<>();
        Map<String, String> expiryDay = new LinkedHashMap<>();
        for (Ledger.Entry e : all) {
            if (!e.earned) continue;
            // Each earned entry absorbs as much of the remaining spend as it holds: earnings of
            // 100 then 200 with 150 redeemed leave 0 of the first and 150 of the second, so only
            // the second yields a row.
            long left = e.points - Math.min(spent, e.points);
            spent -= Math.min(spent, e.points);
            if (left <= 0) continue;
            // Calendar uses the default time zone; the earn date moves 12 months on and then to
            // that month's last day, so points earned mid-March expire on the last day of March a
            // year later.
            Calendar expiry = Calendar.getInstance();
            expiry.setTimeInMillis(e.time);
            expiry.add(Calendar.MONTH, 12);
            expiry.set(Calendar.DAY_OF_MONTH, expiry.getActualMaximum(Calendar.DAY_OF_MONTH));
            String month = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(expiry.getTime());
            // Entries expiring in the same month are summed into one row, and the LinkedHashMap
            // keeps months in the order of the time sort.
            byMonth.merge(month, left, Long::sum);
            // All entries of one month share the same last day, so overwriting the day keeps it
            // correct.
            expiryDay.put(month, new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(expiry.getTime()));
        }
        JsonArray payload = new JsonArray();
        for (Map.Entry<String, Long> m : byMonth.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("points", m.getValue());
            row.addProperty("month", m.getKey());
            row.addProperty("expiryMonth", expiryDay.get(m.getKey()));
            payload.add(row);
        }
        JsonObject content = new JsonObject();
        content.add("payload", payload);
        // The rows go out as a JSON string inside Content, not as a nested object.
        return Reply.ok(map("Content", content.toString()));
    }

    // ---- orders: receipt, tracking, gift-card activation ----

    private Reply receipt(Call call) {
        // redemption looks only at the caller's redeemed entries, so another member's order id
        // gives no receipt.
        Ledger.Entry e = redemption(call.memberId(), call.param("orderId"));
        if (e == null) return Reply.refuse("No receipt for this order");
        MemberHandler.Member m = server.area(MemberHandler.class).member(e.memberId);
        // A member missing from the member area leaves the name blank instead of failing.
        String name = m == null ? "" : m.firstName + " " + m.lastName;
        // The rupee figure is points times the member's rate at the time of the call, e.g. 400
        // points at 0.5 print Rs 200.0.
        String html = "<h2>Receipt</h2><p>Order " + e.orderId + "</p><p>" + name + "</p><p>" + e.description
                + "</p><p>Paid with " + e.points + " points (Rs " + e.points * rate(e.memberId) + ")</p><p>"
                + new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(e.time) + "</p>";
        return Reply.ok(map("email", html));
    }

    /** The lines of the order paid by the redemption (a merchandise order: its cart lines at FinalPrice x
     *  Quantity, and the address the member chose); without such lines, the items of the redemption's
     *  description share its amount. */
    private Reply trackOrder(Call call) {
        String orderId = call.param("orderId");
        Ledger.Entry e = redemption(call.memberId(), orderId);
        if (e == null) return Reply.refuse("Order not found");
        // PayHandler's booking for this order id supplies cart lines and an address when it has
        // them.
        JsonObject order = server.area(PayHandler.class).booking(orderId);
        // Status depends only on age: more than two days (172800000 ms) after the redemption it is
        // Delivered, otherwise Dispatched.
        String status = System.currentTimeMillis() - e.time > 2 * 24 * 3600_000L ? "Delivered" : "Dispatched";
        List<Object[]> items = new ArrayList<>();
        if (order != null && order.has("Lines")) {
            for (JsonElement l : order.getAsJsonArray("Lines")) {
                JsonObject product = l.getAsJsonObject().getAsJsonObject("Product");
                int quantity = l.getAsJsonObject().get("Quantity").getAsInt();
                // Line total is FinalPrice times Quantity, e.g. 250.0 x 2 = 500.0; each line needs
                // Product, Quantity and Product.FinalPrice, or these reads throw.
                items.add(new Object[]{str(product, "Name"), quantity, product.get("FinalPrice").getAsDouble() * quantity});
            }
        } else {
            // Without lines, the description is split at commas, blank pieces are dropped, and
            // each item gets quantity 1.
            for (String item : e.description.split(",")) if (!item.trim().isEmpty()) items.add(new Object[]{item.trim(), 1, 0.0});
            // The redemption's value is shared evenly, e.g. 300 points at 0.5 over 3 items give
            // 50.0 each; an empty description leaves no items, so no division runs.
            for (Object[] item : items) item[2] = e.points * rate(e.memberId) / items.size();
        }
        List<Map<String, Object>> bookings = new ArrayList<>();
        int line = 0;
        for (Object[] item : items) {
            // Line ids run orderId-1, orderId-2 and on in item order; they key activatedCards and
            // feed cardReference.
            String id = orderId + "-" + (++line);
            // Any item whose name contains "card", in any case, needs activation until
            // activateCard stores its line id.
            boolean card = ((String) item[0]).toLowerCase(Locale.ENGLISH).contains("card");
            Map<String, Object> tracking = map("TrackingNo", "TRK" + id, "CourierName", "Blue Courier",
                    "DispatchDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(e.time), "Status", status,
                    "DeliveryDate", "", "isActivationRequired", card && !activatedCards.containsKey(id));
            bookings.add(map("Id", id, "ProductId", id, "Name", item[0], "Quantity", String.valueOf(item[1]), "TotalPrice", item[2],
                    "TrackingDetails", tracking));
        }
        MemberHandler.Member m = server.area(MemberHandler.class).member(e.memberId);
        // Fallback address for bookings without one; the name and number come from the member when
        // found, blank otherwise.
        Map<String, Object> address = map("Id", "A1", "Type", "Home", "FullName", m == null ? "" : m.firstName + " " + m.lastName,
                "ContactNo", m == null ? "" : m.mobile, "Address1", "12 MG Road", "Address2", "", "Landmark", "",
                "City", "Bengaluru", "State", "Karnataka", "Pincode", "560001");
        // A ShippingAddress stored on the booking is used in place of the fallback.
        return Reply.ok(map("BookingDetail", bookings, "ShippingAddress", order != null && order.has("ShippingAddress") ? order.get("ShippingAddress") : address));
    }

    /** The reference printed on the physical card of a booking line (the test reads it from here). */
    public static String cardReference(String bookingDetailId) {
        // An 8-digit, zero-padded value from the line id's hashCode, e.g. a hash of -123 gives
        // "00000123"; for the hash Integer.MIN_VALUE, Math.abs stays negative and the result is
        // "-47483648".
        return String.format(Locale.ENGLISH, "%08d", Math.abs(bookingDetailId.hashCode()) % 100_000_000);
    }

    private Reply activateCard(Call call) {
        // Called only for its check: a guest or missing token throws Unauthorized before anything
        // changes.
        call.memberId();
        JsonObject body = call.json();
        String id = str(body, "BookingDetailId");
        // A wrong reference still answers ok with IsActivated false, so the app gets a failure
        // message rather than an error status.
        if (!cardReference(id).equals(str(body, "GiftCardReferenceNumber")))
            return Reply.ok(map("IsActivated", false, "Message", "The reference number does not match this card", "Status", "Failed"));
        // Activating the same line again stores true again and succeeds.
        activatedCards.put(id, true);
        return Reply.ok(map("IsActivated", true, "Message", "Your card has been activated", "Status", "Activated"));
    }

    // ---- helpers ----

    private List<Ledger.Entry> entries(Call call, boolean earned) {
        JsonObject body = call.json();
        String member = call.memberId();
        // A uniqueCustomerId in the body must match the token's member; without one the token's
        // member is used.
        if (body.has("uniqueCustomerId") && !member.equals(str(body, "uniqueCustomerId"))) throw new StandInServer.Unauthorized("Not your history");
        // endDate is an inclusive epoch-millisecond bound; a non-numeric value throws
        // NumberFormatException.
        long until = body.has("endDate") ? Long.parseLong(str(body, "endDate")) : Long.MAX_VALUE;
        List<Ledger.Entry> list = new ArrayList<>();
        for (Ledger.Entry e : server.ledger().entries(member)) if (e.earned == earned && e.time <= until) list.add(e);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private static List<Ledger.Entry> page(List<Ledger.Entry> list, JsonObject body) {
        // size defaults to 20; page is 1-based, a missing or null page counts as 1, and lower
        // values are raised to 1. With 45 entries and size 20, page 3 gives entries 40 to 44, and
        // page 4 starts at 45 and is empty.
        int size = body.has("size") ? body.get("size").getAsInt() : 20;
        int page = body.has("page") && !body.get("page").isJsonNull() ? Math.max(1, body.get("page").getAsInt()) : 1;
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private Ledger.Entry redemption(String member, String orderId) {
        // The first matching redemption wins if several share an order id.
        for (Ledger.Entry e : server.ledger().entries(member)) if (!e.earned && orderId.equals(e.orderId)) return e;
        return null;
    }

    private double rate(String member) {
        // pointRate is cast to Number, so any numeric type in the balance map is read as a double.
        return ((Number) server.area(MemberHandler.class).balance(member).get("pointRate")).doubleValue();
    }

    private static String str(JsonObject o, String key) {
        // Missing or JSON-null fields read as "", so callers compare and split without null
        // checks.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value, and keys must be Strings; the LinkedHashMap keeps
        // them in written order in the JSON reply.
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }
}
