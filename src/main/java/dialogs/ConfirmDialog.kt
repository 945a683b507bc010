/*
 * Collects texts and click actions; create then builds an AlertDialog from them and keeps it so
 * that dismiss can close it. Texts are read when create runs, but each button looks up its current
 * action only when clicked, so listeners set after create still apply.
 */
package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A question with a positive and a negative answer. */
class ConfirmDialog(private val context: Context) {
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    /**
     * By default, both answers just close the dialog.
     */
    private var onPositive: () -> Unit = { dismiss() }
    private var onNegative: () -> Unit = { dismiss() }
    private var dialog: AlertDialog? = null

    fun setTexts(title: String?, message: String?, positiveText: String?, negativeText: String? = null) {
        this.title = title
        this.message = message
        this.positiveText = positiveText
        this.negativeText = negativeText
    }

    fun setOnPositiveClickListener(action: () -> Unit) {
        onPositive = action
    }

    fun setOnNegativeClickListener(action: () -> Unit) {
        onNegative = action
    }

    /** Builds the dialog; it closes on an outside tap or back only when [cancelable]. */
    fun create(cancelable: Boolean, cancelOnTouchOutside: Boolean): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
        // When negativeText is left null, the setTexts default, the dialog gets only the positive
        // button.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { _, _ -> onNegative() }
        }
        val created = builder.create()
        // Outside taps close the dialog only when both flags are true, so create(false, true)
        // gives false.
        created.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside)
        dialog = created
        return created
    }

    /**
     * Does nothing before create is called; after several create calls, it closes only the most
     * recent dialog.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
