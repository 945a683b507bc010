/*
 * Turns a dialog close plus a callback into one zero-argument function, which both invoke and
 * dismissAndNotify run.
 */
package app.dialog

import app.functional.Supplier
import app.schedule.ui.DialogHost
import kotlin.jvm.internal.Lambda

class DialogDismissAction(dialogHolder: DialogHost, actionHolder: Supplier, variant: Int) :
    Lambda<Unit>(0), () -> Unit {

    private val variant = variant
    private val dialogHolder = dialogHolder
    private val action: () -> Any? = actionHolder

    override fun invoke() {

        dismissAndNotify()
    }

    fun dismissAndNotify() {

        dialogHolder.dialog.dismiss()
        // The action runs only after dismiss returns, and its result is discarded.
        action()
    }
}
