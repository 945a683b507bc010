/*
 * Shows the BelneLix devices found during onboarding and enables Continue once one is selected.
 * discoveredDevices is the list handed to DiscoverDevicesAdapter, so every change goes through
 * addDiscoveredDevice, which ends in refreshDevices to redraw the list and recheck Continue. When
 * the view is created, the devices from the lazy ProductListAction kind 2 are fed in one at a
 * time, and Continue and Back get throttled ProductListAction kinds 0 and 1.
 */
package belnelix.onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DiscoverDevicesAdapter
import app.callbacks.BackToDashSheet
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.databinding.FragScfObFoundBinding
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class ProductListFragment : HiltBaseScreenFragment() {
    private val binding: FragScfObFoundBinding by ViewBindingProperty(this, FragScfObFoundBinding::inflate)
    val discoveredDevices = arrayListOf<PsModelBelneLix>()
    @JvmField var selectedDevice: PsModelBelneLix? = null
    /**
     * Read first in onViewCreated, where it is cast to a list of devices to seed the screen.
     */
    private val devices by lazy(ProductListAction(this, 2))

    @JvmField val viewModel: Lazy<PsScfOnboardViewModel> = activityViewModels()

    fun refreshDevices() {
        binding.rvDevices.adapter?.notifyDataSetChanged()
        // Continue stays disabled while the list is empty or no entry has deviceSelected set.
        binding.btnContinue.isEnabled = discoveredDevices.any { it.deviceSelected }
    }

    fun addDiscoveredDevice(discoveredDevice: PsModelBelneLix) {
        // Devices are matched by MAC address; a repeat of a known address adds nothing but still
        // triggers a refresh.
        val found = discoveredDevices.firstOrNull { it.deviceMacAddress == discoveredDevice.deviceMacAddress }
        if (found == null) {
            // A single device is preselected; once a second one shows up nothing is selected
            if (discoveredDevices.size == 1) {
                discoveredDevices[0] = discoveredDevices.first().copy(deviceSelected = false)
            }
            discoveredDevices.add(discoveredDevice)
            // Example: the first device raises the size to 1 and is selected; when a second
            // arrives, the size-1 check first clears that selection, then the size grows to 2, so
            // none is selected and Continue turns off.
            if (discoveredDevices.size == 1) {
                discoveredDevices[0] = discoveredDevices.first().copy(deviceSelected = true)
            }
            // The plural title is used only once more than one device is listed.
            binding.tvTitle.text = if (discoveredDevices.size > 1) getString(R.string.discovered_devices_title)
            else getString(R.string.discovered_device_title)
        }
        refreshDevices()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onResume() {
        super.onResume()
        val productIdentifier = PsProductType.BELNELIX.productIdentifier
        // Logged on every resume, tagged with the BelneLix product identifier.
        logEvent("scf_ob_product_list", bundleOf("ps_product_type" to productIdentifier))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onboarding = activity as? ActScfOnboarding
        // BackToDashSheet kind 29 handles back while the view lives; no callback is added if the
        // host is not ActScfOnboarding.
        onboarding?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackToDashSheet(29, this))
        binding.rvDevices.layoutManager = LinearLayoutManager(activity)
        // Set before seeding, so the refreshes from addDiscoveredDevice redraw this adapter.
        binding.rvDevices.adapter = DiscoverDevicesAdapter(discoveredDevices, requireActivity(), this)
        (devices as List<PsModelBelneLix>).forEach { discoveredDevice ->
            addDiscoveredDevice(discoveredDevice)
        }
        binding.btnContinue.subscribeThrottledClicks(ProductListAction(this, 0))
        binding.btnBack.subscribeThrottledClicks(ProductListAction(this, 1))
    }

    companion object {
        operator fun invoke() = ProductListFragment()
    }
}
