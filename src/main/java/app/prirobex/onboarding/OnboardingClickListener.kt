package app.prirobex.onboarding

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

/**
 * Buttons of the door set-up's location and Bluetooth dialogs (OnboardingDialogAction): 0 opens
 * the location settings, 1 checks the permissions and Bluetooth again, any other kind asks the
 * system to turn Bluetooth on. Each closes its dialog first.
 */
class OnboardingClickListener(
    private val boarding: ActCSDOnBoarding,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (kind) {
            0 -> boarding.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            1 -> boarding.checkBluetoothPermissions()
            else -> boarding.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }
}
