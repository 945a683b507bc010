package app.mivodex

/**
 * Both modes build a new CompositeDisposable on every call, so callers never share an instance.
 */
class CompositeDisposableFactory(private val mode: Int) : Function0<io.reactivex.rxjava3.disposables.CompositeDisposable> {

    override fun invoke(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        when (mode) {
            0 -> return io.reactivex.rxjava3.disposables.CompositeDisposable()
            else -> return io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
    }

    companion object {
        val primary: CompositeDisposableFactory = CompositeDisposableFactory(0)
        val secondary: CompositeDisposableFactory = CompositeDisposableFactory(1)
    }
}
