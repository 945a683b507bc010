/*
 * Runs a device's onboarding and provisioning steps in one fragment container, and acts as the
 * listener for the callbacks of those steps. Bluetooth and location checks gate the scan.
 * checkPermissionsAndCallback requests what is missing, or else asks the view model to start
 * scanning, and both the Bluetooth-enable result and the permission result run it again.
 * Provisioning outcomes and step errors become status screens, each carrying one parcelable kind:
 * on/off, enabled or named. That kind later decides whether an update or removal goes back,
 * finishes, or opens the provisioning fragment for the named device. Many of the later methods are
 * thin aliases over these operations.
 */
package net.rensatix.platform.views.torsavo.onboarding

import app.scf3.onboarding.OnboardingAction
import activityresult.registerActivityResultCallbacks
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import android.view.View
import app.mqtt.ConnectionState
import extensions.makeActionSnackbar
import app.base2.BaseDialogFragment
import app.util3.isBluetoothEnabled
import dialogs.DialogAction
import dialogs.DialogListener
import onboarding.state.AfterOnboarding
import onboarding.state.CouldNotFindNetwork
import onboarding.state.FailedToConnect
import onboarding.state.InvalidNetworkCredentials
import onboarding.state.NetworkNotSupported
import onboarding.state.Unknown
import intro.IntroListener
import intro.IntroNavigationListener
import intro.IntroStepListener
import app.onboarding.OnboardingFragment
import app.onboarding.LtePagerCallback
import app.onboarding.OnboardingCallback
import app.onboarding.PageCallback
import app.logging.Forest
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import network.NetworkFragment
import network.NetworkListener
import network.NetworkSelectionListener
import network.NetworkSetupListener
import pairing.PairingListener
import permissions.BluetoothPermissions
import productname.ProductNameCallback
import scf3.onboarding.Scf3ProductNameFragment
import prompts.HelpDialog
import prompts.LocationRequiredDialog
import provisioning.ProvisioningErrorListener
import provisioning.ProvisioningListener
import provisioning.ProvisioningResultListener
import provisioning.ProvisioningStepCallback
import app.galriza.OnboardingHost
import app.galriza.Scf3ProvisioningFragment
import setup.SetupListener
import status.ConnectingFragment
import app.scf3.onboarding3.OnboardingStatusFragment
import status.StatusListener
import app.ui.BaseNavActivity
import app.ui.BaseParcelable
import app.ui.EnabledParcelable
import app.ui.NamedParcelable
import app.ui.OnOffParcelable
import app.ui.ProvisioningStatusFragment
import ui.StepErrorListener
import ui.StepFragment
import ui.StepListener
import app.util3.OnboardingError
import app.util3.isFineLocationGranted
import app.util3.isLocationEnabled
import app.util3.hasBluetoothConnectPermission
import app.util3.hasBluetoothScanPermission

