/*
 * Adapts Timber error logging to a (Throwable) -> Unit callback; invoke forwards each throwable to
 * the receiver's e().
 */
package app.dashboard2

import timber.log.Timber

class ErrorLogReference(
    private val mode: Int,
    private val receiver: Timber.Forest,
) : (Throwable) -> Unit {

    override fun invoke(arg: Throwable) {
        logError(arg)
    }

    fun logError(throwable: Throwable) {
        receiver.e(throwable)
    }
}
