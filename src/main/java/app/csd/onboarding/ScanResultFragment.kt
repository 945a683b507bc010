/*
 * Shows the devices found by the onboarding scan and lets the user pick one before continuing.
 * Results come from the activity-scoped view model's scanResults and are turned into
 * BleDeviceModel entries in devices. That same list backs the RecyclerView adapter, so each update
 * mutates it in place and then notifies the adapter. The current choice lives in selectedDevice:
 * Continue is enabled only while it is set, and tapping it copies the choice into
 * selectedDeviceLive before the host navigates. Both the back button and system back return to the
 * setup screen.
 */
package app.csd.onboarding

import app.activity.feed.copy
import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.BleDeviceModel
import app.activity.feed.DeviceListAdapter
import app.activity.feed.PetListener
import app.util3.observeLiveData
import delegates.FragmentViewBindingDelegate
import com.polidea.rxandroidble3.scan.ScanResult
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCsdObScanProductResultBinding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

class ScanResultFragment : PriroBexFragment(), PetListener {

    private val binding by FragmentViewBindingDelegate(this, FragCsdObScanProductResultBinding::inflate)
    private lateinit var listener: ScanResultFragmentHost
    private val viewModel: PsCSDOnboardProductViewModel by activityViewModels()
    /**
     * Passed by reference to DeviceListAdapter. It is cleared and refilled rather than replaced,
     * so the adapter keeps seeing the current entries.
     */
    val devices = arrayListOf<BleDeviceModel>()
    var selectedDevice: BleDeviceModel? = null

    private val backCallback by lazy {
        // Enabled from creation, so while registered it takes system back away from the activity's
        // other handlers; registering with viewLifecycleOwner removes it when the view is
        // destroyed.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackTapped()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.listener = parentFragment as? ScanResultFragmentHost ?: context as ScanResultFragmentHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {
            onBackTapped()
        }

        binding.btnContinue.setOnClickListener {
            onContinueTapped()
        }

        (activity as ActCSDOnBoarding).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Results are applied on later emissions and, just below, from the current value. Both
        // happen before the adapter exists, so refreshDeviceList then finds no adapter and only
        // updates the button and title.
        observeLiveData(viewLifecycleOwner, viewModel.scanResults, false) {
            updateDevices(it)
            refreshDeviceList(false)
        }

        viewModel.scanResults.value?.let {
            updateDevices(it)
            refreshDeviceList(false)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the already filled list, and the refresh after it notifies the
        // adapter.
        binding.recyclerView.adapter = DeviceListAdapter(requireContext(), devices, this)
        refreshDeviceList(false)
    }

    override fun onResume() {
        super.onResume()

        // analytics
        logEvent(
            "csd_ob_product_list",
            bundleOf(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier
            )
        )
    }

    companion object {
        fun newInstance() = ScanResultFragment()
    }

    // region Private (ui)

    private fun onBackTapped() {
        listener.showSetupFragment()
    }

    private fun onContinueTapped() {
        // The host reads the chosen door from the view model (getSelectedDeviceId).
        viewModel.selectedDeviceLive.value = selectedDevice
        // The model is written before navigating, so the next screen reads the current choice
        // rather than an earlier one.
        listener.showAddDeviceFragment()
    }

    // endregion

    // region Private (device list)

    private fun updateDevices(list: ArrayList<ScanResult>) {
        // Example: with a previous choice A and results A and B, only the new A entry is selected
        // and becomes selectedDevice. With results B and C, none is selected and selectedDevice
        // becomes null. A single result C is selected whatever was chosen before.
        devices.clear()
        val count = list.size
        var matched: BleDeviceModel? = null
        devices.addAll(list.map {
            val macAddress: String = it.bleDevice.macAddress
            // a single device is always selected
            val selected = (selectedDevice?.macAddress == macAddress) || count == 1
            BleDeviceModel(macAddress, it.bleDevice.name, it.rssi, null, null, selected).apply {
                if (selected) matched = this
            }
        })
        // With duplicate addresses, the last selected entry wins.
        selectedDevice = matched
    }

    fun refreshDeviceList(updateSelection: Boolean) {
        // This path only rewrites the selected flags from selectedDevice, replacing each entry
        // with a copy; selectedDevice itself is left unchanged.
        if (updateSelection && devices.size > 0) {
            devices
                .map {
                    val selected = (selectedDevice?.macAddress == it.macAddress) || devices.size == 1
                    it.copy(selected = selected)
                }
                .also {
                    devices.clear()
                    devices.addAll(it)
                }
        }

        // continue needs a selected device
        binding.btnContinue.isEnabled = selectedDevice != null

        // update title text
        binding.title.text = if (devices.count() == 1) getString(R.string.onboarding_add_product_title_single) else getString(R.string.onboarding_add_product_title_multiple)

        // Zero devices also get the multiple title above. The safe call makes this line do nothing
        // while no adapter is set.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    // endregion
}
