package app.lambdas

/** The emitter type SubscribeLambda names ObservableEmitter: RxJava's emitter of untyped values. */
typealias SubscribeEmitter = io.reactivex.rxjava3.core.ObservableEmitter<Any>
