/*
 * Runs the sleep mode view model's picker and save actions as a function reference whose receiver
 * is the model. The kind value picks both the reported function name and the branch taken in
 * runAction.
 */
package sleepmode.handlers

import app.belnelix.ui.copy

import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.torsavo.PsScf3SleepMode
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3SleepModeViewModel
import java.util.Locale
import net.rensatix.platform.viewmodels.torsavo.dashboard.saveSleepMode

/**
 * Kinds 1 to 4 have their own names; kind 0 and every other value report onTimeStartClicked.
 */
private fun functionName(kind: Int): String = when (kind) {
    1 -> "onTimeEndClicked"
    2 -> "onDoneTimeStartClicked"
    3 -> "onDoneTimeEndClicked"
    4 -> "onSaveChanges"
    else -> "onTimeStartClicked"
}

class SleepModeViewModelAction(
    val kind: Int,
    model: PsScf3SleepModeViewModel,
) : FunctionReference(0, model, PsScf3SleepModeViewModel::class.java, functionName(kind), "${functionName(kind)}()V", 0), () -> Any? {

    override fun invoke(): Any {
        runAction()
        return Unit
    }

    fun runAction() {
        val self = receiver as PsScf3SleepModeViewModel
        when (kind) {
            // Toggling one picker open closes the other one.
            0 -> self.sleepModeState.update { it.copy(showTimeStartPicker = !it.showTimeStartPicker, showTimeEndPicker = if (!it.showTimeStartPicker) false else it.showTimeEndPicker) }
            1 -> self.sleepModeState.update { it.copy(showTimeEndPicker = !it.showTimeEndPicker, showTimeStartPicker = if (!it.showTimeEndPicker) false else it.showTimeStartPicker) }
            2 -> self.sleepModeState.update { it.copy(showTimeStartPicker = false) }
            3 -> self.sleepModeState.update { it.copy(showTimeEndPicker = false) }
            else -> {
                // Without an edited mode, nothing is saved and loading stays unchanged.
                val updated = self.sleepModeState.value.updatedSleepMode ?: return
                // Loading is set first so the renderer shows progress while saveSleepMode runs.
                self.sleepModeState.update { it.copy(loading = true) }
                // Only selected days are sent, as lowercase enum names; a name such as MONDAY
                // would become "monday", and Locale.ROOT keeps the result independent of the
                // device language.
                val selectedDayStrings = updated.daysOfWeek.filter { it.selected }.map { it.dayOfWeek.name.lowercase(Locale.ROOT) }
                val updatedMode = PsScf3SleepMode(updated.thingName, updated.enabled, selectedDayStrings.toMutableList(), updated.timeStart, updated.timeEnd)
                self.saveSleepMode(updatedMode)
            }
        }
    }
}
