package refresh

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import belnelix.onboarding.WifiOnboardFragment

/**
 * Pull-to-refresh of a list screen, picked by [kind]: 28 is the litter box's Wi-Fi list, which
 * reads the networks again while keeping the current list on screen.
 */
class RefreshHandler(private val kind: Int, private val fragment: Fragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            28 -> (fragment as WifiOnboardFragment).searchWifi(true)
        }
    }
}
