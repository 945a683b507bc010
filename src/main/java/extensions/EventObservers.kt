package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util3.observeLiveData
import events.Event

/**
 * Observes liveData as observeLiveData does; a value wrapped in an [Event] reaches action once,
 * unwrapped, and is skipped once handled.
 */
fun LifecycleOwner.observeEventsFor(liveData: LiveData<*>, flag: Boolean, action: (Any?) -> Unit) {
    observeLiveData(this, liveData, flag) { value ->
        if (value is Event<*>) value.getContentIfNotHandled()?.let(action) else action(value)
    }
}
