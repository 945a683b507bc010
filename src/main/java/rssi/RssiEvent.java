package rssi;

import signal.ConnectionStrength;

/** Payload of a BleEvent.READ_RSSI: the signal strength that the read gave. */
public final class RssiEvent {
    public final ConnectionStrength strength;

    public RssiEvent(ConnectionStrength strength) {
        this.strength = strength;
    }
}
