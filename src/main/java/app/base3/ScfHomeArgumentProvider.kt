/*
 * Returns one of three values read from the home activity, picked by kind: 0 gives the Intent
 * stored under the launch key, 1 builds an IndexedPayload with 4, and any other kind gives a
 * string extra.
 */
package app.base3

import android.content.Intent
import app.prirobex.IndexedPayload
import app.util3.getParcelableFromIntent
import net.rensatix.platform.views.torsavo.dashboard.ActScf3Home

class ScfHomeArgumentProvider(private val home: ActScf3Home, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val home = this.home
        // For any kind other than 0 or 1, a missing intent or extra yields an empty string rather
        // than null.
        return when (this.kind) {
            0 -> home.getIntent().getParcelableFromIntent("CONST_INTENT_TO_LAUNCH", Intent::class.java)
            1 -> IndexedPayload(home, 4)

            else -> home.intent?.getStringExtra("CONST_THING_NAME") ?: String()
        }
    }
}
