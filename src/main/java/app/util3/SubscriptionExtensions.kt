package app.util3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** The request runs on the io scheduler and its result arrives on the main thread (ioToMainSingle). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<T>.collectOnSubscription(): Single<T> = AppUtilsKt.ioToMainSingle(this) as Single<T>

/** Adds the subscription to [composite], so clearing it disposes the subscription; returns the subscription. */
fun Disposable.registerWith(composite: CompositeDisposable): Disposable = also { composite.add(it) }
