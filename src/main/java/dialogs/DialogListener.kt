package dialogs

/** A button pressed on a setup dialog. */
interface DialogAction

/** Host of a setup dialog, told which button was pressed. */
interface DialogListener {
    fun onDialogAction(action: DialogAction)
}
