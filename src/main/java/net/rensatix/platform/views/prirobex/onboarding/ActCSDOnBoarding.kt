/*
 * Runs the door onboarding flow as one screen whose steps are fragments swapped in by
 * replaceFragment. The intent extras pick the entry point: a thing name starts a firmware update,
 * a product starts re-provisioning, and neither starts a fresh set-up. From then on, step
 * fragments call back through the host interfaces, and each callback chooses the next fragment.
 * Alongside the steps, the shared view model keeps the selected device, the Bluetooth state and an
 * analytics record that several steps update. Bluetooth access is checked as scan permission
 * first, then connect permission, before the view model checks the adapter. navigateAfterSetup
 * leaves the flow by finishing, restarting on the dashboard, or moving on to customisation.
 */
package net.rensatix.platform.views.prirobex.onboarding

import android.content.Context
import app.analytics.AnalyticsTracker
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.renrenia.PriroBexFragment
import app.prisano.ui.CsdBluetoothErrorFragment
import app.base2.BaseDialogFragment
import app.prirobex.launch.CsdActivityBase
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LinearLayoutBinding
import app.dialog.PsButtonsDialogView
import app.door.error.BrokerConnectionError
import app.door.error.ProvisioningError
import app.util3.observeLiveData
import java.util.Date
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDDoorAnalyticsProvisioningData
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct
import net.rensatix.platform.views.rensatix.ActDashboard
import app.ui.listeners2.PermissionRequester
import app.csd.onboarding.*
import app.prirobex.onboarding.OnboardingDialogAction
import app.util3.hasBluetoothConnectPermission
import app.util3.hasBluetoothScanPermission

