/*
 * An enum used as an error callback: both constants send the throwable to Forest.e, so they behave
 * the same.
 */
package app.cradle.state

import app.logging.Forest

enum class ErrorLoggingFunction : (Throwable) -> Unit {
    LOG_FIRST,
    LOG_SECOND;

    override operator fun invoke(it: Throwable) {
        when (this) {
            LOG_FIRST  -> {
                Forest.e(it)
            }
            LOG_SECOND -> {
                Forest.e(it)
            }
        }
    }

}
