package app.mivodex

/**
 * Both modes build a new W5.b_2 on every call, so callers never share an instance.
 */
class CompositeDisposableFactory(private val mode: Int) : Function0<W5.b_2> {

    override fun invoke(): W5.b_2 {
        when (mode) {
            0 -> return W5.b_2()
            else -> return W5.b_2()
        }
    }

    companion object {
        val primary: CompositeDisposableFactory = CompositeDisposableFactory(0)
        val secondary: CompositeDisposableFactory = CompositeDisposableFactory(1)
    }
}
