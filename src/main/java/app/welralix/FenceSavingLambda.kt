/*
 * Serves ActLteCollarSavingFence by mode. Modes 0 to 4 publish a BluetoothState to the view
 * model's savingState and return Unit. Mode 5 reads the required screen parcelable from the launch
 * intent, and the higher modes read boolean extras with their defaults.
 */
package app.welralix

import app.functional.Supplier
import app.util3.getParcelableFromIntent
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence
import collar.support.BluetoothState

internal class FenceSavingLambda(private val mode: Int, private val fragment: ActLteCollarSavingFence) : Supplier {
    override fun get2(): Any? = when (mode) {
        0, 1, 2, 3, 4 -> {
            val target: BluetoothState = when (mode) {
                0 -> BluetoothState.EnabledBluetooth
                1 -> BluetoothState.FailedEnablingBluetooth
                2 -> BluetoothState.EnabledGps
                3 -> BluetoothState.FailedGrantPermission
                else -> BluetoothState.FailedGrantPermission
            }
            fragment.viewModel.savingState.setValue(target)
            Unit
        }
        // The non-null assertion throws when the intent carries no EXTRA_SCREEN parcelable.
        5 -> fragment.intent.getParcelableFromIntent("EXTRA_SCREEN", FenceSavingScreen::class.java)!!
        // This is true when the extra is missing, while the sync-resolution flag in the else
        // branch defaults to false.
        6 -> fragment.intent.getBooleanExtra("extra_show_wrap_up", true)
        else -> fragment.intent.getBooleanExtra("CONST_LTE_IS_SYNC_FENCE_RESOLUTION", false)
    }
}
