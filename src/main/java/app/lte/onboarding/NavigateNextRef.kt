/*
 * A zero-argument function reference whose invoke casts its bound receiver to
 * LteCollarSetupFragment and returns requestBlePermissions from it.
 */
package app.lte.onboarding

import kotlin.jvm.internal.FunctionReferenceImpl

class NavigateNextRef(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, ownerClass, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val receiver = this.receiver as LteCollarSetupFragment
        return receiver.requestBlePermissions()
    }
}
