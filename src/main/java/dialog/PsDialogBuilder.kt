package dialog

import app.dialog.PsIconTitleDialogView

/** The icon-title dialog (icon, title, message, one button) under the name the fence screen builds it by. */
typealias PsDialogBuilder = PsIconTitleDialogView

/** The dialog's button actions; [kind] 1: the button closes the dialog. */
class BuilderAction(val builder: PsIconTitleDialogView, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> builder.dismiss()
            else -> throw IllegalArgumentException("No dialog action of kind $kind")
        }
    }
}
