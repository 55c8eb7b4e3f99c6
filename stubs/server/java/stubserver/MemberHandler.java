// Part of the stand-in backend (stubs/server): the member area's endpoints and state (owned by the member
// helper; seed data in stubs/server/data/stubserver/member.json): sign-in, registration with its OTP,
// user name and password, missing-details tickets, membership number by mobile, forgot user id and
// password, change password, point balance, the MGM (EliteOne) users, and the Wrap/G gateway calls
// (bins, partners and their stores, states and cities).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MemberHandler implements StandInServer.Area, PayHandler.Bookings {
    public static final String OFFERS_MODULE = "a3a6b4c5-b031-11e8-8b08-00155dc9974a";

    /** A member of the loyalty programme; active once registered with a user name and password. */
    public static final class Member {
        public String id, userName, password, firstName, middleName, lastName, email, mobile;
        public String cardNumber, customerId, accountNumber;
        public boolean verified;

        boolean active() {
            return userName != null;
        }
    }

    /** A user of the MGM (EliteOne) store, signed in by email or mobile. */
    public static final class MgmUser {
        public String id, email, mobile, firstName, lastName, gender, password;
    }

    /** An OTP sent for a purpose; the OTP itself is kept by server.otps() under the contact. */
    private static final class Pending {
        final String memberId, contact, purpose;

        Pending(String memberId, String contact, String purpose) {
            this.memberId = memberId;
            this.contact = contact;
            this.purpose = purpose;
        }
    }

    private StandInServer server;
    private JsonObject seed;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, MgmUser> mgmUsers = new LinkedHashMap<>();
    private final Map<String, Pending> pending = new LinkedHashMap<>();
    /** Missing-details tickets: reference -> the request as sent. */
    public final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    /** Offers bought (initiate): booking id -> {OfferId, Quantity, Amount, MemberId}. */
    public final Map<String, Map<String, Object>> offerBookings = new LinkedHashMap<>();
    /** Affiliate offer clicks (track): tracking id -> the request as sent. */
    public final Map<String, JsonObject> offerTracks = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        seed = server.seed("member");
        if (seed.has("members")) {
            for (JsonElement e : seed.getAsJsonArray("members")) {
                Member m = StandInServer.GSON.fromJson(e, Member.class);
                members.put(m.id, m);
                long points = e.getAsJsonObject().has("points") ? e.getAsJsonObject().get("points").getAsLong() : 0;
                if (points > 0) server.ledger().earn(m.id, points, "Opening balance", null);
            }
            for (JsonElement e : seed.getAsJsonArray("mgmUsers")) {
                MgmUser u = StandInServer.GSON.fromJson(e, MgmUser.class);
                mgmUsers.put(u.id, u);
            }
        }

        // --- sign-in, balance, password
        server.on("POST", "*/V2/Login", this::login);
        server.on("GET", "*/V2/Member/{id}/GetPointBalance", call -> {
            if (!call.memberId().equals(call.param("id"))) return Reply.fail(403, "Not your account");
            return Reply.ok(balance(call.memberId()));
        });
        server.on("POST", "*/V2/ChangePassword", call -> {
            Member m = members.get(call.memberId());
            JsonObject b = call.json();
            if (!m.password.equals(plain(b, "OldPassword"))) return Reply.fail(400, "The current password is not correct");
            if (!plain(b, "NewPassword").equals(plain(b, "ConfirmPassword"))) return Reply.fail(400, "The passwords do not match");
            m.password = plain(b, "NewPassword");
            return Reply.ok("Your password has been changed", "Your password has been changed");
        });

        // --- registration
        server.on("POST", "*/V2/Register", call -> {
            JsonObject b = call.json();
            Member m = byIdentifier(str(b, "customerIdentificationMethod"), plain(b, "value"));
            if (m == null) return failCode(40051, "We could not find your details");
            if (m.active()) return failCode(40041, "You are already registered. Please sign in.");
            if (!contactMatches(m, plain(b, "mobile"), plain(b, "email")))
                return failCode(4007, "The mobile number or email id does not match our records");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("firstName", m.firstName);
            d.put("middleName", m.middleName);
            d.put("lastName", m.lastName);
            d.put("email", m.email == null ? new String[0] : new String[]{m.email});
            d.put("mobile", m.mobile == null ? new String[0] : new String[]{m.mobile});
            d.put("uniqueCustomerId", m.id);
            return Reply.ok(d);
        });
        server.on("POST", "*/V2/Register/CreateProfile", call -> {
            JsonObject b = call.json();
            Member m = members.get(str(b, "uniqueCustomerId"));
            if (m == null || m.active()) return Reply.fail(400, "No registration in progress for this member");
            String contact = !plain(b, "mobile").isEmpty() ? plain(b, "mobile") : plain(b, "email");
            if (!contact.equals(m.mobile) && !contact.equals(m.email)) return Reply.fail(400, "Unknown contact");
            return Reply.ok(sendOtp(m.id, contact, "REGISTRATION"));
        });
        server.on("POST", "*/V2/Register/VerifyOtp", call -> {
            Pending p = checkOtp(call.json(), "REGISTRATION");
            if (p == null) return Reply.fail(400, "The OTP is not valid");
            Member m = members.get(p.memberId);
            m.verified = true;
            return Reply.ok(profile(m));
        });
        server.on("POST", "*/V2/ResendOtp", call -> {
            JsonObject b = call.json();
            String type = str(b, "type");
            for (Map.Entry<String, Pending> e : new ArrayList<>(pending.entrySet())) {
                Pending p = e.getValue();
                if (p.memberId.equals(str(b, "uniqueCustomerId")) && (type.isEmpty() || p.purpose.equals(type))) {
                    pending.remove(e.getKey());
                    return Reply.ok(sendOtp(p.memberId, p.contact, p.purpose));
                }
            }
            return Reply.fail(400, "No OTP to resend");
        });
        server.on("POST", "*/V2/Register/VerifyUserName", call -> {
            String name = plain(call.json(), "username");
            if (name.isEmpty() || byUserName(name) != null) return Reply.refuse("This user ID is not available");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Flag", 1);
            d.put("Message", "Available");
            d.put("LoginID", name);
            return Reply.ok(d);
        });
        server.on("POST", "*/V2/Register/ActivateMember", call -> {
            JsonObject b = call.json();
            Member m = members.get(str(b, "uniqueCustomerId"));
            if (m == null || !m.verified || m.active()) return Reply.fail(400, "Verify the OTP first");
            String name = plain(b, "username");
            if (name.isEmpty() || byUserName(name) != null) return Reply.fail(400, "This user ID is not available");
            if (plain(b, "password").isEmpty()) return Reply.fail(400, "Enter a password");
            m.userName = name;
            m.password = plain(b, "password");
            return Reply.ok(true, "Your account is activated. Please sign in.");
        });
        server.on("POST", "*/V2/Register/MissingQueue/v2", call -> {
            JsonObject b = call.json();
            String reference = "MQ" + (100001 + tickets.size());
            tickets.put(reference, b);
            return Reply.ok(reference);
        });

        // --- membership number by mobile
        server.on("POST", "*/V2/Register/CustomerByMobile", call -> {
            String mobile = plain(call.json(), "mobile");
            Member m = byContact(mobile);
            if (m == null) return Reply.fail(404, "No member is registered with this mobile number");
            Map<String, Object> d = sendOtp(m.id, mobile, "CUSTOMER_BY_MOBILE");
            d.put("registered", m.active());
            return Reply.ok(d);
        });
        server.on("POST", "*/V2/Register/VerifyCustomerByMobile", call -> {
            Pending p = checkOtp(call.json(), "CUSTOMER_BY_MOBILE");
            if (p == null) return Reply.fail(400, "The OTP is not valid");
            return Reply.ok(profile(members.get(p.memberId)));
        });

        // --- forgot user id / password
        server.on("POST", "*/V2/ForgotUserName", call -> {
            JsonObject b = call.json();
            Member m = byIdentifier(str(b, "customerIdentificationMethod"), plain(b, "value"));
            return forgot(m, plain(b, "mobile"), plain(b, "email"), "FORGET_USERNAME");
        });
        server.on("POST", "*/V2/ForgotUserName/VerifyOtp", call -> {
            Pending p = checkOtp(call.json(), "FORGET_USERNAME");
            if (p == null) return Reply.fail(400, "The OTP is not valid");
            Member m = members.get(p.memberId);
            Map<String, Object> d = new LinkedHashMap<>(profile(m));
            d.put("value", m.userName);
            d.put("status", "VERIFIED");
            return Reply.ok(d, "Your user ID has been sent to you");
        });
        server.on("POST", "*/V2/ForgotPassword", call -> {
            JsonObject b = call.json();
            return forgot(byUserName(plain(b, "value")), plain(b, "mobile"), plain(b, "email"), "FORGET_PASSWORD");
        });
        server.on("POST", "*/V2/ResetPasswordWithTwoFacAuth", call -> {
            JsonObject b = call.json();
            if (plain(b, "newPassword").isEmpty() || !plain(b, "newPassword").equals(plain(b, "confirmPassword")))
                return Reply.fail(400, "The passwords do not match");
            Pending p = checkOtp(b, "FORGET_PASSWORD");
            if (p == null) return Reply.fail(400, "The OTP is not valid");
            members.get(p.memberId).password = plain(b, "newPassword");
            return Reply.ok(new JsonObject(), "Your password has been reset. Please sign in.");
        });

        // --- MGM (EliteOne) users
        server.on("POST", "*/V2/EliteOne/Users/Check", call -> {
            MgmUser u = mgmUser(str(call.json(), "UserName"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("isUserAvailable", u != null);
            d.put("IsPasswordReset", false);
            d.put("userId", u == null ? null : u.id);
            return Reply.ok(d);
        });
        server.on("POST", "*/V2/EliteOne/Users/Validate", call -> {
            MgmUser u = mgmUser(str(call.json(), "UserName"));
            if (u == null) return Reply.fail(404, "No user with this email id or mobile number");
            return Reply.ok(mgmOtp(u.id, u.mobile != null ? u.mobile : u.email, "MGM_FORGOT_PASSWORD"));
        });
        server.on("PUT", "*/V2/EliteOne/Users/{id}/ForgotPassword", call -> {
            JsonObject b = call.json();
            Pending p = pending.get(str(b, "OtpReference"));
            if (p == null || !p.memberId.equals(call.param("id")) || !server.otps().check(p.contact, str(b, "Otp")))
                return Reply.fail(400, "The OTP is not valid");
            pending.remove(str(b, "OtpReference"));
            mgmUsers.get(p.memberId).password = plain(b, "Password");
            return Reply.ok(true, "Your password has been changed. Please sign in.");
        });
        server.on("POST", "*/V2/EliteOne/SendOTP", call -> {
            JsonObject b = call.json();
            if (mgmUser(str(b, "Mobile")) != null || mgmUser(str(b, "Email")) != null)
                return Reply.fail(400, "A user with this email id or mobile number exists");
            return Reply.ok(mgmOtp(null, str(b, "Mobile"), "MGM_REGISTRATION"));
        });
        server.on("POST", "*/V2/EliteOne/Users", call -> {
            JsonObject b = call.json();
            Pending p = pending.get(str(b, "OtpReference"));
            if (p == null || !p.contact.equals(str(b, "Mobile")) || !server.otps().check(p.contact, str(b, "Otp")))
                return Reply.fail(400, "The OTP is not valid");
            pending.remove(str(b, "OtpReference"));
            MgmUser u = new MgmUser();
            u.id = "E" + (500001 + mgmUsers.size());
            u.email = str(b, "Email");
            u.mobile = str(b, "Mobile");
            u.firstName = str(b, "FirstName");
            u.lastName = str(b, "LastName");
            u.gender = str(b, "Gender");
            u.password = plain(b, "Password");
            mgmUsers.put(u.id, u);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Id", u.id);
            d.put("IsPasswordReset", false);
            return Reply.ok(d, "You are registered. Please sign in.");
        });

        // --- the Wrap/G gateway: one path, the operation named by ApiKey
        server.on("POST", "*/V2/Wrap/G", this::wrap);

        // --- offers (lists, categories and pins are the shop area's, from the same seed eliteoffers.json)
        server.on("GET", "*/V6/eliteoffers/offers/id/{id}", call -> offerDetails("Id", call.param("id")));
        server.on("GET", "*/V6/eliteoffers/offers/sku/{sku}", call -> offerDetails("SKU", call.param("sku")));
        server.on("POST", "*/V6/eliteoffers/initiate", call -> {
            JsonObject b = call.json();
            JsonObject offer = offer("Id", str(b, "OfferId"));
            int quantity = b.has("Quantity") ? b.get("Quantity").getAsInt() : 0;
            if (offer == null || !offer.get("IsSellable").getAsBoolean()) return Reply.fail(400, "This offer cannot be bought");
            if (quantity < 1 || quantity > 9) return Reply.fail(400, "Choose a quantity from 1 to 9");
            String bookingId = "OB" + (700001 + offerBookings.size());
            Map<String, Object> booking = new LinkedHashMap<>();
            booking.put("RequestId", bookingId);
            booking.put("MemberId", call.memberId());
            booking.put("ModuleId", OFFERS_MODULE);
            booking.put("OfferId", str(offer, "Id"));
            booking.put("Quantity", quantity);
            booking.put("Amount", offer.get("RetailPrice").getAsDouble() * quantity);
            booking.put("Description", str(offer, "ShortDescription"));
            offerBookings.put(bookingId, booking);
            return Reply.ok(Map.of("BookingId", bookingId));
        });
        server.on("POST", "*/V6/eliteoffers/track", call -> {
            JsonObject b = call.json();
            JsonObject offer = offer("Id", str(b, "OfferId"));
            if (offer == null || !"Affiliate".equalsIgnoreCase(str(offer, "Type"))) return Reply.fail(400, "This offer cannot be tracked");
            boolean bin = false;
            for (JsonElement e : seed.getAsJsonArray("bins")) bin |= str(e.getAsJsonObject(), "number").equals(str(b, "CardFirstSix"));
            if (!bin || str(b, "CardLastFour").length() != 4 || str(b, "MobileNo").length() != 10)
                return Reply.fail(400, "These card details are not eligible for this offer");
            String trackingId = "TR" + (900001 + offerTracks.size());
            offerTracks.put(trackingId, b);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("TrackingId", trackingId);
            d.put("RedirectUrl", str(offer, "OnlineUrl") + (str(offer, "OnlineUrl").contains("?") ? "&" : "?") + "tid=" + trackingId);
            return Reply.ok(d);
        });
    }

    // ---- offer bookings, paid through the payments area ----

    @Override
    public synchronized JsonObject order(String requestId) {
        Map<String, Object> booking = offerBookings.get(requestId);
        return booking == null ? null : StandInServer.GSON.toJsonTree(booking).getAsJsonObject();
    }

    @Override
    public synchronized void confirmed(String requestId, String orderId) {
        Map<String, Object> b = offerBookings.get(requestId);
        JsonObject offer = offer("Id", (String) b.get("OfferId"));
        b.put("OrderId", orderId);
        server.area(ShopHandler.class).offerCollected((String) b.get("MemberId"), (String) b.get("OfferId"),
                (Integer) b.get("Quantity"), offer.get("RetailPrice").getAsDouble());
    }

    private JsonObject offer(String key, String value) {
        for (JsonElement e : server.seed("eliteoffers").getAsJsonArray("offers")) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** An offer as the details screen reads it (EliteOfferDetails): dates from today, flat brand name. */
    private Reply offerDetails(String key, String value) {
        JsonObject o = offer(key, value);
        if (o == null) return Reply.fail(404, "Offer not found");
        JsonObject d = o.deepCopy();
        java.time.LocalDate today = java.time.LocalDate.now();
        d.addProperty("StartDate", today.plusDays(o.get("StartDays").getAsLong()) + "T00:00:00");
        d.addProperty("EndDate", today.plusDays(o.get("EndDays").getAsLong()) + "T23:59:59");
        d.addProperty("BrandName", str(o.getAsJsonObject("BrandDetails"), "Name"));
        d.add("images", o.get("Images"));
        for (String f : new String[]{"StartDays", "EndDays", "Categories", "Intents", "Stores", "BrandDetails", "Images"}) d.remove(f);
        return Reply.ok(d);
    }

    // ---- endpoints ----

    private Reply login(Call call) {
        JsonObject b = call.json();
        String method = b.has("customerIdentificationMethod") ? str(b, "customerIdentificationMethod") : str(b, "CustomerIdentificationMethod");
        String user = plain(b, "value"), password = plain(b, "Password");
        if ("EUSERNAME".equalsIgnoreCase(method)) {
            MgmUser u = mgmUser(user);
            if (u == null || !u.password.equals(password)) return Reply.fail(400, "Invalid user ID or password");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("uniqueCustomerId", u.id);
            d.put("firstName", u.firstName);
            d.put("lastName", u.lastName);
            d.put("email", u.email);
            d.put("mobile", u.mobile);
            d.put("UserName", user);
            d.put("token", server.tokens().issueMember(u.id));
            return Reply.ok(d);
        }
        Member m = byUserName(user);
        if (m == null || !m.password.equals(password)) return Reply.fail(400, "Invalid user ID or password");
        Map<String, Object> d = new LinkedHashMap<>(profile(m));
        d.put("UserName", m.userName);
        d.put("token", server.tokens().issueMember(m.id));
        return Reply.ok(d);
    }

    private Reply forgot(Member m, String mobile, String email, String type) {
        if (m == null || !m.active()) return Reply.fail(404, "We could not find an account with these details");
        if ((mobile.isEmpty() && email.isEmpty()) || !contactMatches(m, mobile, email))
            return Reply.fail(400, "The mobile number or email id does not match our records");
        Map<String, Object> d = sendOtp(m.id, !mobile.isEmpty() ? mobile : email, type);
        d.put("type", type);
        d.put("firstName", m.firstName);
        d.put("lastName", m.lastName);
        d.put("email", m.email);
        d.put("mobile", m.mobile);
        return Reply.ok(d);
    }

    private Reply wrap(Call call) {
        JsonObject b = call.json();
        String key = str(b, "ApiKey");
        JsonObject params = b.has("ApiParameters") && b.get("ApiParameters").isJsonObject() ? b.getAsJsonObject("ApiParameters") : new JsonObject();
        JsonObject content;
        try {
            content = JsonParser.parseString(str(b, "Content").isEmpty() ? "{}" : str(b, "Content")).getAsJsonObject();
        } catch (RuntimeException e) {
            content = new JsonObject();
        }
        JsonElement payload;
        switch (key) {
            case "GetAllBins":
                payload = seed.getAsJsonArray("bins");
                break;
            case "GetListOfStates": {
                JsonArray states = new JsonArray();
                for (String s : seed.getAsJsonObject("cities").keySet()) states.add(s);
                payload = states;
                break;
            }
            case "GetListOfCities": {
                JsonObject cities = seed.getAsJsonObject("cities");
                String state = str(params, "statename");
                payload = cities.has(state) ? cities.get(state) : new JsonArray();
                break;
            }
            case "AllPartnerList":
                payload = seed.getAsJsonArray("partners");
                break;
            case "PartnerStores": {
                JsonArray list = new JsonArray();
                for (JsonElement s : seed.getAsJsonArray("stores")) {
                    if (str(s.getAsJsonObject(), "programId").equals(str(params, "programid"))) list.add(s);
                }
                JsonObject page = new JsonObject();
                page.add("content", list);
                payload = page;
                break;
            }
            case "searchStorebyDetails":
                payload = searchStores(content);
                break;
            default:
                return Reply.fail(404, "Unknown ApiKey " + key);
        }
        JsonObject wrapped = new JsonObject();
        wrapped.add("payload", payload);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("HttpStatusCode", "200");
        d.put("Content", wrapped.toString());
        return Reply.ok(d);
    }

    /** The partner's active shops: within 25 km of the given point, or in the given city / pin code. */
    private JsonArray searchStores(JsonObject q) {
        JsonArray found = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject a = s.getAsJsonObject("address");
            if (!str(s, "programId").equals(str(q, "brandId")) || "INACTIVE".equals(str(s, "status")) || "ONLINE".equals(str(s, "storeType"))) continue;
            if (q.has("latitude") && q.has("longitude")) {
                if (distanceKm(q.get("latitude").getAsDouble(), q.get("longitude").getAsDouble(),
                        a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()) > 25) continue;
            }
            if (q.has("cityName") && !str(q, "cityName").equalsIgnoreCase(str(a, "city"))) continue;
            if (q.has("pinCode") && !str(q, "pinCode").equals(str(a, "code"))) continue;
            found.add(s);
        }
        return found;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    // ---- state helpers (also for tests and other areas) ----

    public Member member(String id) {
        return members.get(id);
    }

    public Member byUserName(String userName) {
        for (Member m : members.values()) if (userName != null && userName.equalsIgnoreCase(m.userName)) return m;
        return null;
    }

    public MgmUser mgmUser(String emailOrMobile) {
        for (MgmUser u : mgmUsers.values()) {
            if (emailOrMobile != null && (emailOrMobile.equalsIgnoreCase(u.email) || emailOrMobile.equals(u.mobile))) return u;
        }
        return null;
    }

    /** The point balance in the app's ApoinData shape; the rate is the seed's pointRate (Rs per point). */
    public Map<String, Object> balance(String memberId) {
        double rate = seed.has("pointRate") ? seed.get("pointRate").getAsDouble() : 1;
        long points = server.ledger().balance(memberId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("point", points);
        d.put("amount", points * rate);
        d.put("pointRate", rate);
        d.put("currency", "INR");
        d.put("GreenPoints", 0);
        d.put("GreenPointsValue", 0);
        d.put("GeenPointsRedeemed", 0);
        return d;
    }

    private Member byIdentifier(String method, String value) {
        for (Member m : members.values()) {
            String id = "CARDNUMBER".equalsIgnoreCase(method) ? m.cardNumber
                    : "CUSTOMERID".equalsIgnoreCase(method) ? m.customerId
                    : "ACCOUNTNUMBER".equalsIgnoreCase(method) ? m.accountNumber : null;
            if (id != null && id.equals(value)) return m;
        }
        return null;
    }

    private Member byContact(String contact) {
        for (Member m : members.values()) if (contact.equals(m.mobile) || contact.equalsIgnoreCase(m.email)) return m;
        return null;
    }

    /** Every contact given must be the member's own. */
    private static boolean contactMatches(Member m, String mobile, String email) {
        return (mobile.isEmpty() || mobile.equals(m.mobile)) && (email.isEmpty() || email.equalsIgnoreCase(m.email));
    }

    private Map<String, Object> profile(Member m) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uniqueCustomerId", m.id);
        d.put("firstName", m.firstName);
        d.put("middleName", m.middleName);
        d.put("lastName", m.lastName);
        d.put("email", m.email);
        d.put("mobile", m.mobile);
        return d;
    }

    /** Sends a new OTP to the contact (kept by server.otps() for the test to read) under a new reference. */
    private Map<String, Object> sendOtp(String memberId, String contact, String purpose) {
        String reference = UUID.randomUUID().toString();
        pending.put(reference, new Pending(memberId, contact, purpose));
        server.otps().issue(contact);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uniqueCustomerId", memberId);
        d.put("otpReference", reference);
        d.put("oStatus", "PENDING");
        return d;
    }

    private Map<String, Object> mgmOtp(String userId, String contact, String purpose) {
        Map<String, Object> sent = sendOtp(userId, contact, purpose);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("OtpReference", sent.get("otpReference"));
        d.put("UserId", userId);
        return d;
    }

    /** The pending OTP of the reference when the request's (encrypted) otp matches it; null otherwise. */
    private Pending checkOtp(JsonObject b, String purpose) {
        Pending p = pending.get(str(b, "otpReference"));
        if (p == null || !p.purpose.equals(purpose)) return null;
        if (b.has("uniqueCustomerId") && !str(b, "uniqueCustomerId").equals(p.memberId)) return null;
        if (!server.otps().check(p.contact, plain(b, "otp"))) return null;
        pending.remove(str(b, "otpReference"));
        return p;
    }

    private static Reply failCode(int code, String message) {
        return Reply.fail(400, code, message);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A field the app encrypts with Aes256Algorithm.encryptCbc under the client secret, in plain text
     *  (the value itself when it is not such a cipher text). */
    String plain(JsonObject o, String key) {
        String value = str(o, key);
        if (value.isEmpty()) return value;
        try {
            byte[] secret = server.clientSecret.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secret, 32), "AES"),
                    new IvParameterSpec(Arrays.copyOf(secret, 16)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }
}
