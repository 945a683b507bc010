package app.dialog

/** The LTE home builds its confirmation dialogs on the icon-and-title dialog view. */
typealias PsDialogBuilder = PsIconTitleDialogView

/** The first (confirm) button's action. */
fun PsIconTitleDialogView.setOnPositive(action: () -> Any?) = setFirstButtonClickListener(action)

/** The second button's action. */
fun PsIconTitleDialogView.setOnNegative(action: () -> Any?) = setSecondButtonClickListener(action)

/** Builds the dialog as DialogHost.showDialog does (cancelable, full width when asked). */
fun PsIconTitleDialogView.build(cancelable: Boolean, fullWidth: Boolean) = showDialog(cancelable, fullWidth)