class ActGalriZa : BaseNavActivity(),
    DialogListener,
    IntroListener,
    IntroNavigationListener,
    IntroStepListener,
    PairingListener,
    SetupListener,
    NetworkListener,
    NetworkSelectionListener,
    NetworkSetupListener,
    StepListener,
    StatusListener,
    StepErrorListener,
    ProvisioningStepCallback,
    ProvisioningListener,
    ProvisioningErrorListener,
    ProvisioningResultListener,
    OnboardingHost,
    OnboardingCallback,
    LtePagerCallback,
    PageCallback,
    ProductNameCallback {

    /**
     * Set to the help dialog each time onHelpRequested shows one.
     */
    var router: BaseDialogFragment? = null
    var pendingAction: OnboardingAction? = null
    val viewModel: PsScf3ProvisioningViewModel by viewModels()
    /**
     * Any result code other than RESULT_OK is ignored, which leaves the current step on screen.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                checkPermissionsAndCallback()
            }
        }
    }

    /**
     * Both Bluetooth runtime permissions are requested together, and the scan waits for both of
     * them.
     */
    private val bluetoothPermissions = BluetoothPermissions(
        activity = this,
        requestedPermissions = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    )

    /**
     * A failure here does nothing. This differs from bluetoothPermissions, whose failure or denial
     * finishes the activity.
     */
    private val permissionRequester =
        registerActivityResultCallbacks(
            onSuccess = { checkPermissionsAndCallback() },
            onFailure = { }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ps_act_welcome_steps)

        // This runs only on a fresh start. After a configuration change it neither stacks a second
        // intro fragment nor resets the view model, which outlives the recreation.
        if (savedInstanceState == null) {
            showFragment(OnboardingFragment(), addToBackStack = false)
            viewModel.resetOnboarding()
        }
    }

    // Shows the location dialog unless location permission and location services are both available.
    fun requireLocation(action: OnboardingAction) {
        val onCancel = { finish() }
        val dialog = LocationRequiredDialog.newInstance()
        // Confirming runs the action without checking again. Declining finishes the activity.
        dialog.listener = { confirmed: Boolean ->
            if (confirmed) action() else onCancel()
        }
        if (!this.isFineLocationGranted()) {
            showDialogFragment(dialog)
        } else if (!isLocationEnabled()) {
            showDialogFragment(dialog)
        } else {
            action()
        }
    }

    override fun onStepShown(fragment: StepFragment) {
    }

    /**
     * The name passed here is not used. onProvisioningFinished asks the view model for the name
     * instead and treats the network as not open.
     */
    override fun onThingProvisioned(fragment: StepFragment, thingName: String, isManualNetwork: Boolean) {
        onProvisioningFinished(isManualNetwork, false)
    }

    /**
     * With Bluetooth off or its permissions missing, permissions are requested first. Failure or
     * denial finishes the activity, and success starts the scan.
     */
    fun checkPermissionsAndCallback() {
        // Bluetooth that is on, with scan granted but connect missing, still goes through the
        // request, because any one missing condition triggers it.
        if (!isBluetoothEnabled() || !hasBluetoothScanPermission(this) || !hasBluetoothConnectPermission(this)) {
            bluetoothPermissions.request(
                onSuccess = { viewModel.startScan(this) },
                onFailure = { finish() },
                onPermissionsDenied = { finish() }
            )
        } else {
            viewModel.startScan(this)
        }
    }

    /**
     * Shows the on/off status screen. Later, enabled decides whether an update or removal goes
     * back or finishes.
     */
    fun showFailure(fragment: ConnectingFragment, enabled: Boolean) {
        showFragment(OnboardingStatusFragment.newInstance(OnOffParcelable(enabled)))
    }

    fun showNetworkDetails(
        thingName: String? = null,
        showThing: Boolean = false,
        isManualNetwork: Boolean = false,
        isOpenNetwork: Boolean = false
    ) {
        // When thingName is null or showThing is false, this chain yields null. For example,
        // calling with the defaults skips the named screen, logs the flags and shows the on/off
        // screen with enabled false.
        val shown = thingName?.takeIf { showThing }?.let {
            showFragment(OnboardingStatusFragment.newInstance(NamedParcelable(it)))
        }
        if (shown == null) {
            Forest.log("isManualNetwork: $isManualNetwork, isOpenNetwork: $isOpenNetwork")
            showFragment(OnboardingStatusFragment.newInstance(OnOffParcelable(false)))
        }
    }

    /** The update-available step's Continue (Scf3UpdateAction): the setup goes on to naming the litter box. */
    override fun showMessage(thingName: String): Any = showInfoFragment()

    fun showInfoFragment() {
        showFragment(Scf3ProductNameFragment.newInstance())
    }

    fun goBack() {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        onBackPressedDispatcher.onBackPressed()
    }

    fun onProvisioningFinished(isManualNetwork: Boolean, isOpenNetwork: Boolean) {
        // When the view model has no provisioned name, showNetworkDetails runs without one and
        // ends on the on/off screen with enabled false.
        val shown = viewModel.getProvisionedThingName()?.let {
            showNetworkDetails(it, true, isManualNetwork, isOpenNetwork)
        }
        if (shown == null) {
            showNetworkDetails(isManualNetwork = isManualNetwork, isOpenNetwork = isOpenNetwork)
        }
    }

    fun onHelpRequested(fragment: NetworkFragment) {
        val dialog = HelpDialog.newInstance()
        router = dialog
        showDialogFragment(dialog)
    }

    fun showNetworkFallback(isManualNetwork: Boolean, isOpenNetwork: Boolean) {
        Forest.log("isManualNetwork: $isManualNetwork, isOpenNetwork: $isOpenNetwork")

        // The enabled flag carries isManualNetwork. isOpenNetwork only reaches the log.
        showFragment(OnboardingStatusFragment.newInstance(EnabledParcelable(isManualNetwork)))
    }

    /**
     * Every dialog action, whichever it is, hides the progress and retries the permission and scan
     * check.
     */
    override fun onDialogAction(action: DialogAction) {
        showProgress(false)
        checkPermissionsAndCallback()
    }

    override fun onStepError(fragment: StepFragment, errorState: OnboardingError, isManualNetwork: Boolean) {
        // Connection-type failures show the on/off screen with enabled false. Bad credentials show
        // the enabled screen. Not-found and unsupported networks change nothing here.
        when (errorState) {
            AfterOnboarding.instance,
            Unknown.instance,
            FailedToConnect.instance -> {
                showNetworkDetails()
            }

            InvalidNetworkCredentials.instance -> {
                showNetworkFallback(isManualNetwork, false)
            }

            is CouldNotFindNetwork -> {}

            is NetworkNotSupported -> {}
        }
    }

    /**
     * Only the on/off kind reacts to a click, and it finishes the activity.
     */
    override fun onItemClicked(parent: ProvisioningStatusFragment, viewType: BaseParcelable) {
        when (viewType) {
            is OnOffParcelable -> {
                finish()
            }

            is EnabledParcelable -> {}

            is NamedParcelable -> {}
        }
    }

    override fun onItemUpdated(parent: ProvisioningStatusFragment, viewType: BaseParcelable) {
        // An on/off screen goes back when enabled and finishes otherwise. An enabled screen goes
        // back. A named screen opens the provisioning fragment with its name under
        // CONST_THING_NAME.
        when (viewType) {
            is OnOffParcelable -> {
                if (viewType.enabled) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    finish()
                }
            }

            is EnabledParcelable -> {
                onBackPressedDispatcher.onBackPressed()
            }

            is NamedParcelable-> {
                val fragment = Scf3ProvisioningFragment.newInstance().apply {
                    arguments = bundleOf("CONST_THING_NAME" to viewType.name)
                }
                showFragment(fragment)
            }
        }
    }

    override fun onItemRemoved(parent: ProvisioningStatusFragment, viewType: BaseParcelable) {
        // The first two kinds behave as in onItemUpdated. A named screen finishes the activity
        // instead of continuing to provisioning.
        when (viewType) {
            is OnOffParcelable -> {
                if (viewType.enabled) {
                    goBack()
                } else {
                    finish()
                }
            }

            is EnabledParcelable -> {
                goBack()
            }

            is NamedParcelable -> {
                finish()
            }
        }
    }

    override fun onStepBack(fragment: StepFragment) {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The location sheet shown now (gpsb's OnboardingViewListener sets it when shown, null once dismissed). */
    @JvmField
    var activeSheet: androidx.fragment.app.DialogFragment? = null

    /** The step that asked for Bluetooth to be turned on (DispatchLambda's Bluetooth-enable request keeps it here). */
    var stateListener: () -> Unit = {}

    /** The Bluetooth enable request: on RESULT_OK the permission and scan check runs again. */
    val enableBluetoothLauncher: ActivityResultLauncher<Intent> get() = activityResultLauncher

    /** The location/Bluetooth services prompt while it is shown. */
    var servicesDialog: BaseDialogFragment? = null

    val provisioningViewModel: PsScf3ProvisioningViewModel
        @JvmName("provisioningViewModel") get() = viewModel

    fun getProvisioningViewModel(): PsScf3ProvisioningViewModel = viewModel

    fun hideProgress() = showProgress(false)

    fun checkPermissionsAndProceed() = checkPermissionsAndCallback()

    /**
     * By default this adds the fragment to the back stack. The third argument is passed as true,
     * and this overload always targets frgContainer.
     */
    fun showFragment(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack, true, R.id.frgContainer)

    fun navigateTo(fragment: Fragment) = showFragment(fragment, true, true, R.id.frgContainer)

    fun navigateBack() = goBack()

    /** A lasting snackbar with [title] and [description]; its retry button runs [action]. */
    fun showNetworkSnackbar(status: ConnectionState, title: String, description: String, action: OnboardingAction) {
        Forest.log("network snackbar for $status")
        // Nothing is shown if the content view cannot be found.
        val view = findViewById<View>(android.R.id.content) ?: return
        makeActionSnackbar(view, "$title\n$description", getString(R.string.retry), -2) { action() }.show()
    }

    /** Asks for the services the scan needs: going on re-runs the check, declining ends onboarding. */
    fun showServicesRequiredDialog(fragment: Fragment) {
        // servicesDialog is cleared before acting, so it no longer points at the dismissed prompt.
        val dialog = LocationRequiredDialog.newInstance()
        dialog.listener = { confirmed: Boolean ->
            servicesDialog = null
            if (confirmed) checkPermissionsAndCallback() else finish()
        }
        servicesDialog = dialog
        showDialogFragment(dialog)
    }

    fun showDialogFragment(dialog: BaseDialogFragment) {
        // The dialog is tagged with its class name, so all dialogs of one type share a tag.
        dialog.showAllowingStateLoss(supportFragmentManager, dialog.javaClass.name)
    }

    /**
     * With no name passed, this always ends on the on/off screen with enabled false.
     * isManualNetwork only reaches the log.
     */
    fun showConnectionError(isManualNetwork: Boolean) = showNetworkDetails(isManualNetwork = isManualNetwork)

    /**
     * Both flags go to showNetworkFallback, where only isManualNetwork sets the screen's enabled
     * flag.
     */
    fun showInvalidPassword(isManualNetwork: Boolean, isOpenNetwork: Boolean) = showNetworkFallback(isManualNetwork, isOpenNetwork)

    /**
     * The network flags are passed on unchanged. The device name comes from the view model.
     */
    fun showOnboardingComplete(isManualNetwork: Boolean, isOpenNetwork: Boolean) = onProvisioningFinished(isManualNetwork, isOpenNetwork)

    /** The link to the device dropped: the off-state screen, which goes back when [enabled] and finishes otherwise. */
    fun handleDisconnect(fragment: Fragment, enabled: Boolean) {
        showFragment(OnboardingStatusFragment.newInstance(OnOffParcelable(enabled)), true, true, R.id.frgContainer)
    }

    companion object
}
