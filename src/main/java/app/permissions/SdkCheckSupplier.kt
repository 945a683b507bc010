/*
 * Produces a value chosen by caseIndex: Unit for 0 and 1, whether the device runs Android 13
 * (TIRAMISU, API 33) or later for 2, and the result of w_2.r() for any other index.
 */
package app.permissions

import android.os.Build
import app.functional.Supplier
import com.google.crypto.tink.internal.w_2

// Cases 0 and 1 only return Unit
class SdkCheckSupplier(private val caseIndex: Int) : Supplier {

    companion object {
        @JvmField val defaultCheck   = SdkCheckSupplier(0)
        @JvmField val tiramisuCheck  = SdkCheckSupplier(2)
        @JvmField val securityCheck  = SdkCheckSupplier(3)
        @JvmField val keystoreCheck  = SdkCheckSupplier(4)
    }

    override fun get2(): Any = when (caseIndex) {
        0    -> Unit
        1    -> Unit
        2    -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        3    -> w_2.r()
        else -> w_2.r()
    }
}
