/*
 * Wraps FlowCollector.emit as a reusable suspend function value, so code expecting a two-argument
 * suspend function can emit through it. The arity of 3 matches the collector, the value and the
 * continuation in the recorded signature. The shared INSTANCE holds no per-call state.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionReferenceImpl

class EmitFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), suspend (FlowCollector<Any?>, Any?) -> Any? {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        return collector.emit(value)
    }

    companion object {
        @JvmField
        val INSTANCE = EmitFunctionReference(
            3,
            FlowCollector::class.java,
            "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0,
        )
    }
}
