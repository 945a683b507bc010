package app.mqtt

/** Whether the device has a network with internet access (NetworkMonitor.networkState's values). */
enum class NetworkStatus {
    CONNECTED,
    DISCONNECTED
}
