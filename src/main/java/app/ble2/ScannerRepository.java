package app.ble2;

/** Where a BleScanner gets its BLE client and Bluetooth manager from (BleManagerHolder). */
public interface ScannerRepository {
}
