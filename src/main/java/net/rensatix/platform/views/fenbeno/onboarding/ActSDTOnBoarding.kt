/*
 * Runs the first-time Bluetooth pairing of a collar as a series of step fragments, each reporting
 * back through one of the listener interfaces this activity implements. onCreate picks the first
 * step from the intent. A first-connecting product starts at the scan, a migrated product seeds
 * the view model and starts at the completed step, and otherwise the intro shows. Scanning goes
 * through checkBluetoothPermissions, and connect actions are gated on fine location through
 * LocationPermissionDialog. A found device's address, serial number and PIN are stored on the view
 * model for startViewFlow. startViewFlow then either watches onboardingState for the
 * first-connecting product or calls connectAndOnboard, sharing one in-progress flag between its
 * observers.
 */
package net.rensatix.platform.views.fenbeno.onboarding

import app.util3.hasBluetoothConnectPermission

import app.util3.hasBluetoothScanPermission

import app.binding.DispatchLambda as ValueHolder
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import blestate.BleConnectionHolder
import app.sdt.onboarding.BluetoothErrorFragment
import app.sdt.onboarding.ConnectCollarAction
import app.sdt.onboarding.ConnectCollarFragment
import app.sdt.onboarding.ConnectCollarListener
import app.sdt.onboarding.ConnectionErrorFragment
import locationdialogs.LocationPermissionDialog
import app.sdt.onboarding.OptionListener
import app.sdt.onboarding.ValueListener
import androidx.fragment.app.Fragment as SettingsFragment
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as e_2
import app.dispatch3.TaskDispatcher
import android.view.View
import app.sdt.onboarding2.AppContextHolder
import app.sdt.onboarding2.ButtonStyle
import app.sdt.onboarding2.ClickAction
import app.sdt.onboarding2.ScanCollarListener
import app.sdt.onboarding2.SdtObPowerOnCollarFragment
import app.sdt.onboarding2.TroubleshootingListener
import net.rensatix.platform.R
import io.reactivex.rxjava3.schedulers.Schedulers
import databinding.SdtActOnboardingBinding
import app.util3.getParcelableFromIntent
import app.util3.isFineLocationGranted
import app.util3.observeLiveData
import app.util3.observeNonNull
import app.util3.showGenericError
import injection.InjectedDependency
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref
import app.logging.Forest
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import app.prirobex.settings.ChangeObserver as ObserverLambda
import onboardingflow.OnboardingStepListener
import app.sdt.onboarding2.ScanCollarFragment
import app.sdt.onboarding2.SdtObCompletedFragment
import app.sdt.onboarding2.SdtObIntroFragment
import app.sdt.onboarding2.TroubleshootingFragment
import app.ui.listeners2.PermissionRequester as BluetoothPermissionLauncher
import app.rensatix.actions.SdtProductCallback
import app.sdt.onboarding2.SdtOnboardingClickAction
import app.rensatix.actions.SdtErrorHandler
import app.rensatix.actions.SdtProductCallback as SdtTimerAction
import app.scheduler.handler.SchedulerHolder
import sdtbase.ClickLambda
import app.collar.ui.InjectableView
import sdtbase.OnboardingConnectionEvents
import sdtbase.PermissionStepCallback
import app.collar.ui.OnboardingProductObserver as SdtProductObserver
import java.util.Locale
import java.util.concurrent.TimeUnit

