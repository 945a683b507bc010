/*
 * Runs the GATT side of one collar connection: once services are known it picks the battery, UART
 * and authentication characteristics and subscribes to the authentication notifications. Each
 * authentication code it receives becomes state changes and events on the owning DeviceState's
 * BleConnection. Reaching READY_TO_USE starts battery notifications and an RSSI read, both queued
 * as requests on the ManagerBase that gattConnection returns. Battery results arrive in
 * DataHandler kind 0, which posts a DelayedTask to read the battery again after
 * reconnectDelaySeconds, so reads repeat while reconnectEnabled is true. Both Handler fields post
 * to the main looper.
 */
package ble2;

import kotlin.Unit;

import app.connection3.ConnectionState;
import app.dispatch3.TaskDispatcher;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

import gatt.BaseBleManager;
import gatt.ReadRequest;
import gatt.ReadRssiRequest;
import gatt.RequestType;
import ble3.BleEvent;
import events.EventListener;
import handlers.EventHandler;
import data.ActivityCallback;
import ble.callback.BleConnection;

public final class BleManager extends BaseBleManager {

    /**
     * Set to the DeviceState given to the constructor; handleAuthCode and the data handlers cast
     * it back to DeviceState, so it must be one.
     */
    final public ConnectionListener listener;

    public BluetoothGattCharacteristic batteryCharacteristic;
    public BluetoothGattCharacteristic pendingCharacteristics;
    public BluetoothGattCharacteristic authCharacteristic;
    public BluetoothGattCharacteristic serialCharacteristic;
    public BluetoothGattDescriptor configDescriptor;
    public BluetoothGattDescriptor notifyDescriptor;
    /**
     * When false, onServicesDiscovered still finds the auth characteristic but does not subscribe,
     * so no authentication codes reach handleAuthCode.
     */
    public boolean notifyEnabled;
    public final int connectMode;
    public boolean logEnabled;
    /**
     * Decides whether DataHandler schedules the next battery read after each battery result.
     */
    public boolean reconnectEnabled;
    /**
     * Delay between a battery result and the next read; 5 becomes 5000 ms in postDelayed.
     */
    public final int reconnectDelaySeconds;
    public final Handler mainHandler;
    /**
     * Holds only the pending battery re-read; DataHandler clears its callbacks before posting, so
     * at most one such DelayedTask waits at a time.
     */
    public final Handler reconnectHandler;
    final public static int defaultFlag;
    /** The link whose requests this manager queues. */
    public final ManagerBase connection = new ManagerBase(this);
    /** The collar's UART characteristic that PINs and commands are written to (its command characteristic). */
    public BluetoothGattCharacteristic commandCharacteristic;
    /** Bluetooth SIG Battery Level characteristic. */
    final public static UUID batteryLevelUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    /** Bluetooth SIG assigned numbers share this base; the collar's own services don't. */
    final public static String sigBaseUuidSuffix = "-0000-1000-8000-00805f9b34fb";


    @Override
    public final void log(int priority, String message) {
        // Every message gets the same prefix under the SDTBLE tag, and nothing is printed while
        // logEnabled is false.
        if (logEnabled) Log.println(priority, "SDTBLE", "message from BLEManager => " + message);
    }


