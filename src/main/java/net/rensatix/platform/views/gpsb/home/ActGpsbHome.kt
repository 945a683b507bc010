/*
 * Hosts the home screen for one base unit, named by the thing name extra, and swaps a pets, fence
 * or settings fragment into place as bottom-navigation tabs are picked. onCreate attaches the tab
 * listener before it sets the selected item, so the first tab also goes through createTabFragment.
 * The first tab comes from saved state if it maps to a known tab; otherwise it comes from the
 * navigation_id extra, which defaults to the fence tab. A settings navigation target opens the
 * settings screen, but only on first creation.
 */
package net.rensatix.platform.views.gpsb.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.base2.InjectingActivity
import app.fragment.base.PetsFragment
import app.zallelia.connect.NavigationBackCallback
import app.zallelia.fence.GpsbFenceFragment
import androidx.fragment.app.Fragment
import app.zallelia.intent.NavigationTarget
import app.zallelia.intent.SettingsTarget
import app.zallelia.settings.GpsbSettingsFragment
import app.navigation.replaceFragment
import app.zallelia.screens.GpsbSettingsIntent
import app.zallelia.screens.ThingFlagScreen
import app.ui.binding.HomeBinding
import com.google.android.material.navigation.NavigationBarView
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.gpsb.home.PsGpsbHomeViewModel
import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings

class ActGpsbHome : InjectingActivity(3) {

    private val thingName: String by lazy { intent.getStringExtra("CONST_THING_NAME").orEmpty() }
    private val navigationTarget by lazy { intent.getParcelableExtra<NavigationTarget>("CONST_NAVIGATION_TARGET") }

    private val navigationListener by lazy {
        // Returning false for an unknown menu id leaves that item unselected and keeps the current
        // fragment in place.
        NavigationBarView.OnItemSelectedListener { menu ->
            val fragment = createTabFragment(menu.itemId)
            if (fragment != null) {
                replaceFragment(fragment)
                true
            } else {
                false
            }
        }
    }

    /**
     * Builds a new fragment for the thing name on each call. Any other id gives null, which both
     * the listener and the saved-tab check treat as not a tab.
     */
    fun createTabFragment(menuId: Int): Fragment? = when (menuId) {
        R.id.navigationPet -> {
            PetsFragment.newInstance(thingName)
        }
        R.id.navigationFence -> {
            GpsbFenceFragment.newInstance(thingName)
        }
        R.id.navigationSettings -> {
            GpsbSettingsFragment.newInstance(thingName)
        }
        else -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, NavigationBackCallback(1, this))
        binding.bottomNavigation.setOnItemSelectedListener(navigationListener)
        // A saved tab is used only if it is non-null and maps to a tab. For example, a saved
        // navigationPet id reopens the pets tab, while an unknown id falls back to the extra, then
        // to navigationFence.
        binding.bottomNavigation.selectedItemId =
            viewModel.savedStateHandle.get<Int>("args_state_selected_tab")
                .takeIf { it != null && createTabFragment(it) != null }
            ?: intent.getIntExtra(
                "navigation_id",
                R.id.navigationFence
            )

        // The savedInstanceState check stops a recreated activity from starting the settings
        // screen again.
        navigationTarget?.takeIf { savedInstanceState == null }?.let { navigation ->
            if (navigation is SettingsTarget)
                startActivity(
                    GpsbSettingsIntent.createIntent(
                        this,
                        ThingFlagScreen(thingName, true)
                    )
                )
        }
    }

    override fun onPause() {
        super.onPause()
        with(binding) {
            contentView.clearAnimation()
            toolbar.clearAnimation()
        }
    }

    /**
     * Both viewModel and binding are lazy, so onCreate can use them even though they are declared
     * below it.
     */
    val viewModel by viewModels<PsGpsbHomeViewModel>()

    val binding by lazy(LazyThreadSafetyMode.NONE) { HomeBinding.inflate(layoutInflater) }

    companion object : app.zallelia.intent.GpsbIntentFactory {
        /**
         * onCreate and the lazy fields read these extras back under the same keys. A null thing
         * name reads back as empty.
         */
        fun newIntent(
            context: Context,
            thingName: String?,
            navigationTarget: NavigationTarget?,
            navigationId: Int
        ): Intent = Intent(context, ActGpsbHome::class.java)
            .putExtra("CONST_THING_NAME", thingName)
            .putExtra("CONST_NAVIGATION_TARGET", navigationTarget)
            .putExtra("navigation_id", navigationId)
    }
}
