package sdtbase

import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding

/**
 * Outcome of one of the onboarding's Bluetooth permission requests (checkBluetoothPermissions):
 * kinds 0 (scan) and 4 (connect) are the grants, which go on with the next check; the other kinds
 * are refusals, which take the progress overlay away.
 */
class PermissionStepCallback(val boarding: ActSDTOnBoarding, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 4 -> boarding.checkBluetoothPermissions()
            else -> boarding.dismissProgressDialog()
        }
    }
}
