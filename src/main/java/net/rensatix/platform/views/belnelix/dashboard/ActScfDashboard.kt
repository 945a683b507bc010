/*
 * Hosts a bottom-navigation dashboard for one litter box, named by the intent's "CONST_THING_NAME"
 * extra. onCreate inflates the menu, wires the navigation listener and the toolbar edit button,
 * then selects a tab. It uses the tab saved by onSaveInstanceState when createFragment accepts it,
 * and otherwise the intent's starting tab. createFragment maps each menu item to a tab fragment
 * that carries the thing name.
 */
package net.rensatix.platform.views.belnelix.dashboard

import app.di.AppServicesKt.getAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.base2.BaseFragment
import app.base2.InjectingActivity
import app.ui.binding.BottomNavScreenBinding
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.showGenericError
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import app.belnelix.DashboardNavigator
import app.belnelix.ReminderFragment
import app.belnelix.ScfRakeCountFragment
import app.belnelix.ScfTabFragment
import app.belnelix.SettingsTabFragment

class ActScfDashboard : InjectingActivity(8) {

    private val viewModel by viewModels<PsProductViewModel>()

    /** The litter box's product view model (the manual rake's request goes through it). */
    val productViewModel: PsProductViewModel get() = viewModel
    val thingName by lazy { intent?.getStringExtra("CONST_THING_NAME") }
    /**
     * Falls back to the home tab when the intent has no "args_selected_tab" extra.
     */
    private val defaultTabId by lazy { intent.getIntExtra("args_selected_tab", R.id.action_home) }
    /**
     * No lock is taken because lifecycle callbacks use the binding on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { BottomNavScreenBinding.inflate(layoutInflater) }
    /** Listeners the toolbar's edit button calls, in order. */
    var refreshListeners: MutableList<() -> Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.navigationBar.inflateMenu(R.menu.scf_dashboard_navigation)
        binding.navigationBar.setOnItemSelectedListener(navigationListener)
        // A restored tab is only used if a fragment can be created for it
        val tabId = savedInstanceState?.getInt(STATE_SELECTED_TAB)?.takeIf { createFragment(it) != null }
            ?: defaultTabId
        // If the thing name is missing, createFragment returns null for every id, so a restored
        // tab is ignored and defaultTabId is used.
        binding.navigationBar.selectedItemId = tabId
        // The list is null until assigned, so taps do nothing until then; listeners run in list
        // order.
        binding.tvBtnToolbarEdit.setOnClickListener { refreshListeners?.forEach { listener -> listener.invoke() } }
        showGenericError(this)
    }

    /**
     * Returns null when the thing name is missing or the id is not one of the four items. Each
     * call builds a new fragment, so onCreate's check allocates one too. Example: action_settings
     * with name "x" gives SettingsTabFragment with argument "CONST_THING_NAME" = "x".
     */
    fun createFragment(itemId: Int): BaseFragment? {
        val name = thingName ?: return null
        return when (itemId) {
            R.id.action_home -> {
                ScfTabFragment()
                        .apply { arguments = bundleOf(
                            "CONST_THING_NAME" to name
                        ) }
            }
            R.id.action_rake -> ScfRakeCountFragment().apply { arguments = bundleOf(
                "CONST_THING_NAME" to name) }
            R.id.action_reminders -> ReminderFragment().apply { arguments = bundleOf(
                "CONST_THING_NAME" to name) }
            R.id.action_settings -> SettingsTabFragment().apply { arguments = bundleOf(
                "CONST_THING_NAME" to name) }
            else -> null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as is; onCreate checks it again on restore.
        outState.putInt(STATE_SELECTED_TAB, binding.navigationBar.selectedItemId)
    }

    fun updateToolbarTitle(text: String) = setupToolbarTitle(binding.toolbar, binding.toolbarTitle, text)

    /** A tab with its own header hid the toolbar: the status bar turns transparent over that header. */
    fun onToolbarHidden() = setupTransparentStatusBar(binding.toolbar)

    /* Shows or hides the edit button in the toolbar */
    fun setToolbarEditVisible(isVisible: Boolean) = with(binding.tvBtnToolbarEdit) {
        if (isVisible) fadeIn() else fadeOutGone()
    }

    /**
     * Built on first use in onCreate, after the intent can be read for thingName.
     */
    private val navigationListener by lazy {
        ScfBottomNavigationListener(getAnalytics(), thingName, this)
    }

    companion object {
        /**
         * This key differs from "args_selected_tab", which is the intent extra for the starting
         * tab.
         */
        private const val STATE_SELECTED_TAB = "args_state_selected_tab"

        /** The dashboard of [thingName]; with [clearTask] it starts over a cleared task. */
        @JvmStatic
        fun newIntent(context: Context, thingName: String, clearTask: Boolean): Intent =
            DashboardNavigator.createIntent(this, context, thingName, clearTask)
    }
}
