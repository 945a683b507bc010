/*
 * Shows the failed-settings-update dialog, with the collar name taken from its arguments, and
 * offers retry or cancel to the host resolved in onAttach. Retry reaches through the host, which
 * must be an ActLteTurnFenceOnOff, to its view model. It swaps a SavingSettings state for one
 * whose screen state is reset to Unselected.NONE, then reloads the collar status with the stored
 * MAC address and device name. Cancel finishes that activity.
 */
package app.ui.collar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.dordavel.FenceState
import app.dordavel.SavingSettings
import app.dordavel.Unselected
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteCollarUpdateSettingsFailedDialogBinding
import net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff

class UpdateFailedDialogFragment : BaseDialogFragment() {

    private val binding: FragLteCollarUpdateSettingsFailedDialogBinding by ViewBindingProperty(this, FragLteCollarUpdateSettingsFailedDialogBinding::inflate)
    private var host: UpdateFailedHost? = null
    /**
     * Read lazily without locking, on first use in onViewCreated; a missing argument gives an
     * empty name.
     */
    private val collarName by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(ARG_COLLAR_NAME).orEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A hosting parent fragment takes precedence over the activity
        host = parentFragment as? UpdateFailedHost ?: context as UpdateFailedHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.message.text = getString(R.string.turn_fence_updatefailed, collarName)
        binding.btnTryAgain.subscribeThrottledClicks {
            // A host that is not that activity throws ClassCastException here, while a null host
            // leaves the click doing nothing.
            val viewModel = (host as ActLteTurnFenceOnOff?)?.viewModel ?: return@subscribeThrottledClicks Unit
            val state = viewModel.state
            // Clear the screen state and load the collar status again
            while (true) {
                val expected = state.value
                expected as FenceState
                // If the state has moved on from SavingSettings, the retry stops without writing
                // or reloading.
                val current = expected as? SavingSettings ?: return@subscribeThrottledClicks Unit
                // Built from the SavingSettings just read; compareAndSet retries if another write
                // interleaves.
                val next = SavingSettings.withScreenState(current, Unselected.NONE)
                if (state.compareAndSet(expected, next)) {
                    viewModel.loadCollarStatus(current.macAddress, current.bleDeviceName, next)
                    break
                }
            }
        }
        binding.btnCancel.subscribeThrottledClicks {
            (host as ActLteTurnFenceOnOff?)?.finish()
        }
    }

    companion object {
        const val ARG_COLLAR_NAME = "ARG_COLLAR_NAME"
    }
}
