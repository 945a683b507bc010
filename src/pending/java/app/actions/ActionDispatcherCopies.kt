package app.actions

/**
 * ActionDispatcher case 1 (its invoke(error) form): kotlinx.coroutines' buffered channel hands an
 * element a cancelled receive left behind to the channel's undelivered-element callback, unless it
 * is the no-result marker; copied from the library's internals under their minified names (W6 =
 * the channel classes, C1 = the undelivered-element helpers). Nothing in the app builds case 1;
 * kept apart so that ActionDispatcher, which the app uses widely, compiles.
 */
internal object ActionDispatcherCopies {
    fun onReceiveCancelled(receiver: Any?, argument: Any?, payload: Any?) {
        if (receiver !== W6.f_2.l) {
            (argument as W6.d_2).Y
            C1.a_2.z(payload)
            throw NullPointerException()
        }
    }
}
