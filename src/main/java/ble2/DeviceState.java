/*
 * Holds one collar link for a BleConnection. It owns the BleManager, and it turns connecting,
 * disconnected and connect-result notifications into ConnectionState changes and BleEvents. It is
 * also the listener that BleManager and its handlers cast back to reach the connection. connect
 * creates the manager lazily and later connects reuse it until clean closes it and clears both
 * manager and device. disconnect needs a prior connect, and the two write methods do nothing
 * without a manager.
 */
package ble2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import ble.callback.BleConnection;
import app.connection3.ConnectionState;
import ble3.BleEvent;
import events.EventListener;
import handlers.EventHandler;
import observers.ConnectingListener;
import observers.DisconnectedListener;

final public class DeviceState implements ConnectingListener, DisconnectedListener, ConnectionListener
{
    /**
     * Set from the class name in the static block, and also used as the log tag by BleManager and
     * its handlers.
     */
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
        // connection is final but may be null, in which case the state changes and events are
        // skipped.
        if (current != null) {
            current.setState(ConnectionState.CONNECTING);
        }
    }

    public final void onDisconnected(BluetoothDevice device, int reason) {
        if (debug) Log.i(tag, "Device (" + device.getAddress() + ") is disconnected, reason " + reason);
        BleConnection current = connection;
        if (current != null) {
            current.setState(ConnectionState.DISCONNECTED);
            EventListener eventListener = current.listener;
            if (eventListener != null) {
                ((EventHandler) eventListener).dispatch(BleEvent.DISCONNECT, null);
            }
        }
    }

    /**
     * Connects the connection's device: CONNECTING now, then CONNECTED with a CONNECT event once
     * its services are known, or DISCONNECTED with CONNECTION_ATTEMPT_FAILED.
     */
    public final void connect(Context context, BluetoothDevice device) {
        this.device = device;
        // The manager is reused across connects, so its listeners are set only when it is first
        // created.
        if (manager == null) {
            manager = new BleManager(context, this);
            manager.connectingListener = this;
            manager.disconnectedListener = this;
        }
        // Kind 1 turns onDeviceFound into a successful result and onBondStateChanged into a failed
        // one; the same object is passed as both listeners.
        ConnectionCallback callback = new ConnectionCallback(success -> {
            onConnectResult(device, (Boolean) success);
            return Unit.INSTANCE;
        }, this, 1);
        manager.connect(device, callback, callback);
    }

    private void onConnectResult(BluetoothDevice device, boolean success) {
        BleConnection current = connection;
        if (current == null) return;
        current.setState(success ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
        EventListener eventListener = current.listener;
        if (eventListener != null) {
            ((EventHandler) eventListener).dispatch(success ? BleEvent.CONNECT : BleEvent.CONNECTION_ATTEMPT_FAILED, device);
        }
    }

    /**
     * callback gets true once the link is down, false when there was none.
     */
    public final void disconnect(Function1<? super Boolean, Unit> callback) {
        // A null manager or device means there is no link to drop, so callback gets false without
        // the manager being used, for example right after clean.
        if (manager == null || device == null) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        ConnectionCallback result = new ConnectionCallback(callback, this, 0);
        manager.disconnect(result, result);
    }

    /**
     * Drops the link and its manager at once; callback gets true.
     */
    public final void clean(Function1<? super Boolean, Unit> callback) {
        if (manager != null) {
            // close runs before the reference is dropped, and callback gets true even when there
            // was no manager.
            manager.close();
            manager = null;
        }
        device = null;
        callback.invoke(Boolean.TRUE);
    }

    public final void writeUart(byte[] data) {
        if (manager != null) manager.writeUart(data);
    }

    public final void sendCommand(byte[] data) {
        if (manager != null) manager.writeUart(data);
    }

    static {
        tag = DeviceState.class.getName();
    }
}
