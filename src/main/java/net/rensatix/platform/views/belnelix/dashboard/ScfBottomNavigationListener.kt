package net.rensatix.platform.views.belnelix.dashboard

import android.view.MenuItem
import androidx.core.os.bundleOf
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.analytics.FirebaseAnalytics
import net.rensatix.platform.data.models.PsProductType

/**
 * Bottom navigation of the litter box dashboard: shows the tab's fragment in the dashboard's
 * container and logs which tab was opened. An item with no tab (or no thing name) is not selected.
 */
class ScfBottomNavigationListener(
    private val analytics: FirebaseAnalytics,
    private val thingName: String?,
    private val dashboard: ActScfDashboard
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = dashboard.createFragment(item.itemId) ?: return false
        dashboard.showFragment(fragment, false, false)
        analytics.logEvent(
            "scf_dashboard_tab_selected",
            bundleOf(
                "ps_product_type" to PsProductType.BELNELIX.productIdentifier,
                "ps_thing_name" to thingName,
                "ps_tab" to item.title?.toString()
            )
        )
        return true
    }
}
