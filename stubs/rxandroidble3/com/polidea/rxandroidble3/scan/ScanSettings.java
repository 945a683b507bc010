// Replacement for RxAndroidBle 3's ScanSettings (the library is not served): builds Android's
// android.bluetooth.le.ScanSettings, whose constants it shares.
package com.polidea.rxandroidble3.scan;

/**
 * Each Builder setter passes its value to an Android platform ScanSettings.Builder and returns
 * itself for chaining; build() wraps the platform settings in this class.
 */
public class ScanSettings {
    public static final int SCAN_MODE_LOW_POWER = android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_POWER;
    public static final int SCAN_MODE_LOW_LATENCY = android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY;
    public static final int CALLBACK_TYPE_ALL_MATCHES = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;

    public final android.bluetooth.le.ScanSettings settings;

    ScanSettings(android.bluetooth.le.ScanSettings settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final android.bluetooth.le.ScanSettings.Builder builder = new android.bluetooth.le.ScanSettings.Builder();

        public Builder setScanMode(int scanMode) {
            builder.setScanMode(scanMode);
            return this;
        }

        public Builder setCallbackType(int callbackType) {
            builder.setCallbackType(callbackType);
            return this;
        }

        /** false also reports extended (Bluetooth 5) advertisements. */
        public Builder setLegacy(boolean legacy) {
            builder.setLegacy(legacy);
            return this;
        }

        public ScanSettings build() {
            return new ScanSettings(builder.build());
        }
    }
}
