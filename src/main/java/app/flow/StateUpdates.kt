package app.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Replaces the state with [function] of it, retrying until no other update intervenes. */
fun <T> MutableStateFlow<T>.updateState(function: (T) -> T) = update(function)
