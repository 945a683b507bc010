package app.binding

import android.content.Intent
import app.autoscan.ScanStopped
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.viewmodels.rensatix.PsAutoScanViewModel
import net.rensatix.platform.views.rensatix.ActAddProduct
import net.rensatix.platform.views.rensatix.scanqr.ActScanQr

/**
 * Actions of a [BaseFragmentHost] screen; [kind] selects the action.
 */
class NavigationLambda(private val target: BaseFragmentHost, private val kind: Int) :
    Lambda<Unit>(0), () -> Unit {
    /**
     * Kinds 1 and 2 close the host first, then start the next activity. Any kind above 2 falls to
     * the scan branch.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> target.close()
            1 -> {
                target.close()
                target.startActivity(Intent(target.requireContext(), ActAddProduct::class.java))
            }
            2 -> {
                target.close()
                target.startActivity(Intent(target.requireContext(), ActScanQr::class.java))
            }
            else -> {
                // Calls made while the scan is running or in any non-stopped state are ignored.
                val viewModel: PsAutoScanViewModel = target.autoScanViewModel
                // Only a stopped scan is started again.
                if (viewModel.scanState.value is ScanStopped) {
                    viewModel.restartScan()
                }
            }
        }
    }
}
