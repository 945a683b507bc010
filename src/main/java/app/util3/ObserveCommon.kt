package app.util3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** [observeLiveData] under the name the feeder's Wi-Fi password screen calls it by. */
fun <T> LifecycleOwner.observeCommon(liveData: LiveData<T>, flag: Boolean, action: (T) -> Unit) =
    observeLiveData(liveData, flag, action)
