package app.data

/** A source whose state is collected in a coroutine; app.belnelix.ui.StateContinuation resumes [collectState]. */
interface StateSource {
    suspend fun collectState(collector: Any?): Any?
}
