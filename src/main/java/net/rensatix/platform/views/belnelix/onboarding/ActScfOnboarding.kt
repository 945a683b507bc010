package net.rensatix.platform.views.belnelix.onboarding

import app.di.AppServicesKt.getAnalytics
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import app.onboarding3.OnboardingDialogAction
import app.base2.BaseDialogFragment
import app.base2.BaseFragment
import app.base2.InjectingActivity
import base.replaceFragment
import binding.DialogMessageBinding
import databinding.ActScfOnboardingBinding
import app.either.Right
import app.util3.observe
import app.util3.showGenericError
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import app.ui.listeners2.PermissionChecker
import presentation.Presenter
import belnelix.onboarding.BackPressListener
import belnelix.onboarding.BluetoothErrorFragment
import belnelix.onboarding.ErrorConnectingFragmentListener
import belnelix.onboarding.BluetoothEnableCallback
import belnelix.onboarding.IntroOnboardFragment
import belnelix.onboarding.ErrorConnectingFragment
import belnelix.onboarding.WifiConnectedFragment
import belnelix.onboarding.WifiHelpFragment
import belnelix.onboarding.WifiPasswordFragment
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import belnelix.onboarding.PermissionCallback
import belnelix.onboarding.ReprovisioningStep1Fragment
import belnelix.onboarding.SetupStateProvider
import app.util3.hasBluetoothConnectPermission
import app.util3.hasBluetoothScanPermission

