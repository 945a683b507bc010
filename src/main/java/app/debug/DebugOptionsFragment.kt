/*
 * Shows and edits debug-only settings held in AppPreferences: four switches and two timeouts,
 * which are stored in milliseconds but picked and shown in whole seconds. onViewCreated sets the
 * picker ranges, syncs the widgets from preferences and then attaches listeners, each built with
 * the fragment and an id. DebugOptionAction calls back into the refresh methods here. Each timeout
 * row toggles between a value label and an expanded picker with a Done button, and the refresh
 * methods collapse it again.
 */
package app.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ble.debug.BindingFactory
import app.renrenia.PriroBexFragment
import app.prefs.AppPreferences
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.isVisible
import extensions.subscribeThrottledClicks
import app.util3.getDebugNetworkTimeout
import app.util3.hasDebugNetworkTimeout
import app.util3.isObEncryptionEnabled
import app.widgets.disableKeyboardInput
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragCsdDebugOptionsBinding

class DebugOptionsFragment : PriroBexFragment() {
    val binding: FragCsdDebugOptionsBinding by ViewBindingProperty(this, BindingFactory(5))

    /**
     * Set in onAttach. DebugOptionAction id 3 calls onSettingsChanged on it, so it must not be
     * read before attach.
     */
    lateinit var listener: SettingsCallback
    companion object {
        const val TAG_REQUEST_NETWORK_TIMEOUT = "PREF_CSD_DEBUG_REQUEST_NETWORK_TIMEOUT"
        const val TAG_SCAN_DEVICE_TIMEOUT = "PREF_CSD_DEBUG_SCAN_DEVICE_TIMEOUT"
        const val TAG_SHOW_MQTT_STATUS = "PREF_CSD_DEBUG_SHOW_MQTT_STATUS"
        const val TAG_REQUEST_CONNECTION_STATUS = "PREF_CSD_DEBUG_REQUEST_CONNECTION_STATUS"
        const val TAG_OB_ENCRYPTION_DISABLED = "PREF_CSD_OB_ENCRYPTION"
        const val TAG_USE_MQTT_FOR_PROVISIONING = "PREF_CSD_DEBUG_USE_MQTT_FOR_PROVISIONING"
        /**
         * Both defaults are 30000 ms and are shown as 30 seconds whenever the matching key is
         * absent.
         */
        const val DEFAULT_REQUEST_NETWORK_TIMEOUT = 30_000L
        const val DEFAULT_SCAN_DEVICE_TIMEOUT = 30_000L
    }

    /**
     * Takes milliseconds and picks the plural form for the whole-second count, so 30000 picks the
     * form for 30, and anything under 1000 gives quantity 0.
     */
    fun formatSecondsLabel(value: Long): String {
        return resources.getQuantityString(R.plurals.seconds_abb, (value / 1000L).toInt())
    }

    /**
     * Collapses the network timeout row only if it is expanded. The label is rebuilt from stored
     * preferences, not from the picker, so a picked value shows only once it has been saved.
     */
    fun refreshRequestNetworkTimeout() {
        if (binding.llRequestNetworkTimeout.isVisible()) {
            binding.llRequestNetworkTimeout.fadeOutGone()
            binding.tvRequestNetworkTimeoutDone.fadeOutGone()
            binding.tvRequestNetworkTimeoutDone.isEnabled = binding.npRequestNetworkTimeout.value > 0
            if (binding.tvRequestNetworkTimeoutDone.isEnabled) {
                updateRequestNetworkTimeoutValue()
            }
            binding.ivRequestNetworkTimeoutIcon.setImageResource(R.drawable.ic_arrow_down_24)
            binding.tvRequestNetworkTimeoutLabel.fadeIn()
            binding.tvRequestNetworkTimeoutValue.fadeIn()
        }
    }

    /**
     * Does the same collapse for the scan timeout row. DebugOptionAction calls it on the second
     * tap of the row and right after Done stores the value.
     */
    fun refreshScanDeviceTimeout() {
        if (binding.llScanDeviceTimeout.isVisible()) {
            binding.llScanDeviceTimeout.fadeOutGone()
            binding.tvScanDeviceTimeoutDone.fadeOutGone()
            binding.tvScanDeviceTimeoutDone.isEnabled = binding.npScanDeviceTimeout.value > 0
            if (binding.tvScanDeviceTimeoutDone.isEnabled) {
                updateScanDeviceTimeoutValue()
            }
            binding.ivScanDeviceTimeoutIcon.setImageResource(R.drawable.ic_arrow_down_24)
            binding.tvScanDeviceTimeoutLabel.fadeIn()
            binding.tvScanDeviceTimeoutValue.fadeIn()
        }
    }


