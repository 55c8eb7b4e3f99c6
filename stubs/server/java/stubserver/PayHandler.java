// Part of the stand-in backend (stubs/server): the pay area's endpoints and state (owned by the pay
// helper; seed data in stubs/server/data/stubserver/pay.json): orders and payment (points, OTP, the
// card gateway stand-in), scan & pay, movies, mobile and DTH recharge, bill payment, reward goals.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PayHandler implements StandInServer.Area {
    public static final String MOVIE = "ac8469c0-d430-11e7-960e-00155dc90735";
    public static final String MOBILE = "99aff46f-bdfa-11e7-8376-00155d0a0867";
    public static final String DTH = "f5bd690b-d9cd-11e7-960e-00155dc90735";
    public static final String BILL_PAY = "96ba5c49-8c03-11ed-83a6-005056986bce";

    /**
     * An area whose bookings payment turns into orders. The create-order call looks the RequestId up
     * in every area that implements this (the pay area's own movie, recharge and bill requests too).
     */
    public interface Bookings {
        /** The booking with this RequestId as {RequestId, MemberId, ModuleId, Amount, Description}
         *  (ProcessingFee optional), or null when this area has none. */
        JsonObject order(String requestId);

        /** The booking's order was paid and confirmed. */
        default void confirmed(String requestId, String orderId) {
        }

        /** The booking's confirmed order was cancelled (points refunded). */
        default void cancelled(String requestId, String orderId) {
        }
    }

    private StandInServer server;
    private int sequence = 5000;
    /** orderId -> order; requestId -> this area's requests (movie, recharge, bill) */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>(), requests = new LinkedHashMap<>();
    /** OTP reference -> mobile the payment OTP went to; epay id -> scan & pay transaction */
    private final Map<String, String> otpMobiles = new HashMap<>();
    private final Map<String, JsonObject> epays = new HashMap<>(), validations = new HashMap<>();
    /** session -> seats sold; member -> goal lines, past goals, complaints */
    private final Map<String, Set<String>> sold = new HashMap<>();
    private final Map<String, List<JsonObject>> goals = new HashMap<>(), goalHistory = new HashMap<>(), complaints = new HashMap<>();
    /** orderId -> feedback {Rating, Comments} */
    public final Map<String, JsonObject> feedback = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        // orders and payment
        server.on("POST", "orders.example/V2/Order", this::createOrder);
        server.on("POST", "*/V2/SendOTP/PAYMENT/{channel}/{who}", this::sendOtp);
        server.on("POST", "payment.service.example/V2/Payment", this::pay);
        server.on("POST", "payment.service.example/V2/Payment/Cash/Confirm", this::cashConfirm);
        server.on("POST", "order.service.example/V2/Order/{id}/Confirm", this::confirmOrder);
        server.on("POST", "order.service.example/V2/Order/{id}/Cancel", this::cancelOrder);
        server.on("POST", "orders.example/V2/OrderFeedback", this::orderFeedback);
        // scan & pay
        server.on("GET", "payments.example/merchant/stores", this::store);
        server.on("POST", "payments.example/Initiate", this::initiate);
        server.on("POST", "payments.example/otp", this::resendScanOtp);
        server.on("POST", "payments.example/confirm", this::confirmScan);
        // movies
        server.on("GET", "*/V2/Search/Region", c -> Reply.ok(seed().getAsJsonArray("regions")));
        server.on("GET", "*/V2/Search/Region/{region}/Event", this::events);
        server.on("GET", "*/V2/Search/Region/{region}/Event/{event}/EventShow", this::eventShows);
        server.on("POST", "*/V2/Booking/Request", this::createBooking);
        server.on("POST", "*/V2/Booking/Request/{id}/SelectedClass", this::selectClass);
        server.on("POST", "*/V2/Booking/Request/{id}/SeatLayout", this::seatLayout);
        server.on("POST", "*/V2/Booking/Request/{id}/SelectSeats", this::selectSeats);
        server.on("POST", "*/V2/Booking/Request/{id}/ContinueTransaction", this::continueBooking);
        server.on("GET", "*/V2/Booking/Request/{id}", this::bookingSummary);
        // recharge
        server.on("GET", "*/V2/Recharge/Operators", this::operators);
        server.on("GET", "*/V2/Recharge/Operators/{code}/Region", c -> Reply.ok(seed().getAsJsonArray("circles")));
        server.on("GET", "*/V2/Recharge/Operator/{op}/Region/{region}/Plans", c -> Reply.ok(seed().getAsJsonArray("plans")));
        server.on("POST", "*/V2/Recharge/Request", this::rechargeRequest);
        // bill payment
        server.on("GET", "*/V3/BillPay/Categories", c -> Reply.ok(seed().getAsJsonArray("billCategories")));
        server.on("GET", "*/V3/BillPay/Billers/{category}", this::billers);
        server.on("POST", "*/V3/BillPay/Biller/Validate", this::validateBill);
        server.on("POST", "*/V3/BillPay/Request", this::billPayRequest);
        server.on("POST", "*/V3/BillPay/Complaints", this::raisedComplaints);
        server.on("POST", "*/V3/BillPay/Complaint", this::registerComplaint);
        // reward goals
        server.on("GET", "api.points.example/V1/Cart", c -> goalCart(c.memberId()));
        server.on("POST", "api.points.example/V1/Cart", this::addGoal);
        server.on("GET", "api.points.example/V1/Cart/History", c -> Reply.ok(list(goalHistory, c.memberId())));
        server.on("POST", "milestone-api.example/V1/Remove", this::replaceGoal);
        server.on("GET", "*/V2_APP/merchandise/Products", this::goalProducts);
    }

    private JsonObject seed() {
        return server.seed("pay");
    }

    /** A program configuration value (core's seed) for the module, or null. */
    private String config(String moduleId, String key) {
        for (JsonElement e : server.seed("core").getAsJsonObject("programConfiguration").getAsJsonArray("ProgramModuleConfigs")) {
            JsonObject o = e.getAsJsonObject();
            if (moduleId.equalsIgnoreCase(str(o, "ModuleId")) && key.equalsIgnoreCase(str(o, "ConfigKey"))) return str(o, "ConfigValue");
        }
        return null;
    }

    /** The member's points for an amount of money (the point rate is money per point). */
    public long toPoints(String member, double amount) {
        return Math.round(amount / ((Number) server.area(MemberHandler.class).balance(member).get("pointRate")).doubleValue());
    }

    // ---------------------------------------------------------------- orders and payment

    private Reply createOrder(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        String requestId = str(body, "RequestId");
        JsonObject booking = findBooking(requestId);
        if (booking == null) return Reply.refuse("No booking found for this request");
        if (booking.has("MemberId") && !booking.get("MemberId").isJsonNull() && !member.equals(str(booking, "MemberId")))
            return Reply.refuse("No booking found for this request");
        double amount = num(booking, "Amount"), fee = booking.has("ProcessingFee") ? num(booking, "ProcessingFee") : 0;
        JsonObject order = new JsonObject();
        synchronized (this) {
            order.addProperty("OrderId", UUID.randomUUID().toString());
            order.addProperty("OrderNo", "ORD" + (++sequence));
            orders.put(str(order, "OrderId"), order);
        }
        order.addProperty("RequestId", requestId);
        order.addProperty("ModuleId", str(booking, "ModuleId"));
        order.addProperty("MemberId", member);
        order.addProperty("Description", str(body, "Description") != null ? str(body, "Description") : str(booking, "Description"));
        order.addProperty("Amount", amount);
        order.addProperty("ProcessingFee", fee);
        order.addProperty("TotalAmount", amount + fee);
        order.addProperty("Status", "Created");
        JsonObject data = new JsonObject();
        for (String k : new String[]{"OrderId", "OrderNo", "Status", "Amount", "ProcessingFee", "TotalAmount"}) data.add(k, order.get(k));
        return Reply.ok(data);
    }

    /** The booking an order was made for (a merchandise order's lines and address), or null. */
    public JsonObject booking(String orderId) {
        JsonObject order = orders.get(orderId);
        return order == null ? null : findBooking(str(order, "RequestId"));
    }

    private JsonObject findBooking(String requestId) {
        Bookings area = bookingArea(requestId);
        return area == null ? null : area.order(requestId);
    }

    private Bookings bookingArea(String requestId) {
        if (requestId == null) return null;
        if (ownBookings.order(requestId) != null) return ownBookings;
        for (Class<? extends StandInServer.Area> type : List.of(CoreHandler.class, MemberHandler.class, FlightsHandler.class,
                GarrarioHandler.class, TravelHandler.class, ShopHandler.class)) {
            Object area = server.area(type);
            if (area instanceof Bookings && ((Bookings) area).order(requestId) != null) return (Bookings) area;
        }
        return null;
    }

    private JsonObject memberOrder(Call call, String orderId) {
        JsonObject order = orderId == null ? null : orders.get(orderId);
        return order != null && call.memberId().equals(str(order, "MemberId")) ? order : null;
    }

    private Reply sendOtp(Call call) {
        String member = call.memberId();
        String mobile = str(call.json(), "mobile");
        if (mobile == null || mobile.isEmpty()) return Reply.refuse("Mobile number required");
        String reference = UUID.randomUUID().toString();
        synchronized (this) {
            otpMobiles.put(reference, mobile);
        }
        server.otps().issue(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("otpReference", reference);
        data.addProperty("uniqueCustomerId", member);
        return Reply.ok(data, "OTP sent to your registered mobile number");
    }

    private Reply pay(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject order = memberOrder(call, str(body, "OrderId"));
        if (order == null) return Reply.refuse("Order not found");
        if (!"Created".equals(str(order, "Status")) && !"CardFailed".equals(str(order, "Status")))
            return Reply.refuse("This order has already been paid");
        double byPoints = num(body, "PayByPointAmount"), byCard = num(body, "PayByCardAmount");
        if (byPoints < 0 || byCard < 0 || Math.abs(byPoints + byCard - num(order, "TotalAmount")) > 0.01)
            return Reply.refuse("The payment does not match the order amount");
        String otpType = config(str(order, "ModuleId"), "OtpType");
        boolean otpNeeded = otpType == null || otpType.equalsIgnoreCase("All")
                || otpType.equalsIgnoreCase("Point") && byPoints > 0 || otpType.equalsIgnoreCase("Cash") && byCard > 0;
        if (otpNeeded) {
            String mobile;
            synchronized (this) {
                mobile = otpMobiles.get(str(body, "OTPReferenceId"));
            }
            if (mobile == null || !server.otps().check(mobile, str(body, "OTP"))) return Reply.refuse("Invalid OTP");
        }
        long points = toPoints(member, byPoints);
        if (server.ledger().balance(member) < points) return Reply.refuse("Insufficient points");
        order.addProperty("PaidPoints", points);
        order.addProperty("PaidByCard", byCard);
        order.addProperty("PaymentReferenceNo", "PAY" + str(order, "OrderNo").substring(3));
        JsonObject data = new JsonObject();
        data.addProperty("PaymentReferenceNo", str(order, "PaymentReferenceNo"));
        if (byCard > 0) {
            JsonObject card = body.has("CardData") && body.get("CardData").isJsonObject() ? body.getAsJsonObject("CardData") : new JsonObject();
            if (str(card, "CardNumber") == null || str(card, "CardNumber").isEmpty()) return Reply.refuse("Card details missing");
            String token = UUID.randomUUID().toString();
            order.addProperty("Token", token);
            order.addProperty("Status", "PendingCard");
            data.addProperty("Token", token);
            data.addProperty("PaymentGatewayResponseURL", "https://pg.example/pay");
            data.addProperty("HtmlForm", "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"https://pg.example/pay\">"
                    + "<input type=\"hidden\" name=\"token\" value=\"" + token + "\"/><input type=\"hidden\" name=\"amount\" value=\"" + byCard
                    + "\"/></form></body></html>");
            data.addProperty("IsPaymentSuccessful", "false");
            return Reply.ok(data);
        }
        if (!server.ledger().redeem(member, points, str(order, "Description"), str(order, "ModuleId"), str(order, "OrderId")))
            return Reply.refuse("Insufficient points");
        order.addProperty("Status", "Paid");
        data.addProperty("IsPaymentSuccessful", "true");
        return Reply.ok(data);
    }

    private Reply cashConfirm(Call call) {
        String member = call.memberId();
        String token = str(call.json(), "TokenNo");
        JsonObject order = null;
        for (JsonObject o : orders.values()) if (token != null && token.equals(str(o, "Token")) && member.equals(str(o, "MemberId"))) order = o;
        if (order == null || !"PendingCard".equals(str(order, "Status"))) return Reply.refuse("Unknown payment");
        if (!server.gateway().isPaid()) {
            order.addProperty("Status", "CardFailed");
            return Reply.refuse("The card payment was not completed");
        }
        if (!server.ledger().redeem(member, order.get("PaidPoints").getAsLong(), str(order, "Description"), str(order, "ModuleId"), str(order, "OrderId")))
            return Reply.refuse("Insufficient points");
        order.addProperty("Status", "Paid");
        return Reply.ok(true);
    }

    private Reply confirmOrder(Call call) {
        JsonObject order = memberOrder(call, call.param("id"));
        if (order == null) return Reply.refuse("Order not found");
        if ("Paid".equals(str(order, "Status"))) {
            order.addProperty("Status", "Successful");
            order.addProperty("TransactionDate", System.currentTimeMillis());
            Bookings area = bookingArea(str(order, "RequestId"));
            if (area != null) area.confirmed(str(order, "RequestId"), str(order, "OrderId"));
        }
        JsonObject data = new JsonObject();
        for (String k : new String[]{"OrderId", "ModuleId", "RequestId", "Description", "OrderNo"}) data.add(k, order.get(k));
        String status = str(order, "Status");
        data.addProperty("Status", "Successful".equals(status) ? "Successful" : "PendingCard".equals(status) ? "Pending" : "failed");
        data.addProperty("Amount", num(order, "TotalAmount"));
        data.addProperty("TransactionDate", order.has("TransactionDate") ? order.get("TransactionDate").getAsLong() : System.currentTimeMillis());
        data.add("PaymentTransactions", transactions(order));
        return Reply.ok(data);
    }

    private JsonArray transactions(JsonObject order) {
        JsonArray list = new JsonArray();
        if (order.has("PaidPoints") && order.get("PaidPoints").getAsLong() > 0) {
            JsonObject t = new JsonObject();
            t.addProperty("Amount", num(order, "TotalAmount") - num(order, "PaidByCard"));
            t.addProperty("PaymentType", "POINT");
            t.addProperty("PaymentTypeValue", order.get("PaidPoints").getAsLong());
            t.addProperty("TransactionType", "PURCHASE");
            list.add(t);
        }
        if (order.has("PaidByCard") && num(order, "PaidByCard") > 0) {
            JsonObject t = new JsonObject();
            t.addProperty("Amount", num(order, "PaidByCard"));
            t.addProperty("PaymentType", "CASH");
            t.addProperty("PaymentTypeValue", num(order, "PaidByCard"));
            t.addProperty("TransactionType", "PURCHASE");
            list.add(t);
        }
        return list;
    }

    private Reply cancelOrder(Call call) {
        JsonObject order = memberOrder(call, call.param("id"));
        if (order == null) return Reply.refuse("Order not found");
        if (!"Successful".equals(str(order, "Status"))) return Reply.refuse("This order cannot be cancelled");
        if (order.has("PaidPoints") && order.get("PaidPoints").getAsLong() > 0)
            server.ledger().earn(str(order, "MemberId"), order.get("PaidPoints").getAsLong(), "Refund: " + str(order, "Description"), str(order, "ModuleId"));
        order.addProperty("Status", "Cancelled");
        Bookings area = bookingArea(str(order, "RequestId"));
        if (area != null) area.cancelled(str(order, "RequestId"), str(order, "OrderId"));
        JsonObject data = new JsonObject();
        data.addProperty("StatusMasterName", "Cancelled");
        return Reply.ok(data);
    }

    private Reply orderFeedback(Call call) {
        JsonObject body = call.json();
        JsonObject order = memberOrder(call, str(body, "OrderId"));
        if (order == null) return Reply.refuse("Order not found");
        int rating = body.has("Rating") ? body.get("Rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) return Reply.refuse("Rating must be between 1 and 5");
        JsonObject entry = new JsonObject();
        entry.addProperty("Rating", rating);
        entry.addProperty("Comments", str(body, "Comments"));
        synchronized (this) {
            feedback.put(str(order, "OrderId"), entry);
        }
        return Reply.ok("Thank you for your feedback");
    }

    /** This area's own bookings: movie, recharge and bill payment requests that have an amount. */
    public final Bookings ownBookings = new Bookings() {
        @Override
        public JsonObject order(String requestId) {
            return ownOrder(requestId);
        }

        @Override
        public void confirmed(String requestId, String orderId) {
            ownConfirmed(requestId);
        }

        @Override
        public void cancelled(String requestId, String orderId) {
            ownCancelled(requestId);
        }
    };

    private synchronized JsonObject ownOrder(String requestId) {
        JsonObject r = requests.get(requestId);
        return r != null && r.has("Amount") ? r : null;
    }

    private synchronized void ownConfirmed(String requestId) {
        JsonObject r = requests.get(requestId);
        r.addProperty("State", "Confirmed");
        if (r.has("Seats")) {
            for (JsonElement s : r.getAsJsonArray("Seats")) sold.computeIfAbsent(str(r, "SessionId"), k -> new LinkedHashSet<>()).add(s.getAsString());
        }
    }

    private synchronized void ownCancelled(String requestId) {
        JsonObject r = requests.get(requestId);
        r.addProperty("State", "Cancelled");
        if (r.has("Seats")) {
            for (JsonElement s : r.getAsJsonArray("Seats")) sold.getOrDefault(str(r, "SessionId"), new LinkedHashSet<>()).remove(s.getAsString());
        }
    }

    private synchronized JsonObject newRequest(String member, String moduleId) {
        JsonObject r = new JsonObject();
        r.addProperty("RequestId", "Q" + (++sequence));
        if (member != null) r.addProperty("MemberId", member);
        r.addProperty("ModuleId", moduleId);
        requests.put(str(r, "RequestId"), r);
        return r;
    }

    // ---------------------------------------------------------------- scan & pay

    private JsonObject merchant(Call call) {
        for (JsonElement e : seed().getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "MID").equals(call.header("merchant_id")) && str(m, "SID").equals(call.header("store_id"))) return m;
        }
        return null;
    }

    private Reply store(Call call) {
        JsonObject m = merchant(call);
        if (m == null) return Reply.refuse("Store not found");
        JsonObject data = new JsonObject();
        for (String k : new String[]{"merchant_name", "store_name", "store_address"}) data.add(k, m.get(k));
        return Reply.ok(data);
    }

    private Reply initiate(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject m = merchant(call);
        if (m == null) return Reply.refuse("Store not found");
        if (!member.equals(str(body, "member_id"))) return Reply.refuse("Member does not match");
        double amount;
        try {
            amount = Double.parseDouble(str(body, "invoice_amt"));
        } catch (RuntimeException e) {
            return Reply.refuse("Invalid amount");
        }
        if (amount <= 0) return Reply.refuse("Invalid amount");
        if (str(body, "order_no") == null || str(body, "order_no").isEmpty()) return Reply.refuse("Order number required");
        if (server.ledger().balance(member) < toPoints(member, amount)) return Reply.refuse("Insufficient points");
        JsonObject epay = new JsonObject();
        epay.addProperty("epay_id", UUID.randomUUID().toString());
        epay.addProperty("member", member);
        epay.addProperty("amount", amount);
        epay.addProperty("order_no", str(body, "order_no"));
        epay.addProperty("merchant", str(m, "merchant_name"));
        synchronized (this) {
            epays.put(str(epay, "epay_id"), epay);
        }
        server.otps().issue(str(epay, "epay_id"));
        JsonObject data = new JsonObject();
        data.addProperty("epay_id", str(epay, "epay_id"));
        data.addProperty("epay_load", "");
        data.addProperty("is_point_only", "true");
        data.addProperty("pay_by_points", String.valueOf(amount));
        return Reply.ok(data, "OTP sent to your registered mobile number");
    }

    private JsonObject memberEpay(Call call, String epayId) {
        JsonObject epay;
        synchronized (this) {
            epay = epayId == null ? null : epays.get(epayId);
        }
        return epay != null && call.memberId().equals(str(epay, "member")) ? epay : null;
    }

    private Reply resendScanOtp(Call call) {
        JsonObject epay = memberEpay(call, str(call.json(), "epay_id"));
        if (epay == null || epay.has("txn")) return Reply.refuse("Unknown transaction");
        server.otps().issue(str(epay, "epay_id"));
        JsonObject data = new JsonObject();
        data.addProperty("is_otp_sent", true);
        return Reply.ok(data, "OTP sent to your registered mobile number");
    }

    private Reply confirmScan(Call call) {
        JsonObject body = call.json();
        JsonObject epay = memberEpay(call, str(body, "epay_id"));
        if (epay == null || epay.has("txn")) return Reply.refuse("Unknown transaction");
        if (!server.otps().check(str(epay, "epay_id"), str(body, "otp"))) return Reply.refuse("Invalid OTP");
        long points = toPoints(str(epay, "member"), num(epay, "amount"));
        if (!server.ledger().redeem(str(epay, "member"), points, "Scan & Pay: " + str(epay, "merchant"), "fa69d163-ba2c-11e7-8376-00155d0a0867", str(epay, "order_no")))
            return Reply.refuse("Insufficient points");
        String txn;
        synchronized (this) {
            txn = "TXN" + (++sequence);
        }
        epay.addProperty("txn", txn);
        JsonObject data = new JsonObject();
        data.addProperty("epay_id", str(epay, "epay_id"));
        data.addProperty("epay_txn_id", txn);
        data.addProperty("paid_by_points", String.valueOf(points));
        data.addProperty("authcode", String.format(Locale.US, "%06d", Math.abs(txn.hashCode()) % 1_000_000));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- movies

    private Reply events(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("events")) {
            if (e.getAsJsonObject().getAsJsonArray("Regions").toString().contains("\"" + call.param("region") + "\"")) out.add(e);
        }
        return Reply.ok(out);
    }

    private JsonObject byKey(String array, String key, String value) {
        return StandInServer.byKey(seed().getAsJsonArray(array), key, value);
    }

    /** The show time of a session: today plus DayOffset days, at Time. */
    private static String showTime(JsonObject session, int minusMinutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, session.get("DayOffset").getAsInt());
        String[] t = str(session, "Time").split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(t[1]));
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.MINUTE, -minusMinutes);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(c.getTime());
    }

    private Reply eventShows(Call call) {
        Map<String, JsonObject> byCinema = new LinkedHashMap<>();
        for (JsonElement e : seed().getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject cinema = byKey("cinemas", "CinemaId", str(s, "CinemaId"));
            if (!str(s, "EventId").equals(call.param("event")) || !str(cinema, "RegionId").equals(call.param("region"))) continue;
            JsonObject entry = byCinema.computeIfAbsent(str(cinema, "CinemaId"), k -> {
                JsonObject o = new JsonObject();
                o.add("Cinema", cinema);
                o.add("EventShow", new JsonArray());
                return o;
            });
            JsonObject show = new JsonObject();
            show.addProperty("SessionId", str(s, "SessionId"));
            show.addProperty("EventId", str(s, "EventId"));
            show.addProperty("ShowTime", showTime(s, 0));
            show.addProperty("CutOff", showTime(s, 30));
            show.addProperty("ProviderMasterId", "PV1");
            show.addProperty("ProviderName", "Stand-in Tickets");
            show.addProperty("ScreenName", str(s, "ScreenName"));
            show.add("Area", s.get("Area"));
            entry.getAsJsonArray("EventShow").add(show);
        }
        return Reply.ok(new ArrayList<>(byCinema.values()));
    }

    private Reply createBooking(Call call) {
        JsonObject body = call.json();
        JsonObject session = byKey("sessions", "SessionId", str(body, "SessionId"));
        if (session == null || !str(session, "EventId").equals(str(body, "EventId")) || !str(session, "CinemaId").equals(str(body, "CinemaId")))
            return Reply.refuse("Show not found");
        JsonObject r = newRequest(call.memberIdOrNull(), MOVIE);
        r.addProperty("SessionId", str(session, "SessionId"));
        return Reply.ok(str(r, "RequestId"));
    }

    private synchronized JsonObject movieRequest(Call call) {
        JsonObject r = requests.get(call.param("id"));
        return r != null && r.has("SessionId") ? r : null;
    }

    private JsonObject area(JsonObject session, String priceId) {
        for (JsonElement a : session.getAsJsonArray("Area")) if (str(a.getAsJsonObject(), "PriceId").equals(priceId)) return a.getAsJsonObject();
        return null;
    }

    private Reply selectClass(Call call) {
        JsonObject r = movieRequest(call);
        if (r == null) return Reply.refuse("Booking not found");
        JsonObject body = call.json();
        JsonObject session = byKey("sessions", "SessionId", str(r, "SessionId"));
        int quantity = body.has("TicketQuantity") ? body.get("TicketQuantity").getAsInt() : 0;
        if (area(session, str(body, "PriceId")) == null) return Reply.refuse("Ticket class not found");
        if (quantity < 1 || quantity > 10) return Reply.refuse("Choose 1 to 10 tickets");
        if (freeSeats(session, str(body, "PriceId")).size() < quantity) return Reply.ok(false, "Not enough seats left in this class");
        r.addProperty("PriceId", str(body, "PriceId"));
        r.addProperty("Quantity", quantity);
        return Reply.ok(true);
    }

    /** Seat ids of one area, row by row: AREA_A1 .. AREA_E10. */
    private static List<String> seatIds(JsonObject area) {
        List<String> ids = new ArrayList<>();
        for (char row = 'A'; row <= 'E'; row++) for (int n = 1; n <= 10; n++) ids.add(str(area, "PriceCode") + "_" + row + n);
        return ids;
    }

    private synchronized boolean taken(JsonObject session, String seatId, JsonObject except) {
        if (session.getAsJsonArray("Booked").toString().contains("\"" + seatId + "\"")) return true;
        if (sold.getOrDefault(str(session, "SessionId"), Set.of()).contains(seatId)) return true;
        for (JsonObject r : requests.values()) {
            if (r != except && r.has("Seats") && str(session, "SessionId").equals(str(r, "SessionId")) && !"Cancelled".equals(str(r, "State"))
                    && r.getAsJsonArray("Seats").toString().contains("\"" + seatId + "\"")) return true;
        }
        return false;
    }

    private List<String> freeSeats(JsonObject session, String priceId) {
        List<String> free = new ArrayList<>();
        for (String id : seatIds(area(session, priceId))) if (!taken(session, id, null)) free.add(id);
        return free;
    }

    private Reply seatLayout(Call call) {
        JsonObject r = movieRequest(call);
        if (r == null || !r.has("PriceId")) return Reply.refuse("Choose a ticket class first");
        JsonObject session = byKey("sessions", "SessionId", str(r, "SessionId"));
        JsonArray areas = new JsonArray();
        int index = 0;
        for (JsonElement e : session.getAsJsonArray("Area")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject area = new JsonObject();
            area.addProperty("AreaId", "AR" + (++index));
            area.addProperty("PriceId", str(a, "PriceId"));
            area.addProperty("CurrentPrice", (int) Double.parseDouble(str(a, "Price")));
            area.addProperty("AreaDescription", str(a, "PriceCode"));
            area.addProperty("AreaCode", str(a, "PriceCode"));
            area.addProperty("AreaNumber", index);
            area.addProperty("HasCurrentOrder", str(a, "PriceId").equals(str(r, "PriceId")));
            area.addProperty("SeatCount", 50);
            JsonArray rows = new JsonArray();
            for (char row = 'A'; row <= 'E'; row++) {
                JsonObject rowObj = new JsonObject();
                rowObj.addProperty("RowNo", String.valueOf(row - 'A' + 1));
                rowObj.addProperty("RowId", String.valueOf(row));
                JsonArray seats = new JsonArray();
                for (int n = 1; n <= 10; n++) {
                    JsonObject seat = new JsonObject();
                    String id = str(a, "PriceCode") + "_" + row + n;
                    seat.addProperty("Number", n);
                    seat.addProperty("Code", String.valueOf(row) + n);
                    seat.addProperty("SeatId", id);
                    seat.addProperty("Status", taken(session, id, r) ? "Booked" : "Available");
                    seats.add(seat);
                }
                rowObj.add("Seats", seats);
                rows.add(rowObj);
            }
            area.add("Rows", rows);
            areas.add(area);
        }
        JsonObject data = new JsonObject();
        data.add("SeatAreas", areas);
        return Reply.ok(data);
    }

    private Reply selectSeats(Call call) {
        String member = call.memberId();
        JsonObject r = movieRequest(call);
        if (r == null || !r.has("PriceId")) return Reply.refuse("Choose a ticket class first");
        JsonObject session = byKey("sessions", "SessionId", str(r, "SessionId"));
        JsonArray seats = call.json().has("SeatIds") ? call.json().getAsJsonArray("SeatIds") : new JsonArray();
        if (seats.size() != r.get("Quantity").getAsInt()) return Reply.refuse("Select " + r.get("Quantity").getAsInt() + " seats");
        List<String> ids = seatIds(area(session, str(r, "PriceId")));
        for (JsonElement s : seats) {
            if (!ids.contains(s.getAsString()) || taken(session, s.getAsString(), r)) return Reply.refuse("Seat " + s.getAsString() + " is not available");
        }
        synchronized (this) {
            r.addProperty("MemberId", member);
            r.add("Seats", seats);
        }
        return Reply.ok(true);
    }

    private Reply continueBooking(Call call) {
        JsonObject r = movieRequest(call);
        if (r == null || !r.has("Seats")) return Reply.refuse("Select your seats first");
        JsonObject session = byKey("sessions", "SessionId", str(r, "SessionId"));
        JsonObject event = byKey("events", "EventId", str(session, "EventId"));
        int quantity = r.get("Quantity").getAsInt();
        synchronized (this) {
            r.addProperty("Amount", Double.parseDouble(str(area(session, str(r, "PriceId")), "Price")) * quantity);
            r.addProperty("Description", quantity + " Movie Tickets of " + str(event, "Title"));
        }
        return Reply.ok(true);
    }

    private Reply bookingSummary(Call call) {
        JsonObject r = movieRequest(call);
        if (r == null || !r.has("Amount")) return Reply.refuse("Booking not found");
        JsonObject session = byKey("sessions", "SessionId", str(r, "SessionId"));
        JsonObject data = new JsonObject();
        data.addProperty("BookingId", str(r, "RequestId"));
        data.addProperty("RequestId", str(r, "RequestId"));
        data.addProperty("SessionId", str(r, "SessionId"));
        data.addProperty("Provider", "Stand-in Tickets");
        data.addProperty("EventTitle", str(byKey("events", "EventId", str(session, "EventId")), "Title"));
        data.addProperty("VenueName", str(byKey("cinemas", "CinemaId", str(session, "CinemaId")), "Name"));
        data.addProperty("ScreenName", str(session, "ScreenName"));
        data.addProperty("ShowTime", showTime(session, 0));
        data.addProperty("TicketQuantity", r.get("Quantity").getAsInt());
        data.addProperty("TicketAmount", String.valueOf(num(r, "Amount")));
        data.addProperty("BookingFee", 0);
        data.addProperty("Tax", 0);
        data.addProperty("Amount", num(r, "Amount"));
        data.addProperty("TotalAmount", num(r, "Amount"));
        JsonObject seatInfo = new JsonObject();
        seatInfo.addProperty("AreaDescription", str(area(session, str(r, "PriceId")), "PriceCode"));
        seatInfo.add("SeatIds", r.get("Seats"));
        data.add("SeatInfo", seatInfo);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- recharge

    private Reply operators(Call call) {
        String kind = DTH.equalsIgnoreCase(call.header("ModuleId")) ? "dth" : "mobile";
        JsonArray out = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("operators")) if (kind.equals(str(e.getAsJsonObject(), "Kind"))) out.add(e);
        return Reply.ok(out);
    }

    private Reply rechargeRequest(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        String module = DTH.equalsIgnoreCase(call.header("ModuleId")) ? DTH : MOBILE;
        JsonObject operator = byKey("operators", "Code", str(body, "OperatorCode"));
        if (operator == null || !str(operator, "Kind").equals(module.equals(DTH) ? "dth" : "mobile")) return Reply.refuse("Unknown operator");
        String account = str(body, "AccountNo");
        if (account == null || !account.matches(str(operator, "Validation")))
            return Reply.refuse(module.equals(DTH) ? "Invalid subscriber ID" : "Invalid mobile number");
        if (module.equals(MOBILE) && byKey("circles", "Code", str(body, "RegionCode")) == null) return Reply.refuse("Unknown circle");
        double amount;
        try {
            amount = Double.parseDouble(str(body, "Amount").trim());
        } catch (RuntimeException e) {
            return Reply.refuse("Invalid amount");
        }
        if (amount < num(operator, "MinAmount") || amount > num(operator, "MaxAmount"))
            return Reply.refuse("Amount must be between " + (int) num(operator, "MinAmount") + " and " + (int) num(operator, "MaxAmount"));
        JsonObject r = newRequest(member, module);
        synchronized (this) {
            r.addProperty("AccountNo", account);
            r.addProperty("OperatorCode", str(operator, "Code"));
            r.addProperty("Amount", amount);
            r.addProperty("Description", (module.equals(DTH) ? "DTH" : "Mobile") + " recharge of " + amount + " for " + account);
        }
        return Reply.ok(str(r, "RequestId"));
    }

    // ---------------------------------------------------------------- bill payment

    private Reply billers(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("billers")) {
            if (str(e.getAsJsonObject(), "BillerCategory").equalsIgnoreCase(call.param("category"))) out.add(e);
        }
        return Reply.ok(out);
    }

    private Reply validateBill(Call call) {
        call.memberId();
        JsonObject body = call.json();
        JsonObject biller = byKey("billers", "BillerId", str(body, "BillerId"));
        if (biller == null) return Reply.refuse("Unknown biller");
        Map<String, String> given = new HashMap<>();
        if (body.has("Authenticators") && body.get("Authenticators").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("Authenticators")) given.put(str(e.getAsJsonObject(), "ParameterName"), str(e.getAsJsonObject(), "Value"));
        }
        String account = null;
        for (JsonElement e : biller.getAsJsonArray("authenticators")) {
            JsonObject a = e.getAsJsonObject();
            String value = given.get(str(a, "ParameterName"));
            boolean required = !"Y".equalsIgnoreCase(str(a, "IsOptional"));
            if (value == null || value.isEmpty()) {
                if (required) return Reply.refuse(str(a, "ErrorMessage"));
                continue;
            }
            if (str(a, "Regex") != null && !str(a, "Regex").isEmpty() && !value.matches(str(a, "Regex"))) return Reply.refuse(str(a, "ErrorMessage"));
            if (a.has("listOfValues") && !a.getAsJsonArray("listOfValues").toString().contains("\"" + value + "\"")) return Reply.refuse(str(a, "ErrorMessage"));
            if (account == null) account = value;
        }
        JsonObject bill = null;
        for (JsonElement e : seed().getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "BillerId").equals(str(biller, "BillerId")) && str(b, "Account").equals(account)) bill = b;
        }
        if (bill == null) return Reply.refuse("No bill is due for this account");
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, bill.get("DueInDays").getAsInt());
        Calendar billDate = Calendar.getInstance();
        billDate.add(Calendar.DAY_OF_MONTH, -15);
        JsonObject details = new JsonObject();
        details.addProperty("BillId", str(bill, "BillNumber"));
        details.addProperty("BillStatus", "UNPAID");
        details.addProperty("CustomerName", str(bill, "CustomerName"));
        details.addProperty("BillDate", day.format(billDate.getTime()));
        details.addProperty("BillDueDate", day.format(due.getTime()));
        details.addProperty("BillNumber", str(bill, "BillNumber"));
        details.addProperty("NetBillAmount", num(bill, "BillAmount") - num(bill, "BillDiscount"));
        details.addProperty("BillAmount", num(bill, "BillAmount"));
        details.addProperty("BillDiscount", num(bill, "BillDiscount"));
        details.addProperty("EarlyBillAmount", num(bill, "BillAmount"));
        details.addProperty("EarlyBillDiscount", 0);
        JsonArray extra = new JsonArray();
        if (bill.has("MinimumDue")) {
            JsonObject min = new JsonObject();
            min.addProperty("Sequence", 1);
            min.addProperty("Label", "MinimumDueAmount");
            min.addProperty("Value", String.valueOf(num(bill, "MinimumDue")));
            extra.add(min);
        }
        details.add("AdditionalDetails", extra);
        JsonObject data = new JsonObject();
        data.addProperty("ValidationId", UUID.randomUUID().toString());
        data.addProperty("BillerId", str(biller, "BillerId"));
        data.addProperty("BillerName", str(biller, "BillerName"));
        data.addProperty("BillerCategory", str(biller, "BillerCategory"));
        data.addProperty("ValidationDate", day.format(new Date()));
        JsonArray bills = new JsonArray();
        bills.add(details);
        data.add("Bills", bills);
        synchronized (this) {
            validations.put(str(data, "ValidationId"), data);
        }
        return Reply.ok(data);
    }

    private Reply billPayRequest(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject validation;
        synchronized (this) {
            validation = validations.get(str(body, "ValidationId"));
        }
        if (validation == null || !str(validation, "BillerId").equals(str(body, "OperatorCode"))) return Reply.refuse("Fetch the bill again");
        JsonObject biller = byKey("billers", "BillerId", str(validation, "BillerId"));
        JsonObject bill = validation.getAsJsonArray("Bills").get(0).getAsJsonObject();
        double amount = num(body, "Amount");
        if (amount <= 0) return Reply.refuse("Invalid amount");
        if ("N".equalsIgnoreCase(str(biller, "PartialPay")) && Math.abs(amount - num(bill, "NetBillAmount")) > 0.01)
            return Reply.refuse("This biller takes the full bill amount only");
        if (!str(biller, "Min").isEmpty() && amount < Double.parseDouble(str(biller, "Min"))
                || !str(biller, "Max").isEmpty() && amount > Double.parseDouble(str(biller, "Max")))
            return Reply.refuse("Amount is outside the biller's limits");
        JsonObject r = newRequest(member, BILL_PAY);
        synchronized (this) {
            r.addProperty("Amount", amount);
            r.addProperty("Description", str(biller, "BillerName"));
            r.addProperty("BillerName", str(biller, "BillerName"));
        }
        return Reply.ok(str(r, "RequestId"));
    }

    private Reply raisedComplaints(Call call) {
        JsonObject body = call.json();
        // no range (0, 0) lists every complaint; the end day counts in full
        long start = body.has("StartDate") ? body.get("StartDate").getAsLong() : 0, end = body.has("EndDate") ? body.get("EndDate").getAsLong() : 0;
        if (end <= 0) end = Long.MAX_VALUE - 24L * 3600 * 1000;
        int page = body.has("Page") ? body.get("Page").getAsInt() : 1, size = body.has("Size") ? body.get("Size").getAsInt() : 20;
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject c : list(complaints, call.memberId())) {
            long t = c.get("Time").getAsLong();
            if (t >= start && t <= end + 24L * 3600 * 1000 - 1) match.add(c);
        }
        int from = Math.min(Math.max(page - 1, 0) * size, match.size()), to = Math.min(from + size, match.size());
        JsonObject data = new JsonObject();
        data.add("Complaints", StandInServer.GSON.toJsonTree(match.subList(from, to)));
        data.addProperty("TotalRecords", match.size());
        return Reply.ok(data);
    }

    private Reply registerComplaint(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject r;
        synchronized (this) {
            r = requests.get(str(body, "RequestId"));
        }
        if (r == null || !BILL_PAY.equals(str(r, "ModuleId")) || !member.equals(str(r, "MemberId"))) return Reply.refuse("Transaction not found");
        if (str(body, "ComplaintReason") == null || str(body, "ComplaintReason").isEmpty()) return Reply.refuse("Select a reason");
        if (str(body, "ComplaintDesc") == null || str(body, "ComplaintDesc").trim().isEmpty()) return Reply.refuse("Enter a description");
        JsonObject c = new JsonObject();
        synchronized (this) {
            c.addProperty("ComplaintId", "CMP" + (++sequence));
        }
        c.addProperty("ComplaintDate", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date()));
        c.addProperty("ComplaintDesc", str(body, "ComplaintReason") + ": " + str(body, "ComplaintDesc"));
        c.addProperty("ComplaintStatus", "Registered");
        c.addProperty("BillerName", str(r, "BillerName"));
        c.addProperty("Time", System.currentTimeMillis());
        list(complaints, member).add(0, c);
        JsonObject data = new JsonObject();
        data.add("ComplaintId", c.get("ComplaintId"));
        data.add("ComplaintDate", c.get("ComplaintDate"));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- reward goals

    private synchronized List<JsonObject> list(Map<String, List<JsonObject>> store, String member) {
        return store.computeIfAbsent(member, k -> new ArrayList<>());
    }

    private JsonObject product(String id) {
        for (JsonElement e : server.seed("merchandise").getAsJsonArray("products"))
            if (id != null && id.equalsIgnoreCase(str(e.getAsJsonObject(), "Id"))) return e.getAsJsonObject();
        return null;
    }

    private Reply goalCart(String member) {
        JsonObject cart = new JsonObject();
        cart.addProperty("MemberUniqueId", member);
        cart.add("CartProducts", StandInServer.GSON.toJsonTree(list(goals, member)));
        return Reply.ok(cart);
    }

    private JsonObject goalLine(JsonObject product, String status) {
        JsonObject line = new JsonObject();
        line.addProperty("Id", UUID.randomUUID().toString());
        line.add("Product", product);
        line.addProperty("Quantity", 1);
        line.addProperty("Status", status);
        line.addProperty("ModifiedOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        return line;
    }

    private Reply addGoal(Call call) {
        String member = call.memberId();
        JsonObject product = product(str(call.json(), "ProductId"));
        if (product == null) return Reply.refuse("Product not found");
        List<JsonObject> mine = list(goals, member);
        if (!mine.isEmpty()) return Reply.refuse("A goal is already set; replace it instead");
        mine.add(goalLine(product, "ACTIVE"));
        return goalCart(member);
    }

    private Reply replaceGoal(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        List<JsonObject> mine = list(goals, member);
        if (mine.isEmpty() || !str(mine.get(0), "Id").equals(str(body, "CurrentCartId"))) return Reply.refuse("Goal not found");
        JsonObject next = null;
        if (str(body, "NewProductId") != null) {
            next = product(str(body, "NewProductId"));
            if (next == null) return Reply.refuse("Product not found");
        }
        JsonObject old = mine.remove(0);
        JsonObject removed = goalLine(old.getAsJsonObject("Product"), "REMOVED");
        list(goalHistory, member).add(0, removed);
        if (next != null) mine.add(goalLine(next, "ACTIVE"));
        return goalCart(member);
    }

    private Reply goalProducts(Call call) {
        double min = call.query("e.minPrice") != null ? Double.parseDouble(call.query("e.minPrice")) : 0;
        double max = call.query("e.maxPrice") != null ? Double.parseDouble(call.query("e.maxPrice")) : Double.MAX_VALUE;
        List<JsonObject> match = new ArrayList<>();
        for (JsonElement e : server.seed("merchandise").getAsJsonArray("products")) {
            double price = num(e.getAsJsonObject(), "FinalPrice");
            if (price >= min && price <= max) match.add(e.getAsJsonObject());
        }
        match.sort((a, b) -> Double.compare(num(b, "FinalPrice"), num(a, "FinalPrice")));
        int page = call.query("e.pageIndex") != null ? Integer.parseInt(call.query("e.pageIndex")) : 0;
        int size = call.query("e.pageSize") != null ? Integer.parseInt(call.query("e.pageSize")) : 10;
        int from = Math.min(page * size, match.size()), to = Math.min(from + size, match.size());
        JsonObject data = new JsonObject();
        data.add("Products", StandInServer.GSON.toJsonTree(match.subList(from, to)));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static double num(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
