/*
 * Passes each Throwable it is invoked with to receiver.debugThrowable.
 */
package app.fences.state

class ErrorReporter(private val receiver: app.logging.TreeBroadcaster) : kotlin.jvm.functions.Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) = receiver.debugThrowable(p1)
}
