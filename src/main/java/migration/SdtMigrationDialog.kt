package migration

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Marks the screen that hosts SdtMigrationDialog. */
interface SdtMigrationDialogListener

/**
 * Tells the user about the training-collar app migration. Its texts come from the arguments
 * args_title, args_description, args_continue_button_text and args_cancel_button_text; either
 * button closes it.
 */
class SdtMigrationDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("args_title"))
            .setMessage(args.getString("args_description"))
            .setPositiveButton(args.getString("args_continue_button_text"), null)
            .setNegativeButton(args.getString("args_cancel_button_text"), null)
            .create()
    }
}
