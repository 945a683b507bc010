package ble2;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import ble.callback.BleConnection;
import app.connection3.ConnectionState;
import ble3.BleEvent;
import events.EventListener;
import handlers.EventHandler;
import observers.ConnectingListener;
import observers.DisconnectedListener;

/**
 * Forwards connect and disconnect events to the BleConnection as state changes. With a null
 * connection only logging happens. Debug logging is on by default.
 */
final public class DeviceState implements ConnectingListener, DisconnectedListener, ConnectionListener
{
    public final static String tag;
    public BluetoothDevice device;
    public boolean debug;
    public final BleConnection connection;
    public BleManager manager;

    public DeviceState(BleConnection connection) {
        this.connection = connection;
        debug = true;
    }


    public final void onConnecting(BluetoothDevice device) {
        if (debug) Log.i(tag, "Device (" + device.getAddress() + ") is connecting");
        BleConnection current = connection;
        if (current != null) {
            // Connecting changes the state only and dispatches no event.
            current.setState(ConnectionState.CONNECTING);
        }
    }

    public final void onDisconnected(BluetoothDevice device, int reason) {
        if (debug) Log.i(tag, "Device (" + device.getAddress() + ") is disconnected, reason " + reason);
        BleConnection current = connection;
        if (current != null) {
            // The state is set before the DISCONNECT event goes out.
            current.setState(ConnectionState.DISCONNECTED);
            EventListener eventListener = current.listener;
            if (eventListener != null) {
                ((EventHandler) eventListener).dispatch(BleEvent.DISCONNECT, null);
            }
        }
    }


    static {
        // The tag is the fully qualified class name, set once when the class loads.
        tag = DeviceState.class.getName();
    }
}
