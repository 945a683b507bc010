/*
 * Lists the Wi-Fi networks the litter box reports so the user can pick one. Once the view exists,
 * it sets up the back handling, the list and the buttons, observes the view model's networks and
 * connection state, then calls searchWifi. searchWifi either goes on with a connection already in
 * progress, or starts a network scan on the device's MAC address with a 20-second timeout.
 * wifiState records which screen state is shown: resetUi sets it to default, searching sets
 * SEARCHING, and showNetworkNotFound sets NETWORK_NOT_FOUND. consumeBackPress reads it to decide
 * whether back stays on this screen. The view model is shared with the activity, so scan state
 * outlives this fragment's view.
 */
package belnelix.onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.zallelia.connect.NavigationBackCallback
import app.belnelix.ClickListener
import app.util3.addTo
import databinding.FragScfObWifiBinding
import app.ui.common.ViewBindingProperty
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import extensions.ioToMain
import extensions.isVisible
import extensions.observeHose
import extensions.subscribeThrottledClicks
import app.activity.feed.MultiTypeAdapter
import app.prefs.AppPreferences
import refresh.RefreshHandler
import rxhelpers.ScanTimeoutFallback
import scfviewmodel.NetworkScanConsumer
import scfviewmodel.SubscribeConsumer
import scfviewmodel.ViewModelConsumer
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import app.onboarding3.OnboardingDialogAction
import app.devices.ProvisioningUseCase

class WifiOnboardFragment : WifiScanState() {

    /**
     * The list adapter is given this same list instance, so changes to it show after
     * notifyDataSetChanged.
     */
    val networks = ArrayList<PsModelWifiNetwork>()

    var wifiState = OnboardingStep.DEFAULT

    /** Set when the chosen network is open: its empty password went out without the password step. */
    var skipPassword = false

    /**
     * This is scoped to the activity, so the other onboarding screens of the same activity share
     * this instance.
     */
    val viewModel: PsScfOnboardViewModel by activityViewModels()

    val binding: FragScfObWifiBinding by ViewBindingProperty(this, FragScfObWifiBinding::inflate)

    companion object

    fun showNetworkNotFound() {
        // resetUi runs first and its texts are then overwritten. Continue turns into an enabled
        // update check, and the manual button becomes "learn more".
        resetUi()
        wifiState = OnboardingStep.NETWORK_NOT_FOUND

        binding.tvWifiTitle.text = getString(R.string.ob_wifi_select_not_found)
        binding.btnContinue.text = getString(R.string.ob_check_for_update)

        binding.srlWifiNetworks.fadeOutWithOptions(false)
        binding.btnContinue.fadeInWithDefaults(false)
        binding.btnContinue.isEnabled = true

        binding.btnEnterSSIDManually.text = getString(R.string.ob_learn_more)
        binding.btnEnterSSIDManually.fadeInWithDefaults(false)
    }

    /**
     * The litter box answered the credentials: [success] opens the connected step, otherwise the
     * connecting-error step; a [thingName] given with it becomes the set-up product's name.
     */
    fun showConnectionResult(thingName: String?, success: Boolean) {
        // The name is stored even when the host is not ActScfOnboarding and no navigation follows.
        thingName?.let { viewModel.eventName = it }
        val onboarding = activity as? ActScfOnboarding ?: return
        if (success) onboarding.moveToWifiSuccessfulFragment() else onboarding.moveToWifiErrorFragment()
    }

    /** Back from the Wi-Fi help: the network search starts again. */
    fun showWifiSearch() = searchWifi(false)

    /** Reading the networks from the litter box failed: the connect-failed dialog (try again / learn more). */
    fun showRetryDialog() {
        (activity as? ActScfOnboarding)?.let { it.showDialog(OnboardingDialogAction(it, 0), true) }
    }

    fun hideWifiProgress() {
        // This fades only when the container is visible, so calling it again does nothing.
        if (binding.clWifiProgressContainer.isVisible()) {
            binding.clWifiProgressContainer.fadeOutWithOptions(false)
        }
    }

