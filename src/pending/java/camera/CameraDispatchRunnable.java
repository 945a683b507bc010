/*
 * Holds a target, an argument and an int so a callback can be run later, for instance after being
 * posted to a handler or executor. run casts both objects to the types its kind expects. Kinds 0
 * and 1 forward a camera capture abort and a device error, 2 and 3 pass an int and an object to an
 * event sink or handler, 4 starts GATT service discovery, and 5 handles an RSSI reading. Any other
 * kind reports a bond state change. The two constructors differ only in argument order, and both
 * take the kind last.
 */
package camera;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.util.Log;

import app.events.EventHandler;
import app.ui.adapters.EventHolder;
import ble.callback.BleConnection;
import ble.device.BleDeviceRegistry;
import ble.device.GattConnectionHolder;
import ble.device.RssiReadTarget;
import ble.device.RssiTarget;
import ble.events.ConnectionEventSink;
import ble.payload.SignalStrengthPayload;
import ble.signal.SignalStrength;
import ble.sink.EventSinkAdapter;
import ble2.BleManager;
import app.ble2.BleManagerHolder;
import ble2.ConnectionListener;
import ble2.DelayedTask;
import ble2.DeviceState;
import ble3.BleEvent;
import bluetooth.DeviceBondListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred callbacks; {@link #kind} selects which one.
 */
public final class CameraDispatchRunnable implements Runnable {
    /**
     * Any value without its own case, negative or above 5, goes to the bond state branch.
     */
    public final int kind;
    /**
     * The int handed on: sequence id, camera error, the handler's int argument, the status
     * compared with expectedStatus, the RSSI reading or the bond state, depending on kind.
     */
    public final int value;
    /**
     * Must be of the type its kind casts it to, or run throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public CameraDispatchRunnable(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.value;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) obj2;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) obj;
                captureCallbackHolder.callback.onCaptureSequenceAborted(cameraCaptureSession, i2);
                return;
            case 1:
                DeviceStateHolder deviceStateHolder = (DeviceStateHolder) obj2;
                CameraDevice cameraDevice = (CameraDevice) obj;
                deviceStateHolder.callback.onError(cameraDevice, i2);
                return;
            case 2:
                ((EventHolder) obj2).sink.handleEvent(i2, obj);
                return;
            case 3:
                ((EventHandler) obj2).handleEvent(i2, obj);
                return;
            case 4: {
                GattConnectionHolder gattConnectionHolder = (GattConnectionHolder) obj2;
                BluetoothGatt gatt = (BluetoothGatt) obj;
                ble.device.BleConnection bleConnection = gattConnectionHolder.connection;
                // 11 is BluetoothDevice.BOND_BONDING: service discovery waits until bonding is done
                if (i2 == bleConnection.expectedStatus && bleConnection.discoverServicesOnConnect && gatt.getDevice().getBondState() != 11) {
                    // Set before discoverServices is called, so the flag is already on if the
                    // discovery callback comes back quickly.
                    bleConnection.servicesDiscovering = true;
                    bleConnection.bleManager.log(2, "Discovering services...");
                    bleConnection.bleManager.log(3, "gatt.discoverServices()");
                    gatt.discoverServices();
                }
                return;
            }
            case 5: {
                RssiTarget rssiTarget = (RssiReadTarget) obj2;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) obj;
                Object owner = rssiTarget.owner;
                // With no owner the reading is dropped and no further read is scheduled.
                if (owner != null) {
                    BleManager bleManager = ((BleManagerHolder) owner).bleManager;
                    Intrinsics.checkNotNullParameter(bleManager, "this$0");
                    Intrinsics.checkNotNullParameter(bluetoothDevice, "device");
                    if (bleManager.verboseLogging) {
                        Log.d("SDTBLE", "device " + bluetoothDevice + ", rssi: " + i2);
                    }
                    ConnectionListener connectionListener = bleManager.connectionListener;
                    if (connectionListener != null) {
                        DeviceState deviceState = (DeviceState) connectionListener;
                        if (deviceState.debug) {
                            Log.i(DeviceState.tag, "Device (" + bluetoothDevice.getAddress() + ") rssi: " + i2);
                        }
                        BleConnection connection = deviceState.connection;
                        if (connection != null) {
                            // Marks the pending readRSSI operation done before the result is
                            // reported.
                            connection.completeOperation("readRSSI");
                            ConnectionEventSink eventSink = connection.eventSink;
                            if (eventSink != null) {
                                // Map the RSSI value (dBm) to a signal strength bucket
                                SignalStrength signalStrength;
                                // For example, -105 gives WEAK, -90 gives MEDIUM and -60 gives
                                // STRONG; the edge values -101 and -71 land in MEDIUM and STRONG.
                                if (i2 < -101) {
                                    signalStrength = SignalStrength.WEAK;
                                } else if (i2 < -71) {
                                    signalStrength = SignalStrength.MEDIUM;
                                } else {
                                    signalStrength = SignalStrength.STRONG;
                                }
                                EventSinkAdapter eventSinkAdapter = (EventSinkAdapter) eventSink;
                                Intrinsics.checkNotNullParameter(signalStrength, "signalStrength");
                                eventSinkAdapter.sendEvent(BleEvent.READ_RSSI, new SignalStrengthPayload(signalStrength));
                            }
                        }
                    }
                    // With auto read on, every pending callback and message on the handler is
                    // cleared and one next read is queued. For example, an interval of 5 seconds
                    // gives 5000 ms. Clearing with null also drops any other work posted to that
                    // handler.
                    if (bleManager.autoReadRssi) {
                        Handler handler = bleManager.handler;
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new DelayedTask(bleManager, 1), bleManager.rssiIntervalSeconds * 1000L);
                    }
                }
                return;
            }
            default:
                BleDeviceRegistry bleDeviceRegistry = (BleDeviceRegistry) obj2;
                BluetoothDevice bluetoothDevice2 = (BluetoothDevice) obj;
                DeviceBondListener deviceBondListener = bleDeviceRegistry.bondListener;
                if (deviceBondListener != null) {
                    // With no bond listener set, the state change is dropped.
                    deviceBondListener.onBondStateChanged(bluetoothDevice2, i2);
                    return;
                }
                return;
        }
    }

    /**
     * Same fields as the first constructor, with the argument object before the int.
     */
    public CameraDispatchRunnable(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
        this.value = i;
    }
}
