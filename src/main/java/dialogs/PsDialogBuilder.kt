package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A confirmation with a picture, a title, a description and one confirming button. */
class PsDialogBuilder(private val context: Context) {
    private var iconRes: Int = 0
    private var title: String? = null
    private var description: String? = null
    private var positiveText: String? = null
    private var onPositive: () -> Unit = {}

    fun setContent(iconRes: Int, title: String?, description: String?, positiveText: String?) {
        this.iconRes = iconRes
        this.title = title
        this.description = description
        this.positiveText = positiveText
    }

    fun setOnPositiveClick(action: () -> Unit) {
        onPositive = action
    }

    /** Builds the dialog; it closes on back only when [cancelable], on an outside tap only when both are set. */
    fun create(cancelable: Boolean, cancelOnTouchOutside: Boolean): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(description)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
        if (iconRes != 0) builder.setIcon(iconRes)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside)
        return dialog
    }
}
