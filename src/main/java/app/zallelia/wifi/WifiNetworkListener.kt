package app.zallelia.wifi

/** A screen that lists the Wi-Fi networks the base unit found. */
interface WifiNetworkListener
