/*
 * Names the Bluetooth LE events a device connection can report, each paired with a fixed
 * lowercase, underscore-separated string returned by getValue. Code that matches or stores these
 * strings depends on their exact spelling, so renaming a constant is harmless but changing its
 * string is not.
 */
package ble3;

public enum BleEvent {
    CONNECT("connect"),
    READY_TO_USE("ready_to_use"),
    DISCONNECT("disconnect"),
    READ_BATTERY_LEVEL("read_battery_level"),
    READ_RSSI("read_rssi"),
    NO_PIN_DETECTED("no_pin_detected"),
    PIN_DETECTED("pin_detected"),
    CONNECTION_ATTEMPT_FAILED("connection_attempt_failed"),
    CONNECTION_ATTEMPT_TIMEOUT("connection_attempt_timeout"),
    AUTHORIZATION_SUCCEEDED("authorization_succeeded"),
    AUTHORIZATION_FAILED("authorization_failed"),
    AUTHORIZATION_LOCKED_OUT("authorization_locked_out"),
    PIN_WRITE_SUCCEEDED("pin_write_succeeded"),
    PIN_WRITE_FAILED("pin_write_failed"),
    WRITE_ACKNOWLEDGMENT_RECEIVED("write_acknowledgment_received"),
    READ_SERIAL_NUMBER("read_serial_number");

    private final String value;

    BleEvent(String str) {
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }
}
