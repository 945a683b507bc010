package resource

import app.either.ActivityState
import app.either.Left
import app.either.Right

/** A load result as the older onboarding reads it: the data on success, the error otherwise. */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val error: Any?) : Resource<Nothing>()

    companion object {
        /** The same result as an Either outcome; the success data is the Right's own object, not a copy. */
        fun from(outcome: ActivityState?): Resource<Any?>? = when (outcome) {
            is Right -> Success(outcome.value)
            is Left -> Error(outcome.value)
            else -> null
        }
    }
}
