package app.zallelia.fence

import com.google.android.material.tabs.TabLayout
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod
import net.rensatix.platform.views.customview.PsChartWithTabsView

// The fence tab's chart period tabs: tab i stands for PsGpsbChartTimePeriod entry i, as
// GpsbHomeBinder kind 4 selects them.

private val PsChartWithTabsView.tabs: TabLayout
    get() = binding.quaternaryView as TabLayout

/** Runs actions[i] when tab i gets selected. */
fun PsChartWithTabsView.setActions(vararg actions: () -> Unit) {
    setOnTabSelected { actions.getOrNull(tabs.selectedTabPosition)?.invoke() }
}

fun PsChartWithTabsView.setOnTabSelected(listener: () -> Unit) {
    tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = listener()
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

fun PsChartWithTabsView.getSelectedTabPeriod(): PsGpsbChartTimePeriod =
    PsGpsbChartTimePeriod.values().getOrElse(tabs.selectedTabPosition) { PsGpsbChartTimePeriod.Week }
