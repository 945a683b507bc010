/*
 * Collects upstream into the given collector. When collectSuspending hands back a throwable
 * instead of null, that throwable goes to onError together with the collector.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.util3.collectSuspending

class CatchingFlow(
    private val upstream: Flow<Any?>,
    private val onError: suspend (FlowCollector<Any?>, Throwable) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val throwable = upstream.collectSuspending(collector) ?: return
        onError(collector, throwable)
    }
}
