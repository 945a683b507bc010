package app.belnelix

import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard

/**
 * The reminders tab's refresh on resume: the dashboard's product is loaded again (as the
 * settings tab does), so the tabs show its current settings; the reminders come from
 * getRemindersForProduct.
 */
fun ReminderFragment.getData() {
    (activity as? ActScfDashboard)?.productViewModel?.loadProduct(thingName)
}
