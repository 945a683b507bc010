package net.rensatix.platform.views.lte.settings

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.callbacks.LteSettingsActivityBase
import app.lte.dashboard.FenceDetailsFragment as CollarIntroFragment
import app.lte.dashboard.FenceDetailsListener as CollarIntroListener
import ltefences.FenceEditListener
import app.ui.lte.LteCollarsFragment
import ltesettings.CollarDetailsListener
import app.ui.lte.CollarsListener
import ltesettings.CradleDetailsListener
import ltesettings.CradlesListener
import app.ui.lte.LteCollarDetailsFragment
import app.ui.lte.LteCradleDetailsFragment
import app.ui.lte.LteCradlesFragment
import app.ui.lte.LteNotificationsFragment
import ltesettings.LteSettingsOverviewFragment
import app.ui.lte.LteSettingsWifiFragment
import ltesettings.NotificationsListener
import ltesettings.WifiSettingsListener
import app.ui.base.ScreenArgumentProvider
import app.lte.screens.DashboardScreen
import app.lte.screens.FenceEditScreen
import app.lte.screens.FenceListScreen
import app.lte.screens.FenceSetupScreen
import app.lte.screens.SettingsHomeScreen
import settingsnav.SettingsNavigationListener
import settingsnav.SettingsOverviewScreen
import app.lte.screens.SettingsResultCallback
import settingsnav.SettingsScreen
import app.lte.screens.ThingDetailScreen
import app.lte.screens.ThingScreen
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteCommonSettingsViewModel

class ActLteSettings : LteSettingsActivityBase(), CollarsListener, CradlesListener, CollarIntroListener, FenceEditListener,
    CradleDetailsListener, WifiSettingsListener, NotificationsListener, CollarDetailsListener, SettingsNavigationListener {

    private val viewModel : PsLteCommonSettingsViewModel by viewModels()

    /**
     * Evaluated once on first access. initContent casts the value to SettingsScreen, so any other
     * type throws ClassCastException there.
     */
    private val settingsState by lazy(ScreenArgumentProvider(24, this))

    /**
     * Result launchers are registered as property initializers because AndroidX requires
     * registration before the activity reaches STARTED. The second argument tells the two
     * callbacks apart.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),SettingsResultCallback(this, 0))
    val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),SettingsResultCallback(this, 1))

    override fun initContent() {
        // Exactly one fragment is shown per screen state. A state that matches no branch leaves
        // the activity without content.
        when(val state = settingsState as SettingsScreen){
            is SettingsHomeScreen -> {
                // The two top-level screens pass false as the last argument, while every other
                // screen passes true.
                showFragment(LteNotificationsFragment(),LteNotificationsFragment::class.java.name,false)
            }
            is SettingsOverviewScreen -> {
                showFragment(LteSettingsOverviewFragment(),LteSettingsOverviewFragment::class.java.name,false)
            }
            is DashboardScreen -> showFragment(LteCradlesFragment(),LteCradlesFragment::class.java.name,true)
            is FenceEditScreen -> {
                val fragment = LteCollarsFragment()
                // The receiving fragment reads these keys, so they must match its lookups exactly.
                fragment.arguments = bundleOf("ARG_FENCE_ID" to state.fenceId, "ARG_IS_CREATING_FENCE" to state.withMap)
                showFragment(fragment, LteCollarsFragment::class.java.name,true)
            }

            is FenceSetupScreen -> {
                val fragment = CollarIntroFragment()
                // This key is spelled "ARGS_FENCE_ID", unlike the collars screen, and the fragment
                // reads it under that name.
                fragment.arguments = bundleOf("ARGS_FENCE_ID" to state.fenceId, "ARG_ACTIVE_SUBSCRIPTION" to state.withMap)
                showFragment(fragment, fragment.javaClass.name,true)
            }

            is ThingDetailScreen -> {
                // The screen's alias is passed in the petId position.
                showPetDetail(state.thingName,state.alias,state.friendlyName)
            }

            is ThingScreen -> {
                showThingFragment(state.thingName)
            }

            is FenceListScreen -> {
                val fragment = LteCradleDetailsFragment()
                val bundle = Bundle()
                bundle.putString("CONST_THING_NAME", state.thingName)
                bundle.putString("CONST_FRIENDLY_NAME", state.friendlyName)
                fragment.arguments = bundle
                showFragment(fragment,LteCradleDetailsFragment::class.java.name,true)
            }
        }
    }

    /**
     * Opens collar details for one pet. The pet id, thing name and friendly name travel under the
     * same CONST_ keys the cradle details screen uses.
     */
    fun showPetDetail(thingName: String,petId: String,friendlyName: String){
        val fragment = LteCollarDetailsFragment()
        val bundle = Bundle()
        bundle.putString("CONST_PET_ID",petId)
        bundle.putString("CONST_THING_NAME", thingName)
        bundle.putString("CONST_FRIENDLY_NAME", friendlyName)
        fragment.arguments = bundle

        showFragment(fragment,LteCollarDetailsFragment::class.java.name,true)
    }

    /**
     * The Wi-Fi settings screen receives only the thing name.
     */
    fun showThingFragment(thingName: String){
        val fragment = LteSettingsWifiFragment()
        val bundle = Bundle()
        bundle.putString("CONST_THING_NAME",thingName)

        fragment.arguments = bundle
        showFragment(fragment,LteSettingsWifiFragment::class.java.name,true)

    }

    companion object {
    }
}
