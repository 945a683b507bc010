/*
 * Shows the plug-in step of LTE collar onboarding, with the icon tint and texts chosen by the
 * collar type stored in the fragment's arguments. Its three buttons all go through onButtonClicked
 * to the host cast as ActLteOnboarding. Depending on the button and collar type, the host
 * navigates back, opens cradle scanning or opens charging troubleshooting. Create it with
 * newInstance so the bundle holds the collar type before the lazy property first reads it.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base2.logEventFor
import app.ui.binding.ScrollDualButtonBinding
import app.ui.common.ViewBindingProperty
import extensions.HtmlUtils
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import onboarding.ChargingTroubleshootingFragment
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollarType
import viewmodel.base.ViewModelBase

class PlugInFragment : ViewModelBase() {
    private lateinit var host: PlugInHost
    private val binding: ScrollDualButtonBinding by ViewBindingProperty(this, BindingFactory(5))
    /**
     * Read on first access, which is in onViewCreated. requireArguments throws if the fragment has
     * no arguments, and a missing key yields null.
     */
    private val collarType by lazy { requireArguments().getSerializable(ARG_COLLAR_TYPE) }

    companion object {
        const val ARG_COLLAR_TYPE = "ARG_COLLAR_TYPE"

        fun newInstance(collarType: PsLteCollarType) = PlugInFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_COLLAR_TYPE, collarType) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements PlugInHost. Otherwise the context must
        // implement it, or the cast throws.
        host = parentFragment as? PlugInHost ?: context as PlugInHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        logEventFor("gpslte_ob_plug_base")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null or unlisted collar type falls to the empty else branch and keeps the layout's own
        // icon tint, title and second-button text.
        when (collarType as PsLteCollarType?) {
            PsLteCollarType.LTE_COLLAR -> {
                binding.icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.COLOR_SILVER))
                binding.titleText.text = getString(R.string.lte_onboarding_plug_in)
                binding.secondButton.text = getString(R.string.btn_next)
            }
            PsLteCollarType.LTE_2_COLLAR -> {
                binding.icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.COLOR_NAVY_BLUE))
                binding.titleText.text = HtmlUtils.fromHtml(getString(R.string.troubleshooting_charging_indicator))
                binding.secondButton.text = getString(R.string.btn_no)
            }
            else -> {}
        }

        // The index passed to onButtonClicked, not the button's label, decides the action.
        binding.firstButton.setOnClickListener { onButtonClicked(0) }
        binding.secondButton.setOnClickListener { onButtonClicked(1) }
        binding.thirdButton.setOnClickListener { onButtonClicked(2) }
    }

    /**
     * 0 and, for the first collar type, 1 go on to scanning for the plugged-in base. For the LTE 2
     * collar, 1 answers "no" to the charging light and opens its troubleshooting. 2 goes back.
     */
    private fun onButtonClicked(index: Int) {
        // Requires the host to be an ActLteOnboarding, because the cast throws for any other
        // PlugInHost.
        val onboarding = host as ActLteOnboarding
        when {
            index == 2 -> onboarding.navigateBack()
            index == 1 && collarType == PsLteCollarType.LTE_2_COLLAR ->
                onboarding.replaceFragment(ChargingTroubleshootingFragment())
            else -> onboarding.replaceFragment(ScanCradleFragment.newInstance())
        }
    }
}
