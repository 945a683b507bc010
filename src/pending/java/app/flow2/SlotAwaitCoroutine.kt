package app.flow2

import app.product.click.ProducerScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * This is the producer body. It collects the shared flow into the producer's scope.
 */
class SlotAwaitCoroutine(@JvmField val state: SharedFlow) : suspend (ProducerScope) -> Unit {

    override suspend fun invoke(scope: ProducerScope) {
        state.collectTo(scope)
    }
}
