package o6

/**
 * RxJava's observer that holds the replay connection's resource, under its minified name
 * (DispatchConsumer kind 0 sets the connection's disposable on it, as ObservableReplay's
 * DisposeConsumer does).
 */
typealias p_2 = io.reactivex.rxjava3.internal.operators.observable.ObserverResourceWrapper<*>
