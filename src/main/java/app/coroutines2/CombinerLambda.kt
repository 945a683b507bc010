package app.coroutines2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement as Value
import app.functional.BiFunction2

/**
 * Folds over a coroutine context's elements (usable as CoroutineContext.fold's operation).
 * K_PROJECT adds each element, a copyable one as its child copy; any other kind tells whether a
 * copyable element was met.
 */
class CombinerLambda(val kind: Int) : BiFunction2, (Any?, Any?) -> Any {

    override fun invoke(left: Any?, right: Any?): Any = apply(left, right)

    override fun apply(left: Any?, right: Any?): Any {
        return when (kind) {
            K_PROJECT -> (left as CoroutineContext).plus(if (right is Value<*>) right.copyForChild() else right as CoroutineContext.Element)
            else -> {
                val result = left as Boolean
                result || right is Value<*>
            }
        }
    }

    companion object {
        private const val K_PROJECT = 0
        private const val K_IDENTITY_BOOLEAN = K_PROJECT + 1

        val PROJECT = CombinerLambda(K_PROJECT)
        val IDENTITY_BOOLEAN = CombinerLambda(K_IDENTITY_BOOLEAN)

        /** true once any element is a CopyableThreadContextElement. */
        @JvmField val anyMatch = IDENTITY_BOOLEAN
        /** Adds the leftover elements, copyable ones as copyForChild(). */
        @JvmField val leftover = PROJECT
    }
}
