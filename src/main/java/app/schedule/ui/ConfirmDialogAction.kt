/*
 * Wraps an optional no-argument callback in a one-argument function whose behaviour depends on
 * kind. Kind 0 fires the callback only for text shaped like a phone number, and kind 1 fires it
 * unconditionally. Any other kind fills in a confirmation dialog whose positive button is wired to
 * the callback. The argument is cast per kind, so each instance must be invoked with the type its
 * kind expects.
 */
package app.schedule.ui

import app.dialog.AlertDialogBuilder
import app.base2.CallbackClickListener
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.R

/**
 * Merged one-argument lambda around a callback; [kind] selects the action:
 *   0: invoke the callback for a phone number
 *   1: invoke the callback
 *   other: configure a confirmation dialog
 */
class ConfirmDialogAction(
    private val callback: (() -> Unit)?,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0: p1 = String?
            0 -> {
                val text = p1 as String?
                if (text != null) {
                    val phoneRegex = Pattern.compile(
                        "((([0-9]{1})[\\–|\\-]([0-9]{3})[\\–|\\-]([0-9]{3})[\\–|\\-]([0-9]{4}))|" +
                        "(\\+[0-9]{3} \\([0-9]\\) [0-9]{2} [0-9]{3} [0-9]{4})|" +
                        "([0-9]{2} [0-9]{3} [0-9]{2}( ?)[0-9]{2} [0-9]{2}( ?)[0-9]{2}))"
                    )
                    // This uses the same three whole-string phone shapes as the dialer handler,
                    // but the text itself is not passed on. Null text or a null callback does
                    // nothing.
                    if (phoneRegex.matcher(text).matches() && callback != null) {
                        callback.invoke()
                    }
                }
            }
            // Kind 1: p1 = Boolean
            1 -> {
                // The Boolean argument is ignored, and the callback must be non-null here or the
                // !! throws.
                callback!!.invoke()
            }
            // Other kinds: p1 = dialog builder
            else -> configureDialog(p1 as AlertDialogBuilder)
        }
    }

    /**
     * Kind 2 and every other kind set the same title, message and button label. They differ only
     * in the mode number handed to CallbackClickListener, 2 or 3. A direct call with kind 0 or 1
     * falls into the mode-3 branch.
     */
    fun configureDialog(builder: AlertDialogBuilder) {
        when (kind) {
            2 -> {
                val showDialog = builder
                showDialog.setTitle(R.string.DSPMSG_SINI)
                showDialog.setMessage(R.string.DSPMSG_SINM)
                showDialog.setPositiveButton(R.string.YES,
                    CallbackClickListener(callback, 2))
            }
            else -> {
                val showDialog = builder
                showDialog.setTitle(R.string.DSPMSG_SINI)
                showDialog.setMessage(R.string.DSPMSG_SINM)
                showDialog.setPositiveButton(R.string.YES,
                    CallbackClickListener(callback, 3))
            }
        }
    }
}
