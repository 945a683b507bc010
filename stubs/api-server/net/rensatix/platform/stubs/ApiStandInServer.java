/*
 * Stand-in for the app's REST backend (the retrofit interfaces under net/rensatix/platform/api/services)
 * and for the Cognito user pool's and identity pool's JSON actions (CognitoStandIn, CognitoIdentityStandIn), for runs under Robolectric: a small
 * HTTP server on this machine, at the host and port of the setting rensatix.stubs.url (StandInKeys).
 * It keeps the JSON that is PUT, POSTed or PATCHed at each path, in the backend's envelope
 * {"data": ...}, and answers a GET from what it holds (404 with {"error": ...} when it holds nothing);
 * DELETE removes. It records every request it gets. Paths under /stand-in/ are for tests: hold an
 * answer, read what is held, read the recorded requests, clear. It holds none of the real backend's data.
 */
package net.rensatix.platform.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiStandInServer implements HttpHandler {
    public static final String TEST_PATH = "/stand-in/";

    private static HttpServer server;

    private final Map<String, JsonElement> held = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final CognitoStandIn cognito = new CognitoStandIn();
    private final CognitoIdentityStandIn identity = new CognitoIdentityStandIn();
    private final Gson gson = new Gson();

    /**
     * Starts the server at the host and port of rensatix.stubs.url once. False when that port is
     * already served, by this JVM's server seen from another class loader: tests reach it over HTTP.
     */
    public static synchronized boolean start() throws IOException {
        if (server != null) {
            return true;
        }
        URI url = URI.create(StandInKeys.baseUrl());
        try {
            server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        } catch (BindException e) {
            return false;
        }
        server.createContext("/", new ApiStandInServer());
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return true;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            if (path.startsWith(TEST_PATH)) {
                forTest(exchange, method, path.substring(TEST_PATH.length()), query, body);
                return;
            }
            record(method, path, query, body, exchange.getRequestHeaders().getFirst("Authorization"), target);
            if (target != null) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                CognitoStandIn.Answer answer = target.startsWith("AWSCognitoIdentityService.")
                        ? identity.answer(target, json) : cognito.answer(target, json);
                if (answer.status != 200) {
                    exchange.getResponseHeaders().set("x-amzn-ErrorType", answer.body.get("__type").getAsString() + ":");
                }
                send(exchange, answer.status, answer.body.toString(), "application/x-amz-json-1.1");
                return;
            }
            String key = query != null && method.equals("GET") && has(path + "?" + query) ? path + "?" + query : path;
            JsonElement answer = method.equals("GET") ? get(key) : method.equals("DELETE") ? delete(key) : write(key, body, method.equals("PATCH"));
            if (answer == null) {
                send(exchange, 404, "{\"error\":{\"message\":\"Not found: " + key + "\",\"statusCode\":404}}", "application/json");
            } else {
                send(exchange, 200, answer.toString(), "application/json");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":{\"message\":\"" + e + "\",\"statusCode\":500}}", "application/json");
        }
    }

    private void forTest(HttpExchange exchange, String method, String what, String query, String body) throws IOException {
        String answer;
        synchronized (this) {
            if (what.equals("requests")) {
                answer = gson.toJson(requests);
            } else if (what.equals("clear")) {
                held.clear();
                requests.clear();
                cognito.clear();
                identity.clear();
                answer = "{}";
            } else if (what.equals("cognito/code")) {
                answer = gson.toJson(cognito.codeSentTo(parameter(query)));
            } else if (what.equals("cognito/user")) {
                cognito.hold(parameter(query));
                answer = "{}";
            } else if (method.equals("PUT")) {
                held.put("/" + what, JsonParser.parseString(body));
                answer = body;
            } else {
                JsonElement element = held.get("/" + what);
                answer = element == null ? "null" : element.toString();
            }
        }
        send(exchange, 200, answer, "application/json");
    }

    private static String parameter(String query) {
        return URLDecoder.decode(query.substring(query.indexOf('=') + 1), StandardCharsets.UTF_8);
    }

    private synchronized void record(String method, String path, String query, String body, String authorization, String target) {
        Map<String, String> request = new HashMap<>();
        request.put("method", method);
        request.put("path", path);
        request.put("query", query);
        request.put("body", body);
        request.put("authorization", authorization);
        request.put("target", target);
        requests.add(request);
    }

    private synchronized boolean has(String key) {
        return held.containsKey(key);
    }

    private synchronized JsonElement get(String key) {
        return held.get(key);
    }

    private synchronized JsonElement delete(String key) {
        JsonElement removed = held.remove(key);
        held.keySet().removeIf(path -> path.startsWith(key + "/"));
        return removed;
    }

    /** The body is kept in the envelope the backend answers with; PATCH merges it into what is held. */
    private synchronized JsonElement write(String key, String body, boolean patch) {
        JsonElement sent = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        JsonElement old = held.get(key);
        if (patch && old != null && old.isJsonObject() && old.getAsJsonObject().get("data") instanceof JsonObject
                && sent.isJsonObject()) {
            JsonObject data = old.getAsJsonObject().getAsJsonObject("data");
            sent.getAsJsonObject().entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
            return old;
        }
        JsonObject envelope = new JsonObject();
        envelope.add("data", sent);
        held.put(key, envelope);
        return envelope;
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
