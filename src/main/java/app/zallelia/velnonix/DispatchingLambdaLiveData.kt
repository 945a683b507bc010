package app.zallelia.velnonix

import androidx.lifecycle.MutableLiveData

/** Posts [value] to the screen's live data; the handlers call it after each navigation to rest the state. */
internal fun <T> MutableLiveData<T>.i(value: T) {
    this.value = value
}

/** The screen state's current value (the handlers read it before copying it). */
internal fun <T> androidx.lifecycle.LiveData<T>.h(): T? = value

/** Sets the screen state at once (the list screens' l(), beside the posting i()). */
internal fun <T> MutableLiveData<T>.l(value: T) {
    this.value = value
}
