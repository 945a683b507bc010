package app.flow

import app.flow2.AbortFlowException
import kotlin.jvm.internal.Ref

class AbortingCollector(private val valueHolder: Ref.ObjectRef<Any?>) : FlowCollector {
    override suspend fun emit(value: Any?) {
        valueHolder.element = value
        // Keeps the value, then throws to end collection after one emission.
        throw AbortFlowException(this)
    }
}
