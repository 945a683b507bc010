package app.bluetooth;

import blestate.BleConnectionHolder;

/** The holder of the app's one training-collar BLE connection, under the name the sign-out uses. */
public final class BleRegistry {
    public static final BleConnectionHolder current = BleConnectionHolder.INSTANCE;

    private BleRegistry() {
    }
}
