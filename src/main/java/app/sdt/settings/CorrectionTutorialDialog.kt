/*
 * Shows a modal dialog that explains one correction type, or the static level, with a text and an
 * icon chosen from the fragment arguments, and records analytics events through trackEvent. The
 * layout comes from BindingFactory(1) through ViewBindingProperty; onCreateView returns its root
 * and onViewCreated fills it in. Both argument values are read lazily through requireArguments, so
 * the arguments must be set before they are first used.
 */
package app.sdt.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import app.ui.binding.CorrectionDialogBinding
import app.ui.common.ViewBindingProperty
import app.util3.getSerializableFromBundle
import app.util3.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType

@AndroidEntryPoint
class CorrectionTutorialDialog : SSdtBaseDialog() {

    /**
     * Kind 1 of BindingFactory produces this CorrectionDialogBinding, with the text, image and
     * btnClose views used below.
     */
    private val binding: CorrectionDialogBinding by ViewBindingProperty(this, BindingFactory(1))

    /**
     * When this yields null, onViewCreated falls back to the staticLevel flag to choose the
     * content.
     */
    private val correctionType by lazy {
        val args = requireArguments()
        args.getSerializableFromBundle<SDTCorrectionType>(
            "args_correction_type",
            SDTCorrectionType::class.java
        )
    }

    private val staticLevel by lazy {
        val args = requireArguments()
        args.getBoolean("args_static_level", false)
    }

    /**
     * Uses the PSModalDialog style while a context is available; without one, the default dialog
     * from the superclass is used.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return context?.let { ctx ->
            Dialog(ctx, net.rensatix.platform.R.style.PSModalDialog)
        } ?: super.onCreateDialog(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to the dialog sends it again.
        trackEvent("sdt_help", bundleOf("ps_product_type" to PsProductType.FENBENO.productIdentifier))
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        var text = ""
        var showPadding = true
        // A non-null correctionType always ends in one branch of the when, whose result is a
        // non-null Int, so the run block runs only when correctionType is null. For example, TONE
        // with staticLevel true shows the tone text and icon, and staticLevel is ignored.
        val tickImage = correctionType?.let {
            when (correctionType) {
                SDTCorrectionType.VIBRATE -> {
                    text = getString(R.string.correction_tutorial_vibration)
                    trackEvent(
                        "sdt_remote_tool_tip_vibration",
                        bundleOf("ps_product_type" to PsProductType.FENBENO.productIdentifier)
                    )
                    R.drawable.ic_settings_sdt_vibrate
                }

                SDTCorrectionType.TONE -> {
                    text = getString(R.string.correction_tutorial_tone)
                    trackEvent(
                        "sdt_remote_tool_tip_tone",
                        bundleOf("ps_product_type" to PsProductType.FENBENO.productIdentifier)
                    )
                    R.drawable.ic_settings_sdt_tone
                }

                SDTCorrectionType.STATIC -> {
                    text = getString(R.string.correction_tutorial_static)
                    trackEvent(
                        "sdt_remote_tool_tip_static",
                        bundleOf("ps_product_type" to PsProductType.FENBENO.productIdentifier)
                    )
                    R.drawable.ic_settings_sdt_stimulation
                }

                else -> {
                    -1
                }
            }
        } ?: run {
            if (staticLevel) {
                text = getString(R.string.correction_tutorial_static_level)
                trackEvent(
                    "sdt_remote_tool_tip_static_level",
                    bundleOf("ps_product_type" to PsProductType.FENBENO.productIdentifier)
                )
                // The static level icon is shown without padding and background
                showPadding = false
                R.drawable.ic_settings_static_lvl
            } else {
                -1
            }
        }

        this.binding.text.setText(text)
        // -1 is the no-icon marker from the branches above, so the image is cleared instead of a
        // drawable being looked up.
        this.binding.image.setImageDrawable(
            if (tickImage != -1) ContextCompat.getDrawable(requireContext(), tickImage) else null
        )

        // Only the static-level case removes the padding and background; every other case keeps
        // the layout's defaults.
        if (!showPadding) {
            this.binding.image.setPadding(0, 0, 0, 0)
            this.binding.image.background = null
        }

        // The close button dismisses the dialog, with its clicks routed through
        // setThrottledClickListener.
        this.binding.btnClose.setThrottledClickListener {
            dismiss()
        }
    }

    companion object
}
