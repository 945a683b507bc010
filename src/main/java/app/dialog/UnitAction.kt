/*
 * Defines a function that takes nothing and does nothing, exposed as three shared instances built
 * with variants 0, 1 and 2.
 */
package app.dialog

import kotlin.jvm.internal.Lambda

class UnitAction(variant: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {}

    companion object {

        @JvmField
        val NO_OP_ONE = UnitAction(0)

        @JvmField
        val NO_OP_TWO = UnitAction(1)

        @JvmField
        val NO_OP_THREE = UnitAction(2)
    }
}
