package app.collar.dialog

/** The answers to NoCollarFoundDialog: try the search again, or give up. */
interface DialogPositiveListener {
    fun onDialogPositiveClick(dialog: NoCollarFoundDialog)

    fun onDialogNegativeClick(dialog: NoCollarFoundDialog)
}
