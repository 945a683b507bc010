package app.mqtt

/**
 * Whether the device has a network with internet access (NetworkMonitor.networkState's values): the
 * ConnectionState values that its collector (RakeCollector's rake kind) tells apart.
 */
object NetworkStatus {
    @JvmField val CONNECTED: ConnectionState = ConnectedState.connected
    @JvmField val DISCONNECTED: ConnectionState = ConnectedState.disconnected
}
