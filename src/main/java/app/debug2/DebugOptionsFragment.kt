/*
 * Shows debug controls for an encryption switch and a request network timeout, both read from app
 * preferences. onViewCreated loads the preferences first, then wires the timeout row, its done
 * button, the number picker's formatter and focus handling, the switch, and the close and restore
 * buttons to small listener objects that call back into this fragment. refreshNetworkTimeout
 * collapses the open timeout editor (picker and done button) and brings back the label and value.
 * The listener is resolved on attach, from the parent fragment or otherwise the context.
 */
package app.debug2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.isVisible
import extensions.subscribeThrottledClicks
import focus.FocusChangeListener
import app.debug2.ScfTimeoutClickListener as DebugOptionsClickListener
import app.debug.TimeoutFormatter
import app.debug.options.DebugOptionsListener
import app.base2.BaseFragment
import app.lte.onboarding.BindingFactory
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScfDebugOptionsBinding
import pickers.setupPicker
import app.prefs.AppPreferences
import app.ui.switches.SwitchCheckedListener

class DebugOptionsFragment : BaseFragment() {

    /**
     * Set in onAttach, so reading it before attach throws.
     */
    lateinit var listener: DebugOptionsListener
    val binding: FragScfDebugOptionsBinding by ViewBindingProperty(this, FragScfDebugOptionsBinding::bind)

    fun refreshNetworkTimeout() {
        // Acts only while the editor is open, so calling it when the editor is already collapsed
        // does nothing.
        if (binding.llRequestNetworkTimeout.isVisible()) {
            binding.llRequestNetworkTimeout.fadeOutGone()
            binding.tvRequestNetworkTimeoutDone.fadeOutGone()
            // Done stays enabled only for a positive picker value, and only then is the label
            // refreshed.
            binding.tvRequestNetworkTimeoutDone.isEnabled = binding.npRequestNetworkTimeout.value > 0
            if (binding.tvRequestNetworkTimeoutDone.isEnabled) {
                updateTimeoutLabel()
            }
            binding.ivRequestNetworkTimeout.setImageResource(R.drawable.timer)
            binding.tvRequestNetworkTimeoutLabel.fadeIn()
            binding.tvRequestNetworkTimeoutValue.fadeIn()
        }
    }

    /** Closes the open timeout editor (ScfTimeoutClickListener: cancel, or after saving). */
    fun hideRequestNetworkTimeout() = refreshNetworkTimeout()

    fun updateTimeoutLabel() {
        // The stored timeout is in milliseconds; without a stored value 5 seconds are shown
        val timeoutMillis = if (AppPreferences.prefs().contains("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT"))
            AppPreferences.prefs().getLong("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT", -1L) else 5000L
        // Integer division truncates: with no stored key, 5000 ms gives 5, and a stored 7500 also
        // shows 5 as 7.
        val timeoutSeconds = timeoutMillis / 1000
        // The seconds count also picks the plural form of the unit string.
        binding.tvRequestNetworkTimeoutValue.text = String.format("%d %s", timeoutSeconds, resources.getQuantityString(R.plurals.sec, timeoutSeconds.toInt()))
    }

    fun loadPreferences() {
        // Encryption counts as on when nothing is stored, for example right after a restore.
        binding.swObEncryption.isChecked = AppPreferences.prefs().getBoolean("PREF_SCF_DEBUG_OB_ENCRYPTION", true)
        binding.npRequestNetworkTimeout.minValue = 1
        // The picker offers 1 to 50, so the done check above always sees a positive value once
        // this has run.
        binding.npRequestNetworkTimeout.maxValue = 50
        updateTimeoutLabel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // A parent fragment implementing the listener wins; otherwise the context must implement
        // it, or the cast throws ClassCastException.
        listener = parent as? DebugOptionsListener ?: (context as DebugOptionsListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the switch gets its listener, so setting isChecked here does not fire
        // SwitchCheckedListener.
        loadPreferences()
        binding.rowRequestNetworkTimeout.setOnClickListener(DebugOptionsClickListener(this, 0))
        binding.tvRequestNetworkTimeoutDone.setOnClickListener(DebugOptionsClickListener(this, 1))
        binding.npRequestNetworkTimeout.setFormatter(TimeoutFormatter(this, 2))
        binding.npRequestNetworkTimeout.setupPicker()
        binding.rowRequestNetworkTimeout.setOnFocusChangeListener(FocusChangeListener(7, this))
        binding.swObEncryption.setOnCheckedChangeListener(SwitchCheckedListener(5, this))
        // Throttled so repeated taps don't close or restore twice; mode 0 closes and mode 1
        // restores the defaults.
        binding.cvClose.subscribeThrottledClicks(DebugOptionsAction(this, 0))
        binding.cvRestoreDebugPreferences.subscribeThrottledClicks(DebugOptionsAction(this, 1))
    }

    companion object
}
