package app.shared

import kotlinx.coroutines.Job

/** Coroutine job helpers. */
object JobUtils {
    /** Cancels [job] if there is one running; a null job is left alone. */
    fun cancel(job: Job?) {
        job?.cancel()
    }
}
