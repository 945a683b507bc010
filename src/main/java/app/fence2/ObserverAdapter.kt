package app.fence2

import androidx.lifecycle.Observer

/** LiveData observer that hands each delivered value to [callback]; [kind] names the screen that built it. */
class ObserverAdapter<T>(val kind: Int, val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
