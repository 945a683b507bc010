package app.ui.common

import androidx.activity.result.ActivityResultCallback

/**
 * A yes/no activity result (kind 1: the user turned Bluetooth on or not): true runs [onAccepted],
 * false [onRefused].
 */
class ActivityResultHandler(
    val kind: Int,
    private val onAccepted: () -> Any?,
    private val onRefused: () -> Any?,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) onAccepted() else onRefused()
    }
}
