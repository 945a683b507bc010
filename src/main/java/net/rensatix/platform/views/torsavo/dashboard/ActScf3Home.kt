/*
 * Hosts a product's home screen as a bottom navigation bar that swaps an overview fragment and a
 * dashboard fragment into one container, and passes each the thing name from the launching intent.
 * The selected tab id is kept in the view model's saved state and restored on recreation. When the
 * stored id has no fragment, the dashboard is shown instead. If an intent flag asks for it, the
 * reminders editor also opens on top, once.
 */
package net.rensatix.platform.views.torsavo.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.google.android.material.navigation.NavigationBarView
import app.base2.BaseMqttActivity
import dashboard.BaseTabFragment
import dashboard.viewPager
import app.ui.binding.ToolbarFormBinding
import app.ble.switchmap.Scf3HomeFragment
import app.chart2.DashboardFragment
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3HomeViewModel
import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit

class ActScf3Home : BaseMqttActivity() {

    companion object {}

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ToolbarFormBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<PsScf3HomeViewModel>()

    /**
     * An empty string rather than null when the extra is missing, and that empty value is passed
     * on to both fragments.
     */
    private val thingName: String by lazy { intent.getStringExtra("CONST_THING_NAME").orEmpty() }
    private val launchIntent: Intent? by lazy {
        val openReminders = intent.getBooleanExtra("PARAM_OPEN_REMINDERS", false)
        when {
            // The reminders screen reads the thing name under CONST_THING_NAME too.
            openReminders -> Intent(this, ActScfRemindersEdit::class.java).putExtra("CONST_THING_NAME", thingName)
            else -> null
        }
    }

    private val navigationListener by lazy {
        NavigationBarView.OnItemSelectedListener { item ->
            supportFragmentManager.commit {
                // An id with no fragment leaves the current fragment in place, but its id is still
                // saved and the item is still reported as selected.
                createFragment(item.itemId)?.let { replace(R.id.container, it) }
            }
            viewModel.savedState["CONST_STATE_SELECTED_TAB"] = item.itemId
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this) { finish() }

        binding.viewPager.setOnItemSelectedListener(navigationListener)
        // Set after the listener is attached so the listener places the first fragment.
        // createFragment is called here only to test the saved id, and the fragment it builds is
        // discarded.
        binding.viewPager.selectedItemId =
            viewModel.savedState.get<Int>("CONST_STATE_SELECTED_TAB")?.takeIf { createFragment(it) != null } ?: R.id.scf_action_dashboard

        // Opens the reminders editor over the home screen when PARAM_OPEN_REMINDERS is true,
        // on first creation only.
        if (savedInstanceState == null) launchIntent?.let { startActivity(it) }
    }

    fun createFragment(@IdRes id: Int): BaseTabFragment? = when (id) {
        R.id.scf_action_overview -> Scf3HomeFragment().apply {
            arguments = bundleOf("CONST_THING_NAME" to thingName)
        }
        R.id.scf_action_dashboard -> DashboardFragment().apply {
            arguments = bundleOf("CONST_THING_NAME" to this@ActScf3Home.thingName)
        }
        else -> null
    }
}
