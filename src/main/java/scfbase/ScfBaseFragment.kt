package scfbase

import app.either.ActivityState
import app.either.Left

/** The litter box setup steps' handling of a request's outcome. */
object ScfBaseFragment {
    /** A Left hands its error to [onError]; any other outcome runs [onSuccess]. */
    @JvmStatic
    fun dispatchResponse(response: ActivityState, onSuccess: () -> Any?, onError: (Any?) -> Any?) {
        if (response is Left) onError(response.value) else onSuccess()
    }
}
