package observers

/** The LiveData observer that hands each value to a callback, under the name the LTE screens use. */
typealias LambdaObserver<T> = app.fence2.ObserverAdapter<T>
