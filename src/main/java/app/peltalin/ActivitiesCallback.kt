/*
 * Handles the values from the activities tab's three observed streams, and index picks the
 * handler. Index 0 takes a loaded product, rebuilds the feed adapter with the door's timezone and
 * asks for the door's activities. Index 1 copies new activity rows and date headers into the
 * fragment's shared lists, then shows either the list or the empty container. Any other index ends
 * the pull-to-refresh.
 */
package app.peltalin

import extensions.animateVisibility
import app.activity.feed.ActivityFeedAdapter
import java.util.TimeZone
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

class ActivitiesCallback(private val fragment: ActivitiesTabFragment, private val index: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val product = p1 as PsCSDProduct
                // Posted: the first value comes while the dashboard is still adding this tab.
                fragment.requireView().post { (fragment.activity as? ActCSDDashboard)?.refreshTabs() }
                // A product without preferences or tz leaves mDoorTimezone at its previous value,
                // which is the device zone at first.
                product.preferences?.tz?.let { timezone ->
                    TimeZone.getTimeZone(timezone)?.let { fragment.mDoorTimezone = it }
                }
                // A fresh adapter is built on each product emission, so it always gets the
                // timezone just read.
                fragment.binding.rvActivities.adapter = ActivityFeedAdapter(
                    fragment.requireContext(),
                    fragment.activities,
                    fragment.activityDates,
                    fragment.mDoorTimezone
                ).apply {
                    // Set inside apply, before the adapter is attached, because RecyclerView
                    // throws if stable ids change once observers are registered.
                    setHasStableIds(true)
                }

                // The decorations belong to the replaced adapter, so they are attached again
                fragment.clearActivityList()
                fragment.setupActivityList()
                // Activities are requested only after the adapter and decorations are in place.
                PsCSDProductViewModel.refreshDoorActivities(fragment.viewModel, fragment.thingName)
            }
            1 -> {
                // The generic element types are not checked at runtime by this cast.
                val (events, dates) = p1 as Pair<List<ActivityList>, List<ActivityDates>>
                fragment.activities.apply {
                    clear()
                    addAll(events)
                }

                // The check uses events only, so a result with date headers but no events still
                // counts as empty.
                val hasNoData = fragment.activities.isEmpty()
                fragment.activityDates.clear()
                fragment.activityDates.addAll(dates)
                // Before index 0 has run there is no adapter and nothing is notified; the lists
                // still fill, and the later adapter receives these same lists.
                fragment.binding.rvActivities.adapter?.notifyDataSetChanged()
                fragment.binding.lytRvActivitiesEmptyContainer.animateVisibility(hasNoData, hasNoData)
                fragment.binding.srlActivities.animateVisibility(!hasNoData, !hasNoData)
            }
            else -> {
                // Only the type is checked; true and false both stop the spinner.
                p1 as Boolean
                if (fragment.binding.srlActivities.isRefreshing) {
                    fragment.binding.srlActivities.isRefreshing = false
                }
            }
        }
    }
}
