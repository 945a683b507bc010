package app.devices

import com.polidea.rxandroidble3.scan.ScanResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

/**
 * kind 8 (CollarRepository.scanForCollar): passes on only the scan result of the collar with the
 * given MAC address (compared without case) and records it in [found], which the scan's timeout
 * fallback reads.
 */
class BleScanMatcher(
    private val kind: Int,
    private val macAddress: String,
    private val found: Ref.ObjectRef<Any?>,
) : Function<Any, ObservableSource<Any>> {
    override fun apply(item: Any): ObservableSource<Any> {
        val scanResult = item as ScanResult
        if (!scanResult.bleDevice.macAddress.equals(macAddress, ignoreCase = true)) {
            return Observable.empty()
        }
        found.element = scanResult
        return Observable.just(scanResult)
    }
}
