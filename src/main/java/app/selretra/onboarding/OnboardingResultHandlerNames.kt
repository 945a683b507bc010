package app.selretra.onboarding

import app.dialog.AlertDialogBuilder
import net.rensatix.platform.R

/** Dialog contents ActSmfOnboarding.showDialog is given by the Wi-Fi password steps. */
object ButtonStyle {
    /** Sending the home network to the feeder failed: the app's generic error, closed by its button. */
    val DEFAULT: AlertDialogBuilder.() -> Unit = {
        setTitle(R.string.error_title)
        setMessage(R.string.error_message)
        setPositiveButton(R.string.dialog_action, null)
    }
}
