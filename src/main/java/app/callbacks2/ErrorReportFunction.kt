/*
 * Lets a TreeBroadcaster serve as a Throwable callback, forwarding each throwable to
 * debugThrowable.
 */
package app.callbacks2

import app.logging.TreeBroadcaster

internal class ErrorReportFunction(
    private val receiver: TreeBroadcaster,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        receiver.debugThrowable(throwable)
    }

}
