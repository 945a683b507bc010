package transformers

import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * One BLE connection for every subscriber: the latest connection is replayed to late subscribers,
 * and the link closes when the last one leaves.
 */
object SharedConnectionTransformer : ObservableTransformer<RxBleConnection, RxBleConnection> {
    override fun apply(upstream: Observable<RxBleConnection>): ObservableSource<RxBleConnection> =
        upstream.replay(1).refCount()
}
