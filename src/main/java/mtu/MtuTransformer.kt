package mtu

import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Asks each new connection for [preferredMtuSize] before handing it on; a refused request keeps
 * the connection at the default MTU.
 */
class MtuTransformer(private val preferredMtuSize: Int) : ObservableTransformer<RxBleConnection, RxBleConnection> {
    override fun apply(upstream: Observable<RxBleConnection>): ObservableSource<RxBleConnection> =
        upstream.flatMapSingle { connection ->
            connection.requestMtu(preferredMtuSize)
                .onErrorReturnItem(0)
                .map { connection }
        }
}