class ActScfOnboarding : InjectingActivity(9), BackPressListener, PermissionCallback, SetupStateProvider,
    ErrorConnectingFragmentListener, BluetoothEnableCallback {
    val viewModel by viewModels<PsScfOnboardViewModel>()
    private val bluetoothConnectPermission = PermissionChecker(this, Manifest.permission.BLUETOOTH_CONNECT)
    private val bluetoothScanPermission = PermissionChecker(this, Manifest.permission.BLUETOOTH_SCAN)
    /**
     * Whatever the result, the whole check runs again. Once scan is granted, connect is requested
     * next, and after that Bluetooth itself is checked.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        requestPermissionsIfNeeded()
    }
    val thingName by lazy { intent?.getStringExtra("CONST_THING_NAME") }
    override val backEnabled = true
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActScfOnboardingBinding.inflate(layoutInflater) }
    var fragmentHost: BaseDialogFragment? = null
    lateinit var presenter: Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Null counts as off, so the blocking dialog stays up until Bluetooth is reported enabled.
        observe(viewModel.bluetoothEnabled, false) { isEnabled ->
            if (isEnabled == true) dismissAlertDialog() else { dismissAlertDialog(); showBlockingDialog() }
        }

        // Only an explicit true starts provisioning; false and null are ignored.
        observe(viewModel.provisioning, false) { provisioned -> if (provisioned == true) provisionDevice() }

        // A thing name in the intent means an existing device is being reprovisioned; otherwise
        // the intro flow starts.
        val initialFragment = if (thingName != null) ReprovisioningStep1Fragment() else IntroOnboardFragment()
        // The first screen is not put on the back stack and does not allow state loss.
        showFragment(initialFragment, false, false)

        viewModel.loadDevice()
        showGenericError(this)

        // Back presses reaching this callback return to the previous step; on the first step they
        // finish the activity with its exit transition.
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finishAfterTransition()
        }

        // Resets the setup state before a new onboarding run
        viewModel.apply {
            selectedDevice = null
            isDeviceConnected = false
            (scannedDevices.value as? Right)?.let { (it.value as ArrayList<*>?)?.clear() }
            (wifiNetworks.value as? Right)?.let { (it.value as MutableList<*>?)?.clear() }
            // Start point for ps_duration, which provisionDevice logs.
            startTimeMillis = System.currentTimeMillis()
            // Logged as ps_setup_wifi_attempts.
            connectAttempts = 0
            isSetupComplete = false
            loadDevice()
        }
    }

    // Replaces the hosted fragment, sliding in from the left when requested
    fun showFragment(
        fragment: BaseFragment,
        addToBackStack: Boolean = true,
        allowStateLoss: Boolean = true,
        replace: Boolean = true,
        slideFromLeft: Boolean = false
    ) {
        // Enter, exit, pop enter and pop exit animations
        val enter: Int
        val exit: Int
        val popEnter: Int
        val popExit: Int
        if (slideFromLeft) {
            enter = R.anim.slide_enter
            exit = R.anim.slide_exit
            popEnter = R.anim.slide_pop_enter
            popExit = R.anim.slide_pop_exit
        } else {
            enter = R.anim.onboarding_enter
            exit = R.anim.onboarding_exit
            popEnter = R.anim.onboarding_pop_enter
            popExit = R.anim.onboarding_pop_exit
        }
        // The fragment's class name is used as its tag.
        replaceFragment(
            fragment,
            fragment.javaClass.name,
            addToBackStack,
            replace,
            allowStateLoss,
            R.id.fragment_placeholder,
            enter,
            exit,
            popEnter,
            popExit
        )
    }

    /** The password step for [network]; null lets the user type the network's name. */
    fun goToWifiPasswordFragment(network: PsModelWifiNetwork?) {
        showFragment(WifiPasswordFragment().apply { arguments = bundleOf("args_manual_network" to network) })
    }

    fun showWifiHelp() = showFragment(WifiHelpFragment())

    /**
     * Joins the chosen Wi-Fi network again while a connection is in progress (the Wi-Fi step's
     * search then waits on it); with none chosen nothing is requested. The network list is kept as
     * it is (the one caller passes refetchNetworks = false; nothing re-reads the list here).
     */
    fun connectToBelneLixWifiNetwork(refetchNetworks: Boolean) {
        viewModel.selectedNetwork()?.let { viewModel.requestNetworkConnection(it) }
    }

    fun goBack() = onBackPressedDispatcher.onBackPressed()

    /** The litter box is on Wi-Fi and its product is known: the connected step (its Next goes on, ClickListener 4). */
    fun moveToWifiSuccessfulFragment() =
        showFragment(WifiConnectedFragment().apply { arguments = bundleOf("isConnected" to true, "thingName" to this@ActScfOnboarding.viewModel.eventName) })

    fun moveToWifiErrorFragment() = showFragment(ErrorConnectingFragment())

    /** Shows the Bluetooth error sheet; it closes itself once Bluetooth is on (fragmentHost). */
    fun setNewFragment(fragment: BaseDialogFragment) {
        showBottomSheet(fragment)
    }

    /**
     * ### requestPermissionsIfNeeded
     *
     * Checks the Bluetooth Scan permission first and then the Bluetooth Connect permission, handing the first missing one
     * to its permission checker. Once both are granted, Bluetooth itself is checked.
     */

    fun requestPermissionsIfNeeded() {
        // Scan is checked first, and connect only once scan is granted. The first two outcomes
        // show the error screen and the third launches the system request.
        if (!hasBluetoothScanPermission(this)) {
            bluetoothScanPermission.request(
                { setNewFragment(BluetoothErrorFragment().apply { arguments = bundleOf("args_require_ble_scan_permission" to true) }) },
                { setNewFragment(BluetoothErrorFragment().apply { arguments = bundleOf("args_require_ble_scan_permission" to true) }) },
                { permissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN)) }
            )
        } else if (!hasBluetoothConnectPermission(this)) {
            bluetoothConnectPermission.request(
                { setNewFragment(BluetoothErrorFragment().apply { arguments = bundleOf("args_require_ble_scan_permission" to false) }) },
                { setNewFragment(BluetoothErrorFragment().apply { arguments = bundleOf("args_require_ble_scan_permission" to false) }) },
                { permissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT)) })
        } else {
            viewModel.checkBluetooth(this)
        }
    }

    /**
     * ### provisionDevice
     *
     * Logs the provisioned event with the setup details of the device, if it is loaded,
     * then loads the device from the repository and observes it.
     */

    fun provisionDevice() {
        // Without an event name nothing is logged and no device is loaded. The same value is
        // logged as ps_thing_name.
        val uuid = viewModel.eventName ?: return
        val device = viewModel.device.value
        if (device != null) with(device) {
            // True only when the name is non-blank and differs from the default product title.
            val customised = deviceFriendlyName.takeIf { it.isNotBlank() && it != getString(PsProductType.BELNELIX.productLabel) } != null

            // Milliseconds, truncated to whole seconds below; for example 95,400 ms is logged as
            // 95.
            val setupDuration = System.currentTimeMillis() - viewModel.startTimeMillis
            val map = bundleOf(
                "ps_product_type" to PsProductType.BELNELIX.productIdentifier,
                "ps_thing_name" to uuid,
                "ps_duration" to (setupDuration / 1000).toInt(),
                "ps_setup_wifi_attempts" to viewModel.connectAttempts,
                "ps_pet_count" to devicePetCount,
                "ps_setup_name_customised" to customised,
                "ps_setup_instructions_opened" to viewModel.isSetupComplete
            )

            // Skipped when appServices is null. The same bundle also goes to analyticsManager.
            PsApplication.appServices?.record(
                "scf_ob_provisioned",
                PsDataAnalyticType.EVENT,
                map)
            getAnalytics().logEvent("scf_ob_provisioned", map)
        }
        // Runs even when no device was loaded for logging.
        val repository = viewModel.belneLixRepo
        repository.loadCached(uuid)
        // The activity finishes when this thing's live data delivers a value.
        observe(repository.deviceLiveData(uuid), false) { finish() }
    }

    // Shows the Bluetooth error screen, telling it whether the scan permission is required
    fun showPermissionDialog(fragment: BaseFragment, en: Boolean) {
        setNewFragment(BluetoothErrorFragment().apply {
            arguments = bundleOf("args_require_ble_scan_permission" to en)
        })
    }

    // The connecting error's retry leaves the error screen, so the step before it runs again.
    override fun onRetryPressed() {
        supportFragmentManager.popBackStack()
    }

    // The connecting error's exit ends the setup.
    override fun onExitPressed() {
        finish()
    }

    /**
     * The scan step found a service off: [locationOff] asks to turn location on (its OK opens the
     * location settings), otherwise the Bluetooth error screen asks to turn Bluetooth on.
     */
    fun enableMyLocation(fragment: androidx.fragment.app.Fragment, locationOff: Boolean) {
        if (locationOff) {
            showDialog(OnboardingDialogAction(this, 6), true)
        } else {
            setNewFragment(BluetoothErrorFragment().apply { arguments = bundleOf("args_require_ble_scan_permission" to false) })
        }
    }

    /** The connect-failed dialog's "try again": the dialog closes and the failed step runs again. */
    fun onConnectRetryDialogButton1Click(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
        onRetryPressed()
    }

    /** The location-off dialog's cancel. */
    fun onGeofenceDisabledDialogButton1Click(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /** The location-off dialog's OK: the system's location settings open. */
    fun onGeofenceDisabledDialogButton2Click(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
        startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun dismissAlertDialog() {
        // Guards against an uninitialised dialog reference and against cancelling while the
        // activity finishes.
        if (!isFinishing && isAlertDialogInitialized() && alertDialog.isShowing) alertDialog.cancel()
    }

    // alertDialog is a lateinit of BaseMqttActivity; reading it before the first dialog throws.
    fun isAlertDialogInitialized(): Boolean = runCatching { alertDialog }.isSuccess

    // A wait dialog kept up while the pets/pet count update runs; dismissAlertDialog closes it.
    fun showAlertDialog() {
        val dialog = AlertDialog.Builder(this)
            .setView(ProgressBar(this))
            .setCancelable(false)
            .create()
        dialog.show()
        alertDialog = dialog
    }

    // Shows a dialog that cannot be dismissed by tapping outside or pressing back
    fun showBlockingDialog() {
        val dialogBinding = DialogMessageBinding.inflate(LayoutInflater.from(this), null, false)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setTitle(getString(2131953889))
            .setPositiveButton(" ") { _, _ -> finish() }
            .create()
        dialog.show()
        // Kept so dismissAlertDialog can cancel it once Bluetooth is enabled.
        alertDialog = dialog
        // Besides Bluetooth turning on, the positive button, which finishes the activity, is the
        // only way out.
        dialog.setCancelable(false)
    }
}
