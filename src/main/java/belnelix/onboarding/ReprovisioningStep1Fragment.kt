/*
 * First reprovisioning step: lists the instructions as steps, then either moves to step two inside
 * a ReprovisioningDialogFragment parent or, when there is no such parent, goes on to searching for
 * the litter box. Back only closes the parent dialog.
 */
package belnelix.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.common.ViewBindingProperty
import app.ui.text.bindSteps
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import app.ui.binding.FragScfObReprovisioningStep1Binding
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class ReprovisioningStep1Fragment: ReprovisioningBaseFragment() {

    private val binding: FragScfObReprovisioningStep1Binding by ViewBindingProperty(this, FragScfObReprovisioningStep1Binding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        logEvent("scf_ob_troubleshooting", bundleOf("ps_product_type" to PsProductType.BELNELIX.productIdentifier))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Strip the "1. " style numbering, the view adds its own
        val steps = listOf(getString(R.string.scf_reprovision_instructions_line_1), getString(R.string.scf_reprovision_instructions_line_2), getString(R.string.scf_reprovision_instructions_line_3)).map { string -> string.replace("^[0-9]\\. ".toRegex(), "") }
        binding.tvLedBlueSteps.bindSteps(steps)
        binding.btContinue.setOnClickListener {
            // If the parent is missing or showStep2 gives null, the elvis branch runs; in
            // REPROVISIONING_MODE this fragment is also registered as the dialog's dismiss
            // listener.
            if(isViewActive()) {
                (activity as ActScfOnboarding).dismissAlertDialog()
                (parentFragment as ReprovisioningDialogFragment?)?.showStep2()?.also { if(provisioningMode == REPROVISIONING_MODE) (parentFragment as ReprovisioningDialogFragment?)?.addOnDismissListener(this@ReprovisioningStep1Fragment) }
                    // Shown by the set-up itself (a Wi-Fi change), the search for the litter box follows.
                    ?: (activity as ActScfOnboarding).showFragment(SearchingFragment())
            }
        }
        // Without a ReprovisioningDialogFragment parent this does nothing.
        binding.btBack.setOnClickListener {
            (parentFragment as ReprovisioningDialogFragment?)?.dismiss()
        }
    }

    companion object {

    }

}
