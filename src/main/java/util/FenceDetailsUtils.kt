package util

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Leaves the screen: the fragment's own back stack entry is popped ([immediate]: at once), or the
 * activity is finished when the fragment is its first screen.
 */
fun Fragment.navigateBack(immediate: Boolean) {
    val manager = parentFragmentManager
    if (manager.backStackEntryCount > 0) {
        if (immediate) manager.popBackStackImmediate() else manager.popBackStack()
    } else {
        activity?.finish()
    }
}

/** Subscribes with [onComplete] (given Unit) and [onError]. */
fun Completable.subscribeWithHandlers(onComplete: (Any?) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onComplete(Unit) }, { onError(it) })
