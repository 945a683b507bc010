/*
 * Shows five notification switches for the feeder named by the thing name argument, and sends each
 * change the user makes through the view model. onViewCreated attaches the switch listeners first,
 * then shows a progress dialog, asks for the product and observes mutableSelectedProduct. When a
 * product arrives it is stored in selectedProduct and pushed onto the switches by updateSwitches.
 * The listeners share that stored product: each acts only once it is loaded and its switch
 * disagrees with the stored flag. onResume logs a screen event tagged with the product type and
 * thing name.
 */
package app.pelvetec

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import net.rensatix.platform.databinding.FragSmfSettingsNotificationsBinding
import app.util3.observeLiveData
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.settings.ActSmfSettings
import delegates.FragmentViewBindingDelegate

class NotificationsSettingsFragment : InjectableFragmentC() {

    private val viewModel: PsSelreTraViewModel by viewModels()
    /**
     * Read on first use. requireArguments throws if the fragment has no arguments, and the !!
     * throws if the key is absent.
     */
    private val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    /**
     * Set only by the product observer. Until then every listener's isInitialized check fails, so
     * a toggle made before loading moves the switch but sends nothing.
     */
    lateinit var selectedProduct: PsSelreTraProduct

    val binding by FragmentViewBindingDelegate(this, FragSmfSettingsNotificationsBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            binding.root

    override fun onResume() {
        super.onResume()
        logEvent(
            "smf_settings_notifications",
            bundleOf(
                "ps_product_type" to PsProductType.SELRETRA.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.btnBatteryStatus.setOnCheckedChangeListener { _, isChecked ->
            if (::selectedProduct.isInitialized && selectedProduct.battery.lowBatteryAlerts != isChecked) {
                // Showing the loaded product (updateSwitches) also calls these; only a change from it is sent.
                // Changes the loaded product in place and sends the whole product, so earlier
                // toggles on this screen go out with it.
                selectedProduct.battery.lowBatteryAlerts = isChecked
                viewModel.toggleNotifications(viewLifecycleOwner.lifecycleScope, selectedProduct)
            }
        }

        binding.btnBatteryWarning.setOnCheckedChangeListener { _, isChecked ->
            if (::selectedProduct.isInitialized && selectedProduct.battery.lowBatteryLevelAlert != isChecked) {
                // Same pattern as the battery status switch. For example, the loaded flag is false
                // and the user turns the switch on: true differs from false, so the flag is set
                // and the product is sent. When updateSwitches later shows true again, the values
                // match and nothing goes out.
                selectedProduct.battery.lowBatteryLevelAlert = isChecked
                viewModel.toggleNotifications(viewLifecycleOwner.lifecycleScope, selectedProduct)
            }
        }

        binding.btnWifiStatus.setOnCheckedChangeListener { _, isChecked ->
            if (::selectedProduct.isInitialized && selectedProduct.connection.internetAlarm != isChecked) {
                selectedProduct.connection.internetAlarm = isChecked
                viewModel.toggleNotifications(viewLifecycleOwner.lifecycleScope, selectedProduct)
            }
        }

        binding.btnDiagnostics.setOnCheckedChangeListener { _, isChecked ->
            if (::selectedProduct.isInitialized && selectedProduct.diagnostics.alerting != isChecked) {
                selectedProduct.diagnostics.alerting = isChecked
                viewModel.toggleNotifications(viewLifecycleOwner.lifecycleScope, selectedProduct)
            }
        }

        binding.btnJamAlert.setOnCheckedChangeListener { _, isChecked ->
            if (::selectedProduct.isInitialized && selectedProduct.feeder.jamAlert != isChecked) {
                selectedProduct.feeder.jamAlert = isChecked
                viewModel.toggleNotifications(viewLifecycleOwner.lifecycleScope, selectedProduct)
            }
        }

        (activity as ActSmfSettings).showProgressDialog(true)
        // The dialog is hidden only in this callback, so it stays up until the feeder arrives as
        // the server has it (the stored feeders keep no alert groups). It is kept for later toggles.
        viewModel.getProductData(thingName)
        // The observer is tied to the view's lifecycle. Each emission replaces the stored product
        // and resets every switch. The cast throws if the emitted value is not a
        // PsSelreTraProduct.
        observeLiveData(viewLifecycleOwner, viewModel.mutableSelectedProduct, false) {
            (activity as ActSmfSettings).showProgressDialog(false)
            selectedProduct = it as PsSelreTraProduct
            updateSwitches()
        }
    }

    /**
     * Each switch is checked only when its flag is exactly true, so any other value shows as off.
     */
    private fun updateSwitches() {
        with(selectedProduct) {
            binding.btnBatteryStatus.setCheckedInstant(battery.lowBatteryAlerts == true)
            binding.btnBatteryWarning.setCheckedInstant(battery.lowBatteryLevelAlert == true)
            binding.btnWifiStatus.setCheckedInstant(connection.internetAlarm == true)
            binding.btnDiagnostics.setCheckedInstant(diagnostics.alerting == true)
            binding.btnJamAlert.setCheckedInstant(feeder.jamAlert == true)
        }
    }

    companion object

}
