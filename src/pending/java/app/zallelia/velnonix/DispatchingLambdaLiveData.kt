package app.zallelia.velnonix

import androidx.lifecycle.MutableLiveData

/** Posts [value] to the screen's live data; the handlers call it after each navigation to rest the state. */
internal fun <T> MutableLiveData<T>.i(value: T) {
    this.value = value
}
