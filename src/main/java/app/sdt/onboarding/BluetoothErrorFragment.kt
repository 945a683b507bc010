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
 * Shown when Bluetooth is off. Both buttons report to the host's ValueListener: primary turns
 * Bluetooth on, secondary leaves.
 */
class BluetoothErrorFragment : HiltSessionActivity() {
    companion object {
        /** The error screen with its "requires the BLE scan permission" flag (BleScanPermissionFragments). */
        @JvmStatic
        fun newInstance(requireBleScanPermission: Boolean): BluetoothErrorFragment =
            BleScanPermissionFragments.newInstance(requireBleScanPermission)
    }

    lateinit var listener: ValueListener
    private val argumentsLazy = lazy { arguments }

    /** Whether this screen asks for the BLE scan permission (the flag newInstance stored). */
    @JvmField
    val lazyValue: Lazy<Boolean> = lazy { argumentsLazy.value?.getBoolean("args_require_ble_scan_permission") ?: false }
    private val binding: FragCommonObDerrorBluetoothBinding by ViewBindingProperty(this, FragCommonObDerrorBluetoothBinding::inflate)

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The parent fragment is preferred. Otherwise the host context must be a
        // ValueListener, or the cast throws on attach.
        listener = parentFragment as? ValueListener ?: context as ValueListener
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
            listener.onPrimaryAction(this@BluetoothErrorFragment)
        }
        binding.secondaryButton.setOnClickListener {
            listener.onSecondaryAction(this@BluetoothErrorFragment)
        }
    }
}
