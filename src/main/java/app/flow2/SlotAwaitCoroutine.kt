/*
 * Sends every value the shared flow emits into the producer's channel, suspending whenever send
 * has to wait. A shared flow's collect does not complete normally, so this runs until cancelled.
 */
package app.flow2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.SharedFlow

class SlotAwaitCoroutine(@JvmField val state: SharedFlow<Any?>) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        state.collect { scope.send(it) }
    }
}
