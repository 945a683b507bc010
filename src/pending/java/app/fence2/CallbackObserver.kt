package app.fence2

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [callback] (the screens' observer wrapper, as FunctionObserverAdapter). */
class CallbackObserver(val kind: Int, val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
