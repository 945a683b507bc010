package app.util3

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Adds the disposable to each of the composites, so clearing any of them disposes it. */
fun addTo(disposable: Disposable, vararg composites: CompositeDisposable) = disposable.addToComposites(*composites)
