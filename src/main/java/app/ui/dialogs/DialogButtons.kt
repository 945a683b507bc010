package app.ui.dialogs

import androidx.appcompat.app.AlertDialog

/** A positive button whose click runs [action] (with no value) after the dialog's own dismissal. */
fun AlertDialog.Builder.setPositiveButton(text: CharSequence, action: (Any?) -> Unit): AlertDialog.Builder =
    setPositiveButton(text) { _, _ -> action(null) }
