/*
 * Forwards each value to the wrapped collector. If that emit throws, the exception is recorded in
 * errorHolder and then rethrown unchanged.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

class ExceptionCapturingCollector(
    private val upstream: FlowCollector<Any?>,
    private val errorHolder: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            upstream.emit(value)
        } catch (ex: Throwable) {
            errorHolder.element = ex
            throw ex
        }
    }
}
