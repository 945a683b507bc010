package net.rensatix.platform.views.lte.onboarding

import alert.IconDialog
import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.s_2
import app.base2.BaseDialogFragment
import app.onboarding.common.EnableBluetoothFragment
import app.onboarding.common.ItemSelectionListener
import app.util3.OnboardingError
import common.fineLocationPermissionLauncher
import app.util3.isFineLocationGranted
import app.util3.isLocationEnabled
import compat.ColorCompat
import databinding.LteOnboardingBinding
import app.dialog.PsIconTitleDialogView
import onboarding.state.AfterOnboarding
import onboarding.state.CouldNotFindNetwork
import onboarding.state.FailedToConnect
import onboarding.state.InvalidNetworkCredentials
import onboarding.state.NetworkNotSupported
import onboarding.state.Unknown
import app.logging.Forest
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsBleDevice
import net.rensatix.platform.data.models.rensatix.PsBleDeviceKt.isChargingBase
import net.rensatix.platform.data.models.rensatix.PsBleDeviceKt.toCollarType
import net.rensatix.platform.data.models.rensatix.PsBleDeviceKt.toCradleModel
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import app.ui.listeners2.PermissionRequester
import app.ui.BaseNavActivity
import app.ui.BaseParcelable
import app.ui.EnabledParcelable
import app.ui.ItemListener
import app.ui.NamedParcelable
import app.ui.OnOffParcelable
import app.ui.ProvisioningStatusFragment
import app.ui.SelectionListener
import app.ui.WifiPasswordFragment
import result.ResultContract
import app.onboarding2.AssignPetToCollarScreen
import app.onboarding2.ChargingBaseUpdateScreen
import app.onboarding2.DefaultScreen
import app.onboarding2.OnboardingScreen
import app.onboarding2.ReProvisioningScreen
import app.onboarding2.SetupCollarScreen
import setup.AssignPetFragment
import app.lte.onboarding.ChargingBaseUpdateListener
import app.lte.onboarding.CollarPetListener
import setup.CollarSetupListener
import setup.ConnectionListener
import setup.CradleListener
import setup.DeviceListener
import app.lte.onboarding.LedTroubleshootingListener
import setup.LteCallbacks
import app.lte.onboarding.LteCollarSetupFragment
import setup.LteCompletionListener
import app.lte.onboarding.LteOnboardingListener
import setup.LteStatusFragment
import app.lte.onboarding.LteWifiSelectFragment
import setup.NetworkEntryFragment
import setup.NetworkListener
import app.lte.onboarding.OnboardingListener
import app.lte.onboarding.OverviewFragment
import setup.PermissionListener
import app.lte.onboarding.PlugInFragment
import app.lte.onboarding.ScanCradleFragment
import app.lte.onboarding.ScannedCradlesListener
import setup.ScheduleListener
import setup.WifiConnectFragment
import app.onboarding.steps.BluetoothEnableFragment
import app.onboarding.steps.LocationEnableFragment
import onboarding.ChargingTroubleshootingListener
import onboarding.CollarTroubleshootingListener
import util.hasConnectPermission
import util.hasScanPermission

