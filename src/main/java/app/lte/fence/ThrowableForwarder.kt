package app.lte.fence

import timber.log.Timber

class ThrowableForwarder(
    private val kind: Int,
    private val receiver: Timber.Forest,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        reportError(p1)
    }

    /**
     * Logged at error level only; the throwable is not rethrown.
     */
    fun reportError(e: Throwable) {
        receiver.e(e)
    }
}
