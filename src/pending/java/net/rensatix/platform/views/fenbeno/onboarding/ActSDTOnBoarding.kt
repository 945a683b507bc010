package net.rensatix.platform.views.fenbeno.onboarding

import app.util3.hasBluetoothConnectPermission

import app.util3.hasBluetoothScanPermission

import activitycallbacks.ValueHolder
import android.bluetooth.BluetoothDevice
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import blestate.BleConnectionHolder
import app.sdt.onboarding.BluetoothErrorFragment
import collarconnect.ClickAction
import app.sdt.onboarding.ConnectCollarFragment
import app.sdt.onboarding.ConnectCollarListener
import app.sdt.onboarding.ConnectionErrorFragment
import collarconnect.LocationPermissionDialog
import app.sdt.onboarding.OptionListener
import app.sdt.onboarding.ValueListener
import common.SettingsFragment
import common.ValueSelectable
import d.e_2
import databinding.SdtActOnboardingBinding
import dialogs.ActionDialog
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
import observers.ObserverLambda
import onboardingflow.OnboardingStepListener
import onboardingflow.ScanAction
import app.sdt.onboarding2.ScanCollarFragment
import app.sdt.onboarding2.SdtObCompletedFragment
import onboardingflow.SdtObCompletedHost
import onboardingflow.SdtObFragmentListener
import app.sdt.onboarding2.SdtObIntroFragment
import onboardingflow.SdtObIntroHost
import onboardingflow.SdtObIntroListener
import app.sdt.onboarding2.TroubleshootingFragment
import permissions.BluetoothPermissionLauncher
import app.rensatix.actions.SdtProductCallback
import app.sdt.onboarding2.SdtOnboardingClickAction
import app.rensatix.actions.SdtErrorHandler
import rxhandlers.SdtTimerAction
import app.scheduler.handler.SchedulerHolder
import sdtbase.ClickLambda
import app.collar.ui.InjectableView
import sdtbase.OnboardingConnectionEvents
import sdtbase.PermissionStepCallback
import sdtbase.SdtProductObserver
import java.util.Locale
import java.util.concurrent.TimeUnit

