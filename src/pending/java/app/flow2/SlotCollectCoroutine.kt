/*
 * Collects a shared flow through a producer coroutine and a channel, then emits everything that
 * channel delivers to the given collector. SlotAwaitCoroutine runs as the producer body, sending
 * each flow value into the channel.
 */
package app.flow2

import app.channels.ProducerCoroutine
import kotlinx.coroutines.CoroutineScope
import app.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import app.support.Helpers
import app.util.ContextUtils
import com.google.crypto.tink.internal.w_2
import kotlin.coroutines.ContinuationInterceptor

class SlotCollectCoroutine(
    @JvmField val sharedFlow: SharedFlow,
    @JvmField val collector: FlowCollector,
) : suspend (CoroutineScope) -> Unit {

    // Starts a producer for the flow and emits everything it sends to the collector.
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = sharedFlow
        val capacity = flow.capacity
        // A capacity of -3 becomes -2. Every other capacity, and the flow's overflow policy, reach
        // the channel unchanged.
        val produceCapacity = if (capacity == -3) -2 else capacity
        val start = CoroutineStart.ATOMIC
        val block = SlotAwaitCoroutine(flow)
        val channel = kotlinx.coroutines.channels.Channel<Any?>(produceCapacity, flow.onBufferOverflow)
        val newContext = ContextUtils.combineContexts(scope.coroutineContext, flow.context, true)
        val defaultDispatcher = Dispatchers.Default
        // Dispatchers.Default is added only when the combined context has no interceptor of its
        // own. A scope on Main keeps Main, while a scope with no dispatcher gains Default.
        val context = if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
            newContext + defaultDispatcher
        } else {
            newContext
        }
        val producer = ProducerCoroutine(context, channel)
        // The producer is both the receiver and the completion of the block. emitAllFrom then
        // drains it into the collector.
        start.invoke(block, producer, producer)
        Helpers.emitAllFrom(collector, producer, true)
    }
}
