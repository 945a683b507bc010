package app.devices

import app.errors2.ProductNotFoundError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct

/**
 * One step of a GPSB product stream, picked by kind.
 * Kind 0: owner is the GpsbProductRepository and arg a matcher; the input (the account check) is
 * ignored and the MQTT messages of the session's topic are passed through the matcher, which turns
 * each into an Observable of its parsed response or a never().
 * Kind 4: owner is a BooleanRef and arg the thing name; the input is the stored product list and
 * the product with that thing name is emitted. A missing product is waited for once (the API
 * refresh may still write it) and fails with PRODUCT_NOT_FOUND on the next list without it.
 */
class GpsbStepFunction(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val arg: Any?,
) : Function<Any, ObservableSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): ObservableSource<Any> = when (kind) {
        0 -> {
            val mqtt = (owner as GpsbProductRepository).mqttRepo
            val matcher = arg as (Any?) -> Any?
            (mqtt.fetchSession() as Single<Any>)
                .flatMapObservable(TopicMessageMapper(mqtt, 0) as Function<Any, ObservableSource<Any>>)
                .flatMap { message -> matcher(message) as ObservableSource<Any> }
        }
        else -> {
            val waited = owner as Ref.BooleanRef
            val product = (o as List<*>).firstOrNull { (it as PsGpsbProduct).thingName == arg }
            if (product != null) {
                Observable.just(product)
            } else if (!waited.element) {
                waited.element = true
                Observable.empty()
            } else {
                Observable.error(ProductNotFoundError.PRODUCT_NOT_FOUND)
            }
        }
    }
}
