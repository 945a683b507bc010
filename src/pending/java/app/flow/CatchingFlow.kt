package app.flow

import app.util3.collectSuspending

class CatchingFlow(
    private val upstream: Flow,
    private val onError: suspend (FlowCollector, Throwable) -> Unit
) : Flow {
    override suspend fun collect(collector: FlowCollector) {
        // No throwable back means a normal finish, and onError is not called.
        val throwable = upstream.collectSuspending(collector) ?: return
        onError(collector, throwable)
    }
}
