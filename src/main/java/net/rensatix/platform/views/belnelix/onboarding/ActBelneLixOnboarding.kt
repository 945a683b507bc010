/*
 * Runs the setup flow for a device. On create it opens either a setup start screen or an
 * existing-device screen, depending on whether a thing name arrived in the intent. It also resets
 * the per-session counters in the view model and registers a multiple-permission launcher. Screens
 * are swapped into parentContainer through startFragment, and checkPrerequisites diverts to
 * Bluetooth or location screens until every prerequisite holds. When provisioning finishes,
 * onProvisioned reports a summary to two analytics sinks, syncs the product and opens the
 * dashboard once the product is emitted. The step field and the progress dialog are state that
 * several methods set and clear.
 */
package net.rensatix.platform.views.belnelix.onboarding

import android.content.Context
import app.di.AppServicesKt.getAnalytics
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import base.ActivityDialogListener
import app.base2.BaseFragment
import base.setupContainer
import callbacks.ActivityResultHandler
import databinding.ActScfOnboardingBinding
import databinding.DialogProvisioningBinding
import extensions.subscribeOnUi
import handlers.ContainerCallback
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.data.models.belnelix.PsProduct
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard
import resource.Resource
import scfonboarding.BaseScfOnboardingActivity
import scfonboarding.ScfBluetoothFragment
import scfonboarding.ScfConnectingFragment
import scfonboarding.ScfErrorFragment
import scfonboarding.ScfExistingDeviceFragment
import scfonboarding.ScfLocationFragment
import scfonboarding.ScfOnboardingEventObserver
import scfonboarding.ScfOnboardingListener
import scfonboarding.ScfSetupStartFragment
import util.DeviceStateUtils

class ActBelneLixOnboarding : BaseScfOnboardingActivity() {

    companion object {
        const val STATE_NONE = 0
        /**
         * Picks one of two animation sets and passes it to addFragment, using the fragment's class
         * name as its tag. refreshPermissionFragment relies on that tag to find the connecting
         * fragment. With slideUp the new screen slides up over a fade and slides down on pop;
         * otherwise the fast enter and exit set is used.
         */
        fun startFragment(
            activity: ActBelneLixOnboarding,
            fragment: BaseFragment,
            addToBackStack: Boolean = true,
            removeExisting: Boolean = true,
            containerId: Int = R.id.parentContainer,
            slideUp: Boolean = false
        ) {
            val inId: Int
            val outId: Int
            val popInId: Int
            val popOutId: Int

            if (slideUp) {
                inId = R.anim.anim_fragment_slide_in_up
                outId = R.anim.anim_fade_out
                popInId = R.anim.anim_fade_in
                popOutId = R.anim.anim_fragment_slide_out_down
            } else {
                inId = R.anim.anim_fragment_enter_fast
                outId = R.anim.anim_fragment_exit_fast
                popInId = R.anim.anim_fragment_pop_enter_fast
                popOutId = R.anim.anim_fragment_pop_exit_fast
            }

            activity.addFragment(
                activity,
                fragment,
                fragment::class.java.name,
                addToBackStack,
                true,
                removeExisting,
                containerId,
                inId,
                outId,
                popInId,
                popOutId
            )
        }
    }

    /**
     * Activity-scoped view model holding the thing name, network choice and counters that onCreate
     * resets and onProvisioned reads.
     */
    val viewModel by viewModels<PsScfOnboardViewModel>()
    /**
     * Read once, on first access, from the "CONST_THING_NAME" extra; it is null when the extra is
     * absent, which makes onCreate open the setup start screen.
     */
    private val thingNameLazy by lazy { intent?.getStringExtra("CONST_THING_NAME") }
    /**
     * Unsynchronized lazy, first touched in onCreate on the main thread.
     */
    private val bindingLazy: ActScfOnboardingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActScfOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Assigned at the end of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<*>
    /**
     * Set to 1 whenever a prerequisite or connecting screen is shown and back to STATE_NONE once
     * all prerequisites pass.
     */
    var step: Int = STATE_NONE
    override val hasNavigationBar: Boolean
        get() = true

    /**
     * A failing check has already shown its fix-up screen inside checkPrerequisites. Only when
     * every check passes is an existing connecting fragment told to refresh; if none is added, the
     * safe call does nothing.
     */
    fun refreshPermissionFragment() {
        if (checkPrerequisites()) {
            step = STATE_NONE

            val connectingFragment = supportFragmentManager.findFragmentByTag(
                ScfConnectingFragment::class.java.name
            ) as? ScfConnectingFragment
            connectingFragment?.refresh()
        }
    }

