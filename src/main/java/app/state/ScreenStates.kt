package app.state

import app.base2.BaseMqttActivity
import net.rensatix.platform.R
import net.rensatix.platform.data.models.rensatix.PsProductSummary

/** Result states the help and suggestions screens observe from their view models. */
sealed interface ScreenState

/** A request is running. */
object LoadingState : ScreenState

/**
 * The last request succeeded (or the screen is ready); [data] is the product list the suggestions
 * screen offers, empty when the state carries none.
 */
class SuccessState(@JvmField val data: List<PsProductSummary> = emptyList()) : ScreenState

/** The last request failed; [message] is shown when present. */
class ErrorState(@JvmField val message: String? = null, @JvmField val error: Throwable? = null) : ScreenState

/** Shows or hides the screen's blocking progress dialog. */
fun BaseMqttActivity.showLoading(show: Boolean) {
    if (show) showProgressDialog(false) else dismissProgressDialog()
}

/** The error dialog with the state's message, or the generic one without a message. */
fun BaseMqttActivity.showError(state: ErrorState) {
    val message = state.message
    if (message.isNullOrBlank()) showGenericError() else showErrorMessage(message)
}

/** The generic "try again later" error dialog. */
fun BaseMqttActivity.showGenericError() {
    showErrorMessage(getString(R.string.generic_error_tryAgainLater))
}

private fun BaseMqttActivity.showErrorMessage(message: String) {
    showDialog({
        setTitle(getString(R.string.error_title))
        setMessage(message)
        setPositiveButton(getString(R.string.dialog_action), null)
    }, true)
}

/** A short confirmation (success) or warning message at the bottom of the screen. */
fun BaseMqttActivity.showNotification(message: String, success: Boolean) {
    android.widget.Toast.makeText(
        this,
        message,
        if (success) android.widget.Toast.LENGTH_SHORT else android.widget.Toast.LENGTH_LONG,
    ).show()
}
