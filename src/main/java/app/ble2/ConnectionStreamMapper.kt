/*
 * Turns a connection stream into a stream of mapped results. Items first pass
 * NonEmptyPayloadFilter, and each remaining item is then flat-mapped by one ScanResultMapper built
 * with 11, a payload list and a length counter.
 */
package app.ble2

import ble.lte.commands.ScanResultMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

object ConnectionStreamMapper : Function<Observable<Any>, Observable<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        connectionObservable: Observable<Any>,
    ): Observable<Any> {
        // The list and the counter are created anew on each apply call, so each returned stream
        // gets its own pair, which that stream's single mapper sees for every item.
        val payloadQueue: MutableList<ByteArray> = mutableListOf()
        val accumulatedLength: Ref.IntRef = Ref.IntRef()
        val filteredStream: Observable<Any> = connectionObservable
            .filter(NonEmptyPayloadFilter.INSTANCE)
        return filteredStream.flatMap(
            ScanResultMapper(
                11,
                payloadQueue,
                accumulatedLength,
            ) as Function<Any, Observable<Any>>
        )
    }
}
