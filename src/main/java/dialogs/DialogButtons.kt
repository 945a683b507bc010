package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The dialog's confirm button with the given label. */
fun setActionButton(builder: AlertDialog.Builder, text: CharSequence, listener: DialogInterface.OnClickListener) {
    builder.setPositiveButton(text, listener)
}

/** The dialog's dismiss button, labelled with the platform's "Cancel". */
fun setDismissButton(context: Context, builder: AlertDialog.Builder, listener: DialogInterface.OnClickListener) {
    builder.setNegativeButton(context.getString(android.R.string.cancel), listener)
}
