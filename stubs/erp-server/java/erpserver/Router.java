// Part of the stand-in for the ERP backend server: finds an endpoint by its path and wraps its answer in the app's
// envelope {"error":"0","message":...,"data":...}.
package erpserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Router implements HttpHandler {
    private static final Gson GSON = new Gson();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    /** Path such as "/IAAcount/GetCookie", matched ignoring case, on any host. */
    public void on(String path, Handler handler) {
        handlers.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /**
     * Raw answers a test puts in place of an endpoint's (an empty or unreadable body), by lower-case path. They are
     * held in the system properties, which every class loader of the JVM shares.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, HttpHandler> overrides() {
        synchronized (System.getProperties()) {
            Object overrides = System.getProperties().get("erp.server.overrides");
            if (overrides == null) {
                overrides = new ConcurrentHashMap<String, HttpHandler>();
                System.getProperties().put("erp.server.overrides", overrides);
            }
            return (Map<String, HttpHandler>) overrides;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        HttpHandler override = overrides().get(exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT));
        if (override != null) {
            override.handle(exchange);
            return;
        }
        JsonObject envelope = new JsonObject();
        Call call = null;
        byte[] raw = null;
        try {
            call = new Call(exchange);
            Handler handler = handlers.get(call.path().toLowerCase(Locale.ROOT));
            if (handler == null) {
                throw new Refusal("-404", "no such endpoint: " + call.path());
            }
            Object data;
            synchronized (this) {
                data = handler.handle(call);
            }
            // An endpoint that serves an image (a PNG) or a page returns its bytes, sent as they are.
            raw = data instanceof byte[] ? (byte[]) data : null;
            envelope.addProperty("error", "0");
            envelope.addProperty("message", call.message);
            envelope.add("data", GSON.toJsonTree(data));
            for (Map.Entry<String, Object> e : call.top.entrySet()) {
                envelope.add(e.getKey(), GSON.toJsonTree(e.getValue()));
            }
        } catch (Refusal refusal) {
            envelope.addProperty("error", refusal.code);
            envelope.addProperty("message", refusal.getMessage());
            if (refusal.data != null) {
                envelope.add("data", GSON.toJsonTree(refusal.data));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("error", "-500");
            envelope.addProperty("message", String.valueOf(e));
        }
        if (call != null) {
            for (String cookie : call.setCookies) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
        }
        byte[] bytes = raw != null ? raw : GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        // Each answer ends its connection: the app's client, under load, could find a kept-alive connection
        // released under it.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.getResponseHeaders().set("Content-Type", raw != null ? call.type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
