package app.mqtt

import app.logging.TreeBroadcaster

/**
 * Reference to [TreeBroadcaster.errorThrowable] bound to [receiver].
 */
class ErrorReportRef(
    private val whichCall: Int,
    private val receiver: TreeBroadcaster,
) : (Throwable) -> Unit {

    /**
     * Every throwable goes to receiver.errorThrowable; whichCall never changes the behaviour.
     */
    override fun invoke(p1: Throwable) {
        receiver.errorThrowable(p1)
    }
}
