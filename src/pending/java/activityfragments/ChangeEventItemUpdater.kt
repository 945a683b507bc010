package activityfragments

import kotlinx.coroutines.flow.update
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ChangeEventInfoListItem
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ChangeEventInfoViewModel

class ChangeEventItemUpdater(
    private val receiver: PsScf3ChangeEventInfoViewModel
) : (PsScf3ChangeEventInfoListItem.Item) -> Unit {

    /**
     * Exactly the clicked id ends up selected and every other Item is cleared. Non-Item rows pass
     * through unchanged, and update retries on concurrent changes.
     */
    override fun invoke(clicked: PsScf3ChangeEventInfoListItem.Item) {
        receiver.eventInfoState.update { value ->
            val updatedItems = value.items.map { item ->
                if (item is PsScf3ChangeEventInfoListItem.Item) {
                    item.copy(selected = item.id == clicked.id)
                } else {
                    item
                }
            }
            value.copy(items = updatedItems)
        }
    }
}
