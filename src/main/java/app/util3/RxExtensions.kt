package app.util3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins

private val onErrorStub: (Throwable) -> Any? = { RxJavaPlugins.onError(it) }

fun Completable.subscribeBy(onError: (Throwable) -> Any? = onErrorStub, onComplete: () -> Any? = {}): Disposable =
    subscribe({ onComplete() }, { onError(it) })

fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Any? = onErrorStub,
    onComplete: () -> Any? = {},
    onNext: (T) -> Any? = {},
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

/** Subscribes with the error handler first and the success handler second. */
fun <T : Any> Single<T>.subscribeWith(onError: (Throwable) -> Any?, onSuccess: (T) -> Any?): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })

/** The composite disposes the subscription together with the others it holds. */
fun Disposable.addTo(composite: CompositeDisposable): Disposable {
    composite.add(this)
    return this
}

fun <T : Any> Observable<T>.asFlowable(strategy: BackpressureStrategy): Flowable<T> = toFlowable(strategy)

/** A LiveData of the mapped values, subscribed to the flowable while it has active observers. */
fun <T : Any, R> Flowable<T>.transformWith(mapper: (T) -> R): LiveData<R> = FlowableLiveData(this, mapper)

private class FlowableLiveData<T : Any, R>(private val source: Flowable<T>, private val mapper: (T) -> R) : LiveData<R>() {
    private var subscription: Disposable? = null

    override fun onActive() {
        subscription = source.subscribe({ postValue(mapper(it)) }, { RxJavaPlugins.onError(it) })
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}

/** Observes [liveData] for this owner's lifecycle, as observeLiveData does. */
fun LifecycleOwner.observeFlow(liveData: LiveData<*>, flag: Boolean, action: (Any?) -> Unit) =
    observeLiveData(this, liveData, flag, action)
