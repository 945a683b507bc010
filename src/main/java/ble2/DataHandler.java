/*
 * Routes GATT data callbacks by kind: kind 0 handles battery level reads and keeps the polling
 * loop going, and every other kind passes the data to BleManager.handleAuthCode. BleManager
 * creates kind 0 for the battery read request and kind 1 for authentication notifications.
 */
package ble2;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;

import java.util.Locale;

import ble.callback.BleConnection;
import ble3.BleEvent;
import data.ActivityCallback;
import events.EventListener;
import handlers.EventHandler;
import bluetooth.DeviceConnectionListener;

public final class DataHandler implements DeviceConnectionListener {

    final public int kind;
    final public BleManager owner;

    public DataHandler(BleManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDeviceConnectionChanged(BluetoothDevice device, ActivityCallback data) {
        switch (kind) {

            case 0: {
                final Handler handler;

                // When getNumber(34) gives null, nothing is reported or rescheduled, and the
                // periodic battery reads stop.
                Number levelValue = data.getNumber(34);
                if (levelValue != null) {
                    int batteryLevel = levelValue.intValue();
                    ConnectionListener connectionListener = owner.listener;
                    if (connectionListener != null) {
                        DeviceState state = (DeviceState) connectionListener;
                        if (state.debug) {
                            Log.i(DeviceState.tag, "Device (" + device.getAddress() + ") battery(1-100): " + batteryLevel);
                        }
                        BleConnection connection = state.connection;
                        if (connection != null) {
                            connection.logEvent(String.format(Locale.getDefault(), "battery level read: %d", batteryLevel));
                            EventListener eventListener = connection.listener;
                            if (eventListener != null) {
                                ((EventHandler) eventListener).dispatch(BleEvent.READ_BATTERY_LEVEL, batteryLevel);
                            }
                        }
                    }

                    // schedule the next battery read
                    if (owner.reconnectEnabled) {
                        handler = owner.reconnectHandler;
                        // Clearing first keeps only one read pending; with reconnectDelaySeconds 5
                        // the next DelayedTask kind 0 runs 5000 ms later and calls
                        // enableBatteryNotifications, which leads back here.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new DelayedTask(owner, 0), owner.reconnectDelaySeconds * 1000L);
                    }
                }
                return;
            }
            case 1: {
                owner.handleAuthCode(device, data);
                return;
            }
            // Any kind other than 0 and 1 is handled like the authentication notifications of kind
            // 1.
            default: {
                int defaultFlag = BleManager.defaultFlag;
                owner.handleAuthCode(device, data);
                return;
            }
        }
    }
}
