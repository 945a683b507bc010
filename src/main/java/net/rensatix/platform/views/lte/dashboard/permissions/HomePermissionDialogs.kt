package net.rensatix.platform.views.lte.dashboard.permissions

import androidx.core.os.bundleOf
import app.binding.InfoDialogFragment

/**
 * The LTE home's location prompt: the home's "enable location" dialog (LocationSettingsFragment,
 * CONST_ARGS_IS_HARD_DENY when the permission was denied for good); its buttons reach the home
 * fragment, its parent, as the ItemActionListener.
 */
typealias LocationPermissionDialog = app.bluetooth.dialog.LocationSettingsFragment

/** The LTE home's "permission required" prompt: the permission info dialog, hard-deny texts when denied for good. */
class PermissionDeniedDialog private constructor() {
    companion object {
        fun newInstance(isHardDeny: Boolean): InfoDialogFragment = InfoDialogFragment().apply {
            arguments = bundleOf("CONST_ARGS_IS_HARD_DENY" to isHardDeny)
        }
    }
}
