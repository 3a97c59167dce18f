/*
 * Stand-in for the platform (platform.example), the push host (push-host.example) and the IP
 * lookup service (ip-lookup.example), which can't be had here: a small HTTPS server on
 * 127.0.0.1:443 that answers the app's calls from stubs/platform-data.json. Tests and the start
 * example run it in-process.
 */
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlatformServer {
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final JSONObject data;
    private final JSONObject tokens = new JSONObject();
    private final HttpsServer server;

    /**
     * Serves a fresh copy of the data file until stop().
     */
    public static PlatformServer start() {
        try {
            return new PlatformServer(new JSONObject(new String(
                    Files.readAllBytes(Paths.get("stubs/platform-data.json")), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("the platform stand-in did not start", e);
        }
    }

    private PlatformServer(JSONObject data) throws Exception {
        this.data = data;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/stub.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The live data, which a test may change. */
    public JSONObject data() {
        return data;
    }

    /** The push tokens registered, by app id and device identifier ("101/<identifier>"). */
    public JSONObject registeredTokens() {
        return tokens;
    }

    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject answer;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            JSONObject body = "POST".equals(exchange.getRequestMethod()) ? payload(exchange) : null;
            synchronized (data) {
                answer = answer(host, exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()),
                        body, exchange.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (Refusal refusal) {
            code = refusal.code;
            answer = error(refusal.getMessage());
        } catch (Exception e) {
            code = 500;
            answer = error(e.toString());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JSONObject answer(String host, String path, Map<String, String> query, JSONObject body, String caller)
            throws Exception {
        if (host.equals("ip-lookup.example")) {
            return new JSONObject().put("ip", caller);
        }
        if (host.equals("push-host.example")) {
            String key = body.optString("app_id") + "/" + body.optString("identifier");
            if (path.equals("/api/system/token/add")) {
                tokens.put(key, body);
            } else if (path.equals("/api/system/token/delete")) {
                tokens.remove(key);
            } else {
                throw new Refusal(404, path);
            }
            return new JSONObject().put("status", "ok");
        }
        String[] parts = path.split("/");
        if (path.equals("/api/v1/system/setup")) {
            JSONArray results = new JSONArray();
            String search = body.optString("query").toLowerCase();
            JSONArray apps = data.getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject a = apps.getJSONObject(i);
                JSONObject standalone = a.optJSONObject("standalone");
                if ((standalone != null && standalone.optString("package_name").equalsIgnoreCase(body.optString("package_name")))
                        || (!search.isEmpty() && a.optString("title").toLowerCase().contains(search))) {
                    results.put(a);
                }
            }
            return new JSONObject().put("results", results);
        } else if (path.equals("/api/v1/organization")) {
            JSONObject organization = data.getJSONObject("organizations").optJSONObject(body.getString("id"));
            return new JSONObject().put("organization", organization == null ? JSONObject.NULL : organization);
        } else if (path.startsWith("/api/push/retrieve/")) {
            JSONArray items = new JSONArray();
            String user = parts.length > 5 ? parts[5] : null;
            JSONArray all = data.getJSONObject("notifications").optJSONArray(parts[4]);
            for (int i = 0; all != null && i < all.length(); i++) {
                JSONObject notification = all.getJSONObject(i);
                if (notification.isNull("user_id") || notification.getString("user_id").equals(user)) {
                    items.put(notification);
                }
            }
            return new JSONObject().put("items", items);
        } else if (path.equals("/api/v1/system/graph")) {
            String appId = data.getJSONObject("graph").optString(String.valueOf(query.get("ip")), null);
            return new JSONObject().put("payload", appId == null ? JSONObject.NULL : app(appId));
        } else if (path.startsWith("/api/v1/configuration/")) {
            JSONObject app = app(parts[4]);
            if (!app.getString("api_key").equals(query.get("api_key"))) {
                throw new Refusal(403, "wrong api key");
            }
            return new JSONObject().put("configuration", data.getJSONObject("configurations").getJSONObject(parts[4]));
        } else if (path.startsWith("/api/v1/profile/")) {
            JSONObject profile = profile(parts[4], query.get("app_id"), null);
            if (profile == null) {
                return new JSONObject().put("profile", JSONObject.NULL);
            }
            JSONObject out = new JSONObject();
            for (String key : new String[] {"end_user_id", "first_name", "last_name", "profile_photo"}) {
                out.put(key, profile.opt(key));
            }
            if (!profile.isNull("firebase_uid")) {
                // The token has alg none and an empty signature.
                // FirebaseAuth.signInWithCustomToken here only decodes its payload for the uid,
                // whereas real Firebase Authentication accepts only custom tokens signed with a
                // service account key.
                out.put("firebase_token", base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
                        + base64Url(new JSONObject().put("uid", profile.getString("firebase_uid")).toString()) + ".");
            }
            return new JSONObject().put("profile", out);
        } else if (path.equals("/api/v1/auth/token")) {
            String user = body.getString("end_user_id");
            if (profile(body.getString("device_id"), body.getString("app_id"), user) == null) {
                throw new Refusal(403, "no such end user");
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.getString("auth_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] token = mac.doFinal((user + ":" + body.getString("app_id") + ":" + body.getString("device_id"))
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : token) {
                hex.append(String.format("%02x", b));
            }
            return new JSONObject().put("token", hex.toString());
        }
        throw new Refusal(404, path);
    }

    private JSONObject app(String appId) throws Exception {
        JSONArray apps = data.getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("app_id").equals(appId)) {
                return apps.getJSONObject(i);
            }
        }
        throw new Refusal(404, "no app " + appId);
    }

    /** The profile of this device in this app, and of this end user when one is given. */
    private JSONObject profile(String deviceId, String appId, String endUserId) throws Exception {
        JSONArray profiles = data.getJSONArray("profiles");
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject profile = profiles.getJSONObject(i);
            if (profile.getString("device_id").equals(deviceId) && profile.getString("app_id").equals(appId)
                    && (endUserId == null || endUserId.equals(profile.optString("end_user_id")))) {
                return profile;
            }
        }
        return null;
    }

    private static JSONObject error(String reason) {
        return new JSONObject(Collections.singletonMap("error", reason));
    }

    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            values.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return values;
    }

    /** Decrypts the multipart field encrypted_payload: Base64 of a 16-byte IV and AES/CBC data. */
    private JSONObject payload(HttpExchange exchange) throws Exception {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int field = body.indexOf("name=\"encrypted_payload\"");
        if (field < 0) {
            throw new Refusal(400, "no encrypted_payload");
        }
        int start = body.indexOf("\r\n\r\n", field) + 4;
        byte[] message = Base64.getDecoder().decode(body.substring(start, body.indexOf("\r\n--", start)).trim());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(data.getString("payload_key")), "AES"),
                new IvParameterSpec(Arrays.copyOf(message, 16)));
        return new JSONObject(new String(cipher.doFinal(message, 16, message.length - 16), StandardCharsets.UTF_8));
    }
}
