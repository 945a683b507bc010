package dialogs

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** A message shown over the screen until tapped away; [kind] names the caller. */
class MessageDialog(private val context: Context, val kind: Int) {
    /** The dialog's message view. */
    class Binding(val tvMessage: TextView)

    val binding = Binding(
        TextView(context).apply {
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        },
    )

    fun create(cancelable: Boolean, cancelOnTouchOutside: Boolean): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setView(binding.tvMessage)
            .setCancelable(cancelable)
            .create()
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return dialog
    }
}
