/*
 * Callable that does nothing; its shared instances serve as empty listeners.
 */
package app.prirobex.settings

class NoOpAction(i: Int) : () -> Unit {
    override operator fun invoke() {
        // no-op
    }

    companion object {

        val noOpFirst = NoOpAction(0)

        val noOpSecond = NoOpAction(1)
    }
}
