/*
 * A Boolean callback that ignores its argument, shared as one arity-one instance.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

class NoOpBooleanLambda(arity: Int) : Lambda<Unit>(arity), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) { /* no-op */ }

    companion object {
        val instance = NoOpBooleanLambda(1)
    }
}
