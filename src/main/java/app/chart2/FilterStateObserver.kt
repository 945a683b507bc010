/*
 * Serves the event filters screen in two roles chosen by kind. Kind 0 renders each
 * EventFiltersUiState into four lists and a count label, and returns the chosen filters once
 * filtersToApply is set. Kind 1 fills in the error dialog. Kind 0 builds a kind 1 instance and
 * hands it to showDialog as the dialog setup.
 */
package app.chart2

import app.belnelix.ui.FilterItem
import android.content.Intent
import androidx.core.os.bundleOf
import app.dialog.AlertDialogBuilder
import app.belnelix.ui.EventFiltersUiState
import app.torsavo.filters.FiltersListAdapter
import net.rensatix.platform.views.torsavo.dashboard.activity.ActScf3EventFilters

internal class FilterStateObserver(
    private val filtersScreen: ActScf3EventFilters,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val binding = filtersScreen.binding
                val value = p1 as EventFiltersUiState
                if (value.error) {
                    // This runs on each state received with error set, so a repeated error state
                    // shows the dialog again.
                    filtersScreen.showDialog(FilterStateObserver(filtersScreen, 1), true)
                }
                (binding.petsList.adapter as? FiltersListAdapter)?.submitList(value.pets as List<FilterItem>)
                (binding.devicesList.adapter as? FiltersListAdapter)?.submitList(value.devices as List<FilterItem>)
                (binding.wastesList.adapter as? FiltersListAdapter)?.submitList(value.wastes as List<FilterItem>)
                (binding.datesList.adapter as? FiltersListAdapter)?.submitList(value.dates as List<FilterItem>)
                // A positive count picks the formatted string with that count, for example 3; a
                // count of 0 falls back to the plain string.
                binding.countText.text =
                    filtersScreen.getString(2131954077, value.count())
                        .takeIf { value.count() > 0 } ?: filtersScreen.getString(2131954076)
                // Hands the chosen filters back to the caller and closes the screen.
                value.filtersToApply?.let {
                    val intent = Intent()
                    intent.putExtras(bundleOf("RESULT_FILTERS" to it))
                    // -1 is Activity.RESULT_OK.
                    filtersScreen.setResult(-1, intent)
                    filtersScreen.finish()
                }
            }
            // Builds the error dialog.
            else -> {
                val builder = p1 as AlertDialogBuilder
                builder.setTitle(2131951986)
                builder.setMessage(2131951982)
                // Confirming the error dialog closes the screen.
                builder.setPositiveButton(2131952477) { _, _ ->
                    filtersScreen.finish()
                }
            }
        }
    }
}
