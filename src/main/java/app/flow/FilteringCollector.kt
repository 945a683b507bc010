/*
 * Drops values while the predicate holds. The first value that fails it sets changedFlag and
 * passes, and from then on every value passes without calling the predicate.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

class FilteringCollector(
    private val changedFlag: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (changedFlag.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            changedFlag.element = true
            downstream.emit(value)
        }
    }
}
