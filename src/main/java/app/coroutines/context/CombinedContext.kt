/*
 * Stores a coroutine context as a left-nested chain. Each node holds one element and a left part,
 * and the innermost left is a single Element. Lookup, removal, size and equality walk this chain
 * from the outermost node inward. Adding contexts is delegated to ContextFolder.MERGE_FOLDER, and
 * string form to its STRING_FOLDER.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    @JvmField val element: CoroutineContext.Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun minusKey(key: Key<*>): CoroutineContext {
        // When this node holds the key, it drops its own element and returns the left part
        // unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // If nothing was removed, this node is reused. If the left part became empty, the lone
            // element is the result.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override operator fun <E : CoroutineContext.Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // Checks outer nodes first, so the first match found going inward wins.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else
                return next[key]
        }
    }

    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R =
        operation(left.fold(initial, operation), element)

    override operator fun plus(context: CoroutineContext): CoroutineContext = if (context === EmptyCoroutineContext) this else
        context.fold(this, ContextFolder.MERGE_FOLDER) as CoroutineContext

    fun size(): Int {
        var cur = this
        // The count starts at 2 for this element plus the innermost lone element, and each nested
        // node adds one. For C(a, C(b, c)), the result is 3.
        var size = 2
        while (true)
            when (val next = cur.left) {
                is CombinedContext -> {
                    cur = next
                    size++
                }
                else -> return size
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal size plus every element found in the other context means the two hold the same
        // element set, whatever the order.
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            when (val next = cur.left) {
                is CombinedContext -> cur = next
                else -> {
                    // The end of the chain must be a plain Element. Anything else makes this cast
                    // throw.
                    val last = next as CoroutineContext.Element
                    return other[last.key] == last
                }
            }
        }
    }

    override fun hashCode(): Int =
        left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ContextFolder.STRING_FOLDER) + "]"
}
