/*
 * Stand-in for the app's REST backend (the retrofit interfaces under net/rensatix/platform/api/services)
 * and for the Cognito user pool's and identity pool's JSON actions (CognitoStandIn, CognitoIdentityStandIn), for runs under Robolectric: a small
 * HTTP server on this machine, at the host and port of the setting rensatix.stubs.url (StandInKeys).
 * It keeps what is written at each path in the backend's envelope {"data": ...} and does the backend's
 * work as the interfaces and models describe it (ApiRoutes): a POST to a collection adds one item under
 * the id the app sent (posted again, that item is made anew) or else a new id, holding each text of its
 * model (createdAt/updatedAt stamped now, others empty), PUT/PATCH/DELETE at collection/<id> change or
 * remove that item, a GET of a collection with a
 * query answers its matching items; a PUT or PATCH is written where the model keeps each key and
 * answered in the shape the app reads (the item, or the list, under "data"). It computes what the
 * backend computes: provisioning ids and urls, a checkout page of its own that stays unpaid (no licence
 * is assigned but by a test's hold), e-mail change codes (sent to the new address, a wrong one refused),
 * activations (an activation url that the device calls, which makes it the user's), one setting of an
 * item written by its path, and an outside sign-in page (the replenishment sign-up) that signs in at once.
 * A device activated again keeps its one item (one per thing name) with the user's settings, taking what it
 * reports of itself. The Alexa login page (alexa/signin):
 * signed in, it sends the app back to its redirect_uri with a code and enables the skill, which the
 * backend tells the user's live channel (alexa-skill-enabled, on IotStandIn); refused, access_denied.
 * A GET of what it holds nothing of is a 404 with {"error": ...}. It records every request it gets.
 * Paths under /stand-in/ are for tests: hold an answer, read what is held, read the recorded requests,
 * read a code sent, clear. It holds none of the real backend's data.
 */
