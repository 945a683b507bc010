/*
 * Stand-in for one BLE device near the phone (test class path only; the devices can't run here).
 * A subclass says what the device advertises (name, service UUIDs, further advertising data), which
 * GATT services and characteristics it exposes, and computes its answers: onWrite gets each value the
 * app wrote and may answer with notify(...); onRead computes a read; the MTU is agreed up to maxMtu.
 * Everything the device does runs on its own thread, as a real device's callbacks come from the radio.
 * What reached the device is recorded (writes, subscriptions, connections) for a test to read.
 * NearbyDevices.put(...) puts devices near the phone.
 */
package net.rensatix.platform.stubs.devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DeviceStandIn {
    static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** One value that reached the device. */
    public static final class Received {
        public final UUID characteristic;
        public final byte[] value;

        Received(UUID characteristic, byte[] value) {
            this.characteristic = characteristic;
            this.value = value;
        }

        @Override
        public String toString() {
            return characteristic + " " + hex(value);
        }
    }

    static final ThreadLocal<Boolean> ON_RADIO = ThreadLocal.withInitial(() -> Boolean.FALSE);

    public final String name;
    public final String address;
    public int rssi = -60;
    public int maxMtu = 247;
    private final List<UUID> advertisedServices = new ArrayList<>();
    private final ByteArrayOutputStream extraAdvertising = new ByteArrayOutputStream();
    private final Map<UUID, Map<UUID, Integer>> gatt = new LinkedHashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final List<UUID> subscribed = Collections.synchronizedList(new ArrayList<>());
    private volatile int connections;
    volatile int mtu = 23;
    volatile GattLink link;
    final ExecutorService radio;

    protected DeviceStandIn(String name, String address) {
        this.name = name;
        this.address = address;
        this.radio = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(() -> {
                ON_RADIO.set(Boolean.TRUE);
                task.run();
            }, "device " + name);
            thread.setDaemon(true);
            thread.setUncaughtExceptionHandler((where, error) -> error.printStackTrace());
            return thread;
        });
    }

    /** Advertises this service UUID (complete list of 128-bit UUIDs in the scan record). */
    protected final void advertise(UUID service) {
        advertisedServices.add(service);
    }

    /** Adds one advertising structure (length, type, data) to the scan record. */
    protected final void advertiseData(int type, byte[] data) {
        extraAdvertising.write(data.length + 1);
        extraAdvertising.write(type);
        extraAdvertising.write(data, 0, data.length);
    }

    /** Exposes a characteristic with these BluetoothGattCharacteristic.PROPERTY_* flags in a service. */
    protected final void characteristic(UUID service, UUID characteristic, int properties) {
        gatt.computeIfAbsent(service, key -> new LinkedHashMap<>()).put(characteristic, properties);
    }

    /** The value the app wrote; the device may answer with notify(...). */
    protected void onWrite(UUID characteristic, byte[] value) {
    }

    /** The value the app reads. */
    protected byte[] onRead(UUID characteristic) {
        return new byte[0];
    }

    /** The app turned notifications/indications on for a characteristic. */
    protected void onSubscribe(UUID characteristic) {
    }

    /** The MTU agreed on the current connection (23 until the app asks for more). */
    public final int agreedMtu() {
        return mtu;
    }

    /** A new connection was made (before the app sees it). */
    protected void onConnect() {
    }

    /** Sends a notification (or indication) to the connected app; false when none is connected. */
    public final boolean notify(UUID characteristic, byte[] value) {
        GattLink current = link;
        if (current == null) {
            return false;
        }
        radio.execute(() -> current.changed(characteristic, value));
        return true;
    }

    /** Ends the connection from the device's side. */
    public final void disconnect() {
        GattLink current = link;
        if (current != null) {
            radio.execute(current::dropped);
        }
    }

    /** Runs on the device's thread: at once when already there, else queued. */
    final void onRadio(Runnable task) {
        if (ON_RADIO.get()) {
            task.run();
        } else {
            radio.execute(task);
        }
    }

    /** Waits until the device has done what it was asked so far (its thread is idle). */
    public final void settle() {
        try {
            radio.submit(() -> { }).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every value written to the device, in order. */
    public final List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The values written to one characteristic, in order. */
    public final List<byte[]> received(UUID characteristic) {
        List<byte[]> values = new ArrayList<>();
        for (Received item : received()) {
            if (item.characteristic.equals(characteristic)) {
                values.add(item.value);
            }
        }
        return values;
    }

    /** The characteristics the app turned notifications/indications on for. */
    public final List<UUID> subscribed() {
        synchronized (subscribed) {
            return new ArrayList<>(subscribed);
        }
    }

    public final int connections() {
        return connections;
    }

    public final boolean isConnected() {
        return link != null;
    }

    /** The advertisement and scan response as one scan record: flags, services, name, further data. */
    byte[] scanRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        if (!advertisedServices.isEmpty()) {
            out.write(advertisedServices.size() * 16 + 1);
            out.write(0x07);
            for (UUID uuid : advertisedServices) {
                ByteBuffer buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
                buffer.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
                out.write(buffer.array(), 0, 16);
            }
        }
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        byte[] extra = extraAdvertising.toByteArray();
        out.write(extra, 0, extra.length);
        return out.toByteArray();
    }

    /** A fresh set of GATT services for one connection, each notifying characteristic with its CCC descriptor. */
    List<BluetoothGattService> services() {
        List<BluetoothGattService> services = new ArrayList<>();
        for (Map.Entry<UUID, Map<UUID, Integer>> service : gatt.entrySet()) {
            BluetoothGattService gattService = new BluetoothGattService(service.getKey(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (Map.Entry<UUID, Integer> entry : service.getValue().entrySet()) {
                BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(entry.getKey(), entry.getValue(),
                        BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
                characteristic.setValue(new byte[0]); // the shadow answers no read of a characteristic without a value
                if ((entry.getValue() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIG,
                            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
                }
                gattService.addCharacteristic(characteristic);
            }
            services.add(gattService);
        }
        return services;
    }

    void connected(GattLink newLink) {
        link = newLink;
        mtu = 23;
        connections++;
        onConnect();
    }

    void written(UUID characteristic, byte[] value) {
        received.add(new Received(characteristic, value));
        onWrite(characteristic, value);
    }

    void subscribedTo(UUID characteristic, boolean on) {
        if (on) {
            subscribed.add(characteristic);
            onSubscribe(characteristic);
        } else {
            subscribed.remove(characteristic);
        }
    }

    void disconnected(GattLink oldLink) {
        if (link == oldLink) {
            link = null;
            subscribed.clear();
        }
    }

    public static String hex(byte[] value) {
        StringBuilder text = new StringBuilder();
        for (byte b : value) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + name + ", " + address + "}";
    }
}
