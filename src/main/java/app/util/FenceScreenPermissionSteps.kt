package app.util

import androidx.fragment.app.Fragment
import app.fence.search.DialogState
import app.fence2.CreateOrEditFenceFragment
import app.logging.Forest

/** A permission step of the fence screen takes over from the enable-Bluetooth prompt, so that prompt is closed. */
fun CreateOrEditFenceFragment.bleOff() {
    if (viewModel.uiState.value.dialogState == DialogState.ENABLE_BLE) viewModel.clearDialogState()
}

/** Logs a permission check of the screen, with the location permission state when withPermissions is true. */
fun Fragment.logInfo(withPermissions: Boolean) {
    val permission = if (withPermissions) ", location permission ${hasLocationPermission()}" else ""
    Forest.logInfo("${javaClass.simpleName}: checking permissions$permission")
}
