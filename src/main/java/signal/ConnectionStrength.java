package signal;

/** How well the training collar is heard over Bluetooth, from its RSSI reads. */
public enum ConnectionStrength {
    STRONG,
    MEDIUM,
    WEAK
}
