package app.util3

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * awaitCompletion in the form app.lambdas.SubscribeLambda calls it: the subscription is handed to
 * the view model's composite, so it is disposed together with the model.
 */
fun awaitCompletion(disposable: Disposable, composite: CompositeDisposable) = disposable.addToComposites(composite)
