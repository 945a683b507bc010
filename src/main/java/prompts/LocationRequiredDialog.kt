package prompts

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base2.BaseDialogFragment
import net.rensatix.platform.R

/** Asks the user to allow location for the device search; [listener] gets true to go on, false to leave. */
class LocationRequiredDialog : BaseDialogFragment() {
    var listener: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.enable_location_access)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.invoke(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.invoke(false) }
            .create()

    companion object {
        fun newInstance() = LocationRequiredDialog()
    }
}
