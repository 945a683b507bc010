package app.schedule.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.base2.BaseMqttActivity
import kotlinx.coroutines.flow.Flow

// Restarts the collection each time the owner's lifecycle reaches the given state
suspend fun <T> repeatOnLifecycleCollect(
    target: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    source: BaseMqttActivity,
    name: String,
    type: String
) {
    // Collection is cancelled below state and relaunched on return, and this suspends until the
    // owner is destroyed.
    target.lifecycle.repeatOnLifecycle(state) {
        collectFlow(flow, source, name, type)
    }
}
