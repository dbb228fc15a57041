/*
 * Stand-in for the shop's backend (the server behind https://www.store.example and the app-update
 * info at https://apps.storefront.example), which can't be had here. Plain Java on the JDK's HTTPS
 * server, in-process, on 127.0.0.1:443. The run points the app's host names at this machine with a
 * hosts file (-Djdk.net.hosts.file) and trusts the certificate made for it (see pom.xml).
 *
 * State lives in memory, seeded from stubs/standin/shop-data.json; every answer is computed from it
 * and from the request. Routes: AccountRoutes, CatalogueRoutes, CartRoutes.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopServer {

    /** Answers one call: a JsonElement (sent as is), a byte[] (a PNG), a Redirect, or any object (Gson). */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** Ends a call with an HTTP status and a message, sent as {"message": ...}. */
    public static final class Failure extends RuntimeException {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer that sends the client on to another URL (302 with a Location). */
    public static final class Redirect {
        public final String location;

        public Redirect(String location) {
            this.location = location;
        }
    }

    /** One request: method, path, {name} segments of the route, query (the empty name included), body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String host;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final JsonElement body;
        final String token;

        Call(String method, String path, String host, String rawQuery, JsonElement body, String token) {
            this.method = method;
            this.path = path;
            this.host = host;
            this.body = body;
            this.token = token;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    if (!pair.isEmpty()) query.putIfAbsent(decode(name), decode(value));
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public long longParam(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new Failure(404, "Not found");
            }
        }

        /** A query value, or null; the empty name is a name like any other. */
        public String query(String name) {
            return query.get(name);
        }

        /** The body as an object ({} when there is none). */
        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in customer (live state), or a 401 when the call carries no valid token. */
        public JsonObject customer() {
            JsonObject customer = customerOrNull();
            if (customer == null) throw new Failure(401, "Please sign in");
            return customer;
        }

        public JsonObject customerOrNull() {
            return token == null ? null : AccountRoutes.customerForToken(token);
        }

        /** An absolute URL on the host this call came to, e.g. for images. */
        public String url(String path) {
            return "https://" + host + path;
        }
    }

    private static ShopServer running;

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Runnable> loaders = new ArrayList<>();
    private JsonObject data;

    private ShopServer() {
    }

    /** Starts the stand-in once per JVM (later calls return the running one). */
    public static synchronized ShopServer start() {
        if (running != null) return running;
        try {
            ShopServer server = new ShopServer();
            server.route("GET", "/images/{name}", ShopServer::image);
            AccountRoutes.register(server);
            CatalogueRoutes.register(server);
            CartRoutes.register(server);
            server.reset();
            server.listen();
            running = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in shop server could not start", e);
        }
    }

    /** Adds a route; "{name}" segments match any one segment. A later route for the same key replaces it. */
    public synchronized void route(String method, String pattern, Route route) {
        routes.put(method + " " + pattern, route);
    }

    /** Runs on start and on every reset(), after shop-data.json is read again: seed your state here. */
    public synchronized void onReset(Runnable loader) {
        loaders.add(loader);
    }

    /** Throws the state away and seeds it again from the data file. */
    public synchronized void reset() throws Exception {
        String file = System.getProperty("standin.data", "stubs/standin/shop-data.json");
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        for (Runnable loader : loaders) loader.run();
    }

    /** The data file as read at the last reset (one section per part: "account", "catalogue", ...). */
    public synchronized JsonObject data() {
        return data;
    }

    /** {"data": value}, the envelope the app reads. */
    public static JsonObject data(Object value) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value));
        return envelope;
    }

    // The port is the JVM's, the classes may not be: a test framework that loads them again in
    // another class loader takes over the running HTTP server instead of binding a second one.
    private void listen() throws Exception {
        HttpsServer server = (HttpsServer) System.getProperties().get("standin.server");
        if (server == null) {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            System.getProperties().put("standin.server", server);
        } else {
            server.removeContext("/");
        }
        server.createContext("/", this::handle);
    }

    // The first TLS provider (Robolectric puts Conscrypt first; the JDK's TLS code can't run then).
    private static SSLContext sslContext() throws Exception {
        String password = System.getProperty("standin.keystore.password", "standin");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object answer;
            synchronized (this) {
                answer = dispatch(exchange);
            }
            if (answer instanceof Redirect) {
                exchange.getResponseHeaders().set("Location", ((Redirect) answer).location);
                status = 302;
                out = new byte[0];
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "image/png";
            } else {
                JsonElement json = answer instanceof JsonElement ? (JsonElement) answer
                        : answer == null ? data(new JsonObject()) : new Gson().toJsonTree(answer);
                out = json.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure f) {
            status = f.status;
            out = message(f.getMessage());
        } catch (Exception e) {
            status = 500;
            out = message(String.valueOf(e));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        } catch (Exception ignored) {
        } finally {
            exchange.close();
        }
    }

    private static byte[] message(String text) {
        JsonObject json = new JsonObject();
        json.addProperty("message", text);
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private Object dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String[] segments = path.split("/");
        Route best = null;
        Map<String, String> bestParams = null;
        int bestLiterals = -1;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(method + " ")) continue;
            String[] pattern = key.substring(method.length() + 1).split("/");
            if (pattern.length != segments.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            int literals = 0;
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segments[i]));
                } else if (pattern[i].equals(segments[i])) {
                    literals++;
                } else {
                    match = false;
                }
            }
            if (match && literals > bestLiterals) {
                best = entry.getValue();
                bestParams = params;
                bestLiterals = literals;
            }
        }
        if (best == null) throw new Failure(404, "No route for " + method + " " + path);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        JsonElement body = JsonNull.INSTANCE;
        if (raw.length > 0) {
            try (Reader in = new InputStreamReader(new java.io.ByteArrayInputStream(raw), StandardCharsets.UTF_8)) {
                body = new JsonParser().parse(in);
            } catch (Exception e) {
                throw new Failure(400, "Malformed JSON");
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        String host = exchange.getRequestHeaders().getFirst("Host");
        Call call = new Call(method, path, host == null ? "www.store.example" : host,
                exchange.getRequestURI().getRawQuery(), body, token);
        call.params.putAll(bestParams);
        return best.answer(call);
    }

    // A plain placeholder: one solid colour per image name.
    private static Object image(Call call) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((call.param("name").hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
