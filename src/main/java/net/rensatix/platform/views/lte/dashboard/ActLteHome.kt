/*
 * Hosts the LTE home screen: a bottom navigation bar over three tabs, whose fragments come from
 * factories keyed by menu id. showTab swaps a tab into R.id.content under a tag equal to its id
 * and pushes it onto the back stack. It also rebuilds the toolbar from the tab's LteFragmentAction
 * and saves the id in the view model's savedStateHandle. onCreate restores that id, falling back
 * to the intent's tab. Permission and result launchers are property initializers, so they exist
 * before onCreate runs. A permission callback sets needsTabReset, and onResume consumes it by
 * returning to the dashboard.
 */
package net.rensatix.platform.views.lte.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.navigation.NavigationBarView
import com.google.crypto.tink.internal.w_2
import databinding.ActLteHomeBinding
import extensions.animateVisibility
import extensions.createFineLocationLauncher
import extensions.createPermissionLauncher
import extensions.fadeInWithDefaults
import extensions.runWithPermissions
import extensions.subscribeThrottledClicks
import host.CallbackRegistry
import app.ui.common.LauncherHost
import app.lte.home.LteActivityBase
import app.lte.home.LteFragmentAction
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import app.permissions.PermissionChecker
import app.permissions.PermissionCheckerProvider
import results.registerPermissionsLauncher
import results.registerResultLauncher
import androidx.activity.result.ActivityResultLauncher
import app.functional.Supplier
import app.lte.dashboard2.LteHomeFragment
import app.ui.common.LocationProvider
import app.ui.listeners2.PermissionRequester
import app.ui.lte.LteSettingsFragment