@AndroidEntryPoint
class ActCSDOnBoarding : CsdActivityBase(1), SetupProductHost, InjectedSheetHost,
    OnboardingHost, OnboardingListener, ScanResultFragmentHost, CsdOnboardingListener,
    OnboardingStepListener, WifiPasswordListener, ObserverLambda, DashboardRunnable,
    UpdateListener, BaseBluetoothFragment, UpdateStatusHost, NoProductsFoundListener {

    companion object {
        /**
         * Intent extra keys. createIntent writes them and the lazy properties below read them
         * back, so the two must stay in step.
         */
        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_THING_NAME = "thingName"

        /**
         * Screen name sent to analytics when the version-not-supported dialog opens.
         */
        private const val TRACKING_SCREEN_EXCLUDE_BLUETOOTH_VALUE =
            "csd_setup_version_no_longer_supported"

        /**
         * Opens the door set-up for [product], or with [thingName] the firmware update of that
         * door (the update flow finishes when it is done).
         */
        fun createIntent(context: Context, product: PsCSDProduct?, thingName: String?): Intent =
            Intent(context, ActCSDOnBoarding::class.java)
                .putExtra(KEY_PRODUCT, product)
                .putExtra(KEY_THING_NAME, thingName)
    }

    /**
     * Activity-scoped view model shared with the step fragments. It holds the selected device, the
     * Wi-Fi networks, the step list and the analytics record.
     */
    val viewModel: PsCSDOnboardProductViewModel by viewModels()
    /**
     * Run by the primary button of the version-not-supported dialog. When no one has set it, that
     * button runs nothing here.
     */
    var navigator: (() -> Unit)? = null
    @JvmField
    var stateHolder: BaseDialogFragment? = null

    /**
     * Registered as a field so it exists before the activity starts. Whatever the settings screen
     * returns, the permission check simply runs again on return.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkBluetoothPermissions()
        }

    /**
     * Read lazily from the extras. It is null when the intent carried no product, which selects
     * the fresh set-up path.
     */
    private val productLazy: PsCSDProduct? by lazy {
        intent.extras?.getParcelable<PsCSDProduct?>(KEY_PRODUCT)
    }

    /**
     * Non-null only for the firmware-update entry. navigateAfterSetup then just finishes instead
     * of moving on.
     */
    private val thingNameLazy: String? by lazy {
        intent.getStringExtra(KEY_THING_NAME)
    }

    /**
     * Created at field init, alongside the launcher, so the requesters are set up before the
     * activity starts.
     */
    private val bluetoothConnectPermission = PermissionRequester(this, Manifest.permission.BLUETOOTH_CONNECT)
    private val bluetoothScanPermission = PermissionRequester(this, Manifest.permission.BLUETOOTH_SCAN)

    /**
     * Inflated on first use in onCreate, without a parent view. NONE skips the lazy lock.
     */
    private val binding: LinearLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutBinding(layoutInflater.inflate(R.layout.act_csd_onboarding, null) as android.widget.LinearLayout)
    }

    /**
     * Observes the view model's live data.
     */
    override fun initViews() {
        // Bluetooth turned on closes the state dialogs and starts the scan (OnboardingDialogAction 0).
        observeLiveData(viewModel.bluetoothEnabledAlias, false) {
            OnboardingDialogAction(this, 0).invoke(it)
        }
        observeLiveData(viewModel.provisioningDataState, false) { state ->
            // A failed provisioning-URL request arrives as Left(error).
            (state as? app.either.Left)?.let { handleError(it.value) }
        }
    }

    /**
     * Checks scan permission before connect permission, and only with both calls
     * viewModel.checkBluetooth. In each request, the first callback re-runs this method, the
     * second shows the Bluetooth error, and the third opens this app's system settings page. For
     * example, with scan granted but connect missing, connect is requested; once it is granted,
     * the re-entry finds both and checks Bluetooth.
     */
    fun checkBluetoothPermissions() {
        val hasBluetoothScanPermission = hasBluetoothScanPermission(this)
        if (!hasBluetoothScanPermission) {
            bluetoothScanPermission.request(
                { checkBluetoothPermissions() },
                { viewModel.showBluetoothError() },
                { /* Handle shouldShowPermissionRationale */
                    activityResultLauncher.launch(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                    )
                })
        } else {
            val hasBluetoothConnectPermission: Boolean = hasBluetoothConnectPermission(this)
            if (!hasBluetoothConnectPermission) {
                bluetoothConnectPermission.request(
                    { checkBluetoothPermissions() },
                    { viewModel.showBluetoothError() },
                    { /* Handle shouldShowPermissionRationale */
                        activityResultLauncher.launch(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    })
            } else {
                viewModel.checkBluetooth(this)
            }
        }
    }

    // region Impl
    override fun handleViewState(
        fragment: WifiStatusFragment,
        viewState: WifiStatusState,
        thingName: String?
    ) {
        // Routes outcomes reported by the Wi-Fi status step. Bad credentials with a known thing
        // name end the set-up; without one, the screen goes back. A ProvisioningError is tested
        // before canGoBack, so it always pops to the WifiSelectFragment back-stack entry, keeping
        // that entry. Other errors go back when allowed and otherwise finish. All other states are
        // ignored.
        when (viewState) {
            is InvalidCredentialsState -> {
                if (thingName != null) {
                    navigateAfterSetup(thingName)
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            is ConnectErrorState -> {
                if (viewState.error is ProvisioningError) {
                    supportFragmentManager.popBackStack(
                        WifiSelectFragment::class.java.name, 0)
                } else if (viewState.canGoBack) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    finish()
                }
            }
            else -> {}
        }
    }

    override fun showNetworkSetup(
        thingName: String?,
        hasBluetooth: Boolean,
        isInit: Boolean,
        isOpen: Boolean
    ) {
        // Only the path without Bluetooth counts a network attempt; for example, 2 becomes 3. A
        // null record stays null, since copy is only called through ?.
        if (!hasBluetooth) {
            val networkAttempts = viewModel.analyticsProvisioningData?.networkAttempts ?: 1
            viewModel.analyticsProvisioningData =
                viewModel.analyticsProvisioningData?.copy(networkAttempts = networkAttempts + 1)
        }
        // This runs on every call, so manualNetwork always reflects the latest manual-network
        // flag.
        viewModel.analyticsProvisioningData = viewModel.analyticsProvisioningData?.copy(manualNetwork = isInit)

        // With Bluetooth, the loader step receives the manual and open flags as arguments. Without
        // it, the status screen opens directly in the invalid-credentials state for the selected
        // device.
        val fragment: PriroBexFragment = if (hasBluetooth) {
            ProvisioningLoaderFragment().apply {
                arguments = bundleOf(
                    "args_manual_network" to isInit,
                    "args_open_network" to isOpen
                )
            }
        } else {
            WifiStatusFragment.newInstance(
                InvalidCredentialsState(isOpen, isInit),
                thingName,
                viewModel.selectedDeviceState.value)
        }
        replaceFragment(fragment)
    }

    /**
     * Provisioning fell back to scanning for the door: the set-up troubleshooting help opens, with
     * the door's BLE details (firmware, MAC) as its arguments.
     */
    fun showBleHelp(analyticsData: Bundle) {
        replaceFragment(CsdObTroubleshootingFragment().apply { arguments = analyticsData })
    }

    /**
     * Logs the screen with the caller's analytics bundle, then shows a dialog whose secondary
     * button closes the whole onboarding.
     */
    fun showVersionNotSupportedDialog(analyticsData: Bundle?) {
        AnalyticsTracker.trackScreen(
            this, TRACKING_SCREEN_EXCLUDE_BLUETOOTH_VALUE, analyticsData)
        val dialog = PsButtonsDialogView(this)
        PsButtonsDialogView.bindContent(dialog,
            getString(R.string.ls_csd_lbl_bluetooth_exclude_error_title),
            getString(R.string.ls_csd_lbl_bluetooth_exclude_error_msg),
            getString(R.string.ls_csd_lbl_bluetooth_exclude_btn_primary),
            null,
            getString(R.string.ls_csd_lbl_bluetooth_exclude_btn_secondary), 0)

        dialog.setPrimaryClickListener {
            navigator?.invoke()
        }
        dialog.setSecondaryClickListener {
            finish()
        }

        dialog.showDialog(false, true)
            .show()
    }

    /**
     * Shows the door connection step, reusing the fragment if it is already added.
     */
    fun showDoorConnection(thingName: String?) {
        // Looks for a fragment tagged with the class name. A match of another type is ignored, and
        // a new instance is created for thingName.
        val existing = supportFragmentManager
            .findFragmentByTag(DoorConnectionFragment::class.java.name) as? PriroBexFragment
        val fragment = existing as? DoorConnectionFragment
            ?: DoorConnectionFragment.newInstance(thingName)
        replaceFragment(fragment)
    }

    /**
     * includeScanProducts fills the same second argument of ConnectErrorState that
     * onProvisioningFailed uses for canGoBack.
     */
    override fun showPermissionScreen(includeScanProducts: Boolean) {
        showViewState(ConnectErrorState(BrokerConnectionError.INSTANCE, includeScanProducts))
    }

    /**
     * The entry extras decide the exit, not the thingName argument. Entry by thing name finishes.
     * Entry with a product restarts on the dashboard in a new, cleared task and finishes this
     * task. A fresh set-up opens customisation with the thing name and analytics record, then
     * finishes. thingName is used only in that last case.
     */
    override fun navigateAfterSetup(thingName: String?) {
        val product = productLazy
        if (thingNameLazy != null) {
            finish()
        } else {
            if (product != null) {
                val mIntent = Intent(this, ActDashboard::class.java)
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(mIntent)
                finishAffinity()
            } else {
                val intent = ActCSDCustomizeProduct.buildIntent(
                    this, thingName, analyticsData = viewModel.analyticsProvisioningData)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * A selected device takes the Bluetooth path with its id as the thing name. Otherwise the path
     * without Bluetooth runs, which also counts a network attempt.
     */
    override fun retryNetworkSetup(networkSelected: Boolean, isOpen: Boolean) {
        viewModel.getSelectedDeviceId()?.let {
            showNetworkSetup(it, true, networkSelected, isOpen)
        } ?: run {
            showNetworkSetup(null, false, networkSelected, isOpen)
        }
    }

    /**
     * Initializes the page.
     * @param savedInstanceState the state of the saved instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (savedInstanceState != null) {
            // A recreated screen keeps its steps, analytics and restored fragments.
            viewModel.loadProvisioningForType()
            return
        }

        // Don't keep the onboard steps around on the viewmodel across visits
        viewModel.onboardingStepLive.value?.clear()
        // Clear the networks
        (viewModel.wifiNetworksLive.value as? MutableList<*>)?.clear()
        // A fresh visit forgets any product from an earlier visit before the entry step is chosen.
        viewModel.currentProduct = null
        // Starts a new analytics record stamped with the current time in epoch milliseconds. The
        // remaining fields start empty, false or zero, and later steps fill them through copy.
        viewModel.analyticsProvisioningData = PsCSDDoorAnalyticsProvisioningData(
            "",
            false,
            false,
            0,
            false,
            0,
            false,
            Date().time,
            0L,
            0L,
        )

        // Called on both the restored and the fresh path, after the reset so it sees cleared
        // state.
        viewModel.loadProvisioningForType()

        val thingName = thingNameLazy
        val product = productLazy
        // Precedence is thing name, then product, then fresh set-up. An intent with both a thing
        // name and a product therefore opens the update step.
        val initialFragment: PriroBexFragment = if (thingName != null) {
            UpdatingDoorFragment.newInstance(thingName)
        } else if (product != null) {
            ReProvisioningStep1Fragment().apply {
                arguments = bundleOf("ARGS_PRODUCT" to product)
            }
        } else {
            SetupProductFragment()
        }
        // The entry step passes false as the second argument, unlike every later step, which uses
        // the default.
        replaceFragment(initialFragment, false)
    }

    override fun showBleScanPermission(fragment: ScanProductFragment, showError: Boolean) {
        // showError is passed to the error fragment, which presumably uses it to decide between
        // asking for scan permission and showing the error.
        val bleError = CsdBluetoothErrorFragment().apply {
            arguments = bundleOf("args_require_ble_scan_permission" to showError)
        }
        // Into the frame the screen's layout holds, where the other steps go (replaceFragment).
        showFragment(bleError, true, true, R.id.secondFrame)
    }

    override fun performApiCancel() {
        finish()
    }

    override fun performAppCancel() {
        finish()
    }

    override fun showScanProductFragment() {
        replaceFragment(ScanProductFragment.newInstance())
    }

    override fun showScanResultsFragment() {
        replaceFragment(ScanResultFragment.newInstance())
    }

    override fun showAddDoorAlertFragment() {
        replaceFragment(NoProductsFoundFragment.newInstance())
    }

    /** Back from the results returns to the set-up screen kept on the back stack. */
    override fun showSetupFragment() {
        supportFragmentManager.popBackStack(SetupProductFragment::class.java.name, 0)
    }

    override fun showAddDeviceFragment() {
        showDoorConnection(viewModel.getSelectedDeviceId())
    }

    override fun showBluetoothPermissionPrompt(onAccept: () -> Unit) {
        showPermissionPrompt(getString(R.string.ble_device_scan_permission_denied), onAccept)
    }

    override fun showLocationPermissionDialog(onAccept: () -> Unit) {
        showPermissionPrompt(getString(R.string.ble_device_scan_permission_denied), onAccept)
    }

    /** Explains why a permission is needed; the primary button asks for it, the other cancels. */
    private fun showPermissionPrompt(message: String, onAccept: () -> Unit) {
        val dialog = PsButtonsDialogView(this)
        PsButtonsDialogView.bindContent(dialog, message, null, getString(R.string.generic_settings), getString(R.string.cancel), null, 0)
        dialog.setPrimaryClickListener {
            // Dismisses first, so the dialog is already gone when onAccept runs.
            dialog.dialog.dismiss()
            onAccept()
        }
        dialog.setSecondaryClickListener { dialog.dialog.dismiss() }
        dialog.showDialog(true, true).show()
    }

    override fun showUpdateAvailable(thingName: String) {
        replaceFragment(UpdateAvailableFragment.newInstance(thingName))
    }

    override fun showUpdateInProgress(thingName: String) {
        // Reopens the update screen for an update already underway; initiateUpgrade = false keeps
        // it from starting another. retryUpdate uses the default instead.
        replaceFragment(UpdatingDoorFragment.newInstance(thingName, initiateUpgrade = false))
    }

    /** Moves on to the next onboarding step. */
    fun navigate(fragment: PriroBexFragment) {
        replaceFragment(fragment)
    }

    fun showWifiStatus(viewState: ConnectErrorState) {
        showViewState(viewState)
    }

    /** The firmware update finished; onboarding goes on as after any set-up. */
    fun continueAfterUpdate(thingName: String) {
        navigateAfterSetup(thingName)
    }

    /** Starts the failed firmware update again. */
    fun retryUpdate(thingName: String) {
        replaceFragment(UpdatingDoorFragment.newInstance(thingName))
    }

    /** Provisioning did not finish: the Wi-Fi status screen shows the error, with back when [canGoBack]. */
    fun onProvisioningFailed(canGoBack: Boolean) {
        // Because the error is a ProvisioningError, handleViewState pops back to network selection
        // whatever canGoBack is, once the status fragment reports this state.
        showWifiStatus(ConnectErrorState(ProvisioningError.INSTANCE, canGoBack))
    }

    /**
     * Opens the list of networks the door sees. The manual and open flags go into the analytics
     * record, as in showNetworkSetup.
     */
    fun openWifiSelection(thingName: String?, hasBluetooth: Boolean, isManual: Boolean, isOpen: Boolean) {
        // Records the manual and open flags before the list opens; the thingName and hasBluetooth
        // parameters go unused.
        viewModel.analyticsProvisioningData =
            viewModel.analyticsProvisioningData?.copy(manualNetwork = isManual, openNetwork = isOpen)
        replaceFragment(WifiSelectFragment())
    }

    /** Onboarding failed while networks were listed: the error screen leads back to the list. */
    fun showCSDOnboardingFailureCard() {
        // canGoBack is true here, but as with onProvisioningFailed, the ProvisioningError branch
        // in handleViewState decides, and it returns to the network list.
        showWifiStatus(ConnectErrorState(ProvisioningError.INSTANCE, true))
    }

    override fun showViewState(viewState: ConnectErrorState) {
        // Both the thing name and the device come from the current selection, so the thing name is
        // null when no device is selected.
        val wifiStatusFragment = WifiStatusFragment.newInstance(
            viewState,
            viewModel.selectedDeviceState.value?.thingName,
            viewModel.selectedDeviceState.value)
        replaceFragment(wifiStatusFragment)
    }
    // endregion
}
