/*
 * Part of the BLE device stand-ins (stubs/devices, test class path only): one GATT connection
 * between the app and a DeviceStandIn, on Robolectric's ShadowBluetoothGatt. It sits between the
 * shadow and the app's BluetoothGattCallback: the device's services are discovered, each write,
 * read, subscription and MTU request goes to the device on its own thread before the app gets its
 * callback, and the device's notifications reach the app as onCharacteristicChanged.
 */
package net.rensatix.platform.stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothGatt;

final class GattLink extends BluetoothGattCallback {
    private final DeviceStandIn device;
    private final BluetoothGatt gatt;
    private final BluetoothGattCallback app;
    private final List<BluetoothGattService> services;

    private GattLink(DeviceStandIn device, BluetoothGatt gatt, BluetoothGattCallback app) {
        this.device = device;
        this.gatt = gatt;
        this.app = app;
        this.services = device.services();
    }

    /** The app called connectGatt: the device accepts the connection. */
    static void open(DeviceStandIn device, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        GattLink link = new GattLink(device, gatt, shadow.getGattCallback());
        for (BluetoothGattService service : link.services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(characteristic);
            }
        }
        shadow.setGattCallback(link);
        device.radio.execute(() -> {
            device.connected(link);
            shadow.notifyConnection(device.address);
        });
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        device.onRadio(() -> {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                device.disconnected(this);
            }
            app.onConnectionStateChange(g, status, newState);
        });
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        device.onRadio(() -> app.onServicesDiscovered(g, status));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
        // The device takes the value before it acknowledges the write: the app's next write, sent
        // from within the acknowledgement, then reaches the device after this one.
        device.onRadio(() -> {
            device.written(characteristic.getUuid(), value);
            app.onCharacteristicWrite(g, characteristic, status);
        });
    }

    /** The app read the signal strength: it gets the device's rssi. */
    @Override
    public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
        device.onRadio(() -> app.onReadRemoteRssi(g, device.rssi, status));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        device.onRadio(() -> {
            byte[] value = device.read(characteristic.getUuid());
            characteristic.setValue(value);
            app.onCharacteristicRead(g, characteristic, value, status);
        });
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] stale, int status) {
        onCharacteristicRead(g, characteristic, status);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        byte[] value = descriptor.getValue();
        device.onRadio(() -> {
            device.subscribedTo(descriptor.getCharacteristic().getUuid(),
                    value != null && !Arrays.equals(value, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE));
            app.onDescriptorWrite(g, descriptor, status);
        });
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
        device.onRadio(() -> {
            device.mtu = Math.min(mtu, device.maxMtu);
            app.onMtuChanged(g, device.mtu, status);
        });
    }

    /** A notification from the device (on its thread); only what the app subscribed to is sent. */
    void changed(UUID uuid, byte[] value) {
        if (device.link != this || !device.subscribed().contains(uuid)) {
            System.err.println(device + ": notification on " + uuid + " not sent (no subscription)");
            return;
        }
        for (BluetoothGattService service : services) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic != null) {
                app.onCharacteristicChanged(gatt, characteristic, value);
                return;
            }
        }
    }

    /** The device ends the link. */
    void dropped() {
        shadowOf(gatt).notifyDisconnection(device.address);
    }
}
