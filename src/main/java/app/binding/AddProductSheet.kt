/*
 * A bottom sheet that offers ways to add a product, and opens fully expanded with its background
 * applied. When the view is created, it hides the QR entry, watches the view model's scan state,
 * attaches throttled click handlers to each entry and then starts a BLE scan. A BleDeviceFound
 * state brings the QR entry back and opens the product-found screen for that device. The sheet's
 * view model is the one shared through autoScanViewModel.
 */
package app.binding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.dashboard2.BleDeviceFound
import app.dashboard2.Scanning
import app.ui.common.ViewBindingProperty
import extensions.applyDialogBackground
import extensions.subscribeThrottledClicks
import extensions.visibilityFlow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.rensatix.platform.databinding.BottomSheetDialogAddProductBinding
import net.rensatix.platform.viewmodels.rensatix.PsAutoScanViewModel
import net.rensatix.platform.views.rensatix.ActProductFound

class AddProductSheet : HiltBaseFragment() {
    private val binding: BottomSheetDialogAddProductBinding by ViewBindingProperty(this, BottomSheetDialogAddProductBinding::inflate)

    private val viewModel: PsAutoScanViewModel by viewModels()
    /**
     * Exposes the same view-model instance that this sheet observes, not a separate one.
     */
    val autoScanViewModel: PsAutoScanViewModel get() = viewModel
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createdDialog = super.onCreateDialog(savedInstanceState)
        // The state is set in the show listener because the dialog's behavior acts once the sheet
        // is on screen. Without it, the sheet opens at its default collapsed height.
        createdDialog.setOnShowListener { shownDialog ->
            (shownDialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        this.applyDialogBackground(createdDialog as BottomSheetDialog)
        return createdDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hidden before the observer is attached, so the initial (else) state and the Scanning
        // state both leave the QR entry off. Only the BleDeviceFound branch calls visibilityFlow
        // without false.
        binding.itemScanQr.visibilityFlow(false)
        // Tied to viewLifecycleOwner, so observation stops with the view. Every BleDeviceFound
        // emission that arrives while observing starts the activity again.
        viewModel.scanState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Scanning -> {
                    binding.itemScanQr.visibilityFlow(false)
                }
                is BleDeviceFound -> {
                    binding.itemScanQr.visibilityFlow()
                    // the found device goes on to its own screen; the sheet stays under it, its QR
                    // entry now offered
                    startActivity(ProductFoundIntents.buildIntent(ActProductFound.Companion, requireContext(), state.device, null, 4))
                }
                else -> {
                    //no-op. Initial state
                }
            }
        }

        with(binding) {
            ivClose.subscribeThrottledClicks(NavigationLambda(this@AddProductSheet, 0))
            // Each choice closes the sheet first, then routes (NavigationLambda 1: the product
            // list, 2: the QR scanner); the BLE entry starts a stopped scan again.
            itemAddFromList.subscribeThrottledClicks(NavigationLambda(this@AddProductSheet, 1))
            itemScanQr.subscribeThrottledClicks(NavigationLambda(this@AddProductSheet, 2))
            itemScanBle.subscribeThrottledClicks(NavigationLambda(this@AddProductSheet, 3))
        }
        // Called last, once the observer and click handlers exist. Because it runs on each view
        // creation, a recreated view starts a new scan.
        viewModel.startScan()
    }
}
