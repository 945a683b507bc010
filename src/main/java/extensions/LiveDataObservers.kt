package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util3.observeLiveData

/** Observes [liveData] for this owner's lifecycle and hands each value to [action]. */
@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, flag: Boolean, action: (T) -> Unit) =
    observeLiveData(this, liveData, flag) { action(it as T) }
