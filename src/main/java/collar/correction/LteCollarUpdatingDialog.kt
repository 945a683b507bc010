/*
 * Shows an LTE collar correction as either an in-progress screen with a percentage or a failure
 * screen with retry and cancel buttons. newInstance packs the collar name, thing name, percentage
 * and updating flag into the arguments, and onViewCreated reads them back before the first
 * updateState call. updateState can be called again later to refresh the view, and it logs an
 * analytics event only when the updating flag flips. Button presses and the back key do not act on
 * their own but pass to the CorrectionListener found in onAttach.
 */
package collar.correction

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.base2.BaseDialogFragment
import app.zallelia.connect.NavigationBackCallback
import app.ui.common.ViewBindingProperty
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteCollarUpdatingSettingsDialogBinding

class LteCollarUpdatingDialog : BaseDialogFragment() {
    /**
     * Set in onAttach, so it must not be used before the dialog is attached.
     */
    lateinit var listener: CorrectionListener
    private var percentage = 0
    private var isUpdating = false
    /**
     * Read from the arguments on first access; the !! throws if the key is missing, which only
     * happens for an instance not built by newInstance.
     */
    private val collarName: String by lazy { requireArguments().getString(ARG_COLLAR_NAME)!! }
    private val thingName: String by lazy { requireArguments().getString(CONST_THING_NAME)!! }
    private val binding: FragLteCollarUpdatingSettingsDialogBinding by ViewBindingProperty(this, FragLteCollarUpdatingSettingsDialogBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface wins over the activity; if neither
        // implements it, the cast throws ClassCastException.
        listener = parentFragment as? CorrectionListener ?: context as CorrectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fields are loaded before updateState runs, so on this first call isUpdating already
        // equals the argument and no analytics event is sent for the initial state.
        requireArguments().apply {
            percentage = getInt(ARG_PERCENTAGE, 0)
            isUpdating = getBoolean(ARG_IS_UPDATING, false)
        }
        updateState(collarName, percentage, isUpdating)
        binding.apply {
            btnTryAgain.subscribeThrottledClicks {
                // The progress dialog is switched off before the correction is retried.
                listener.toggleProgressDialog(false)
                listener.applyLteCorrection()
            }
            btnCancel.subscribeThrottledClicks {
                listener.transmitLteCancelFlow()
            }
        }
        // Bound to the view lifecycle, so the callback goes away with the view; while it is
        // enabled, back runs the cancel flow instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : androidx.activity.OnBackPressedCallback(true) { override fun handleOnBackPressed() {
                listener.transmitLteCancelFlow()
            } }
        )
    }

    fun updateState(collarName: String, percent: Int, updating: Boolean) {
        // Compared before the field is overwritten, so it is true only when this call changes the
        // state.
        val isDifferent = isUpdating != updating
        isUpdating = updating
        percentage = percent
        if (updating) {
            binding.apply {
                title.text = getString(R.string.correction_status_updating_title)
                description.text = getString(R.string.correction_status_updating_description, collarName)
                progressText.text = String.format(
                    "%d%%",
                    percent.coerceAtMost(100)
                )
                progressText.fadeInWithDefaults(animate = true)
                // Animated progress is only available from API 24
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    lpiLoader.setProgress(percentage, true)
                } else {
                    lpiLoader.progress = percentage
                }
                llButtons.fadeOutWithOptions(false)
            }
        } else {
            binding.apply {
                title.text = getString(R.string.correction_status_failure_title)
                description.text =
                    getString(R.string.correction_status_failure_battery_full_description, collarName)
                llButtons.fadeInWithDefaults()
                petImage.setImageResource(R.drawable.ic_correction_failed_placeholder)
                llUpdatingPercentage.fadeOutWithOptions(false)
            }
        }
        // Repeated calls in the same state only refresh the views; one event is logged per change
        // between updating and failure.
        if (isDifferent) {
            val fail = "gpslte_collar_correction_update_fail"
            val updatingState = "gpslte_collar_correction_updating"
            val state = if (isUpdating) updatingState else fail
            AnalyticsTracker.trackEvent(state, androidx.core.os.bundleOf("ps_collar_thingname" to thingName))
        }
    }

    companion object {
        const val TAG = "LteCollarUpdatingDialog"
        private const val ARG_COLLAR_NAME = "ARG_COLLAR_NAME"
        private const val CONST_THING_NAME = "CONST_THING_NAME"
        private const val ARG_PERCENTAGE = "ARG_PERCENTAGE"
        private const val ARG_IS_UPDATING = "ARG_IS_UPDATING"

        fun newInstance(
            collarName: String,
            percentage: Int,
            isUpdating: Boolean,
            thingName: String
        ) = LteCollarUpdatingDialog().apply {
            arguments = bundleOf(ARG_PERCENTAGE to percentage,
                ARG_IS_UPDATING to isUpdating,
                CONST_THING_NAME to thingName,
                ARG_COLLAR_NAME to collarName)
        }
    }
}
