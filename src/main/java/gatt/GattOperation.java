package gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import bluetooth.DeviceBondListener;

/**
 * One GATT request. It is attached to a GattConnection and started, which queues it there; the
 * connection runs one request at a time, as BluetoothGatt allows only one in flight. dispatcher,
 * when set, is told the device and the GATT status when the request fails.
 */
public abstract class GattOperation {
    public final RequestType type;
    public GattConnection connection;
    public DeviceBondListener dispatcher;

    protected GattOperation(RequestType type) {
        this.type = type;
    }

    public final void attach(GattConnection connection) {
        this.connection = connection;
    }

    public final void start() {
        connection.enqueue(this);
    }

    /**
     * Issues the request on the link; false when BluetoothGatt refused it.
     */
    abstract boolean execute(BluetoothGatt gatt);

    final void fail(BluetoothDevice device, int status) {
        if (dispatcher != null) {
            dispatcher.onBondStateChanged(device, status);
        }
    }
}
