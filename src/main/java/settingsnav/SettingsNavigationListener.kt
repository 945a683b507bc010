package settingsnav

/** Hosts LteResetWifiFragment, the reset steps of a charging base's Wi-Fi. */
interface SettingsNavigationListener
