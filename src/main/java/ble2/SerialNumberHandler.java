/*
 * Handles a serial-number read: a 12-byte payload is decoded as UTF-8 and handed to the optional
 * onSerialNumber function. It is then dispatched as READ_SERIAL_NUMBER with '=' characters
 * removed, and the UART auth characteristic is taken out of the manager connection's
 * pendingCharacteristics. Payloads of any other length are ignored entirely, so that
 * characteristic stays pending.
 */
package ble2;

import kotlin.jvm.functions.Function1;

import app.lte.dashboard2.MultiActionLambda;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.nio.charset.Charset;

import strings.StringChecks;
import bluetooth.DeviceConnectionListener;
import data.ActivityCallback;
import ble.callback.BleConnection;
import ble3.BleEvent;
import events.EventListener;
import handlers.EventHandler;

public final class SerialNumberHandler implements DeviceConnectionListener {

    final public BleManager owner;
    final public Function1 onSerialNumber;
    final public BluetoothGattCharacteristic uartAuthCharacteristic;

    public SerialNumberHandler(BleManager owner, MultiActionLambda onSerialNumberLambda, BluetoothGattCharacteristic uartAuthDataCharacteristic) {
        this.owner = owner;
        this.onSerialNumber = onSerialNumberLambda;
        this.uartAuthCharacteristic = uartAuthDataCharacteristic;
    }

    @Override
    public final void onDeviceConnectionChanged(BluetoothDevice device, ActivityCallback data) {
        // the serial number is expected as exactly 12 bytes
        byte[] payload = data.payload;
        if (payload == null || payload.length != 12) {
            payload = null;
        }

        if (payload != null) {
            Charset charset = Charset.forName("UTF-8");
            String serial = new String(payload, charset);
            // onSerialNumber gets the decoded text as it is, while the event carries it with '='
            // removed; for example "AB12CD34EF==" reaches the function unchanged and the event as
            // "AB12CD34EF".
            if (owner.logEnabled)
                Log.d("SDTBLE", "request serial number (device " + device.getAddress() + ", value: " + serial + ")");
            if (onSerialNumber != null) {
                onSerialNumber.invoke(serial);
            }

            ConnectionListener connectionListener = owner.listener;
            if (connectionListener != null) {
                DeviceState state = (DeviceState) connectionListener;
                String serialNumber = StringChecks.replace(serial, "=", "");
                BleConnection connection = state.connection;
                if (connection != null) {
                    connection.logEvent("readSerialNumber");
                    EventListener eventListener = connection.listener;
                    if (eventListener != null) {
                        ((EventHandler) eventListener).dispatch(BleEvent.READ_SERIAL_NUMBER, serialNumber);
                    }
                }
            }

            // Removed after every valid 12-byte read, even when there is no listener or
            // connection.
            owner.connection.pendingCharacteristics.remove(uartAuthCharacteristic);
        }
    }
}
