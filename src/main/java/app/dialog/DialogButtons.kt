package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Sets the builder's positive button; onClick gets the clicked button's index. */
fun setPositiveButton(builder: AlertDialog.Builder, text: String, onClick: (Any?) -> Unit) {
    builder.setPositiveButton(text) { _, which -> onClick(which) }
}

/** Sets the builder's negative button; onClick gets the clicked button's index. */
fun setNegativeButton(builder: AlertDialog.Builder, text: String, onClick: (Any?) -> Unit) {
    builder.setNegativeButton(text) { _, which -> onClick(which) }
}

/** The negative button with the app's default text ("Cancel"). */
fun setNegativeButtonWithDefaultText(context: Context, builder: AlertDialog.Builder, onClick: (Any?) -> Unit) {
    setNegativeButton(builder, context.getString(2131952473), onClick)
}
