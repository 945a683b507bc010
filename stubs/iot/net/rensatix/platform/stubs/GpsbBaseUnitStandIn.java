/*
 * Stand-in for a GPS fence base unit on the live channel (test class path only, on IotStandIn): it
 * hears what the app publishes on a group's app-to-cloud topic and answers on the same group's
 * cloud-to-app topic as the base unit, through the cloud, would. The message shapes are the app's own:
 * the request as PairingRequestJson writes it ({"meta":{"messageType",...},"data":{...}}), the answers
 * as the app's filter reads them (CollarDeletedFilter). Each answer is computed from the request: a
 * collar delete/remove request for a collar the base unit holds is answered "collar deleted" with that
 * request's thing name, serial number and module (a collar it does not hold: no answer). It records
 * the collars it removed. It answers a second after the request, as a base unit does after its radio
 * work (the app listens for the answer only once its request is out). A collar's new stim settings,
 * which the REST stand-in hands on from the app's PATCH, are taken by a collar it holds under a device
 * id and reported as that collar's stim-level status (stimSettingsChanged).
 * A collar it removed leaves the base unit's collars list at the backend (the REST stand-in's .../collars).
 * A base unit on the cloud (the REST stand-in made it at its provisioning call: onCloud) reports itself
 * to each user who starts listening (the app subscribes to a user's cloud-to-app topic, as its product
 * streams do before they wait for a product message): a second on, each base unit the backend lists
 * online (gpsbasic/product/systems, read on the stand-in's own thread) is reported "provisioning
 * complete" with its thing name and product type to that topic (the app's GpsbMatchers read it and
 * fetch the rest, firmware, preferences and boundary, from the backend). It records those (reported()).
 * What a user does at the base unit reaches the app the same way: a collar turned on beside it is
 * given the base unit's next free collar id and reported "collar id assigned" (the shape the app's
 * ProductMatcher reads), and a base unit that comes online reports "provisioning complete" (the shape
 * of the app's GpsbMatchers); both go, as the cloud sends them, to the cloud-to-app topic of each
 * user the app subscribed for (IotStandIn.subscriptions()); the collar given its id joins the base
 * unit's collars list at the backend (the REST stand-in's .../collars), as the base unit reports it.
 * A collar of the base unit that a pet is given (the REST stand-in hands on the app's PUT of the pet's
 * identifier, whose tag is the collar's serial: collarWorn) gets the base unit's boundary, the one the
 * app saved for it (as the backend holds it: its posts and fence revision): one post per radio step
 * of three seconds, each step reported "boundary status" PENDING with its percentage, the last
 * APPLIED (the shape of the app's PsGpsbBoundaryStatusResponse); a base unit that holds no boundary,
 * or no such collar, gives none. It records the boundaries it applied (applied()). A boundary the app
 * PATCHes for the base unit (boundaryChanged) goes the same way on each collar it holds, and so does
 * the held one again when the app asks for a retry (POST .../boundary/retry: boundaryRetried).
 * reset() forgets its collars and drops queued radio work, as a new process would.
 */
package net.rensatix.platform.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

public final class GpsbBaseUnitStandIn {
    private static final Set<String> collars = ConcurrentHashMap.newKeySet();
    private static final List<String> removed = Collections.synchronizedList(new ArrayList<>());
    private static final ExecutorService answers = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "gpsb-base-unit-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private static final BiConsumer<String, String> DEVICE = GpsbBaseUnitStandIn::hear;

    private GpsbBaseUnitStandIn() {
    }

    /** Starts the broker and this base unit, which holds the collar serial/module on thingName. */
    public static void holds(String thingName, String serialNumber, String moduleId) {
        IotStandIn.start();
        IotStandIn.listen(DEVICE);
        collars.add(thingName + "/" + serialNumber + "/" + moduleId);
    }