package net.rensatix.platform.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class ApiStandInServer implements HttpHandler {
    public static final String TEST_PATH = "/stand-in/";
    /** The checkout pages of the plans that lte/register/url hands out. */
    static final String CHECKOUT = "/checkout/";

    private static HttpServer server;

    private final Map<String, JsonElement> held = new HashMap<>();
    /** The products that devices made by calling their provisioning url, by thing name. */
    private final Map<String, JsonElement> provisioned = new HashMap<>();
    /** Activation urls handed out (path -> the call that asked for it: its collection gets the device). */
    private final Map<String, ApiRoutes.Match> activations = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final CognitoStandIn cognito = new CognitoStandIn();
    private final CognitoIdentityStandIn identity = new CognitoIdentityStandIn();
    private final Gson gson = new Gson();
    private final ApiRoutes routes = new ApiRoutes(ApiStandInServer.class.getClassLoader());
    /** E-mail changes asked (caller's Authorization -> new address) and the codes "sent" to each new address. */
    private final Map<String, String> pendingEmails = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    private final Random random = new Random();
    private long lastId;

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
            Answer answer = serve(method, path, query, body, exchange.getRequestHeaders().getFirst("Authorization"));
            if (answer == null) {
                send(exchange, 404, "{\"error\":{\"message\":\"Not found: " + path + "\",\"statusCode\":404}}", "application/json");
            } else {
                if (answer.location != null) {
                    exchange.getResponseHeaders().set("Location", answer.location);
                }
                send(exchange, answer.status, answer.body, answer.type);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":{\"message\":\"" + e + "\",\"statusCode\":500}}", "application/json");
        }
    }

    /** An answer other than the held JSON: a refusal, a page. */
    private static final class Answer {
        final int status;
        final String body;
        final String type;
        /** Where a redirect sends the caller, or null. */
        String location;

        Answer(int status, String body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Answer json(JsonElement body) {
            return body == null ? null : new Answer(200, body.toString(), "application/json");
        }

        static Answer error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            error.addProperty("statusCode", status);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return new Answer(status, body.toString(), "application/json");
        }
    }

    private synchronized Answer serve(String method, String path, String query, String body, String caller) {
        ApiRoutes.Match match = routes.match(method, path);
        String template = match == null ? "" : match.route.template();
        // What the backend computes from the request rather than keeps.
        if (method.equals("GET") && path.matches("/[^/]+/[^/]+/lwa_(begin|complete)")) {
            // The replenishment sign-in, an outside page: signed in at once, sent back to the completion page.
            Answer page = new Answer(path.endsWith("begin") ? 302 : 200, "<html><body><p>" + (path.endsWith("begin")
                    ? "Signing in" : "Signed in: " + query) + "</p></body></html>", "text/html");
            page.location = path.endsWith("begin") ? path.replace("lwa_begin", "lwa_complete") + "?status=ok" : null;
            return page;
        }
        if (method.equals("GET") && path.matches("/[^/]+/alexa/signin")) {
            return alexaSignIn(path, query == null ? new JsonObject() : parameters(query));
        }
        if (method.equals("GET") && path.startsWith(CHECKOUT)) {
            // The plan's checkout page: nothing is paid here, so no page of it says thank you.
            return new Answer(200, "<html><body><h1>Checkout</h1><p>Plan: " + path.substring(CHECKOUT.length())
                    + "</p><p>Not paid</p></body></html>", "text/html");
        }
        Class<?> answered = match == null ? null : ApiRoutes.model(match.route.answer);
        if (method.equals("POST") && answered != null && ApiRoutes.fields(answered).containsKey("activationUrl")) {
            return Answer.json(activation(match));
        }
        if (method.equals("POST") && activations.containsKey(path)) {
            return Answer.json(activated(path, object(body)));
        }
        if (method.equals("PUT") && template.endsWith("/{path}") && template.indexOf('/') > 0) {
            setting(match, path, object(body));
        }
        if (method.equals("POST") && template.equals("url")) {
            return Answer.json(provisioning(match, body, caller));
        }
        if (method.equals("POST") && path.matches("/[^/]+/provisioning/[^/]+") && held.containsKey(path.replace("/provisioning/", "/status/"))) {
            return Answer.json(provisioned(path.replace("/provisioning/", "/status/"), object(body)));
        }
        if (method.equals("PATCH") && template.endsWith("/{moduleId}/stim-settings")) {
            // the cloud hands a GPS fence collar's new stim settings on to its base unit (which reports the collar's status)
            GpsbBaseUnitStandIn.stimSettingsChanged(match.params.get("thingName"), match.params.get("collarSerialNumber"), match.params.get("moduleId"), object(body));
        }
        if (method.equals("PATCH") && template.equals("gpsbasic/product/system/{thingName}/boundary")) {
            // the cloud hands a GPS fence base unit its new boundary (which it puts on each of its collars)
            GpsbBaseUnitStandIn.boundaryChanged(match.params.get("thingName"), object(body));
        }
        if (method.equals("POST") && template.equals("gpsbasic/product/system/{thingName}/boundary/retry")) {
            GpsbBaseUnitStandIn.boundaryRetried(match.params.get("thingName"));
        }
        if (method.equals("POST") && template.equals("lte/register/url")) {
            return Answer.json(checkout(body));
        }
        if (method.equals("POST") && template.equals("account/email")) {
            String email = object(body).get("email").getAsString();
            pendingEmails.put(caller, email);
            emailCodes.put(email, String.format("%06d", random.nextInt(1_000_000)));
            return Answer.json(envelope(new JsonObject()));
        }
        if (method.equals("POST") && template.equals("product-sharing/invite") || method.equals("PATCH") && template.equals("product-sharing")
                || method.equals("DELETE") && template.equals("product-sharing/{inviteeId}")) {
            return sharing(match, path, object(body), caller);
        }
        if (method.equals("POST") && template.equals("account/email/challenge")) {
            return emailChallenge(match, object(body).get("code").getAsString(), caller);
        }
        if (method.equals("PUT") && template.equals("pets/{petId}/{productId}/identifier") && object(body).has("tagId")) {
            // the cloud tells a GPS fence base unit which of its collars (the tag: the collar's serial) the pet now wears
            GpsbBaseUnitStandIn.collarWorn(match.params.get("productId"), object(body).get("tagId").getAsString());
            identifier(match, object(body).get("tagId").getAsString());
        }
        if (method.equals("GET") && template.equals("lte/license/{thingName}") && !held.containsKey(path)) {
            // No licence is assigned but by a test's own hold.
            JsonObject licence = new JsonObject();
            licence.addProperty("hasLicense", false);
            return Answer.json(envelope(licence));
        }
        if (method.equals("GET") && template.equals("prisano/product/product/{thingName}") && !held.containsKey(path)
                && provisioned.containsKey(match.params.get("thingName"))) {
            return Answer.json(provisioned.get(match.params.get("thingName")));
        }
        if (method.equals("GET") && template.equals("preferences/product/prisano/{thingName}") && !held.containsKey(path)
                && provisioned.containsKey(match.params.get("thingName"))) {
            return Answer.json(doorPreferences(match.params.get("thingName")));
        }
        if (method.equals("PATCH") && template.endsWith("{thingName}/shadow") && !held.containsKey(path)
                && (provisioned.containsKey(match.params.get("thingName")) || template.startsWith("prisano/") && heldProduct(path) != null)) {
            // What the app sets in the shadow of a product the backend holds (provisioned, or a held door) is its
            // desired state, which the app reads over the reported one (a door's mode): answered with the whole shadow.
            JsonObject product = template.startsWith("prisano/") && heldProduct(path) != null ? heldProduct(path)
                    : provisioned.get(match.params.get("thingName")).getAsJsonObject().getAsJsonObject("data");
            JsonObject state = shadowState(product);
            if (!(state.get("desired") instanceof JsonObject)) {
                state.add("desired", new JsonObject());
            }
            place(state.getAsJsonObject("desired"), object(body), null, true);
            // an online door takes its new desired state and reports it (and says so on the live channel)
            JsonObject report = net.rensatix.platform.stubs.devices.DoorStandIn.desired(match.params.get("thingName"), object(body));
            if (report != null) {
                if (!(state.get("reported") instanceof JsonObject)) {
                    state.add("reported", new JsonObject());
                }
                place(state.getAsJsonObject("reported"), report, null, true);
            }
            return Answer.json(envelope(product.get("shadow")));
        }
        if (method.equals("GET") && template.equals("gpslte/product/cradles/{thingName}") && !held.containsKey(path)
                && provisioned.containsKey(match.params.get("thingName"))) {
            // A charging base made by its provisioning call, as the LTE service answers it (PsLteCradle).
            JsonObject product = provisioned.get(match.params.get("thingName")).getAsJsonObject().getAsJsonObject("data"), cradle = new JsonObject();
            cradle.add("thingName", product.get("thingName"));
            cradle.add("productType", product.get("productType"));
            cradle.add("connectionStatus", product.getAsJsonObject("shadow").getAsJsonObject("state").getAsJsonObject("reported").get("connectionStatus"));
            cradle.add("firmwareVersion", product.getAsJsonObject("shadow").getAsJsonObject("state").getAsJsonObject("reported").getAsJsonObject("systemStatus").get("firmware"));
            cradle.add("connectedCollar", product.getAsJsonObject("shadow").getAsJsonObject("state").getAsJsonObject("reported").get("connectedCollar"));
            return Answer.json(envelope(cradle));
        }
        if (method.equals("GET") && template.equals("gpslte/product/cradles/onboarding-complete/{thingName}") && !held.containsKey(path)
                && provisioned.containsKey(match.params.get("thingName"))) {
            // The set-up of a charging base made by its provisioning call is done: answered with the base as the service holds it.
            return Answer.json(JsonParser.parseString(serve("GET", match.prefix + "/gpslte/product/cradles/" + match.params.get("thingName"), null, "", null).body));
        }
        if (method.equals("GET") && (template.equals("gpsbasic/product/systems") || template.equals("gpsbasic/product/system/{thingName}"))
                && !held.containsKey(path) && (match.params.isEmpty() ? !provisioned.isEmpty() : provisioned.containsKey(match.params.get("thingName")))) {
            // GPS fence base units made by their provisioning call, as the fence service answers them (PsGpsbProduct).
            return Answer.json(gpsbSystems(match.prefix, match.params.get("thingName")));
        }
        if (method.equals("GET") && template.equals("gpsbasic/product/system/{thingName}/collars") && !held.containsKey(path)
                && (provisioned.containsKey(match.params.get("thingName")) || held.containsKey(path.substring(0, path.length() - "/collars".length())))) {
            return Answer.json(envelope(new JsonArray())); // a base unit the backend has (made by its provisioning call or held) has no collars until one joins
        }
        if (method.equals("GET") && template.equals("gpsbasic/product/system/{thingName}/collar/{collarSerialNumber}/{moduleId}") && !held.containsKey(path)) {
            return Answer.json(gpsbCollar(match));
        }
        if (method.equals("GET") && template.matches("gpslte/product/(collars|cradles|fences)") && !held.containsKey(path)) {
            return Answer.json(lteCollection(match, template));
        }
        if (method.equals("POST") && template.equals("gpslte/product/collars/{thingName}/ldm")) {
            // Lost dog mode asked for a collar: its record keeps the state asked (ldm, as PsLteCollar reads it),
            // answered as PsLteLostDogModeChangeRequestResponse reads it.
            List<JsonObject> collars = lteCollar(match.prefix, match.params.get("thingName"));
            if (collars.isEmpty()) {
                return Answer.error(404, "No collar: " + path);
            }
            JsonObject ldm = new JsonObject();
            ldm.add("state", object(body).get("lostDogModeRequestState"));
            if (object(body).has("reason")) {
                ldm.add("reason", object(body).get("reason"));
            }
            collars.forEach(collar -> collar.add("ldm", ldm.deepCopy()));
            return Answer.json(envelope(ldm));
        }
        if (method.equals("PATCH") && template.equals("preferences/user/product/wirelessfence_1_gpsltecollar/{thingName}")) {
            // The collar's notification switches: its record's preferences take what was sent (it is also held at its own path).
            for (JsonObject collar : lteCollar(match.prefix, match.params.get("thingName"))) {
                if (!(collar.get("preferences") instanceof JsonObject)) {
                    collar.add("preferences", new JsonObject());
                }
                object(body).entrySet().forEach(e -> collar.getAsJsonObject("preferences").add(e.getKey(), e.getValue()));
            }
        }
        if (method.equals("GET") && template.equals("{productType}/{thingName}/version") && !held.containsKey(path)
                && provisioned.containsKey(match.params.get("thingName"))) {
            // A provisioned device's version state: the firmware it reported, installed, nothing newer offered.
            JsonObject version = new JsonObject();
            version.add("version", provisioned.get(match.params.get("thingName")).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("shadow").getAsJsonObject("state").getAsJsonObject("reported").getAsJsonObject("systemStatus").get("firmware"));
            version.addProperty("status", "INSTALLED");
            version.addProperty("ready", true);
            return Answer.json(envelope(version));
        }
        if (method.equals("GET") && template.equals("{productType}/{thingName}/version") && !held.containsKey(path)
                && held.get("/gpsbasicservice/gpslte/product/collars/" + match.params.get("thingName")) != null) {
            // An LTE collar's version state: the firmware its record holds (firmwareVersion, as the LTE service lists the collar).
            JsonObject collar = held.get("/gpsbasicservice/gpslte/product/collars/" + match.params.get("thingName")).getAsJsonObject().getAsJsonObject("data");
            return collar.has("firmwareVersion") ? Answer.json(envelope(collar.get("firmwareVersion"))) : Answer.error(404, "No firmware reported: " + path);
        }
        if (method.equals("GET") && path.startsWith("/sfproductservice/") && template.equals("product/{thingName}") && !held.containsKey(path)
                && provisioned.containsKey(match.params.get("thingName"))) {
            // A litter box made by its provisioning call, as the product service lists it (data: [product]).
            JsonArray products = new JsonArray();
            products.add(provisioned.get(match.params.get("thingName")).getAsJsonObject().get("data"));
            return Answer.json(envelope(products));
        }
        if (method.equals("GET") && path.equals("/directory/products") && !held.containsKey(path) && !provisioned.isEmpty()) {
            // The user's product summaries: the products that devices made by calling their provisioning url.
            JsonArray summaries = new JsonArray();
            for (JsonElement made : provisioned.values()) {
                JsonObject product = made.getAsJsonObject().getAsJsonObject("data"), summary = new JsonObject();
                summary.add("productId", product.get("thingName"));
                summary.add("productType", product.get("productType"));
                summary.addProperty("connectionStatus", "connected");
                summaries.add(summary);
            }
            return Answer.json(envelope(summaries));
        }
        if (match != null && (method.equals("PUT") && body.startsWith("[") || method.equals("DELETE") && query != null)
                && routes.itemParameter(template) == null && !routes.queries(template).isEmpty()) {
            return Answer.json(links(path, routes.queries(template), method.equals("PUT") ? JsonParser.parseString(body).getAsJsonArray() : null, query));
        }
        String key = query != null && method.equals("GET") && held.containsKey(path + "?" + query) ? path + "?" + query : path;
        if (match == null) {
            return Answer.json(method.equals("GET") ? held.get(key) : method.equals("DELETE") ? delete(key) : write(key, body, method.equals("PATCH")));
        }
        if (method.equals("POST") && routes.itemParameter(template) != null && body.startsWith("{")) {
            JsonObject sent = withModelEnums(itemModel(match, template), object(body));
            String id = idName(template, routes.itemParameter(template));
            if (sent.get(id) instanceof JsonPrimitive && sent.get(id).getAsString().isEmpty()) {
                sent.remove(id); // an empty id is no id: the backend gives the new item one (a new door schedule)
            }
            body = sent.toString();
        }
        return Answer.json(method.equals("GET") ? read(match, path, key, query) : change(match, path, body));
    }

    /**
     * The preferences the backend keeps for a door made by its provisioning call, before the app saved
     * any (its PATCH is then held at that path and answered instead): the door, with no preference set.
     */
    private JsonObject doorPreferences(String thingName) {
        JsonObject preferences = new JsonObject();
        preferences.addProperty("thingName", thingName);
        preferences.add("productType", provisioned.get(thingName).getAsJsonObject().getAsJsonObject("data").get("productType"));
        preferences.add("preferenceData", new JsonObject());
        return envelope(preferences);
    }

    /** The product a test holds at the path of this shadow (.../<thing>/shadow), or null. */
    private JsonObject heldProduct(String shadowPath) {
        JsonElement product = held.get(shadowPath.substring(0, shadowPath.length() - "/shadow".length()));
        return product != null && product.isJsonObject() && product.getAsJsonObject().get("data") instanceof JsonObject
                ? product.getAsJsonObject().getAsJsonObject("data") : null;
    }

    /** The state section of a product's shadow (made when the product has none yet). */
    private static JsonObject shadowState(JsonObject product) {
        if (!(product.get("shadow") instanceof JsonObject)) {
            product.add("shadow", new JsonObject());
        }
        if (!(product.getAsJsonObject("shadow").get("state") instanceof JsonObject)) {
            product.getAsJsonObject("shadow").add("state", new JsonObject());
        }
        return product.getAsJsonObject("shadow").getAsJsonObject("state");
    }

    /**
     * An LTE account's collection (gpslte/product/collars, cradles, fences) that nothing was held for:
     * the backend lists what the account has, an empty list under "data" (as the list models read it);
     * its cradles are the charging bases made by their provisioning call, as each is answered at its own path.
     */
    private JsonObject lteCollection(ApiRoutes.Match match, String template) {
        JsonArray items = new JsonArray();
        provisioned.forEach((thing, made) -> {
            String type = made.getAsJsonObject().getAsJsonObject("data").get("productType").getAsString();
            if (template.endsWith("cradles") && (type.equals("wirelessfence_1_gpsltecradle") || type.equals("wirelessfence_2_gpsltechargingbase"))) {
                items.add(JsonParser.parseString(serve("GET", match.prefix + "/gpslte/product/cradles/" + thing, null, "", null).body)
                        .getAsJsonObject().get("data"));
            }
        });
        return envelope(items);
    }

    /** The records the LTE service keeps of a collar: its item in gpslte/product/collars and what is held at its own path. */
    private List<JsonObject> lteCollar(String prefix, String thing) {
        List<JsonObject> records = new ArrayList<>();
        String path = prefix + "/gpslte/product/collars/" + thing;
        Item item = item(routes.match("GET", path), path);
        if (item != null && item.index >= 0) {
            records.add(item.value());
        }
        if (held.get(path) != null && data(held.get(path)) != null) {
            records.add(data(held.get(path)));
        }
        return records;
    }

    /** A new item holds a value for each enum of its model the app left out: the enum's first (a new door schedule is SMART). */
    private static JsonObject withModelEnums(Class<?> model, JsonObject sent) {
        if (model != null) {
            ApiRoutes.fields(model).forEach((name, field) -> {
                if (!sent.has(name) && field.getType().isEnum() && field.getType().getEnumConstants().length > 0) {
                    sent.addProperty(name, ((Enum<?>) field.getType().getEnumConstants()[0]).name());
                }
            });
        }
        return sent;
    }

    private JsonObject provisioning(ApiRoutes.Match match, String body, String caller) {
        // A provisioning of its own: the device is sent to this stand-in's url, the app asks status/<id>.
        String id = "provisioning-" + (++lastId);
        JsonObject data = object(body).deepCopy();
        data.addProperty("id", id);
        data.addProperty("url", StandInKeys.baseUrl() + match.prefix.substring(1) + "/provisioning/" + id);
        // status/<id> as the app reads it (belnelix.Data): issued once the device has called its url.
        JsonObject status = data.deepCopy();
        String user = caller == null ? null : CognitoStandIn.claim(caller.replaceFirst("^Bearer ", ""), "cognito:username");
        status.addProperty("userId", user == null ? "" : user);
        status.addProperty("issuedAttempts", 0);
        status.addProperty("createdAt", java.time.Instant.now().toString());
        status.addProperty("provisionId", id);
        held.put(match.prefix + "/status/" + id, envelope(status));
        return envelope(data);
    }

    /**
     * A device, on its network, called the provisioning url it was given with its thing name and
     * firmware: the provisioning is issued (status issuedAt), the product is made (GET
     * prisano/product/product/<thingName>, the door's shadow as it reports it) and the owner's live channel
     * ({group}/cloud-to-app/{user}, the group the user owns in directoryservice/product-sharing) is
     * told provisioning-complete for that thing, as the app's PsMqttResponseProduct reads it.
     */
    private JsonObject provisioned(String statusPath, JsonObject device) {
        JsonObject status = held.get(statusPath).getAsJsonObject().getAsJsonObject("data");
        String thingName = device.get("thingName").getAsString();
        status.addProperty("issuedAt", java.time.Instant.now().toString());
        status.addProperty("issuedAttempts", status.get("issuedAttempts").getAsInt() + 1);
        JsonObject reported = new JsonObject();
        JsonObject system = new JsonObject();
        system.add("firmware", device.get("firmware"));
        reported.add("systemStatus", system);
        if (device.has("productVariant")) {
            reported.add("productVariant", device.get("productVariant"));
        }
        if (device.has("connectedCollar")) {
            reported.add("connectedCollar", device.get("connectedCollar")); // a charging base's collar on it
        }
        reported.addProperty("connectionStatus", "connected");
        JsonObject shadow = new JsonObject();
        shadow.add("state", new JsonObject());
        shadow.getAsJsonObject("state").add("reported", reported);

        // What else the device reports of itself (a door's mode); it is online, as the app's shadows read it (ONLINE).
        device.entrySet().stream().filter(told -> !told.getKey().equals("thingName") && !told.getKey().equals("firmware"))
                .forEach(told -> reported.add(told.getKey(), told.getValue()));
        reported.addProperty("connectionStatus", "online");
        JsonObject product = new JsonObject();
        product.addProperty("thingName", thingName);
        product.add("productType", status.get("productType"));
        product.add("shadow", shadow);
        provisioned.put(thingName, envelope(product));
        if (status.get("productType").getAsString().equals("wirelessfence_1_gpsbasic")) {
            GpsbBaseUnitStandIn.onCloud(); // a GPS fence base unit on the cloud reports itself to each user who starts listening
        }

        String user = status.get("userId").getAsString();
        JsonElement sharing = held.get("/directoryservice/product-sharing");
        JsonObject message = new JsonObject();
        message.add("meta", new JsonObject());
        message.getAsJsonObject("meta").addProperty("messageType", "provisioning-complete");
        JsonObject about = new JsonObject();
        about.addProperty("thingName", thingName);
        about.add("productType", status.get("productType"));
        message.add("data", about);
        for (JsonElement group : sharing == null ? new JsonArray() : sharing.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject g = group.getAsJsonObject();
            if (g.get("ownerId").equals(g.get("userId")) && user.equals(g.get("email").getAsString())) {
                IotStandIn.publish(g.get("ownerId").getAsString() + "/cloud-to-app/" + user, message.toString());
            }
        }
        return envelope(status);
    }

    /**
     * The GPS fence base units that devices made by calling their provisioning url ([one], or all for
     * the systems list), as the fence service answers them (PsGpsbProduct): thing name and type, online
     * with the firmware it reported, the name and notification switches the app PATCHed for it under
     * preferences, and the boundary the app saved for it (PATCH .../boundary), whose map centre is the
     * system's location (the app sends no other; it reads it as the boundary's centre).
     */
    private JsonObject gpsbSystems(String prefix, String one) {
        JsonArray systems = new JsonArray();
        provisioned.forEach((thing, made) -> {
            JsonObject product = made.getAsJsonObject().getAsJsonObject("data"), system = new JsonObject(), preferences = new JsonObject();
            if (!product.get("productType").getAsString().equals("wirelessfence_1_gpsbasic") || one != null && !one.equals(thing)) {
                return;
            }
            system.addProperty("thingName", thing);
            system.add("productType", product.get("productType"));
            system.addProperty("connectionStatus", "ONLINE");
            system.add("firmwareVersion", product.getAsJsonObject("shadow").getAsJsonObject("state").getAsJsonObject("reported").getAsJsonObject("systemStatus").get("firmware"));
            for (String written : new String[] {"/preferences/product/gpsbasic/", "/preferences/user/product/gpsbasic/"}) {
                JsonObject sent = held.containsKey(prefix + written + thing) ? data(held.get(prefix + written + thing)) : null;
                sent = sent != null && sent.get("preferenceData") instanceof JsonObject ? sent.getAsJsonObject("preferenceData") : sent;
                (sent == null ? new JsonObject() : sent).entrySet().forEach(e -> preferences.add(e.getKey(), e.getValue()));
            }
            system.add("preferences", preferences);
            JsonElement boundary = held.get(prefix + "/gpsbasic/product/system/" + thing + "/boundary");
            if (boundary != null && data(boundary) != null) {
                system.add("boundary", data(boundary));
                if (data(boundary).get("mapCenter") instanceof JsonObject) { // the system's place: the centre its boundary was drawn on
                    system.add("latitude", data(boundary).getAsJsonObject("mapCenter").get("lat"));
                    system.add("longitude", data(boundary).getAsJsonObject("mapCenter").get("lng"));
                }
            }
            systems.add(system);
        });
        return one != null && systems.isEmpty() ? null : envelope(one == null ? systems : systems.get(0));
    }

    /** Alexa skills enabled at the login page whose user's live channel has not been told yet. */
    private final java.util.concurrent.atomic.AtomicInteger alexaSkillsEnabled = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.function.Consumer<String> alexaSkillTeller = this::tellAlexaSkillEnabled;

    /**
     * The Alexa login page (the outside Alexa service; the app's alexa/url answer names it as lwaFallbackUrl), asked with
     * the app's redirect_uri: without an answer it shows its sign-in; signed in (allow=yes) it sends the caller back to the
     * redirect_uri with a code and enables the skill, which the backend tells the user's live channel; refused (allow=no)
     * it shows itself again with error=access_denied and enables nothing.
     */
    private Answer alexaSignIn(String path, JsonObject query) {
        if (!query.has("redirect_uri")) {
            return Answer.error(400, "redirect_uri missing");
        }
        String back = query.get("redirect_uri").getAsString();
        if (!query.has("allow")) {
            return new Answer(200, "<html><body><form><p>Sign in to link Alexa</p><input name=\"allow\" type=\"submit\" value=\"yes\">"
                    + "<input name=\"allow\" type=\"submit\" value=\"no\"></form></body></html>", "text/html");
        }
        Answer page = new Answer(302, "", "text/html");
        if (query.get("allow").getAsString().equals("yes")) {
            page.location = back + "?code=" + UUID.randomUUID() + (query.has("state") ? "&state=" + query.get("state").getAsString() : "");
            alexaSkillsEnabled.incrementAndGet();
            IotStandIn.onSubscribe(alexaSkillTeller);
        } else {
            page.location = StandInKeys.baseUrl() + path.substring(1) + "?error=access_denied";
        }
        return page;
    }

    /**
     * The app listens on a user's cloud-to-app topic: an Alexa skill enabled since is told there, a moment on, as the
     * backend sends it ({"meta":{"messageType":"alexa-skill-enabled",...},"data":{"success":true}}, PsMqttAlexaSkillEnableResponse).
     */
    private void tellAlexaSkillEnabled(String topic) {
        if (!topic.contains("/cloud-to-app/") || topic.contains("#") || topic.contains("+") || alexaSkillsEnabled.getAndSet(0) == 0) {
            return;
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("messageType", "alexa-skill-enabled");
        meta.addProperty("messageVersion", 1);
        meta.addProperty("traceId", UUID.randomUUID().toString());
        meta.addProperty("createdByCloudAt", java.time.Instant.now().toString());
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        JsonObject message = new JsonObject();
        message.add("meta", meta);
        message.add("data", data);
        Thread backend = new Thread(() -> {
            try {
                Thread.sleep(500);
                IotStandIn.publish(topic, message.toString());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "alexa-skill-enabled");
        backend.setDaemon(true);
        backend.start();
    }

    /**
     * An activation asked for (the answer model names activationUrl): a url of this stand-in that the
     * device calls once it is on its home network, the live channel's broker and a region. The app
     * polls that url: it names no thing until the device has called it.
     */
    private JsonObject activation(ApiRoutes.Match match) {
        String path = match.prefix + "/activation/activation-" + (++lastId);
        activations.put(path, match);
        held.put(path, new JsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("activationUrl", StandInKeys.baseUrl() + path.substring(1));
        answer.addProperty("region", "local");
        answer.addProperty("mqttBroker", "wss://" + IotStandIn.address());
        return answer;
    }

    /**
     * The device called its activation url with its thing name and its state (the item as its
     * collection keeps it): the polled status names the thing, and the device joins the collection
     * whose POST asked for the activation (the user's products of that kind).
     */
    private JsonObject activated(String path, JsonObject device) {
        JsonObject status = held.get(path).getAsJsonObject();
        status.add("thingName", device.get("thingName"));
        ApiRoutes.Match match = activations.get(path);
        String template = match.route.template();
        String collection = match.prefix + "/" + template;
        Item item = new Item(collection, collection(match, collection), itemModel(match, template),
                idName(template, routes.itemParameter(template)));
        JsonObject added = place(new JsonObject(), device.getAsJsonObject("state"), item.model, false);
        if (!added.has(item.idName)) {
            added.add(item.idName, newId(item));
        }
        item.find(added.get(item.idName).getAsString());
        if (item.index >= 0) {
            // one item per thing: a device activated again (its Wi-Fi set up anew) keeps its item with the user's
            // settings and takes what the device reports of itself (its state but the settings it starts with)
            added.remove("settings");
            place(item.value(), added, item.model, true);
        } else {
            item.list.add(added);
        }
        return status;
    }

    /**
     * A PUT of one setting of an item (collection/<id>/<name>/<path>): a {"value"} goes into the
     * item's <name> object under <path>, other keys where the item's model keeps them.
     */
    private void setting(ApiRoutes.Match match, String path, JsonObject sent) {
        String[] parts = path.split("/");
        if (parts.length < 4) {
            return;
        }
        String id = parts[parts.length - 3];
        JsonArray list = items(held.get(String.join("/", java.util.Arrays.copyOf(parts, parts.length - 3))));
        for (JsonElement each : list == null ? new JsonArray() : list) {
            JsonObject item = each.isJsonObject() ? each.getAsJsonObject() : null;
            if (item == null || item.entrySet().stream().noneMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(id))) {
                continue;
            }
            String name = parts[parts.length - 2];
            if (sent.has("value")) {
                if (!(item.get(name) instanceof JsonObject)) {
                    item.add(name, new JsonObject());
                }
                item.getAsJsonObject(name).add(parts[parts.length - 1], sent.get("value"));
            } else {
                JsonObject keys = sent.deepCopy();
                match.params.keySet().forEach(keys::remove);
                place(item, keys, itemModel(match, match.route.template().split("/")[0]), true);
            }
        }
    }

    /**
     * A GPS fence collar's own record (gpsbasic/product/system/<thing>/collar/<serial>/<module>): the
     * item of the collars the backend holds for that base unit (.../collars) with that serial and
     * module, or null (not found).
     */
    private JsonObject gpsbCollar(ApiRoutes.Match match) {
        JsonArray collars = items(held.get(match.prefix + "/gpsbasic/product/system/" + match.params.get("thingName") + "/collars"));
        for (JsonElement each : collars == null ? new JsonArray() : collars) {
            if (each.isJsonObject() && new JsonPrimitive(match.params.get("collarSerialNumber")).equals(each.getAsJsonObject().get("collarSerialNumber"))
                    && new JsonPrimitive(match.params.get("moduleId")).equals(each.getAsJsonObject().get("collarModuleId"))) {
                return envelope(each.deepCopy());
            }
        }
        return null;
    }

    /**
     * A pet given its identifier on a product (pets/<pet>/<product>/identifier, its tag): the item of
     * the product's held lists that carries the tag (a base unit's collar, by its serial) now holds the
     * pet as the pets collection keeps it, under the key where the item's model keeps a pet; another
     * item of the product that held this pet lets it go. Nothing when the pet is not held.
     */
    private void identifier(ApiRoutes.Match match, String tag) {
        String template = match.route.template(), collection = template.substring(0, template.indexOf('/'));
        String petParameter = template.split("/")[1].replaceAll("[{}]", ""), petKey = idName(collection, petParameter);
        JsonArray pets = items(held.get(match.prefix + "/" + collection));
        JsonObject pet = null;
        for (JsonElement each : pets == null ? new JsonArray() : pets) {
            if (each.isJsonObject() && new JsonPrimitive(match.params.get(petParameter)).equals(each.getAsJsonObject().get(petKey))) {
                pet = each.getAsJsonObject();
            }
        }
        Class<?> petModel = routes.get(collection) == null ? null : ApiRoutes.item(ApiRoutes.model(routes.get(collection).answer));
        String product = "/" + match.params.get(template.split("/")[2].replaceAll("[{}]", "")) + "/";
        for (Map.Entry<String, JsonElement> list : pet == null ? new java.util.HashSet<Map.Entry<String, JsonElement>>() : held.entrySet()) {
            ApiRoutes.Match get = (list.getKey() + "/").contains(product) ? routes.match("GET", list.getKey()) : null;
            Class<?> model = get == null ? null : ApiRoutes.item(ApiRoutes.model(get.route.answer));
            for (Map.Entry<String, java.lang.reflect.Field> field : model == null || items(list.getValue()) == null
                    ? new java.util.HashSet<Map.Entry<String, java.lang.reflect.Field>>() : ApiRoutes.fields(model).entrySet()) {
                if (field.getValue().getType() != petModel) {
                    continue;
                }
                for (JsonElement each : items(list.getValue())) {
                    JsonObject item = each.isJsonObject() ? each.getAsJsonObject() : new JsonObject();
                    if (item.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(tag))) {
                        item.add(field.getKey(), pet.deepCopy());
                    } else if (item.get(field.getKey()) instanceof JsonObject && pet.get(petKey).equals(item.getAsJsonObject(field.getKey()).get(petKey))) {
                        item.add(field.getKey(), com.google.gson.JsonNull.INSTANCE);
                    }
                }
            }
        }
    }

    private JsonObject checkout(String body) {
        // A checkout of one plan for the collar and pet asked: a page of this stand-in, and a token for it.
        JsonObject request = object(body);
        String plan = "plan-" + (++lastId);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", "token-" + plan);
        token.addProperty("expiresAt", java.time.Instant.now().plusSeconds(3600).toString());
        JsonObject data = new JsonObject();
        data.addProperty("url", StandInKeys.baseUrl() + CHECKOUT.substring(1) + plan
                + (request.has("thingName") ? "?thingName=" + request.get("thingName").getAsString() : ""));
        data.add("shopifyAccessToken", token);
        return envelope(data);
    }

    private Answer emailChallenge(ApiRoutes.Match match, String code, String caller) {
        String email = pendingEmails.get(caller);
        if (email == null) {
            return Answer.error(400, "No e-mail change asked");
        }
        if (code.isEmpty()) {
            emailCodes.put(email, String.format("%06d", random.nextInt(1_000_000)));
            return Answer.json(envelope(new JsonObject()));
        }
        if (!code.equals(emailCodes.get(email))) {
            return Answer.error(400, "Invalid verification code provided, please try again.");
        }
        pendingEmails.remove(caller);
        emailCodes.remove(email);
        JsonElement account = held.get(match.prefix + "/account");
        if (account != null && account.isJsonObject() && account.getAsJsonObject().get("data") instanceof JsonObject) {
            account.getAsJsonObject().getAsJsonObject("data").addProperty("email", email);
        }
        return Answer.json(envelope(new JsonObject()));
    }

    /**
     * The account's sharing group (product-sharing, its members as PsMember reads them): an invite adds
     * the address as a pending member (status invited, no user id yet) of the caller's group (ownerId of
     * the caller's own entry, else the caller's sub); a PATCH changes the member with the sent e-mail
     * within the list; a DELETE of product-sharing/<member> removes the member it names (its e-mail or
     * user id). Answered with that member under "data", which PsWebServiceResult (WebResponseDeserializer)
     * reads as success; a member not held is a 404.
     */
    private Answer sharing(ApiRoutes.Match match, String path, JsonObject sent, String caller) {
        String method = match.route.method, list = match.prefix + "/product-sharing";
        if (items(held.get(list)) == null) {
            held.put(list, envelope(new JsonArray()));
        }
        JsonArray members = items(held.get(list));
        String named = method.equals("DELETE") ? path.substring(path.lastIndexOf('/') + 1)
                : sent.has("email") ? sent.get("email").getAsString() : "";
        String token = caller == null ? "" : caller.replaceFirst("^Bearer ", "");
        String owner = CognitoStandIn.claim(token, "sub");
        JsonObject member = null;
        for (JsonElement each : members) {
            JsonObject one = each.getAsJsonObject();
            String email = one.has("email") ? one.get("email").getAsString() : "";
            if (named.equals(email) || method.equals("DELETE") && one.has("userId") && named.equals(one.get("userId").getAsString())) {
                member = one;
            }
            if (one.has("ownerId") && one.get("ownerId").equals(one.get("userId")) && email.equals(CognitoStandIn.claim(token, "email"))) {
                owner = one.get("ownerId").getAsString();
            }
        }
        if (method.equals("POST")) {
            member = new JsonObject();
            member.addProperty("email", named);
            member.addProperty("ownerId", owner == null ? "" : owner);
            member.addProperty("userId", "");
            member.addProperty("status", "invited");
            member.add("nickname", sent.get("nickname"));
            members.add(member);
        } else if (member == null) {
            return Answer.error(404, "No member " + named);
        } else if (method.equals("PATCH")) {
            place(member, sent, itemModel(match, "product-sharing"), false);
        } else {
            members.remove(member);
        }
        return Answer.json(envelope(member.deepCopy()));
    }

    /** A GET: what is held at the path (a collection's items that match the query), else the collection's item. */
    private JsonElement read(ApiRoutes.Match match, String path, String key, String query) {
        JsonElement answer = held.get(key);
        String template = match.route.template();
        if (answer != null) {
            JsonArray items = items(answer);
            if (items == null || query == null || !key.equals(path) || routes.itemParameter(template) == null && match.route.queries.isEmpty()) {
                return answer;
            }
            JsonObject filter = new JsonObject();
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                filter.addProperty(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
            JsonElement filtered = answer.deepCopy();
            JsonArray kept = items(filtered);
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (!matches(kept.get(i), filter, filter.keySet())) {
                    kept.remove(i);
                }
            }
            return filtered;
        }
        Item item = item(match, path);
        if (item != null && item.index >= 0 && held.get(item.path).isJsonArray()) {
            return item.value(); // a collection held as a bare list answers its item bare
        }
        return item == null || item.index < 0 ? null : shaped(ApiRoutes.model(match.route.answer), item.value(), null);
    }

    /**
     * Links kept at a path that is no collection of items by id, whose GET asks for them by query keys
     * (a pet's link to a product: productId or petId): a PUT of a list adds each sent link, in place of
     * a held one with the same values of those keys; a DELETE removes the links its query names.
     */
    private JsonElement links(String path, List<String> keys, JsonArray sent, String query) {
        if (items(held.get(path)) == null) {
            held.put(path, envelope(new JsonArray()));
        }
        JsonArray list = items(held.get(path));
        List<JsonObject> named = new ArrayList<>();
        if (sent == null) {
            named.add(parameters(query));
        } else {
            sent.forEach(link -> named.add(link.getAsJsonObject()));
        }
        for (JsonObject link : named) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (matches(list.get(i), link, sent == null ? link.keySet() : keys)) {
                    list.remove(i);
                }
            }
            if (sent != null) {
                list.add(link.deepCopy());
            }
        }
        return envelope(new JsonObject());
    }

    private static JsonObject parameters(String query) {
        JsonObject values = new JsonObject();
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            values.addProperty(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return values;
    }

    /** A write through a route of the interfaces. */
    private JsonElement change(ApiRoutes.Match match, String path, String body) {
        String method = match.route.method;
        JsonObject sent = body.isEmpty() ? new JsonObject() : object(body);
        String template = match.route.template();
        Class<?> answerModel = ApiRoutes.model(match.route.answer);
        String idName = routes.itemParameter(template);
        if (idName != null && !method.equals("DELETE") && (held.get(path) == null || items(held.get(path)) != null) && !body.isEmpty()
                && (method.equals("POST") || sent.has(idName(template, idName)))) {
            // A collection: POST adds an item with a new id, a PUT of the whole collection replaces its item.
            Item item = new Item(path, collection(match, path), itemModel(match, template), idName(template, idName));
            if (method.equals("POST")) {
                JsonObject added = place(new JsonObject(), sent, item.model, false);
                if (!(added.get(item.idName) instanceof JsonPrimitive)) {
                    added.add(item.idName, newId(item));
                } else {
                    item.find(added.get(item.idName).getAsString()); // an id the app sent is kept: posted again, that item is made anew
                }
                if (item.index < 0) {
                    item.list.add(new JsonObject());
                    item.index = item.list.size() - 1;
                }
                item.list.set(item.index, created(complete(added, match, item.model), item.model));
            } else {
                item.find(sent.get(item.idName).getAsString());
                if (item.index < 0) {
                    return null;
                }
                item.list.set(item.index, complete(place(item.value(), sent, item.model, false), match, item.model));
            }
            return shaped(answerModel, item.value(), sameAs(item, item.value(), template));
        }
        if (!held.containsKey(path)) {
            Item item = item(match, path);
            if (item != null && item.index >= 0) {
                // An item of a collection, addressed by its id.
                JsonObject value = item.value();
                if (method.equals("DELETE")) {
                    item.list.remove(item.index);
                } else {
                    JsonElement id = value.get(item.idName);
                    value = complete(place(method.equals("PUT") ? new JsonObject() : value, sent, item.model, true), match, item.model);
                    value.add(item.idName, id);
                    item.list.set(item.index, value);
                }
                return shaped(answerModel, value, sameAs(item, value, item.parentTemplate));
            }
        }
        if (method.equals("DELETE")) {
            JsonElement removed = delete(path);
            java.lang.reflect.Field holder = ApiRoutes.holder(answerModel);
            if (removed != null && holder != null && holder.getType() == String.class) {
                // the app reads a string under "data" (a pet's identifier removed): the path of what was removed
                return envelope(new com.google.gson.JsonPrimitive(path));
            }
            return removed == null ? null : shaped(answerModel, data(removed), null);
        }
        if (method.equals("POST")) {
            return write(path, body, false);
        }
        // A PUT or PATCH of one thing: written where the item's model keeps each key, answered as the app reads it.
        Class<?> model = ApiRoutes.item(answerModel);
        JsonElement old = held.get(path);
        JsonObject value = method.equals("PATCH") && old != null && data(old) != null ? data(old) : new JsonObject();
        value = complete(place(value, sent, model, true), match, model);
        if (old != null && old.isJsonObject() && old.getAsJsonObject().get("data") instanceof JsonObject || old == null) {
            held.put(path, envelope(value));
        } else if (old.isJsonObject()) {
            held.put(path, value);
        }
        return shaped(answerModel, value, null);
    }

    /** One item of a held collection: the list, its index (-1: none), its model and the name of its id. */
    private static final class Item {
        final String path;
        final JsonArray list;
        final Class<?> model;
        final String idName;
        int index = -1;
        String parentTemplate;

        Item(String path, JsonArray list, Class<?> model, String idName) {
            this.path = path;
            this.list = list;
            this.model = model;
            this.idName = idName;
        }

        void find(String id) {
            for (int i = 0; i < list.size(); i++) {
                JsonElement each = list.get(i);
                if (each.isJsonObject() && each.getAsJsonObject().has(idName) && each.getAsJsonObject().get(idName).getAsString().equals(id)) {
                    index = i;
                }
            }
        }

        JsonObject value() {
            return list.get(index).getAsJsonObject();
        }
    }

    /** The item a path names in its parent collection (template .../{id}), or null when the parent is no held collection. */
    private Item item(ApiRoutes.Match match, String path) {
        String template = match.route.template();
        int slash = template.lastIndexOf('/');
        if (slash < 0 || !template.endsWith("}") || path.lastIndexOf('/') <= 0) {
            return null;
        }
        String parentTemplate = template.substring(0, slash);
        String idName = routes.itemParameter(parentTemplate);
        String parent = path.substring(0, path.lastIndexOf('/'));
        if (idName == null || !template.substring(slash + 2, template.length() - 1).equals(idName) || items(held.get(parent)) == null) {
            return null;
        }
        Item item = new Item(parent, items(held.get(parent)), itemModel(match, parentTemplate), idName(parentTemplate, idName));
        item.parentTemplate = parentTemplate;
        item.find(path.substring(path.lastIndexOf('/') + 1));
        return item;
    }

    /** The list a collection keeps (made in the shape its GET answers when nothing is held yet). */
    private JsonArray collection(ApiRoutes.Match match, String path) {
        if (items(held.get(path)) == null) {
            ApiRoutes.Route get = routes.get(match.route.template());
            java.lang.reflect.Field holder = get == null ? null : ApiRoutes.holder(ApiRoutes.model(get.answer));
            JsonElement empty = new JsonArray();
            if (holder == null || holder.equals(ApiRoutes.fields(ApiRoutes.model(get.answer)).get("data"))) {
                empty = envelope(empty);
            }
            held.put(path, empty);
        }
        return items(held.get(path));
    }

    /** The model of a collection's items: from its GET's answer, else from this route's. */
    private Class<?> itemModel(ApiRoutes.Match match, String collectionTemplate) {
        ApiRoutes.Route get = routes.get(collectionTemplate);
        Class<?> model = get == null ? null : ApiRoutes.item(ApiRoutes.model(get.answer));
        return model != null ? model : ApiRoutes.item(ApiRoutes.model(match.route.answer));
    }

    /** The id's name in the item model: the path parameter's name, else the model's "id". */
    private String idName(String collectionTemplate, String parameter) {
        ApiRoutes.Route get = routes.get(collectionTemplate);
        Class<?> model = get == null ? null : ApiRoutes.item(ApiRoutes.model(get.answer));
        for (Map.Entry<String, java.lang.reflect.Field> field : model == null || ApiRoutes.fields(model).containsKey(parameter)
                ? new java.util.HashSet<Map.Entry<String, java.lang.reflect.Field>>() : ApiRoutes.fields(model).entrySet()) {
            if (field.getValue().getName().equals(parameter)) {
                return field.getKey(); // the model's field of that name, under the name Gson writes (thing_name)
            }
        }
        if (model != null && !ApiRoutes.fields(model).containsKey(parameter) && ApiRoutes.fields(model).containsKey("id")) {
            return "id";
        }
        return parameter;
    }

    /** A new id: the next number where the model or the held items count, else a new name. */
    private JsonElement newId(Item item) {
        java.lang.reflect.Field field = item.model == null ? null : ApiRoutes.fields(item.model).get(item.idName);
        boolean numeric = field != null && (field.getType() == int.class || field.getType() == long.class || Number.class.isAssignableFrom(field.getType()));
        long max = 0;
        for (JsonElement each : item.list) {
            JsonElement id = each.isJsonObject() ? each.getAsJsonObject().get(item.idName) : null;
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                numeric |= field == null;
                max = Math.max(max, id.getAsLong());
            }
        }
        return numeric ? new JsonPrimitive(max + 1) : new JsonPrimitive(item.idName + "-" + UUID.randomUUID());
    }

    /** The collection's items that share the written item's values of its GET's query keys (a door's schedules). */
    private JsonArray sameAs(Item item, JsonObject written, String collectionTemplate) {
        ApiRoutes.Route get = routes.get(collectionTemplate);
        JsonArray same = new JsonArray();
        for (JsonElement each : item.list) {
            if (get == null || matches(each, written, get.queries)) {
                same.add(each);
            }
        }
        return same;
    }

    private static boolean matches(JsonElement item, JsonObject values, java.util.Collection<String> keys) {
        for (String key : keys) {
            if (item.isJsonObject() && item.getAsJsonObject().has(key) && values.has(key)
                    && !item.getAsJsonObject().get(key).getAsString().equals(values.get(key).getAsString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the sent keys into target where the model keeps them: a key the model names stays at the top,
     * a key that only a nested model names (a preference's friendlyName) goes into that nested object.
     */
    private static JsonObject place(JsonObject target, JsonObject sent, Class<?> model, boolean merge) {
        Map<String, java.lang.reflect.Field> fields = model == null ? null : ApiRoutes.fields(model);
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            String key = entry.getKey();
            JsonObject into = target;
            Class<?> inner = null;
            if (fields != null && !fields.containsKey(key)) {
                for (Map.Entry<String, java.lang.reflect.Field> field : fields.entrySet()) {
                    if (ApiRoutes.nested(field.getValue()) && ApiRoutes.fields(field.getValue().getType()).containsKey(key)) {
                        if (!(target.get(field.getKey()) instanceof JsonObject)) {
                            target.add(field.getKey(), new JsonObject());
                        }
                        into = target.getAsJsonObject(field.getKey());
                        break;
                    }
                }
            } else if (fields != null && ApiRoutes.nested(fields.get(key))) {
                inner = fields.get(key).getType();
            }
            JsonElement value = entry.getValue();
            if (merge && value.isJsonObject() && into.get(key) instanceof JsonObject) {
                place(into.getAsJsonObject(key), value.getAsJsonObject(), inner, true);
            } else {
                into.add(key, value.deepCopy());
            }
        }
        return target;
    }

    /** Adds the path's parameters (thingName ...) that the item model holds and the item lacks. */
    private static JsonObject complete(JsonObject item, ApiRoutes.Match match, Class<?> model) {
        if (model != null) {
            Map<String, java.lang.reflect.Field> fields = ApiRoutes.fields(model);
            match.params.forEach((name, value) -> {
                if (fields.containsKey(name) && !item.has(name)) {
                    item.addProperty(name, value);
                }
            });
        }
        return item;
    }

    /** A new item holds each text its model reads: the times the backend stamps (createdAt, updatedAt) now, the others empty. */
    private static JsonObject created(JsonObject item, Class<?> model) {
        String now = java.time.Instant.now().toString();
        if (model != null) {
            ApiRoutes.fields(model).forEach((name, field) -> {
                if (!item.has(name) && field.getType() == String.class) {
                    item.addProperty(name, name.endsWith("At") ? now : "");
                }
            });
        }
        return item;
    }

    /** The answer in the backend's envelope, as the route's model reads it: {"data": the list} where it keeps a list, else {"data": the item}. */
    private static JsonElement shaped(Class<?> model, JsonObject item, JsonArray list) {
        if (ApiRoutes.listed(model)) {
            JsonArray items = list;
            if (items == null) {
                items = new JsonArray();
                items.add(item);
            }
            return envelope(items);
        }
        return envelope(item);
    }

    private static JsonObject envelope(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        return envelope;
    }

    /** The list a held answer keeps: the answer itself, its "data", or its one list. */
    private static JsonArray items(JsonElement answer) {
        if (answer == null) {
            return null;
        }
        if (answer.isJsonArray()) {
            return answer.getAsJsonArray();
        }
        JsonArray list = null;
        if (answer.isJsonObject()) {
            JsonObject object = answer.getAsJsonObject();
            if (object.has("data")) {
                return object.get("data").isJsonArray() ? object.getAsJsonArray("data") : null;
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    if (list != null) {
                        return null;
                    }
                    list = entry.getValue().getAsJsonArray();
                }
            }
        }
        return list;
    }

    /** The object a held answer keeps: its "data" object, or itself. */
    private static JsonObject data(JsonElement answer) {
        if (answer.isJsonObject() && answer.getAsJsonObject().get("data") instanceof JsonObject) {
            return answer.getAsJsonObject().getAsJsonObject("data");
        }
        return answer.isJsonObject() && !answer.getAsJsonObject().has("data") ? answer.getAsJsonObject() : null;
    }

    private static JsonObject object(String body) {
        JsonElement element = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private void forTest(HttpExchange exchange, String method, String what, String query, String body) throws IOException {
        String answer;
        synchronized (this) {
            if (what.equals("requests")) {
                answer = gson.toJson(requests);
            } else if (what.equals("clear")) {
                held.clear();
                provisioned.clear();
                activations.clear();
                alexaSkillsEnabled.set(0);
                requests.clear();
                cognito.clear();
                identity.clear();
                pendingEmails.clear();
                emailCodes.clear();
                answer = "{}";
            } else if (what.equals("cognito/code")) {
                String address = parameter(query);
                answer = gson.toJson(cognito.codeSentTo(address) != null ? cognito.codeSentTo(address) : emailCodes.get(address));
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
