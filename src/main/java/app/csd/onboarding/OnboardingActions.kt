/*
 * Packages each step of a BLE scan permission flow as a function object, so a step can be handed
 * to the permission launcher or to a snackbar and run later. A request (code 1, or any code
 * outside 0 to 5) wires codes 2, 3 and 4 to the granted, denied and permanently denied outcomes,
 * and the denied snackbar's action loops back to code 1 to ask again.
 */
package app.csd.onboarding

import app.mqtt.ConnectedState
import net.rensatix.platform.R

/** Steps of the scan permission flow of [BleDeviceScanFragment], picked by [action]. */
class ScanPermissionAction(
    private val fragment: BleDeviceScanFragment,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> fragment.cancelScan()
            1 -> fragment.permissionLauncher.request(
                onGranted = ScanPermissionAction(fragment, 2),
                onDenied = ScanPermissionAction(fragment, 3),
                onPermanentlyDenied = ScanPermissionAction(fragment, 4)
            )
            2 -> fragment.startScanIfReady()
            3 -> fragment.showSnackbar(
                type = ConnectedState.connected,
                message = fragment.getString(R.string.ble_device_scan_permission_denied),
                actionText = fragment.getString(R.string.generic_settings),
                action = ScanPermissionAction(fragment, 1)
            )
            // The dialog needs a context, so nothing shows while the fragment is detached and
            // context is null.
            4 -> fragment.context?.also { context ->
                fragment.showAlertDialog(context)
            }
            5 -> fragment.requestScanPermissions()
            else -> fragment.permissionLauncher.request(
                onGranted = ScanPermissionAction(fragment, 2),
                onDenied = ScanPermissionAction(fragment, 3),
                onPermanentlyDenied = ScanPermissionAction(fragment, 4)
            )
        }
    }
}
