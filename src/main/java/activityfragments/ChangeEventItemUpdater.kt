/*
 * Gives the grid single selection: a click rebuilds eventInfoState.items so that the clicked item
 * is the only one selected, and the change is applied atomically with update.
 */
package activityfragments

import kotlinx.coroutines.flow.update
import app.belnelix.ui.DataItem
import app.belnelix.ui.copy
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ChangeEventInfoViewModel

class ChangeEventItemUpdater(
    private val receiver: PsScf3ChangeEventInfoViewModel
) : (DataItem) -> Unit {

    override fun invoke(clicked: DataItem) {
        receiver.eventInfoState.update { value ->
            val updatedItems = value.items.map { item ->
                if (item is DataItem) {
                    DataItem(item.id, item.data, item.id == clicked.id)
                } else {
                    item
                }
            }
            value.copy(items = updatedItems)
        }
    }
}
