/*
 * Stand-in shop server (see ShopServer): accounts and sign-in with access tokens, registration with
 * the codes it sends, passwords, devices, addresses, the serviceable-area check, the organization
 * and the app-update info. State: the "account", "organization", "stores" and "appUpdates" sections
 * of shop-data.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AccountRoutes {

    private static final Map<String, JsonObject> tokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, JsonObject> devices = new HashMap<>();
    private static final Random random = new Random();
    private static JsonArray customers;
    private static JsonArray stores;
    private static JsonObject organization;
    private static JsonObject appUpdates;

    private AccountRoutes() {
    }

    static void register(ShopServer s) {
        s.onReset(() -> {
            synchronized (AccountRoutes.class) {
                JsonObject data = s.data();
                customers = data.getAsJsonObject("account").getAsJsonArray("customers");
                stores = data.getAsJsonArray("stores");
                organization = data.getAsJsonObject("organization");
                appUpdates = data.getAsJsonObject("appUpdates");
                tokens.clear();
                codes.clear();
                devices.clear();
            }
        });
        s.route("POST", "/api/login", AccountRoutes::login);
        s.route("POST", "/api/logout", call -> {
            call.customer();
            tokens.remove(call.token);
            return message("Signed out");
        });
        s.route("GET", "/api/me", call -> ShopServer.data(customerData(call, call.customer(), null)));
        s.route("POST", "/api/register", AccountRoutes::signUp);
        s.route("POST", "/api/password", AccountRoutes::password);
        s.route("PUT", "/api/device", AccountRoutes::device);
        s.route("POST", "/api/device", AccountRoutes::device);
        s.route("POST", "/api/address", call -> saveAddress(call, new JsonObject()));
        s.route("PUT", "/api/address/{id}", call -> saveAddress(call, ownAddress(call)));
        s.route("DELETE", "/api/address/{id}", call -> {
            call.customer().getAsJsonArray("addresses").remove(ownAddress(call));
            return message("Address deleted");
        });
        s.route("GET", "/api/serviceable-area", AccountRoutes::serviceableArea);
        s.route("GET", "/api/organization", call -> ShopServer.data(organization()));
        s.route("GET", "/android/info/{package}", call -> {
            JsonObject info = appUpdates.getAsJsonObject(call.param("package"));
            if (info == null) throw new ShopServer.Failure(404, "Unknown app " + call.param("package"));
            return info;
        });
    }

    static synchronized JsonObject customerForToken(String token) {
        return tokens.get(token);
    }

    /** The device registered under this id (its push token, platform and customer), or null. */
    public static synchronized JsonObject device(String uuid) {
        return devices.get(uuid);
    }

    /** The code last sent (by SMS, in the real shop) to this phone number or user name. */
    public static synchronized String lastCodeSentTo(String username) {
        return codes.get(username);
    }

    /** One of the customer's saved addresses (live state), or null when the customer has no such address. */
    public static JsonObject address(JsonObject customer, long id) {
        for (JsonElement address : customer.getAsJsonArray("addresses")) {
            if (address.getAsJsonObject().get("id").getAsLong() == id) return address.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject ownAddress(ShopServer.Call call) {
        JsonObject address = address(call.customer(), call.longParam("id"));
        if (address == null) throw new ShopServer.Failure(404, "No address " + call.param("id"));
        return address;
    }

    /** A store by id, or a 404. */
    public static synchronized JsonObject store(long id) {
        for (JsonElement store : stores) {
            if (store.getAsJsonObject().get("id").getAsLong() == id) return store.getAsJsonObject();
        }
        throw new ShopServer.Failure(404, "No store " + id);
    }

    /** The nearest store that delivers to this place (by pincode or within its radius), or null. */
    public static synchronized JsonObject storeFor(double latitude, double longitude, String pincode) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement element : stores) {
            JsonObject store = element.getAsJsonObject();
            double km = distanceKm(latitude, longitude, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            boolean served = km <= store.get("radiusKm").getAsDouble()
                    || store.getAsJsonArray("pincodes").contains(new JsonPrimitive(String.valueOf(pincode)));
            if (served && km < bestKm) {
                best = store;
                bestKm = km;
            }
        }
        return best;
    }

    public static synchronized JsonObject organization() {
        return organization;
    }

    private static synchronized Object login(ShopServer.Call call) {
        JsonObject body = call.json();
        JsonObject customer = find(text(body, "username"));
        if (customer == null || !customer.get("password").getAsString().equals(text(body, "password"))) {
            throw new ShopServer.Failure(400, "Invalid username or password");
        }
        return ShopServer.data(customerData(call, customer, signIn(customer)));
    }

    private static synchronized Object signUp(ShopServer.Call call) {
        JsonObject body = call.json();
        String phone = required(body, "phone");
        if (find(phone) != null) throw new ShopServer.Failure(400, "Phone number " + phone + " is already registered");
        if (body.has("code")) {
            if (!required(body, "code").equals(codes.get(phone))) throw new ShopServer.Failure(400, "Invalid code");
            codes.remove(phone);
            JsonObject customer = newCustomer(phone, body, required(body, "password"));
            return ShopServer.data(customerData(call, customer, signIn(customer)));
        }
        if (!body.has("name")) {
            codes.put(phone, newCode(6));
            return ShopServer.data(new JsonPrimitive("Code sent to " + phone));
        }
        // One form with an address, checked before the customer is made: the PIN to sign in with is
        // sent to the phone.
        JsonObject address = new JsonObject();
        fillAddress(address, body);
        String pin = newCode(4);
        JsonObject customer = newCustomer(phone, body, pin);
        codes.put(phone, pin);
        customer.getAsJsonArray("addresses").add(address);
        return ShopServer.data(customerData(call, customer, null));
    }

    private static synchronized Object password(ShopServer.Call call) {
        JsonObject body = call.json();
        if (body.has("newPassword")) {
            JsonObject customer = call.customer();
            String old = body.has("oldPassword") ? text(body, "oldPassword") : text(body, "password");
            if (!customer.get("password").getAsString().equals(old)) {
                throw new ShopServer.Failure(400, "The current password is wrong");
            }
            customer.addProperty("password", required(body, "newPassword"));
            return message("Password changed");
        }
        String username = required(body, "username");
        JsonObject customer = find(username);
        if (customer == null) throw new ShopServer.Failure(404, "No account for " + username);
        if (body.has("code")) {
            if (!required(body, "code").equals(codes.get(username))) throw new ShopServer.Failure(400, "Invalid code");
            codes.remove(username);
            customer.addProperty("password", required(body, "password"));
            return message("Password reset");
        }
        codes.put(username, newCode(6));
        return message("Code sent to " + username);
    }

    private static synchronized Object device(ShopServer.Call call) {
        JsonObject device = call.json().deepCopy();
        String uuid = required(device, "uuid");
        JsonObject customer = call.customerOrNull();
        if (customer != null) device.add("customerId", customer.get("id"));
        devices.put(uuid, device);
        return ShopServer.data(device);
    }

    private static synchronized Object saveAddress(ShopServer.Call call, JsonObject address) {
        JsonObject customer = call.customer();
        boolean added = !address.has("id");
        fillAddress(address, call.json());
        if (added) customer.getAsJsonArray("addresses").add(address);
        JsonObject data = new JsonObject();
        data.add("address", address);
        return ShopServer.data(data);
    }

    private static Object serviceableArea(ShopServer.Call call) {
        JsonObject data = new JsonObject();
        JsonObject store;
        try {
            store = storeFor(Double.parseDouble(call.query("latitude")), Double.parseDouble(call.query("longitude")),
                    call.query("pincode"));
        } catch (RuntimeException e) {
            throw new ShopServer.Failure(400, "A latitude and a longitude are needed");
        }
        if (store != null) {
            JsonObject served = new JsonObject();
            for (String key : new String[]{"id", "name", "address", "latitude", "longitude"}) served.add(key, store.get(key));
            data.add("store", served);
        }
        return ShopServer.data(data);
    }

    // {"customer": {...}} as the app reads it; with a token when the call signed the customer in.
    private static JsonObject customerData(ShopServer.Call call, JsonObject customer, String token) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "firstName", "lastName", "email", "phone", "addresses"}) {
            out.add(key, customer.get(key));
        }
        out.addProperty("name", (text(customer, "firstName") + " " + text(customer, "lastName")).trim());
        if (customer.has("imageUrl")) out.addProperty("imageUrl", call.url(customer.get("imageUrl").getAsString()));
        if (token != null) out.addProperty("accessToken", token);
        JsonObject data = new JsonObject();
        data.add("customer", out);
        return data;
    }

    private static String signIn(JsonObject customer) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, customer);
        return token;
    }

    private static JsonObject newCustomer(String phone, JsonObject body, String password) {
        long id = 0;
        for (JsonElement c : customers) id = Math.max(id, c.getAsJsonObject().get("id").getAsLong());
        String email = text(body, "email");
        if (!email.isEmpty() && find(email) != null) throw new ShopServer.Failure(400, "Email " + email + " is already registered");
        JsonObject customer = new JsonObject();
        customer.addProperty("id", id + 1);
        String name = text(body, "name");
        customer.addProperty("firstName", body.has("firstName") ? text(body, "firstName") : name);
        customer.addProperty("lastName", text(body, "lastName"));
        customer.addProperty("email", email);
        customer.addProperty("phone", phone);
        customer.addProperty("password", password);
        customer.add("addresses", new JsonArray());
        customers.add(customer);
        return customer;
    }

    private static void fillAddress(JsonObject address, JsonObject body) {
        double latitude;
        double longitude;
        try {
            latitude = body.get("latitude").getAsDouble();
            longitude = body.get("longitude").getAsDouble();
        } catch (RuntimeException e) {
            throw new ShopServer.Failure(400, "An address needs a latitude and a longitude");
        }
        if (!address.has("id")) {
            long id = 0;
            for (JsonElement c : customers) {
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("addresses")) {
                    id = Math.max(id, a.getAsJsonObject().get("id").getAsLong());
                }
            }
            address.addProperty("id", id + 1);
        }
        address.addProperty("address", required(body, "address"));
        for (String key : new String[]{"landmark", "city", "pincode"}) address.addProperty(key, text(body, key));
        address.addProperty("latitude", latitude);
        address.addProperty("longitude", longitude);
    }

    // A customer by phone number (with or without its "+") or (case aside) e-mail.
    private static JsonObject find(String username) {
        for (JsonElement element : customers) {
            JsonObject customer = element.getAsJsonObject();
            if (text(customer, "phone").replace("+", "").equals(username.replace("+", ""))
                    || text(customer, "email").equalsIgnoreCase(username)) {
                return customer;
            }
        }
        return null;
    }

    private static String newCode(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    private static JsonObject message(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("message", text);
        return ShopServer.data(data);
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String required(JsonObject json, String key) {
        String value = text(json, key);
        if (value.isEmpty()) throw new ShopServer.Failure(400, key + " is required");
        return value;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
