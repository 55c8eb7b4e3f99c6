// Part of the stand-in backend (stubs/server): one request as the app sent it, after decryption.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {
    private final StandInServer server;
    private final String method, host, path, rawQuery, body;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> query = new LinkedHashMap<>();
    final String nonce, timestamp;
    /** The URL the app signed: https://HOST/path?query, as written in the app (decoded). */
    final String signedUrl, rawSignedUrl;
    /** The form of the URL that the request's signature matched; the reply is signed over it. */
    String replyUrl;
    final boolean undecryptable;
    Map<String, String> params = Collections.emptyMap();
    volatile int status;

    private Call(StandInServer server, HttpExchange exchange, String rawBody) {
        this.server = server;
        this.method = exchange.getRequestMethod();
        String fullPath = exchange.getRequestURI().getPath();
        int slash = fullPath.indexOf('/', 1);
        this.host = slash < 0 ? fullPath.substring(1) : fullPath.substring(1, slash);
        this.path = slash < 0 ? "" : fullPath.substring(slash);
        this.rawQuery = exchange.getRequestURI().getRawQuery();
        for (Map.Entry<String, java.util.List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(k), decode(v));
            }
        }
        String decodedQuery = exchange.getRequestURI().getQuery();
        String rawPath = exchange.getRequestURI().getRawPath();
        int rawSlash = rawPath.indexOf('/', 1);
        this.signedUrl = ("https://" + host + path + (decodedQuery != null ? "?" + decodedQuery : "")).trim();
        this.rawSignedUrl = ("https://" + host + (rawSlash < 0 ? "" : rawPath.substring(rawSlash))
                + (rawQuery != null ? "?" + rawQuery : "")).trim();
        String sign = header("sign_auth");
        String[] parts = sign != null ? sign.split(":") : new String[0];
        this.nonce = parts.length == 4 ? parts[2] : header("nounce");
        this.timestamp = parts.length == 4 ? parts[3] : header("timestamp");
        String decrypted = rawBody;
        boolean failed = false;
        if (!rawBody.isEmpty() && (method.equals("POST") || method.equals("PUT"))) {
            decrypted = server.crypto.decrypt(rawBody);
            failed = decrypted == null;
        }
        this.body = decrypted == null ? "" : decrypted;
        this.undecryptable = failed;
    }

    static Call read(StandInServer server, HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new Call(server, exchange, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    public StandInServer server() {
        return server;
    }

    /** The HTTP status the server answered with (0 while the call is being answered). */
    public int status() {
        return status;
    }

    /** GET, POST, PUT or DELETE. */
    public String method() {
        return method;
    }

    /** The app's original host, e.g. "gateway.app.example". */
    public String host() {
        return host;
    }

    /** The path after the host, decoded, e.g. "/V2/Member/42/GetPointBalance". */
    public String path() {
        return path;
    }

    /** A {name} segment of the route pattern. */
    public String param(String name) {
        return params.get(name);
    }

    /** A query parameter, decoded (null when absent). */
    public String query(String name) {
        return query.get(name);
    }

    /** A request header, case-insensitive (null when absent). */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The request body as the app wrote it (decrypted JSON for POST/PUT; "" for none). */
    public String body() {
        return body;
    }

    /** The body as a JSON object (empty when there is no body or it is not an object). */
    public JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The body mapped to a type with Gson (field names as the app's @SerializedName/@Expose write them). */
    public <T> T bodyAs(Type type) {
        return StandInServer.GSON.fromJson(body.isEmpty() ? "{}" : body, type);
    }

    /** The Bearer token sent, or null. */
    public String token() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    /** The signed-in member of a member token; a guest (or no) token answers 401. */
    public String memberId() {
        String member = server.tokens().memberOf(token());
        if (member == null) throw new StandInServer.Unauthorized("Member token required");
        return member;
    }

    /** The signed-in member, or null for a guest. */
    public String memberIdOrNull() {
        return server.tokens().memberOf(token());
    }

    @Override
    public String toString() {
        return method + " " + host + path + (rawQuery != null ? "?" + rawQuery : "") + (body.isEmpty() ? "" : " " + body);
    }
}
