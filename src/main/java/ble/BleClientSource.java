package ble;

/** What hands out the app's shared BLE client (BleClientHolder). */
public interface BleClientSource {
}
