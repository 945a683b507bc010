package app.lte.onboarding

/** Whether the Wi-Fi selection step is showing its list or searching for networks. */
enum class WifiSearchState {
    DEFAULT,
    SEARCHING,
    /** The base reported no network. */
    NOT_FOUND,
}
