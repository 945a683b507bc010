// Replacement for RxAndroidBle 3's ScanResult (the library is not served): one advertisement seen
// by RxBleClient.scanBleDevices, built from Android's android.bluetooth.le.ScanResult.
package com.polidea.rxandroidble3.scan;

import android.os.Build;

import com.polidea.rxandroidble3.RxBleDevice;

public class ScanResult {
    private final RxBleDevice bleDevice;
    private final int rssi;
    private final long timestampNanos;
    private final ScanRecord scanRecord;
    private final IsConnectable isConnectable;

    public ScanResult(RxBleDevice bleDevice, int rssi, long timestampNanos, ScanRecord scanRecord, IsConnectable isConnectable) {
        this.bleDevice = bleDevice;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
        this.scanRecord = scanRecord;
        this.isConnectable = isConnectable;
    }

    /**
     * Converts Android's result directly and keeps no callback type. RxAndroidBle's ScanResult
     * also carries a callback type and offers a getter for it; this stub has neither.
     */
    public ScanResult(RxBleDevice bleDevice, android.bluetooth.le.ScanResult result) {
        this(bleDevice, result.getRssi(), result.getTimestampNanos(),
                new ScanRecord(result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0]),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? (result.isConnectable() ? IsConnectable.CONNECTABLE : IsConnectable.NOT_CONNECTABLE)
                        : IsConnectable.LEGACY_UNKNOWN);
    }

    public RxBleDevice getBleDevice() {
        return bleDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public IsConnectable isConnectable() {
        return isConnectable;
    }

    @Override
    public String toString() {
        return "ScanResult{" + bleDevice + ", rssi=" + rssi + "}";
    }
}
