/*
 * Turns each RSSI reading from a BleManager into a signal-strength event for the collar
 * connection's listener, and keeps the periodic reads going. The casts need the manager's listener
 * to be a DeviceState and the connection's listener to be an EventHandler. When the manager's
 * listener or the state's connection is null, no event is sent. The next read is still scheduled
 * whenever reconnectEnabled is set.
 */
package ble2;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import ble.callback.BleConnection;
import ble3.BleEvent;
import events.EventListener;
import gatt.ReadRssiRequest;
import handlers.EventHandler;
import rssi.RssiEvent;
import signal.ConnectionStrength;

/**
 * Result of a manager's RSSI read: sends READ_RSSI with the signal strength to the connection's
 * listener and, while repeated reads are on, schedules the next read.
 */
public final class RssiCallback implements ReadRssiRequest.RssiListener {

    final public BleManager owner;

    public RssiCallback(BleManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onRssiRead(BluetoothDevice device, int rssi) {
        if (owner.logEnabled) Log.d("SDTBLE", "device " + device + ", rssi: " + rssi);
        ConnectionListener connectionListener = owner.listener;
        if (connectionListener != null) {
            DeviceState state = (DeviceState) connectionListener;
            if (state.debug) {
                Log.i(DeviceState.tag, "Device (" + device.getAddress() + ") rssi: " + rssi);
            }
            BleConnection connection = state.connection;
            if (connection != null) {
                // -102 dBm and below is WEAK, -101 to -72 is MEDIUM, -71 and above is STRONG.
                ConnectionStrength strength;
                if (rssi < -101) {
                    strength = ConnectionStrength.WEAK;
                } else if (rssi < -71) {
                    strength = ConnectionStrength.MEDIUM;
                } else {
                    strength = ConnectionStrength.STRONG;
                }
                EventListener eventListener = connection.listener;
                if (eventListener != null) {
                    ((EventHandler) eventListener).dispatch(BleEvent.READ_RSSI, new RssiEvent(strength));
                }
            }
        }
        if (owner.reconnectEnabled) {
            // This drops everything pending on the handler, including an earlier scheduled read,
            // so readings do not stack up delayed tasks. reconnectDelaySeconds is in seconds, so a
            // value of 2 posts the task after 2000 ms.
            owner.mainHandler.removeCallbacksAndMessages(null);
            owner.mainHandler.postDelayed(new DelayedTask(owner, 1), owner.reconnectDelaySeconds * 1000L);
        }
    }
}
