/*
 * Runs one debug-screen action, chosen by actionId, each time it is invoked, so
 * DebugOptionsFragment can hand out instances as zero-argument click handlers. Ids 0 and 1 expand
 * or collapse the scan-device timeout picker and save its value. Id 2 clears the debug preferences
 * and re-syncs the screen, id 3 notifies the fragment's listener, and id 4 or any other id opens a
 * debug activity. Every branch needs the fragment attached, and ids 0 to 2 also need its view.
 */
package app.debug

import android.content.Intent
import app.debug.DebugOptionsFragment.Companion.DEFAULT_SCAN_DEVICE_TIMEOUT
import app.debug.DebugOptionsFragment.Companion.TAG_OB_ENCRYPTION_DISABLED
import app.debug.DebugOptionsFragment.Companion.TAG_REQUEST_CONNECTION_STATUS
import app.debug.DebugOptionsFragment.Companion.TAG_REQUEST_NETWORK_TIMEOUT
import app.debug.DebugOptionsFragment.Companion.TAG_SCAN_DEVICE_TIMEOUT
import app.debug.DebugOptionsFragment.Companion.TAG_SHOW_MQTT_STATUS
import app.debug.DebugOptionsFragment.Companion.TAG_USE_MQTT_FOR_PROVISIONING
import app.prefs.AppPreferences
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.isVisible
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.R
import net.rensatix.platform.views.prirobex.debug.ActDebugModeChangesMessages
import net.rensatix.platform.views.prirobex.debug.ActDebugProductConnectionStatus

class DebugOptionAction(
    private val fragment: DebugOptionsFragment,
    private val actionId: Int
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        runAction()
    }

    fun runAction() {
        when (actionId) {
            0 -> {
                // A visible picker row means the row is expanded, so this tap collapses it.
                // Otherwise the value label is swapped for the picker and its Done button.
                if (fragment.binding.llScanDeviceTimeout.isVisible()) {
                    this.fragment.refreshScanDeviceTimeout()
                } else {

                    fragment.binding.tvScanDeviceTimeoutLabel.fadeOutGone()
                    fragment.binding.tvScanDeviceTimeoutValue.fadeOutGone()
                    fragment.binding.ivScanDeviceTimeoutIcon.setImageResource(R.drawable.ic_arrow_right_24)
                    fragment.binding.llScanDeviceTimeout.fadeIn()
                    fragment.binding.tvScanDeviceTimeoutDone.fadeIn()
                    // Seeds the picker in whole seconds: a stored 45000 ms gives 45, and a missing
                    // key uses the 30000 ms default, giving 30.
                    fragment.binding.npScanDeviceTimeout.value = ((AppPreferences.preferences().let { p ->
                        if (p.contains(TAG_SCAN_DEVICE_TIMEOUT)) p.getLong(TAG_SCAN_DEVICE_TIMEOUT, -1L) else DEFAULT_SCAN_DEVICE_TIMEOUT
                    }) / 1000L).toInt()
                }
            }
            1 -> {
                // Converts picker seconds back to milliseconds, so 12 becomes 12000. The refresh
                // that follows collapses the row and relabels it from preferences.
                AppPreferences.sharedPreferences.edit().putLong(TAG_SCAN_DEVICE_TIMEOUT, (fragment.binding.npScanDeviceTimeout.value * 1000L)).apply()
                this.fragment.refreshScanDeviceTimeout()
            }
            2 -> {
                // Restore every debug preference to its default
                AppPreferences.sharedPreferences.edit().remove(TAG_SHOW_MQTT_STATUS).apply()
                AppPreferences.sharedPreferences.edit().remove(TAG_REQUEST_NETWORK_TIMEOUT).apply()
                AppPreferences.sharedPreferences.edit().remove(TAG_SCAN_DEVICE_TIMEOUT).apply()
                AppPreferences.sharedPreferences.edit().remove(TAG_OB_ENCRYPTION_DISABLED).apply()
                AppPreferences.sharedPreferences.edit().remove(TAG_USE_MQTT_FOR_PROVISIONING).apply()
                AppPreferences.sharedPreferences.edit().remove(TAG_REQUEST_CONNECTION_STATUS).apply()
                // With the keys gone, every read falls back to its default, so the switches and
                // both timeout labels show default values.
                this.fragment.refreshSwitches()
            }
            3 -> {
                this.fragment.listener.onSettingsChanged(this.fragment)
            }
            4 -> {
                this.fragment.requireActivity().startActivity(Intent(this.fragment.requireActivity(), ActDebugProductConnectionStatus::class.java))
            }
            else -> {
                this.fragment.requireActivity().startActivity(Intent(this.fragment.requireContext(), ActDebugModeChangesMessages::class.java))
            }
        }
    }


}
