/*
 * Routes a back press to one of nineteen screen-specific behaviours, chosen by the integer type 0
 * to 18, plus a fallback for any other value. Each branch first casts the stored object to the
 * class that type expects. Some branches handle the press themselves: they step back in a web
 * view, pop a fragment back stack, hide a panel or finish an activity. Others turn this callback
 * off and hand the press again to the activity's OnBackPressedDispatcher, so the next enabled
 * callback or the activity's default handling takes it. The callback starts enabled, and nothing
 * in this class turns it back on once a branch disables it. Screens register it with their view
 * lifecycle owner, as WifiConnectedFragment does with type 0.
 */
package belnelix.onboarding

import androidx.activity.OnBackPressedCallback
import app.common.FragmentStackActivity
import app.prefs.AppPreferences
import app.scf3.onboarding2.ScanResultFragment
import app.scf3.onboarding3.ProvisioningFragment
import app.galriza.Scf3ProvisioningFragment
import app.galriza.Scf3SetupFragment
import app.galriza.Scf3UpdateAvailableFragment
import app.sdt.onboarding2.TroubleshootingFragment
import app.selretra.onboarding.CustomNameFragment
import app.selretra.onboarding.SelreTraTimeZoneFragment
import app.selretra.onboarding.SelreTraWifiListFragment
import app.pelvetec.SelreTraSettingsIntent
import app.pelvetec.SmfTimeZoneFragment
import extensions.isVisible
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import net.rensatix.platform.views.torsavo.dashboard.ActScf3Home
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLwaFallback
import net.rensatix.platform.views.selretra.settings.ActSmfSettings
import scf3.onboarding.Scf3ProductNameFragment

/**
 * Back press callback shared by several screens
 * 
 * @param type Selects the screen whose back behaviour is applied
 * @param fragment The fragment or activity of that screen
 */
class BackPressCallback(val type: Int, val fragment: Any) : OnBackPressedCallback(true) {

    /**
     * Every branch uses a hard cast on fragment, so pairing a type with an object of another class
     * throws ClassCastException. A branch that leaves the callback enabled and does nothing still
     * consumes the press.
     */
    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val currentFragment = fragment as WifiConnectedFragment
                val activity = currentFragment.activity as? ActScfOnboarding
                // If the host is not ActScfOnboarding or the view is no longer active, control
                // falls out of the when with nothing done, so the press is swallowed.
                if (activity != null && currentFragment.isViewActive) {
                    val connected = currentFragment.isConnected
                    if (connected) {
                        activity.finish()
                    } else {
                        // The callback is turned off first so the dispatcher does not hand the
                        // re-sent press straight back here. The press then goes to the next
                        // enabled callback or, if there is none, to the activity's own back
                        // handling.
                        isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                    return
                }
            }
            
            1 -> {
                val currentFragment = fragment as ActScf3Home
                currentFragment.finish()
            }

            2 -> {
                // The callback is disabled before the activity finishes, so further presses during
                // closing pass this callback by.
                isEnabled = false
                val currentFragment = fragment as Scf3ProductNameFragment
                // requireListener is cast hard to ActGalriZa, so any other listener type throws.
                val activity = currentFragment.requireListener() as ActGalriZa
                activity.finish()
            }

            3 -> {
                isEnabled = false
                val currentFragment = fragment as Scf3ProvisioningFragment
                val productName = currentFragment.productName
                val activity = currentFragment.requireListener() as ActGalriZa
                activity.finish()
            }

            // Unlike types 2 and 3, this branch leaves the callback enabled while the activity
            // finishes.
            4 -> {
                val currentFragment = fragment as Scf3UpdateAvailableFragment
                val productName = currentFragment.productName
                val activity = currentFragment.requireListener() as ActGalriZa
                activity.finish()
            }

            5 -> {
                isEnabled = false
                val currentFragment = fragment as Scf3SetupFragment
                // A pending back is passed once to the activity's dispatcher, which skips this
                // now-disabled callback, and the flag is cleared afterwards. Otherwise the host's
                // goBack decides the step. Either way, the callback stays off for later presses.
                if (currentFragment.isBackPending) {
                    val activity = currentFragment.requireActivity()
                    activity.onBackPressedDispatcher.onBackPressed()
                    currentFragment.isBackPending = false
                } else {
                    val activity = currentFragment.requireListener() as ActGalriZa
                    activity.goBack()
                }
            }

