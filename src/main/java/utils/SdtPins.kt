package utils

import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard

/** True when the dashboard's collar has its PIN stored locally, so it can connect without asking. */
fun checkPins(dashboard: ActSDTDashboard): Boolean =
    dashboard.productViewModel.selectedProductLocalData.value?.pin?.isNotEmpty() == true
