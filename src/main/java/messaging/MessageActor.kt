package messaging

import app.actions.ScopedLaunchLoop
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Hands messages one at a time, in order, to [consumer] on [scope]. [pending] counts messages not
 * yet consumed; the first offered message starts the drain loop (ScopedLaunchLoop), which ends when
 * the count is back at zero. When the scope completes, ActionDispatcher case 0 closes [queue] and
 * hands what is left to the undelivered-message callback.
 */
class MessageActor<T>(val scope: CoroutineScope, val consumer: suspend (T) -> Unit) {
    val queue = Channel<T>(Channel.UNLIMITED)
    val pending = AtomicInteger(0)

    @Suppress("UNCHECKED_CAST")
    fun offer(message: T) {
        check(queue.trySend(message).isSuccess) { "The actor is closed." }
        if (pending.getAndIncrement() == 0) {
            val loop = ScopedLaunchLoop(this as MessageActor<Any?>)
            scope.launch { loop.invoke(this) }
        }
    }
}
