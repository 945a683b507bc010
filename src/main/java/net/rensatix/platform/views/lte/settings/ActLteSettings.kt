/*
 * Hosts the LTE settings screens in one activity. initContent reads the screen object from
 * settingsState and shows the matching fragment, passing ids and names to it as fragment
 * arguments. Callbacks from those fragments then show more fragments, start the correction
 * activity, or confirm a collar removal in a dialog. Fragments are tagged with their class name,
 * so later callbacks can find them with findFragmentByTag. Two activity-result launchers are
 * registered when the activity is constructed, one with SettingsResultCallback index 0 and one
 * with index 1, and newIntent builds the intent that opens this activity on a given screen.
 */
package net.rensatix.platform.views.lte.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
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
import app.ui.lte.LteSettingsFragment as LteSettingsOverviewFragment
import app.ui.lte.LteSettingsWifiFragment
import app.ui.lte.LteResetWifiFragment
import app.lte.correction.LteCorrectionFragment
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection
import ltesettings.NotificationsListener
import ltesettings.WifiSettingsListener
import app.ui.base.ScreenArgumentProvider
import app.lte.screens.DashboardScreen
import app.lte.screens.FenceEditScreen
import app.lte.screens.FenceListScreen as SettingsOverviewScreen
import app.lte.screens.NavigationScreen
import app.lte.screens.ThingSettingsScreen
import app.lte.screens.FenceSetupScreen
import app.lte.screens.SettingsHomeScreen
import settingsnav.SettingsNavigationListener
import app.lte.screens.SettingsIntentFactory
import app.lte.screens.SettingsResultCallback
import app.lte.screens.NavigationScreen as SettingsScreen
import app.lte.screens.ThingDetailScreen
import app.lte.screens.ThingScreen
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteCommonSettingsViewModel

