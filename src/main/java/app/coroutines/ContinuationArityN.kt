/*
 * Abstract base for suspend lambdas whose arity is given at construction, built on the stdlib's
 * full ContinuationImpl rather than the restricted one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl as ContinuationBase
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class ContinuationArityN(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {

    /**
     * Without a completion the object is the lambda value and prints as a lambda; otherwise it
     * prints as a continuation.
     */
    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()

}
