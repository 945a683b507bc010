package handlers;

import ble3.BleEvent;
import events.EventListener;

/**
 * Receives the events of the training collar's BLE connection with their payload (a battery
 * level, a serial number, a device, or null).
 */
public interface EventHandler extends EventListener {
    void dispatch(BleEvent event, Object payload);
}
