package app.ble.connection;

/** State of the LTE collar's BLE connection as ConnectionBinder publishes it: Empty, Connected or Failed. */
public interface ConnectionState {
}
