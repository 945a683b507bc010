package app.fence2

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [callback] (the screens' observer wrapper, as FunctionObserverAdapter). */
class CallbackObserver<T>(val kind: Int, val callback: (T) -> Any?) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
