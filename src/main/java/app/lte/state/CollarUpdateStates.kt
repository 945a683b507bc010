package app.lte.state

import app.cradle.state.InitialState
import app.cradle.state.NoneState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The collar update screen's progress back at rest (NoneState): the router then closes the dialog
 * on screen (charging base out of date, collar undocked).
 */
val ProgressReset: NoneState get() = NoneState.INSTANCE

/**
 * The collar update run ended (the user left for the charging base update): the update state goes
 * back to InitialState, from which the screen's next resume starts the update again.
 */
val UpdateFinished: InitialState get() = InitialState.INSTANCE

/** Sets a view model's state flow from any thread (the LiveData-style name its callers use). */
fun MutableStateFlow<Any?>.postValue(value: Any?) {
    this.value = value
}
