/*
 * Maps a selector number to one action of the add-product sheet: closing it, closing it and
 * opening the manual add or QR scan screen, or restarting the automatic scan.
 */
package app.binding

import android.content.Intent
import app.dashboard2.NoProductsFound
import app.dashboard2.UnableToScan
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.viewmodels.rensatix.PsAutoScanViewModel
import net.rensatix.platform.views.rensatix.ActAddProduct
import net.rensatix.platform.views.rensatix.scanqr.ActScanQr

/**
 * Actions of the [AddProductSheet] screen; [kind] selects the action.
 */
class NavigationLambda(private val target: AddProductSheet, private val kind: Int) :
    Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // Selectors 0 to 2 pick fixed actions; any other number, negatives included, goes to the
        // scan branch.
        when (kind) {
            0 -> target.dismiss()
            1 -> {
                // Dismisses the sheet first, then opens ActAddProduct with the sheet's own
                // context.
                target.dismiss()
                target.startActivity(Intent(target.requireContext(), ActAddProduct::class.java))
            }
            2 -> {
                target.dismiss()
                target.startActivity(Intent(target.requireContext(), ActScanQr::class.java))
            }
            else -> {
                val viewModel: PsAutoScanViewModel = target.autoScanViewModel
                // Only a stopped scan is started again.
                if (viewModel.scanState.value.let { it is NoProductsFound || it is UnableToScan }) {
                    viewModel.startScan()
                }
            }
        }
    }
}
