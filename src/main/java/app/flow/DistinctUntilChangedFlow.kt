/*
 * Re-emits upstream values but drops any value whose key equals the last emitted key. The key is
 * the value itself and the comparison uses ==.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.flow2.FlowDefaults
import kotlin.jvm.internal.Ref

class DistinctUntilChangedFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    val keySelector: (Any?) -> Any? = IdentityFunction.INSTANCE
    val areEquivalent: (Any?, Any?) -> Boolean = EqualityPredicate.EQUALS

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a fresh guard at NULL_TOKEN, so separate collections never share the
        // last-seen key.
        val guard = Ref.ObjectRef<Any?>().apply { element = FlowDefaults.NULL_TOKEN }
        upstream.collect(GuardedCollector(this, guard, collector, 0))
    }
}
