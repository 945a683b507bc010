package A5

/** The observable source DispatchConsumer's kind-0 constructor keeps beside the observer, under its minified name. */
typealias b_2 = io.reactivex.rxjava3.core.ObservableSource<*>
