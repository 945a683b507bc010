package app.base2

import androidx.appcompat.app.AlertDialog
import app.mqtt.ConnectionState

/** Sets the positive button; a tap hands the button's index to [onClick]. */
fun AlertDialog.Builder.positiveButton(text: String, onClick: (Any?) -> Any?): AlertDialog.Builder =
    setPositiveButton(text) { _, which -> onClick(which) }

/** BaseFragment's connection snackbar (shown while disconnected), in its extension form. */
fun BaseFragment.showSnackbar(state: ConnectionState?, title: String?, message: String?, onAction: () -> Unit = {}) =
    BaseFragment.showSnackbar(this, state, title, message, onAction)