class ActLteOnboarding : BaseNavActivity(), OnboardingListener, LteCompletionListener, PermissionListener,
    DeviceListener, CollarSetupListener, LedTroubleshootingListener, ChargingTroubleshootingListener,
    ScheduleListener, ScannedCradlesListener, NetworkListener, LteOnboardingListener, SelectionListener,
    ItemListener, ItemSelectionListener, ChargingBaseUpdateListener, CradleListener, CollarPetListener,
    ConnectionListener, LteCallbacks, CollarTroubleshootingListener {
    lateinit var pendingStep: BaseDialogFragment
    lateinit var stepAction: () -> Unit

    init {
        // This runs during construction, before onCreate. Any launcher it registers therefore
        // exists before the activity is started, which the Activity Result API requires.
        fineLocationPermissionLauncher(this)
    }

    private val screen: OnboardingScreen by lazy {
        // The cast is non-null, so a missing or mistyped EXTRA_SCREEN throws on first access.
        // onCreate always reads it, so the activity cannot start without it.
        intent.extras?.get("EXTRA_SCREEN") as OnboardingScreen
    }
    private val bleDevice: PsBleDevice? by lazy {
        // A safe cast: a missing extra or a value of another type gives null rather than throwing.
        intent.extras?.get("EXTRA_BLE_DEVICE") as? PsBleDevice
    }
    private val connectPermission: PermissionRequester = PermissionRequester(this, "android.permission.BLUETOOTH_CONNECT")
    private val scanPermission: PermissionRequester = PermissionRequester(this, "android.permission.BLUETOOTH_SCAN")

    // Intercepts back presses until it is disabled.
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }
    /**
     * This is registered as a field initializer for the same reason: registration after the
     * activity has started throws.
     */
    val permissionLauncher = registerForActivityResult(ResultContract()) { }
    lateinit var fragmentComponent: s_2
    val viewModel: PsLteProvisioningViewModel by viewModels()
    /**
     * NONE is used because the binding is only touched on the main thread, from onCreate onward.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LteOnboardingBinding.inflate(layoutInflater)
    }

    fun onCollarSetupComplete(fragment: LteCollarSetupFragment, thingName: String, productType: PsProductType) {
        replaceFragment(AssignPetFragment.newInstance(thingName, productType, false))
    }

    fun onWifiSelectStatus(fragment: LteWifiSelectFragment?, canGoBack: Boolean) {
        val parcelable: OnOffParcelable = OnOffParcelable(canGoBack)
        replaceFragment(LteStatusFragment.newInstance(parcelable))
    }

    fun showConnectionStep() {
        val device = bleDevice
        // A charging base skips the plug-in step. For anything else bleDevice may be null, and it
        // is passed to toCollarType as is.
        if (device != null && isChargingBase(device)) {
            replaceFragment(LteWifiSelectFragment.newInstance())
            return
        }
        val collarType = toCollarType(bleDevice)
        replaceFragment(PlugInFragment.newInstance(collarType))
    }

    override fun onSecondaryAction(
        fragment: ProvisioningStatusFragment?,
        viewType: BaseParcelable
    ) {
        when (viewType) {
            is OnOffParcelable -> finish()
            // Other view types need no action here.
            else -> Unit
        }
    }

    override fun onCloseAction(fragment: ProvisioningStatusFragment?, viewType: BaseParcelable) {
        // OnOff: enabled goes back a step and disabled ends the activity. Enabled goes back. Named
        // ends the activity. Any other type is ignored.
        if (viewType is OnOffParcelable) {
            if (viewType.enabled) {
                // The callback is disabled first so the dispatched press falls through to normal
                // back handling instead of being swallowed by the empty handler.
                onBackPressedCallback.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            } else {
                finish()
            }
        } else if (viewType is EnabledParcelable) {
            onBackPressedCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        } else if (viewType is NamedParcelable) {
            onBackPressedCallback.isEnabled = false
            finish()
        }
    }

    override fun onPrimaryAction(fragment: ProvisioningStatusFragment?, viewType: BaseParcelable) {
        if (viewType is OnOffParcelable) {
            if (viewType.enabled) onBackPressedDispatcher.onBackPressed()
            else finish()
        } else if (viewType is EnabledParcelable) {
            onBackPressedDispatcher.onBackPressed()
        } else if (viewType is NamedParcelable) {
            // When re-provisioning, the caller only needs RESULT_OK once a network is named.
            // Otherwise the flow continues to the Wi-Fi connect step.
            if (screen is ReProvisioningScreen) {
                setResult(Activity.RESULT_OK)
                finish()
            } else replaceFragment(WifiConnectFragment.newInstance(viewType.name, false))
        }
    }

    override fun onNetworkSubmitted(fragment: WifiPasswordFragment?, thingName: String, isManualNetwork: Boolean) {
        finishNetworkSetup(isManualNetwork, false)
    }

    override fun onProvisioningError(
        fragment: WifiPasswordFragment,
        errorState: OnboardingError,
        isLTEBase: Boolean
    ) {
        // Credential and unknown errors show the status screen with canGoBack false.
        // FailedToConnect.instance shows it with canGoBack true. Errors that carry a network name get a
        // dialog instead.
        if (errorState == InvalidNetworkCredentials.instance) {
            handleNetworkResult(null, false, false, false, false)
        } else if (errorState == AfterOnboarding.instance) {
            // Nothing to show for this state.
        } else if (errorState == Unknown.instance) {
            handleNetworkResult(null, false, false, false, false)
        } else if (errorState is CouldNotFindNetwork) {
            buildErrorDialog(
                getString(R.string.could_not_find_network_title),
                getString(R.string.could_not_find_network, errorState.networkName)
            ).show()
        } else if (errorState is NetworkNotSupported) {
            buildErrorDialog(
                getString(R.string.network_not_supported_title),
                getString(R.string.network_not_supported, errorState.networkName)
            ).show()
        } else if (errorState == FailedToConnect.instance) {
            handleNetworkResult(null, false, false, false, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.statusBarColor = ColorCompat.getColor(this, R.color.black)
        viewModel.busyStateView
            .observe(this) { isBusy: Boolean? ->
                showProgressDialog(isBusy == true)
            }
        // This only runs on first creation. After recreation the fragment manager restores the
        // current fragment, and replacing it here would reset the flow. The ViewModel also keeps
        // the selected cradle across configuration changes.
        if (savedInstanceState == null) {
            val device = bleDevice
            if (device != null && isChargingBase(device)) {
                viewModel.selectCradle(toCradleModel(device))
            }
            val fragment = when (val currentScreen = screen) {
                is SetupCollarScreen -> LteCollarSetupFragment.newInstance(currentScreen.thingName, currentScreen.productType)
                is AssignPetToCollarScreen -> AssignPetFragment.newInstance(currentScreen.thingName, currentScreen.productType, true)
                DefaultScreen -> OverviewFragment.newInstance()
                is ReProvisioningScreen -> ScanCradleFragment.newInstance()
                is ChargingBaseUpdateScreen -> {
                    viewModel.selectCradle(currentScreen.cradle)
                    // This throws if the cradle has no thingName.
                    WifiConnectFragment.newInstance(currentScreen.cradle.thingName!!, true)
                }
            }
            replaceFragment(fragment, false, false)
        }
        // Unlike the block above, this runs on every onCreate, including recreation.
        viewModel.initProvisioning(screen is ReProvisioningScreen)
    }

    override fun onBluetoothEnabled(fragment: EnableBluetoothFragment?) {
        showProgressDialog(false)
        checkBluetoothPermissions()
    }

    /**
     * The order is scan, then connect, then the Bluetooth check. After each grant, the location
     * check runs and then re-enters here, so only the next missing permission is requested. The
     * other two outcomes leave the step.
     */
    fun checkBluetoothPermissions() {
        if (!hasScanPermission(this)) {
            scanPermission.request(
                { requestBluetoothPermissions { checkBluetoothPermissions() } },
                { navigateBack() },
                { navigateBack() }
            )
        } else if (!hasConnectPermission(this)) {
            connectPermission.request(
                { requestBluetoothPermissions { checkBluetoothPermissions() } },
                { navigateBack() },
                { navigateBack() }
            )
        } else {
            viewModel.checkBluetooth(this)
        }
    }

    fun buildErrorDialog(title: String?, message: String?): IconDialog {
        val dialogView: PsIconTitleDialogView = PsIconTitleDialogView(this)
        dialogView.bindContent(
            iconRes = R.drawable.ic_exclamation_mark,
            title = title,
            message = message,
            buttonText = getString(R.string.acknowledge)
        )
        dialogView.setImageMargins(
            resources.getDimensionPixelSize(R.dimen.app_margin_large),
            resources.getDimensionPixelSize(R.dimen.app_margin_jumbo),
            resources.getDimensionPixelSize(R.dimen.app_margin_jumbo)
        )
        // Acknowledging any error dialog also steps back out of the current screen.
        dialogView.setFirstButtonClickListener { navigateBack() }
        return dialogView.create(true, true)
    }

    fun finishNetworkSetup(isManualNetwork: Boolean, isOpenNetwork: Boolean) {
        // With a thingName the result counts as connected and canGoBack is true. Without one it
        // goes to the status screen with no way back. The manual and open flags only reach the
        // log.
        val thingName: String? = viewModel.thingNameOrNull
        if (thingName != null) {
            handleNetworkResult(thingName, true, isManualNetwork, isOpenNetwork, true)
        } else {
            handleNetworkResult(null, false, isManualNetwork, isOpenNetwork, false)
        }
    }

    fun onEnableBluetoothRequested(fragment: ScanCradleFragment?) {
        // Kept in pendingStep; reading pendingStep before any assignment throws
        // UninitializedPropertyAccessException.
        pendingStep = BluetoothEnableFragment.newInstance()
        showBottomSheet(pendingStep)
    }

    fun handleNetworkResult(
        thingName: String?,
        isConnected: Boolean,
        isManualNetwork: Boolean,
        isOpenNetwork: Boolean,
        canGoBack: Boolean
    ) {
        // Both conditions are required. A thingName with isConnected false still shows the failure
        // status.
        if (thingName != null && isConnected) {
            if (screen is ReProvisioningScreen) {
                setResult(Activity.RESULT_OK)
                finish()
            } else replaceFragment(WifiConnectFragment.newInstance(thingName, false))
        } else {
            Forest.debug("isManualNetwork: $isManualNetwork, isOpenNetwork: $isOpenNetwork")
            replaceFragment(LteStatusFragment.newInstance(OnOffParcelable(canGoBack)))
        }
    }

    override fun onNetworkEntryRequested(fragment: WifiPasswordFragment) {
        replaceFragment(NetworkEntryFragment.newInstance(null))
    }

    override fun onChangeNetwork(fragment: WifiPasswordFragment?) {
        // This returns to the existing Wi-Fi selection entry by its class-name tag rather than
        // adding a new one.
        popBackStackTo(LteWifiSelectFragment::class.java.name)
    }

    fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** Closing a charging or collar troubleshooting page returns to the step before it. */
    override fun clickedBack() {
        navigateBack()
    }

    /**
     * The location sheet is shown when fine location is not granted or location services are off.
     * For example, granted but disabled still shows it. The sheet's result runs the action or
     * steps back. If both hold, the action runs immediately.
     */
    fun requestBluetoothPermissions(action: () -> Unit) {
        val onCancel = { navigateBack() }
        val fragment = LocationEnableFragment.newInstance()
        fragment.onResult = { enabled: Boolean -> if (enabled) action() else onCancel() }
        if (!isFineLocationGranted(this)) {
            showBottomSheet(fragment)
        } else if (!isLocationEnabled(this)) {
            showBottomSheet(fragment)
        } else {
            action()
        }
    }

    companion object
}
