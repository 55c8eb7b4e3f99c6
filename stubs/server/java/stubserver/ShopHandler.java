// Part of the stand-in backend (stubs/server): the shop area's endpoints and state (owned by the shop
// helper): merchandise (categories, products, cart, wishlist, addresses, checkout), compare & buy,
// gift vouchers, golf and elite offers. Seed data in stubs/server/data/stubserver/{merchandise,
// compareandbuy,giftcard,golf,eliteoffers}.json; carts, wishlists, addresses, stock, bookings, orders,
// pinned and collected offers live in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Serves the app's merchandise, compare-listing, voucher, golf and offer endpoints by registering
 * routes on the server, which must happen before any request, since seed data is read through that
 * server. Catalogue answers are built from the seed JSON on each call, while carts, wishlists,
 * addresses, stock, booked slots, pins and collected offers are kept in memory per member.
 * Checkout, voucher requests and golf bookings each save an order under a RequestId drawn from a
 * counter that address ids also use. The payments side looks orders up through order() and settles
 * them: confirmed() clears the paid lines from the cart, and cancelled() frees the golf slot or
 * returns voucher units to stock. Most methods that read or change this state hold the handler's
 * lock.
 */
public final class ShopHandler implements StandInServer.Area, PayHandler.Bookings {
    public static final String MERCHANDISE = "825362de-db45-11e7-960e-00155dc90735";
    public static final String GIFT_CARD = "3a0d3ee2-e422-11e8-9b38-00155dc9974a";
    public static final String GOLF = "50a13466-babe-11ea-8475-0050569320c1";

