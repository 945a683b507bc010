package app.ble2;

/** The LTE collar's BLE device manager, as the connection binder holds it (BleDeviceManager). */
public interface BleDeviceContract {
}
