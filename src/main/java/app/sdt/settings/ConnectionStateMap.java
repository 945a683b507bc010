package app.sdt.settings;

import app.connection3.ConnectionState;

/**
 * Switch table for ConnectionState. DISCONNECTED is 1, READY_TO_USE is 2, and every other state is
 * 0.
 */
public abstract class ConnectionStateMap {
    public static final int[] $SwitchMap$ble$state$ConnectionState;

    static {
        int[] iArr = new int[ConnectionState.values().length];
        try {
            iArr[ConnectionState.DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConnectionState.READY_TO_USE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$ble$state$ConnectionState = iArr;
    }
}
