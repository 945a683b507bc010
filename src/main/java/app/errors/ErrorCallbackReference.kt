/*
 * Passes each Throwable it is invoked with to the receiver's debugThrowable, so the receiver must
 * be a TreeBroadcaster.
 */
package app.errors

import app.logging.TreeBroadcaster
import kotlin.jvm.internal.FunctionReference

internal class ErrorCallbackReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Throwable) -> Any? {
    override fun invoke(p1: Throwable) {
        (receiver as TreeBroadcaster).debugThrowable(p1)
    }
}
