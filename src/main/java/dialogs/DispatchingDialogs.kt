package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import bindings.DialogIconBinding

/** A question with a primary and a secondary answer (the LTE/GPS screens' name for [ConfirmDialog]). */
typealias TwoButtonDialog = ConfirmDialog

/**
 * A confirmation built on a dialog_icon layout ([layout], inflated by the caller): an icon, a
 * title, a message, a confirming button and a cancelling one. Either button closes the dialog
 * after its action.
 */
class IconDialog(private val context: Context, private val layout: View) {
    private val binding = DialogIconBinding.bind(layout)
    val iconView: Lazy<ImageView> = lazy { binding.ivIcon }
    private var onConfirm: (() -> Any?)? = null
    private var onCancel: (() -> Any?)? = null
    private var dialog: AlertDialog? = null

    fun setTexts(title: String?, message: String?, buttonText: String?) {
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.btnConfirm.text = buttonText
    }

    fun setOnConfirm(action: (() -> Any?)?) {
        onConfirm = action
    }

    fun setOnCancel(action: (() -> Any?)?) {
        onCancel = action
    }

    /** Builds the dialog; it closes on back only when [cancelable], on an outside tap only when both are set. */
    fun create(cancelable: Boolean, cancelOnTouchOutside: Boolean): AlertDialog {
        val created = AlertDialog.Builder(context).setView(layout).setCancelable(cancelable).create()
        created.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside)
        binding.btnConfirm.setOnClickListener {
            created.dismiss()
            onConfirm?.invoke()
        }
        binding.btnCancel.setOnClickListener {
            created.dismiss()
            onCancel?.invoke()
        }
        dialog = created
        return created
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

/** A warning with an optional warning icon, a title, a message and one button. */
class WarningDialog(private val context: Context) {
    private val binding = DialogIconBinding.inflate(LayoutInflater.from(context))
    private val iconDialog = IconDialog(context, binding.root)

    init {
        binding.btnCancel.visibility = View.GONE
    }

    fun setTexts(showIcon: Boolean, title: String?, message: String?, buttonText: String?) {
        val icon = iconDialog.iconView.value
        icon.setImageResource(android.R.drawable.ic_dialog_alert)
        icon.visibility = if (showIcon) View.VISIBLE else View.GONE
        iconDialog.setTexts(title, message, buttonText)
    }

    fun setOnConfirm(action: (() -> Any?)?) = iconDialog.setOnConfirm(action)

    fun create(cancelable: Boolean, cancelOnTouchOutside: Boolean): AlertDialog =
        iconDialog.create(cancelable, cancelOnTouchOutside)

    fun dismiss() = iconDialog.dismiss()
}

/** Button actions of a [WarningDialog]; [actionId] 3 (the only one the screens use) acknowledges and closes it. */
class WarningDialogAction(val dialog: WarningDialog, val actionId: Int) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
