package alertsettings

import androidx.fragment.app.Fragment

/**
 * An alert settings screen whose switches ask before they apply (w0_2's else dialog). The change a
 * switch asked for waits in [pendingChange] until the dialog confirms it.
 */
open class SettingsFragment : Fragment() {
    var pendingChange: (() -> Unit)? = null

    fun confirmPendingChange() {
        val change = pendingChange
        pendingChange = null
        change?.invoke()
    }
}
