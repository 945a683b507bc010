/*
 * Runs the Wi-Fi selection step of LTE onboarding against the activity-scoped
 * PsLteProvisioningViewModel. The view model finds nearby networks, the list is shown in a
 * RecyclerView, and the chosen network goes on to password entry or is submitted at once.
 * onViewCreated wires the buttons and registers WifiSelectLambda observers for the cradle, the
 * network list and the provisioning state, plus a SwitchingObserver on wifiNetworksLive. It then
 * either shows a kept list again or starts searchNetworks. The networks list and searchState are
 * shared with WifiSelectLambda, which refills the one and reads the other. The listener is cast to
 * ActLteOnboarding or BaseMqttActivity, so it must be one of those.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseMqttActivity
import ui.logScreenView
import app.zallelia.connect.NavigationBackCallback
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import app.util3.ioToMainSingle
import extensions.isVisible
import extensions.observeEventsFor
import app.util3.observeLiveData
import common.setOnClickListenerThrottled
import errors.NotConnectedError as ConnectionException
import app.devices.ProvisioningUseCase
import io.reactivex.rxjava3.core.Single
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.databinding.FragLteObWifiSelectBinding
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import app.cradle.state.GpsLteBleCradleModel
import app.cradle.state.ProvisioningCallback as ProvisioningConsumer
import app.cradle.state.WifiNetworkConsumer as ProvisioningNetworkConsumer
import app.cradle.state.ProvisioningSubscriber
import app.ui.common.ViewBindingProperty
import app.ui.adapters2.WifiListAdapter as WifiNetworkAdapter
import app.ui.adapters2.WifiSelectionListener as WifiSelectListener
import viewmodel.base.ViewModelBase
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import setup.NetworkEntryFragment
import java.util.concurrent.TimeUnit

class LteWifiSelectFragment : ViewModelBase(), WifiSelectListener {

    /**
     * Lateinit and set in onAttach; the casts to ActLteOnboarding or BaseMqttActivity throw
     * ClassCastException if the resolved listener has another type.
     */
    lateinit var listener: LteOnboardingListener
    /**
     * Set by onWifiSelected and handed to requestNetworks or ProvisioningNetworkConsumer when a
     * search runs; nothing here clears it.
     */
    var selectedNetwork: PsWifiNetwork? = null
    val viewModel: PsLteProvisioningViewModel by activityViewModels()
    /**
     * Held by the fragment rather than the view, so it outlives view recreation; onViewCreated
     * reshows it when non-empty, WifiSelectLambda replaces its contents, and refreshAdapter sorts
     * it in place.
     */
    val networks = ArrayList<PsWifiNetwork>()
    /**
     * SEARCHING only between searchNetworks(false) and the next showDefaultState; WifiSelectLambda
     * reads it to tell a list that ends a search from one that arrives otherwise.
     */
    @JvmField
    var searchState = WifiSearchState.DEFAULT
    val binding: FragLteObWifiSelectBinding by ViewBindingProperty(this, FragLteObWifiSelectBinding::inflate)

    /**
     * The fade runs only while the container is visible, so an already hidden container is not
     * faded again.
     */
    fun hideProgressContainer() {
        if (binding.rlProgressContainer.isVisible()) {
            binding.rlProgressContainer.fadeOutWithOptions()
        }
    }

    fun dismissListenerProgress() {
        (listener as BaseMqttActivity).dismissProgress()
    }

    /** The steps SwitchingObserver kind 7 (the cradle's onboarding states on wifiNetworksLive) takes, under its names. */
    fun notifyListener() = dismissListenerProgress()

    fun resetUi() = showDefaultState()

    fun hideProgress() = hideProgressContainer()

    fun getDeviceBundle(): Bundle = deviceBundle()

    /**
     * isRefresh is true for pull-to-refresh, where the swipe indicator shows progress, so title,
     * list and progress container are left alone; false first resets the screen, then switches it
     * to a searching look.
     */
    fun searchNetworks(isRefresh: Boolean) {
        if (!isRefresh) {
            showDefaultState()
            searchState = WifiSearchState.SEARCHING
            binding.tvTitle.text = getString(2131953518)
            binding.rvGpsBasicWifiList.fadeOutWithOptions()
            if (!binding.rlProgressContainer.isVisible()) {
                binding.rlProgressContainer.fadeInWithDefaults(false)
            }
        }
        val model = viewModel
        val network = selectedNetwork
        // With a live connection and a session, the view model is asked for networks directly and
        // no scan is scheduled. A NotConnectedError from getSession counts as no session and falls
        // through to the scan.
        if (model.isConnected(true)) {
            val connection = try {
                ProvisioningUseCase.getSession()
            } catch (e: ConnectionException) {
                null
            }
            if (connection != null) {
                model.requestNetworks(network)
                return
            }
        }
        // Otherwise start a fresh scan after a short delay.
        val connected = model.isConnected(false)
        val scanDisposables = model.scanDisposables
        // Clearing before the single add below leaves scanDisposables holding only the newest
        // scan, however often refresh is pulled.
        scanDisposables.clear()
        // An ongoing scan is cancelled only when isConnected(false) holds.
        if (connected) {
            model.cancelScan()
        }
        // delaySubscription makes the scan start 1000 ms after subscribing. Success goes to
        // ProvisioningNetworkConsumer with the selected network, errors to ProvisioningConsumer
        // with 11.
        val scan = Single.create(ProvisioningSubscriber(model, 0))
            .delaySubscription(1000L, TimeUnit.MILLISECONDS)
        val disposable = scan.ioToMainSingle()
            .subscribe(ProvisioningNetworkConsumer(model, network, 1), ProvisioningConsumer(model, 11))
        // The same disposable goes into both containers: scanDisposables lets the next search drop
        // it, and model.disposables groups it with the view model's other subscriptions.
        scanDisposables.add(disposable)
        model.disposables.add(disposable)
    }

    /**
     * Continue is enabled only while the view model reports a selection. The list is sorted in
     * place by PsWifiNetwork's natural order, and a copy is submitted, so a later clear or addAll
     * on networks does not touch the list the adapter was given.
     */
    fun refreshAdapter() {
        val network = viewModel.getNetworkSelected()
        binding.btnContinue.isEnabled = network != null
        val networks = networks
        networks.sort()
        val adapter = binding.rvGpsBasicWifiList.adapter
        // Before onViewCreated sets the adapter, or if it is another type, nothing is submitted.
        val listAdapter = if (adapter is WifiNetworkAdapter) adapter else null
        if (listAdapter != null) {
            listAdapter.submitList(networks.toList())
        }
    }

    fun enableActions() {
        dismissListenerProgress()
        binding.btnContinue.isEnabled = true
        binding.btnManualNetwork.isEnabled = true
    }

    /**
     * Continue stays disabled here until refreshAdapter sees a selection or enableActions turns it
     * on.
     */
    fun showDefaultState() {
        searchState = WifiSearchState.DEFAULT
        hideProgressContainer()
        binding.tvTitle.text = getString(2131952882)
        val btnContinue = binding.btnContinue
        btnContinue.text = getString(2131952880)
        btnContinue.isEnabled = false
        binding.btnManualNetwork.text = getString(2131952881)
        binding.rvGpsBasicWifiList.fadeInWithDefaults(false)
    }

    /**
     * The image is always set. The name uses the last three characters of thingName: "ABC12345"
     * gives "GPS Base-LE 345". With no details or a thingName shorter than three, neither name nor
     * firmware version changes.
     */
    fun showDeviceInfo(model: GpsLteBleCradleModel) {
        binding.imgDevice.setImageDrawable(ContextCompat.getDrawable(requireContext(), model.toChargingBaseType().imageRes))
        val details = viewModel.cradleDetails.value
        var suffix: String? = null
        if (details != null) {
            val serial = details.thingName
            if (serial != null && serial.length >= 3) {
                suffix = serial.substring(serial.length - 3)
            }
        }
        if (suffix != null) {
            binding.tvDeviceName.text = String.format("GPS Base-LE %s", suffix)
            val firmwareVersion = model.fwVersion
            if (firmwareVersion != null) {
                binding.tvFirmwareVersion.text = firmwareVersion
            }
        }
    }

    /**
     * With no cradle yet, both entries are put into the bundle as null.
     */
    fun deviceBundle(): Bundle {
        val cradle = viewModel.cradle.value
        return bundleOf(
            "ps_ble_fw_version" to cradle?.fwVersion,
            "ps_ble_mac_address" to cradle?.macAddress,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        val fromParent = if (parent is LteOnboardingListener) parent else null
        listener = fromParent ?: context as LteOnboardingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onResume() {
        super.onResume()
        logScreenView("gpslte_ob_wifi_list")
    }

    /**
     * The scan and status subscriptions are disposed on every stop; onResume does not restart
     * them.
     */
    override fun onStop() {
        super.onStop()
        val model = viewModel
        model.wifiScanDisposable?.dispose()
        model.statusDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.btnBack.setOnClickListenerThrottled { (listener as ActLteOnboarding).navigateBack() }
        binding.btnContinue.setOnClickListenerThrottled { continueWithSelectedNetwork() }
        binding.btnManualNetwork.setOnClickListenerThrottled {
            (listener as ActLteOnboarding).replaceFragment(NetworkEntryFragment.newInstance(null))
        }
        // Pull-to-refresh searches without resetting the screen.
        binding.swipeRefresh.setOnRefreshListener { searchNetworks(true) }
        observeLiveData(viewLifecycleOwner, viewModel.cradle, false, WifiSelectLambda(this, 1))
        observeLiveData(viewLifecycleOwner, viewModel.wifiNetworks, false, WifiSelectLambda(this, 2))
        // The network search ended: the pull-to-refresh indicator stops.
        observeEventsFor(viewModel.networkEvent, false) { binding.swipeRefresh.isRefreshing = false }
        observeLiveData(viewLifecycleOwner, viewModel.getState(), false, WifiSelectLambda(this, 0))
        // The cradle's onboarding states (networks not found, ready, invalid password...): kind 7 re-registers itself after each value.
        @Suppress("UNCHECKED_CAST")
        app.util3.observeIfPresent(this, viewModel.wifiNetworksLive, app.dispatch3.SwitchingObserver(7, this) as androidx.lifecycle.Observer<Any?>)
        // setHasStableIds comes before the adapter is attached, since RecyclerView.Adapter throws
        // once observers are registered.
        this.binding.rvGpsBasicWifiList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = WifiNetworkAdapter(requireContext(), this)
        adapter.setHasStableIds(true)
        this.binding.rvGpsBasicWifiList.adapter = adapter
        val cradle = viewModel.cradle.value
        if (cradle != null) {
            showDeviceInfo(cradle)
        }
        // Bound to viewLifecycleOwner, so the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigationBackCallback(16, this))
        // A kept list is shown again unless a new search was requested.
        if (networks.isNotEmpty()) {
            // Example: with a kept list and needsRefresh true, the flag is reset to false and a
            // full search follows; with it false or null, the kept list is shown again without
            // searching.
            val needsRefresh = viewModel.needsRefresh
            val requested = needsRefresh.value == true
            if (requested) {
                needsRefresh.value = false
            }
            if (!requested) {
                showDefaultState()
                refreshAdapter()
                return
            }
        }
        // Reached with an empty list or when a refresh was requested.
        searchNetworks(false)
    }

    /** A secured network asks for its password; an open one is submitted at once. */
    fun continueWithSelectedNetwork() {
        // Without a selection, Continue does nothing.
        val network = viewModel.getNetworkSelected() ?: return
        if (network.isSecured) {
            (listener as ActLteOnboarding).replaceFragment(NetworkEntryFragment.newInstance(network.wifiName))
        } else {
            // An open network is submitted with an empty password.
            viewModel.onNetworkSelected("")
        }
    }

    /**
     * The selection is stored in the view model before refreshAdapter reads it back to enable
     * Continue; for an open network the view model's password is set to empty.
     */
    override fun onWifiSelected(network: PsWifiNetwork) {
        selectedNetwork = network
        viewModel.updateWifiSelection(network)
        refreshAdapter()
        if (!network.isSecured) {
            viewModel.updatePassword("")
        }
    }

    companion object {
        fun newInstance() = LteWifiSelectFragment()
    }
}
