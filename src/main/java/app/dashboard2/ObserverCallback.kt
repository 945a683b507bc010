package app.dashboard2

import app.alerts.GpsbNotificationSettingsFragment
import settings.NotificationSettingsState

/**
 * Kind-indexed observer of a screen's state. Kind 27: the GPSB notification settings screen shows
 * the product's three alert flags on its switches; with no product (nothing loaded yet, or an
 * error) the switches are disabled.
 */
class ObserverCallback(private val kind: Int, private val owner: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            27 -> {
                val fragment = owner as GpsbNotificationSettingsFragment
                val state = value as NotificationSettingsState? ?: return
                val binding = fragment.binding
                val preferences = state.product?.preferences
                val loaded = preferences != null
                binding.errorAlertsToggle.isEnabled = loaded
                binding.lowBatteryAlertsToggle.isEnabled = loaded
                binding.extendedOfflineAlertsToggle.isEnabled = loaded
                if (preferences != null) {
                    // Setting the current values sends nothing: updatePreferences skips equal
                    // preferences.
                    binding.errorAlertsToggle.isChecked = preferences.sendErrorNotifications
                    binding.lowBatteryAlertsToggle.isChecked = preferences.sendLowBatteryNotifications
                    binding.extendedOfflineAlertsToggle.isChecked = preferences.sendExtendedOfflineNotifications
                }
            }
            else -> throw IllegalArgumentException("ObserverCallback kind $kind")
        }
    }
}
