package app.ui.lte

/** The settings rows' click actions, by row (0 subscription ... 5 help center). */
typealias BindingFactory = LteDashboardActions

/** The settings screen's state handler (index 1) and its load-error dialog (index 0). */
typealias CustomiseProductListener = LteSettingsEventHandler

/** Fills the subscription dialog: icon, title, message (HTML), and the two buttons. */
fun app.dialog.PsIconTitleDialogView.bindContent(
    icon: Int,
    title: String?,
    message: String?,
    positiveButton: String,
    negativeButton: String?,
) = app.dialog.PsIconTitleDialogView.bindContent(this, icon, false, title, null, message, null, positiveButton, negativeButton, null, 0x12A)

/** Builds the dialog (cancelable, full width when asked) as DialogHost.showDialog does. */
fun app.dialog.PsIconTitleDialogView.buildDialog(cancelable: Boolean, fullWidth: Boolean) = showDialog(cancelable, fullWidth)
