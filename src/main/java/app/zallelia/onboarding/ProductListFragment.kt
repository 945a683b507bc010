/*
 * Lists the devices found by the Bluetooth scan so the user can pick one to name. Scan results
 * from the activity-scoped provisioning view model go through updateScanResults, which rebuilds
 * scanResults and selectedDevice, then through refreshList, which re-marks rows, sets the button
 * and title and notifies the adapter. Choices and back presses go to a ProductListHost taken from
 * the parent fragment or the activity.
 */
package app.zallelia.onboarding

import app.activity.feed.DeviceListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.polidea.rxandroidble3.scan.ScanResult
import delegates.FragmentViewBindingDelegate
import devices.DeviceActionListener
import devices.DeviceItem
import extensions.observe
import java.util.ArrayList
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.gpsb.defaultGpsbFenceName
import net.rensatix.platform.databinding.FragGpsbObScanProductResultBinding
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class ProductListFragment : HiltFragmentBase1(), DeviceActionListener {
    lateinit var listener: ProductListHost
    @JvmField
    var selectedDevice: DeviceItem? = null

    /** The device row the user marked (the device row click handler sets it before refreshList). */
    fun setSelectedDevice(device: DeviceItem?) {
        selectedDevice = device
    }
    /**
     * Cleared and refilled in place, never reassigned, because this same list object is handed to
     * DeviceListAdapter in onViewCreated.
     */
    private val scanResults: ArrayList<DeviceItem> = ArrayList()
    private val viewModel: PsGpsbProvisioningViewModel by activityViewModels()
    /** The same activity view model, as the Java click listeners read it. */
    @JvmField
    val viewModelDelegate: Lazy<PsGpsbProvisioningViewModel> = activityViewModels()
    val binding by FragmentViewBindingDelegate(this, FragGpsbObScanProductResultBinding::bind)
    /**
     * Built on first use; while enabled it takes back presses and sends the host to the system
     * scanner.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                listener.onGotoSystemScanner()
            }
        }
    }

    /**
     * Builds one row per scan result. A row is marked when it is the only result or its MAC
     * address matches selectedDevice, and each marked row becomes the new selectedDevice. Example:
     * three results with a prior selection at address B mark only B's row; a single result is
     * marked whatever was selected. If no row is marked, selectedDevice keeps its old value.
     */
    fun updateScanResults(list: ArrayList<ScanResult>) {
        scanResults.clear()
        val deviceItems = list.map {
            val isOnlyDeviceFound = list.size == 1
            // A device is selected when it is the only one found or matches the current selection
            val isSelectedDevice =
                if (selectedDevice != null) {
                    (isOnlyDeviceFound || selectedDevice?.address == it.bleDevice.macAddress) || isOnlyDeviceFound
                } else
                    isOnlyDeviceFound
            val deviceItem = DeviceItem(
                it.bleDevice.macAddress,
                it.bleDevice.name,
                it.rssi,
                null,
                null,
                isSelectedDevice
            )
            if (isSelectedDevice) {
                selectedDevice = deviceItem
            }
            deviceItem
        }
        scanResults.addAll(deviceItems)
    }

    /**
     * Re-marks rows only while scanning and when at least one row exists; otherwise the current
     * marks stay. The singular title is used only for exactly one row, so zero rows get the plural
     * form, and the button follows selectedDevice, not the row marks.
     */
    fun refreshList(isScanning: Boolean) {
        if (isScanning && scanResults.size >= 1) {
            val deviceItems: List<DeviceItem> = scanResults.map { result ->
                val isOnlyDeviceFound = scanResults.size == 1
                val isSelectedDevice =
                    if (selectedDevice != null) {
                        (isOnlyDeviceFound || selectedDevice?.address == result.address) || isOnlyDeviceFound
                    } else
                        isOnlyDeviceFound
                result.copy(isSelected = isSelectedDevice)
            }
            scanResults.clear()
            scanResults.addAll(deviceItems)
        }
        binding.baseFragmentActionBarButton.isEnabled = selectedDevice != null
        binding.txFoundGpsb.text =
            if (scanResults.size == 1)
                getString(R.string.scan_device_found_title, defaultGpsbFenceName(requireContext()))
            else
                getString(
                    R.string.scan_devices_found_title, defaultGpsbFenceName(
                        requireContext()
                    )
                )

        // The adapter is null until onViewCreated assigns it, so earlier refreshList calls only
        // update the button and title.
        binding.rvDeviceList.adapter?.notifyDataSetChanged()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = (parentFragment as? ProductListHost)
            ?: context as ProductListHost
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "gpsb_ob_product_list", mapOf(
                "ps_product_type" to PsProductType.GPSBASIC.productIdentifier
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(binding) {

            llActionsContainer.setOnClickListener {
                listener.onGotoSalesPage()
            }
            baseFragmentActionBarButton.setOnClickListener {
                // refreshList disables this button whenever selectedDevice is null, and the !!
                // throws if it is clicked with no selection.
                listener.onGotoCreatingName(selectedDevice!!)
            }
        }

        (activity as ActGpsbOnboarding).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )


        viewLifecycleOwner.observe(viewModel.provisioningResult, false) { result ->
            updateScanResults(result)
            refreshList(true)
        }
        // A result already held by the view model is shown at once, without re-marking the rows.
        val currentResults = viewModel.provisioningResult.value
        if (currentResults != null) {
            updateScanResults(currentResults)
            refreshList(false)
        }

        with(binding.rvDeviceList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter =
                DeviceListAdapter(
                    requireContext(),
                    scanResults,
                    this@ProductListFragment
                )
        }

        refreshList(false)

    }

    companion object {
        fun newInstance() = ProductListFragment()
    }

}
