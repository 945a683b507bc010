/*
 * Shows whether provisioning reached Wi-Fi, based on the thingName, isConnected and isRetry
 * arguments, and logs a provisioning-status event on each resume. onViewCreated registers
 * BackPressCallback type 0, which reads isConnected and isViewActive from this fragment, and picks
 * the icon and texts from the three arguments. The view model is scoped to the activity, so the
 * thing name in the event comes from state shared with the activity's other screens.
 */
package belnelix.onboarding

import app.belnelix.ClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.coroutines2.BundleUtils
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragScfObWifiConnectedBinding
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class WifiConnectedFragment : BaseScreenFragment() {

    val viewModel: PsScfOnboardViewModel by activityViewModels()

    /**
     * Each argument is read once, on first use. A missing argument gives null for thingName and
     * false for both flags.
     */
    val thingName by lazy { arguments?.getString("thingName") }
    val isConnected by lazy { arguments?.getBoolean("isConnected") ?: false }
    val isRetry by lazy { arguments?.getBoolean("isRetry") ?: false }

    val binding: FragScfObWifiConnectedBinding by ViewBindingProperty(this, FragScfObWifiConnectedBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen logs the event again.
        logEvent(
            "scf_ob_provisioning_status",
            BundleUtils.bundleOf(
                "ps_product_type" to PsProductType.BELNELIX.getProductIdentifier(),
                "ps_thing_name" to viewModel.eventName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? ActScfOnboarding)?.onBackPressedDispatcher?.apply {
            // The callback is added only when the host is ActScfOnboarding. Under any other
            // activity, this fragment does not intercept the system back press.
            addCallback(viewLifecycleOwner, BackPressCallback(0, this@WifiConnectedFragment))
        }
        // Connected, the button goes on (a new litter box to its name, a reprovisioned one to the
        // dashboard); not connected, it steps back.
        binding.btnBack.setOnClickListener(ClickListener(4, this))
        // Example: isConnected true with thingName null shows the done icon and the
        // complete-onboarding text; with thingName "x" it shows the next-tap text.
        if (isConnected) {
            binding.statusIcon.setImageResource(R.drawable.ic_done)
            binding.btnBack.setText(
                when (thingName) {
                    null -> R.string.belnelixOnboardCompleteOnboarding
                    else -> R.string.nextTap
                }
            )
        } else {
            binding.statusIcon.setImageResource(R.drawable.ic_error)
            // isRetry only matters when not connected. True gives the no-internet title with retry
            // and back texts; false gives the try-later title with exit.
            if (isRetry) {
                binding.titleText.setText(R.string.fullNoInternetConnection)
                binding.btnSecondary.setText(R.string.retry)
                binding.btnBack.setText(R.string.back)
            } else {
                binding.titleText.setText(R.string.rensatixHasErrorTryLater)
                binding.btnSecondary.setText(R.string.tryAgainLater)
                binding.btnBack.setText(R.string.exit)
            }
        }
    }

    companion object
}
