/*
 * Gives Java code a static entry to observeLiveData, passing owner, LiveData, flag and the
 * observer function straight through.
 */
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util3.observeLiveData

/** Java callers' form of app.util3.observeLiveData (ActEmailSupport's observers). */
object LiveDataExtensions {
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, flag: Boolean, observer: (T) -> Unit) =
        observeLiveData(owner, liveData, flag, observer)
}
