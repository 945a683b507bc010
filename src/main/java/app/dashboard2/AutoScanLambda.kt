/*
 * Turns BLE scan callbacks into auto-scan state. Mode 0 takes a scan error, logs it and reports no
 * products; any other mode takes a ScanResult, disposes the scan subscriptions and reports either
 * the device it maps to or no products.
 */
package app.dashboard2

import com.polidea.rxandroidble3.scan.ScanResult
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.rensatix.PsBleDeviceKt
import net.rensatix.platform.viewmodels.rensatix.PsAutoScanViewModel
import timber.log.Timber

class AutoScanLambda(
    private val viewModel: PsAutoScanViewModel,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val vm = viewModel
        when (mode) {
            0 -> {
                Timber.e(arg as Throwable)
                vm.scanState.update { NoProductsFound.INSTANCE }
            }

            else -> {
                val result = arg as ScanResult
                // The subscriptions are disposed before mapping, so the scan stops even when the
                // result maps to no device.
                vm.scanDisposables.dispose()
                val device = PsBleDeviceKt.toPsDevice(result)
                if (device != null) {
                    vm.scanState.update { BleDeviceFound(device) }
                } else {
                    vm.scanState.update { NoProductsFound.INSTANCE }
                }
            }
        }
    }
}
