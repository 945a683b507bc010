package app.welralix

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import collar.support.CollarsSummary
import collar.support.SaveMode
import collar.support.BluetoothState
import app.common.FragmentHelpers
import app.util3.CsdUtils
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence

/**
 * mode either runs an action through perform, which returns Unit, or reads a value from the
 * fragment's arguments.
 */
class SavingFenceActionLambda(private val fragment: LteSavingFenceListFragment, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0, 1, 2, 3, 4, 5, 6, 11, 12, 13, 14 -> {
            perform()
            Unit
        }
        // !! throws if the argument list was never supplied.
        7 -> fragment.requireArguments().getStringArrayList("args_collar_thingNames_add")!!
        8 -> fragment.requireArguments().getStringArrayList("args_collar_thingNames_disable")!!
        9 -> CsdUtils.getParcelableFromBundle(fragment.requireArguments(), "CONST_BOUNDARY", PsWelraLix::class.java)!! as PsWelraLix
        10 -> fragment.requireArguments().getBoolean("extra_is_switching_or_fixing_fence")
        15 -> {
            // A missing key defaults to SAVE_BLE_ONLY. A stored int matching no SaveMode makes
            // first throw NoSuchElementException.
            val savingMode = fragment.requireArguments().getInt("args_collar_saving_mode", SaveMode.SAVE_BLE_ONLY.value)
            SaveMode.entries.first { it.value == savingMode }
        }
        else -> fragment.requireArguments().getBoolean("CONST_LTE_IS_SYNC_FENCE_RESOLUTION")
    }

    fun perform() {
        when (mode) {
            // The listener must be an ActLteCollarSavingFence or this cast throws.
            0 -> (fragment.listener as ActLteCollarSavingFence).finish()
            1 -> {
                val listener = fragment.listener
                val fenceWithSelectedCollars = fragment.viewModel.selectedFence
                // With no selected fence, null is still put under CONST_LTE_FENCE.
                val fenceWithCollars = if (fenceWithSelectedCollars != null) {
                    PsWelraLixWithCollars(fenceWithSelectedCollars.fence, fenceWithSelectedCollars.collarsToAdd)
                } else null
                val isSwitchingOrFixing = fragment.isSwitchingOrFixing
                val activity = listener as ActLteCollarSavingFence
                val intent = Intent()
                intent.putExtras(bundleOf("CONST_LTE_FENCE" to fenceWithCollars, "extra_show_wrap_up" to activity.showWrapUp, "extra_is_switching_or_fixing_fence" to isSwitchingOrFixing))
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            2 -> fragment.viewModel.dialogEvents.postValue(CollarsSummary(true))
            3 -> fragment.viewModel.dialogEvents.postValue(CollarsSummary(false))
            4 -> fragment.dismissSavingDialog()
            5 -> (fragment.listener as ActLteCollarSavingFence).finish()
            6 -> {
                val context = fragment.requireContext()
                fragment.showAlertDialog(context)
            }
            11, 12 -> fragment.requestBluetoothPermissions()
            13 -> {
                val message = fragment.getString(R.string.device_id_label_runeightwalls_device_connection_exiting_setup)
                val action = fragment.getString(R.string.enable_ble)
                // The snackbar action is mode 12, which requests Bluetooth permissions again.
                FragmentHelpers.showSnackbar(fragment, BluetoothState.DISABLED, message, action, SavingFenceActionLambda(fragment, 12))
            }
            else -> {
                val context = fragment.requireContext()
                fragment.showAlertDialog(context)
            }
        }
    }
}
