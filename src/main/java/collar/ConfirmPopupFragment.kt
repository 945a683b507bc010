package collar

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.rensatix.platform.R

/** Asks the user to confirm before the collar action [listener] runs; cancel just closes it. */
class ConfirmPopupFragment : DialogFragment() {
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.confirmation_dialog_message)
            .setPositiveButton(R.string.action_dispatcher_confirm_text) { _, _ -> listener?.invoke() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
