package app.callbacks3

import app.logging.TreeBroadcaster

/** Function reference to the receiver's throwable logging function, as `(Throwable) -> Unit`. */
internal class ErrorHandlerAdapter(
    val kind: Int,
    private val receiver: TreeBroadcaster,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Both branches log the throwable at debug level, so kind does not change the result.
        when (kind) {
            0 -> receiver.debugThrowable(p1)
            else -> receiver.debugThrowable(p1)
        }
    }
}
