package app.flow

import kotlin.jvm.internal.Ref

class ExceptionCapturingCollector(
    private val upstream: FlowCollector,
    private val errorHolder: Ref.ObjectRef<Throwable?>
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        try {
            upstream.emit(value)
        } catch (ex: Throwable) {
            // Records the failure, then rethrows it unchanged so collection still stops.
            errorHolder.element = ex
            throw ex
        }
    }
}
