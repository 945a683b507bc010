/*
 * Offers to enable location or leave onboarding, as a dialog whose buttons forward to a
 * LocationEnableCallback that the caller assigns after newInstance. Each button dismisses the
 * dialog before it calls the listener.
 */
package belnelix.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.base2.BaseDialogFragment
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding

class LocationErrorFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): LocationErrorFragment {
            return LocationErrorFragment()
        }
    }

    var listener: LocationEnableCallback? = null

    private val binding: FragCommonObCerrorLocationBinding by ViewBindingProperty(this, FragCommonObCerrorLocationBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            requireContext(),
            "scf_ob_enable_location",
            bundleOf("ps_product_type" to PsProductType.BELNELIX.productIdentifier)
        )

        // With no listener set, resuming finishes the whole activity rather than leaving a dialog
        // whose buttons would do nothing.
        listener ?: run {
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnEnable.subscribeThrottledClicks({
            // Dismissing first closes the dialog even when the listener is null, because the call
            // after it is then skipped.
            dismiss()
            listener?.requestLocationPermission()
        })

        binding.btnExitSetup.subscribeThrottledClicks({
            dismiss()
            // Finish ActScfOnboarding activity
            listener?.exitSetup()
        })
    }

}
