/*
 * Stand-in for the smart door (prisano / CSD) near the phone: advertises a name beginning "02" with
 * service 8a7f1168-...-ff00 and is put on Wi-Fi over BLE as WifiProvisioningDevice describes. It tells
 * its provisioning url its size too (productVariant: MEDIUM or LARGE, PsCSDProductVariant's values),
 * which the backend keeps in the door's reported shadow, and the mode it is in (its door section's
 * mode, PsCSDDoorMode's values: a new door is in the app's default standard mode until the app sets it).
 *
 * Once set up, the door is on the live channel (online(): IotStandIn): it hears what the app publishes
 * on a group's app-to-cloud topic and answers, through the cloud, on that group's cloud-to-app topic,
 * in the shapes of the app's own requests and parsers (PairingRequestJson, PsMqttPPStatusResponse,
 * PsMqttCreateTagResponse):
 * - "prisano-begin-pairing" {thingName, technology}: the door searches for a key of that technology
 *   held near it (keyNear(...)); it answers "prisano-pairing-results" {thingName, status RFID_FOUND,
 *   tagId, technology} with the key it read, or status TIMEOUT when none is near;
 * - "pet-tag-create" {thingName, technology, tagId, petId}: the door keeps the tag for the pet (tags())
 *   and answers "pet-tag-create" {tagId, petId, groupId, technology}.
 * Messages for another thing name are not for this door. It answers a second later, as after its
 * radio work (the app listens for the answer once its request is out).
 * When the app sets the door's desired state (PATCH of its shadow at the REST stand-in, desired(...)),
 * an online door takes the mode it is given (mode), reports it to the backend's shadow and, a second
 * later, says so on the live channel: "prisano-mode-change" {thingName, productType, shadow {mode}} (the
 * app's PsCSDMqttModeChangesResponse), through the cloud to each user listening on a cloud-to-app topic.
 */
package net.rensatix.platform.stubs.devices;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import net.rensatix.platform.stubs.IotStandIn;

public class DoorStandIn extends WifiProvisioningDevice {
    /** The door's size as it reports it. */
    public volatile String variant = "MEDIUM";
    /** The door's mode as it reports it: the app's default standard mode (PsCSDDoorMode.DEFAULT_STANDARD_MODE). */
    public volatile String mode = net.rensatix.platform.data.models.prirobex.PsCSDDoorMode.Companion.getDEFAULT_STANDARD_MODE().getValue();
    /** The keys held near the door: technology (fob_key, microchip) to tag id. */
    private final Map<String, String> keysNear = new LinkedHashMap<>();
    /** The tags the door keeps for pets: tag id to pet id. */
    private final Map<String, String> tags = new LinkedHashMap<>();

    public DoorStandIn(String serial, String address, String firmware) {
        super("02" + serial, address, firmware);
    }

    @Override
    protected com.google.gson.JsonObject provisioningCall() {
        com.google.gson.JsonObject body = super.provisioningCall();
        body.addProperty("productVariant", variant);
        body.add("door", new JsonObject());
        body.getAsJsonObject("door").addProperty("mode", mode);
        return body;
    }

    /** The door's thing name: its MAC without colons. */
    public final String thingName() {
        return address.replace(":", "");
    }

    /** Puts the door on the live channel: it hears the app's requests for its thing name. */
    public DoorStandIn online() {
        IotStandIn.start();
        IotStandIn.listen(this::hear);
        ONLINE.put(thingName(), this);
        return this;
    }

    /** The doors on the live channel of this test, by thing name. */
    private static final Map<String, DoorStandIn> ONLINE = new java.util.concurrent.ConcurrentHashMap<>();

    /** Takes every door off the live channel (each test puts its own doors on it). */
    public static void offline() {
        ONLINE.clear();
    }