    /**
     * A collar turned on beside base unit thingName: the base unit gives it the next free collar id
     * (1 + the collars it holds), holds it from now on and reports the assignment.
     */
    public static void collarTurnedOn(String thingName, String serialNumber, String moduleId) {
        IotStandIn.start();
        IotStandIn.listen(DEVICE);
        long held = collars.stream().filter(key -> key.startsWith(thingName + "/")).count();
        collars.add(thingName + "/" + serialNumber + "/" + moduleId);
        JsonObject data = new JsonObject();
        data.addProperty("serialNumber", serialNumber);
        data.addProperty("thingName", thingName);
        data.addProperty("moduleId", moduleId);
        data.addProperty("deviceId", String.valueOf(held + 1));
        joined(thingName, serialNumber, moduleId, String.valueOf(held + 1));
        report("wireless-fence-collar-id-assigned", data);
    }

    /**
     * The base unit tells the backend of a collar given its id: the collar joins the base unit's
     * collars list (gpsbasic/product/system/<thing>/collars, in the REST stand-in), a collar of the
     * base unit's own kind with no pet and no fence yet, its correction level 0 (in place of an
     * earlier record of that serial and module).
     */
    private static void joined(String thingName, String serialNumber, String moduleId, String deviceId) {
        com.google.gson.JsonArray collarList = left(thingName, serialNumber, moduleId, false);
        JsonObject collar = new JsonObject();
        collar.addProperty("collarSerialNumber", serialNumber);
        collar.addProperty("collarModuleId", moduleId);
        collar.addProperty("deviceId", deviceId);
        collar.addProperty("batteryLevel", 0);
        collar.addProperty("updateStatus", "UNKNOWN");
        collar.addProperty("thingName", thingName);
        JsonObject stim = new JsonObject();
        stim.addProperty("currentStaticLevel", 0);
        stim.addProperty("status", "SUCCESS");
        collar.add("stimSettings", stim);
        collar.addProperty("productType", "wirelessfence_1_gpsbasiccollar");
        collarList.add(collar);
        collarList(thingName, collarList);
    }

