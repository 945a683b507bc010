package app.fence2

/** The fence screen's leave dialog: confirming or closing it leaves the screen. */
interface DialogListener {
    fun onConfirmClicked()
    fun onCloseClicked()
}
