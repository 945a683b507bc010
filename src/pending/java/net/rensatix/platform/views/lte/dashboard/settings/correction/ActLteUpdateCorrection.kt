package net.rensatix.platform.views.lte.dashboard.settings.correction

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import app.callbacks.SettingsDialogBase
import app.lte.correction.CorrectionListenerHost
import app.lte.correction.LteCorrectionFragment
import app.results.ActivityResultUtils
import app.ui.binding.BindingFactory
import app.ui.common.LauncherHost
import app.ui.listeners2.PermissionHelper
import app.util3.AppUtilsKt
import app.util3.AppUtilsKt2
import app.util3.bindBleLteService
import app.util3.startBleLteService
import com.google.crypto.tink.internal.w_2
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel

class ActLteUpdateCorrection : SettingsDialogBase(), CorrectionListenerHost, LauncherHost {
    companion object {}

    private val thingName by lazy {
        readCollarThingNameArgument()
    }
    private val permissionHelper: PermissionHelper = AppUtilsKt2.newBluetoothPermissions(this)
    override val dialogHelper: PermissionHelper = AppUtilsKt.fineLocationPermissionLauncher(this)

    private val enableLauncher = ActivityResultUtils.registerActivityResultCallbacks(this, {
        dismissProgressDialog()
    }, {
        dismissProgressDialog()
    })

    override val permissionLauncher: ActivityResultLauncher<Array<String>> =
        ActivityResultUtils.registerActivityResultLauncher(this, {
            dismiss()
        }, {
            dismissProgressDialog()
        })

    override fun getState(): PermissionHelper {
        return permissionHelper
    }

    override fun updateCallbacks(onPermitted: () -> Unit, onDenied: () -> Unit) {
        AppUtilsKt.runIfLocationEnabled(this, onPermitted, onDenied)
    }

    private val binding: BindingFactory by lazy(LazyThreadSafetyMode.NONE) {
        BindingFactory.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                binding.fragmentContainer.id,
                LteCorrectionFragment.newInstance(thingName),
                LteCorrectionFragment::class.java.simpleName
            ).commit()
        }
        // Checked on every creation, unlike the fragment, so a service stopped meanwhile is
        // started again.
        if (PsBleLteService.instance == null) {
            startBleLteService()
        }
    }

    override fun dismiss() {
        // When enableLauncher is not used, the fallback still hides the progress dialog.
        w_2.v(this, enableLauncher) { dismissProgressDialog() }
    }

    override val viewModel: PsLteChangeCorrectionViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Paired with unbindService in onPause, so each resume binds exactly once.
        bindBleLteService(viewModel.statusListener)
    }

    override fun onPause() {
        unbindService(viewModel.statusListener)
        super.onPause()
    }
}
