/*
 * Toggles one weekday's selected flag inside the sleep mode being edited. The
 * PsScf3SleepModeViewModel comes from the bound receiver and the clicked DayOfWeekItem from the
 * argument, and the new state is written through update on its sleepModeState.
 */
package sleepmode.handlers

import app.belnelix.ui.copy
import app.belnelix.ui.DayOfWeekItem
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3SleepModeViewModel

class DayOfWeekToggleAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(item: Any?): Any {
        val selectedItem = item as DayOfWeekItem
        val self = receiver as PsScf3SleepModeViewModel
        self.sleepModeState.update { current ->
            val updatedMode = current.updatedSleepMode?.let { sleepMode ->
                sleepMode.copy(
                    daysOfWeek = sleepMode.daysOfWeek.map { day ->
                        if (day.dayOfWeek == selectedItem.dayOfWeek) {
                            // The new flag comes from the clicked item rather than the stored day,
                            // so clicking an item shown with selected=true stores false.
                            DayOfWeekItem(selectedItem.dayOfWeek, !selectedItem.selected)
                        } else {
                            day
                        }
                    },
                )
            }
            current.copy(updatedSleepMode = updatedMode)
        }
        return Unit
    }
}
