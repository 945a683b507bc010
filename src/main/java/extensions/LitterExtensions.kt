package extensions

import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util3.observeLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Observes [liveData] for [owner]'s lifecycle and hands each value, typed, to [action]. */
@Suppress("UNCHECKED_CAST")
fun <T> observeData(owner: LifecycleOwner, liveData: LiveData<T>, flag: Boolean, action: (T) -> Unit) =
    observeLiveData(owner, liveData, flag) { action(it as T) }

/** The same as [observeData], with this owner's lifecycle. */
fun <T> LifecycleOwner.observeHose(liveData: LiveData<T>, flag: Boolean, action: (T) -> Unit) =
    observeData(this, liveData, flag, action)

/** Cancels every animator set in the list, then empties it. */
fun ArrayList<AnimatorSet>.stopAndClear() {
    forEach { it.cancel() }
    clear()
}

/** Fades the view in ([animate] as fadeIn's): the litter box 3 Wi-Fi step shows its network list with it. */
fun View.fade(animate: Boolean) = fadeIn(animate)

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T : Any> Observable<T>.ioToMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T : Any> Single<T>.ioToMain(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
