package app.base2

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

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

/** The positive button with the given text (BaseMqttActivity's setPositiveButton for any builder); a tap hands the dialog to [action]. */
fun AlertDialog.Builder.positiveButton(text: String, action: (DialogInterface) -> Any?): AlertDialog.Builder =
    setPositiveButton(text, HandleClickListener(1, action))
