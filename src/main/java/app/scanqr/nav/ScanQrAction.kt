/*
 * Runs one QR-scan screen action chosen by index: 0 and 3 close the screen, 1 closes it and opens
 * the add-product screen, 2 starts the camera, and any other index passes the activity to a helper
 * call.
 */
package app.scanqr.nav

import android.content.Intent
import net.rensatix.platform.views.rensatix.ActAddProduct
import net.rensatix.platform.views.rensatix.scanqr.ActScanQr

class ScanQrAction(
    private val scanQrActivity: ActScanQr,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        val act = scanQrActivity
        when (index) {
            0 -> {
                act.finish()
            }
            1 -> {
                act.finish()
                // Starting an activity after finish still works, since finish only schedules this
                // activity's removal.
                act.startActivity(Intent(act, ActAddProduct::class.java))
            }
            2 -> {
                act.startCamera()
            }
            3 -> {
                act.finish()
            }
            else -> {
                com.google.crypto.tink.internal.w_2.s(act)
                return
            }
        }
    }
}
