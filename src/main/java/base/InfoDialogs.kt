package base

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows a dialog with [title], [message] and one [button] that closes it. */
fun Fragment.showInfoDialog(title: String, message: String, button: String) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button) { dialog, _ -> dialog.dismiss() }
        .show()
}