    private StandInServer server;
    /** member -> cart lines, wishlist lines, addresses (each keeps its order) */
    private final Map<String, List<JsonObject>> carts = new HashMap<>(), wishlists = new HashMap<>(), addresses = new HashMap<>();
    /** requestId -> order (RequestId, MemberId, ModuleId, Amount, Description, Lines and ShippingAddress/Voucher/Booking) */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** voucher id + "/" + denomination -> units left */
    private final Map<String, Integer> stock = new HashMap<>();
    /** course/date/slot booked */
    private final Set<String> bookedSlots = new LinkedHashSet<>();
    private int sequence = 1000;
    /** member -> pinned offer ids; member -> collected (bought) offers */
    private final Map<String, Set<String>> pins = new HashMap<>();
    private final Map<String, List<JsonObject>> collected = new HashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        String m = "*/V2/merchandise/";
        server.on("GET", m + "Categories", this::categories);
        server.on("GET", m + "Products", this::products);
        server.on("GET", m + "Products/{id}", this::product);
        server.on("GET", m + "cart", c -> cart(c.memberId()));
        server.on("POST", m + "cart", this::addToCart);
        server.on("PUT", m + "cart", this::updateCart);
        server.on("DELETE", m + "cart/{id}", c -> removeLine(c, carts));
        server.on("GET", m + "Wishlist", c -> wishlist(c.memberId()));
        server.on("POST", m + "Wishlist", this::addToWishlist);
        server.on("DELETE", m + "Wishlist/{id}", c -> removeLine(c, wishlists));
        server.on("GET", m + "Address", c -> Reply.ok(lines(addresses, c.memberId())));
        server.on("POST", m + "Address", this::addAddress);
        server.on("DELETE", m + "Address/{id}", this::deleteAddress);
        server.on("POST", m + "Checkout", this::checkout);
        String cb = "*/v1/CompareAndBuy/";
        server.on("GET", cb + "Categories", c -> Reply.ok(seed("compareandbuy").getAsJsonArray("categories")));
        server.on("GET", cb + "ProductsByCategory", this::compareProducts);
        server.on("GET", cb + "SearchProduct", this::compareSearch);
        server.on("GET", cb + "Products", this::compareProduct);
        String gc = "*/V2/GiftCard/";
        server.on("GET", gc + "Products", c -> Reply.ok(voucherList(null)));
        server.on("GET", gc + "Categories/{id}", c -> Reply.ok(map("Products", voucherList(c.param("id")))));
        server.on("GET", gc + "Products/{id}", this::voucher);
        server.on("POST", gc + "GetStockBalance", this::stockBalance);
        server.on("POST", gc + "Request", this::voucherRequest);
        server.on("GET", "*/V1/Countries", c -> Reply.ok(seed("golf").getAsJsonArray("countries")));
        server.on("GET", "*/V1/Cities/{countryId}", c -> Reply.ok(where(seed("golf").getAsJsonArray("cities"), "countryId", c.param("countryId"))));
        server.on("GET", "*/V1/CourseList/{iso}/{cityId}/{type}", this::courses);
        server.on("GET", "*/V1/AvailableSlots/{type}/{courseId}/{date}", this::slots);
        server.on("POST", "*/V1/InitiateBooking", this::initiateBooking);
        String eo = "*/V6/eliteoffers/";
        server.on("GET", eo + "categories", this::offerCategories);
        server.on("GET", eo + "offers", this::offers);
        server.on("GET", eo + "wishlist", this::pinnedOffers);
        server.on("POST", eo + "pin", c -> pin(c, true));
        server.on("POST", eo + "unpin", c -> pin(c, false));
        server.on("GET", eo + "optedoffers", this::optedOffers);
    }

    /** The order, voucher request or golf booking saved under a request id (null when unknown):
     *  {RequestId, MemberId, ModuleId, Amount, Description}. The payments handler reads it. */
    @Override
    public synchronized JsonObject order(String requestId) {
        return orders.get(requestId);
    }

    /** Paid: a merchandise order's lines leave the member's cart. */
    @Override
    public synchronized void confirmed(String requestId, String orderId) {
        JsonObject order = orders.get(requestId);
        if (order == null) return;
        order.addProperty("Status", "Confirmed");
        order.addProperty("OrderId", orderId);
        if (order.has("Lines"))
            for (JsonElement line : order.getAsJsonArray("Lines"))
                lines(carts, str(order, "MemberId")).removeIf(l -> str(l, "Id").equals(str(line.getAsJsonObject(), "Id")));
    }

    /** Cancelled: a golf slot is free again and voucher units go back to stock. */
    @Override
    public synchronized void cancelled(String requestId, String orderId) {
        JsonObject order = orders.get(requestId);
        if (order == null) return;
        order.addProperty("Status", "Cancelled");
        if (order.has("SlotKey")) bookedSlots.remove(str(order, "SlotKey"));
        if (order.has("StockKey")) stock.merge(str(order, "StockKey"), order.get("Units").getAsInt(), Integer::sum);
    }

    // ---- merchandise ----

    private JsonObject seed(String name) {
        return server.seed(name);
    }

    private Reply categories(Call call) {
        String id = call.query("categoryId");
        JsonArray all = seed("merchandise").getAsJsonArray("categories");
        if (id == null || id.trim().isEmpty()) return Reply.ok(all);
        JsonObject found = findCategory(all, id.trim());
        JsonArray one = new JsonArray();
        if (found != null) one.add(found);
        return Reply.ok(one);
    }

    private static JsonObject findCategory(JsonArray groups, String id) {
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            if (id.equals(str(g, "Id"))) return g;
            JsonObject inner = g.has("SubCategories") ? findCategory(g.getAsJsonArray("SubCategories"), id) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The category and every category below it. */
    private Set<String> categoryTree(String id) {
        Set<String> ids = new LinkedHashSet<>();
        JsonObject root = findCategory(seed("merchandise").getAsJsonArray("categories"), id);
        if (root == null) ids.add(id);
        else collect(root, ids);
        return ids;
    }

    private static void collect(JsonObject group, Set<String> ids) {
        ids.add(str(group, "Id"));
        if (group.has("SubCategories"))
            for (JsonElement e : group.getAsJsonArray("SubCategories")) collect(e.getAsJsonObject(), ids);
    }

    private JsonObject productById(String id) {
        for (JsonElement e : seed("merchandise").getAsJsonArray("products"))
            if (str(e.getAsJsonObject(), "Id").equalsIgnoreCase(id)) return e.getAsJsonObject();
        return null;
    }

    /** Featured, category, deal or search products; then price and brand filters, sort and paging
     *  (NextPageIndex 0 = last page). Brands, MinPrice and MaxPrice describe the unfiltered match. */
    private Reply products(Call call) {
        List<JsonObject> match = new ArrayList<>();
        String category = call.query("e.categoryId"), key = call.query("e.key");
        Set<String> tree = category != null ? categoryTree(category) : null;
        JsonObject deals = seed("merchandise").getAsJsonObject("deals");
        JsonArray deal = key != null && deals.has(key) ? deals.getAsJsonArray(key) : null;
        for (JsonElement e : seed("merchandise").getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if ("true".equalsIgnoreCase(call.query("e.IsFeatured")) && !p.get("IsFeatured").getAsBoolean()) continue;
            if (tree != null && !tree.contains(str(p, "CategoryId"))) continue;
            if (deal != null && !deal.toString().contains("\"" + str(p, "Id") + "\"")) continue;
            if (key != null && deal == null && !(contains(p, "Name", key) || contains(p, "Brand", key))) continue;
            match.add(p);
        }
        Set<String> brands = new LinkedHashSet<>();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject p : match) {
            brands.add(str(p, "Brand"));
            min = Math.min(min, price(p));
            max = Math.max(max, price(p));
        }
        List<JsonObject> shown = new ArrayList<>();
        String brandFilter = call.query("e.brand");
        for (JsonObject p : match) {
            if (call.query("e.minPrice") != null && price(p) < Double.parseDouble(call.query("e.minPrice"))) continue;
            if (call.query("e.maxPrice") != null && price(p) > Double.parseDouble(call.query("e.maxPrice"))) continue;
            if (brandFilter != null && !brandFilter.isEmpty() && !List.of(brandFilter.split(",")).contains(str(p, "Brand"))) continue;
            shown.add(p);
        }
        if ("price".equalsIgnoreCase(call.query("e.sortBy")) || call.query("e.sortType") != null) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(ShopHandler::price);
            shown.sort("desc".equalsIgnoreCase(call.query("e.sortType")) ? byPrice.reversed() : byPrice);
        }
        int page = intQuery(call, "e.pageIndex", 1), size = intQuery(call, "e.pageSize", 20);
        int from = Math.min((page - 1) * size, shown.size()), to = Math.min(from + size, shown.size());
        JsonObject data = new JsonObject();
        data.add("Products", StandInServer.GSON.toJsonTree(shown.subList(from, to)));
        data.add("Brands", StandInServer.GSON.toJsonTree(brands));
        data.addProperty("NextPageIndex", to < shown.size() ? page + 1 : 0);
        data.addProperty("MinPrice", match.isEmpty() ? 0 : min);
        data.addProperty("MaxPrice", max);
        return Reply.ok(data);
    }

    private Reply product(Call call) {
        JsonObject p = productById(call.param("id"));
        return p == null ? Reply.refuse("Product not found") : Reply.ok(p);
    }

    private synchronized Reply cart(String member) {
        JsonObject model = new JsonObject();
        model.addProperty("MemberUniqueId", member);
        model.add("CartProducts", StandInServer.GSON.toJsonTree(lines(carts, member)));
        return Reply.ok(model);
    }

    private synchronized Reply wishlist(String member) {
        JsonObject model = new JsonObject();
        model.addProperty("MemberUniqueId", member);
        model.add("CartProducts", StandInServer.GSON.toJsonTree(lines(wishlists, member)));
        return Reply.ok(model);
    }

    private static List<JsonObject> lines(Map<String, List<JsonObject>> store, String member) {
        return store.computeIfAbsent(member, k -> new ArrayList<>());
    }

    private static JsonObject line(JsonObject product, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("Id", UUID.randomUUID().toString());
        line.add("Product", product);
        line.addProperty("Quantity", quantity);
        line.addProperty("Status", "Active");
        line.addProperty("ModifiedOn", java.time.LocalDateTime.now().toString());
        return line;
    }

    /** Adds the quantity to the product's line (a new line for a product not in the cart); a line
     *  holds 1 to 9 units. */
    private synchronized Reply addToCart(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject product = productById(str(body, "ProductId"));
        if (product == null) return Reply.refuse("Product not found");
        int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 1;
        for (JsonObject line : lines(carts, member)) {
            if (str(line.getAsJsonObject("Product"), "Id").equals(str(product, "Id"))) {
                int total = line.get("Quantity").getAsInt() + quantity;
                if (total > 9) return Reply.refuse("Cannot add more than 9 items");
                line.addProperty("Quantity", total);
                return cart(member);
            }
        }
        if (quantity < 1 || quantity > 9) return Reply.refuse("Quantity must be between 1 and 9");
        lines(carts, member).add(line(product, quantity));
        return cart(member);
    }

    private synchronized Reply updateCart(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 0;
        if (quantity < 1 || quantity > 9) return Reply.refuse("Quantity must be between 1 and 9");
        for (JsonObject line : lines(carts, member)) {
            if (str(line, "Id").equals(str(body, "Id"))) {
                line.addProperty("Quantity", quantity);
                return cart(member);
            }
        }
        return Reply.refuse("Cart item not found");
    }

    private synchronized Reply removeLine(Call call, Map<String, List<JsonObject>> store) {
        String member = call.memberId();
        boolean removed = lines(store, member).removeIf(l -> str(l, "Id").equals(call.param("id")));
        if (!removed) return Reply.refuse("Item not found");
        return store == carts ? cart(member) : wishlist(member);
    }

    private synchronized Reply addToWishlist(Call call) {
        String member = call.memberId();
        JsonObject product = productById(str(call.json(), "ProductId"));
        if (product == null) return Reply.refuse("Product not found");
        for (JsonObject line : lines(wishlists, member))
            if (str(line.getAsJsonObject("Product"), "Id").equals(str(product, "Id"))) return wishlist(member);
        lines(wishlists, member).add(line(product, 1));
        return wishlist(member);
    }

    private synchronized Reply addAddress(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        for (String field : new String[]{"FullName", "ContactNo", "Address1", "City", "State", "Pincode"})
            if (str(body, field).trim().isEmpty()) return Reply.refuse(field + " is required");
        if (!str(body, "Pincode").matches("\\d{6}") || str(body, "Pincode").equals("000000")) return Reply.refuse("Invalid pincode");
        JsonObject address = body.deepCopy();
        address.addProperty("Id", "A" + (++sequence));
        address.addProperty("Type", "Shipping");
        lines(addresses, member).add(0, address);
        return Reply.ok(lines(addresses, member));
    }

    private synchronized Reply deleteAddress(Call call) {
        String member = call.memberId();
        if (!lines(addresses, member).removeIf(a -> str(a, "Id").equals(call.param("id")))) return Reply.refuse("Address not found");
        return Reply.ok(lines(addresses, member));
    }

    /** Saves an order of the member's cart for the chosen address; the payment step reads its amount
     *  (sum of FinalPrice x Quantity) by RequestId. */
    private synchronized Reply checkout(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        List<JsonObject> cart = lines(carts, member);
        if (cart.isEmpty()) return Reply.refuse("Your cart is empty");
        JsonObject address = null;
        for (JsonObject a : lines(addresses, member)) if (str(a, "Id").equals(str(body, "ShippingAddressId"))) address = a;
        if (address == null) return Reply.refuse("Please select a delivery address");
        double total = 0;
        StringBuilder names = new StringBuilder();
        for (JsonObject line : cart) {
            JsonObject p = line.getAsJsonObject("Product");
            total += p.get("FinalPrice").getAsDouble() * line.get("Quantity").getAsInt();
            names.append(str(p, "Name")).append(",");
        }
        JsonObject order = newOrder(member, MERCHANDISE, total, names.toString());
        order.add("Lines", StandInServer.GSON.toJsonTree(cart));
        order.add("ShippingAddress", address.deepCopy());
        return Reply.ok(map("RequestId", str(order, "RequestId")));
    }

    private JsonObject newOrder(String member, String module, double amount, String description) {
        JsonObject order = new JsonObject();
        order.addProperty("RequestId", "SHOP" + (++sequence));
        order.addProperty("MemberId", member);
        order.addProperty("ModuleId", module);
        order.addProperty("Amount", amount);
        order.addProperty("Description", description);
        orders.put(str(order, "RequestId"), order);
        return order;
    }

    // ---- compare & buy ----

    private List<JsonObject> compareList(String categoryId, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed("compareandbuy").getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (categoryId != null && !str(p, "category").equals(categoryId)) continue;
            if (name != null && !contains(p, "product_title", name)) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"product_id", "product_title", "product_image", "product_lowest_price", "product_category", "product_rating", "product_link", "can_compare"})
                row.add(f, p.get(f));
            list.add(row);
        }
        return list;
    }

    /** Pages of 10, PageIndex from 1; a page past the end is empty. */
    private Reply compareProducts(Call call) {
        List<JsonObject> all = compareList(call.query("CategoryId"), null);
        int page = intQuery(call, "PageIndex", 1);
        int from = Math.min((page - 1) * 10, all.size()), to = Math.min(from + 10, all.size());
        return Reply.ok(map("ProductsByCategory", map("data", all.subList(from, to))));
    }

    private Reply compareSearch(Call call) {
        String name = call.query("ProductName");
        return Reply.ok(map("data", compareList(null, name == null ? "" : name.trim())));
    }

    private Reply compareProduct(Call call) {
        for (JsonElement e : seed("compareandbuy").getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "product_id").equals(call.query("id"))) continue;
            JsonObject detail = new JsonObject();
            detail.addProperty("product_id", str(p, "product_id"));
            detail.addProperty("product_name", str(p, "product_title"));
            detail.addProperty("product_brand", str(p, "product_brand"));
            detail.addProperty("product_model", str(p, "product_model"));
            detail.addProperty("is_available", true);
            detail.addProperty("is_comparable", true);
            detail.addProperty("spec_available", true);
            JsonArray images = new JsonArray();
            images.add(str(p, "product_image"));
            detail.add("product_images", images);
            detail.add("stores", p.get("stores"));
            JsonObject specs = new JsonObject();
            specs.add("main_specs", p.get("main_specs"));
            specs.add("sub_specs", StandInServer.GSON.toJsonTree(map("sub_spec", p.get("sub_specs"))));
            JsonObject item = new JsonObject();
            item.add("productDetail", StandInServer.GSON.toJsonTree(map("data", detail)));
            item.add("productSpecs", StandInServer.GSON.toJsonTree(map("data", specs)));
            JsonArray data = new JsonArray();
            data.add(item);
            return Reply.ok(data);
        }
        return Reply.refuse("Product not found");
    }

    // ---- gift vouchers ----

    private JsonObject voucherById(String id) {
        for (JsonElement e : seed("giftcard").getAsJsonArray("vouchers"))
            if (str(e.getAsJsonObject(), "Id").equalsIgnoreCase(id)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> voucherList(String category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed("giftcard").getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (category != null && !str(v, "Category").equalsIgnoreCase(category)) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"Id", "Sku", "Name", "PriceType", "MinPrice", "MaxPrice", "Images"}) row.add(f, v.get(f));
            list.add(row);
        }
        return list;
    }

    private Reply voucher(Call call) {
        JsonObject v = voucherById(call.param("id"));
        if (v == null) return Reply.refuse("Voucher not found");
        JsonObject detail = v.deepCopy();
        detail.remove("Stock");
        detail.addProperty("MinPrice", String.valueOf(v.get("MinPrice").getAsInt()));
        detail.addProperty("MaxPrice", String.valueOf(v.get("MaxPrice").getAsInt()));
        return Reply.ok(detail);
    }

    private synchronized int stockOf(JsonObject voucher, String denomination) {
        String key = str(voucher, "Id") + "/" + denomination;
        JsonObject seeded = voucher.getAsJsonObject("Stock");
        return stock.computeIfAbsent(key, k -> seeded.has(denomination) ? seeded.get(denomination).getAsInt() : 0);
    }

    private Reply stockBalance(Call call) {
        JsonObject body = call.json();
        JsonObject v = voucherById(str(body, "BrandProductCode"));
        if (v == null) return Reply.refuse("Voucher not found");
        JsonObject data = new JsonObject();
        data.addProperty("AvailableQuantity", String.valueOf(stockOf(v, str(body, "Denomination"))));
        data.addProperty("BrandName", str(v, "Name"));
        return Reply.ok(data);
    }

    /** Checks the amount (one of the denominations for a slab voucher, else within Min..Max), the
     *  quantity and the stock, then saves the request; Data is its id. */
    private synchronized Reply voucherRequest(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject v = voucherById(str(body, "ProductId"));
        if (v == null) return Reply.refuse("Voucher not found");
        double amount = body.has("Amount") ? body.get("Amount").getAsDouble() : 0;
        int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 1;
        if (quantity < 1) return Reply.refuse("Quantity must be at least 1");
        String denomination = String.valueOf((long) amount);
        if ("slab".equalsIgnoreCase(str(v, "PriceType"))) {
            if (amount != Math.floor(amount) || !v.getAsJsonArray("Denominations").toString().contains("\"" + denomination + "\""))
                return Reply.refuse("Please choose one of the listed amounts");
            int left = stockOf(v, denomination);
            if (left < quantity) return Reply.refuse("Only " + left + " vouchers left for this amount");
            stock.put(str(v, "Id") + "/" + denomination, left - quantity);
        } else if (amount < v.get("MinPrice").getAsDouble() || amount > v.get("MaxPrice").getAsDouble()) {
            return Reply.refuse("Amount must be between " + v.get("MinPrice").getAsInt() + " and " + v.get("MaxPrice").getAsInt());
        }
        JsonObject order = newOrder(member, GIFT_CARD, amount * quantity, str(v, "Name"));
        order.add("Voucher", body);
        if ("slab".equalsIgnoreCase(str(v, "PriceType"))) {
            order.addProperty("StockKey", str(v, "Id") + "/" + denomination);
            order.addProperty("Units", quantity);
        }
        return Reply.ok(str(order, "RequestId"));
    }

    // ---- golf ----

    private Reply courses(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed("golf").getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "cityId").equals(call.param("cityId"))) continue;
            if (!c.getAsJsonArray("types").toString().toLowerCase(Locale.ROOT).contains("\"" + call.param("type").toLowerCase(Locale.ROOT) + "\"")) continue;
            JsonObject row = c.deepCopy();
            row.remove("types");
            row.remove("cityId");
            list.add(row);
        }
        return Reply.ok(list);
    }

    private JsonObject course(String id) {
        for (JsonElement e : seed("golf").getAsJsonArray("courses"))
            if (str(e.getAsJsonObject(), "courseId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The course's slots on that date that nobody has booked; none for a past date. */
    private synchronized Reply slots(Call call) {
        if (course(call.param("courseId")) == null) return Reply.refuse("Golf course not found");
        LocalDate date;
        try {
            date = LocalDate.parse(call.param("date"));
        } catch (RuntimeException e) {
            return Reply.refuse("Invalid date");
        }
        JsonArray free = new JsonArray();
        if (!date.isBefore(LocalDate.now())) {
            for (JsonElement e : seed("golf").getAsJsonArray("slots")) {
                String slot = str(e.getAsJsonObject(), "slotId");
                if (!bookedSlots.contains(call.param("courseId") + "/" + date + "/" + slot)) free.add(e);
            }
        }
        return free.size() == 0 ? Reply.ok(free, "No slots available on this date") : Reply.ok(free);
    }

    /** Books the slot (bookingDate "yyyy-MM-ddTHH:mmZ") for 1 to 5 players; the amount is the slot's
     *  price per player. */
    private synchronized Reply initiateBooking(Call call) {
        String member = call.memberId();
        JsonObject body = call.json();
        JsonObject course = course(str(body, "courseId"));
        if (course == null) return Reply.refuse("Golf course not found");
        String bookingDate = str(body, "bookingDate");
        String date = bookingDate.length() >= 10 ? bookingDate.substring(0, 10) : "";
        JsonObject slot = null;
        for (JsonElement e : seed("golf").getAsJsonArray("slots"))
            if (str(e.getAsJsonObject(), "slotId").equals(str(body, "slotId"))) slot = e.getAsJsonObject();
        if (slot == null || !bookingDate.equals(date + "T" + str(slot, "slotId") + "Z")) return Reply.refuse("Invalid slot");
        try {
            if (LocalDate.parse(date).isBefore(LocalDate.now())) return Reply.refuse("Invalid slot");
        } catch (RuntimeException e) {
            return Reply.refuse("Invalid slot");
        }
        String key = str(course, "courseId") + "/" + date + "/" + str(slot, "slotId");
        if (bookedSlots.contains(key)) return Reply.refuse("This slot is already booked");
        int players = body.has("contacts") && body.get("contacts").isJsonArray() ? body.getAsJsonArray("contacts").size() : 0;
        if (players < 1 || players > 5) return Reply.refuse("A booking takes 1 to 5 players");
        bookedSlots.add(key);
        JsonObject order = newOrder(member, GOLF, Double.parseDouble(str(slot, "price")) * players, str(course, "courseName"));
        order.add("Booking", body);
        order.addProperty("SlotKey", key);
        JsonObject data = new JsonObject();
        data.addProperty("bookingId", str(order, "RequestId"));
        data.addProperty("bookingReference", "GOLF-" + str(order, "RequestId"));
        return Reply.ok(data);
    }

    // ---- elite offers ----

    private Reply offerCategories(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed("eliteoffers").getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if ("true".equalsIgnoreCase(call.query("request.isRecommended")) && !c.get("IsRecommended").getAsBoolean()) continue;
            JsonObject row = c.deepCopy();
            row.remove("IsRecommended");
            rows.add(row);
        }
        return Reply.ok(map("PageData", rows));
    }

    /** An offer as the app reads it (HomeOffersModel): dates from today, IsPinned for the member. */
    private JsonObject offerRow(JsonObject o, String member) {
        JsonObject row = o.deepCopy();
        LocalDate today = LocalDate.now();
        row.addProperty("StartDate", today.plusDays(o.get("StartDays").getAsLong()) + "T00:00:00");
        row.addProperty("EndDate", today.plusDays(o.get("EndDays").getAsLong()) + "T23:59:59");
        row.addProperty("IsPinned", member != null && pins.getOrDefault(member, Set.of()).contains(str(o, "Id")));
        for (String f : new String[]{"StartDays", "EndDays", "IsRecommended", "Categories", "Intents", "Stores"}) row.remove(f);
        return row;
    }

    /** Offers by category, type, recommended, sellable, intent and key; with a position, only offers
     *  with a store within 50 km, its stores nearest first (Distance in km); paged by pageIndex/pageSize. */
    private synchronized Reply offers(Call call) {
        String member = call.memberIdOrNull();
        List<JsonObject> rows = new ArrayList<>();
        String lat = call.query("request.latitude"), lon = call.query("request.longitude");
        for (JsonElement e : seed("eliteoffers").getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            String sku = call.query("request.categorySKU"), type = call.query("request.type"), intent = call.query("request.Intent"), key = call.query("request.key");
            if (sku != null && !o.getAsJsonArray("Categories").toString().contains("\"" + sku + "\"")) continue;
            if (call.query("request.categoryId") != null && !o.getAsJsonArray("Categories").toString().contains("\"" + categorySku(call.query("request.categoryId")) + "\"")) continue;
            if (type != null && !str(o, "Type").equalsIgnoreCase(type)) continue;
            if ("true".equalsIgnoreCase(call.query("request.isRecommended")) && !o.get("IsRecommended").getAsBoolean()) continue;
            if (call.query("request.isSellable") != null && o.get("IsSellable").getAsBoolean() != "true".equalsIgnoreCase(call.query("request.isSellable"))) continue;
            if (intent != null && !o.getAsJsonArray("Intents").toString().contains("\"" + intent + "\"")) continue;
            if (key != null && !(contains(o, "Name", key) || contains(o.getAsJsonObject("BrandDetails"), "Name", key))) continue;
            JsonObject row = offerRow(o, member);
            if (lat != null && lon != null) {
                List<JsonObject> near = new ArrayList<>();
                for (JsonElement s : o.getAsJsonArray("Stores")) {
                    JsonObject store = s.getAsJsonObject().deepCopy();
                    double km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lon), store.get("Latitude").getAsDouble(), store.get("Longitude").getAsDouble());
                    if (km > 50) continue;
                    store.addProperty("Distance", Math.round(km * 10) / 10.0);
                    near.add(store);
                }
                if (near.isEmpty()) continue;
                near.sort(Comparator.comparingDouble(s -> s.get("Distance").getAsDouble()));
                row.addProperty("storeAddress", str(near.get(0), "Address"));
                row.addProperty("distance", near.get(0).get("Distance").getAsDouble());
                for (JsonObject store : near) store.remove("Address");
                row.add("StoreDetails", StandInServer.GSON.toJsonTree(near));
            }
            rows.add(row);
        }
        int page = intQuery(call, "request.pageIndex", 1), size = intQuery(call, "request.pageSize", 20);
        int from = Math.min((page - 1) * size, rows.size()), to = Math.min(from + size, rows.size());
        JsonObject data = new JsonObject();
        data.addProperty("TotalRecords", rows.size());
        data.addProperty("PreviousIndex", page > 1 ? page - 1 : 0);
        data.addProperty("NextIndex", to < rows.size() ? page + 1 : 0);
        data.add("PageData", StandInServer.GSON.toJsonTree(rows.subList(from, to)));
        return Reply.ok(data);
    }

    /** The SKU of an offer category id (the id itself when unknown). */
    private String categorySku(String id) {
        for (JsonElement e : seed("eliteoffers").getAsJsonArray("categories"))
            if (str(e.getAsJsonObject(), "Id").equals(id)) return str(e.getAsJsonObject(), "SKU");
        return id;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private synchronized Reply pinnedOffers(Call call) {
        String member = call.memberId();
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed("eliteoffers").getAsJsonArray("offers"))
            if (pins.getOrDefault(member, Set.of()).contains(str(e.getAsJsonObject(), "Id"))) rows.add(offerRow(e.getAsJsonObject(), member));
        return Reply.ok(rows);
    }

    private synchronized Reply pin(Call call, boolean pinned) {
        String member = call.memberId();
        String offerId = str(call.json(), "OfferId");
        boolean known = false;
        for (JsonElement e : seed("eliteoffers").getAsJsonArray("offers")) known |= str(e.getAsJsonObject(), "Id").equals(offerId);
        if (!known) return Reply.refuse("Offer not found");
        Set<String> mine = pins.computeIfAbsent(member, k -> new LinkedHashSet<>());
        if (pinned) mine.add(offerId);
        else mine.remove(offerId);
        JsonObject data = new JsonObject();
        data.addProperty("Status", true);
        data.addProperty("Message", pinned ? "Offer pinned" : "Offer unpinned");
        return Reply.ok(data);
    }

    /** Records an offer the member bought (quantity units at amount each, saving the discount). */
    public synchronized void offerCollected(String member, String offerId, int quantity, double amount) {
        for (JsonElement e : seed("eliteoffers").getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "Id").equals(offerId)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("OfferName", str(o, "Name"));
            row.addProperty("OfferEndDate", str(offerRow(o, member), "EndDate"));
            row.addProperty("BrandName", str(o.getAsJsonObject("BrandDetails"), "Name"));
            row.addProperty("CategoryName", o.getAsJsonArray("Categories").get(0).getAsString());
            row.addProperty("Quantity", quantity);
            row.addProperty("Amount", amount);
            row.addProperty("Saved", amount * quantity * o.get("Discount").getAsDouble() / (100 - o.get("Discount").getAsDouble()));
            row.add("BrandImages", o.getAsJsonObject("BrandDetails").get("Images"));
            collected.computeIfAbsent(member, k -> new ArrayList<>()).add(row);
        }
    }

    private synchronized Reply optedOffers(Call call) {
        String member = call.memberId();
        double discount = 0, purchase = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject row : collected.getOrDefault(member, List.of())) {
            JsonObject out = row.deepCopy();
            discount += out.remove("Saved").getAsDouble();
            purchase += out.get("Amount").getAsDouble() * out.get("Quantity").getAsInt();
            rows.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("TotalDiscountAmount", Math.round(discount));
        data.addProperty("TotalPurchaseAmount", purchase);
        data.add("PurchasedOfferDetails", rows);
        return Reply.ok(data);
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean contains(JsonObject o, String key, String text) {
        return str(o, key).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static double price(JsonObject p) {
        return p.get("FinalPrice").getAsDouble();
    }

    private static int intQuery(Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.query(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonArray where(JsonArray rows, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        return out;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
