/*
 * Takes one argument, casts it to Boolean and returns Unit without using the value, so a
 * non-Boolean argument fails the cast.
 */
package app.rensatix.actions

import kotlin.jvm.functions.Function1
import kotlin.Unit
import kotlin.jvm.internal.Lambda

object NoOpBooleanLambda : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        o as Boolean
        return Unit
    }
}
