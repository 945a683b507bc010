/*
 * Shows the Bluetooth error step of onboarding and passes the user's choice back to the hosting
 * ActScfOnboarding. onAttach picks the callback target before any view exists, and the view comes
 * from the lazily inflated binding. Each resume logs a screen event. The two buttons either
 * restart the permission flow on the activity or finish it.
 */
package belnelix.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCommonObDerrorBluetoothBinding
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

@AndroidEntryPoint
class BluetoothErrorFragment : BaseBluetoothFragment() {

    companion object {}

    private val requiresBleScanPermission: Boolean by lazy {
        requireArguments().getBoolean("args_require_ble_scan_permission", false)
    }

    lateinit var listener: BluetoothEnableCallback

    private val binding: FragCommonObDerrorBluetoothBinding by ViewBindingProperty(this, FragCommonObDerrorBluetoothBinding::inflate)

    override fun onAttach(context: Context) {
        // After the super call, the listener comes from a parent fragment that implements
        // BluetoothEnableCallback when there is one; otherwise the context is cast, and that cast
        // throws ClassCastException if the context does not implement it.
        super.onAttach(context)

        (parentFragment as? BluetoothEnableCallback)?.let {
            listener = it
        } ?: context.let {
            listener = it as BluetoothEnableCallback
        }
    }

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
            "scf_ob_enable_bluetooth",
            bundleOf("ps_product_type" to PsProductType.BELNELIX.productIdentifier)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.primaryButton.subscribeThrottledClicks({
            (requireActivity() as ActScfOnboarding).run {
                // The cast requires ActScfOnboarding as the host activity. fragmentHost points at
                // this fragment before requestPermissionsIfNeeded runs.
                showProgressDialog(false)
                fragmentHost = this@BluetoothErrorFragment
                requestPermissionsIfNeeded()
            }
        })

        binding.secondaryButton.subscribeThrottledClicks({
            (requireActivity() as ActScfOnboarding).finish()
        })
    }
}
