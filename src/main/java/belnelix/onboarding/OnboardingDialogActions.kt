package belnelix.onboarding

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface

/**
 * Button actions of the onboarding's exit dialog (a device without a MAC address) and of its
 * close-confirmation dialog (no network chosen): yes leaves the onboarding, no only closes the
 * dialog.
 */
val exitDialogPositiveAction: (DialogInterface) -> Unit = { closeOnboarding(it) }
val exitDialogNegativeAction: (DialogInterface) -> Unit = { it.dismiss() }
val protectionDialogPositiveAction: (DialogInterface) -> Unit = { closeOnboarding(it) }
val protectionDialogNegativeAction: (DialogInterface) -> Unit = { it.dismiss() }

/** Dismisses the dialog and finishes the activity that shows it. */
private fun closeOnboarding(dialog: DialogInterface) {
    dialog.dismiss()
    var context = (dialog as? Dialog)?.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    (context as? Activity)?.finish()
}
