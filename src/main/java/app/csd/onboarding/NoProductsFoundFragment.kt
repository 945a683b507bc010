/*
 * Shows the screen reached when no product was found and binds its three buttons to
 * NoProductsFoundAction with indexes 0 for back, 1 for rescan and 2 for exit. The listener is
 * resolved in onAttach, so it is set before any click can run. onResume logs a view event with the
 * product identifier each time the screen returns to the front.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.ViewBindingProperty
import app.coroutines2.BundleUtils
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCsdObNoProductsFoundBinding

class NoProductsFoundFragment : PriroBexFragment() {

    lateinit var listener: NoProductsFoundListener
    private val binding: FragCsdObNoProductsFoundBinding by ViewBindingProperty(this, BindingInflater(2))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins if it implements the listener; otherwise the host context must,
        // or the cast throws ClassCastException.
        listener = (parentFragment as? NoProductsFoundListener) ?: (context as NoProductsFoundListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onResume() {
        super.onResume()

        val psProductType = PsProductType.PRISANO
        logEvent(
            "csd_ob_product_not_found",
            BundleUtils.bundleOf(
                "ps_product_type" to psProductType.productIdentifier,
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBack.subscribeThrottledClicks(NoProductsFoundAction(this, 0))
        binding.btnProductRescan.subscribeThrottledClicks(NoProductsFoundAction(this, 1))
        binding.btnExitSetup.subscribeThrottledClicks(NoProductsFoundAction(this, 2))
    }

    companion object {
        fun newInstance(
        ): NoProductsFoundFragment {
            return NoProductsFoundFragment().apply {
                // An empty arguments bundle is still set, so requireArguments on this fragment
                // does not throw.
                arguments = BundleUtils.bundleOf()
            }
        }
    }
}
