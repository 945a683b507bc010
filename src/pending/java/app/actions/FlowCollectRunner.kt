/*
 * Wraps one of two sources as a Flow, and the constructor used decides which. A PredicateFlow is
 * collected through a kind-0 RakeCollector, which passes only ConnectionFailure contents to the
 * caller. A RakeSuspendLambda runs inside a flow builder that emits into the caller's collector.
 */
package app.actions

import app.streams.PredicateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The constructor is private so that kind and source always match the casts in collect.
 */
class FlowCollectRunner private constructor(
    val kind: Int,
    val source: Any?,
) : Flow<Any?> {

    constructor(source: PredicateFlow) : this(0, source)

    constructor(source: RakeSuspendLambda) : this(1, source)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val flowValue = source as Flow<Any?>
                val rakeCollector = RakeCollector(0, collector)
                flowValue.collect(rakeCollector)
            }
            else -> {
                val runner2 = source as RakeSuspendLambda
                // Runs the block through a safe collector that is released when collection ends.
                flow<Any?> { runner2.invoke(this) }.collect(collector)
            }
        }
    }
}
