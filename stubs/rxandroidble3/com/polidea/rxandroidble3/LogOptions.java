// Replacement for RxAndroidBle 3's LogOptions (the library is not served): the log settings that
// RxBleClient.updateLogOptions takes; RxBleClient.log hands messages to the logger.
package com.polidea.rxandroidble3;

public class LogOptions {
    /** Receives the client's log lines (level as in android.util.Log). */
    public interface Logger {
        void log(int level, String tag, String msg);
    }

    public final Integer logLevel;
    public final Integer macAddressLogSetting;
    public final Integer uuidsLogSetting;
    public final Boolean shouldLogAttributeValues;
    public final Boolean shouldLogScannedPeripherals;
    public final Logger logger;

    LogOptions(Builder builder) {
        this.logLevel = builder.logLevel;
        this.macAddressLogSetting = builder.macAddressLogSetting;
        this.uuidsLogSetting = builder.uuidsLogSetting;
        this.shouldLogAttributeValues = builder.shouldLogAttributeValues;
        this.shouldLogScannedPeripherals = builder.shouldLogScannedPeripherals;
        this.logger = builder.logger;
    }

    public static class Builder {
        Integer logLevel;
        Integer macAddressLogSetting;
        Integer uuidsLogSetting;
        Boolean shouldLogAttributeValues;
        Boolean shouldLogScannedPeripherals;
        Logger logger;

        public Builder setLogLevel(Integer logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setMacAddressLogSetting(Integer setting) {
            this.macAddressLogSetting = setting;
            return this;
        }

        public Builder setUuidsLogSetting(Integer setting) {
            this.uuidsLogSetting = setting;
            return this;
        }

        public Builder setShouldLogAttributeValues(Boolean value) {
            this.shouldLogAttributeValues = value;
            return this;
        }

        public Builder setShouldLogScannedPeripherals(Boolean value) {
            this.shouldLogScannedPeripherals = value;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public LogOptions build() {
            return new LogOptions(this);
        }
    }
}