class ActLteSettings : LteSettingsActivityBase(), CollarsListener, CradlesListener, CollarIntroListener, FenceEditListener,
    CradleDetailsListener, WifiSettingsListener, NotificationsListener, CollarDetailsListener, SettingsNavigationListener {

    /**
     * Public lazy holder for the view model; viewModel below delegates to it, so both give the
     * same instance once it is first read.
     */
    @JvmField val viewModelDelegate: Lazy<PsLteCommonSettingsViewModel> = viewModels()
    private val viewModel : PsLteCommonSettingsViewModel by viewModelDelegate

    /**
     * Lazily resolved screen argument. It is cast to SettingsScreen in initContent and to
     * ThingScreen in updateWifi, and either cast throws ClassCastException if the value has
     * another type.
     */
    private val settingsState by lazy(ScreenArgumentProvider(24, this))

    /**
     * registerForActivityResult must run before the activity is started, which these property
     * initializers do because they run at construction.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),SettingsResultCallback(this, 0))
    val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),SettingsResultCallback(this, 1))

    /** The fence-saving flow's launcher (callback 0); the collar selection screen starts it. */
    val savingFenceLauncher get() = resultLauncher

    override fun initContent() {
        // A statement when with no else branch, so a screen of any type not listed here shows no
        // fragment.
        when(val state = settingsState as SettingsScreen){
            is SettingsHomeScreen -> {
                // Only the home and overview branches pass false as showScreen's last argument;
                // every other branch passes true.
                showScreen(LteCradlesFragment(),LteCradlesFragment::class.java.name,false)
            }
            is SettingsOverviewScreen -> {
                showScreen(LteNotificationsFragment(),LteNotificationsFragment::class.java.name,false)
            }
            is DashboardScreen -> showScreen(LteCollarsFragment(),LteCollarsFragment::class.java.name,true)
            is FenceEditScreen -> {
                val fragment = LteCollarsFragment()
                // These plain string keys must match the ones LteCollarsFragment reads from its
                // arguments.
                fragment.arguments = bundleOf("ARG_FENCE_ID" to state.fenceId, "ARG_IS_CREATING_FENCE" to state.enabled)
                showScreen(fragment, LteCollarsFragment::class.java.name,true)
            }

            is FenceSetupScreen -> {
                val fragment = CollarIntroFragment()
                fragment.arguments = bundleOf("ARGS_FENCE_ID" to state.fenceId, "ARG_ACTIVE_SUBSCRIPTION" to state.enabled)
                // The tag is the runtime class name, the same value the other branches get through
                // ::class.java.name.
                showScreen(fragment, fragment.javaClass.name,true)
            }

            is ThingDetailScreen -> {
                // The screen's alias is passed as petId, so it is stored under CONST_PET_ID.
                showPetDetail(state.thingName,state.alias,state.friendlyName)
            }

            is ThingScreen -> {
                showThingFragment(state.thingName)
            }

            is ThingSettingsScreen -> {
                // The alias is stored under CONST_FRIENDLY_NAME, next to the thing name.
                val fragment = LteCradleDetailsFragment()
                val bundle = Bundle()
                bundle.putString("CONST_THING_NAME", state.thingName)
                bundle.putString("CONST_FRIENDLY_NAME", state.alias)
                fragment.arguments = bundle
                showScreen(fragment,LteCradleDetailsFragment::class.java.name,true)
            }
        }
    }

    /**
     * Tagged with its class name, so onVelnoNixClicked can look this fragment up later to remove
     * the collar.
     */
    fun showPetDetail(thingName: String,petId: String,friendlyName: String){
        val fragment = LteCollarDetailsFragment()
        val bundle = Bundle()
        bundle.putString("CONST_PET_ID",petId)
        bundle.putString("CONST_THING_NAME", thingName)
        bundle.putString("CONST_FRIENDLY_NAME", friendlyName)
        fragment.arguments = bundle

        showScreen(fragment,LteCollarDetailsFragment::class.java.name,true)
    }

    /**
     * The class-name tag lets updateWifi read this fragment's CONST_THING_NAME argument back.
     */
    fun showThingFragment(thingName: String){
        val fragment = LteSettingsWifiFragment()
        val bundle = Bundle()
        bundle.putString("CONST_THING_NAME",thingName)

        fragment.arguments = bundle
        showScreen(fragment,LteSettingsWifiFragment::class.java.name,true)

    }

    /** Opens the Wi-Fi reset steps for the charging base of this Wi-Fi screen. */
    override fun updateWifi(productType: PsProductType) {
        // The Wi-Fi fragment's own argument is used first; settingsState is cast to ThingScreen
        // only when that fragment or its argument is missing.
        val fragment = LteResetWifiFragment()
        fragment.arguments = bundleOf(
            // The Wi-Fi screen holds the base's thing name (it is also shown from a base's details).
            LteResetWifiFragment.CONST_THING_NAME to (supportFragmentManager.findFragmentByTag(LteSettingsWifiFragment::class.java.name)
                ?.arguments?.getString(LteSettingsWifiFragment.CONST_THING_NAME) ?: (settingsState as ThingScreen).thingName),
            LteResetWifiFragment.CONST_PRODUCT_TYPE to productType
        )
        showScreen(fragment, LteResetWifiFragment::class.java.name, true)
    }

    override fun onChangeCorrectionClicked(thingName: String) {
        // Opens a separate activity with plain startActivity, so neither result launcher is
        // involved and no result comes back here.
        val intent = Intent(this, ActLteUpdateCorrection::class.java)
        intent.putExtra(LteCorrectionFragment.CONST_THING_NAME, thingName)
        startActivity(intent)
    }

    /** Asks before removing the collar; the details screen on top removes it. */
    override fun onVelnoNixClicked(thingName: String) {
        // Nothing is removed unless the positive button is pressed. If no details fragment has
        // that tag, as? yields null and the click does nothing. A null negative listener just
        // dismisses the dialog.
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.are_you_sure_you_want_to_remove))
            .setPositiveButton(R.string.ps_remove) { _, _ ->
                (supportFragmentManager.findFragmentByTag(LteCollarDetailsFragment::class.java.name) as? LteCollarDetailsFragment)
                    ?.deleteCollar(thingName)
            }
            .setNegativeButton(R.string.ps_cancel, null)
            .show()
    }

    companion object {
        /**
         * JvmStatic lets Java callers call ActLteSettings.newIntent directly; the intent itself
         * comes from SettingsIntentFactory.
         */
        @JvmStatic
        fun newIntent(context: Context, screen: NavigationScreen): Intent = SettingsIntentFactory.newIntent(context, screen)
    }
}