class ActLteHome : LteActivityBase(0),
    LauncherHost,
    CallbackRegistry, app.ui.common.AppContextHolder,
    PermissionCheckerProvider,
    LocationProvider {

    companion object {
        /**
         * tabId is required and startIntent is optional. It is stored only when non-null.
         */
        @JvmOverloads
        fun newIntent(context: Context, startIntent: Intent? = null, tabId: Int) =
            Intent(context, ActLteHome::class.java).apply {
                putExtra("param_navigation_id", tabId)
                startIntent?.let {
                    putExtra("param_start_intent", it)
                }
            }
    }

    /**
     * This defaults to the dashboard tab when the extra is missing.
     */
    private val tabIdArg by lazy { intent.getIntExtra("param_navigation_id", R.id.menu_dashboard) }
    private val startIntentArg by lazy { intent.getParcelableExtra<Intent>("param_start_intent") }

    /**
     * Returning true marks the item selected. If showTab throws, returning false leaves the bar's
     * previous selection in place.
     */
    private val onItemSelectedListener by lazy {
        NavigationBarView.OnItemSelectedListener { item ->
            try {
                showTab(item.itemId)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override val permissionLauncher = createPermissionLauncher(this)

    override val fineLocationLauncher = createFineLocationLauncher(this)

    /** The background location permission the dashboard's location prompt asks for last. */
    val backgroundLocationLauncher = PermissionRequester(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /**
     * One callback only flags a pending reset, which onResume or toolbarDelegate acts on later.
     * The other shows the dashboard immediately.
     */
    private val requestLauncher = registerPermissionsLauncher(
        this,
        { needsTabReset = true },
        { showTab(R.id.menu_dashboard) })

    /**
     * Both callbacks lead to the dashboard. The first does so only when a reset is pending.
     */
    override val toolbarDelegate = registerResultLauncher(
        this,
        { if (needsTabReset) showTab(R.id.menu_dashboard) },
        { showTab(R.id.menu_dashboard) })

    /**
     * Each factory builds a new fragment on every call, and showTab and onCreate both call it.
     * setTabsEnabled walks these keys to find the menu items.
     */
    private val tabFragmentsById = sortedMapOf<Int, () -> Fragment?>(
        // The dashboard tab focuses the collar the launch intent names (LteHomeIntents).
        R.id.menu_dashboard to { LteHomeFragment().apply { arguments = androidx.core.os.bundleOf("CONST_COLLAR_THING_NAME" to intent.getStringExtra("CONST_COLLAR_THING_NAME")) } },
        R.id.menu_settings to { LteSettingsFragment() },
        R.id.menu_help to { ActGpsbHelp() }
    )

    val homeViewModel: PsLteHomeViewModel by viewModels()

    /** The home tabs share this view model (activityViewModels); the base class loads products through it. */
    override fun getViewModel(): PsLteHomeViewModel = homeViewModel
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActLteHomeBinding.inflate(layoutInflater) }

    /**
     * This must be assigned before getChecker runs. Reading a lateinit property unassigned throws.
     */
    lateinit var permissionHelper: PermissionChecker

    override fun getChecker(): PermissionChecker = permissionHelper

    /**
     * This is null until onCreate, and locationClient's `!!` throws before then.
     */
    var presenter: FusedLocationProviderClient? = null

    /** The fused location client made in onCreate, which the dashboard tab takes its fixes from. */
    override val locationClient: FusedLocationProviderClient
        get() = presenter!!

    /**
     * It is set by requestLauncher's callback and read by toolbarDelegate's callback. onResume
     * clears it once it has acted on it.
     */
    var needsTabReset = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Back finishes the activity instead of unwinding the tab transactions that showTab pushes
        // onto the back stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // This is made before the first tab is selected, so locationClient is already non-null
        // when that tab is created.
        presenter = LocationServices.getFusedLocationProviderClient(this)
        // The listener is attached before selectedItemId is set, so the initial selection goes
        // through showTab.
        binding.navigation.setOnItemSelectedListener(onItemSelectedListener)
        // A saved id is kept only when its factory exists and returns a fragment. For example, a
        // saved menu_settings builds LteSettingsFragment and is restored. An unknown id falls back
        // to the intent's extra.
        val rememberedId = viewModel.savedStateHandle.get<Int>("args_state_selected_tab")?.let { id ->
            if (tabFragmentsById[id]?.invoke() == null) null else id
        } ?: intent.getIntExtra("param_navigation_id", R.id.menu_dashboard)
        binding.navigation.selectedItemId = rememberedId

        startIntentArg?.let { startActivity(it) }
        // The flag stays true for this activity's lifetime and is reset in onDestroy.
        viewModel.useLteProductPreference = true
    }

    fun showTab(tabId: Int) {
        val existing = supportFragmentManager.findFragmentByTag(tabId.toString()) as? LteFragmentAction
        // the factory runs every time; its result is used only when no tagged fragment exists
        val fragment = tabFragmentsById[tabId]?.invoke()?.takeIf { existing == null } as LteFragmentAction?
            ?: existing
        // The toolbar is refreshed even when the tab is already showing.
        updateToolbar(fragment)
        // A replace is skipped when the content already holds the same class. This includes the
        // case where neither fragment exists, because both classes are null.
        if (supportFragmentManager.findFragmentById(R.id.content)?.javaClass == fragment?.javaClass) return
        if (fragment != null) {
            val fragmentManager = supportFragmentManager
            fragmentManager.commit {
                // The tag is the tab id as text, which lets later findFragmentByTag calls reuse
                // this instance.
                replace(R.id.content, fragment as Fragment, tabId.toString())
                addToBackStack(tabId.toString())
            }
            viewModel.savedStateHandle["args_state_selected_tab"] = tabId
            // The transaction is run now, so the fragment is attached before showTab returns.
            fragmentManager.executePendingTransactions()
        }
    }

    /**
     * The bar is shown or hidden without animation, and each tab's menu item is enabled or
     * disabled to match. Ids with no menu item, or lookups that throw, become null and are
     * skipped.
     */
    fun setTabsEnabled(show: Boolean) {
        binding.navigation.animateVisibility(show, animate = false)
        tabFragmentsById.keys.map {
            try {
                binding.navigation.menu.findItem(it)
            } catch (ex: Exception) {
                null
            }
        }.forEach { it?.isEnabled = show }
    }

    /** The dashboard hides the bottom navigation while its collar sheet is expanded. */
    fun setNavigationVisible(visible: Boolean) = setTabsEnabled(visible)

    /**
     * A null tab gives a hidden back icon, an empty title, a hidden app bar and a hidden add
     * button. The app bar follows requiresBack, while the back icon follows isBackEnabled.
     */
    fun updateToolbar(tab: LteFragmentAction?) {
        binding.run {
            val displayBack = tab?.isBackEnabled ?: false
            val title = tab?.getTitle(this@ActLteHome).orEmpty()
            val toolbarVisible = tab?.requiresBack == true
            val addVisible = tab?.hasAddButton ?: false

            ivToolbarBack.animateVisibility(displayBack, displayBack, View.INVISIBLE)
            toolbarTitle.fadeInWithDefaults(false)
            toolbarTitle.text = title
            appBarLayout.animateVisibility(toolbarVisible, animate = false)
            ivBtnToolbarAdd.animateVisibility(addVisible, addVisible, View.INVISIBLE)

            // The add button forwards to whichever tab this call received.
            ivBtnToolbarAdd.subscribeThrottledClicks {
                tab?.onAddClicked()
            }
        }
    }

    override fun requestLocationPermission() {
        w_2.v(this, requestLauncher) {
            showTab(R.id.menu_dashboard)
        }
    }

    override fun checkPermissions(onGranted: () -> Unit, onDenied: () -> Unit) {
        runWithPermissions(this, onGranted, onDenied)
    }

    // LauncherHost, as the screens that take this activity as one call it.
    override fun getLauncher(): ActivityResultLauncher<Intent> = toolbarDelegate

    override fun getState(): PermissionRequester = fineLocationLauncher

    override fun getCallbacks(): PermissionRequester = permissionLauncher

    /**
     * A null supplier is simply not called. Setting the callbacks starts the permission check
     * immediately.
     */
    override fun setCallbacks(onSuccess: Supplier?, onCancel: Supplier?) {
        checkPermissions({ onSuccess?.get2() }, { onCancel?.get2() })
    }

    override fun dismiss() {
        requestLocationPermission()
    }

    override fun onResume() {
        super.onResume()
        // The pending reset is handled once. The top back stack entry is popped synchronously and
        // the tabs are re-enabled. Selecting the dashboard goes through the listener and showTab.
        // The toolbar is then rebuilt from the tagged dashboard fragment, if one exists.
        if (needsTabReset) {
            needsTabReset = false
            supportFragmentManager.popBackStackImmediate()
            setTabsEnabled(true)
            binding.navigation.selectedItemId = R.id.menu_dashboard
            val tab =
                supportFragmentManager.findFragmentByTag(R.id.menu_dashboard.toString()) as? LteFragmentAction
            tab?.let {
                updateToolbar(it)
            }
        }
    }

    override fun onDestroy() {
        // This is cleared before super.onDestroy.
        viewModel.useLteProductPreference = false
        super.onDestroy()
    }
}
