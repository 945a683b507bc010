/*
 * Handles cancellation of a semaphore waiter by releasing with the waiter's state. The cause
 * argument is ignored.
 */
package app.coroutines.sync

import kotlin.jvm.internal.Lambda

class SemaphoreCancelHandler(
    val semaphore: Semaphore,
    val waiter: DelegatingContinuation<Unit>,
    private val variant: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (variant) {
            0 -> {
                semaphore.release(waiter.state)
            }
            else -> {
                // Variants other than 0 first store the waiter's state through Semaphore.updater
                // and then release.
                Semaphore.updater.set(semaphore, waiter.state)
                semaphore.release(waiter.state)
            }
        }
    }
}
