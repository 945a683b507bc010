package gatt;

/**
 * The kinds of GATT request that a GattConnection queues.
 */
public enum RequestType {
    READ,
    READ_RSSI,
    WRITE,
    WRITE_DESCRIPTOR
}
