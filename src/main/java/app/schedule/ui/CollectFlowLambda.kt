package app.schedule.ui

import app.base2.BaseMqttActivity
import kotlinx.coroutines.flow.Flow
import app.flow.GuardedCollector

// Collects the flow with a collector bound to the given host and strings
suspend fun <T> collectFlow(
    flow: Flow<T>,
    source: BaseMqttActivity,
    name: String,
    type: String
) {
    // A new collector is built on every call, so restarts never share one.
    val collector = GuardedCollector(source, name, type, 1)
    flow.collect(collector)
}
