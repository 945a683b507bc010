/*
 * Counts elements in a fold. Each call ignores the element and returns the running count plus one,
 * so folding three elements from 0 gives 3.
 */
package app.flow2

import kotlin.jvm.internal.Lambda

class IncrementReducer(arity: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {

    override fun invoke(count: Any?, element: Any?): Any {
        return (count as Number).toInt() + 1
    }

    companion object {
        @JvmField
        val INSTANCE = IncrementReducer(2)
    }
}
