package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData], when there is one, for this owner's lifecycle. */
fun <T> LifecycleOwner.observeIfPresent(liveData: LiveData<T>?, action: (T) -> Unit) {
    liveData?.observe(this) { action(it) }
}
