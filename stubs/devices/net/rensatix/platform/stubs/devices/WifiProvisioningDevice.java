/*
 * Stand-in for a device that the app puts on Wi-Fi over BLE (the door, and in the same way the LTE
 * cradle and the wireless fence): service 8a7f1168-...-ff00 with the characteristics the app's
 * provisioning code uses, worked out from the app's own encoders and parsers (app.ble.*,
 * ble4.BlePacketWriter, BleResultForwarder, NextValueConsumer, ConnectionOnSubscribe):
 * - the app writes CBOR maps in packets that start 0xFF 0xFE, ended by a packet 0xFF 0xFF;
 * - ...ff10 (config) reads as CBOR {"d": MAC, "n": firmware, "g": build}; with its notifications on,
 *   a read also sends the config as packets 0xFF 0xFE + data, ended by 0xFF 0xFE alone;
 * - ...ff01 (command): {"h": 15, "t": ...} asks for the networks the device sees, answered by
 *   notifications 0xFF 0xFE + CBOR maps {"r": name, "q": security (0 open), "p": signal, "b": BSSID}
 *   ended by 0xFF 0xFF; {"m": n} tells the device the MTU;
 * - ...ff05: {"u": url} is the provisioning URL;
 * - the write characteristic (PsKeys' collar write characteristic): the network name, then its
 *   password (UTF-8); the device then joins: unknown name SSID_NOT_FOUND, wrong password
 *   WRONG_PASSWORD, else PROFILE_CONNECTED_GOOD, and the device, on its network, calls the
 *   provisioning URL (POST {"thingName": MAC without colons, "firmware"}; a charging base with an LTE
 *   collar put on it, docked, adds "connectedCollar": {"thingName", "bleMacAddress"}), as a backend would hear it;
 * - ...ff06 (status): reads and notifies CBOR {"s": status} (UNPROVISIONED before a join).
 * The networks the device sees, with their passwords, are given by the test (network(...)).
 */
package net.rensatix.platform.stubs.devices;

import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE;

