/*
 * Runs the fence saving flow inside a FenceSavingDialogFragment. The first screen, taken from
 * saved state or the intent, is collars-ready, the saving list or a save error. Later screens
 * arrive through showCollarThingsFragment and showSavingFragment. Each screen replaces the
 * previous one in the dialog's child fragment manager and is pushed on its back stack. The BLE
 * service is started in onCreate when it has no instance, bound in onResume and unbound in
 * onPause, using the view model's fenceAdapter as the connection.
 */
package net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.schedule.ui.BackPressCallback
import app.schedule.ui.NoOpAction
import app.functional.Supplier
import com.google.crypto.tink.internal.w_2
import app.callbacks.SettingsDialogBase
import app.welralix.FenceSaveError
import app.welralix.FenceSaveErrorFragment
import app.welralix.FenceSaveListener
import app.welralix.FenceSavingLambda
import app.welralix.FenceSavingDialogFragment
import app.welralix.FenceSavingScreen
import app.welralix.GetCollarsReady
import app.welralix.LteCollarsReadyFragment
import app.welralix.LteSavingFenceListFragment
import app.welralix.SavingFenceList
import app.welralix.SavingFenceListener
import app.welralix.WelraLixIntents
import fencesaving.SavingScreenHost
import viewmodel.base.ViewModelBase
import launchers.applyLaunchResultLambda
import launchers.startForApiLaunchResultLambda
import net.rensatix.platform.R
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel
import app.ui.common.LauncherHost
import app.ui.listeners2.PermissionRequester
import app.util3.bindBleLteService
import app.util3.fineLocationPermissionLauncher
import app.util3.getParcelableFromBundle
import app.util3.newBluetoothPermissions
import app.util3.runIfLocationEnabled
import app.util3.startBleLteService

class ActLteCollarSavingFence : SettingsDialogBase(), SavingScreenHost, SavingFenceListener, FenceSaveListener, LauncherHost {
    companion object {
        const val EXTRA_SCREEN = "EXTRA_SCREEN"

        /** Opens the saving flow at [screen], with the wrap-up dialog (WelraLixIntents' default). */
        fun newIntent(context: Context, screen: FenceSavingScreen): Intent =
            WelraLixIntents.createSavingFenceIntent(context, screen, true, false)
    }

    /**
     * The dialog that holds every screen; while it is null, replaceFragment shows nothing.
     */
    private var savingFragment: FenceSavingDialogFragment? = null

    private val savedScreenLazy: FenceSavingScreen? by lazy {
        intent.getParcelableExtra(EXTRA_SCREEN)
    }

    private val isSwitchingOrFixingFenceLazy: Boolean by lazy {
        intent.getBooleanExtra("extra_is_switching_or_fixing_fence", false)
    }

    /**
     * Read from the intent and forwarded to both collar list fragments under the same key.
     */
    private val isSyncFenceLazy: Boolean by lazy { intent.getBooleanExtra("CONST_LTE_IS_SYNC_FENCE_RESOLUTION", false) }

    /**
     * Computed on first read; a result from get() that is not a Boolean throws ClassCastException
     * here.
     */
    val showWrapUp: Boolean by lazy { FenceSavingLambda(6, this).get() as Boolean }

    private val appCompatDelegate = fineLocationPermissionLauncher()

    private val savedStateDelegate = newBluetoothPermissions()

    private val permissionLauncher =
       startForApiLaunchResultLambda(onYes = { dismiss() },
                                             onNo = { finish() })

    /**
     * Returned by getLauncher(); success runs dismiss(), and with it the BLE start, while a cancel
     * finishes the activity.
     */
    private val settingsLauncher = applyLaunchResultLambda(
        callback = { dismiss() },
        cancel = { finish() }
    )

    val savingViewModel: PsLteSavingFenceListViewModel by viewModels()

    /** SettingsDialogBase shows its loading dialog from this view model. */
    override fun getViewModel(): PsLteSavingFenceListViewModel = savingViewModel

    override fun setCallbacks(onAllowed: Supplier?, cancel: Supplier?) {
        runIfLocationEnabled({ onAllowed?.get2() }, { cancel?.get2() })
    }

    override fun getCallbacks(): PermissionRequester {
        return savedStateDelegate
    }

    override fun getState(): PermissionRequester {
        return appCompatDelegate
    }

    override fun getLauncher(): ActivityResultLauncher<Intent> {
        return settingsLauncher
    }

    override fun dismiss() {
        // The block handed to w_2.v with permissionLauncher starts the BLE service; that launcher
        // retries dismiss() on yes and finishes on no.
        w_2.v(this, permissionLauncher) { startBleLteService() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed; its supplier invokes NoOpAction.NOOP_DEFAULT.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, Supplier { NoOpAction.NOOP_DEFAULT.invoke() }))

