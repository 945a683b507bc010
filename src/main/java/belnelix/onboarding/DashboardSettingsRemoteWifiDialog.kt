package belnelix.onboarding

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The litter box's Wi-Fi change as a sheet over the dashboard: it holds the Wi-Fi step
 * (WifiOnboardFragment) among its child fragments, and the help screen's Continue inside it goes
 * back to that step's network search. (The settings' Wi-Fi button opens ActScfOnboarding instead;
 * nothing in the app shows this sheet yet.)
 */
class DashboardSettingsRemoteWifiDialog : DialogFragment() {

    fun showWifiSearch() {
        findWifiStep(childFragmentManager.fragments)?.showWifiSearch()
    }

    private fun findWifiStep(fragments: List<Fragment>): WifiOnboardFragment? {
        for (fragment in fragments) {
            if (fragment is WifiOnboardFragment) return fragment
            findWifiStep(fragment.childFragmentManager.fragments)?.let { return it }
        }
        return null
    }
}
