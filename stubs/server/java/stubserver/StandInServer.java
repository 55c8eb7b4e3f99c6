// Stand-in for the app's backend (all of its https://*.example hosts): a JDK HttpServer on a free
// loopback port that speaks the app's protocol. The app reaches it through the setting
// RetrofitNetworkService.SERVER_SETTING: https://HOST/path becomes http://127.0.0.1:PORT/HOST/path.
// Every request: AES-GCM body decrypted (POST/PUT), sign_auth HMAC checked (401 on a mismatch), Bearer
// token checked (GenerateToken and RefreshToken excepted), routed by host and path to an area handler;
// every reply: the envelope {Success, Message, Code, Data, FailureReasons}, AES-GCM encrypted, signed.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The object of a seed array whose key holds the value, or null. */
    static JsonObject byKey(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Route> routes = new ArrayList<>();
    private final List<Call> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final Map<String, JsonObject> seeds = new LinkedHashMap<>();
    private final Tokens tokens = new Tokens();
    private final Otps otps = new Otps();
    private final Ledger ledger = new Ledger();
    private final PaymentGateway gateway = new PaymentGateway();
    final Crypto crypto;

    /** The client settings the app carries in R.string.client_details (shared values). */
    public final String programId, clientId, clientSecret, clientKey, clientEncryptionKey;

    private StandInServer() throws IOException {
        JsonObject pro = seed("client").getAsJsonObject("PRO");
        programId = pro.get("PROGRAM_ID").getAsString();
        clientId = pro.get("CLIENT_ID").getAsString();
        clientSecret = pro.get("CLIENT_SECRET").getAsString();
        clientKey = pro.get("CLIENT_KEY").getAsString();
        clientEncryptionKey = pro.get("CLIENT_ENCRYPTION_KEY").getAsString();
        crypto = new Crypto(clientId, clientSecret, clientKey, clientEncryptionKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        onOpen("GET", "*/V2/GenerateToken", call -> Reply.ok(tokens.issueGuest()));
        onOpen("GET", "*/V2/RefreshToken", call -> {
            Map<String, Object> renewed = tokens.refresh(call.header("RefreshToken"));
            return renewed != null ? Reply.ok(renewed) : Reply.fail(401, "Invalid refresh token");
        });
        for (Area area : new Area[]{new CoreHandler(), new MemberHandler(), new FlightsHandler(),
                new GarrarioHandler(), new TravelHandler(), new ShopHandler(), new PayHandler()}) {
            areas.put(area.getClass(), area);
            area.register(this);
        }
    }

    /** Starts a fresh server (empty state, seed data loaded on demand) on a free loopback port. */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The value of the app's base-URL setting: "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- registration (area handlers call these from register) ----

    /** An endpoint that needs a valid Bearer token (guest or member). Pattern: "host/path" with
     *  "*" for any host or segment and "{name}" for a path parameter, e.g. "*\/V2/Member/{id}/Balance". */
    public void on(String method, String pattern, Endpoint endpoint) {
        routes.add(new Route(method, pattern, endpoint, true));
    }

    /** An endpoint that answers without a token (still signed and encrypted). */
    public void onOpen(String method, String pattern, Endpoint endpoint) {
        routes.add(new Route(method, pattern, endpoint, false));
    }

    // ---- shared state and helpers ----

    @SuppressWarnings("unchecked")
    public <T extends Area> T area(Class<T> type) {
        return (T) areas.get(type);
    }

    public Tokens tokens() {
        return tokens;
    }

    public Otps otps() {
        return otps;
    }

    public Ledger ledger() {
        return ledger;
    }

    public PaymentGateway gateway() {
        return gateway;
    }

    /** The seed file stubs/server/data/stubserver/NAME.json (an empty object when there is none). */
    public synchronized JsonObject seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            InputStream in = StandInServer.class.getResourceAsStream("/stubserver/" + n + ".json");
            if (in == null) return new JsonObject();
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Every request received, in order (also the ones refused). */
    public List<Call> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request whose path ends with the suffix (case-insensitive), or null. */
    public Call lastRequest(String pathSuffix) {
        List<Call> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path().toLowerCase().endsWith(pathSuffix.toLowerCase())) return all.get(i);
        }
        return null;
    }

    // ---- the protocol ----

    private void serve(HttpExchange exchange) throws IOException {
        Call call = null;
        int status;
        JsonElement envelope;
        try {
            call = Call.read(this, exchange);
            requests.add(call);
            Reply reply = answer(call);
            status = reply.status;
            envelope = reply.envelope();
        } catch (RuntimeException e) {
            status = 500;
            envelope = Reply.fail(500, String.valueOf(e)).envelope();
        }
        if (call != null) call.status = status;
        String json = envelope.toString();
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (call != null && call.nonce != null && call.timestamp != null) {
            exchange.getResponseHeaders().set("sign_auth", crypto.signResponse(status, call.replyUrl != null ? call.replyUrl : call.signedUrl, call.nonce, call.timestamp, json));
        }
        byte[] body = crypto.encrypt(json).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply answer(Call call) {
        if (call.undecryptable) return Reply.fail(400, "Request body could not be decrypted");
        if (!crypto.verifyRequest(call)) return Reply.fail(401, "Signature mismatch");
        for (Route route : routes) {
            Map<String, String> params = route.match(call.method(), call.host(), call.path());
            if (params == null) continue;
            if (route.needsToken && !tokens.isValid(call.token())) return Reply.fail(401, "Invalid or expired token");
            call.params = params;
            try {
                return route.endpoint.answer(call);
            } catch (Unauthorized e) {
                return Reply.fail(401, e.getMessage());
            } catch (Exception e) {
                return Reply.fail(500, String.valueOf(e));
            }
        }
        return Reply.fail(404, "No stand-in endpoint for " + call.method() + " " + call.host() + call.path());
    }

    /** Thrown by an endpoint (or Call.memberId()) to answer 401. */
    public static final class Unauthorized extends RuntimeException {
        public Unauthorized(String message) {
            super(message);
        }
    }

    public interface Endpoint {
        Reply answer(Call call) throws Exception;
    }

    /** One area's endpoints and state; the server makes one instance of each per start(). */
    public interface Area {
        void register(StandInServer server);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Endpoint endpoint;
        final boolean needsToken;

        Route(String method, String pattern, Endpoint endpoint, boolean needsToken) {
            this.method = method;
            this.segments = pattern.split("/");
            this.endpoint = endpoint;
            this.needsToken = needsToken;
        }

        Map<String, String> match(String callMethod, String host, String path) {
            if (!method.equalsIgnoreCase(callMethod)) return null;
            String[] parts = (host + path).split("/");
            if (parts.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), parts[i]);
                else if (!s.equals("*") && !s.equalsIgnoreCase(parts[i])) return null;
            }
            return params;
        }
    }
}
