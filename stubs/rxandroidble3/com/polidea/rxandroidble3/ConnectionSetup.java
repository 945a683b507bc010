// Replacement for RxAndroidBle 3's ConnectionSetup (the library is not served): how
// RxBleDevice.establishConnection asked to connect (auto-connect flag and optional timeout).
package com.polidea.rxandroidble3;

public class ConnectionSetup {
    public final boolean autoConnect;
    /** Null: wait for the connection without a limit. */
    public final Timeout operationTimeout;

    public ConnectionSetup(boolean autoConnect, Timeout operationTimeout) {
        this.autoConnect = autoConnect;
        this.operationTimeout = operationTimeout;
    }
}
