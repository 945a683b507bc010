package app.dialog

import app.functional.Supplier
import kotlin.jvm.internal.Lambda

class DialogDismissAction(dialogHolder: OneCallbackDialog, actionHolder: Supplier, variant: Int) :
    Lambda<Unit>(0), () -> Unit {

    private val variant = variant
    private val dialogHolder = dialogHolder
    private val action: () -> Unit = actionHolder

    override fun invoke() {

        dismissAndNotify()
    }

    /**
     * The dialog is dismissed before action runs; if dismiss throws, action never runs.
     */
    fun dismissAndNotify() {

        dialogHolder.dialog.dismiss()
        action()
    }
}
