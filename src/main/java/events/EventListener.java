package events;

/**
 * What a BleConnection reports to: the training collar's BLE classes hold its listener under this
 * type and hand each event on through {@link handlers.EventHandler}.
 */
public interface EventListener {
}
