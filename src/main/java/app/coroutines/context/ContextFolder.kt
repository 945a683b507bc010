/*
 * Holds the two fold steps used by CombinedContext, chosen by m. Mode 0 joins elements into
 * comma-separated text. Any other mode merges one element into an accumulated context. In a merge,
 * an element with the same key is replaced, and the continuation interceptor is kept outermost.
 */
package app.coroutines.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

class ContextFolder(@JvmField val m: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? = when (m) {
        0 -> {
            val text = acc as String
            val added = element as CoroutineContext.Element
            // For elements a then b, the text builds as "a", then "a, b".
            if (text.isEmpty()) added.toString() else text + ", " + added
        }
        else -> {
            val context = acc as CoroutineContext
            val added = element as CoroutineContext.Element
            // Removing the old element with the same key first lets the added element replace it
            // rather than duplicate it.
            var remaining = context.minusKey(added.key)
            if (remaining === EmptyCoroutineContext) added else {
                // the interceptor, if present, is moved to the outermost position
                val interceptorKey = ContinuationInterceptor
                val interceptor = remaining[interceptorKey]
                if (interceptor == null)
                    CombinedContext(added, remaining)
                else {
                    remaining = remaining.minusKey(interceptorKey)
                    // For example, with remaining A and interceptor I, adding B yields C(I, C(B,
                    // A)).
                    if (remaining === EmptyCoroutineContext) CombinedContext(interceptor, added) else
                        CombinedContext(interceptor, CombinedContext(added, remaining))
                }
            }
        }
    }
    companion object {
        @JvmField
        val STRING_FOLDER = ContextFolder(0)

        @JvmField
        val MERGE_FOLDER = ContextFolder(1)
    }
}