        // After recreation the dialog already exists under its class-name tag and is reused, so a
        // second one is not shown.
        savingFragment = (supportFragmentManager.findFragmentByTag(FenceSavingDialogFragment::class.java.name) as? FenceSavingDialogFragment)
            ?: FenceSavingDialogFragment().also { it.show(supportFragmentManager, FenceSavingDialogFragment::class.java.name) }
        // The screens below go into the dialog's child fragment manager, so the dialog is attached now.
        supportFragmentManager.executePendingTransactions()

        // restoring screen:
        val screen: FenceSavingScreen? =
            savedInstanceState?.getParcelableFromBundle(EXTRA_SCREEN, FenceSavingScreen::class.java) ?: savedScreenLazy

        // A null screen, or any other screen type, leaves the dialog empty.
        when (screen) {
            is GetCollarsReady -> {
                showSavingFragment(
                    collarsThingNamesToAdd = screen.collarsThingNamesToAdd,
                    collarsThingNameToDisable = screen.collarsThingNameToDisable,
                    savingMode = screen.savingMode, fence = screen.fence,
                    isSwitchingOrFixingFence = screen.isSwitchingOrFixingFence)
            }

            is SavingFenceList -> {
                // Here isSwitchingOrFixingFence is always false, whatever the screen or the intent
                // says.
                showCollarThingsFragment(
                    screen.collarsThingNamesToAdd,
                    screen.collarsThingNameToDisable,
                    screen.savingMode,
                    screen.fence,
                    false)
            }

            is FenceSaveError -> {
                // The error screen gets the collar thing name, the fence and the collar name as
                // its arguments.
                replaceFragment(
                    fragment = FenceSaveErrorFragment().apply {
                        arguments = bundleOf(
                            "CONST_COLLAR_THING_NAME" to screen.collarThingName,
                            "CONST_LTE_FENCE" to screen.fence,
                            "ARG_COLLAR_NAME" to screen.collarName
                        )
                    },
                    tag = FenceSaveErrorFragment::class.java.name
                )
            }

            else -> {}
        }

        observeViewModel()

        // BLE
        if (PsBleLteService.instance == null) {
            startBleLteService()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the screen the activity was opened with rather than one reached later, so
        // onCreate rebuilds from that first screen after recreation.
        outState.putParcelable(EXTRA_SCREEN, savedScreenLazy)
    }

    override fun onPause() {
        // Unbinds before super.onPause(), matching the bind in onResume, so the service stays
        // bound only while the activity is resumed.
        unbindService(savingViewModel.fenceAdapter)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bindBleLteService(savingViewModel.fenceAdapter)
    }

    override fun showCollarThingsFragment(
        collarsThingNamesToAdd: List<String>,
        collarsThingNameToDisable: List<String>,
        savingMode: Int,
        fence: PsWelraLix,
        isSwitchingOrFixingFence: Boolean
    ) {
        val isSyncFence = isSyncFenceLazy

        // The lists are passed as given, so their runtime type decides how bundleOf stores them.
        replaceFragment(
            fragment = LteSavingFenceListFragment().apply {
                arguments = bundleOf(
                    "args_collar_thingNames_add" to collarsThingNamesToAdd,
                    "args_collar_thingNames_disable" to collarsThingNameToDisable,
                    "args_collar_saving_mode" to savingMode,
                    "CONST_BOUNDARY" to fence,
                    "extra_is_switching_or_fixing_fence" to isSwitchingOrFixingFence,
                    "CONST_LTE_IS_SYNC_FENCE_RESOLUTION" to isSyncFence
                )
            },
            tag = LteSavingFenceListFragment::class.java.name
        )
    }

    override fun showSavingFragment(
        collarsThingNamesToAdd: List<String>,
        collarsThingNameToDisable: List<String>,
        savingMode: Int,
        fence: PsWelraLix,
        isSwitchingOrFixingFence: Boolean
    ) {
        // Copying into ArrayList gives the bundle a Serializable snapshot that later changes to
        // the caller's lists cannot affect.
        val namesToAdd = ArrayList(collarsThingNamesToAdd)
        val namesToDisable = ArrayList(collarsThingNameToDisable)
        val isSyncFence = isSyncFenceLazy

        replaceFragment(
            fragment = LteCollarsReadyFragment().apply {

                arguments = bundleOf(
                    "args_collar_thingNames_add" to namesToAdd,
                    "args_collar_thingNames_disable" to namesToDisable,
                    "args_collar_saving_mode" to savingMode,
                    "CONST_BOUNDARY" to fence,
                    "extra_is_switching_or_fixing_fence" to isSwitchingOrFixingFence,
                    "CONST_LTE_IS_SYNC_FENCE_RESOLUTION" to isSyncFence
                )
            },
            tag = LteCollarsReadyFragment::class.java.name
        )
    }

    /**
     * The animations are, in order, enter, exit, pop enter and pop exit; the commit is
     * asynchronous.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        savingFragment?.apply {
            childFragmentManager.commit {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                replace(R.id.fcvContainer, fragment)
                // Each screen becomes a back-stack entry named after its class, so popping the
                // child stack returns to the previous screen.
                addToBackStack(tag)
            }
        }
    }
}
