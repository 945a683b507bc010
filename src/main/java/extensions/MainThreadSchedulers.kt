package extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The request runs on the io scheduler; its result arrives on the main thread. */
fun <T : Any> Single<T>.networkOnMainThread(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The stream runs on the io scheduler; its items arrive on the main thread. */
fun <T : Any> Observable<T>.networkOnMainThread(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Items arrive on the main thread, wherever the stream runs. */
fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())

/** The work runs on the io scheduler; its completion or error arrives on the main thread. */
fun Completable.completionOnMainThread(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
