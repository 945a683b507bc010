package app.zallelia.velnonix

import dialogs.ConfirmDialog

// Hand-offs DispatchingLambda calls under the names its screens use.

/** The texts of a TwoButtonDialog, with the secondary (negative) button's text under the name the screens pass it. */
internal fun ConfirmDialog.setTexts(title: String?, message: String?, positiveText: String?, secondaryText: String?) =
    setTexts(title, message, positiveText, negativeText = secondaryText)

internal fun ConfirmDialog.setOnPrimary(action: () -> Any?) = setOnPositiveClickListener { action() }

internal fun ConfirmDialog.setOnSecondary(action: () -> Any?) = setOnNegativeClickListener { action() }
