package net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import app.base2.BaseDialogFragment
import app.util3.isFineLocationGranted
import app.collar.dialog.DialogCallbacks
import app.collar.dialog.DialogPositiveListener
import app.collar.dialog.SearchingCollarDialog
import app.collar.dialog.NoCollarFoundDialog
import app.lte.home.LteActivityBase
import app.dordavel.FenceState
import app.onboarding.common.DialogClickListener
import app.onboarding.common.EnableBluetoothFragment
import app.onboarding.common.ItemSelectionListener
import app.results.ActivityResultUtils
import app.ui.binding.RootLayoutBinding
import app.ui.collar.SavingSettingsHost
import app.ui.collar.UpdateFailedHost
import app.ui.listeners2.PermissionRequester
import app.util3.fineLocationPermissionLauncher
import app.util3.newBluetoothPermissions
import app.util3.AppUtilsKt
import app.util3.AppUtilsKt2
import app.util3.bindBleLteService
import app.util3.startBleLteService
import collar.correction.LocationCorrectionFragment
import com.google.crypto.tink.internal.w_2
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel

class ActLteTurnFenceOnOff : LteActivityBase(1), DialogCallbacks, DialogPositiveListener, SavingSettingsHost, UpdateFailedHost, ItemSelectionListener, DialogClickListener {
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null
    private var currentDialog: BaseDialogFragment? = null
    private val permissionHelper: PermissionRequester = newBluetoothPermissions()
    private val bluetoothHelper: PermissionRequester = fineLocationPermissionLauncher()

    // Registered while the activity is constructed, as result launchers must be.
    private val enableLauncher = ActivityResultUtils.registerActivityResultCallbacks(this, {
        requestRequiredPermissions()
    }, {
        finish()
    })
    /**
     * A missing or null "ARG_COLLAR" extra makes this cast throw on first access, not return
     * null.
     */
    private val collar by lazy {
        intent.extras?.get("ARG_COLLAR") as PsLteCollar
    }
    /**
     * Defaults to off when the extra is absent.
     */
    private val fenceSwitchOn by lazy {
        intent.getBooleanExtra("ARG_ENABLED", false)
    }

    private val viewModelLazy = viewModels<PsLteTurnFenceOnOffViewModel>()

    override fun getViewModel(): PsLteTurnFenceOnOffViewModel = viewModelLazy.value
    /**
     * Not synchronized, so it is only to be read from the main thread.
     */
    private val binding: RootLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        RootLayoutBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registered inside onCreate, before the activity is started, as result launchers
        // require. The first callback toggles the fence and the second re-fetches it.
        settingsLauncher = ActivityResultUtils.registerActivityResultLauncher(this, {
            viewModel.toggleFence()
        }, {
            viewModel.fetchFence()
        })
        // Runs only on a fresh start. The view model outlives recreation and already holds the
        // collar, the fence flag and its state.
        if (savedInstanceState == null) {
            viewModel.collar = collar
            viewModel.fenceOn = fenceSwitchOn
            observeViewModel()
            val bleLteService = PsBleLteService.instance
            if (bleLteService == null) {
                startBleLteService()
            }
            // Only an untouched Initial state is moved to idle, so a state already reached is not
            // overwritten.
            if (viewModel.state.value == FenceState.Initial) {
                viewModel.showIdle()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.state.asLiveData().observe(this) {
            onStateChanged(state = it)
        }
    }

    override fun onSecondaryClick() {
        // The progress dialog is shown before the request. The second callback hides it and the
        // third shows it again.
        showProgressDialog(true)
        bluetoothHelper.request({
            viewModel.fetchFence()
        }, {
            dismissProgressDialog()
        }, {
            showProgressDialog(true)
        })
    }


    override fun onDialogNegativeClick(dialog: NoCollarFoundDialog) {
        finish()
    }

    override fun onDialogPositiveClick(dialog: NoCollarFoundDialog) {
        viewModel.toggleFence()
    }

    // Cancelling while the settings are being saved leaves the screen, like the other cancels here.
    override fun onFenceSettingsSaved() {
        finish()
    }

    override fun onDialogDismissed(dialog: SearchingCollarDialog) {
        finish()
    }

    // Asks for the missing permissions first; once granted, launches the settings request.
    fun requestRequiredPermissions(): Unit? {
        // If fine location is not granted, the permissions are requested and Unit is returned.
        // Otherwise the settings request is launched, which yields null when settingsLauncher was
        // never set.
        val fenceEnabled = isFineLocationGranted()
        if (!fenceEnabled) {
            permissionHelper.request({
                this.onPermissionGranted()
            }, {
                this.onPermissionDenied()
            }, {
                this.onPermissionRationale()
            })
            return Unit
        }
        return settingsLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), null)
    }

    fun showDialog(dialog: BaseDialogFragment) {
        // Only one dialog is kept open. The previous one is dismissed before the new one replaces
        // it.
        currentDialog?.dismiss()
        currentDialog = null
        if (dialog is LocationCorrectionFragment) {
            dialog.listener = this
        }
        // Must be closed through its own buttons, not by back press or an outside tap.
        dialog.isCancelable = false
        currentDialog = dialog
        // Every dialog uses the same tag, whatever its type.
        dialog.show(supportFragmentManager, NoCollarFoundDialog::class.java.name)
    }

    override fun onPause() {
// Unbound here and bound again in onResume, so the status listener only receives updates while the
// activity is in the foreground.
val statusListener = viewModel.statusListener
unbindService(statusListener)
super.onPause()
}

    override fun onResume() {
        super.onResume()
val statusListener = viewModel.statusListener
bindBleLteService(statusListener)
}

    override fun onItemDeselected(fragment: EnableBluetoothFragment<*>) {
        requestRequiredPermissions()
    }

    /** Leaving the Bluetooth prompt leaves the screen, like the other cancels here. */
    override fun onItemSelected(fragment: EnableBluetoothFragment<*>) {
        finish()
    }

    /** Exit of the location prompt (LocationCorrectionFragment): leaves the screen, like the other cancels here. */
    override fun onPrimaryClick() {
        finish()
    }

    /** The Bluetooth-on request whose result runs the permission check again (TurnFenceTask kind 0). */
    val permissionRequest: ActivityResultLauncher<Intent> get() = enableLauncher

    /** Goes ahead with the fence change: the open prompt closes and the change is sent. */
    fun confirmFenceChange() {
        currentDialog?.dismiss()
        currentDialog = null
        viewModel.submitFenceState()
    }

    /** The permissions are granted: the change goes on, the view model checking Bluetooth and location itself. */
    fun onPermissionGranted() {
        viewModel.toggleFence()
    }

    /** Declined but may be asked again: the screen stays for another try. */
    fun onPermissionDenied() {
        dismissProgressDialog()
    }

    /** No longer asked by the system: the app's settings page opens, where they can be granted. */
    fun onPermissionRationale() {
        dismissProgressDialog()
        w_2.s(this)
    }

    companion object
}
