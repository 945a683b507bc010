package app.sdt.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.trackScreen
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCommonObDerrorBluetoothBinding

/**
 * Shown when Bluetooth is off. Both buttons report to the PermissionFragment: primary passes true,
 * secondary passes false.
 */
class BluetoothErrorFragment : HiltSessionActivity() {
    companion object {}

    private lateinit var listener: PermissionFragment
    private val argumentsLazy = lazy { arguments }
    private val binding: FragCommonObDerrorBluetoothBinding by ViewBindingProperty(this, FragCommonObDerrorBluetoothBinding::inflate)

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The parent fragment is preferred. Otherwise the host context must be a
        // PermissionFragment, or the cast throws on attach.
        listener = parentFragment as? PermissionFragment ?: context as PermissionFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        requireContext().trackScreen("sdt_ob_enable_bluetooth", bundleOf(
            "ps_product_type" to PsProductType.FENBENO.productIdentifier
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.primaryButton.setOnClickListener {
            listener.onSelected(this@BluetoothErrorFragment, true)
        }
        binding.secondaryButton.setOnClickListener {
            listener.onSelected(this@BluetoothErrorFragment, false)
        }
    }
}
