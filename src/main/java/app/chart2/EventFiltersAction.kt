/*
 * Picks one handler for the event filters screen by caseIndex: close, clear every selection,
 * publish the selection, read the filters passed in, or read the thing name. The return type is
 * Any? because the cases yield different things. Cases 0 to 2 give Unit, case 3 a FiltersToApply
 * or null, and the rest a String.
 */
package app.chart2

import app.belnelix.ui.copy
import app.belnelix.ui.DateFilterItem
import app.belnelix.ui.DeviceFilterItem
import app.belnelix.ui.FiltersToApply
import app.belnelix.ui.ObleDexItem
import app.belnelix.ui.WasteFilterItem
import app.util3.getParcelableFromIntent
import app.util3.getSelected
import kotlinx.coroutines.flow.update
import net.rensatix.platform.views.torsavo.dashboard.activity.ActScf3EventFilters

internal class EventFiltersAction(
    private val filtersScreen: ActScf3EventFilters,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            filtersScreen.finish()
        }
        // Deselects every filter item.
        1 -> {
            filtersScreen.viewModel.eventFiltersState.update {
                it.copy(
                    pets = it.pets.map { item -> ObleDexItem.withSelected(item, false) },
                    devices = it.devices.map { item -> DeviceFilterItem.withSelected(item, false) },
                    wastes = it.wastes.map { item -> WasteFilterItem.withSelected(item, false) },
                    dates = it.dates.map { item -> DateFilterItem.withSelected(item, false) },
                )
            }
        }
        // Collects the selected items as the filters to hand back.
        2 -> {
            // A non-null filtersToApply is what FilterStateObserver's kind 0 treats as the signal
            // to return a result and finish.
            filtersScreen.viewModel.eventFiltersState.update {
                it.copy(
                    filtersToApply = FiltersToApply(
                        it.pets.getSelected(),
                        it.devices.getSelected(),
                        it.wastes.getSelected(),
                        it.dates.getSelected(),
                    ),
                )
            }
        }
        // Yields null when the screen has no intent.
        3 -> filtersScreen.intent?.getParcelableFromIntent("CONST_FILTERS", FiltersToApply::class.java)
        else -> {
            // Throws NullPointerException if the intent is null or carries no such string extra.
            filtersScreen.intent?.getStringExtra("CONST_THING_NAME")!!
        }
    }
}