import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborDecoder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.Map;
import co.nstant.in.cbor.model.UnicodeString;
import co.nstant.in.cbor.model.UnsignedInteger;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public class WifiProvisioningDevice extends DeviceStandIn {
    public static final UUID SERVICE = UUID.fromString("8a7f1168-48af-4efb-83b5-e679f932ff00");
    public static final UUID COMMAND = UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff01");
    public static final UUID URL = UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff05");
    public static final UUID STATUS = UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff06");
    public static final UUID OPTIONS = UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff07");
    public static final UUID KEYS = UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff08");
    public static final UUID CONFIG = UUID.fromString("3113a187-4b9f-4f9a-aa83-c614e11bff10");
    /** The app's write characteristic for network and password (BleConstants' PsKeys value, as the native-lib stand-in answers it). */
    public static final UUID CREDENTIALS = UUID.fromString(ble4.BleConstants.writeCharacteristic);
    static final byte[] NEXT = {(byte) 0xff, (byte) 0xfe};
    static final byte[] END = {(byte) 0xff, (byte) 0xff};

    /** One network the device sees. */
    public static final class Network {
        public final String name;
        public final String password;
        public final int signal;

        Network(String name, String password, int signal) {
            this.name = name;
            this.password = password;
            this.signal = signal;
        }
    }

    public final String firmware;
    private final java.util.Map<String, Network> networks = new LinkedHashMap<>();
    private final java.util.Map<UUID, ByteArrayOutputStream> incoming = new HashMap<>();
    private final List<java.util.Map<String, Object>> messages = Collections.synchronizedList(new ArrayList<>());
    private final List<String> credentials = new ArrayList<>();
    public volatile String provisioningUrl;
    public volatile String joinedNetwork;
    public volatile String givenPassword;
    public volatile String status = "UNPROVISIONED";
    public volatile int mtuTold;
    /** The HTTP status the provisioning url answered the device's call with (0: not called, -1: unreachable). */
    public volatile int provisioningAnswer;
    /** How long after joining its network the device reaches the cloud and calls its provisioning url. */
    protected long cloudDelayMillis;

    public WifiProvisioningDevice(String name, String address, String firmware) {
        super(name, address);
        this.firmware = firmware;
        advertise(SERVICE);
        characteristic(SERVICE, COMMAND, PROPERTY_WRITE | PROPERTY_NOTIFY);
        characteristic(SERVICE, URL, PROPERTY_WRITE);
        characteristic(SERVICE, STATUS, PROPERTY_READ | PROPERTY_NOTIFY);
        characteristic(SERVICE, OPTIONS, PROPERTY_WRITE);
        characteristic(SERVICE, KEYS, PROPERTY_WRITE | PROPERTY_NOTIFY);
        characteristic(SERVICE, CONFIG, PROPERTY_READ | PROPERTY_NOTIFY);
        characteristic(SERVICE, CREDENTIALS, PROPERTY_WRITE);
    }

    /** The LTE collar put on this charging base: the base reports it (connectedCollar) when it calls its provisioning url. */
    public volatile LteCollarStandIn docked;

    /** A network the device sees; an empty password is an open network. */
    public WifiProvisioningDevice network(String name, String password, int signal) {
        networks.put(name, new Network(name, password, signal));
        return this;
    }

    /** The CBOR messages the app wrote (decoded), in order, each with the key "characteristic" added. */
    public List<java.util.Map<String, Object>> messages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    @Override
    protected void onConnect() {
        incoming.clear();
        credentials.clear();
    }

    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        if (characteristic.equals(CREDENTIALS)) {
            credentials.add(new String(value, StandardCharsets.UTF_8));
            if (credentials.size() == 2) {
                join(credentials.get(0), credentials.get(1));
                credentials.clear();
            }
            return;
        }
        ByteArrayOutputStream buffer = incoming.computeIfAbsent(characteristic, key -> new ByteArrayOutputStream());
        if (value.length == 2 && value[0] == END[0] && value[1] == END[1]) {
            byte[] message = buffer.toByteArray();
            buffer.reset();
            received(characteristic, message);
        } else if (value.length >= 2 && value[0] == NEXT[0] && value[1] == NEXT[1]) {
            buffer.write(value, 2, value.length - 2);
        }
    }

    private void received(UUID characteristic, byte[] message) {
        java.util.Map<String, Object> map = decode(message);
        map.put("characteristic", characteristic.toString());
        messages.add(map);
        if (characteristic.equals(COMMAND)) {
            if (Long.valueOf(15).equals(map.get("h"))) {
                sendNetworks();
            } else if (map.get("m") instanceof Long) {
                mtuTold = ((Long) map.get("m")).intValue();
            }
        } else if (characteristic.equals(URL)) {
            provisioningUrl = (String) map.get("u");
        }
    }

    /** The device tries the network it was given; the status follows on ...ff06. */
    protected void join(String network, String password) {
        givenPassword = password;
        Network known = networks.get(network);
        if (known == null) {
            status = "SSID_NOT_FOUND";
        } else if (!known.password.equals(password)) {
            status = "WRONG_PASSWORD";
        } else {
            joinedNetwork = network;
            status = "PROFILE_CONNECTED_GOOD";
            callProvisioningUrl();
        }
        if (subscribed().contains(STATUS)) {
            notify(STATUS, statusMessage());
        }
    }

    /**
     * On its network, the device calls the provisioning url it was given (POST {"thingName": its MAC
     * without colons, "firmware"}), off the BLE callback's thread; the answer's status is kept.
     */
    private void callProvisioningUrl() {
        String url = provisioningUrl;
        if (url == null) {
            return;
        }
        String body = provisioningCall().toString();
        Thread call = new Thread(() -> {
            try {
                Thread.sleep(cloudDelayMillis);
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                provisioningAnswer = connection.getResponseCode();
                connection.disconnect();
            } catch (java.io.IOException | InterruptedException e) {
                provisioningAnswer = -1;
            }
        }, "device-provisioning-call");
        call.setDaemon(true);
        call.start();
    }

    /** What the device tells its provisioning url: its thing name (MAC without colons) and firmware. */
    protected com.google.gson.JsonObject provisioningCall() {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("thingName", address.replace(":", ""));
        body.addProperty("firmware", firmware);
        if (docked != null) { // the collar on the base, named as the base names things: its MAC without colons
            com.google.gson.JsonObject collar = new com.google.gson.JsonObject();
            collar.addProperty("thingName", docked.address.replace(":", ""));
            collar.addProperty("bleMacAddress", docked.address);
            body.add("connectedCollar", collar);
        }
        return body;
    }

    @Override
    protected void onSubscribe(UUID characteristic) {
        if (characteristic.equals(STATUS) && !"UNPROVISIONED".equals(status)) {
            notify(STATUS, statusMessage());
        }
    }

    @Override
    protected byte[] onRead(UUID characteristic) {
        if (characteristic.equals(STATUS)) {
            return statusMessage();
        }
        if (characteristic.equals(CONFIG)) {
            byte[] config = encode(new CborBuilder().addMap().put("d", address).put("n", firmware).put("g", "standin").end().build());
            if (subscribed().contains(CONFIG)) {
                sendPackets(CONFIG, config, NEXT);
            }
            return config;
        }
        return new byte[0];
    }

    private byte[] statusMessage() {
        return encode(new CborBuilder().addMap().put("s", status).end().build());
    }

    private void sendNetworks() {
        CborBuilder list = new CborBuilder();
        for (Network network : networks.values()) {
            byte[] bssid = new byte[6];
            byte[] hash = network.name.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < hash.length; i++) {
                bssid[i % 6] ^= hash[i];
            }
            list.addMap().put("r", network.name).put("q", network.password.isEmpty() ? 0 : 1)
                    .put("p", network.signal).put("b", bssid).end();
        }
        sendPackets(COMMAND, encode(list.build()), END);
    }

    /** Sends data as notifications of at most MTU - 3 bytes, each 0xFF 0xFE + part, then the end packet. */
    private void sendPackets(UUID characteristic, byte[] data, byte[] end) {
        int part = Math.max(1, agreedMtu() - 3 - NEXT.length);
        for (int from = 0; from < data.length; from += part) {
            int to = Math.min(data.length, from + part);
            byte[] packet = new byte[2 + to - from];
            packet[0] = NEXT[0];
            packet[1] = NEXT[1];
            System.arraycopy(data, from, packet, 2, to - from);
            notify(characteristic, packet);
        }
        notify(characteristic, end.clone());
    }

    static byte[] encode(List<DataItem> items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            new CborEncoder(out).encode(items);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static java.util.Map<String, Object> decode(byte[] message) {
        java.util.Map<String, Object> result = new LinkedHashMap<>();
        try {
            for (DataItem item : CborDecoder.decode(message)) {
                if (item instanceof Map) {
                    Map map = (Map) item;
                    for (DataItem key : map.getKeys()) {
                        DataItem value = map.get(key);
                        Object plain = value instanceof UnicodeString ? ((UnicodeString) value).getString()
                                : value instanceof UnsignedInteger ? (Object) ((UnsignedInteger) value).getValue().longValue()
                                : value.toString();
                        result.put(key instanceof UnicodeString ? ((UnicodeString) key).getString() : key.toString(), plain);
                    }
                }
            }
        } catch (Exception e) {
            result.put("undecoded", hex(message));
        }
        return result;
    }
}