    /**
     * The backend tells the door thingName its new desired state (the shadow the app PATCHed): an online
     * door takes its door mode and answers what it now reports ({"door": {"mode": ...}}), and says so on
     * the live channel a second later; null when no such door is online or nothing of its mode was set.
     */
    public static JsonObject desired(String thingName, JsonObject desired) {
        DoorStandIn door = ONLINE.get(thingName);
        if (door == null || !(desired.get("door") instanceof JsonObject) || !desired.getAsJsonObject("door").has("mode")) {
            return null;
        }
        door.mode = desired.getAsJsonObject("door").get("mode").getAsString();
        JsonObject report = new JsonObject();
        report.add("door", new JsonObject());
        report.getAsJsonObject("door").addProperty("mode", door.mode);
        JsonObject message = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("messageType", "prisano-mode-change");
        meta.addProperty("messageVersion", 1);
        meta.addProperty("traceId", java.util.UUID.randomUUID().toString());
        message.add("meta", meta);
        JsonObject about = new JsonObject();
        about.addProperty("thingName", thingName);
        about.addProperty("productType", "prisano");
        about.add("shadow", new JsonObject());
        about.getAsJsonObject("shadow").addProperty("mode", door.mode);
        message.add("data", about);
        door.radio.execute(() -> {
            try {
                Thread.sleep(1000);
                for (String topic : ONLINE.get(thingName) == door ? IotStandIn.subscriptions() : java.util.List.<String>of()) {
                    if (topic.contains("/cloud-to-app/")) {
                        IotStandIn.publish(topic, message.toString());
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return report;
    }

    /** A key of this technology (a PsPetTechnology value) with this tag id is held near the door. */
    public synchronized DoorStandIn keyNear(String technology, String tagId) {
        keysNear.put(technology, tagId);
        return this;
    }

    /** The tags the door keeps, tag id to pet id. */
    public synchronized Map<String, String> tags() {
        return new LinkedHashMap<>(tags);
    }

    private void hear(String topic, String payload) {
        int at = topic.indexOf("/app-to-cloud/");
        if (at < 0) {
            return;
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        JsonObject data = request.getAsJsonObject("data");
        if (ONLINE.get(thingName()) != this) {
            return; // a door of an earlier test, off the live channel now
        }
        if (data == null || !data.has("thingName") || !thingName().equals(data.get("thingName").getAsString())) {
            return;
        }
        String type = request.getAsJsonObject("meta").get("messageType").getAsString();
        JsonObject answer = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.add("traceId", request.getAsJsonObject("meta").get("traceId"));
        meta.addProperty("messageVersion", 1);
        answer.add("meta", meta);
        JsonObject about = new JsonObject();
        String technology = data.has("technology") ? data.get("technology").getAsString() : null;
        synchronized (this) {
            if (type.equals("prisano-begin-pairing")) {
                meta.addProperty("messageType", "prisano-pairing-results");
                String tag = keysNear.get(technology);
                about.addProperty("thingName", thingName());
                about.addProperty("status", tag == null ? "TIMEOUT" : "RFID_FOUND");
                about.addProperty("tagId", tag == null ? "" : tag);
                about.addProperty("technology", technology);
            } else if (type.equals("pet-tag-create")) {
                meta.addProperty("messageType", "pet-tag-create");
                String tag = data.get("tagId").getAsString();
                tags.put(tag, data.get("petId").getAsString());
                about.addProperty("tagId", tag);
                about.add("petId", data.get("petId"));
                about.addProperty("groupId", topic.substring(0, at));
                about.addProperty("technology", technology);
            } else {
                return;
            }
        }
        answer.add("data", about);
        String answerTopic = topic.substring(0, at) + "/cloud-to-app/" + topic.substring(at + "/app-to-cloud/".length());
        radio.execute(() -> {
            try {
                Thread.sleep(1000);
                IotStandIn.publish(answerTopic, answer.toString());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /** The n-th door of the start command's setting: its own address and serial. */
    static DoorStandIn nth(int n) {
        return (DoorStandIn) new DoorStandIn(String.format("DOOR%04d", n), String.format("02:D0:00:00:00:%02X", n), "1.0." + n)
                .network("Home", "home-password", -50);
    }
}
