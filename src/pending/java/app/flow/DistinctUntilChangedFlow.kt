package app.flow

import app.flow2.FlowDefaults
import kotlin.jvm.internal.Ref

class DistinctUntilChangedFlow(
    private val upstream: Flow
) : Flow {
    val keySelector: (Any?) -> Any? = IdentityFunction.INSTANCE
    val areEquivalent: (Any?, Any?) -> Boolean = EqualityPredicate.EQUALS

    override suspend fun collect(collector: FlowCollector) {
        // A new guard per collect call, so each collector's first value always passes.
        val guard = Ref.ObjectRef<Any?>().apply { element = FlowDefaults.NULL_TOKEN }
        upstream.collect(GuardedCollector(this, guard, collector, 0))
    }
}
