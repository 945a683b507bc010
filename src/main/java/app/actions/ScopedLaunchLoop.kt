package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import messaging.MessageActor

// Drains queued messages one by one until the pending counter drops to zero.
class ScopedLaunchLoop(private val state: MessageActor<Any?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs only with at least one message pending, so each receive matches one decrement.
        check(state.pending.get() > 0) { "Check failed." }

        do {
            // Stops the loop once the actor's scope is cancelled.
            state.scope.ensureActive()
            val currentBlock = state.consumer
            val transitionResult = state.queue.receive()
            currentBlock(transitionResult)
        } while (state.pending.decrementAndGet() != 0)
    }
}
