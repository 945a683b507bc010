/*
 * Presents the onboarding introduction and routes its buttons to the host. Back cancels the flow,
 * Continue opens the scan screen, and a long press on Continue jumps straight to the scan results
 * screen without scanning. The host is resolved at attach time, from the parent fragment first and
 * then the activity.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import extensions.subscribeThrottledClicks
import delegates.FragmentViewBindingDelegate
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCsdObSetupProductBinding

class SetupProductFragment : PriroBexFragment() {

    private lateinit var listener: SetupProductHost
    private val binding by FragmentViewBindingDelegate(this, FragCsdObSetupProductBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements neither makes the cast throw during attach.
        this.listener = parentFragment as? SetupProductHost ?: context as SetupProductHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // analytics
        logEvent(
            "csd_ob_introduction",
            bundleOf(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.btnBack.subscribeThrottledClicks {
            onBackTapped()
        }

        binding.btnContinue.subscribeThrottledClicks {
            onContinueTapped()
        }

        binding.btnContinue.setOnLongClickListener {
            showDebugMenu()
            // Returning true consumes the long press, so the view does not also treat it as a
            // Continue click.
            true
        }
    }

    companion object {
        fun newInstance() = SetupProductFragment()
    }

    // region Private

    private fun onBackTapped() {
        // Uses performApiCancel, whereas the scan screen cancels through performAppCancel.
        listener.performApiCancel()
    }

    private fun onContinueTapped() {
        listener.showScanProductFragment()
    }

    private fun showDebugMenu() {
        showScanResultsFragment()
    }

    private fun showScanResultsFragment() {
        listener.showScanResultsFragment()
    }

    // endregion
}