class ActSDTOnBoarding : InjectableView(), SdtObIntroHost, SdtObIntroListener,
    SdtObCompletedHost, SdtObFragmentListener, ConnectCollarListener, ValueListener, OnboardingStepListener,
    OptionListener {

    companion object {
        private const val EXTRA_SDT_PRODUCT = "EXTRA_SDT_PRODUCT"
        private const val EXTRA_SDT_FIRST_CONNECTING_PRODUCT = "EXTRA_SDT_FIRST_CONNECTING_PRODUCT"
    }

    private val viewModel: PsSDTProductViewModel by viewModels()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SdtActOnboardingBinding.inflate(layoutInflater) }

    val requestLauncher = registerForActivityResult(e_2(), SdtOnboardingClickAction(4, this))

    val bluetoothConnectPermissionRequest = BluetoothPermissionLauncher(this, "android.permission.BLUETOOTH_CONNECT")
    val bluetoothScanPermissionRequest = BluetoothPermissionLauncher(this, "android.permission.BLUETOOTH_SCAN")

    lateinit var injectedDependency: InjectedDependency

    var connectCollarListener: ValueSelectable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The onboarding logger delegate is set only when a BLE connection already exists.
        BleConnectionHolder.connection?.setLoggerDelegate(OnboardingConnectionEvents.ON_CREATE)

        // Picks the first screen. A first-connecting product goes straight to scanning, and a
        // migrated product goes to the completed screen. Anything else starts at the intro.
        val nextFragment: SettingsFragment = if (getFirstConnectingProduct() != null) {
            ScanCollarFragment()
        } else {
            val initialProduct =
                intent.getParcelableFromIntent(EXTRA_SDT_PRODUCT, PsSDTMigratedProduct::class.java)
            if (initialProduct != null) {
                // Product and local data are in the view model before the completed fragment is
                // committed.
                viewModel.sdtProduct.l(initialProduct.product)
                viewModel.localData.l(initialProduct.localData)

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
        observeLiveData(
            this,
            viewModel.errorMessage,
            false,
            SdtProductCallback(1, this)
        )
        showGenericError(this)
    }

    /**
     * If fine location is already granted, the action runs at once. Otherwise it waits behind the
     * permission dialog's call to action.
     */
    fun checkIfHasLocationPermission(fragment: ScanCollarFragment, actionSuccess: ScanAction) {
        if (!this.isFineLocationGranted()) {
            val dialog: ActionDialog = LocationPermissionDialog()
            dialog.onCtaClick = ClickLambda(actionSuccess, this, 3)
            showDialog(dialog)
        } else {
            actionSuccess.start()
        }
    }

    override fun onCollarFound(fragment: ConnectCollarFragment, device: BluetoothDevice, serialNumber: String, pin: String?) {
        val currentViewmodel = viewModel
        // startViewFlow stops early if device, serial number or pin is missing, so all three are
        // stored before calling it.
        currentViewmodel.device = device
        currentViewmodel.serialNumber = serialNumber
        currentViewmodel.pin = pin

        startViewFlow()
    }

    override fun onRetry(fragment: ConnectionErrorFragment) {
        fragment.dismiss()
        startViewFlow()
    }

    override fun onCloseClicked(fragment: ConnectCollarFragment) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun requestLocationForConnect(fragment: ConnectCollarFragment, action: ClickAction) {
        if (!this.isFineLocationGranted()) {
            val dialog: ActionDialog = LocationPermissionDialog()
            dialog.onCtaClick = ClickLambda(this, action, 0)
            showDialog(dialog)
        } else {
            action.onClick()
        }
    }

    override fun requestLocationForScan(fragment: ConnectCollarFragment, action: ClickAction) {
        if (!this.isFineLocationGranted()) {
            val dialog: ActionDialog = LocationPermissionDialog()
            dialog.onCtaClick = ClickLambda(action, this, 2)
            showDialog(dialog)
        } else {
            action.onClick()
        }
    }

    override fun onTroubleshootClicked(fragment: ConnectCollarFragment) {
        // The connect screen is popped first. Troubleshooting is then added on top rather than
        // replacing, and it does not finish the activity on close.
        onBackPressedDispatcher.onBackPressed()
        commitFragment(TroubleshootingFragment().apply {
            arguments = bundleOf("args_finish_on_close" to false)
        }, replace = false)
    }

    override fun onSerialNumberMismatch(fragment: ConnectCollarFragment, product: PsSDTProduct) {
        serialNumberNotMatched(false)
    }

    override fun onBluetoothErrorClosed(fragment: BluetoothErrorFragment) {
        fragment.dismiss()
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onBluetoothError(fragment: ConnectCollarFragment, isError: Boolean) {
        showDialog(BluetoothErrorFragment.newInstance(isError))
    }

    override fun onTroubleshootOptionClick() {
        commitFragment(TroubleshootingFragment().apply {
            arguments = bundleOf("args_finish_on_close" to false)
        }, replace = false)
    }

    override fun onBluetoothRetry(fragment: BluetoothErrorFragment) {
        showProgressOverlay(true)

        // The error fragment is kept as the listener that will receive the scan outcome.
        connectCollarListener = fragment

        checkBluetoothPermissions()
    }

    /**
     * Scan permission is requested before connect permission, and scanning starts only once both
     * are granted. Each request gets its own three outcome callbacks.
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
        // Device, pin and serial number are all required. A missing one is logged and the flow
        // stops without feedback.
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

        // Shared mutable flag, so the product observer and the onboarding callbacks see the same
        // update-in-progress state.
        val isCollarUpdateInProgress = Ref.BooleanRef()

        observeNonNull(
            this,
            this.viewModel.product,
            ObserverLambda(1, isCollarUpdateInProgress, this)
        )

        val initialProduct = getFirstConnectingProduct()

        if (initialProduct != null) {
            // The passed product takes the MAC address of the device actually found.
            initialProduct.macAddress = device.address
            observeNonNull(
                this,
                this.viewModel.onboardingState,
                SdtProductObserver(this, initialProduct, serialNumber, pin, isCollarUpdateInProgress)
            )

            val model = this.viewModel
            // The collar's thing name is expected to be "s-" followed by its serial number
            if (String.format(Locale.getDefault(), "s-%s", serialNumber) != initialProduct.thingName) {
                // For example, serial "12345" must match thing name "s-12345". On mismatch only
                // the validity flag is set, and no timer starts.
                model.serialNumberValid.i(false)
            } else {
                // Waits 1000 ms off the main thread and delivers the result on the main thread.
                // The subscription is tracked in the view model's disposables.
                val disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(SchedulerHolder.background)
                    .subscribe(SdtTimerAction(model, 0), SdtErrorHandler.DEFAULT)
                model.disposables.add(disposable)
            }
        } else {
            // With no first-connecting product, the view model connects and onboards directly
            // using the found device's credentials.
            this.viewModel.connectAndOnboard(
                device, serialNumber, pin, true, true, ValueHolder(
                    24,
                    isCollarUpdateInProgress
                )
            )
        }
    }

    fun serialNumberNotMatched(isError: Boolean) {
        // The flag is only logged. The connection error dialog is shown either way.
        Forest.debug("serialNumberNotMatched: $isError")
        showDialog(ConnectionErrorFragment())
    }

    fun getFirstConnectingProduct(): PsSDTProduct? =
        intent.getParcelableFromIntent(EXTRA_SDT_FIRST_CONNECTING_PRODUCT, PsSDTProduct::class.java)

    /**
     * A linked pet ends onboarding, while an unlinked result only steps back one screen.
     */
    override fun onPetLinkFinished(isLinked: Boolean) {
        if (isLinked) {
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onConnectionErrorClosed(fragment: ConnectionErrorFragment) {
        // Marks the close in the connection log before the activity finishes.
        BleConnectionHolder.connection?.setLoggerDelegate(OnboardingConnectionEvents.ON_CLOSE)
        fragment.dismiss()

        finish()
    }
}
