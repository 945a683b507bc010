package app.collar.state

import app.logging.TreeBroadcaster

/**
 * Reference to [TreeBroadcaster.e] bound to [receiver]; the other parameters describe the reference.
 */
class ErrorReportRefWithArgs(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (Throwable) -> Unit {

    /**
     * Throws ClassCastException unless receiver is a TreeBroadcaster; only receiver is kept.
     */
    override fun invoke(p1: Throwable) {
        (receiver as TreeBroadcaster).e(p1)
    }
}
