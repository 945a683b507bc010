package app.rensatix.actions

import app.functional.Function1
import app.lang.Unit
import kotlin.jvm.internal.Lambda

object NoOpBooleanLambda : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * The argument must be a Boolean or the cast throws; nothing else happens.
     */
    override fun invoke(o: Any?): Any {
        o as Boolean
        return Unit
    }
}
