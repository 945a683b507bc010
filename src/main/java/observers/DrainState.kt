package observers

import io.reactivex.rxjava3.core.Observer
import java.util.concurrent.atomic.AtomicInteger

/** The state a queue-drain loop (DeviceListCompanion.drainFused) reads and emits through. */
interface DrainState {
    val cancelled: Boolean
    val done: Boolean
    val wip: AtomicInteger

    fun emit(value: Any?, downstream: Observer<Any>)
}
