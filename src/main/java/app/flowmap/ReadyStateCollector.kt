/*
 * Runs the wrapped suspend step, then marks its result as ready before passing it on.
 */
package app.flowmap

class ReadyStateCollector<T : Any> constructor(private val upstream: suspend (T) -> T) : suspend (T) -> T {
    override suspend fun invoke(value: T): T {
        val result = upstream(value)
        (result as ReadyHolder).ready.set(true)
        return result
    }
}
