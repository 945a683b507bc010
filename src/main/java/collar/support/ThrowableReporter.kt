package collar.support

/**
 * index is neither stored nor read; each throwable goes straight to receiver.
 */
class ThrowableReporter(
    // both variants report the throwable the same way
    index: Int,
    private val receiver: Zc.a_2
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        receiver.d(throwable)
    }
}
