/*
 * connect stores the caller's done and failed callbacks and opens the link; the gattCallback
 * reposts every stack event to the main-thread handler, where a successful connect starts service
 * discovery and a successful discovery reaches onLinkReady, which runs the subclass's
 * onServicesDiscovered and then done. Any disconnect or failure status reaches onLinkDown, which
 * tells failed if the link never became ready and the disconnected listener otherwise. Read,
 * write, descriptor-write and RSSI results all go to onResult, which hands the outcome to the
 * connection's current operation and then calls next on it. Writes and enableNotifications use the
 * connection's gatt, so they belong after connect has reported done.
 */
package gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

import bluetooth.DeviceBondListener;
import bluetooth.DeviceConnectionListener;
import bluetooth.DeviceFoundListener;
import data.ActivityCallback;
import observers.ConnectingListener;
import observers.DisconnectedListener;

/**
 * A BLE central on Android's BluetoothGatt: connects to one device, discovers its services (the
 * subclass then picks its characteristics), queues reads and writes on the subclass's
 * GattConnection, and hands notifications, results and link changes to the listeners. Every
 * callback runs on the main thread.
 */
public abstract class BaseBleManager {
    /** client characteristic configuration descriptor */
    public static final UUID CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    protected final Context context;
    public ConnectingListener connectingListener;
    public DisconnectedListener disconnectedListener;
    /**
     * Every BluetoothGattCallback event is reposted to this handler, so link state and all
     * listeners are touched only on the main thread.
     */
    private final Handler callbackHandler = new Handler(Looper.getMainLooper());
    /**
     * connectDone and connectFailed belong to the pending connect; both are cleared when it ends
     * either way, so at most one of them is called for each connect.
     */
    private DeviceFoundListener connectDone;
    private DeviceBondListener connectFailed;
    /**
     * Set by disconnect and called by onLinkDown once the link is down; a second disconnect before
     * that replaces it, and the first callback is never called.
     */
    private DeviceFoundListener disconnectDone;
    /**
     * True from a successful service discovery until the next link-down; onLinkDown uses it to
     * tell a failed connect from a dropped link.
     */
    private boolean linkUp;

    public BaseBleManager(Context context) {
        this.context = context;
    }

    public void log(int priority, String message) {
        Log.println(priority, "BaseBleManager", message);
    }

    /** The link state that this manager's requests go through. */
    protected abstract GattConnection gattConnection();

    /** Called once the services are discovered, before the connect request succeeds. */
    protected abstract void onServicesDiscovered(BluetoothGatt gatt);

    public final void connect(BluetoothDevice device, DeviceFoundListener done, DeviceBondListener failed) {
        GattConnection connection = gattConnection();
        // An existing gatt makes the call fail at once without touching the current link; failed
        // then gets the new device, not the connected one.
        if (connection.gatt != null) {
            log(Log.WARN, "already connected to " + connection.device);
            failed.onBondStateChanged(device, BluetoothGatt.GATT_FAILURE);
            return;
        }
        connectDone = done;
        connectFailed = failed;
        connection.device = device;
        if (connectingListener != null) {
            connectingListener.onConnecting(device);
        }
        log(Log.VERBOSE, "Connecting to " + device.getAddress());
        // autoConnect false asks for a direct connection attempt, and TRANSPORT_LE keeps dual-mode
        // devices on LE.
        connection.gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        // A null gatt means no attempt was started, so the stored callbacks are dropped and failed
        // is told directly.
        if (connection.gatt == null) {
            // Bluetooth is off or the adapter refused the link.
            connectDone = null;
            connectFailed = null;
            failed.onBondStateChanged(device, BluetoothGatt.GATT_FAILURE);
        }
    }

    /**
     * done is told once the link is down; failed when there is no link to end.
     */
    public final void disconnect(DeviceFoundListener done, DeviceBondListener failed) {
        GattConnection connection = gattConnection();
        BluetoothGatt gatt = connection.gatt;
        // With no gatt there is no link to end, so failed is told with the connection's stored
        // device and done is not kept.
        if (gatt == null) {
            failed.onBondStateChanged(connection.device, BluetoothGatt.GATT_FAILURE);
            return;
        }
        disconnectDone = done;
        log(Log.VERBOSE, "Disconnecting from " + connection.device.getAddress());
        gatt.disconnect();
    }

    /** Ends the link at once and frees the BluetoothGatt, with no callback. */
    public final void close() {
        GattConnection connection = gattConnection();
        BluetoothGatt gatt = connection.gatt;
        // Callbacks are cleared before the gatt is closed, so a link-down event already queued on
        // the handler reports to nobody.
        connectDone = null;
        connectFailed = null;
        disconnectDone = null;
        linkUp = false;
        connection.reset(BluetoothGatt.GATT_FAILURE);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    public final void writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
        // enableNotifications passes null here when the characteristic has no client configuration
        // descriptor; the write is then skipped with only a warning.
        if (descriptor == null) {
            log(Log.WARN, "descriptor missing, nothing written");
            return;
        }
        // The request carries the descriptor's own characteristic; its status comes back through
        // onDescriptorWrite and onResult.
        WriteRequest request = new WriteRequest(descriptor.getCharacteristic(), descriptor, value);
        request.attach(gattConnection());
        request.start();
    }

