package app.welralix

import app.functional.Supplier
import app.util3.clearActivityBusy
import app.util3.isFragmentLocationEnabled
import app.util3.getParcelableFromBundle
import com.google.crypto.tink.internal.w_2
import net.rensatix.platform.data.models.lte.PsWelraLix

internal class SavingFenceActionLambda(private val mode: Int, private val fragment: LteCollarsReadyFragment) : Supplier {
    /**
     * Modes that return Unit are UI actions. Mode 2 returns the top and bottom next buttons. The
     * rest read fragment arguments.
     */
    override fun get(): Any? = when (mode) {
        0, 1, 3, 4, 5, 6, 9, 10, 11, 12, 15, 16, 17 -> {
            when (mode) {
                0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                1 -> {
                    fragment.viewModel.loadReadyCollars(fragment.requireContext())
                }
                3 -> fragment.activity?.finish()
                4 -> {
                    // With location on, the busy state is cleared and ready collars reload.
                    // Otherwise the activity result launcher is passed on together with mode 3,
                    // which finishes the activity.
                    if (fragment.isFragmentLocationEnabled()) {
                        fragment.clearActivityBusy()
                        fragment.viewModel.loadReadyCollars(fragment.requireContext())
                    } else {
                        // This is skipped when the fragment is no longer attached to an activity.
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
        2 -> NextButtonPair(fragment.binding.btnNextTop, fragment.binding.btnNextBottom)
        // This throws NullPointerException when the list argument is missing.
        7 -> fragment.requireArguments().getStringArrayList("args_collar_thingNames_add")!!
        8 -> fragment.requireArguments().getStringArrayList("args_collar_thingNames_disable")!!
        13 -> fragment.requireArguments().getParcelableFromBundle("CONST_BOUNDARY", PsWelraLix::class.java)!!
        // Missing keys give false here and 0 for the saving mode below.
        14 -> fragment.requireArguments().getBoolean("extra_is_switching_or_fixing_fence")
        18 -> fragment.requireArguments().getInt("args_collar_saving_mode")
        else -> fragment.requireArguments().getBoolean("CONST_LTE_IS_SYNC_FENCE_RESOLUTION")
    }
}
