/*
 * Stores an emitted value in the shared holder, then throws AbortFlowException carrying itself, so
 * collection stops right after that value.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.flow2.AbortFlowException
import kotlin.jvm.internal.Ref

class AbortingCollector(private val valueHolder: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        valueHolder.element = value
        throw AbortFlowException(this)
    }
}
