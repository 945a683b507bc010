package gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bluetooth.DeviceConnectionListener;

/**
 * The state of one GATT link: the BluetoothGatt, whether it is enabled (connected with its
 * services discovered), the characteristics still waiting for a value, the notification listeners
 * and the queue of requests, run one at a time.
 */
public class GattConnection {
    public BluetoothGatt gatt;
    public BluetoothDevice device;
    public boolean enabled;
    public final List<BluetoothGattCharacteristic> pendingCharacteristics = new ArrayList<>();
    final Map<BluetoothGattCharacteristic, DeviceConnectionListener> notificationListeners = new HashMap<>();
    private final ArrayDeque<GattOperation> queue = new ArrayDeque<>();
    private GattOperation current;

    public GattConnection() {
    }

    final synchronized void enqueue(GattOperation operation) {
        queue.add(operation);
        if (current == null) {
            next();
        }
    }

    /**
     * Takes the request that just finished off the link and issues the next one; a request that
     * can't be issued fails with GATT_FAILURE.
     */
    final synchronized void next() {
        current = queue.poll();
        while (current != null) {
            BluetoothGatt link = gatt;
            if (link != null && enabled && current.execute(link)) {
                return;
            }
            current.fail(device, BluetoothGatt.GATT_FAILURE);
            current = queue.poll();
        }
    }

    final synchronized GattOperation current() {
        return current;
    }

    /**
     * Drops the link's state when it is gone; queued requests fail with the given status.
     */
    final synchronized void reset(int status) {
        enabled = false;
        gatt = null;
        notificationListeners.clear();
        pendingCharacteristics.clear();
        GattOperation running = current;
        current = null;
        if (running != null) {
            running.fail(device, status);
        }
        GattOperation queued;
        while ((queued = queue.poll()) != null) {
            queued.fail(device, status);
        }
    }
}
