/*
 * Logs a throwable at debug level through Forest.broadcaster. The two shared instances differ only
 * in alt, and both behave the same.
 */
package app.ui.gpsb

import app.logging.Forest
import kotlin.jvm.internal.Lambda

class ThrowableLogger(@JvmField val alt: Int) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        when (alt) {
            0 -> Forest.broadcaster.debugThrowable(e)
            else -> Forest.broadcaster.debugThrowable(e)
        }
    }

    companion object {
        @JvmField
        val ERROR_LOGGER = ThrowableLogger(0)

        @JvmField
        val ERROR_LOGGER_ALT = ThrowableLogger(1)
    }
}
