package app.lte.fence

import timber.log.Timber

class ThrowableForwarder(
    private val kind: Int,
    private val receiver: Timber.Forest,
) : (Throwable) -> Unit {

    /** The app's own log forest (Forest.INSTANCE), when this logs through it instead of Timber's. */
    private var broadcaster: app.logging.TreeBroadcaster? = null

    constructor(kind: Int, broadcaster: app.logging.TreeBroadcaster) : this(kind, Timber.Forest) {
        this.broadcaster = broadcaster
    }

    override fun invoke(p1: Throwable) {
        reportError(p1)
    }

    /**
     * Logged at error level only; the throwable is not rethrown.
     */
    fun reportError(e: Throwable) {
        broadcaster?.e(e) ?: receiver.e(e)
    }
}
