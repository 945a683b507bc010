/*
 * Contract for a receiver that declares which BLE event types it handles and takes each event with
 * its payload.
 */
package ble3;

public interface BleEventSink {
    BleEvent[] getEventTypes();

    void dispatchEvent(BleEvent event, Object payload);
}
