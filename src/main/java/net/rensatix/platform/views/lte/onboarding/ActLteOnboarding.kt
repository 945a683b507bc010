/*
 * Hosts the LTE onboarding flow as a single activity that swaps step fragments and answers the
 * callbacks those fragments raise. The start screen and an optional BLE device come from the
 * launching intent. onCreate picks the first fragment from that screen, and the shared view model
 * holds the chosen cradle, the busy state and the provisioning state. Network steps lead into
 * handleNetworkResult, which either moves on with a thing name or shows a status screen whose flag
 * later decides between stepping back and finishing. Bluetooth work is gated first by scan and
 * connect permissions, then by location permission and location services.
 */
package net.rensatix.platform.views.lte.onboarding

import androidx.appcompat.app.AlertDialog as IconDialog
import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment as s_2
import app.base2.BaseDialogFragment
import app.onboarding.common.EnableBluetoothFragment
import app.onboarding.common.ItemSelectionListener
import app.util3.OnboardingError
import app.util3.fineLocationPermissionLauncher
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
import app.util3.openHelpCenter
import android.content.Intent
import android.content.Context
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
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as ResultContract
import app.onboarding2.AssignPetToCollarScreen
import app.onboarding2.ChargingBaseUpdateScreen
import app.onboarding2.DefaultScreen
import app.cradle.state.UpdateInProgress
import app.cradle.state.UpToDate
import util.startProductSetup
import app.onboarding2.LteOnboardingIntents
import app.onboarding2.OnboardingScreen
import app.onboarding2.ReProvisioningScreen
import app.onboarding2.SetupCollarScreen
import app.lte.onboarding.LteCollarPetFragment as AssignPetFragment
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
import app.lte.onboarding.IntroListener
import app.lte.onboarding.LteCollarIntroListener
import app.lte.onboarding.SubscriptionListener
import app.lte.onboarding.PlugInHost
import app.lte.onboarding.ProductNotFoundListener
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
import app.lte.onboarding.ChargingBaseUpdateFragment as WifiConnectFragment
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
    ConnectionListener, LteCallbacks, CollarTroubleshootingListener, IntroListener, LteCollarIntroListener,
    SubscriptionListener, PlugInHost, ProductNotFoundListener {
    var pendingStep: BaseDialogFragment? = null
    /**
     * lateinit: reading it before any assignment throws UninitializedPropertyAccessException;
     * resetStep only ever stores an empty lambda.
     */
    lateinit var stepAction: () -> Unit

    /** The onboarding's info dialog while it is shown (DispatchingLambda kind 25 opens and closes it). */
    var infoDialog: app.binding.InfoDialogFragment? = null

    /** The location sheet on screen, if any (the onboarding view listener sets and clears it). */
    @JvmField
    var activeSheet: androidx.fragment.app.DialogFragment? = null

    /**
     * Runs while the activity is constructed, before onCreate or any other lifecycle callback.
     */
    init {
        fineLocationPermissionLauncher()
    }

    /**
     * Precondition: the launching intent must carry EXTRA_SCREEN. The unchecked cast throws on
     * first read if the extra is missing or is not an OnboardingScreen, and onCreate reads it, so
     * a bad intent fails at start-up.
     */
    private val screen: OnboardingScreen by lazy {
        intent.extras?.get("EXTRA_SCREEN") as OnboardingScreen
    }
    /**
     * Safe cast: null when the extra is absent or of another type, and each reader handles that
     * null.
     */
    private val bleDevice: PsBleDevice? by lazy {
        intent.extras?.get("CONST_DEVICE_FOUND") as? PsBleDevice
    }
    /**
     * Both requesters are built at construction; checkBluetoothPermissions asks for scan first,
     * then connect.
     */
    private val connectPermission: PermissionRequester = PermissionRequester(this, "android.permission.BLUETOOTH_CONNECT")
    private val scanPermission: PermissionRequester = PermissionRequester(this, "android.permission.BLUETOOTH_SCAN")

    // Intercepts back presses until it is disabled.
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }
    val permissionLauncher = registerForActivityResult(ResultContract()) { }
    lateinit var fragmentComponent: s_2
    val viewModel: PsLteProvisioningViewModel by viewModels()
    /**
     * Created on first read, which onCreate makes through setContentView. NONE skips locking, so
     * it must only be read from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LteOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Assigning a pet after collar setup passes false as the last flag, while starting directly at
     * AssignPetToCollarScreen in onCreate passes true.
     */
    override fun showDeviceDetails(fragment: LteCollarSetupFragment, thingName: String, productType: PsProductType) {
        replaceFragment(AssignPetFragment.newInstance(thingName, productType, false))
    }

    /**
     * The flag travels inside an OnOffParcelable. When the status screen reports back,
     * onItemRemoved and onItemUpdated step back if it is set and finish the activity if not. The
     * fragment argument is not used.
     */
    fun showConnectionStatus(fragment: LteWifiSelectFragment?, canGoBack: Boolean) {
        val parcelable: OnOffParcelable = OnOffParcelable(canGoBack)
        replaceFragment(LteStatusFragment.newInstance(parcelable))
    }

    /** A scanned charging base was chosen: like a charging base given at start, it goes on to the Wi-Fi selection. */
    override fun onCradleChooseTapped(productType: PsProductType?) {
        replaceFragment(LteWifiSelectFragment.newInstance())
    }

    /**
     * The base update step leaves its states to the host, which shows progress while the update runs;
     * once Done finds the base up to date the set-up goes on to the collar on that base (ProvisioningAction 3).
     */
    override fun onProvisioningStateChanged(state: Any?) {
        // Any state other than UpdateInProgress, null included, dismisses the progress dialog.
        if (state is UpdateInProgress) showProgressDialog(false) else dismissProgress()
        // When the activity was opened only to update a base, reaching UpToDate starts no further
        // setup. The elvis return skips setup when the view model has no cradle identifier, after
        // provisioningData has already been cleared.
        if (state is UpToDate && screen !is ChargingBaseUpdateScreen) {
            viewModel.provisioningData.value = null // shown once: back from the collar step stays on the base step
            startProductSetup(state.productType, viewModel.getCradleIdentifier() ?: return)
        }
    }

    /**
     * A charging base found by BLE skips plugging in and goes straight to Wi-Fi selection. Any
     * other device, or none, goes to the plug-in step with the collar type derived from bleDevice.
     */
    fun openCollarSetup() {
        val device = bleDevice
        if (device != null && isChargingBase(device)) {
            replaceFragment(LteWifiSelectFragment.newInstance())
            return
        }
        val collarType = toCollarType(bleDevice)
        replaceFragment(PlugInFragment.newInstance(collarType))
    }

    override fun onItemClicked(
        fragment: ProvisioningStatusFragment?,
        viewType: BaseParcelable
    ) {
        // An OnOffParcelable finishes the activity whatever its flag holds, unlike in
        // onItemRemoved and onItemUpdated.
        when (viewType) {
            is OnOffParcelable -> finish()
            // Other view types need no action here.
            else -> Unit
        }
    }

    /**
     * Maps the status screen's parcelable to an exit: a set OnOffParcelable or any
     * EnabledParcelable steps back, while a cleared OnOffParcelable or a NamedParcelable finishes.
     * The intercepting callback is disabled first in every case except the cleared
     * OnOffParcelable, and other types do nothing.
     */
    override fun onItemRemoved(fragment: ProvisioningStatusFragment?, viewType: BaseParcelable) {
        if (viewType is OnOffParcelable) {
            if (viewType.enabled) {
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

    /**
     * Same mapping as onItemRemoved, but the callback stays enabled, and a NamedParcelable
     * continues with its name instead of always finishing.
     */
    override fun onItemUpdated(fragment: ProvisioningStatusFragment?, viewType: BaseParcelable) {
        if (viewType is OnOffParcelable) {
            if (viewType.enabled) onBackPressedDispatcher.onBackPressed()
            else finish()
        } else if (viewType is EnabledParcelable) {
            onBackPressedDispatcher.onBackPressed()
        } else if (viewType is NamedParcelable) {
            // Re-provisioning ends here with RESULT_OK for the caller. Other screens move on with
            // that name, as handleNetworkResult does on success.
            if (screen is ReProvisioningScreen) {
                setResult(Activity.RESULT_OK)
                finish()
            } else replaceFragment(WifiConnectFragment.newInstance(viewType.name, false))
        }
    }

    /**
     * The thing name passed in is ignored. proceedWithNetwork reads it from the view model instead
     * and always treats the network as not open.
     */
    override fun onNameChanged(fragment: WifiPasswordFragment?, thingName: String, isManualNetwork: Boolean) {
        proceedWithNetwork(isManualNetwork, false)
    }

    /**
     * Neither the fragment nor isLTEBase affects the outcome. Singleton states are compared with
     * ==, states carrying a network name are matched by type, and any state not listed does
     * nothing.
     */
    override fun onScheduleChanged(
        fragment: WifiPasswordFragment,
        errorState: OnboardingError,
        isLTEBase: Boolean
    ) {
        // Credential and unknown errors show the status screen with canGoBack false.
        // FailedToConnect.instance shows it with canGoBack true. Errors that carry a network name get a
        // dialog instead.
        if (errorState == InvalidNetworkCredentials.instance) {
            // A null thing name takes handleNetworkResult's failure branch, so this shows
            // OnOffParcelable(false), which later finishes the activity.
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
            // With canGoBack true, the status screen later steps back instead of finishing.
            handleNetworkResult(null, false, false, false, true)
        }
    }

    /**
     * Registers the busy observer on every creation, but picks the first fragment and preselects
     * the cradle only on a fresh start. After recreation savedInstanceState is non-null and the
     * restored fragments are left as they are, while initProvisioning still runs each time and is
     * told whether this is re-provisioning.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.statusBarColor = ColorCompat.getColor(this, R.color.black)
        viewModel.busyStateView
            .observe(this) { isBusy: Boolean? ->
                if (isBusy == true) showProgressDialog(false) else dismissProgress()
            }
        if (savedInstanceState == null) {
            val device = bleDevice
            // A charging base found by BLE is selected in the view model up front, as
            // ChargingBaseUpdateScreen does with its own cradle model.
            if (device != null && isChargingBase(device)) {
                viewModel.selectCradle(toCradleModel(device))
            }
            val fragment = when (val currentScreen = screen) {
                is SetupCollarScreen -> LteCollarSetupFragment.newInstance(currentScreen.thingName, currentScreen.productType)
                is AssignPetToCollarScreen -> AssignPetFragment.newInstance(currentScreen.collarThingName, currentScreen.productType, true)
                is DefaultScreen -> OverviewFragment.newInstance()
                is ReProvisioningScreen -> ScanCradleFragment.newInstance()
                is ChargingBaseUpdateScreen -> {
                    viewModel.selectCradle(currentScreen.cradleModel)
                    // The non-null assertion throws if the cradle model has no thing name.
                    WifiConnectFragment.newInstance(currentScreen.cradleModel.thingName!!, true)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            replaceFragment(fragment, false, false)
        }
        viewModel.initProvisioning(screen is ReProvisioningScreen)
    }

    /**
     * Clears any progress dialog, then re-runs the permission chain, which ends in
     * viewModel.checkBluetooth once the scan, connect and location checks pass.
     */
    override fun onItemDeselected(fragment: EnableBluetoothFragment<*>) {
        dismissProgress()
        checkBluetoothPermissions()
    }

    /** Leaving the Bluetooth step without enabling it steps back. */
    override fun onItemSelected(fragment: EnableBluetoothFragment<*>) {
        navigateBack()
    }

    /**
     * Checks scan before connect, so at most one permission is requested per pass. In either
     * request the first callback goes through the location check and then calls this method again,
     * and the other two step back. Example: with scan granted and connect missing, connect is
     * requested; its first callback passes the location check and re-enters, and the last branch
     * then calls viewModel.checkBluetooth.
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

    /**
     * The acknowledge button steps back through navigateBack. The dialog is returned from
     * showDialog(true, true), and both network-name branches of onScheduleChanged call show on it.
     */
    fun buildErrorDialog(title: String?, message: String?): IconDialog {
        val dialogView: PsIconTitleDialogView = PsIconTitleDialogView(this)
        PsIconTitleDialogView.bindContent(
            dialogView, R.drawable.ic_exclamation_mark, false, title, null, message, null,
            getString(R.string.acknowledge), null, null, 0x1AA
        )
        PsIconTitleDialogView.setImageMargins(
            dialogView,
            resources.getDimensionPixelSize(R.dimen.app_margin_large),
            resources.getDimensionPixelSize(R.dimen.app_margin_jumbo),
            resources.getDimensionPixelSize(R.dimen.app_margin_jumbo)
        )
        dialogView.setFirstButtonClickListener { navigateBack() }
        return dialogView.showDialog(true, true)
    }

    /**
     * Whether the view model holds a thing name decides the outcome. Example: thingNameOrNull "X"
     * gives handleNetworkResult("X", true, …, true), which moves on for "X" or finishes on
     * re-provisioning; null gives the status screen with canGoBack false.
     */
    fun proceedWithNetwork(isManualNetwork: Boolean, isOpenNetwork: Boolean) {
        val thingName: String? = viewModel.thingNameOrNull
        if (thingName != null) {
            handleNetworkResult(thingName, true, isManualNetwork, isOpenNetwork, true)
        } else {
            handleNetworkResult(null, false, isManualNetwork, isOpenNetwork, false)
        }
    }

    /**
     * The fragment argument is unused. The new sheet replaces any earlier pendingStep reference
     * before it is shown.
     */
    fun openStepScreen(fragment: ScanCradleFragment?) {
        // Kept in pendingStep, so the scan step can dismiss it once Bluetooth is on.
        val step = BluetoothEnableFragment.newInstance()
        pendingStep = step
        showBottomSheet(step)
    }

    /**
     * Success needs both a non-null thingName and isConnected; if either is missing, the status
     * screen is shown carrying canGoBack. isManualNetwork and isOpenNetwork only reach the debug
     * log.
     */
    fun handleNetworkResult(
        thingName: String?,
        isConnected: Boolean,
        isManualNetwork: Boolean,
        isOpenNetwork: Boolean,
        canGoBack: Boolean
    ) {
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

    override fun onDeleted(fragment: WifiPasswordFragment) {
        replaceFragment(NetworkEntryFragment.newInstance(null))
    }

    override fun onCancelled(fragment: WifiPasswordFragment?) {
        // Pops back to the Wi-Fi selection entry, which requires that entry to be on the back
        // stack under its class name.
        popBackStackTo(LteWifiSelectFragment::class.java.name)
    }

    fun navigateBack() {
        // Every step-back here, from permission denials, error dialogs and troubleshooting pages,
        // goes through the dispatcher, so enabled back callbacks receive it first.
        onBackPressedDispatcher.onBackPressed()
    }

    /** The Bluetooth step is done: no step action is left to run. */
    fun resetStep() {
        stepAction = {}
    }

    /** Closing a charging or collar troubleshooting page returns to the step before it. */
    override fun clickedBack() {
        navigateBack()
    }

    /** The collar troubleshooting page's help image opens the collar help center. */
    override fun goToCollarSetupHelpWebPage() {
        openHelpCenter(PsProductType.GPSLTE_COLLAR)
    }

    /**
     * A fresh location sheet is built on every call but shown only when fine location permission
     * is missing or location services are off. Its result runs action on true and steps back on
     * false. When both are in place, action runs at once with no sheet.
     */
    fun requestBluetoothPermissions(action: () -> Unit) {
        val onCancel = { navigateBack() }
        val fragment = LocationEnableFragment.newInstance()
        fragment.onResult = { enabled: Boolean -> if (enabled) action() else onCancel() }
        if (!isFineLocationGranted()) {
            showBottomSheet(fragment)
        } else if (!isLocationEnabled()) {
            showBottomSheet(fragment)
        } else {
            action()
        }
    }

    /**
     * createIntent defaults to DefaultScreen and no device; newIntent passes no device at all.
     */
    companion object {
        /** The onboarding flow at [screen] (the start by default), for the BLE [device] found, if any. */
        @JvmStatic
        fun createIntent(context: Context, screen: OnboardingScreen = DefaultScreen.INSTANCE, device: PsBleDevice? = null): Intent =
            LteOnboardingIntents.createIntent(null, context, screen, device, 0)

        @JvmStatic
        fun newIntent(context: Context, screen: OnboardingScreen): Intent = createIntent(context, screen)
    }
}
