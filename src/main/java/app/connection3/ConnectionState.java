/*
 * Lists six connection states, each built with a fixed lowercase string that getValue returns
 * unchanged.
 */
package app.connection3;

public enum ConnectionState {

    CONNECTING("connecting"),
    CONNECTED("connected"),
    READY_TO_USE("ready_to_use"),
    DISCONNECTING("disconnecting"),
    DISCONNECTED("disconnected"),
    UNKNOWN("unknown");

    private final String value;

    ConnectionState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
