package callbacks

import app.dialog.PsPetAvatarDialogView

/** The button of a PsPetAvatarDialogView (kind 5): runs the caller's action, then closes the dialog. */
class ClickCallback(val kind: Int, val action: () -> Any?, val view: PsPetAvatarDialogView) : () -> Unit {
    override fun invoke() {
        action()
        view.dialog.dismiss()
    }
}
