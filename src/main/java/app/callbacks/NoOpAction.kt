/*
 * Supplies one shared zero-argument callback, NO_OP, whose invocation does nothing.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val NO_OP = NoOpAction(0)
    }
}
