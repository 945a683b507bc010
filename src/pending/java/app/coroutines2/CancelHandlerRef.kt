/*
 * Calls handle on the receiver, passing the argument cast to Throwable. Either cast throws when
 * the runtime type does not match.
 */
package app.coroutines2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class CancelHandlerRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    public override fun invoke(p1:Any?) {
       (receiver as ManualNetworkCompanion).handle(p1 as Throwable)
    }
}
