// Replacement for RxAndroidBle 3's IsConnectable (the library is not served).
package com.polidea.rxandroidble3.scan;

public enum IsConnectable {
    LEGACY_UNKNOWN, NOT_CONNECTABLE, CONNECTABLE
}
