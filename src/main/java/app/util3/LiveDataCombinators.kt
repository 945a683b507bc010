package app.util3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Each value of this LiveData through [transform]; null results are left out. */
fun <T, R> LiveData<T>.mapNonNull(transform: (T) -> R?): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> transform(value)?.let { result.value = it } }
    return result
}

/**
 * [combine] of the latest values of this LiveData and [other], again whenever either changes; the
 * first value comes once both have emitted.
 */
fun <A, B, R> LiveData<A>.combineLatest(other: LiveData<B>, combine: (A, B) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    var first: A? = null
    var second: B? = null
    var hasFirst = false
    var hasSecond = false
    result.addSource(this) {
        first = it
        hasFirst = true
        @Suppress("UNCHECKED_CAST")
        if (hasSecond) result.value = combine(it, second as B)
    }
    result.addSource(other) {
        second = it
        hasSecond = true
        @Suppress("UNCHECKED_CAST")
        if (hasFirst) result.value = combine(first as A, it)
    }
    return result
}
