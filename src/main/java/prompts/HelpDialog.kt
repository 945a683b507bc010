/*
 * A fixed help alert with a title, a message and an OK button whose null listener only closes it.
 */
package prompts

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base2.BaseDialogFragment
import net.rensatix.platform.R

/** Help on choosing the network during the litter box setup. */
class HelpDialog : BaseDialogFragment() {

    /**
     * Built from resources each time the fragment creates its dialog, so it reads no arguments and
     * saves no state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.help_title)
            .setMessage(R.string.help_body)
            .setPositiveButton(R.string.ok, null)
            .create()

    companion object {
        fun newInstance() = HelpDialog()
    }
}
