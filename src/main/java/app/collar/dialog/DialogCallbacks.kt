package app.collar.dialog

/** Cancelling SearchingCollarDialog while the collar is being searched for. */
interface DialogCallbacks {
    fun onDialogDismissed(dialog: SearchingCollarDialog)
}
