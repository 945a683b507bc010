/*
 * Narrows a Value to FenceValue for kind 0, or to PresentValue for any other kind, giving null
 * when it is not that subtype; an input that is not a Value throws.
 */
package app.coroutines2

import app.coroutines.context.Value
import kotlin.jvm.functions.Function1

class TypeCastLambda(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            K_FENCE -> value as Value as? FenceValue
            else -> value as Value as? PresentValue
        }
    }

    companion object {
        private const val K_FENCE = 0
        private const val K_PRESENT = K_FENCE + 1

        val CAST_TO_FENCE = TypeCastLambda(K_FENCE)
        val CAST_TO_PRESENT = TypeCastLambda(K_PRESENT)
    }
}
