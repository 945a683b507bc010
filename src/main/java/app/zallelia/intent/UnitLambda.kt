/*
 * A lambda that does nothing and returns Unit, and INSTANCE is one shared zero-arity copy.
 */
package app.zallelia.intent

import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    // do nothing
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = UnitLambda(0)
    }
}
