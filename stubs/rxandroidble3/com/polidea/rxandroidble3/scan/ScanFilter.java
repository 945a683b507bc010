// Replacement for RxAndroidBle 3's ScanFilter (the library is not served): builds Android's
// android.bluetooth.le.ScanFilter; a filter with nothing set lets every device through.
package com.polidea.rxandroidble3.scan;

import android.os.ParcelUuid;

public class ScanFilter {
    public final android.bluetooth.le.ScanFilter filter;

    ScanFilter(android.bluetooth.le.ScanFilter filter) {
        this.filter = filter;
    }

    public static class Builder {
        private final android.bluetooth.le.ScanFilter.Builder builder = new android.bluetooth.le.ScanFilter.Builder();

        public Builder setDeviceName(String deviceName) {
            builder.setDeviceName(deviceName);
            return this;
        }

        public Builder setDeviceAddress(String deviceAddress) {
            builder.setDeviceAddress(deviceAddress);
            return this;
        }

        public Builder setServiceUuid(ParcelUuid serviceUuid) {
            builder.setServiceUuid(serviceUuid);
            return this;
        }

        public ScanFilter build() {
            return new ScanFilter(builder.build());
        }
    }
}
