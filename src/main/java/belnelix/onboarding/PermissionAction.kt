/*
 * Runs one of SearchingFragment's actions by caseIndex: 0 and 1 dismiss the scan, 2 checks
 * Bluetooth and scans, 3 does nothing, 4 shows an alert while a context exists, 5 requests the
 * Bluetooth permission, and any other index passes actions 2, 3 and 4 to the permission launcher.
 */
package belnelix.onboarding

/**
 * Permission request actions.
 */
class PermissionAction(
    private val owner: SearchingFragment,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> owner.dismissScan()
            1 -> owner.dismissScan()
            2 -> owner.checkBluetoothAndScan()
            3 -> Unit
            4 -> owner.context?.let { context ->
                owner.showAlertDialog(context)
            }
            5 -> owner.requestBluetoothPermission()
            else -> owner.permissionLauncher.requestPermissions(
                PermissionAction(owner, 2),
                PermissionAction(owner, 3),
                PermissionAction(owner, 4)
            )
        }
    }
}
