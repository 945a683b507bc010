package app.ble.debug;

/** Injector of BleDebugLogsFragment; implemented by its Hilt component. */
public interface BleDebugLogsFragmentInjector {
}
