/*
 * Dispatches on the integer kind given at construction to one of several click handlers, casting
 * both the untyped receiver and the argument to whatever that branch expects. Kinds 0 and 1 pass a
 * filter item click to the filters screen, 2 selects a pet-visit activity, 3 opens the edit screen
 * for an activity, and any other kind removes an item from the applied filters. State changes go
 * through the view model's activityState with update. A kind that does not match the receiver's
 * type throws ClassCastException.
 */
package app.chart2

import app.belnelix.ui.copy
import app.belnelix.ui.id
import android.content.Intent
import app.belnelix.ui.DateFilterItem
import app.belnelix.ui.DeviceFilterItem
import app.belnelix.ui.ObleDexItem
import app.belnelix.ui.WasteFilterItem
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.torsavo.PsScf3Activity
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityInfo
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ActivityViewModel
import app.belnelix.ui.FilterItem
import net.rensatix.platform.views.torsavo.dashboard.activity.ActScf3EventFilters
import net.rensatix.platform.views.torsavo.dashboard.activity.edit.ActScf3EditEvent

internal class EventFilterRouter(
    private val kind: Int,
    private val receiver: Any?,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0, 1 -> (receiver as ActScf3EventFilters).onItemClick(p1 as FilterItem)
            // Only kinds 2 and 3 reach this inner when, so its else branch handles kind 3.
            2, 3 -> when (kind) {
                // Only pet visits open the event details.
                2 -> {
                    val viewModel = (receiver as PsScf3ActivityViewModel)
                    // Activities of any other info type leave the state untouched.
                    if ((p1 as PsScf3Activity).info is PsScf3ActivityInfo.PetVisited) {
                        viewModel.activityState.update {
                            // update may rerun this lambda if another writer changes the state
                            // first, and the copy replaces only selectedActivity.
                            it.copy(selectedActivity = p1)
                        }
                    }
                }
                else -> {
                    val fragment = receiver as DashboardFragment
                    val intent = Intent(fragment.requireContext(), ActScf3EditEvent::class.java)
                    intent.putExtra("CONST_PET_ACTIVITY", p1 as PsScf3Activity)
                    // The edit screen receives both the activity and the boolean flag through
                    // these two extras.
                    intent.putExtra("CONST_SELECT_WHICH_CAT", true)
                    fragment.startActivity(intent)
                }
            }

            // Removes the given item from the applied filters.
            else -> {
                val viewModel = receiver as PsScf3ActivityViewModel
                val item = p1 as FilterItem
                viewModel.activityState.update { state ->
                    val filters = state.filters
                    state.copy(
                        filters = when (item) {
                            is ObleDexItem -> filters.copy(pets = filters.pets.filter { it.id != item.id })
                            is DeviceFilterItem -> filters.copy(devices = filters.devices.filter { it.id != item.id })
                            is WasteFilterItem -> filters.copy(wastes = filters.wastes.filter { it.id != item.id })
                            is DateFilterItem -> filters.copy(dates = filters.dates.filter { it.id != item.id })
                            else -> filters
                        }
                    )
                }
            }
        }
    }
}
