/*
 * Shows the Wi-Fi networks the device reports during onboarding and lets the user pick one, then
 * moves on to a password step or connects at once to an open network. Lists arrive through the
 * activity-scoped view model's wifiNetworksState; each update is copied into the local list,
 * sorted and redrawn. scanState decides what the two buttons do: DEFAULT continues or goes to
 * manual entry, NOT_FOUND rescans or finishes the activity, and any other state ignores taps. Each
 * tap stores an analytic event with saveAnalytic and also logs it to the analytics logger, and
 * host navigation goes through listener cast to ActCSDOnBoarding.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import app.util3.observeNonNull

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.DeviceListener
import app.activity.feed.MultiTypeAdapter
import app.coroutines2.BundleUtils
import app.di.AppServicesKt.getAnalytics as analytics
import app.logging.Forest
import app.ui.common.viewBinding
import app.util3.observeLiveData
import extensions.fadeInWithDefaults
import app.util3.fadeOutWithDefaults
import androidx.core.view.isVisible
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.prirobex.PsCSDWifiNetwork
import net.rensatix.platform.databinding.FragCsdObWifiSelectBinding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

class WifiSelectFragment : PriroBexFragment(), DeviceListener {

    /**
     * Set in onAttach, so it can be used from onViewCreated onward.
     */
    lateinit var listener: CsdOnboardingListener

    /**
     * Scoped to the activity, so the selected device, selected network and scan results are shared
     * with the other onboarding fragments and outlive this fragment's view.
     */
    val viewModel by activityViewModels<PsCSDOnboardProductViewModel>()

    val binding: FragCsdObWifiSelectBinding by viewBinding(FragCsdObWifiSelectBinding::inflate)
    /**
     * Passed to retryWifiNetworks on each scan; the continue handler reads the selection from the
     * view model instead.
     */
    var selectedNetwork: PsCSDWifiNetwork? = null
    /**
     * The adapter holds this exact list, so it is changed in place (clear, addAll, sort) and never
     * replaced; a new list would not reach the adapter.
     */
    private val networks = ArrayList<PsCSDWifiNetwork>()
    /**
     * Only DEFAULT and NOT_FOUND give the two buttons an action; a tap while SEARCHING does
     * nothing.
     */
    @JvmField // written by SwitchingObserver (Java)
    var scanState = CsdWifiListState.DEFAULT

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the interface wins over the host activity; if neither
        // implements it, the cast throws ClassCastException.
        listener = (parentFragment as? CsdOnboardingListener) ?: context as CsdOnboardingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Both subscriptions are dropped when the view is destroyed. observeWifiNetworks and
        // scanForNetworks rebuild the list when the view is created again.
        viewModel.unSubscribeProductShadow()
        // The safe call skips disposal when no list subscription exists.
        viewModel.wifiListSubscription?.dispose()
    }

    /**
     * Wires the buttons and observers, attaches the adapter, then either reuses the networks
     * already held or starts a visible scan.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnContinue.apply {
            subscribeThrottledClicks {
                // scanState is read at tap time, so the same button changes meaning as the scan
                // state changes.
                when (scanState) {
                    CsdWifiListState.DEFAULT -> {
                        // save this connect selection analytic
                        val selectedDevice = viewModel.selectedDeviceState.value
                        // thingName comes from macAddress, so ps_thing_name and ps_ble_mac_address
                        // carry the same value in this event.
                        val thingName = selectedDevice?.macAddress
                        val fwVersion = selectedDevice?.fwVersion
                        val bundle = BundleUtils.createBundle(
                            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                            "ps_thing_name" to thingName,
                            "ps_ble_mac_address" to thingName,
                            "ps_ble_fw_version" to fwVersion,
                        )
                        PsApplication.getAppServices()?.saveAnalytic(
                            "prisano_ob_net_found_clicked_continue",
                            PsDataAnalyticType.EVENT,
                            bundle
                        )
                        analytics().logEvent(
                            "prisano_ob_net_found_clicked_continue",
                            bundle
                        )
                        val selectedNetwork = viewModel.getSelectedWifiNetwork()
                        // With no selection nothing happens; refreshNetworkList also keeps the
                        // button disabled in that case.
                        selectedNetwork?.also { network ->
                            if (network.securityType > 0) {
                                //Network requires password
                                (listener as ActCSDOnBoarding).apply {
                                    // copy only runs when analyticsProvisioningData already
                                    // exists; a null value stays null.
                                    viewModel.analyticsProvisioningData =
                                        viewModel.analyticsProvisioningData?.copy(openNetwork = false)
                                    // The chosen network travels to the password step in the
                                    // fragment arguments under "args_network".
                                    navigate(
                                        WifiPasswordFragment().withArgs(
                                            "args_network" to network
                                        )
                                    )
                                }


                            } else {
                                //Network password is not required
                                (listener as ActCSDOnBoarding).apply {
                                    viewModel.analyticsProvisioningData =
                                        viewModel.analyticsProvisioningData?.copy(openNetwork = true)
                                    retryNetworkSetup(true, isOpen = true)
                                    // An open network is joined with an empty password string.
                                    viewModel.connectWifi("")
                                }

                                val deviceState = viewModel.selectedDeviceState.value
                                // putAll overwrites keys that are already there, so the fw version
                                // and MAC from buildDeviceBundle are replaced by the same fields
                                // read here.
                                val wifiSelectBundle = buildDeviceBundle().apply {
                                    putAll(
                                        BundleUtils.createBundle(
                                            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                                            "ps_thing_name" to deviceState?.thingName,
                                            "ps_ble_fw_version" to deviceState?.fwVersion,
                                            "ps_ble_mac_address" to deviceState?.macAddress,
                                            "ps_ble_connected" to true,
                                            "ps_network_open" to true,
                                            "ps_ble_rssi" to deviceState?.bleRssi,
                                            "ps_mqtt_connected" to viewModel.isBrokerConnected()
                                        )
                                    )
                                }
                                logEvent("csd_ob_wifi_password", wifiSelectBundle)
                            }
                        }
                    }
                    // No networks were found, so continue means scan again with the searching
                    // screen shown.
                    CsdWifiListState.NOT_FOUND -> {
                        val selectedDevice = viewModel.selectedDeviceState.value
                        val thingName = selectedDevice?.macAddress
                        val fwVersion = selectedDevice?.fwVersion
                        val bundle = BundleUtils.createBundle(
                            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                            "ps_thing_name" to thingName,
                            "ps_ble_mac_address" to thingName,
                            "ps_ble_fw_version" to fwVersion,
                        )
                        PsApplication.getAppServices()?.saveAnalytic(
                            "csd_ob_wifi_not_found_rescan_tapped",
                            PsDataAnalyticType.EVENT,
                            bundle
                        )
                        analytics().logEvent(
                            "csd_ob_wifi_not_found_rescan_tapped",
                            bundle
                        )
                        scanForNetworks(isAutomatedRetry = false)
                    }
                    else -> Unit
                }
            }
            // A long press opens the dialog only once a device is selected, and returning true
            // consumes the press.
            setOnLongClickListener {
                viewModel.selectedDeviceState.value?.let {
                    showAlertDialog(requireContext())
                }
                true
            }
        }

        binding.btnOptOut.apply {
            subscribeThrottledClicks {
                when (scanState) {
                    CsdWifiListState.DEFAULT -> {
                        // save this opt out analytic
                        val selectedDevice = viewModel.selectedDeviceState.value
                        val thingName = selectedDevice?.macAddress
                        val fwVersion = selectedDevice?.fwVersion
                        val bundle = BundleUtils.createBundle(
                            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                            "ps_thing_name" to thingName,
                            "ps_ble_mac_address" to thingName,
                            "ps_ble_fw_version" to fwVersion,
                        )
                        PsApplication.getAppServices()?.saveAnalytic(
                            "csd_ob_wifi_found_manual_tapped",
                            PsDataAnalyticType.EVENT,
                            bundle
                        )
                        analytics().logEvent(
                            "csd_ob_wifi_found_manual_tapped",
                            bundle
                        )
                        (listener as ActCSDOnBoarding).navigate(CsdObWifiManualNetworkFragment())
                    }

                    // Cancel from the not-found state closes the whole onboarding activity.
                    CsdWifiListState.NOT_FOUND -> {
                        // save this cancel analytic
                        val selectedDevice = viewModel.selectedDeviceState.value
                        val thingName = selectedDevice?.macAddress
                        val fwVersion = selectedDevice?.fwVersion
                        val bundle = BundleUtils.createBundle(
                            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                            "ps_thing_name" to thingName,
                            "ps_ble_mac_address" to thingName,
                            "ps_ble_fw_version" to fwVersion,
                        )
                        PsApplication.getAppServices()?.saveAnalytic(
                            "csd_ob_wifi_not_found_cancel_tapped",
                            PsDataAnalyticType.EVENT,
                            bundle
                        )
                        analytics().logEvent(
                            "csd_ob_wifi_not_found_cancel_tapped",
                            bundle
                        )
                        (listener as ActCSDOnBoarding).finish()
                    }

                    else -> Unit
                }
            }
        }

        // Pull to refresh rescans without changing the title, state or list; the spinner stops
        // when the next list arrives in observeWifiNetworks.
        binding.swipeRefresh.setOnRefreshListener {
            scanForNetworks(isAutomatedRetry = true)
        }

        observeSelectedDevice()

        observeWifiNetworks()

        // Only BLE_ERROR_ONBOARDING shows the failure card; every other status is ignored here.
        observeNonNull(this, viewModel.onboardingStatusState) {
            when (viewModel.onboardingStatusState.value?.first) {
                device2.ProvisioningState.BLE_ERROR_ONBOARDING -> (listener as ActCSDOnBoarding).showCSDOnboardingFailureCard()
                else -> Unit
            }
        }
        with(binding.rvPriroBexWifiList) {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets this fragment as its DeviceListener and the shared networks list;
            // stable IDs let it keep rows matched across full redraws.
            adapter = MultiTypeAdapter(
                requireContext(),
                networks,
                this@WifiSelectFragment
            ).apply { setHasStableIds(true) }
        }
        // Existing networks are reused only when the list is not empty and mqttStatusLive is not
        // true. If it is true, it is set back to false and a fresh scan runs; for example 3
        // networks and mqttStatusLive true lead to a scan. The reset only happens when the list is
        // non-empty, because the && stops at an empty list.
        if (networks.isNotEmpty() && (viewModel.mqttStatusLive.value == true).also { isCurrentlyOnBoarding ->
                if (isCurrentlyOnBoarding) {
                    viewModel.mqttStatusLive.value = false
                }
            }.not()) {
            // Reset runs before refresh because it disables continue, and refresh enables it again
            // when the view model still holds a selection.
            resetToDefaultState()
            refreshNetworkList()
        } else {
            scanForNetworks(isAutomatedRetry = false)
        }
    }

    private fun observeSelectedDevice() {
        observeLiveData(
            owner = this,
            liveData = viewModel.selectedDeviceState,
            flag = false
        ) { selectedDevice ->
            selectedDevice.run {
                // A failed suffix lookup is logged and counted as no suffix, which sends the host
                // back to the permission screen.
                val thingNameSuffix = try {
                    viewModel.getThingNameSuffix()
                } catch (e: Throwable) {
                    Forest.error(e)
                    null
                }
                thingNameSuffix?.let {
                    // The title is the fixed text followed by the suffix, so a suffix X gives
                    // "Smart Door-LE X".
                    binding.tvDeviceTitle.text = String.format("Smart Door-LE %s", it)
                    binding.tvFwVersion.text = this.fwVersion ?: ""
                    // registers this observer again after each update
                    observeSelectedDevice()
                } ?: (listener as ActCSDOnBoarding).showPermissionScreen(false)
            }
        }
    }

    /**
     * Replaces the shown networks with each emitted list. The first list after a visible search
     * also returns the screen to DEFAULT and logs csd_ob_wifi_list once.
     */
    private fun observeWifiNetworks() {
        observeLiveData(
            owner = this,
            liveData = viewModel.wifiNetworksState,
            flag = false
        ) {
            if (scanState == CsdWifiListState.SEARCHING) {
                resetToDefaultState()
                logEvent("csd_ob_wifi_list", buildDeviceBundle())
            }
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
            networks.clear()
            networks.addAll(it)
            refreshNetworkList()
            // registers this observer again after each update
            observeWifiNetworks()
        }
    }

    /**
     * Continue is enabled only while the view model holds a selected network. sort uses the
     * natural ordering of PsCSDWifiNetwork, and notifyDataSetChanged redraws every row.
     */
    fun refreshNetworkList() {
        val selectedNetwork = viewModel.getSelectedWifiNetwork()
        binding.btnContinue.isEnabled = selectedNetwork != null
        networks.sort()
        binding.rvPriroBexWifiList.adapter?.notifyDataSetChanged()
    }

    /**
     * Continue stays disabled here; refreshNetworkList is what enables it again.
     */
    fun resetToDefaultState() {
        scanState = CsdWifiListState.DEFAULT
        hideProgress()
        binding.tvTitle.text = getString(R.string.pick_wifi_network_join_message)
        binding.btnContinue.text = getString(R.string.generic_continue)
        binding.btnContinue.isEnabled = false
        binding.btnOptOut.text = getString(R.string.wifi_onboarding_alternative_opt_out_message)
        binding.rvPriroBexWifiList.fadeInWithDefaults()
    }

    private fun hideProgress() {
        // Fades out only when the progress view is visible, so the animation is not run on a
        // hidden view.
        if (binding.rlProgressContainer.isVisible) {
            binding.rlProgressContainer.fadeOutWithDefaults()
        }
    }

    /**
     * Both paths ask the view model for a new network list. The non-automated path also shows the
     * searching screen and logs csd_ob_wifi_searching.
     */
    fun scanForNetworks(isAutomatedRetry: Boolean) {
        if (isAutomatedRetry.not()) {
            // Reset has to come first, because it sets DEFAULT; the next line then leaves the
            // state at SEARCHING.
            resetToDefaultState()
            scanState = CsdWifiListState.SEARCHING
            binding.tvTitle.text = getString(R.string.pick_wifi_network_search_title)
            binding.rvPriroBexWifiList.fadeOutWithDefaults()
            if (binding.rlProgressContainer.isVisible.not()) {
                binding.rlProgressContainer.fadeInWithDefaults()
            }
            logEvent("csd_ob_wifi_searching", buildDeviceBundle())
        }
        viewModel.retryWifiNetworks(selectedNetwork)
    }

    /**
     * Holds null values when no device is selected yet.
     */
    fun buildDeviceBundle(): Bundle {
        val selectedDevice = viewModel.selectedDeviceState.value
        return BundleUtils.createBundle(
            "ps_ble_fw_version" to selectedDevice?.fwVersion,
            "ps_ble_mac_address" to selectedDevice?.macAddress,
        )
    }

    /**
     * Does nothing when the host is not ActCSDOnBoarding or the fragment is detached.
     */
    fun notifyHost() {
        (activity as? ActCSDOnBoarding)?.dismissProgressDialog()
    }

    companion object
}

/** Gives the fragment its arguments, as the onboarding's navigate call expects them. */
private fun <T : androidx.fragment.app.Fragment> T.withArgs(vararg args: Pair<String, Any?>): T =
    apply { arguments = androidx.core.os.bundleOf(*args) }
