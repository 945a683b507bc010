package app.coroutines.folding

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * The merge fold of MiscUtils.mergeContexts (kind 2): a copyable element that the appended
 * context also holds is merged with it and taken out of leftover; one it lacks is copied for a new
 * coroutine; any other element is added as it is.
 */
class CopyFold(
    val kind: Int,
    private val leftover: Ref.ObjectRef<CoroutineContext>,
    private val isNew: Boolean
) : (Any?, Any?) -> Any {

    override fun invoke(result: Any?, element: Any?): Any {
        val folded = result as CoroutineContext
        val item = element as CoroutineContext.Element
        if (item !is CopyableThreadContextElement<*>) {
            return folded + item
        }
        val newElement = leftover.element[item.key]
        if (newElement == null) {
            return folded + if (isNew) item.copyForChild() else item
        }
        leftover.element = leftover.element.minusKey(item.key)
        @Suppress("UNCHECKED_CAST")
        return folded + (item as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
    }
}
