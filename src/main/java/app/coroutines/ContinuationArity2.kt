/*
 * Abstract base for two-argument suspend lambdas built on the stdlib's restricted continuation,
 * with arity fixed at 2; the file-level suppressions let it extend the library's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl as SimpleContinuationBase
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class ContinuationArity2(
    completion: Continuation<Any?>?
) : SimpleContinuationBase(completion), FunctionBase<Any?> {

    final override val arity: Int = 2

    /**
     * A null completion means this object is the lambda value itself, not a running call, so it
     * prints as a lambda.
     */
    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()

}
