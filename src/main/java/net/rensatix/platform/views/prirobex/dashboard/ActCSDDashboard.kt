/*
 * Hosts a door's dashboard, whose bottom navigation bar switches among four tab fragments, each
 * built for the thing name taken from the launching intent. Selecting an item runs showTab, which
 * reuses the fragment tagged with that item's id or builds a new one, sets the toolbar from it and
 * swaps it into the host container. PsCSDDashboardViewModel supplies the door, errors and the
 * connection-status request, which is sent on resume and on each MQTT status change while the
 * client is idle. Callbacks from the tabs open the settings, onboarding, customization, schedule
 * and debug screens.
 */
package net.rensatix.platform.views.prirobex.dashboard

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.renrenia.HiltActivity
import com.google.android.material.navigation.NavigationBarView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActCSDDashboardBinding
import app.prirobex.DashboardHost
import app.prirobex.DashboardFragment as DoorBaseFragment
import app.peltalin.ActivitiesTabFragment
import app.peltalin.CsdDashboardCallbacks
import app.peltalin.DashboardListener
import app.peltalin.DisabledScheduleTabFragment
import app.peltalin.DoorBaseFragment as DoorDetailsTabFragment
import app.peltalin.ScheduleTabFragment
import app.peltalin.SettingsTabFragment
import app.peltalin.PrisaNoTabFragment
import app.peltalin.StandardDoorTabFragment
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.observeLiveData
import extensions.animateVisibility
import extensions.show
import app.util3.showGenericError
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.prirobex.dashboard.PsCSDDashboardViewModel
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings
import app.peltalin.DoorModeUpdater

