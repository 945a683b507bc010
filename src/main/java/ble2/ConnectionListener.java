package ble2;

import observers.ConnectingListener;
import observers.DisconnectedListener;

/**
 * Listener of a BleManager's link (DeviceState): told when it connects and when it is gone.
 */
public interface ConnectionListener extends ConnectingListener, DisconnectedListener {
}