    fun searchWifi(refetchNetworks: Boolean) {

        // While connecting, no scan runs: the activity connects to the device's network and a
        // finish timeout starts.
        if (viewModel.isConnecting) {

            val activity = requireActivity() as ActScfOnboarding
            activity.connectToBelneLixWifiNetwork(false)
            viewModel.startFinishTimeout()

        } else {

            // The flag is set to true before the check, so a second call made while searching
            // never starts another scan.
            val wasSearching = viewModel.isSearching
            viewModel.isSearching = true

            // While a search already runs, this call only refreshes the continue button.
            if (wasSearching) {
                updateContinueButton()
                return
            }

            // With refetchNetworks true, the current screen stays as it is and only the scan runs
            // again.
            if (refetchNetworks.not()) {
                resetUi()
                wifiState = OnboardingStep.SEARCHING

                binding.tvWifiTitle.text = getString(R.string.ob_wifi_searching)
                binding.srlWifiNetworks.fadeOutWithOptions(false)
                binding.btnContinue.fadeOutWithOptions(false)
                binding.btnEnterSSIDManually.fadeOutWithOptions(false)

                if (binding.clWifiProgressContainer.isVisible().not()) {

                    binding.clWifiProgressContainer.fadeInWithDefaults(false)
                }
            }

            val model = viewModel
            val network = viewModel.selectedNetwork()

            // With shouldSkipScan(true), the selected network is applied without a scan. Otherwise
            // shouldSkipScan(false) only decides whether caches are cleared.
            if (model.shouldSkipScan(true)) {
                model.applySelectedNetwork(network)
            } else {
                val resetScan = model.shouldSkipScan(false)
                // With no connected device, no scan starts and isSearching stays true.
                val belneLix = model.connectedDevice.value as PsModelBelneLix?
                if (belneLix != null) {
                    val provisioning = model.provisioning
                    if (resetScan) {
                        ProvisioningUseCase.clearCaches()
                    }
                    val scanDisposables = model.scanDisposables
                    // Earlier scans held in this set are cleared before the new one is added.
                    scanDisposables.clear()

                    // Debug preference may turn onboarding encryption off; on by default
                    val encrypted = if (AppPreferences.preferences().contains("PREF_SCF_DEBUG_OB_ENCRYPTION")) {
                        // This line is reached only when the key exists, so the default true is
                        // never used here.
                        AppPreferences.preferences().getBoolean("PREF_SCF_DEBUG_OB_ENCRYPTION", true)
                    } else {
                        true
                    }

                    // If the scan emits nothing within 20000 ms, the stream switches to
                    // ScanTimeoutFallback instead of failing. doOnSubscribe is placed before
                    // ioToMain.
                    val disposable = ProvisioningUseCase.fromMacAddress(belneLix.deviceMacAddress, false, encrypted)
                        .timeout(20000L, TimeUnit.MILLISECONDS, ScanTimeoutFallback(model))
                        .doOnSubscribe(SubscribeConsumer(false, model, 2))
                        .ioToMain()
                        .subscribe(NetworkScanConsumer(model, network, 0), ViewModelConsumer(model, 12))
                    // The scan goes into the scan set, which the next search clears, and into the
                    // model-wide set.
                    disposable.addTo(scanDisposables)
                    disposable.addTo(model.disposables)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the fragment drops the view model's network requests and clears the scan set,
        // even though the view model lives on.
        viewModel.disposeNetworkRequests()
        viewModel.scanDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        val productIdentifier = PsProductType.BELNELIX.productIdentifier
        logEvent("scf_ob_wifi_list", bundleOf("ps_product_type" to productIdentifier))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as? ActScfOnboarding)?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, NavigationBackCallback(27, this))

        binding.rvWifiNetworks.layoutManager = LinearLayoutManager(activity)

        binding.rvWifiNetworks.adapter = MultiTypeAdapter(
            networks, requireActivity(), this
        )

        // This reads viewModel.device, while searchWifi reads connectedDevice. A null device or a
        // blank name shows the retry dialog instead of a label.
        val belneLix = viewModel.device.value as PsModelBelneLix?

        if (belneLix != null) {
            val deviceName = belneLix.deviceName
            if (deviceName.isBlank()) {
                showRetryDialog()
            } else {
                // Characters 3 to 5 of the name, fewer if it is shorter. For example, "AB12345"
                // gives "123" and the label "BelneLix-Smart-LE-123".
                val prefix = deviceName.take(5).drop(2)
                binding.tvNetworkName.text =
                    String.format(Locale.getDefault(), "BelneLix-Smart-LE-%s", prefix)
            }
        } else {
            showRetryDialog()
        }

        binding.btnContinue.subscribeThrottledClicks(WifiListClickLambda(this, 0))

        binding.btnEnterSSIDManually.setOnClickListener(ClickListener(3, this))

        binding.srlWifiNetworks.setOnRefreshListener(RefreshHandler(28, this))

        binding.btnBack.subscribeThrottledClicks(WifiListClickLambda(this, 1))

        // The default state is set before the observers attach, and searchWifi(false) then moves
        // to the searching state.
        resetUi()

        observeHose(viewModel.wifiNetworks, false, WifiListObserverLambda(this, 0))

        observeHose(viewModel.connectionState, false, WifiListObserverLambda(this, 4))

        searchWifi(false)
    }

    /**
     * Back on the Wi-Fi list (NavigationBackCallback kind 27): from the "no network found" state it
     * returns to the network list and is used up here; otherwise the activity goes back.
     */
    fun consumeBackPress(): Boolean {
        if (wifiState != OnboardingStep.NETWORK_NOT_FOUND) return false
        // resetUi puts wifiState back to DEFAULT, so only the first back press after "not found"
        // is consumed.
        resetUi()
        return true
    }

    fun updateContinueButton() {
        val selection = networks.firstOrNull { it.wifiIsSelected }

        // Continue is enabled only when a network is flagged as selected. Every row is then
        // redrawn.
        binding.btnContinue.isEnabled = selection != null
        binding.rvWifiNetworks.adapter?.notifyDataSetChanged()
    }

    fun resetUi() {
        wifiState = OnboardingStep.DEFAULT

        hideWifiProgress()
        binding.tvWifiTitle.text = getString(R.string.ob_wifi_select_title)

        binding.btnContinue.text = getString(R.string.action_continue)
        binding.btnContinue.fadeInWithDefaults(false)

        binding.btnEnterSSIDManually.text = getString(R.string.ob_wifi_select_change_network)
        binding.btnEnterSSIDManually.fadeInWithDefaults(false)
        // Continue is disabled after it fades in and stays that way until updateContinueButton
        // finds a selection.
        binding.btnContinue.isEnabled = false
        binding.srlWifiNetworks.fadeInWithDefaults(false)
    }
}