@AndroidEntryPoint
class ActCSDDashboard :
    HiltActivity(1),
    DashboardListener,
    CsdDashboardCallbacks,
    DashboardHost {
    companion object {
        /** The dashboard of the door thingName; goingTo, when given, is started from it (CONST_INTENT_TO_LAUNCH). */
        fun createDashboardIntent(context: Context, thingName: String, goingTo: Intent? = null): Intent =
            app.prirobex.DashboardIntents.`createDashboardIntent$default`(
                app.prirobex.DashboardIntents(), context, thingName, goingTo, if (goingTo == null) 4 else 0)
    }

    val dashboardViewModel: PsCSDDashboardViewModel by viewModels()
    /**
     * Exposes the same dashboard view model under the product view model type the dashboard's
     * interfaces expect, so both names share one instance and its state.
     */
    override val productViewModel: PsCSDProductViewModel get() = dashboardViewModel

    /**
     * Assigned by the getProduct observer in initViews; reading it earlier throws, which is why
     * mProduct and openDoorSettings check isInitialized first.
     */
    lateinit var product: PsCSDProduct

    /** The loaded door under the name the dashboard's consumers use; null until it loads. */
    var mProduct: PsCSDProduct?
        get() = if (::product.isInitialized) product else null
        set(value) {
            // Assigning null is ignored, so the last loaded door stays in place.
            if (value != null) product = value
        }
    /**
     * When this extra is missing, initViews, showTab, openScheduleEditor and refreshDevice finish
     * the activity, and createFragment returns null.
     */
    val thingName by lazy { intent.getStringExtra("CONST_THING_NAME") }
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActCSDDashboardBinding.inflate(layoutInflater)
    }
    /**
     * Evaluated once per activity instance, from onCreate. On Android 12 and later it is the
     * system screen that asks for exact-alarm permission, but only while AlarmManager reports that
     * exact alarms cannot be scheduled; in every other case it is null and nothing is started.
     */
    private val launchIntent: Intent? by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val settingsIntent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                if (!getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()) {
                    settingsIntent
                } else {
                    null
                }
            }

            else -> null
        }
    }
    private val navigationListener by lazy {
        // Returning true lets the bar mark the tapped item as selected after showTab has run.
        NavigationBarView.OnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
    }

    override fun initViews() {
        val thingName = thingName ?: run {
            finish()
            return
        }
        // Shows the toolbar and the navigation bar.
        setDoorScreensLayout(false)
        observeLiveData(dashboardViewModel.getProduct(thingName), false) {
            product = it
        }
        // Each status change re-checks the connection and, when the client is idle, asks for the
        // door's connection status.
        observeLiveData(mqttConnectionStatus, false) {
            refreshDevice()
        }
        observeLiveData(dashboardViewModel.getError(), false) { error ->
            handleError(error)
        }
    }

    /**
     * Lays the dashboard out for the door's screens: with its toolbar and bottom navigation, or
     * without them when fullScreen.
     */
    private fun setDoorScreensLayout(fullScreen: Boolean) {
        val visibility = if (fullScreen) android.view.View.GONE else android.view.View.VISIBLE
        binding.appBarLayout.visibility = visibility
        binding.navigationBar.visibility = visibility
    }

    /**
     * Picks the fragment for navId and shows it. A fragment already registered under navId as its
     * tag is reused, but the summary and details tabs build a fresh candidate first and keep it
     * instead when its class differs. For example, a stored PrisaNoTabFragment is replaced by
     * StandardDoorTabFragment once isPrisaNo() turns false. If no fragment results, createFragment
     * builds one from scratch.
     */
    fun showTab(@IdRes navId: Int) {
        val thingName = thingName ?: run {
            finish()
            return
        }

        val currentFragment = supportFragmentManager.findFragmentByTag(navId.toString())
        val fragmentToAdd = ((currentFragment?.let {
            when (navId) {
                R.id.nav_devices -> {
                    val createdTabItem = createSummaryFragment(thingName)
                    if (createdTabItem::class != it::class) {
                        createdTabItem
                    } else {
                        (it as? DoorBaseFragment)?.apply {
                            showsToolbar = true
                        }
                    }
                }

                R.id.nav_details -> {
                    val createdTabItem = createDetailFragment(thingName)
                    if (createdTabItem::class != it::class) {
                        createdTabItem
                    } else {
                        (it as? DoorBaseFragment)?.apply {
                            showsToolbar = true
                        }
                    }
                }

                else -> currentFragment
            }
        }) ?: createFragment(navId))
        // The toolbar follows the chosen fragment. The back button is hidden, the title comes from
        // getTitle, and the app bar shows only when the fragment asks for it. A non-blank subtitle
        // becomes the label of the toolbar action, and that action opens the debug screen.
        if (fragmentToAdd is DoorBaseFragment) {
            binding.btnBack.animateVisibility(false, false)
            binding.toolbarTitle.fadeIn(false)
            binding.toolbarTitle.text = fragmentToAdd.getTitle(this)
            binding.appBarLayout.animateVisibility(fragmentToAdd.shouldShowToolbar(), false)

            val actionTitle = fragmentToAdd.getSubtitle(this)
            if (!actionTitle.isBlank()) {
                binding.tvBtnToolbarAdd.show()
                binding.tvBtnToolbarAdd.text = actionTitle
                binding.tvBtnToolbarAdd
                    .subscribeThrottledClicks(
                        action = { openDebugInfo() }
                    )
            } else {
                binding.tvBtnToolbarAdd.fadeOutGone()
            }
        }
        // When the hosted fragment has the same class, no transaction is made. The toolbar is
        // already updated, but the fragment on screen stays in place.
        if (supportFragmentManager.findFragmentById(R.id.nav_hosted_fragment_view)?.javaClass == fragmentToAdd?.javaClass) {
            return
        }

        fragmentToAdd?.takeIf {
            fragmentToAdd != null
        }?.let {
            supportFragmentManager.commit(
                allowStateLoss = false
            ) {
                // The tag is the navigation id as text, which is what findFragmentByTag looks up
                // on the next call for the same tab.
                replace(R.id.nav_hosted_fragment_view, it, navId.toString())
                addToBackStack(navId.toString())
            }
            // Runs the transaction now, so a following findFragmentById already sees the new
            // fragment.
            supportFragmentManager.executePendingTransactions()
        }
    }

    private fun createSummaryFragment(thingName: String): DoorBaseFragment {
        // Only a PRISANO door gets the working schedule tab with its thing name; any other door
        // gets the disabled tab, which receives no arguments.
        return if (dashboardViewModel.isPrisaNo()) {
            ScheduleTabFragment().apply {
                arguments = bundleOf("CONST_THING_NAME" to thingName)
            }
        } else {
            DisabledScheduleTabFragment()
        }
    }

    /**
     * Both variants get the same thing name and PRISANO title. Only the fragment class depends
     * on isSupported.
     */
    private fun createDetailFragment(thingName: String): DoorDetailsTabFragment {
        // The class choice follows dashboardViewModel.isPrisaNo().
        return if (dashboardViewModel.isPrisaNo()) {
            val title = getString(PsProductType.PRISANO.productTitle)
            PrisaNoTabFragment().apply {
                arguments = bundleOf(
                    "CONST_THING_NAME" to thingName,
                    "args_title" to title
                )
            }
        } else {
            val title = getString(PsProductType.PRISANO.productTitle)
            StandardDoorTabFragment().apply {
                arguments = bundleOf(
                    "CONST_THING_NAME" to thingName,
                    "args_title" to title
                )
            }
        }
    }

    /**
     * Returns null for an id that is not a tab or when there is no thing name. onCreate relies on
     * this to reject a saved tab id.
     */
    private fun createFragment(@IdRes navId: Int): DoorBaseFragment? {
        val thingName = thingName ?: return null
        return when (navId) {
            R.id.nav_activities -> {
                ActivitiesTabFragment().apply {
                    arguments = bundleOf("CONST_THING_NAME" to thingName)
                }
            }
            R.id.nav_devices -> {
                createSummaryFragment(thingName)
            }
            R.id.nav_details -> {
                createDetailFragment(thingName)
            }
            R.id.nav_settings -> {
                SettingsTabFragment().apply {
                    arguments = bundleOf("CONST_THING_NAME" to thingName)
                }
            }
            else -> null
        }
    }

    override fun onBackArrowClicked() {
        // Goes through the dispatcher, so the enabled callbacks registered with it handle the
        // press, including the one added in onCreate that finishes the activity.
        onBackPressedDispatcher.onBackPressed()
    }

    /** Reloads the door and shows the selected tab again with it. */
    override fun refreshTabs() {
        dashboardViewModel.refreshProduct()
        // With an unchanged id, showTab reuses the tagged fragment unless the door's type now
        // calls for another fragment class.
        showTab(binding.navigationBar.selectedItemId)
    }

    override fun onStartPetPairing() {
        startActivity(ActCSDCustomizeProduct.createIntent(this, thingName, true))
    }

    /** The settings tab's smart mode switch: the door mode is sent only while the door is connected. */
    override fun onModeSwitchCheckChanged(checked: Boolean) {
        // Ignored unless the settings tab is the hosted fragment; the updater gets the switch
        // state and that tab.
        val settingsTab = supportFragmentManager.findFragmentById(R.id.nav_hosted_fragment_view) as? SettingsTabFragment ?: return
        settingsTab.runIfConnectedOrShowDialog(dashboardViewModel.name.orEmpty(), DoorModeUpdater(checked, settingsTab))
    }

    override fun onFirmwareClicked() {
        startActivity(ActCSDOnBoarding.createIntent(this, null, thingName))
    }

    /**
     * Rename and remove pass the same screen key.
     */
    override fun onRenameClicked() = openDoorSettings("CONST_SCREEN_DOOR_SETTINGS_DOOR_DETAILS")

    override fun onAudioClicked() = openDoorSettings("CONST_SCREEN_DOOR_SETTINGS_DOOR_NOTIFICATIONS")

    override fun onConfigurationClicked() = openDoorSettings("CONST_SCREEN_DOOR_SETTINGS_DOOR_WIFI")

    override fun onRemoveClicked() = openDoorSettings("CONST_SCREEN_DOOR_SETTINGS_DOOR_DETAILS")

    override fun onGetStartedClicked() {
        openScheduleEditor("")
    }

    /** Opens a door settings screen for the loaded door; nothing happens before it has loaded. */
    private fun openDoorSettings(screen: String) {
        if (::product.isInitialized) {
            startActivity(ActCSDSettings.createIntent(this, product, screen))
        }
    }

    /**
     * Starts the add or edit schedule screen with the thing name and scheduleId as extras; without
     * a thing name it finishes the dashboard instead.
     */
    fun openScheduleEditor(scheduleId: String) {
        val thingName = thingName ?: run {
            finish()
            return
        }
        val intent = Intent(this, ActCSDAddEditSchedule::class.java)
        intent.putExtras(
            bundleOf(
                "CONST_THING_NAME" to thingName,
                "scheduleId" to scheduleId
            )
        )
        startActivity(intent)
    }

    /** The MQTT client's state (BaseMqttActivity.mainLiveData, an app.connection2.Outcome). */
    @Suppress("UNCHECKED_CAST")
    private val mqttConnectionStatus: androidx.lifecycle.LiveData<app.connection2.Outcome?>
        get() = mainLiveData as androidx.lifecycle.LiveData<app.connection2.Outcome?>

    /** An idle outcome is a connected client with nothing pending. */
    private val app.connection2.Outcome.isConnected: Boolean get() = idle

    /** The toolbar's debug action opens the door connection-status screen. */
    fun openDebugInfo() {
        startActivity(Intent(this, net.rensatix.platform.views.prirobex.debug.ActDebugProductConnectionStatus::class.java))
    }

    /**
     * Sends a connection-status request for this door, keyed as PRISANO, only when the latest MQTT
     * outcome is idle. If the status is null or busy, nothing is sent; the next status change or
     * resume tries again.
     */
    fun refreshDevice() {
        val thingName = thingName ?: run {
            finish()
            return
        }
        mqttConnectionStatus.value?.takeIf {
            it.isConnected
        }?.let {
            dashboardViewModel.requestConnectionStatus(hashMapOf(thingName to PsProductType.PRISANO))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<HiltActivity>.onCreate(savedInstanceState)
        // The permission screen, when needed, opens on top of the dashboard before the dashboard's
        // content is set.
        launchIntent?.let { startActivity(it) }

        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(
            this@ActCSDDashboard,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
        // Must be set before selectedItemId is assigned below, because that assignment triggers
        // the listener and so builds the first tab.
        binding.navigationBar.setOnItemSelectedListener(
            navigationListener
        )
        binding.tvBtnToolbarAdd.setOnClickListener { }
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        showGenericError(this)
        setupBaseViews()

        val defaultFragmentId = R.id.nav_details
        // A restored tab id is used only if createFragment accepts it; otherwise the intent's
        // navigation_id or the details tab is used. For example, a bundle without the key yields
        // 0, createFragment(0) is null, and selection falls back to the intent.
        val selectedItemId = savedInstanceState?.let {
            val stateSelectedTab = it.getInt("args_state_selected_tab")
            stateSelectedTab.takeIf {
                createFragment(stateSelectedTab) != null
            } ?: intent.getIntExtra("navigation_id", defaultFragmentId)
        } ?: intent.getIntExtra("navigation_id", defaultFragmentId)
        binding.navigationBar.selectedItemId = selectedItemId
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the connection each time the dashboard returns to the foreground.
        refreshDevice()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key onCreate reads back to restore the selected tab.
        outState.putInt("args_state_selected_tab", binding.navigationBar.selectedItemId)
    }
}