    /**
     * The backend's collars list of base unit thingName without the collar serial/module (none held:
     * an empty list); with tell, the base unit tells the backend so (the collar it removed leaves the list).
     */
    private static com.google.gson.JsonArray left(String thingName, String serialNumber, String moduleId, boolean tell) {
        com.google.gson.JsonArray collarList;
        try {
            java.net.HttpURLConnection read = (java.net.HttpURLConnection) java.net.URI.create(collarsAt(thingName)).toURL().openConnection();
            try (java.io.InputStream in = read.getInputStream()) {
                com.google.gson.JsonElement answer = JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                collarList = answer.isJsonObject() && answer.getAsJsonObject().get("data") instanceof com.google.gson.JsonArray
                        ? answer.getAsJsonObject().getAsJsonArray("data") : new com.google.gson.JsonArray();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("The backend's collars of " + thingName + " not read", e);
        }
        boolean found = false;
        for (int i = collarList.size() - 1; i >= 0; i--) {
            com.google.gson.JsonElement each = collarList.get(i);
            if (each.isJsonObject() && new com.google.gson.JsonPrimitive(serialNumber).equals(each.getAsJsonObject().get("collarSerialNumber"))
                    && new com.google.gson.JsonPrimitive(moduleId).equals(each.getAsJsonObject().get("collarModuleId"))) {
                collarList.remove(i);
                found = true;
            }
        }
        if (tell && found) {
            collarList(thingName, collarList);
        }
        return collarList;
    }

    private static String collarsAt(String thingName) {
        return StandInKeys.baseUrl() + "stand-in/gpsbasicservice/gpsbasic/product/system/" + thingName + "/collars";
    }

    /** Writes the backend's collars list of base unit thingName (as the backend answers it, under "data"). */
    private static void collarList(String thingName, com.google.gson.JsonArray collarList) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", collarList);
        try {
            java.net.HttpURLConnection write = (java.net.HttpURLConnection) java.net.URI.create(collarsAt(thingName)).toURL().openConnection();
            write.setRequestMethod("PUT");
            write.setDoOutput(true);
            try (java.io.OutputStream out = write.getOutputStream()) {
                out.write(envelope.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            write.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("The backend did not take the collars of " + thingName, e);
        }
    }

    /** Base unit thingName (a product of productType) came online: it reports its provisioning complete. */
    public static void online(String thingName, String productType) {
        IotStandIn.start();
        IotStandIn.listen(DEVICE);
        JsonObject data = new JsonObject();
        data.addProperty("thingName", thingName);
        data.addProperty("productType", productType);
        report("provisioning-complete", data);
    }

    /** The device ids of collars held with one ("thing/serial/module" -> id): the id its reports name a collar by. */
    private static final java.util.Map<String, String> deviceIds = new ConcurrentHashMap<>();

    /** As holds(thingName, serialNumber, moduleId), the collar known to the base unit under deviceId. */
    public static void holds(String thingName, String serialNumber, String moduleId, String deviceId) {
        holds(thingName, serialNumber, moduleId);
        deviceIds.put(thingName + "/" + serialNumber + "/" + moduleId, deviceId);
    }

    /**
     * The cloud hands the base unit a collar's new stim settings (what the app PATCHed at
     * .../collar/{serial}/{module}/stim-settings, {"desiredStaticLevel": n}): a collar it holds under a
     * device id takes that level and, a second on (its radio work), the base unit reports the collar's
     * stim-level status, in the shape PsGpsbStimLevelStatusResponse reads (thing, device id, SUCCESS,
     * the level the collar now has), to each user's cloud-to-app topic; another collar: no report.
     */
    public static void stimSettingsChanged(String thingName, String serialNumber, String moduleId, JsonObject settings) {
        String deviceId = deviceIds.get(thingName + "/" + serialNumber + "/" + moduleId);
        if (deviceId == null || !collars.contains(thingName + "/" + serialNumber + "/" + moduleId) || !settings.has("desiredStaticLevel")) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("thingName", thingName);
        data.addProperty("deviceId", deviceId);
        data.addProperty("reqStatus", "SUCCESS");
        data.addProperty("staticLevel", settings.get("desiredStaticLevel").getAsInt());
        answers.execute(() -> {
            try {
                Thread.sleep(1000);
                report("wirelessfence-gps-basic-stim-level-status", data);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /** Sends a report of the base unit to every user's cloud-to-app topic the app listens on. */
    private static void report(String messageType, JsonObject data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("messageType", messageType);
        meta.addProperty("messageVersion", 1);
        meta.addProperty("traceId", java.util.UUID.randomUUID().toString());
        meta.addProperty("createdByCloudAt", java.time.Instant.now().toString());
        JsonObject message = new JsonObject();
        message.add("meta", meta);
        message.add("data", data);
        for (String topic : new java.util.LinkedHashSet<>(IotStandIn.subscriptions())) {
            if (topic.contains("/cloud-to-app/") && !topic.contains("#") && !topic.contains("+")) {
                IotStandIn.publish(topic, message.toString());
            }
        }
    }

    private static final List<String> applied = Collections.synchronizedList(new ArrayList<>());
    /** The base unit's radio, which puts boundaries on collars one after another. */
    private static final ExecutorService radio = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "gpsb-base-unit-radio");
        thread.setDaemon(true);
        return thread;
    });

    /** The cloud tells base unit thingName that a pet wears its collar serialNumber: the boundary goes on that collar. */
    public static void collarWorn(String thingName, String serialNumber) {
        for (String key : collars) {
            if (key.startsWith(thingName + "/" + serialNumber + "/")) {
                applyBoundary(thingName, serialNumber, key.substring(key.lastIndexOf('/') + 1), null);
            }
        }
    }

    /**
     * The cloud hands base unit thingName the boundary the app PATCHed (.../boundary): the base unit
     * puts it on each collar it holds, one after another, reporting each collar's boundary status.
     */
    public static void boundaryChanged(String thingName, JsonObject boundary) {
        if (boundary.get("gpsState") instanceof JsonObject && boundary.getAsJsonObject("gpsState").get("areaCoordinates") instanceof com.google.gson.JsonArray) {
            for (String key : collars) {
                if (key.startsWith(thingName + "/")) {
                    String[] collar = key.split("/");
                    applyBoundary(thingName, collar[1], collar[2], boundary.deepCopy());
                }
            }
        }
    }

    /** The app asked again (POST .../boundary/retry): the boundary held for thingName goes on each collar it holds. */
    public static void boundaryRetried(String thingName) {
        for (String key : collars) {
            if (key.startsWith(thingName + "/")) {
                String[] collar = key.split("/");
                applyBoundary(thingName, collar[1], collar[2], null);
            }
        }
    }

    /** The radio's step per post, in ms (three seconds; a test may set a shorter one). */
    private static volatile long radioStep = 3000;
    /** Bumped by reset(): radio work queued before it is dropped. */
    private static final java.util.concurrent.atomic.AtomicInteger era = new java.util.concurrent.atomic.AtomicInteger();

    public static void radioStep(long millis) {
        radioStep = millis;
    }

    /**
     * As a new process would start: no collars, nothing applied, removed or reported, no base unit on
     * the cloud, the radio's queued work dropped, three-second steps.
     */
    public static void reset() {
        era.incrementAndGet();
        onCloud = false;
        reported.clear();
        collars.clear();
        deviceIds.clear();
        removed.clear();
        applied.clear();
        radioStep = 3000;
    }

    /**
     * Puts a boundary on one of base unit thingName's collars, as its radio does: a step per post,
     * then APPLIED. The boundary is the one sent (posts), else the one held for the base unit;
     * nothing when none is held. The revision recorded is the held one (0: none).
     */
    private static void applyBoundary(String thingName, String serialNumber, String moduleId, JsonObject sent) {
        int mine = era.get();
        radio.execute(() -> {
            // asked of the backend on the radio's thread: the REST stand-in that hands the news on is still answering
            JsonObject held = mine == era.get() ? heldBoundary(thingName) : null;
            JsonObject boundary = sent != null ? sent : held;
            if (boundary == null) {
                return;
            }
            int posts = boundary.getAsJsonObject("gpsState").getAsJsonArray("areaCoordinates").size();
            int revision = held != null && held.get("fenceRevision") instanceof com.google.gson.JsonPrimitive ? held.get("fenceRevision").getAsInt() : 0;
            for (int post = 1; post <= posts; post++) {
                try {
                    Thread.sleep(radioStep);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                if (mine != era.get()) {
                    return; // the process this work belonged to has ended
                }
                JsonObject status = new JsonObject();
                status.addProperty("serialNumber", serialNumber);
                status.addProperty("moduleId", moduleId);
                status.addProperty("status", post < posts ? "PENDING" : "APPLIED");
                status.addProperty("percentage", 100.0 * post / posts);
                if (post == posts) {
                    applied.add(thingName + "/" + serialNumber + "/" + moduleId + "@" + revision);
                }
                report("wirelessfence-gps-basic-boundary-status", status);
            }
        });
    }

    /** The boundary the backend holds for thingName (what the app saved), or null. */
    private static JsonObject heldBoundary(String thingName) {
        try {
            java.net.HttpURLConnection held = (java.net.HttpURLConnection) java.net.URI.create(StandInKeys.baseUrl()
                    + "stand-in/gpsbasicservice/gpsbasic/product/system/" + thingName + "/boundary").toURL().openConnection();
            try (java.io.InputStream in = held.getInputStream()) {
                com.google.gson.JsonElement answer = JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                return answer.isJsonObject() && answer.getAsJsonObject().get("data") instanceof JsonObject
                        ? answer.getAsJsonObject().getAsJsonObject("data") : null;
            }
        } catch (java.io.IOException | RuntimeException none) {
            return null;
        }
    }

    /** The boundaries the base unit put on its collars ("thing/serial/module@revision"), in order. */
    public static List<String> applied() {
        synchronized (applied) {
            return new ArrayList<>(applied);
        }
    }

    /** The collars ("thing/serial/module") the base unit removed, in order. */
    public static List<String> removed() {
        synchronized (removed) {
            return new ArrayList<>(removed);
        }
    }

    private static final List<String> reported = Collections.synchronizedList(new ArrayList<>());
    /** Whether a base unit is on the cloud (onCloud; reset() ends it). */
    private static volatile boolean onCloud;
    private static final java.util.function.Consumer<String> CLOUD = GpsbBaseUnitStandIn::listening;

    /** A GPS fence base unit is on the cloud: from now on each user who starts listening is told of the base units online. */
    public static void onCloud() {
        onCloud = true;
        IotStandIn.start();
        IotStandIn.onSubscribe(CLOUD);
    }

    /** The app subscribed to topic: a user's cloud-to-app topic is told, a second on, of each base unit the backend lists online. */
    private static void listening(String topic) {
        if (!onCloud || !topic.contains("/cloud-to-app/") || topic.contains("#") || topic.contains("+")) {
            return;
        }
        int mine = era.get();
        answers.execute(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (mine != era.get()) {
                return; // reset since: the listening user belongs to an ended process
            }
            for (JsonObject system : systems()) {
                String status = system.has("connectionStatus") && !system.get("connectionStatus").isJsonNull()
                        ? system.get("connectionStatus").getAsString().toLowerCase(java.util.Locale.ROOT) : "";
                if (!status.equals("online") && !status.equals("connected")) {
                    continue;
                }
                JsonObject data = new JsonObject();
                data.add("thingName", system.get("thingName"));
                data.add("productType", system.get("productType"));
                JsonObject meta = new JsonObject();
                meta.addProperty("messageType", "provisioning-complete");
                meta.addProperty("messageVersion", 1);
                meta.addProperty("traceId", java.util.UUID.randomUUID().toString());
                JsonObject message = new JsonObject();
                message.add("meta", meta);
                message.add("data", data);
                reported.add(topic + " " + system.get("thingName").getAsString());
                IotStandIn.publish(topic, message.toString());
            }
        });
    }

    /** The GPS fence base units the backend lists (what the REST stand-in holds or made), or none. */
    private static List<JsonObject> systems() {
        List<JsonObject> found = new ArrayList<>();
        try {
            java.net.HttpURLConnection held = (java.net.HttpURLConnection) java.net.URI.create(StandInKeys.baseUrl()
                    + "gpsbasicservice/gpsbasic/product/systems").toURL().openConnection();
            try (java.io.InputStream in = held.getInputStream()) {
                com.google.gson.JsonElement answer = JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                if (answer.isJsonObject() && answer.getAsJsonObject().get("data") instanceof com.google.gson.JsonArray) {
                    answer.getAsJsonObject().getAsJsonArray("data").forEach(each -> found.add(each.getAsJsonObject()));
                }
            }
        } catch (java.io.IOException | RuntimeException none) {
            // no base units listed
        }
        return found;
    }

    /** The base units reported to a listening user ("topic thing"), in order. */
    public static List<String> reported() {
        synchronized (reported) {
            return new ArrayList<>(reported);
        }
    }

    private static void hear(String topic, String payload) {
        int at = topic.indexOf("/app-to-cloud/");
        if (at < 0) {
            return;
        }
        String answerTopic = topic.substring(0, at) + "/cloud-to-app/" + topic.substring(at + "/app-to-cloud/".length());
        JsonObject request;
        try {
            request = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        String type = request.getAsJsonObject("meta").get("messageType").getAsString();
        JsonObject data = request.getAsJsonObject("data");
        JsonObject meta = new JsonObject();
        meta.add("traceId", request.getAsJsonObject("meta").get("traceId"));
        meta.addProperty("messageVersion", 1);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        if (type.equals("wirelessfence-delete-collar-request") || type.equals("wirelessfence-remove-collar-request")) {
            String key = data.get("thingName").getAsString() + "/" + data.get("serialNumber").getAsString() + "/"
                    + data.get("moduleId").getAsString();
            if (!collars.remove(key)) {
                return; // no such collar on this base unit: no answer
            }
            removed.add(key);
            // the base unit tells the backend: the collar leaves its collars list
            left(data.get("thingName").getAsString(), data.get("serialNumber").getAsString(), data.get("moduleId").getAsString(), true);
            meta.addProperty("messageType", "wireless-fence-collar-deleted");
            JsonObject deleted = new JsonObject();
            deleted.add("serialNumber", data.get("serialNumber"));
            deleted.add("thingName", data.get("thingName"));
            deleted.add("moduleId", data.get("moduleId"));
            answer.add("data", deleted);
        } else {
            return;
        }
        // a base unit answers after its radio work, not within the app's own publish: one second on
        answers.execute(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try {
                IotStandIn.publish(answerTopic, answer.toString());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }
}