    fun updateRequestNetworkTimeoutValue()
    {
        // Integer division drops the remainder, so a stored 45500 ms shows 45.
        val value = (if (hasDebugNetworkTimeout()) getDebugNetworkTimeout() else DEFAULT_REQUEST_NETWORK_TIMEOUT) / 1000L
        // Passes the rounded-down milliseconds back so the plural form matches the number shown:
        // 45 becomes 45000, which picks the form for 45.
        val newValue = "%d %s".format(value, formatSecondsLabel(value * 1000L))
        binding.tvRequestNetworkTimeoutValue.text = newValue
    }

    fun updateScanDeviceTimeoutValue() {
        // The contains check sends an absent key to the 30000 ms default, so the -1 given to
        // getLong is never what gets read.
        val value = (AppPreferences.preferences().let { p ->
            if(p.contains(TAG_SCAN_DEVICE_TIMEOUT))
            {
                p.getLong(TAG_SCAN_DEVICE_TIMEOUT, -1L)
            }
            else
            {
                DEFAULT_SCAN_DEVICE_TIMEOUT
            }
        })/1000L
        binding.tvScanDeviceTimeoutValue.text = "%d %s".format(value, formatSecondsLabel(value * 1000L))
    }

    /**
     * Reads each value back with its own default: MQTT status off, MQTT provisioning on and
     * connection status on.
     */
    fun refreshSwitches() {
        binding.swShowMqttStatus.isChecked = AppPreferences.preferences().getBoolean(TAG_SHOW_MQTT_STATUS, false)
        binding.swObEncryption.isChecked = isObEncryptionEnabled
        binding.swUseMqttForProvisioning.isChecked = AppPreferences.preferences().getBoolean(TAG_USE_MQTT_FOR_PROVISIONING, true)
        binding.swRequestConnectionStatus.isChecked = AppPreferences.preferences().getBoolean(TAG_REQUEST_CONNECTION_STATUS, true)
        updateRequestNetworkTimeoutValue()
        updateScanDeviceTimeoutValue()
    }

    /**
     * Throws ClassCastException if neither the parent fragment nor the context implements
     * SettingsCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefer a parent fragment as callback, otherwise the hosting activity
        listener = (parentFragment as? SettingsCallback) ?: context as SettingsCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Picker values range from 1 to 50 seconds, so values saved from the picker lie between
        // 1000 and 50000 ms.
        binding.npRequestNetworkTimeout.minValue = 1
        binding.npRequestNetworkTimeout.maxValue = 50
        binding.npScanDeviceTimeout.minValue = 1
        binding.npScanDeviceTimeout.maxValue = 50
        // This runs before any listener is attached, so loading the stored states does not reach
        // the switch listeners. Later isChecked writes do reach them whenever a state changes.
        refreshSwitches()

        binding.rlBtnRequestNetworkTimeout.setOnClickListener(RequestTimeoutClickListener(this, 0))
        binding.tvRequestNetworkTimeoutDone.setOnClickListener(RequestTimeoutClickListener(this, 1))
        binding.npRequestNetworkTimeout.setFormatter(TimeoutFormatter(this, 1))
        disableKeyboardInput(binding.npRequestNetworkTimeout)
        binding.rlBtnRequestNetworkTimeout.setOnFocusChangeListener(FocusChangeListener(this, 1))

        binding.rlBtnScanDeviceTimeout.subscribeThrottledClicks(DebugOptionAction(this, 0))
        binding.tvScanDeviceTimeoutDone.subscribeThrottledClicks(DebugOptionAction(this, 1))
        binding.npScanDeviceTimeout.setFormatter(TimeoutFormatter(this, 0))
        disableKeyboardInput(binding.npScanDeviceTimeout)
        binding.rlBtnScanDeviceTimeout.setOnFocusChangeListener(FocusChangeListener(this, 0))
        binding.swShowMqttStatus.setOnCheckedChangeListener(DebugSwitchListener(this, 0))
        binding.swObEncryption.setOnCheckedChangeListener(DebugSwitchListener(this, 1))
        binding.swUseMqttForProvisioning.setOnCheckedChangeListener(DebugSwitchListener(this, 2))
        binding.swRequestConnectionStatus.setOnCheckedChangeListener(DebugSwitchListener(this, 3))
        binding.cvRestoreDebugPreferences.subscribeThrottledClicks(DebugOptionAction(this, 2))
        binding.cvClose.subscribeThrottledClicks(DebugOptionAction(this, 3))
        binding.cvOpenStatusTester.subscribeThrottledClicks(DebugOptionAction(this, 4))
        binding.cvOpenModeChangesLog.subscribeThrottledClicks(DebugOptionAction(this, 5))
    }


}
