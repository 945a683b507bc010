package app.dialog.lte

import app.dialog.AlertDialogBuilder
import net.rensatix.platform.R

/** The LTE screens' error dialogs, each filling the builder that BaseMqttActivity.showDialog hands it. */
object LteErrorDialogView {
    /** The notification settings could not be read or saved; OK runs [onClose]. */
    class SetPreferencesError(val onClose: () -> Unit) : (AlertDialogBuilder) -> Unit {
        override fun invoke(builder: AlertDialogBuilder) {
            builder.setTitle(R.string.error_title)
            builder.setMessage(R.string.message_something_went_wrong)
            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onClose()
            }
        }
    }
}
