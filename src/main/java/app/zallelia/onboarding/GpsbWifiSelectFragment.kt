/*
 * Lists Wi-Fi networks from the activity-scoped provisioning view model and turns a tap into the
 * selection that Continue acts on, keeping results in scannedNetworks while the view is recreated.
 * screenState steers the flow. searchNetworks marks SEARCHING and either joins Wi-Fi or opens BLE
 * first, and view-model events then chain the BLE connection, Wi-Fi configuration and device scan.
 * A tap sets SAVED, so Continue hands the choice on instead of searching again. Provisioning error
 * events drop the device through clickedChangeDevice.
 */
package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseMqttActivity
import app.zallelia.wifi.WifiNetworkAdapter
import app.zallelia.wifi.WifiNetworkListener
import app.ui.common.ViewBindingProperty
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import extensions.isVisible
import app.livedata.observeIfPresent
import extensions.observe
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import app.ui.adapters2.WifiSelectionListener
import net.rensatix.platform.databinding.FragGpsbObWifiSelectBinding
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

/**
 * Shows the WiFi networks found for a GPS Basic collar and lets the user pick one of them or
 * enter a network manually.
 */
class GpsbWifiSelectFragment :
    HiltFragmentBase2(),
    WifiSelectionListener,
    WifiNetworkListener {
    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: GpsbOnboardingListener
    @get:JvmName("viewModelValue") // so that the explicit getViewModel() keeps the plain getter name
    private val viewModel: PsGpsbProvisioningViewModel by activityViewModels()
    /**
     * Outlives the view; onViewCreated reuses it instead of searching when it is not empty.
     */
    val scannedNetworks: ArrayList<PsGpsbWifiNetwork> = arrayListOf()
    /**
     * SAVED after a tap, SEARCHING during a search, ERROR on a failed scan, DEFAULT after resetUi
     * and after each scan result.
     */
    var screenState: SearchState = SearchState.DEFAULT
    @get:JvmName("bindingValue") // so that the explicit getBinding() keeps the plain getter name
    private val binding: FragGpsbObWifiSelectBinding by ViewBindingProperty(this, FragGpsbObWifiSelectBinding::inflate)
    @JvmField
    var selectedNetwork: PsGpsbWifiNetwork? = null

    fun getViewModel(): PsGpsbProvisioningViewModel = viewModel

    /** The network the list marks as chosen (the Wi-Fi row click handler sets it). */
    fun setSelectedNetwork(network: PsGpsbWifiNetwork?) {
        selectedNetwork = network
    }

    /** A row of the shared Wi-Fi list: the same network as the base unit reports it. */
    override fun onWifiSelected(network: PsWifiNetwork) {
        // Copies name, security flag, RSSI, selected flag and channel into the GPS Basic model,
        // then follows the same path as a tap.
        onWifiNetworkSelected(
            PsGpsbWifiNetwork(network.wifiName, network.wifiIsSecured, network.wifiRssi, network.wifiIsSelected, network.wifiChannel),
        )
    }

    fun getBinding(): FragGpsbObWifiSelectBinding = binding

    /**
     * Joins the selected network right away when the view model has saved credentials, otherwise
     * opens a BLE connection first. The searching state is shown unless [userRequested] is set.
     */
    fun searchNetworks(userRequested: Boolean = false) {
        // User-requested searches, from Continue or pull-to-refresh, leave the current title and
        // list as they are.
        if (!userRequested) {
            with(binding) {
                // resetUi sets DEFAULT, so SEARCHING has to be assigned after it.
                resetUi()
                screenState = SearchState.SEARCHING
                tvTitle.text = getString(R.string.loader_search_title)
                rvGpsBasicWifiList.fadeOutWithOptions()
                if (!binding.rlProgressContainer.isVisible()) {
                    binding.rlProgressContainer.fadeInWithDefaults()
                }
            }
        }

        val network = selectedNetwork
        when {
            // With saved credentials the BLE step is skipped and the network is joined directly;
            // otherwise joining follows from the event chain set up in onViewCreated.
            viewModel.hasSavedCredentials(ignoreWifiCredentials = true) ->
                viewModel.joinWifiNetwork(network)

            else -> viewModel.establishBleConnection(network)
        }
    }

    fun refreshNetworkList() {
        // Uses the serial's last three characters, e.g. "AB12345" gives "GPSB-Fence-LE-345"; a
        // null serial or one under three characters leaves the name unchanged.
        viewModel.selectedDeviceState.value?.serialNumber
            ?.let { if (it.length >= 3) it.substring(it.length - 3) else null }
            ?.let {
                binding.tvDeviceName.text = String.format("GPSB-Fence-LE-%s", it)
            }
        // Depends on the view model's selection, not on selectedNetwork.
        binding.btnContinue.isEnabled = viewModel.selectedWifiNetwork != null
        // Sorts the cache in place, then submits a copy so later in-place edits don't change the
        // adapter's list; before an adapter is set the safe cast skips submission.
        scannedNetworks.sort()
        (binding.rvGpsBasicWifiList.adapter as? WifiNetworkAdapter)?.submitList(scannedNetworks.toList())
    }

    /** A tapped network becomes the choice, marked in the list; Continue then goes on with it. */
    override fun onWifiNetworkSelected(network: PsGpsbWifiNetwork) {
        selectedNetwork = network
        screenState = SearchState.SAVED
        viewModel.selectWiFiNetwork(network)
        // Rewrites every cached entry, so only entries that equalsForList matches with the tapped
        // network keep wifiIsSelected, and earlier marks are cleared.
        scannedNetworks.replaceAll { it.copy(wifiIsSelected = it.equalsForList(network)) }
        refreshNetworkList()
    }

    fun onNetworkSaved() {
        notifyListener()
        binding.apply {
            btnContinue.isEnabled = true
            btnManualNetwork.isEnabled = true
        }
    }

    /**
     * Requires the listener to be a BaseMqttActivity, otherwise the cast throws
     * ClassCastException.
     */
    fun notifyListener() {
        (listener as BaseMqttActivity).dismissProgressDialog()
    }

    /**
     * Both values are null when no device state is present.
     */
    fun buildResultBundle() =
        with(viewModel.selectedDeviceStateView.value) {
            bundleOf(BLE_FIRMWARE_VERSION to this?.firmwareVersion, BLE_MAC_ADDRESS to this?.macAddress)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener =
            parentFragment as? GpsbOnboardingListener
                ?: context as GpsbOnboardingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onStop() {
        super.onStop()
        // Stops provisioning and scan callbacks while the screen is stopped.
        viewModel.provisioningDisposable?.dispose()
        viewModel.scanDisposable?.dispose()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            btnBack.subscribeThrottledClicks(listener::clickedBack)
            btnContinue.subscribeThrottledClicks {
                notifyListener()
                val device = selectedNetwork

                // Only in SAVED does Continue store the choice, request the Wi-Fi location and
                // move on; in any other state it reruns searchNetworks without the searching UI.
                when (screenState) {
                    SearchState.SAVED -> {
                        viewModel.selectedWifiNetwork = device
                        viewModel.tryRetrieveWifiLocation()
                        listener.clickedContinue()
                    }

                    else -> searchNetworks(true)
                }
            }
            btnManualNetwork.subscribeThrottledClicks {
                notifyListener()
                listener.selectedManualNetwork()
            }
            // Clears the selection and BLE device and searches again only while a device is still
            // selected; the refresh spinner stops at once rather than waiting for results.
            swipeRefresh.setOnRefreshListener {
                notifyListener()
                selectedNetwork = null
                viewModel.resetBleDevice()
                resetUi()
                if (screenState == SearchState.SAVED) {
                    screenState = SearchState.DEFAULT
                    selectedNetwork = null
                }
                viewModel.selectedDeviceState.value?.let { searchNetworks(true) }
                swipeRefresh.isRefreshing = false
            }
        }

        observe(viewModel.selectedDeviceStateView, false) { refreshNetworkList() }

        observe(viewModel.wifiNetworksState, false) {
            notifyListener()
            // Results replace the cached list, so each scan lists every network once.
            scannedNetworks.clear()
            scannedNetworks.addAll(it)
            refreshNetworkList()
            // Buttons are re-enabled only when a search was in progress; each result then returns
            // to DEFAULT and hides the progress container.
            if (screenState == SearchState.SEARCHING) {
                onNetworkSaved()
            }
            screenState = SearchState.DEFAULT
            binding.rlProgressContainer.fadeOutWithOptions()
        }

        // Every emission sets SEARCHING; true joins Wi-Fi with the current selection, false
        // dismisses progress and resets the screen, and null only changes the state.
        observeIfPresent(viewModel.scanDeviceState) { connecting ->
            val device = selectedNetwork
            screenState = SearchState.SEARCHING
            connecting?.let { connected ->
                when (connected) {
                    true -> viewModel.joinWifiNetwork(device)
                    else -> {
                        notifyListener()
                        screenState = SearchState.ERROR
                        resetUi()
                    }
                }
            }
        }

        // An established BLE connection triggers another establishBleConnection(null), a
        // configured network is stored and the device scanned, the listed error and timeout events
        // drop the device, and other events are ignored.
        viewLifecycleOwner.observe(viewModel.eventSubjectMain, false) { event ->
            when (event) {
                is ProvisioningEventEstablishedBleConnection -> {
                    viewModel.establishBleConnection(null)
                }

                is ProvisioningEventConfiguredWifiNetwork -> {
                    selectedNetwork = event.network
                    viewModel.scanDevice()
                }

                is ProvisioningEventErrorEstablishingBleConnection,
                is ProvisioningEventErrorConfiguringWifiNetwork,
                is ProvisioningEventErrorDeviceNotFound,
                is ProvisioningEventTimeout,
                is ProvisioningEventWiFiConnectionTimeout,
                is DeviceAlreadyProvisionedDevice,
                is ProvisioningEventReconfigureWifiNetwork,
                -> clickedChangeDevice()

                else -> Unit
            }
        }
        binding.rvGpsBasicWifiList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter must exist before the cached-list path below calls refreshNetworkList.
        binding.rvGpsBasicWifiList.adapter = WifiNetworkAdapter(requireContext(), this).apply { setHasStableIds(true) }

        // Cached networks are shown again unless a reconnect was requested, which forces a new search.
        if (scannedNetworks.isNotEmpty()) {
            val connectionSubject = viewModel.connectionSubject
            // The reconnect flag is one-shot: it is cleared here, so a later view creation shows
            // the cache again.
            val reconnectRequested = connectionSubject.value == true
            if (reconnectRequested) {
                connectionSubject.value = false
            }
            if (!reconnectRequested) {
                resetUi()
                refreshNetworkList()
                return
            }
        }
        searchNetworks(false)
    }

    /**
     * Continue stays disabled until a network is chosen again; callers needing another state set
     * it afterwards.
     */
    fun resetUi() {
        with(binding) {
            screenState = SearchState.DEFAULT
            hideProgress()
            tvTitle.text = getString(R.string.gpsb_wifi_selection_header)
            btnContinue.apply {
                text = getString(R.string.action_continue)
                isEnabled = false
            }
            btnManualNetwork.text = getString(R.string.manual_network_button_title)
            rvGpsBasicWifiList.fadeInWithDefaults()
        }
    }

    fun hideProgress() {
        with(binding) {
            if (rlProgressContainer.isVisible()) {
                rlProgressContainer.fadeOutWithOptions()
            }
        }
    }

    /**
     * Clears the BLE device and the view model's selection before the listener switches device.
     */
    private fun clickedChangeDevice() {
        viewModel.apply {
            resetBleDevice()
            selectedWifiNetwork = null
        }
        resetUi()
        notifyListener()
        listener.clickedChangeDevice()
    }

    companion object {
        internal const val BLE_FIRMWARE_VERSION = "ps_ble_fw_version"
        internal const val BLE_MAC_ADDRESS = "ps_ble_mac_address"
    }
}
