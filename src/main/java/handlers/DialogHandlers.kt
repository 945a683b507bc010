package handlers

import android.content.DialogInterface

/** Button handlers of the plain information dialogs: each closes the dialog. */
object DialogHandlers {
    @JvmField
    val onConfirm = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

    @JvmField
    val onDismiss = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
