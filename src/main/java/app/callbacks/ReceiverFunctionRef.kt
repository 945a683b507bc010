/*
 * Wraps a bound function reference. Invoking it casts the stored receiver to ProductPresenter and
 * calls stopLoading on it.
 */
package app.callbacks

import app.product.ProductPresenter
import kotlin.jvm.internal.FunctionReferenceImpl
class ReceiverFunctionRef(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        // Any other receiver type makes this cast throw ClassCastException.
        with(receiver as ProductPresenter) { stopLoading() }
    }
}
