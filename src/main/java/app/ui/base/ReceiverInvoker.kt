/*
 * Adapts a bound function reference to Supplier: get2 casts the receiver to ActivityCallback,
 * calls switchInstructions and returns Unit.
 */
package app.ui.base

import kotlin.Unit as EmptyResult
import app.functional.Supplier
import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverInvoker(i: Int, r2: Any?, cls: Class<*>?, str: String?, str2: String?, i2: Int) :
    FunctionReferenceImpl(i, r2, cls, str, str2, i2), Supplier {
    override fun get2(): Any? {
        (receiver as ActivityCallback).switchInstructions()
        return EmptyResult
    }
}
