package completables

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import java.util.concurrent.Callable

/**
 * Runs [task] (a stored database step such as a BackgroundTask) when subscribed and completes once it
 * returns, as Completable.fromCallable does; [kind] names the caller (3: the LTE notification settings
 * save, ScanResultMapper kind 25).
 */
class CompletableTask(val kind: Int, val task: Callable<*>) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        Completable.fromCallable(task).subscribe(observer)
    }
}