    public BleManager(Context context, DeviceState state) {
        super(context);
        this.listener = state;
        this.reconnectEnabled = true;
        this.reconnectDelaySeconds = 5;
        this.notifyEnabled = true;
        this.connectMode = 1;
        this.logEnabled = true;

        this.reconnectHandler = new Handler(Looper.getMainLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Reacts to one notification from the auth characteristic, using the first payload byte as the
     * code. A code is acted on only when it differs from the connection's lastByte, so a repeated
     * notification with the same code is just logged. Each known code dispatches its BleEvent; for
     * example 0x32 sets READY_TO_USE and, on the first transition, starts battery notifications
     * and an RSSI read. pinRequired gets TRUE for 0x32 and FALSE for the other known codes, and
     * stays as it was for an unknown code.
     */
    public final void handleAuthCode(BluetoothDevice device, ActivityCallback data) {
        byte[] payload = data.payload;
        Boolean authorized = null;
        Byte code;
        if (payload != null) {
            // An empty payload is treated like a missing one, so payload[0] is never read out of
            // range.
            if (payload.length == 0) {
                payload = null;
            }
            if (payload != null) {
                code = payload[0];
            } else {
                code = null;
            }
        } else {
            code = null;
        }

        // Without a code nothing changes, not even lastByte, so the next valid code is still
        // compared with the previous one.
        if (code == null) {
            if (logEnabled)
                Log.w("SDTBLE", "invalid code, data: " + data);
            return;
        }
        byte codeValue = code;

        if (logEnabled)
            Log.d("SDTBLE", "readAuthenticationCode (code: " + String.format("0x%02x", new Object[] { code }) + ")");

        // With no listener or no connection the code is only logged and lastByte is not recorded.
        ConnectionListener connectionListener = listener;
        if (connectionListener != null) {
            DeviceState state = (DeviceState) connectionListener;
            if (state.debug) {
                Log.i(DeviceState.tag, "Device (" + device.getAddress() + ") authentication code changed, code: " + (int) codeValue);
            }
            BleConnection connection = state.connection;
            if (connection != null) {
                Boolean notAuthorized = Boolean.FALSE;
                if (connection.debugLogging)
                    Log.d("SDTBLE", "readAuthenticationCode (code: " + String.format("0x%02x", new Object[] { code }) + ")");

                Byte lastCode = connection.lastByte;
                // A null lastByte lets the first code through; for example 0x31 followed by 0x31
                // runs the branch once and logs a warning the second time.
                if (lastCode == null || lastCode.byteValue() != codeValue) {
                    if (codeValue == 0x30) {
                        connection.logEvent("onNoPinDetected");
                        EventListener eventListener = connection.listener;
                        if (eventListener != null) {
                            ((EventHandler) eventListener).dispatch(BleEvent.NO_PIN_DETECTED, null);
                        }
                        authorized = notAuthorized;
                    } else if (codeValue == 0x31) {
                        connection.logEvent("onPinDetected");
                        // lastWriteValue is where an earlier 0x32 keeps the accepted pinCode; with
                        // autoConnect it is sent again instead of reporting PIN_DETECTED.
                        String lastWriteValue = connection.lastWriteValue;
                        Unit pinSent;
                        if (lastWriteValue != null) {
                            if (!connection.autoConnect) {
                                lastWriteValue = null;
                            }
                            if (lastWriteValue != null) {
                                connection.sendPin(lastWriteValue);
                                pinSent = Unit.INSTANCE;
                            } else {
                                pinSent = null;
                            }
                        } else {
                            pinSent = null;
                        }

                        // only report the detected pin when it was not answered automatically
                        if (pinSent == null) {
                            EventListener eventListener = connection.listener;
                            if (eventListener != null) {
                                ((EventHandler) eventListener).dispatch(BleEvent.PIN_DETECTED, null);
                            }
                        }
                        authorized = notAuthorized;
                    } else if (codeValue == 0x32) {
                        connection.logEvent("onAuthSucceded");
                        authorized = Boolean.TRUE;
                        connection.logEvent("onAuthorizationSucceeded");
                        EventListener eventListener = connection.listener;
                        if (eventListener != null) {
                            ((EventHandler) eventListener).dispatch(BleEvent.AUTHORIZATION_SUCCEEDED, null);
                        }
                        // Read before setState, so the ready-to-use work below runs only on the
                        // transition into READY_TO_USE and not when success is reported again.
                        boolean wasReadyToUse = connection.isReadyToUse();
                        connection.setState(ConnectionState.READY_TO_USE);
                        // The PIN that was just accepted moves to lastWriteValue, where a later
                        // 0x31 can resend it automatically.
                        String pinCode = connection.pinCode;
                        if (pinCode != null) {
                            connection.lastWriteValue = pinCode;
                            connection.pinCode = null;
                        }
                        if (!wasReadyToUse) {
                            connection.logEvent("onReadyToUse");
                            DeviceState owner = connection.manager;
                            // Both calls go through the DeviceState's current manager rather than
                            // this, and each is skipped while that manager is null.
                            BleManager batteryManager = owner.manager;
                            if (batteryManager != null) {
                                batteryManager.enableBatteryNotifications();
                            }
                            BleManager rssiManager = owner.manager;
                            if (rssiManager != null) {
                                rssiManager.readRssi();
                            }

                            EventListener readyListener = connection.listener;
                            if (readyListener != null) {
                                ((EventHandler) readyListener).dispatch(BleEvent.READY_TO_USE, device);
                            }
                        }
                    } else if (codeValue == 0x33) {
                        connection.logEvent("onAuthorizationFailed");
                        EventListener eventListener = connection.listener;
                        if (eventListener != null) {
                            ((EventHandler) eventListener).dispatch(BleEvent.AUTHORIZATION_FAILED, null);
                        }
                        authorized = notAuthorized;
                    } else if (codeValue == 0x34) {
                        connection.logEvent("onAuthorizationLockedOut");
                        EventListener eventListener = connection.listener;
                        if (eventListener != null) {
                            ((EventHandler) eventListener).dispatch(BleEvent.AUTHORIZATION_LOCKED_OUT, null);
                        }
                        authorized = notAuthorized;
                    } else if (codeValue == 0x35) {
                        connection.logEvent("onPinWriteSucceded");
                        connection.logEvent("onPinWriteSucceeded");
                        EventListener eventListener = connection.listener;
                        if (eventListener != null) {
                            ((EventHandler) eventListener).dispatch(BleEvent.PIN_WRITE_SUCCEEDED, null);
                        }
                        // After a PIN write succeeds, lastNotifyValue, when set, is sent as the
                        // next PIN.
                        String lastNotifyValue = connection.lastNotifyValue;
                        if (lastNotifyValue != null) {
                            connection.sendPin(lastNotifyValue);
                        }
                        authorized = notAuthorized;
                    } else if (codeValue == 0x36) {
                        connection.logEvent("onPinWriteFailed");
                        EventListener eventListener = connection.listener;
                        if (eventListener != null) {
                            ((EventHandler) eventListener).dispatch(BleEvent.PIN_WRITE_FAILED, null);
                        }
                        authorized = notAuthorized;
                    }

                    // Recorded for every code, known or not, so a repeat of an unknown code is
                    // also turned away.
                    connection.lastByte = code;
                    if (authorized != null) {
                        connection.pinRequired = authorized;
                    }
                } else {
                    // This warning is printed even when logEnabled is false.
                    Log.w("SDTBLE", "method called more than once with the same code (code: " + String.format("0x%02x", new Object[] { code }) + ")");
                }
            }
        }
    }


    static {
        defaultFlag = 0;
    }

    /**
     * Hands the base class the one ManagerBase built with this manager, so every request attached
     * to it goes to that link.
     */
    @Override
    protected final ManagerBase gattConnection() {
        return connection;
    }

    /**
     * Picks the characteristics once the services are known: the SIG battery level, and in the
     * collar's own service the first writable characteristic (UART) and the first notifying one,
     * whose notifications carry the authentication codes to handleAuthCode.
     */
    @Override
    protected final void onServicesDiscovered(BluetoothGatt gatt) {
        // Cleared first so a new discovery keeps none of these from an earlier session; only the
        // first matching writable and notifying characteristics are kept, in service and
        // characteristic order.
        batteryCharacteristic = null;
        commandCharacteristic = null;
        authCharacteristic = null;
        notifyDescriptor = null;
        for (BluetoothGattService service : gatt.getServices()) {
            // A service counts as the collar's own when its UUID does not end with the SIG base,
            // so any UUID of the form 0000xxxx-0000-1000-8000-00805f9b34fb is excluded.
            boolean ownService = !service.getUuid().toString().endsWith(sigBaseUuidSuffix);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                // Battery level is matched by UUID in any service, and because of the else-if
                // chain a characteristic that is both writable and notifying becomes only the
                // UART.
                if (batteryLevelUuid.equals(characteristic.getUuid())) {
                    batteryCharacteristic = characteristic;
                } else if (ownService && commandCharacteristic == null
                        && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    commandCharacteristic = characteristic;
                } else if (ownService && authCharacteristic == null
                        && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    authCharacteristic = characteristic;
                }
            }
        }
        log(Log.DEBUG, "battery: " + batteryCharacteristic + ", uart: " + commandCharacteristic + ", auth: " + authCharacteristic);
        // CONFIG_DESCRIPTOR comes from the base class; the notifications are routed to DataHandler
        // kind 1, which passes them to handleAuthCode.
        if (authCharacteristic != null && notifyEnabled) {
            notifyDescriptor = authCharacteristic.getDescriptor(CONFIG_DESCRIPTOR);
            enableNotifications(authCharacteristic, new DataHandler(this, 1));
        }
    }

    /**
     * Writes to the collar's UART; only logs while there is no UART characteristic.
     */
    public final void writeUart(byte[] data) {
        BluetoothGattCharacteristic uart = commandCharacteristic;
        if (uart == null) {
            if (logEnabled) Log.w("SDTBLE", "the UART characteristic is null");
            return;
        }
        writeCharacteristic(uart, data);
    }

    public final void enableBatteryNotifications() {
        ManagerBase connectionManager = this.connection;
        // Does nothing while the ManagerBase is not enabled, so a DelayedTask that fires after the
        // link is down ends the polling loop.
        if (connectionManager.enabled) {
            BluetoothGattCharacteristic battery = this.batteryCharacteristic;
            if (battery == null) {
                if (this.logEnabled) {
                    Log.w("SDTBLE", "the battery level characteristic is null");
                }
            } else {
                // client characteristic configuration descriptor
                UUID configUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
                // Notifications are enabled first, then a one-off read fetches the current level
                // at once; its result goes to DataHandler kind 0.
                BluetoothGattDescriptor descriptor = battery.getDescriptor(configUuid);
                byte[] bArray = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                writeDescriptor(descriptor, bArray);

                ReadRequest request = new ReadRequest(RequestType.READ, battery);
                request.attach(connectionManager);
                request.dataListener = new DataHandler(this, 0);
                request.dispatcher = new TaskDispatcher(11, this);
                request.start();
            }
        }
    }

    /**
     * Queues one RSSI read on the link only while it is enabled; RssiCallback receives the value.
     */
    public final void readRssi() {
        ManagerBase connectionManager = this.connection;
        if (connectionManager.enabled) {
            ReadRssiRequest request = new ReadRssiRequest(RequestType.READ_RSSI);
            request.attach(connectionManager);
            request.rssiListener = new RssiCallback(this);
            request.start();
        }
    }


}
