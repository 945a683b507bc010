/*
 * Stand-in for the feeder's own access point (the HTTP API that PsSelreTraWifiInterface calls while
 * the phone is joined to the feeder's network), for runs under Robolectric: a small HTTP server on
 * this machine at the address of the setting rensatix.keys.getSelreTraWifiAddress (StandInKeys: the
 * setting rensatix.stubs.feeder-ap, else the REST stand-in's port + 1). Its answers are worked out from the app's own parsers
 * (PsSelreTraConfiguration, SelreTraCallback's scan and setting results) and computed from what the
 * app sent: /sys describes this feeder (its uuid, its access point, whether a home network was given),
 * /sys/scan lists the networks put near it, /sys/network keeps the home network and its key,
 * /onboarding/info keeps the service URLs, POST /sys clears them. With both, the feeder calls its
 * activation URL (the api_url it was given) with its thing name and state. It records every request.
 * Test class path only.
 */
package net.rensatix.platform.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class FeederAccessPoint {
    /** A network the feeder's radio sees: its name, signal (dBm), channel and security type (app's SecurityType values). */
    public static final class Network {
        final String ssid;
        final int signal;
        final int channel;
        final int security;

        public Network(String ssid, int signal, int channel, int security) {
            this.ssid = ssid;
            this.signal = signal;
            this.channel = channel;
            this.security = security;
        }
    }

    /** One request as it reached the access point. */
    public static final class Request {
        public final String method;
        public final String path;
        public final JsonObject body;

        Request(String method, String path, JsonObject body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private static HttpServer server;
    private static FeederAccessPoint current;

    private final String uuid;
    private final List<Network> nearby;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private JsonObject homeNetwork;
    private JsonObject serviceUrls;

    private FeederAccessPoint(String uuid, List<Network> nearby) {
        this.uuid = uuid;
        this.nearby = nearby;
    }

    /** Powers on a feeder with this uuid that sees these networks, at the access point's address. */
    public static synchronized FeederAccessPoint start(String uuid, Network... nearby) throws IOException {
        current = new FeederAccessPoint(uuid, List.of(nearby));
        if (server == null) {
            URI url = URI.create(StandInKeys.value("getSelreTraWifiAddress"));
            server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
            server.createContext("/", exchange -> current.handle(exchange));
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "feeder-ap-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        return current;
    }

    /** The feeder's access point name, as the feeder derives it from its uuid. */
    public String ssid() {
        return "Acme Smart-" + uuid.substring(Math.max(0, uuid.length() - 4)).toUpperCase(Locale.ROOT);
    }

    public List<Request> received() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The home network the app gave (ssid, key, security, channel), or null. */
    public synchronized JsonObject homeNetwork() {
        return homeNetwork;
    }

    /** The service URLs the app gave (api_url, host_url), or null. */
    public synchronized JsonObject serviceUrls() {
        return serviceUrls;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        requests.add(new Request(method, path, body));
        JsonObject answer;
        synchronized (this) {
            if (method.equals("GET") && path.equals("/sys")) {
                answer = configuration();
            } else if (method.equals("GET") && path.equals("/sys/scan")) {
                answer = scan();
            } else if (method.equals("POST") && path.equals("/sys/network")) {
                boolean usable = body.has("ssid") && !body.get("ssid").getAsString().isEmpty();
                if (usable) {
                    homeNetwork = body;
                    checkIn();
                }
                answer = new JsonObject();
                answer.addProperty("success", usable ? 0 : 1);
            } else if (method.equals("POST") && path.equals("/onboarding/info")) {
                boolean usable = !value(body, "api_url").isEmpty() && !value(body, "host_url").isEmpty();
                if (usable) {
                    serviceUrls = body;
                }
                answer = new JsonObject();
                answer.addProperty("success", usable ? 0 : 1);
            } else if (method.equals("POST") && path.equals("/sys")) {
                homeNetwork = null;
                serviceUrls = null;
                answer = new JsonObject();
                answer.addProperty("status", true);
                answer.addProperty("message", "reset");
                answer.addProperty("statusCode", 200);
            } else {
                send(exchange, 404, "{}");
                return;
            }
        }
        send(exchange, 200, answer.toString());
    }

    /** This feeder's thing name, as it reports it when it checks in. */
    public String thingName() {
        return "feeder-" + uuid.substring(Math.max(0, uuid.length() - 12)).toLowerCase(Locale.ROOT);
    }

    /**
     * With its home network and service URLs, the feeder checks in: it calls its activation URL (the
     * api_url the app gave) with its thing name and its state, as the app's PsSelreTraProduct and
     * parseSelreTraSettings read a feeder: connected (connection_status 2, online), the settings it
     * starts with. The backend behind that URL makes it the user's feeder.
     */
    private void checkIn() {
        if (serviceUrls == null) {
            return;
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("friendly_name", "");
        for (String flag : new String[] {"paused", "slow_feed", "child_lock", "notify_on_feed", "notify_on_connection_state_change",
                "notify_on_low_food", "notify_on_empty_food", "notify_on_error"}) {
            settings.addProperty(flag, false);
        }
        settings.addProperty("timezone", "");
        JsonObject state = new JsonObject();
        state.addProperty("thing_name", thingName());
        state.addProperty("connection_status", 2);
        state.addProperty("firmware_version", "1.0.0");
        state.addProperty("network_rssi", homeNetworkSignal());
        state.add("settings", settings);
        JsonObject call = new JsonObject();
        call.addProperty("thingName", thingName());
        call.addProperty("ssid", homeNetwork.get("ssid").getAsString());
        call.add("state", state);
        String activation = value(serviceUrls, "api_url");
        try {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(activation).openConnection();
            post.setRequestMethod("POST");
            post.setRequestProperty("Content-Type", "application/json");
            post.setDoOutput(true);
            post.getOutputStream().write(call.toString().getBytes(StandardCharsets.UTF_8));
            post.getInputStream().readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("The feeder could not check in at " + activation, e);
        }
    }

    /** The signal of the home network as the feeder's radio sees it (0 if it is none it sees). */
    private int homeNetworkSignal() {
        for (Network network : nearby) {
            if (network.ssid.equals(homeNetwork.get("ssid").getAsString())) {
                return network.signal;
            }
        }
        return 0;
    }

    private static String value(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private JsonObject configuration() {
        JsonObject station = new JsonObject();
        station.addProperty("mac_addr", mac(1));
        station.addProperty("configured", homeNetwork != null ? 1 : 0);
        station.addProperty("status", 0);
        JsonObject uap = new JsonObject();
        uap.addProperty("mac_addr", mac(2));
        uap.addProperty("ssid", ssid());
        uap.addProperty("bssid", mac(2));
        uap.addProperty("channel", 6);
        uap.addProperty("security", 0);
        uap.addProperty("iptype", 0);
        JsonObject connection = new JsonObject();
        connection.add("station", station);
        connection.add("uap", uap);
        JsonObject prov = new JsonObject();
        JsonArray types = new JsonArray();
        types.add("uap");
        prov.add("types", types);
        JsonObject sys = new JsonObject();
        sys.addProperty("uuid", uuid);
        sys.addProperty("interface", "1.0.0");
        sys.add("prov", prov);
        sys.add("connection", connection);
        return sys;
    }

    private JsonObject scan() {
        JsonArray networks = new JsonArray();
        int index = 0;
        for (Network network : nearby) {
            JsonArray entry = new JsonArray();
            // As SelreTraCallback's scan parser reads an entry into PsModelWifiNetwork: name, (bssid),
            // security, channel, signal.
            entry.add(network.ssid);
            entry.add(mac(16 + index++));
            entry.add(network.security);
            entry.add(network.channel);
            entry.add(network.signal);
            networks.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("networks", networks);
        return answer;
    }

    /** A MAC address made from the feeder's uuid and a port number. */
    private String mac(int port) {
        int hash = uuid.hashCode();
        return String.format(Locale.ROOT, "02:%02x:%02x:%02x:%02x:%02x", (hash >> 24) & 0xff, (hash >> 16) & 0xff,
                (hash >> 8) & 0xff, hash & 0xff, port & 0xff);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
