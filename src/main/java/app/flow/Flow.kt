package app.flow

/** The coroutine flow, under the name the schedule screen's collectors import. */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
