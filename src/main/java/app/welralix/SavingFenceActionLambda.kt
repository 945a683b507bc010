/*
 * Two mode-switched callables drive the collar-saving screens: SavingFenceActionLambda serves
 * LteCollarsReadyFragment, and SavingFenceListActionLambda serves LteSavingFenceListFragment. In
 * both, some modes run a UI action and return Unit, so one class can be handed to a click, dialog
 * or snackbar callback. The other modes read a fragment argument, such as the thing-name lists,
 * the boundary fence, the switching flag or the save mode. Reads with a non-null assertion throw
 * when their key is absent, while getBoolean and getInt fall back to false or 0.
 */
package app.welralix

import app.functional.Supplier
import app.util3.clearActivityBusy
import app.util3.isFragmentLocationEnabled
import app.util3.getParcelableFromBundle
import com.google.crypto.tink.internal.w_2
import net.rensatix.platform.data.models.lte.PsWelraLix
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import collar.support.RequireEnableLocation
import collar.support.SaveMode
import collar.support.BluetoothState
import app.common.FragmentHelpers
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence

internal class SavingFenceActionLambda(private val mode: Int, private val fragment: LteCollarsReadyFragment) : Supplier {
    override fun get2(): Any? = when (mode) {
        0, 1, 3, 4, 5, 6, 9, 10, 11, 12, 15, 16, 17 -> {
            when (mode) {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back action.
                0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                1 -> {
                    fragment.viewModel.loadReadyCollars(fragment.requireContext())
                }
                3 -> fragment.activity?.finish()
                4 -> {
                    // With location on, the busy state is cleared and the collars reload.
                    // Otherwise w_2.v gets the activity, the result launcher and mode 3 of this
                    // class, which finishes the activity when invoked.
                    if (fragment.isFragmentLocationEnabled()) {
                        fragment.clearActivityBusy()
                        fragment.viewModel.loadReadyCollars(fragment.requireContext())
                    } else {
                        fragment.activity?.let { activity ->
                            val supplier: Supplier = SavingFenceActionLambda(3, fragment)
                            w_2.v(activity, fragment.activityResultLauncher, supplier)
                        }
                    }
                }
                5 -> fragment.activity?.finish()
                6 -> fragment.showAlertDialog(fragment.requireContext())
                9 -> {
                    fragment.viewModel.loadReadyCollars(fragment.requireContext())
                }
                10 -> fragment.activity?.finish()
                11 -> {
                    fragment.clearActivityBusy()
                    fragment.viewModel.loadReadyCollars(fragment.requireContext())
                }
                12 -> fragment.activity?.finish()
                15 -> {
                    fragment.requestBluetoothPermissions()
                }
                16 -> fragment.showAlertDialog(fragment.requireContext())
                else -> fragment.activity?.finish()
            }
            Unit
        }
        // Returns the top and bottom Next buttons together in one NextButtonPair.
        2 -> NextButtonPair(fragment.binding.btnNextTop, fragment.binding.btnNextBottom)
        7 -> fragment.requireArguments().getStringArrayList("args_collar_thingNames_add")!!
        8 -> fragment.requireArguments().getStringArrayList("args_collar_thingNames_disable")!!
        13 -> fragment.requireArguments().getParcelableFromBundle("CONST_BOUNDARY", PsWelraLix::class.java)!!
        14 -> fragment.requireArguments().getBoolean("extra_is_switching_or_fixing_fence")
        // This is 0 when the key is missing.
        18 -> fragment.requireArguments().getInt("args_collar_saving_mode")
        else -> fragment.requireArguments().getBoolean("CONST_LTE_IS_SYNC_FENCE_RESOLUTION")
    }
}

/**
 * Unlike SavingFenceActionLambda, this takes the fragment first and the mode second, and it is a
 * plain function type rather than a Supplier.
 */
class SavingFenceListActionLambda(private val fragment: LteSavingFenceListFragment, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0, 1, 2, 3, 4, 5, 6, 11, 12, 13, 14 -> {
            perform()
            Unit
        }
        7 -> fragment.requireArguments().getStringArrayList("args_collar_thingNames_add")!!
        8 -> fragment.requireArguments().getStringArrayList("args_collar_thingNames_disable")!!
        9 -> fragment.requireArguments().getParcelableFromBundle("CONST_BOUNDARY", PsWelraLix::class.java)!!
        10 -> fragment.requireArguments().getBoolean("extra_is_switching_or_fixing_fence")
        15 -> {
            // BLE-only is the default when the key is missing, and first throws
            // NoSuchElementException if no SaveMode has the stored value. For example, a stored
            // value equal to SAVE_BLE_ONLY.value maps back to SAVE_BLE_ONLY.
            val savingMode = fragment.requireArguments().getInt("args_collar_saving_mode", SaveMode.SAVE_BLE_ONLY.value)
            SaveMode.entries.first { it.value == savingMode }
        }
        else -> fragment.requireArguments().getBoolean("CONST_LTE_IS_SYNC_FENCE_RESOLUTION")
    }

    fun perform() {
        when (mode) {
            0 -> (fragment.listener as ActLteCollarSavingFence).finish()
            1 -> {
                val listener = fragment.listener
                val fenceWithSelectedCollars = fragment.viewModel.selectedFence
                // With no selected fence, the result carries a null CONST_LTE_FENCE extra;
                // otherwise the fence is paired with its collars to add, cast to
                // List<PsLteCollar>.
                val fenceWithCollars = if (fenceWithSelectedCollars != null) {
                    PsWelraLixWithCollars(fenceWithSelectedCollars.fence, fenceWithSelectedCollars.collarsToAdd as List<PsLteCollar>)
                } else null
                val isSwitchingOrFixing = fragment.isSwitchingOrFixing
                val activity = listener as ActLteCollarSavingFence
                val intent = Intent()
                // The wrap-up flag comes from the activity and the switching flag from the
                // fragment, so whoever started the activity gets both along with the fence.
                intent.putExtras(bundleOf("CONST_LTE_FENCE" to fenceWithCollars, "extra_show_wrap_up" to activity.showWrapUp, "extra_is_switching_or_fixing_fence" to isSwitchingOrFixing))
                // The result has to be set before finish, or it would not reach the caller.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            // Modes 2 and 3 differ only in the flag passed to RequireEnableLocation.
            2 -> fragment.viewModel.dialogEvents.postValue(RequireEnableLocation(true))
            3 -> fragment.viewModel.dialogEvents.postValue(RequireEnableLocation(false))
            4 -> fragment.dismissDialog()
            5 -> (fragment.listener as ActLteCollarSavingFence).finish()
            6 -> {
                val context = fragment.requireContext()
                fragment.showAlertDialog(context)
            }
            // Modes 11 and 12 run the same permission check before saving.
            11, 12 -> fragment.checkBlePermissionsAndSave()
            13 -> {
                val message = fragment.getString(R.string.device_id_label_runeightwalls_device_connection_exiting_setup)
                val action = fragment.getString(R.string.enable_ble)
                // The snackbar action is mode 12, which checks the permissions again and saves.
                FragmentHelpers.showSnackbar(fragment, BluetoothState.DISABLED, message, action, SavingFenceListActionLambda(fragment, 12))
            }
            else -> {
                val context = fragment.requireContext()
                fragment.showAlertDialog(context)
            }
        }
    }
}