    fun onProvisioned() {
        // Without a thing name this returns at once, so neither analytics nor navigation happen.
        val thingName: String = viewModel.thingName ?: return
        val scfDevice = viewModel.belneLix.value as PsModelBelneLix?

        if (scfDevice != null) {
            // The name counts as customised only when it is non-blank and differs from the default
            // product string; a blank name gives false.
            val userHasEditedWifiName: Boolean =
                !scfDevice.deviceFriendlyName.isBlank() && scfDevice.deviceFriendlyName != getString(
                    R.string.str_product_belnelix
                )

            // Whole seconds since onboardingStartTime, which onCreate sets; for example, 95,400 ms
            // elapsed gives 95.
            val duration: Int =
                ((System.currentTimeMillis() - viewModel.onboardingStartTime) / 1000).toInt()

            //app-analytics
            val data = arrayOf(
                Pair("ps_product_type", PsProductType.BELNELIX.value),
                Pair("ps_thing_name", thingName),
                Pair("ps_duration", duration),
                Pair(
                    "ps_setup_wifi_attempts",
                    viewModel.wifiSetupAttempts
                ),
                Pair("ps_pet_count", scfDevice.devicePetCount),
                Pair("ps_setup_name_customised", userHasEditedWifiName),
                Pair(
                    "ps_setup_instructions_opened",
                    viewModel.instructionsOpened
                ),
            )
            // The same bundle goes to both the app analytics manager and the analytics logger
            // under one event name.
            val bundle = bundleOf(*data)
            PsApplication.getAnalyticsManager().trackEvent(
                "scf_ob_provisioned",
                PsDataAnalyticType.EVENT, bundle
            )
            getAnalytics().logEvent("scf_ob_provisioned", bundle)
            //end analytics
        }

        val viewModel = viewModel
        // Requests a sync, then subscribes to the product. On each emission it dismisses the
        // progress dialog and, while a thing name is set, opens the dashboard and finishes this
        // activity.
        viewModel.belneLixRepository.syncProduct(thingName)
        subscribeOnUi(viewModel.belneLixRepository.getProduct(thingName), false) { _: PsProduct ->
            dismissProgressDialog()
            this@ActBelneLixOnboarding.viewModel.thingName?.let {
                startActivity(
                    ActScfDashboard.newIntent(
                        this@ActBelneLixOnboarding,
                        it,
                        false
                    )
                )
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActScfOnboardingBinding = bindingLazy
        setContentView(binding.root)
        // Events from the view model are handled by ScfOnboardingEventObserver.
        subscribeOnUi(viewModel.onboardingEvents, false, ScfOnboardingEventObserver(this))
        // The first screen is kept off the back stack, so popping never leaves parentContainer
        // empty.
        startFragment(
            this,
            if (getThingName() == null) ScfSetupStartFragment() else ScfExistingDeviceFragment(),
            addToBackStack = false,
            removeExisting = false
        )
        viewModel.refresh()
        setupContainer(
            R.id.parentContainer,
            ContainerCallback(
                this
            )
        )

        onBackPressedDispatcher.addCallback(
            this,
            ScfOnboardingListener(
                this
            )
        )
        // Drops any earlier network choice and clears, in place, the list held by a previous
        // successful scan so that old results are not shown again.
        viewModel.selectedNetwork = null
        viewModel.networkConfirmed = false
        val networks = viewModel.networkScan.value as? Resource.Success<*>
        (networks?.data as ArrayList<*>?)?.clear()
        viewModel.resetProvisioning()
        // Starts the timer that onProvisioned turns into a duration, and zeroes the counters
        // reported with it.
        viewModel.onboardingStartTime = System.currentTimeMillis()
        viewModel.wifiSetupAttempts = 0
        viewModel.instructionsOpened = false
        viewModel.refresh()
        // registerForActivityResult has to run before the activity is started, which is why it
        // sits in onCreate.
        permissionLauncher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 12)
        )
    }

    /**
     * runCatching treats any exception from reading isShowing as "not showing", so a call made
     * before showProgressDialog has run does not throw.
     */
    override fun dismissProgressDialog() {
        if (!this.isFinishing) {
            if (runCatching { alertDialog.isShowing }.getOrDefault(false)) {
                alertDialog.cancel()
            }
        }
    }

    /**
     * Logs the throwable, then pushes the error screen onto the back stack with the default fast
     * animations.
     */
    fun showErrorFragment(throwable: Throwable?) {
        timber.log.Timber.e(throwable)

        startFragment(
            activity = this,
            fragment = ScfErrorFragment()
        )
    }

    fun showConnectingFragment() {
        step = 1
        startFragment(
            activity = this,
            fragment = ScfConnectingFragment()
        )
    }

    fun showProgressDialog() {
        val binding = DialogProvisioningBinding.inflate(LayoutInflater.from(this))

        val builder = AlertDialog.Builder(this)
            .setView(binding.root)
            .setTitle(getString(R.string.str_sc_progress_dialog_title))
            .f(" ", ActivityDialogListener(this, 0))

        val dialog = builder.create()
        dialog.show()

        // Kept in alertDialog so that dismissProgressDialog can cancel it; setCancelable(false)
        // stops the back key and outside touches from closing it.
        alertDialog = dialog
        alertDialog.setCancelable(false)
    }

    /**
     * Checks the device prerequisite, the LOCATION permission and that
     * OS location is enabled. When any prerequisite is not satisfied
     * shows corresponding fragment for fixing issue
     * and returns false as result in that case. Otherwise,
     * returns true.
     */
    fun checkPrerequisites(): Boolean {
        // The checks run in order: Bluetooth, then location permission, then whether location is
        // switched on. Only the first failure shows its screen. newInstance(false) is used for a
        // missing permission and newInstance(true) for disabled location.
        if (!DeviceStateUtils.isBluetoothEnabled()) {
            step = 1
            showFragment(ScfBluetoothFragment())
        } else if (!DeviceStateUtils.hasLocationPermission(this)) {
            step = 1
            showFragment(ScfLocationFragment.newInstance(false))
        } else {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // From API 28 this reads isLocationEnabled. Older versions count location as disabled
            // only when both the network and GPS providers are off, so either one being on lets
            // the check pass.
            val isLocationDisabled: Boolean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    !locationManager.isLocationEnabled
                } else {
                    @Suppress("DEPRECATION") !locationManager.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER
                    ) && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
            if (isLocationDisabled) {
                step = 1
                showFragment(ScfLocationFragment.newInstance(true))
            } else {
                step = STATE_NONE
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-checks after every permission result, whatever the request code.
        refreshPermissionFragment()
    }

    /**
     * Returns the intent-supplied thing name; onCreate uses it to choose the first screen.
     */
    fun getThingName(): String? {
        return thingNameLazy
    }
}
