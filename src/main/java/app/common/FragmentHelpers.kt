package app.common

import android.view.View
import androidx.fragment.app.Fragment
import app.base2.logEventFor
import collar.support.BluetoothState
import extensions.makeActionSnackbar

/** Screen logging and the Bluetooth snackbar of the fence-saving fragments. */
object FragmentHelpers {
    @JvmStatic
    fun logScreen(fragment: Fragment, screenName: String?) = fragment.logEventFor(screenName)

    /**
     * Shows an indefinite snackbar with an action while Bluetooth is off; any other state shows
     * nothing.
     */
    @JvmStatic
    fun showSnackbar(fragment: Fragment, state: BluetoothState?, message: String, action: String, onAction: () -> Any?) {
        if (state != BluetoothState.DISABLED) return
        val view = fragment.requireActivity().findViewById<View>(android.R.id.content) ?: return
        makeActionSnackbar(view, message, action, -2) { onAction() }.show()
    }
}
