package app.cradle.state

import logging.Logger

/**
 * Both constants log the throwable the same way and differ only in identity.
 */
enum class ErrorLoggingFunction : (Throwable) -> Unit {
    LOG_FIRST,
    LOG_SECOND;

    override operator fun invoke(it: Throwable) {
        when (this) {
            LOG_FIRST  -> {
                Logger.log(it)
            }
            LOG_SECOND -> {
                Logger.log(it)
            }
        }
    }

}
