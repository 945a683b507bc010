/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value. Equality and hash
 * code follow the wrapped callback, so two adapters around one callback are equal.
 */
package app.schedule.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): (Any?) -> Unit {
        return callback
    }

    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when delegates are equal, and kind
        // is ignored.
        return other is Observer<*> && other is FunctionAdapter && (callback == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
