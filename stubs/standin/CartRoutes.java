/*
 * Stand-in shop server (see ShopServer): the routes for the cart, checkout, coupons, slots, pickup locations, orders, payments, cards, wallet and gift cards.
 *
 * Its starting data is the "cart" section of shop-data.json (coupons, delivery charges, slot times, pickup locations,
 * wallets, gift cards). A payment the server is asked to take (the web payment page, an order paid with a saved card)
 * fails unless PAYMENTS says otherwise; nothing here makes it say so, only a test may.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class CartRoutes {

    /** Decides whether a payment (a "pay" object with its amount) goes through: never, unless a test sets it. */
    public static volatile Predicate<JsonObject> PAYMENTS = pay -> false;

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static JsonObject settings = new JsonObject();
    /** Per customer id: the cart (sellable id to quantity), orders, cards and wallets. */
    private static final Map<String, LinkedHashMap<Long, Integer>> carts = new HashMap<>();
    private static final List<JsonObject> orders = new ArrayList<>();
    private static final Map<String, String> orderOwners = new HashMap<>();
    private static final Map<Long, JsonObject> pays = new HashMap<>();
    private static final Map<String, List<JsonObject>> cards = new HashMap<>();
    private static final Map<String, JsonObject> registrationKeys = new HashMap<>();
    private static final Map<String, List<JsonObject>> wallets = new HashMap<>();
    private static final Map<String, Double> giftCards = new HashMap<>();
    private static long nextId;

    private CartRoutes() {
    }

    /** Called once by ShopServer.start(): add routes with s.route(...) and seed state with s.onReset(...). */
    static void register(ShopServer s) {
        s.onReset(() -> load(s.data()));
        s.route("GET", "/api/cart", call -> cartReply(call, null));
        s.route("POST", "/api/cart", CartRoutes::updateCart);
        s.route("POST", "/api/checkout", CartRoutes::checkout);
        s.route("GET", "/api/checkout", call -> {
            JsonObject data = new JsonObject();
            data.add("slot", slots(null));
            data.add("pickupLocations", CatalogueRoutes.array(settings, "pickupLocations"));
            return ShopServer.data(data);
        });
        s.route("POST", "/api/order", CartRoutes::placeOrder);
        s.route("GET", "/api/order", CartRoutes::orderPage);
        s.route("GET", "/api/order/{id}", call -> orderReply(order(call)));
        s.route("DELETE", "/api/order/{id}", CartRoutes::cancel);
        s.route("PUT", "/api/order/{id}", CartRoutes::reschedule);
        s.route("POST", "/api/order/{id}/payment", call -> {
            JsonObject order = order(call);
            if (amount(order, "pendingAmount") <= 0) throw new ShopServer.Failure(400, "Nothing is left to pay on this order");
            return ShopServer.data(CatalogueRoutes.object("pay", newPay(call, order)));
        });
        s.route("POST", "/payment/{id}", CartRoutes::paymentPage);
        s.route("GET", "/api/card", call -> cardsReply(call.customer()));
        s.route("POST", "/api/card", CartRoutes::registerCard);
        s.route("GET", "/api/card-registration-key", call -> {
            JsonObject request = new JsonObject();
            request.addProperty("customerId", CatalogueRoutes.id(call.customer()));
            request.addProperty("isDebit", "true".equals(call.query("isDebit")));
            String key = UUID.randomUUID().toString().replace("-", "");
            registrationKeys.put(key, request);
            JsonObject data = new JsonObject();
            data.addProperty("key", key);
            return ShopServer.data(data);
        });
        s.route("GET", "/api/wallet", call -> ShopServer.data(CatalogueRoutes.object("wallet", walletsJson(call.customer()))));
        s.route("GET", "/public/loyalty-balance", call -> {
            double balance = 0;
            for (JsonObject wallet : wallets(call.customer())) balance += wallet.get("balance").getAsDouble();
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", money(balance));
            return ShopServer.data(CatalogueRoutes.object("wallet", wallet));
        });
        s.route("GET", "/api/gift-card/{number}/balance", call -> {
            call.customer();
            Double balance = giftCards.get(call.param("number"));
            if (balance == null) throw new ShopServer.Failure(404, "No gift card " + call.param("number"));
            JsonObject data = new JsonObject();
            data.addProperty("number", call.param("number"));
            data.addProperty("balance", balance);
            return ShopServer.data(data);
        });
    }

    private static void load(JsonObject data) {
        settings = data.has("cart") ? data.getAsJsonObject("cart") : new JsonObject();
        carts.clear();
        orders.clear();
        orderOwners.clear();
        pays.clear();
        cards.clear();
        registrationKeys.clear();
        wallets.clear();
        giftCards.clear();
        for (JsonObject card : CatalogueRoutes.objects(settings, "giftCards")) {
            giftCards.put(card.get("number").getAsString(), card.get("balance").getAsDouble());
        }
        nextId = 1000;
    }

    /* ---------------------------------------------------------------- cart */

    private static LinkedHashMap<Long, Integer> cart(JsonObject customer) {
        return carts.computeIfAbsent(CatalogueRoutes.id(customer), k -> new LinkedHashMap<>());
    }

    /**
     * Sets the quantity of each line sent ({"id", "q"}; a value under the empty name stands for a missing one),
     * capped at the stock; 0 takes the line out. Lines the catalogue doesn't sell are left out.
     */
    private static Object updateCart(ShopServer.Call call) {
        LinkedHashMap<Long, Integer> cart = cart(call.customer());
        JsonObject body = call.json();
        JsonObject cartJson = body.has("cart") && body.get("cart").isJsonObject() ? body.getAsJsonObject("cart") : new JsonObject();
        Map<Long, Integer> capped = new HashMap<>();
        for (JsonObject line : CatalogueRoutes.objects(cartJson, "items")) {
            Long id = number(line, "id");
            Long quantity = number(line, "q");
            if (id == null || quantity == null || !CatalogueRoutes.exists(id)) continue;
            int q = (int) Math.min(quantity, CatalogueRoutes.stock(id));
            if (q <= 0) {
                cart.remove(id);
            } else {
                cart.put(id, q);
            }
            if (q != quantity) capped.put(id, q);
        }
        return cartReply(call, capped);
    }

    private static Long number(JsonObject line, String key) {
        JsonElement value = line.has(key) ? line.get(key) : line.get("");
        try {
            return value == null || value.isJsonNull() ? null : value.getAsLong();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The cart with its totals; a capped line carries its new quantity as newQ. */
    private static Object cartReply(ShopServer.Call call, Map<Long, Integer> capped) {
        Map<Long, Integer> cart = cart(call.customer());
        JsonArray items = new JsonArray();
        for (Map.Entry<Long, Integer> line : cart.entrySet()) {
            JsonObject item = line(call, line.getKey(), line.getValue());
            if (capped != null && capped.containsKey(line.getKey())) item.addProperty("newQ", capped.get(line.getKey()));
            items.add(item);
        }
        Totals totals = new Totals(cart, null, null);
        JsonObject cartJson = totals.json();
        cartJson.add("items", items);
        cartJson.addProperty("count", cart.values().stream().mapToInt(Integer::intValue).sum());
        cartJson.addProperty("minimumOrderValue", minimumOrder());
        return ShopServer.data(CatalogueRoutes.object("cart", cartJson));
    }

    private static JsonObject line(ShopServer.Call call, long id, int quantity) {
        JsonObject line = new JsonObject();
        line.add("product", CatalogueRoutes.sellableJson(call, id));
        line.addProperty("q", quantity);
        return line;
    }

    /** Order amount, delivery charge, coupon discount and what is left to pay, for lines of a cart. */
    private static final class Totals {
        final double orderAmount;
        final double shipping;
        final double couponDiscount;
        final JsonObject couponResult;

        Totals(Map<Long, Integer> lines, String orderType, String couponCode) {
            double amount = 0;
            for (Map.Entry<Long, Integer> line : lines.entrySet()) amount += CatalogueRoutes.price(line.getKey()) * line.getValue();
            orderAmount = amount;
            JsonObject delivery = settings.has("delivery") ? settings.getAsJsonObject("delivery") : new JsonObject();
            shipping = "DELIVERY".equals(orderType) && amount > 0 && amount < delivery.get("freeAbove").getAsDouble()
                    ? delivery.get("charge").getAsDouble() : 0;
            couponResult = couponCode == null ? null : coupon(couponCode, amount);
            couponDiscount = couponResult != null && couponResult.get("applied").getAsBoolean()
                    ? couponResult.getAsJsonObject("discount").get("discount").getAsDouble() : 0;
        }

        double youPay() {
            return orderAmount + shipping - couponDiscount;
        }

        JsonObject json() {
            JsonObject amounts = new JsonObject();
            amounts.addProperty("orderAmount", orderAmount);
            amounts.addProperty("shippingAmount", shipping);
            amounts.addProperty("totalCouponDiscount", couponDiscount);
            JsonObject cart = new JsonObject();
            cart.add("amounts", amounts);
            cart.addProperty("youPay", youPay());
            return cart;
        }
    }

    /** A coupon tried on an order amount: applied with its discount, or not applied with the reason. */
    private static JsonObject coupon(String code, double orderAmount) {
        JsonObject result = new JsonObject();
        JsonObject found = null;
        for (JsonObject coupon : CatalogueRoutes.objects(settings, "coupons")) {
            if (coupon.get("code").getAsString().equalsIgnoreCase(code)) found = coupon;
        }
        JsonObject couponJson = new JsonObject();
        couponJson.addProperty("couponCode", code);
        result.add("coupon", couponJson);
        JsonObject discount = new JsonObject();
        discount.addProperty("discount", 0);
        result.add("discount", discount);
        if (found == null) {
            result.addProperty("applied", false);
            result.addProperty("error", "No coupon " + code);
            return result;
        }
        couponJson.addProperty("couponCode", found.get("code").getAsString());
        couponJson.addProperty("couponType", found.get("couponType").getAsString());
        couponJson.addProperty("discountType", found.get("discountType").getAsString());
        double minimum = found.has("minimumOrder") ? found.get("minimumOrder").getAsDouble() : 0;
        if (orderAmount < minimum) {
            result.addProperty("applied", false);
            result.addProperty("error", "Coupon " + code + " needs an order of " + money(minimum));
            return result;
        }
        double value = found.get("value").getAsDouble();
        double off = "PERCENTAGE".equals(found.get("discountType").getAsString()) ? orderAmount * value / 100 : value;
        if (found.has("maximumDiscount")) off = Math.min(off, found.get("maximumDiscount").getAsDouble());
        discount.addProperty("discount", Math.round(Math.min(off, orderAmount) * 100) / 100.0);
        result.addProperty("applied", true);
        return result;
    }

    /** The lines a checkout or an order names ({"id", "q"}), as the catalogue can sell them. */
    private static final class Lines {
        final LinkedHashMap<Long, Integer> kept = new LinkedHashMap<>();
        final JsonArray changes = new JsonArray();

        Lines(ShopServer.Call call, JsonArray items) {
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                Long id = number(item, "id");
                Long quantity = number(item, "q");
                if (id == null || quantity == null || quantity <= 0 || !CatalogueRoutes.exists(id)) continue;
                int q = (int) Math.min(quantity, CatalogueRoutes.stock(id));
                if (q > 0) kept.merge(id, q, Integer::sum);
                if (q != quantity) {
                    JsonObject change = line(call, id, quantity.intValue());
                    change.addProperty("newQ", q);
                    changes.add(change);
                }
            }
        }
    }

    private static Object checkout(ShopServer.Call call) {
        JsonObject customer = call.customer();
        JsonObject body = call.json();
        String orderType = CatalogueRoutes.string(body, "orderType", "DELIVERY");
        location(customer, body, orderType);
        JsonObject cartJson = body.has("cart") && body.get("cart").isJsonObject() ? body.getAsJsonObject("cart") : new JsonObject();
        Lines lines = new Lines(call, CatalogueRoutes.array(cartJson, "items"));
        String couponCode = body.has("couponCodes") && body.getAsJsonArray("couponCodes").size() > 0
                ? body.getAsJsonArray("couponCodes").get(0).getAsString() : null;
        Totals totals = new Totals(lines.kept, orderType, couponCode);
        JsonObject cart = totals.json();
        JsonArray items = new JsonArray();
        for (Map.Entry<Long, Integer> line : lines.kept.entrySet()) items.add(line(call, line.getKey(), line.getValue()));
        cart.add("items", items);
        cart.add("changes", lines.changes);
        JsonObject data = new JsonObject();
        data.add("cart", cart);
        data.add("slot", slots(null));
        if (totals.couponResult != null) data.add("couponDiscounts", CatalogueRoutes.array(totals.couponResult));
        return ShopServer.data(data);
    }

    /** The delivery address or pickup location the body names, checked against the customer and the shop. */
    private static JsonObject location(JsonObject customer, JsonObject body, String orderType) {
        if ("PICKUP".equals(orderType)) {
            if (!body.has("pickupLocationId")) throw new ShopServer.Failure(400, "Choose a pickup location");
            long id = body.get("pickupLocationId").getAsLong();
            for (JsonObject location : CatalogueRoutes.objects(settings, "pickupLocations")) {
                if (location.get("id").getAsLong() == id) return location;
            }
            throw new ShopServer.Failure(404, "No pickup location " + id);
        }
        if (!body.has("addressId")) throw new ShopServer.Failure(400, "Choose a delivery address");
        return AccountRoutes.address(customer, body.get("addressId").getAsLong());
    }

    private static double minimumOrder() {
        JsonObject organization = AccountRoutes.organization();
        try {
            return organization.getAsJsonObject("config").getAsJsonObject("order").get("minimumOrderValue").getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /* ---------------------------------------------------------------- slots */

    /**
     * The next days' slots ({"date": [{"id", "startTime", "endTime", "type", "available"}]}), times as
     * "yyyy-MM-dd HH:mm:ss". A slot is available while it lies ahead and has room; leaveOut is an order whose own
     * booking doesn't count (when it is rescheduled).
     */
    private static JsonObject slots(JsonObject leaveOut) {
        JsonObject times = settings.has("slots") ? settings.getAsJsonObject("slots") : new JsonObject();
        int days = times.has("days") ? times.get("days").getAsInt() : 0;
        LocalDateTime now = LocalDateTime.now();
        JsonObject byDate = new JsonObject();
        for (int d = 0; d < days; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            JsonArray list = new JsonArray();
            for (JsonObject time : CatalogueRoutes.objects(times, "times")) {
                LocalDateTime start = date.atTime(LocalTime.parse(time.get("startTime").getAsString()));
                LocalDateTime end = date.atTime(LocalTime.parse(time.get("endTime").getAsString()));
                long id = time.get("id").getAsLong();
                JsonObject slot = new JsonObject();
                slot.addProperty("id", id);
                slot.addProperty("startTime", start.format(DATE_TIME));
                slot.addProperty("endTime", end.format(DATE_TIME));
                slot.addProperty("type", "STANDARD");
                slot.addProperty("available", start.isAfter(now) && booked(date.toString(), id, leaveOut) < time.get("capacity").getAsInt());
                list.add(slot);
            }
            byDate.add(date.toString(), list);
        }
        return byDate;
    }

    private static int booked(String date, long slotId, JsonObject leaveOut) {
        int count = 0;
        for (JsonObject order : orders) {
            if (order == leaveOut || "CANCELLED".equals(order.get("status").getAsString()) || !order.has("slot")) continue;
            if (date.equals(CatalogueRoutes.string(order, "preferredDate", null))
                    && order.getAsJsonObject("slot").get("id").getAsLong() == slotId) count++;
        }
        return count;
    }

    /** The slot a body asks for ({"preferredDate", "preferredSlotId"}) as an order carries it, or a 400. */
    private static JsonObject bookSlot(JsonObject body, JsonObject leaveOut) {
        String date = CatalogueRoutes.string(body, "preferredDate", null);
        if (date == null || !body.has("preferredSlotId")) throw new ShopServer.Failure(400, "Choose a delivery slot");
        long id = body.get("preferredSlotId").getAsLong();
        JsonObject day = slots(leaveOut);
        for (JsonElement element : CatalogueRoutes.array(day, date)) {
            JsonObject slot = element.getAsJsonObject();
            if (slot.get("id").getAsLong() != id) continue;
            if (!slot.get("available").getAsBoolean()) throw new ShopServer.Failure(400, "That slot is no longer available");
            JsonObject booked = new JsonObject();
            booked.addProperty("id", id);
            booked.addProperty("startTime", slot.get("startTime").getAsString().substring(11));
            booked.addProperty("endTime", slot.get("endTime").getAsString().substring(11));
            return booked;
        }
        throw new ShopServer.Failure(400, "No slot " + id + " on " + date);
    }

    /* ---------------------------------------------------------------- orders */

    /**
     * Places the order for the lines sent: prices, delivery charge and coupon as at checkout, the minimum order and the
     * slot checked; the wallet, then the gift card pay what they can, the rest is cash on delivery or online (a saved
     * card is charged now, else a web payment is set up). The stock goes down and the customer's cart is emptied.
     */
    private static Object placeOrder(ShopServer.Call call) {
        JsonObject customer = call.customer();
        String owner = CatalogueRoutes.id(customer);
        JsonObject body = call.json();
        String type = CatalogueRoutes.string(body, "type", "DELIVERY");
        JsonObject location = location(customer, body, type);
        Lines lines = new Lines(call, CatalogueRoutes.array(body, "cart"));
        if (lines.kept.isEmpty()) throw new ShopServer.Failure(400, "There is nothing to order");
        String couponCode = body.has("couponCodes") && body.getAsJsonArray("couponCodes").size() > 0
                ? body.getAsJsonArray("couponCodes").get(0).getAsString() : null;
        Totals totals = new Totals(lines.kept, type, couponCode);
        if (totals.orderAmount < minimumOrder()) {
            throw new ShopServer.Failure(400, "The minimum order is " + money(minimumOrder()));
        }
        if (totals.couponResult != null && !totals.couponResult.get("applied").getAsBoolean()) {
            throw new ShopServer.Failure(400, totals.couponResult.get("error").getAsString());
        }
        String method = CatalogueRoutes.string(body, "paymentMethod", "COD");
        JsonObject card = null;
        if (body.has("cardId")) {
            for (JsonObject saved : cards.getOrDefault(owner, List.of())) {
                if (saved.get("id").getAsLong() == body.get("cardId").getAsLong()) card = saved;
            }
            if (card == null) throw new ShopServer.Failure(404, "No card " + body.get("cardId").getAsLong());
        }
        JsonObject order = new JsonObject();
        long id = ++nextId;
        order.addProperty("id", id);
        order.addProperty("referenceNumber", String.valueOf(100000 + id)); // a number: the app shows it as one
        order.addProperty("status", "PENDING");
        order.addProperty("type", type);
        order.addProperty("createdAt", LocalDateTime.now().format(DATE_TIME));
        if (body.has("preferredDate") || "DELIVERY".equals(type)) {
            order.add("slot", bookSlot(body, null));
            order.addProperty("preferredDate", body.get("preferredDate").getAsString());
        }
        order.add("PICKUP".equals(type) ? "pickupLocation" : "address", location.deepCopy());
        JsonObject customerJson = new JsonObject();
        customerJson.addProperty("id", customer.get("id").getAsLong());
        customerJson.addProperty("name", CatalogueRoutes.string(body, "name",
                (CatalogueRoutes.string(customer, "firstName", "") + " " + CatalogueRoutes.string(customer, "lastName", "")).trim()));
        order.add("customer", customerJson);
        JsonObject notes = body.has("metaData") ? body.getAsJsonObject("metaData")
                : body.has("metadata") && body.get("metadata").isJsonObject() ? body.getAsJsonObject("metadata") : null;
        if (notes != null && notes.has("Order Notes")) order.addProperty("comments", notes.get("Order Notes").getAsString());
        JsonArray items = new JsonArray();
        double mrpTotal = 0;
        for (Map.Entry<Long, Integer> line : lines.kept.entrySet()) {
            long sellable = line.getKey();
            JsonObject item = new JsonObject();
            item.addProperty("itemId", sellable);
            item.addProperty("name", CatalogueRoutes.fullName(sellable));
            item.addProperty("orderedQuantity", line.getValue());
            item.addProperty("deliveredQuantity", 0);
            item.addProperty("mrp", CatalogueRoutes.mrp(sellable));
            item.addProperty("discount", CatalogueRoutes.discount(sellable));
            item.addProperty("amount", CatalogueRoutes.price(sellable) * line.getValue());
            item.addProperty("soldByWeight", CatalogueRoutes.soldByWeight(sellable) ? 1 : 0);
            item.addProperty("unit", Double.parseDouble(CatalogueRoutes.unit(sellable)));
            items.add(item);
            mrpTotal += CatalogueRoutes.mrp(sellable) * line.getValue();
            CatalogueRoutes.changeStock(sellable, -line.getValue());
        }
        order.add("items", items);
        double due = totals.youPay();
        JsonObject amounts = new JsonObject();
        amounts.addProperty("amount", mrpTotal);
        amounts.addProperty("discount", mrpTotal - totals.orderAmount);
        amounts.addProperty("couponDiscount", totals.couponDiscount);
        amounts.addProperty("shipping", totals.shipping);
        amounts.addProperty("invoiceAmount", due);
        amounts.addProperty("amountPaid", 0);
        amounts.addProperty("pendingAmount", due);
        amounts.addProperty("refundAmount", 0);
        order.add("amounts", amounts);
        order.add("payments", new JsonArray());
        if (body.has("walletId")) {
            JsonObject wallet = null;
            for (JsonObject w : wallets(customer)) {
                if (w.get("id").getAsLong() == body.get("walletId").getAsLong()) wallet = w;
            }
            if (wallet == null) throw new ShopServer.Failure(404, "No wallet " + body.get("walletId").getAsLong());
            double take = Math.min(wallet.get("balance").getAsDouble(), amount(order, "pendingAmount"));
            wallet.addProperty("balance", wallet.get("balance").getAsDouble() - take);
            if (take > 0) pay(order, "WALLET", take, "COMPLETED").add("walletId", wallet.get("id"));
        }
        if (body.has("giftcardNumber")) {
            String number = body.get("giftcardNumber").getAsString();
            Double balance = giftCards.get(number);
            if (balance == null) throw new ShopServer.Failure(404, "No gift card " + number);
            double take = Math.min(balance, amount(order, "pendingAmount"));
            giftCards.put(number, balance - take);
            if (take > 0) pay(order, "GIFTCARD", take, "COMPLETED").addProperty("giftcardNumber", number);
        }
        double rest = amount(order, "pendingAmount");
        if (rest > 0) {
            if ("ONLINE".equals(method) && card != null) {
                JsonObject charge = newPay(call, order);
                pay(order, "ONLINE", rest, PAYMENTS.test(charge) ? "COMPLETED" : "FAILED");
            } else {
                pay(order, method, rest, "PENDING");
            }
        }
        orders.add(order);
        orderOwners.put(order.get("referenceNumber").getAsString(), owner);
        cart(customer).clear();
        JsonObject placed = order.deepCopy();
        placed.add("pay", newPay(call, order));
        return ShopServer.data(CatalogueRoutes.object("order", placed));
    }

    /** Adds a payment to the order; a completed one moves its amount from pending to paid. */
    private static JsonObject pay(JsonObject order, String type, double amount, String status) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", ++nextId);
        payment.addProperty("paymentType", type);
        payment.addProperty("amount", amount);
        payment.addProperty("status", status);
        payment.addProperty("transactionId", "TX" + nextId);
        payment.addProperty("createdAt", LocalDateTime.now().format(DATE_TIME));
        order.getAsJsonArray("payments").add(payment);
        if ("COMPLETED".equals(status)) {
            JsonObject amounts = order.getAsJsonObject("amounts");
            amounts.addProperty("amountPaid", amounts.get("amountPaid").getAsDouble() + amount);
            amounts.addProperty("pendingAmount", amounts.get("pendingAmount").getAsDouble() - amount);
        }
        return payment;
    }

    private static double amount(JsonObject order, String key) {
        return order.getAsJsonObject("amounts").get(key).getAsDouble();
    }

    /** A web payment for what is left to pay on the order. */
    private static JsonObject newPay(ShopServer.Call call, JsonObject order) {
        long id = ++nextId;
        JsonObject pay = new JsonObject();
        pay.addProperty("id", id);
        pay.addProperty("amount", amount(order, "pendingAmount"));
        pay.addProperty("redirectUrl", call.url("/payment/" + id));
        JsonObject form = new JsonObject();
        form.addProperty("payId", id);
        form.addProperty("orderId", order.get("referenceNumber").getAsString());
        form.addProperty("amount", money(amount(order, "pendingAmount")));
        pay.add("formData", form);
        JsonObject record = pay.deepCopy();
        record.addProperty("order", order.get("referenceNumber").getAsString());
        pays.put(id, record);
        return pay;
    }

    /**
     * The payment page a web payment posts to: takes the payment if PAYMENTS lets it, records it on the order, and
     * sends the browser on to .../payment-response?result=payment-success|payment-failure. A failed payment may be
     * tried again on the same page; a paid one is not taken twice.
     */
    private static Object paymentPage(ShopServer.Call call) {
        JsonObject pay = pays.get(call.longParam("id"));
        if (pay == null) throw new ShopServer.Failure(404, "No payment " + call.param("id"));
        String result;
        if (pay.has("result") && "payment-success".equals(pay.get("result").getAsString())) {
            result = pay.get("result").getAsString();
        } else {
            JsonObject order = null;
            for (JsonObject o : orders) {
                if (o.get("referenceNumber").getAsString().equals(pay.get("order").getAsString())) order = o;
            }
            boolean paid = order != null && !"CANCELLED".equals(order.get("status").getAsString())
                    && amount(order, "pendingAmount") > 0 && PAYMENTS.test(pay);
            if (order != null && amount(order, "pendingAmount") > 0) {
                pay(order, "ONLINE", amount(order, "pendingAmount"), paid ? "COMPLETED" : "FAILED");
            }
            result = paid ? "payment-success" : "payment-failure";
            pay.addProperty("result", result);
        }
        return new ShopServer.Redirect(call.url("/payment-response?result=" + result + "&order=" + pay.get("order").getAsString()));
    }

    /** The customer's order named by reference number (or id), or a 404. */
    private static JsonObject order(ShopServer.Call call) {
        String owner = CatalogueRoutes.id(call.customer());
        String key = call.param("id");
        for (JsonObject order : orders) {
            if ((key.equals(order.get("referenceNumber").getAsString()) || key.equals(order.get("id").getAsString()))
                    && owner.equals(orderOwners.get(order.get("referenceNumber").getAsString()))) {
                return order;
            }
        }
        throw new ShopServer.Failure(404, "No order " + key);
    }

    private static Object orderReply(JsonObject order) {
        return ShopServer.data(CatalogueRoutes.object("order", order.deepCopy()));
    }

    /** A page of the customer's orders, newest first: {"order": [...], "count", "limit"}. */
    private static Object orderPage(ShopServer.Call call) {
        String owner = CatalogueRoutes.id(call.customer());
        List<JsonObject> own = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (owner.equals(orderOwners.get(orders.get(i).get("referenceNumber").getAsString()))) own.add(orders.get(i));
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(call.query("page")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * CatalogueRoutes.PAGE_SIZE; i < Math.min(own.size(), page * CatalogueRoutes.PAGE_SIZE); i++) {
            list.add(own.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("order", list);
        data.addProperty("count", own.size());
        data.addProperty("limit", CatalogueRoutes.PAGE_SIZE);
        return ShopServer.data(data);
    }

    /** Cancels an order not yet completed: the stock comes back, completed payments are refunded. */
    private static Object cancel(ShopServer.Call call) {
        JsonObject order = order(call);
        String status = order.get("status").getAsString();
        if ("COMPLETED".equals(status) || "CANCELLED".equals(status)) {
            throw new ShopServer.Failure(400, "A " + status.toLowerCase(Locale.ROOT) + " order can't be cancelled");
        }
        order.addProperty("status", "CANCELLED");
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            CatalogueRoutes.changeStock(item.get("itemId").getAsLong(), item.get("orderedQuantity").getAsInt());
        }
        JsonObject amounts = order.getAsJsonObject("amounts");
        for (JsonElement element : order.getAsJsonArray("payments")) {
            JsonObject payment = element.getAsJsonObject();
            if (!"COMPLETED".equals(payment.get("status").getAsString())) continue;
            payment.addProperty("status", "REFUND");
            amounts.addProperty("refundAmount", amounts.get("refundAmount").getAsDouble() + payment.get("amount").getAsDouble());
            double amount = payment.get("amount").getAsDouble();
            // the wallet or gift card that paid gets the amount back
            if (payment.has("walletId")) {
                for (JsonObject wallet : wallets.get(orderOwners.get(order.get("referenceNumber").getAsString()))) {
                    if (wallet.get("id").equals(payment.get("walletId"))) {
                        wallet.addProperty("balance", wallet.get("balance").getAsDouble() + amount);
                    }
                }
            }
            if (payment.has("giftcardNumber")) giftCards.merge(payment.get("giftcardNumber").getAsString(), amount, Double::sum);
        }
        amounts.addProperty("pendingAmount", 0);
        return orderReply(order);
    }

    /** Moves a pending order to another slot. */
    private static Object reschedule(ShopServer.Call call) {
        JsonObject order = order(call);
        if (!"PENDING".equals(order.get("status").getAsString())) {
            throw new ShopServer.Failure(400, "Only a pending order can be rescheduled");
        }
        JsonObject slot = bookSlot(call.json(), order);
        order.add("slot", slot);
        order.addProperty("preferredDate", call.json().get("preferredDate").getAsString());
        return orderReply(order);
    }

    /** The sellables the customer ordered, newest order first (for "my products"). */
    static List<Long> orderedSellables(JsonObject customer) {
        String owner = CatalogueRoutes.id(customer);
        List<Long> ids = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (!owner.equals(orderOwners.get(order.get("referenceNumber").getAsString()))) continue;
            for (JsonElement item : order.getAsJsonArray("items")) ids.add(item.getAsJsonObject().get("itemId").getAsLong());
        }
        return ids;
    }

    /* ---------------------------------------------------------------- cards, wallets */

    private static Object cardsReply(JsonObject customer) {
        JsonArray list = new JsonArray();
        for (JsonObject card : cards.getOrDefault(CatalogueRoutes.id(customer), List.of())) list.add(card);
        return ShopServer.data(CatalogueRoutes.object("card", list));
    }

    /** Saves the card entered against a registration key this server issued to the customer (each key once). */
    private static Object registerCard(ShopServer.Call call) {
        JsonObject customer = call.customer();
        String owner = CatalogueRoutes.id(customer);
        String key = CatalogueRoutes.string(call.json(), "keyId", "");
        JsonObject request = registrationKeys.get(key);
        if (request == null || !owner.equals(request.get("customerId").getAsString())) {
            throw new ShopServer.Failure(400, "The card could not be registered");
        }
        registrationKeys.remove(key);
        List<JsonObject> own = cards.computeIfAbsent(owner, k -> new ArrayList<>());
        boolean debit = request.get("isDebit").getAsBoolean();
        JsonObject card = new JsonObject();
        long id = ++nextId;
        card.addProperty("id", id);
        card.addProperty("brand", debit ? "MADA" : "VISA");
        card.addProperty("number", String.format(Locale.US, "**** **** **** %04d", id % 10000));
        card.addProperty("isDebit", debit);
        card.addProperty("isDefault", own.isEmpty());
        own.add(card);
        return cardsReply(customer);
    }

    private static List<JsonObject> wallets(JsonObject customer) {
        return wallets.computeIfAbsent(CatalogueRoutes.id(customer), k -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject wallet : CatalogueRoutes.objects(settings, "wallets")) list.add(wallet.deepCopy());
            return list;
        });
    }

    private static JsonArray walletsJson(JsonObject customer) {
        JsonArray list = new JsonArray();
        for (JsonObject wallet : wallets(customer)) list.add(wallet.deepCopy());
        return list;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
