package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData that carries transform of each value source posts, while it is observed. */
fun mapLiveData(source: LiveData<*>, transform: (Any?) -> Any?): LiveData<Any?> {
    @Suppress("UNCHECKED_CAST")
    val values = source as LiveData<Any?>
    val result = MediatorLiveData<Any?>()
    result.addSource(values) { result.value = transform(it) }
    return result
}