class ActSDTOnBoarding : InjectableView(), AppContextHolder, ClickAction, ButtonStyle, ScanCollarListener,
    TroubleshootingListener, ConnectCollarListener, ValueListener, OnboardingStepListener,
    OptionListener {

    companion object {
        private const val EXTRA_SDT_PRODUCT = "EXTRA_SDT_PRODUCT"
        private const val EXTRA_SDT_FIRST_CONNECTING_PRODUCT = "EXTRA_SDT_FIRST_CONNECTING_PRODUCT"
    }

    val viewModel: PsSDTProductViewModel by viewModels()
    /**
     * NONE mode builds the binding without locking; its first read is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SdtActOnboardingBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer, since an activity result launcher must be registered
     * before the activity reaches STARTED.
     */
    val requestLauncher = registerForActivityResult(e_2()) { TaskDispatcher(4, this).onActivityResult(it) }

    /** Runs when the location settings screen returns OK (TaskDispatcher kind 4). */
    @JvmField
    var pendingAction: (() -> Unit)? = null

    /**
     * One launcher per runtime permission; both checkBluetoothPermissions and
     * requestBlePermissions ask for scan before connect.
     */
    val bluetoothConnectPermissionRequest = BluetoothPermissionLauncher(this, "android.permission.BLUETOOTH_CONNECT")
    val bluetoothScanPermissionRequest = BluetoothPermissionLauncher(this, "android.permission.BLUETOOTH_SCAN")

    lateinit var injectedDependency: InjectedDependency

    /**
     * The Bluetooth error sheet whose primary button began the current permission check, kept by
     * onPrimaryAction.
     */
    var connectCollarListener: BluetoothErrorFragment? = null

    /** The Bluetooth error sheet on screen, closed once Bluetooth is back on (ScreenEventHandler kind 1). */
    var onboardingDialog: BluetoothErrorFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Skipped when no connection is held yet.
        BleConnectionHolder.connection?.setLoggerDelegate(OnboardingConnectionEvents.ON_CREATE)

        // The first-connecting product wins when both extras are present; the migrated product is
        // read only when it is absent.
        val nextFragment: SettingsFragment = if (getFirstConnectingProduct() != null) {
            ScanCollarFragment()
        } else {
            val initialProduct =
                intent.getParcelableFromIntent(EXTRA_SDT_PRODUCT, PsSDTMigratedProduct::class.java)
            if (initialProduct != null) {
                // Seeded before the completed step is committed, so both values are in place
                // before that step is shown.
                viewModel.sdtProduct.value = initialProduct.product
                viewModel.localData.value = initialProduct.localData

                SdtObCompletedFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("args_is_migrated_product", true)
                    }
                }
            } else {
                SdtObIntroFragment()
            }
        }

        commitFragment(nextFragment, false, false)
        // Each error message from the view model becomes an alert whose single button only closes
        // it.
        observeLiveData(
            this,
            viewModel.errorMessage,
            false
        ) { message: String ->
            showDialog({
                setTitle(getString(R.string.error_title))
                setMessage(message)
                setPositiveButton(getString(R.string.dialog_action), null)
            }, true)
        }
        showGenericError(this)
    }

    /**
     * With fine location granted, the action runs at once; otherwise it is handed to the dialog's
     * result, and the dialog decides.
     */
    fun checkIfHasLocationPermission(fragment: ScanCollarFragment, actionSuccess: () -> Unit) {
        if (!this.isFineLocationGranted()) {
            val dialog = LocationPermissionDialog()
            dialog.onResult = ClickLambda(actionSuccess, this, 3)
            showDialog(dialog)
        } else {
            actionSuccess()
        }
    }

    override fun onDeviceFound(fragment: ConnectCollarFragment, device: BluetoothDevice, serialNumber: String, pin: String?) {
        val currentViewmodel = viewModel
        currentViewmodel.device = device
        currentViewmodel.serialNumber = serialNumber
        currentViewmodel.pin = pin

        // onDeviceFound accepts a null pin, but startViewFlow stops with a log line when it is
        // null.
        startViewFlow()
    }

    override fun onPrimaryAction(fragment: ConnectionErrorFragment) {
        fragment.dismiss()
        startViewFlow()
    }

    override fun onCancel() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Same location gate as checkIfHasLocationPermission, applied to the step's connect action.
     */
    override fun onStateChanged(fragment: ConnectCollarFragment, action: ConnectCollarAction) {
        if (!this.isFineLocationGranted()) {
            val dialog = LocationPermissionDialog()
            dialog.onResult = ClickLambda(this, action, 0)
            showDialog(dialog)
        } else {
            action()
        }
    }

    override fun onConnectionError(fragment: ConnectCollarFragment, action: ConnectCollarAction) {
        if (!this.isFineLocationGranted()) {
            val dialog = LocationPermissionDialog()
            dialog.onResult = ClickLambda(action, this, 2)
            showDialog(dialog)
        } else {
            action()
        }
    }

    override fun onAuthorizationLockedOut(fragment: ConnectCollarFragment) {
        // Backs out of the current step before the troubleshooting page is added.
        onBackPressedDispatcher.onBackPressed()
        commitFragment(TroubleshootingFragment().apply {
            arguments = bundleOf("args_finish_on_close" to false)
        }, true, false)
    }

    override fun onProductReconnect(fragment: ConnectCollarFragment, product: PsSDTProduct) {
        // The product passed in is not used; a reconnect shows the connection error dialog, as a
        // serial mismatch does.
        serialNumberNotMatched(false)
    }

    override fun onSecondaryAction(fragment: BluetoothErrorFragment) {
        // After the sheet closes, the user steps back from the step that raised it.
        fragment.dismiss()
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onPinResult(fragment: ConnectCollarFragment, isError: Boolean) {
        showDialog(BluetoothErrorFragment.newInstance(isError))
    }

    override fun onTroubleshootOptionClick() {
        commitFragment(TroubleshootingFragment().apply {
            arguments = bundleOf("args_finish_on_close" to false)
        }, true, false)
    }

    override fun onPrimaryAction(fragment: BluetoothErrorFragment) {
        // The overlay goes up before the permission chain starts.
        showProgressOverlay(true)

        connectCollarListener = fragment

        checkBluetoothPermissions()
    }

    /**
     * Handles at most one missing permission per call, scan before connect; only when both are
     * held does the view model start scanning for the collar.
     */
    fun checkBluetoothPermissions() {
        if (!hasBluetoothScanPermission(this)) {
            bluetoothScanPermissionRequest.request(
                PermissionStepCallback(this, 0),
                PermissionStepCallback(this, 2),
                PermissionStepCallback(this, 3)
            )
        } else if (!hasBluetoothConnectPermission(this)) {
            bluetoothConnectPermissionRequest.request(
                PermissionStepCallback(this, 4),
                PermissionStepCallback(this, 6),
                PermissionStepCallback(this, 7)
            )
        } else {
            viewModel.scanForCollar(this)
        }
    }

    fun startViewFlow() {
        // All three values come from onDeviceFound; if any is missing, the flow logs and returns
        // before any observer is added.
        val device = viewModel.device ?: run {
            Forest.info("Device is null, be sure to call the prepareOnBoard method from the PsSDTProductViewModel")
            return
        }
        val pin = viewModel.pin ?: run {
            Forest.info("Pin is null, be sure to call the prepareOnBoard method from the PsSDTProductViewModel")
            return
        }

        val serialNumber = viewModel.serialNumber ?: run {
            Forest.info("SerialNumber is null, be sure to call the prepareOnBoard method from the PsSDTProductViewModel")
            return
        }

        // Starts false and is handed to the product observer and to whichever path below runs, so
        // both read and write the same value.
        val isCollarUpdateInProgress = Ref.BooleanRef()

        // A retry starts the flow again, so the observers of an earlier attempt are dropped first.
        this.viewModel.product.removeObservers(this)
        this.viewModel.onboardingState.removeObservers(this)

        // Registered on every start, before the branch below is chosen.
        observeNonNull(
            this,
            this.viewModel.product,
            ObserverLambda(1, isCollarUpdateInProgress, this)::onChanged
        )

        val initialProduct = getFirstConnectingProduct()

        if (initialProduct != null) {
            // The scanned device's address is written onto the product before its onboarding state
            // is observed.
            initialProduct.macAddress = device.address
            observeNonNull(
                this,
                this.viewModel.onboardingState,
                SdtProductObserver(this, initialProduct, serialNumber, pin, isCollarUpdateInProgress)::onChanged
            )

            val model = this.viewModel
            // The collar's thing name is expected to be "s-" followed by its serial number
            if (String.format(Locale.getDefault(), "s-%s", serialNumber) != initialProduct.thingName) {
                model.serialNumberValid.value = false
            } else {
                // After a one-second delay the action runs on the main thread; the disposable
                // joins the view model's disposables.
                val disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(SdtTimerAction(model, 0), SdtErrorHandler.logDefault)
                model.disposables.add(disposable)
            }
        } else {
            // Without a first-connecting product, the view model connects to the scanned device
            // and onboards it directly.
            this.viewModel.connectAndOnboard(
                device, serialNumber, pin, true, true, ValueHolder(
                    24,
                    isCollarUpdateInProgress
                )
            )
        }
    }

    fun serialNumberNotMatched(isError: Boolean) {
        // isError is only logged; the same dialog shows for both values.
        Forest.debug("serialNumberNotMatched: $isError")
        showDialog(ConnectionErrorFragment())
    }

    /**
     * Reads the intent extra again on each call; onCreate, startViewFlow and getProduct all go
     * through it.
     */
    fun getFirstConnectingProduct(): PsSDTProduct? =
        intent.getParcelableFromIntent(EXTRA_SDT_FIRST_CONNECTING_PRODUCT, PsSDTProduct::class.java)

    override fun onPetLinkFinished(isLinked: Boolean) {
        // A finished pet link closes onboarding; otherwise the user steps back.
        if (isLinked) {
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onSecondaryAction(fragment: ConnectionErrorFragment) {
        // The connection logger hears of the close before the dialog goes and the activity
        // finishes.
        BleConnectionHolder.connection?.setLoggerDelegate(OnboardingConnectionEvents.ON_CLOSE)
        fragment.dismiss()

        finish()
    }

    /** The intro goes on to the power-on step. */
    override fun next(argument: Any?) {
        commitFragment(SdtObPowerOnCollarFragment(), true, false)
    }

    override fun back() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Buttons of the power-on and completed steps. The power-on step's primary button (null) goes
     * on to the collar scan; the completed step's right button opens the collar's customization
     * and its left button ends the setup; back and secondary buttons step back.
     */
    override fun clicked(view: View?) {
        when (view?.id) {
            null -> commitFragment(ScanCollarFragment(), true, false)
            R.id.buttonRight -> {
                // Without a thingName no customization screen opens, but the setup still finishes.
                val thingName = (viewModel.product.value as PsSDTProduct?)?.thingName
                if (thingName != null) {
                    startActivity(Intent(this, ActSDTCustomizeCollar::class.java).putExtra("thingName", thingName))
                }
                finish()
            }
            R.id.buttonLeft -> finish()
            else -> back()
        }
    }

    /** The intro's "no collar found" answer opens the troubleshooting page. */
    fun showNoResultsFragment() {
        onTroubleshootOptionClick()
    }

    override fun onCloseTroubleshooting(finish: Boolean) {
        if (finish) finish() else back()
    }

    /** Scan, then connect permission; a refusal shows the Bluetooth error screen. */
    override fun requestBlePermissions(fragment: ScanCollarFragment, onGranted: () -> Unit) {
        // One refusal handler fills both non-granted slots of each request and keeps the sheet in
        // onboardingDialog; connect is asked for only once scan is granted.
        val onRefused = { showDialog(BluetoothErrorFragment.newInstance(true).also { onboardingDialog = it }) }
        bluetoothScanPermissionRequest.request(
            { bluetoothConnectPermissionRequest.request(onGranted, onRefused, onRefused) },
            onRefused,
            onRefused
        )
    }

    /** A wrong PIN: the connect step says so (its snackbar) and the collar asks for the PIN again; the link stays. */
    override fun onAuthorizationFailed(fragment: ConnectCollarFragment) {
    }

    override fun onScanStarted() {
        // Starting a scan goes through the same permission chain as the Bluetooth error sheet's
        // primary button.
        checkBluetoothPermissions()
    }

    /** Shows [fragment] as the next step. */
    fun replace(fragment: androidx.fragment.app.Fragment) {
        commitFragment(fragment, true, false)
    }

    /** The product being connected for the first time, if the screen was opened for one. */
    fun getProduct(): PsSDTProduct? = getFirstConnectingProduct()

    /** The product view model, under the names the onboarding observers read it. */
    fun productViewModel(): PsSDTProductViewModel = viewModel

    fun getProductViewModel(): PsSDTProductViewModel = viewModel

    /**
     * Reads selectedProduct, not the product LiveData that startViewFlow observes.
     */
    fun getSelectedProduct(): PsSDTProduct? = viewModel.selectedProduct.value

    /** The collar found is not the product being connected: the connection error dialog shows. */
    fun showError(isError: Boolean) {
        serialNumberNotMatched(isError)
    }

    /** Shows [fragment] as the next step, on the back stack. */
    fun replaceToBackStack(fragment: androidx.fragment.app.Fragment) {
        commitFragment(fragment, true, false)
    }
}
