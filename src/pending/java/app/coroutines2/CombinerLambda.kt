package app.coroutines2

import kotlin.coroutines.CoroutineContext
import app.coroutines.context.Value
import app.functional.BiFunction2

/**
 * Any kind other than K_PROJECT returns left unchanged.
 */
class CombinerLambda(val kind: Int) : BiFunction2 {

    override fun apply(left: Any?, right: Any?): Any {
        return when (kind) {
            K_PROJECT -> (left as CoroutineContext).project(right as Value)
            else -> {
                val result = left as Boolean
                // Checked only for its type: a right that is not a Value throws
                // ClassCastException.
                right as Value
                result
            }
        }
    }

    companion object {
        private const val K_PROJECT = 0
        private const val K_IDENTITY_BOOLEAN = K_PROJECT + 1

        val PROJECT = CombinerLambda(K_PROJECT)
        val IDENTITY_BOOLEAN = CombinerLambda(K_IDENTITY_BOOLEAN)
    }
}
