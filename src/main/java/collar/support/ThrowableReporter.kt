package collar.support

import app.logging.TreeBroadcaster

/**
 * index is neither stored nor read; each throwable goes straight to receiver.
 */
class ThrowableReporter(
    // both variants report the throwable the same way
    index: Int,
    private val receiver: TreeBroadcaster
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        receiver.debugThrowable(throwable)
    }
}
