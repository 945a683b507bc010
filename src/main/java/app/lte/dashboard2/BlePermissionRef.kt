/*
 * Wraps a call to checkBlePermissions on a bound LteHomeFragment as a no-argument function value,
 * so it can be passed wherever a Function0 is expected.
 */
package app.lte.dashboard2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [LteHomeFragment.checkBlePermissions].
 */
class BlePermissionRef(
    private val switchId: Int,
    boundReceiver: Any?,
) : FunctionReferenceImpl(
    0,
    boundReceiver,
    LteHomeFragment::class.java,
    "checkBlePermissions",
    "checkBlePermissions()V",
    0
), Function0<Any?> {

    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                // The receiver is cast on each call, so a receiver that is not an LteHomeFragment
                // throws ClassCastException here.
                val _this = receiver as LteHomeFragment
                _this.checkBlePermissions()
            }

            else -> {
                val _this = receiver as LteHomeFragment
                _this.checkBlePermissions()
            }
        }
        // Returns Unit so callers see a non-null result.
        return Unit
    }
}
