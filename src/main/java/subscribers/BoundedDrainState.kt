package subscribers

import org.reactivestreams.Subscriber
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/** The state a demand-bounded drain loop (DeviceListCompanion.drainBounded) reads and emits through. */
interface BoundedDrainState {
    val cancelled: Boolean
    val done: Boolean
    val wip: AtomicInteger
    val requested: AtomicLong

    fun emit(value: Any?, downstream: Subscriber<Any?>)
}
