/*
 * Hosts an LteCorrectionFragment for the thing name passed in the intent, and serves that
 * fragment, through the CorrectionHost and LauncherHost overrides, with two permission requesters,
 * a result launcher and a location-gated callback runner. The BLE LTE service is started at
 * creation if no instance exists. It is bound with the view model's listener while the activity is
 * resumed and unbound on pause.
 */
package net.rensatix.platform.views.lte.dashboard.settings.correction

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import app.callbacks.SettingsDialogBase
import app.lte.correction.CorrectionHost
import app.lte.correction.LteCorrectionFragment
import app.ui.binding.BindingFactory
import app.ui.common.LauncherHost
import android.content.Intent
import app.functional.Supplier
import app.ui.listeners2.PermissionRequester
import app.util3.fineLocationPermissionLauncher
import app.util3.newBluetoothPermissions
import app.util3.runIfLocationEnabled
import launchers.applyLaunchResultLambda
import launchers.startForApiLaunchResultLambda
import app.util3.bindBleLteService
import app.util3.startBleLteService
import com.google.crypto.tink.internal.w_2
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel

class ActLteUpdateCorrection : SettingsDialogBase(), CorrectionHost, LauncherHost {
    companion object {}

    /**
     * The extra is read on first use. The !! throws if CONST_THING_NAME is missing from the
     * intent.
     */
    private val thingName by lazy {
        intent.getStringExtra(LteCorrectionFragment.CONST_THING_NAME)!!
    }
    private val permissionHelper: PermissionRequester = newBluetoothPermissions()
    private val dialogHelper: PermissionRequester = fineLocationPermissionLauncher()

    /**
     * Registered in a property initializer, so during construction, as result launchers must be.
     * Both outcomes only dismiss the progress dialog.
     */
    private val enableLauncher = startForApiLaunchResultLambda(onYes = {
        dismissProgressDialog()
    }, onNo = {
        dismissProgressDialog()
    })

    /**
     * A positive result goes on to dismiss(), which starts the enableLauncher step. A cancel only
     * hides the progress dialog.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        applyLaunchResultLambda(callback = {
            dismiss()
        }, cancel = {
            dismissProgressDialog()
        })

    override fun getState(): PermissionRequester {
        return permissionHelper
    }

    override fun getCallbacks(): PermissionRequester {
        return dialogHelper
    }

    override fun getLauncher(): ActivityResultLauncher<Intent> {
        return permissionLauncher
    }

    /**
     * Each supplier runs only if it is non-null. Which one runs is chosen by runIfLocationEnabled.
     */
    override fun setCallbacks(onPermitted: Supplier?, onDenied: Supplier?) {
        runIfLocationEnabled({ onPermitted?.get2() }, { onDenied?.get2() })
    }

    private val binding: BindingFactory by lazy(LazyThreadSafetyMode.NONE) {
        BindingFactory.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // After recreation the fragment manager restores the fragment itself. Adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                binding.fragmentContainer.id,
                LteCorrectionFragment.newInstance(thingName),
                LteCorrectionFragment::class.java.simpleName
            ).commit()
        }
        // This check runs on every creation, recreations included, unlike the fragment add above.
        if (PsBleLteService.instance == null) {
            startBleLteService()
        }
    }

    override fun dismiss() {
        w_2.v(this, enableLauncher) { dismissProgressDialog() }
    }

    private val viewModelLazy = viewModels<PsLteChangeCorrectionViewModel>()

    override fun getViewModel(): PsLteChangeCorrectionViewModel = viewModelLazy.value

    override fun onResume() {
        super.onResume()
        bindBleLteService(viewModel.stateChangeListener)
    }

    /**
     * This unbinds the same listener object that onResume bound, so the bind and unbind calls stay
     * paired.
     */
    override fun onPause() {
        unbindService(viewModel.stateChangeListener)
        super.onPause()
    }
}