            6 -> {
                isEnabled = false
                val currentFragment = fragment as ScanResultFragment
                val activity = currentFragment.requireListener() as ActGalriZa
                val viewModel = activity.getProvisioningViewModel()
                // The provisioning view model is reset before the press moves on, so the screen it
                // returns to does not see the state left by this one.
                viewModel.resetState()
                activity.onBackPressedDispatcher.onBackPressed()
            }

            7 -> {
                isEnabled = false
                val currentFragment = fragment as ProvisioningFragment
                val activity = currentFragment.requireListener() as ActGalriZa
                val viewModel = activity.getProvisioningViewModel()
                viewModel.resetState()
                // Two presses are passed on from a single user press. With this callback off, both
                // reach the handlers below it, so two steps back are taken.
                repeat(2) {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            8 -> {
                val currentFragment = fragment as FragmentStackActivity
                val supportFragmentManager = currentFragment.supportFragmentManager
                // While hasPendingState is true, the press is consumed with nothing done and the
                // callback stays enabled for the next one.
                if (!currentFragment.hasPendingState) {
                    val backStackEntryCount = supportFragmentManager.backStackEntryCount
                    if (backStackEntryCount > 0) {
                        // With entries on the back stack, the manager pops one. With none,
                        // the press falls through to the next handler.
                        supportFragmentManager.popBackStack()
                    } else {
                        isEnabled = false
                        currentFragment.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            9 -> {
                val currentFragment = fragment as ActSDTDashboard
                val backStackEntryCount = currentFragment.supportFragmentManager.backStackEntryCount
                // The connecting overlay is hidden only when the back stack has entries. With 1
                // entry and the overlay visible, the overlay is hidden and the activity stays.
                // With 0 entries, the activity finishes even if the overlay shows.
                if (backStackEntryCount > 0) {
                    val flytConnect = currentFragment.binding.flytConnect
                    val isVisible = flytConnect.isVisible()
                    if (isVisible) {
                        currentFragment.setConnectingVisible(false)
                        return
                    }
                }
                currentFragment.finish()
            }

            10 -> {
                val currentFragment = fragment as TroubleshootingFragment
                // The troubleshooting web view's history is used up first. Only when it has no
                // earlier page does the press leave the fragment through the dispatcher.
                val canGoBack = currentFragment.binding.webViewTroubleShooting.canGoBack()
                if (canGoBack) {
                    val webView = currentFragment.binding.webViewTroubleShooting
                    webView.goBack()
                } else {
                    isEnabled = false
                    val activity = currentFragment.requireActivity()
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            11 -> {
                val currentFragment = fragment as ActSmfAwsDrs
                // As in types 15 and 17, each press moves one page back in the web view until
                // there is no history left, and only then does the activity close.
                val canGoBack = currentFragment.binding.webView.canGoBack()
                if (canGoBack) {
                    val webView = currentFragment.binding.webView
                    webView.goBack()
                } else {
                    currentFragment.finish()
                }
            }

            12 -> {
                val currentFragment = fragment as CustomNameFragment
                val activity = currentFragment.activity
                // Hard cast: a host other than ActSmfOnboarding throws ClassCastException.
                val selreTraOnboardingActivity = activity as ActSmfOnboarding
                selreTraOnboardingActivity.finish()
            }

            13 -> {
                val currentFragment = fragment as SelreTraTimeZoneFragment
                val timeZoneList = currentFragment.binding.rvTimeZoneList
                val isVisible = timeZoneList.isVisible()
                // While the time zone list is showing, back only calls updateVisibility on the
                // fragment and the screen stays.
                if (isVisible) {
                    currentFragment.updateVisibility()
                } else {
                    isEnabled = false
                    val activity = currentFragment.activity
                    // Because of the safe cast and safe calls, a host other than ActSmfSettings
                    // drops the press. The callback, already disabled, then no longer sees later
                    // presses.
                    val settingsActivity = activity as? ActSmfSettings
                    settingsActivity?.onBackPressedDispatcher?.onBackPressed()
                }
            }

            14 -> {
                isEnabled = false
                val currentFragment = fragment as SelreTraWifiListFragment
                val activity = currentFragment.activity
                val selreTraOnboardingActivity = activity as ActSmfOnboarding
                // The callback is disabled before the press is passed on, so the onboarding
                // activity's other handlers or its default behaviour take it.
                selreTraOnboardingActivity.onBackPressedDispatcher.onBackPressed()
            }

            15 -> {
                val currentFragment = fragment as ActAlexaDeviceDiscovery
                val canGoBack = currentFragment.getBinding().webView.canGoBack()
                if (canGoBack) {
                    val webView = currentFragment.getBinding().webView
                    webView.goBack()
                } else {
                    currentFragment.finish()
                }
            }

            16 -> {
                val currentFragment = fragment as ActAlexaLinkingAccount
                val thingName = currentFragment.getViewModel().getLastScreenSourceThingName()
                val thingNameFromViewModel = currentFragment.getViewModel().getLastScreenSourceThingName()
                val showIntro = currentFragment.shouldShowIntro
                
                // pathFinished is true only when shouldShowIntro is true, the stored source is
                // "SETTINGS" and a thing name exists. In that case the branch itself opens
                // settings, clears the source and finishes.
                val pathFinished = if (!showIntro) false else {
                    val prefs = AppPreferences.sharedPreferences
                    // The last-screen source is read straight from shared preferences. A missing
                    // key gives null, which is not "SETTINGS".
                    val source = prefs.getString("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE", null)
                    val isSettings = (source == "SETTINGS")
                    val finishFlow = (thingNameFromViewModel != null) && (thingName != null)

                    if (!isSettings || !finishFlow)
                        false
                    else {
                        // Opens the settings screen for this thing name at the replenishment
                        // section before this activity closes.
                        currentFragment.startActivity(SelreTraSettingsIntent.createIntent(currentFragment, thingName, "CONST_SCREEN_SETTINGS_SELRETRA_REPLENISHMENT"))

                        currentFragment.getViewModel().clearLastScreenSource()
                        currentFragment.finish()

                        true
                    }
                }

                // Every other combination ends the same way without opening settings. For example,
                // shouldShowIntro false gives pathFinished false, then the source is cleared and
                // the activity finishes.
                if (!pathFinished) {
                    currentFragment.getViewModel().clearLastScreenSource()
                    currentFragment.finish()
                }

            }

            17 -> {
                val currentFragment = fragment as ActAlexaLwaFallback
                val canGoBack = currentFragment.getBinding().webView.canGoBack()
                if (canGoBack) {
                    val webView = currentFragment.getBinding().webView
                    webView.goBack()
                } else {
                    // When the fallback web view has no history left, the activity finishes
                    // through finishWithResult with false.
                    currentFragment.finishWithResult(false)
                }
            }

            18 -> {
                val currentFragment = fragment as ActSmfSettings
                val backStackEntryCount = currentFragment.supportFragmentManager.backStackEntryCount
                // Entries on the back stack are popped one by one. The activity only finishes once the
                // stack is empty.
                if (backStackEntryCount > 0) {
                    currentFragment.supportFragmentManager.popBackStack()
                } else {
                    currentFragment.finish()
                }
            }

            else -> {
                // Any type outside 0 to 18 lands here and expects an SmfTimeZoneFragment. Any
                // other object throws ClassCastException.
                val currentFragment = fragment as SmfTimeZoneFragment
                val timeZoneList = currentFragment.binding.rvTimeZoneList
                val isVisible = timeZoneList.isVisible()
                if (isVisible) {
                    // Same flow as type 13, except that a visible list calls toggleSearch instead
                    // of updateVisibility.
                    currentFragment.toggleSearch()
                } else {
                    isEnabled = false
                    val activity = currentFragment.activity
                    val settingsActivity = activity as? ActSmfSettings
                    settingsActivity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }
}

/** The fallback screen's web view, under the name the back handling reads. */
private val app.ui.binding.WebViewToolbarAltBinding.webView: android.webkit.WebView
    get() = wvContent

/** ActAlexaLwaFallback's static finishWithResult, in the instance form kind 17 calls. */
private fun net.rensatix.platform.views.selretra.replenishment.ActAlexaLwaFallback.finishWithResult(success: Boolean) =
    net.rensatix.platform.views.selretra.replenishment.ActAlexaLwaFallback.finishWithResult(this, success)
