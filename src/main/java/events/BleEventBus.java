/*
 * One shared bus holds the sinks in a copy-on-write list, so a dispatch walks a snapshot and sinks
 * may register or unregister even from inside a callback.
 */
package events;

import java.util.concurrent.CopyOnWriteArrayList;

import ble3.BleEvent;
import ble3.BleEventSink;

/**
 * Hands each event of the training collar's BLE connection to the sinks registered for its type.
 */
public final class BleEventBus {
    public static final BleEventBus instance = new BleEventBus();

    private final CopyOnWriteArrayList<BleEventSink> sinks = new CopyOnWriteArrayList<>();

    private BleEventBus() {
    }

    public void register(BleEventSink sink) {
        // addIfAbsent keeps a sink registered twice from receiving each event twice.
        sinks.addIfAbsent(sink);
    }

    public void unregister(BleEventSink sink) {
        sinks.remove(sink);
    }

    public void dispatch(BleEvent event, Object payload) {
        for (BleEventSink sink : sinks) {
            for (BleEvent type : sink.getEventTypes()) {
                if (type == event) {
                    sink.dispatchEvent(event, payload);
                    // The break delivers the event once per sink, even if its type list repeats
                    // it.
                    break;
                }
            }
        }
    }
}
