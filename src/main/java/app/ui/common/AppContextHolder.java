package app.ui.common;

import host.CallbackRegistry;

/**
 * The host activity of the LTE screens that ask for Bluetooth and location (BlePermissionActivity
 * keeps it as its permissionCallback): the launchers and checks of CallbackRegistry.
 */
public interface AppContextHolder extends CallbackRegistry {
}
