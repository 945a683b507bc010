/*
 * Handles results and dialog setup for the ActSmfSchedule screen, with index fixed per instance.
 * Indexes 1, 2 and 3 receive an operation outcome, dismiss the progress dialog, and then either
 * finish with a result or show a dialog. Indexes 0 and 4 fill an AlertDialog.Builder, and any
 * other index maps a picked position to a label. Index 1 chains to index 0 on a false status, and
 * ScheduleArgsProvider index 0 shows a dialog built by index 4.
 */
package app.selretra

import app.base2.DialogActionListener
import app.base2.positiveButton
import app.renrenia.DismissOnClickListener
import app.either.ActivityState
import app.either.Left
import app.either.Right
import androidx.appcompat.app.AlertDialog
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule

class ScheduleCallback(val schedule : ActSmfSchedule, val index: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (index) {
            1 -> {
                val status = it as Boolean
                schedule.dismissProgressDialog()
                if (status) {
                    schedule.finishWithResult()
                } else {
                    schedule.showSuccessDialog(ScheduleCallback(schedule, 0), true)
                }

                return Unit
            }
            0 -> {
                val builder = it as AlertDialog.Builder

                builder.setTitle(schedule.resources.getString(2131954647))
                builder.positiveButton(schedule.getString(2131954648), ErrorDialogBuilder.positiveButtonClick)
                return Unit
            }
            2 -> {
                val state = it as ActivityState
                schedule.dismissProgressDialog()
                // Left shows the shared error dialog from ErrorDialogBuilder and leaves the screen
                // open; Right finishes with a result.
                when (state) {
                    is Left -> {
                        schedule.showSuccessDialog(ErrorDialogBuilder.ERROR_DIALOG, true)
                    }
                    is Right -> {
                        schedule.finishWithResult()
                    }
                }
                return Unit
            }
            3 -> {
                val status = it as Boolean
                schedule.dismissProgressDialog()
                // Unlike index 1, a false status leaves the screen as it is and shows no dialog.
                if (status) {
                    schedule.finishWithResult()
                }
                return Unit
            }
            4 -> {
                val builder = it as AlertDialog.Builder

                builder.apply {
                    setTitle(2131954636)
                    setMessage(2131954635)
                    setPositiveButton(2131954633, DialogActionListener(15, schedule))
                    setNegativeButton(2131954634, DismissOnClickListener(27))
                }
                return Unit
            }

            else -> {
                // The picked position indexes amountLabels directly. For example, position 2
                // returns amountLabels[2], and a position outside its range throws.
                val listItems = schedule.amountLabels
                val amount = (it as Number).toInt()
                return listItems[amount]
            }
        }
    }
}