    public final void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        // No descriptor is given, unlike writeDescriptor; the status returns through
        // onCharacteristicWrite.
        WriteRequest request = new WriteRequest(characteristic, null, value);
        request.attach(gattConnection());
        request.start();
    }

    /**
     * Turns notifications of the characteristic on; each value it sends goes to listener.
     */
    public final void enableNotifications(BluetoothGattCharacteristic characteristic, DeviceConnectionListener listener) {
        GattConnection connection = gattConnection();
        BluetoothGatt gatt = connection.gatt;
        // setCharacteristicNotification only turns on local delivery; the descriptor write below
        // is what asks the device to send notifications, and without a gatt neither happens.
        if (gatt == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            log(Log.WARN, "notifications not enabled for " + characteristic.getUuid());
            return;
        }
        // The listener is stored before the descriptor write is started, so a notification that
        // arrives right after the write already finds it.
        connection.notificationListeners.put(characteristic, listener);
        writeDescriptor(characteristic.getDescriptor(CONFIG_DESCRIPTOR), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    private void onLinkDown(BluetoothGatt gatt, int status) {
        GattConnection connection = gattConnection();
        BluetoothDevice device = gatt.getDevice();
        // Read before clearing: wasUp false with a pending failed callback means the connect ended
        // before service discovery succeeded.
        boolean wasUp = linkUp;
        linkUp = false;
        // Only the current gatt resets the connection, so a late event from an older gatt leaves a
        // newer link alone.
        if (connection.gatt == gatt) {
            connection.reset(status);
        }
        gatt.close();
        DeviceBondListener failed = connectFailed;
        connectDone = null;
        connectFailed = null;
        // For example, a connect that drops with status s before discovery gives failed(device, s)
        // and no onDisconnected; the same drop after onLinkReady gives onDisconnected(device, s)
        // instead.
        if (!wasUp && failed != null) {
            log(Log.WARN, "Connection attempt failed, status " + status);
            failed.onBondStateChanged(device, status);
        } else if (disconnectedListener != null) {
            disconnectedListener.onDisconnected(device, status);
        }
        // disconnectDone runs last, after whichever of the two reports was given.
        DeviceFoundListener done = disconnectDone;
        disconnectDone = null;
        if (done != null) {
            done.onDeviceFound(device);
        }
    }

    private void onLinkReady(BluetoothGatt gatt) {
        GattConnection connection = gattConnection();
        // enabled and linkUp are set before the subclass hook, so the hook can already write and
        // enable notifications; done is told only after it returns.
        connection.enabled = true;
        linkUp = true;
        onServicesDiscovered(gatt);
        DeviceFoundListener done = connectDone;
        connectDone = null;
        connectFailed = null;
        if (done != null) {
            done.onDeviceFound(gatt.getDevice());
        }
    }

    private void onResult(BluetoothGatt gatt, int status, byte[] value, int rssi) {
        GattConnection connection = gattConnection();
        // A non-success status goes to fail for every kind of operation; a success reaches only
        // reads and RSSI reads, with value or rssi, while writes get no success call here.
        GattOperation operation = connection.current();
        if (operation != null) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                operation.fail(gatt.getDevice(), status);
            } else if (operation instanceof ReadRequest) {
                ((ReadRequest) operation).onRead(gatt.getDevice(), value);
            } else if (operation instanceof ReadRssiRequest) {
                ((ReadRssiRequest) operation).onRssi(gatt.getDevice(), rssi);
            }
        }
        // next is called after every result, including when no operation is current.
        connection.next();
    }

    private void onNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        // Listeners are looked up by the characteristic the stack reports; a characteristic
        // without one has its notification ignored.
        DeviceConnectionListener listener = gattConnection().notificationListeners.get(characteristic);
        if (listener != null) {
            // The raw bytes reach the listener wrapped in an ActivityCallback.
            listener.onDeviceConnectionChanged(gatt.getDevice(), new ActivityCallback(value));
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            callbackHandler.post(() -> {
                // A successful connect only starts discovery; the link counts as ready once
                // discovery succeeds.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    log(Log.INFO, "Connected to " + gatt.getDevice().getAddress());
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    log(Log.INFO, "Disconnected, status " + status);
                    onLinkDown(gatt, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            callbackHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    log(Log.INFO, "Services discovered");
                    onLinkReady(gatt);
                } else {
                    log(Log.WARN, "Service discovery failed, status " + status);
                    // A failed discovery ends the link; the disconnect event that follows reaches
                    // onLinkDown with linkUp still false, so the connect's failed callback is
                    // told.
                    gatt.disconnect();
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The value is taken from the characteristic on the callback's thread, before posting,
            // rather than later on the main thread when another read or notification may have
            // replaced it.
            byte[] value = characteristic.getValue();
            callbackHandler.post(() -> onResult(gatt, status, value, 0));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            // This overload hands the value in directly, so nothing is read from the
            // characteristic.
            callbackHandler.post(() -> onResult(gatt, status, value, 0));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            callbackHandler.post(() -> onResult(gatt, status, null, 0));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            callbackHandler.post(() -> onResult(gatt, status, null, 0));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // RSSI results go through the same result path with a null value, and onResult passes
            // rssi only to an RSSI read.
            callbackHandler.post(() -> onResult(gatt, status, null, rssi));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Taken before posting for the same reason as the deprecated read overload above.
            byte[] value = characteristic.getValue();
            callbackHandler.post(() -> onNotification(gatt, characteristic, value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            callbackHandler.post(() -> onNotification(gatt, characteristic, value));
        }
    };
}
