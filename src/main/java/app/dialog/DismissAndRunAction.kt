/*
 * Packs closing a host's dialog and two callbacks into one zero-argument function: invoking it
 * dismisses the dialog first, then runs firstAction and then secondAction.
 */
package app.dialog

import app.schedule.ui.DialogHost
import kotlin.jvm.internal.Lambda

class DismissAndRunAction(
    dialogHolder: DialogHost,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    variant: Int
) : Lambda<Unit>(0), () -> Unit {

    private val variant = variant
    private val dialogHolder = dialogHolder
    private val firstAction = firstAction
    private val secondAction = secondAction

    override fun invoke() { dismissAndRunBoth() }

    fun dismissAndRunBoth() {

        dialogHolder.dialog.dismiss()
        firstAction()
        secondAction()
    }
}
