// Replacement for RxAndroidBle 3's ScanRecord (the library is not served): the raw advertisement.
package com.polidea.rxandroidble3.scan;

public class ScanRecord {
    private final byte[] bytes;

    public ScanRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The advertisement as received; empty when the scan gave none. */
    public byte[] getBytes() {
        return bytes;
    }
}
