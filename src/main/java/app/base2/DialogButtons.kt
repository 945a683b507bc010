package app.base2

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.mqtt.ConnectionState

/** The positive button with the given text; a tap hands the dialog to [action]. */
fun AlertDialog.Builder.setPositiveButtonText(text: String, action: (DialogInterface) -> Unit): AlertDialog.Builder =
    setPositiveButton(text) { dialog, _ -> action(dialog) }

/**
 * The negative button with the default negative text (as BaseMqttActivity's
 * setNegativeButton default); a tap hands the dialog to [action].
 */
fun setNegativeButtonWithDefaultText(
    activity: Activity,
    builder: AlertDialog.Builder,
    action: (DialogInterface) -> Unit
): AlertDialog.Builder =
    builder.setNegativeButton(activity.getString(2131952473)) { dialog, _ -> action(dialog) }

/** Sets the positive button; a tap hands the button's index to [onClick]. */
fun AlertDialog.Builder.positiveButton(text: String, onClick: (Any?) -> Any?): AlertDialog.Builder =
    setPositiveButton(text) { _, which -> onClick(which) }

/** BaseFragment's connection snackbar (shown while disconnected), in its extension form. */
fun BaseFragment.showSnackbar(state: ConnectionState?, title: String?, message: String?, onAction: () -> Unit = {}) =
    BaseFragment.showSnackbar(this, state, title, message, onAction)
