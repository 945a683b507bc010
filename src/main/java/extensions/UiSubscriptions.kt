package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.util3.observeLiveData

/**
 * Observes [liveData] for as long as this owner lives (see observeLiveData for [flag]); null values
 * (nothing stored yet) are not passed on.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.subscribeOnUi(liveData: LiveData<*>, flag: Boolean, action: (T) -> Unit) =
    observeLiveData(this, liveData as LiveData<Any?>, flag) { value -> if (value != null) action(value as T) }

/** The same, for an observer object. */
@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.subscribeOnUi(liveData: LiveData<T>, flag: Boolean, observer: Observer<in T>) =
    observeLiveData(this, liveData, flag) { value -> observer.onChanged(value) }
