/*
 * Supplies values for ActGpsbHome by index. Index 0 reads the CONST_INTENT_TO_LAUNCH Intent extra
 * and index 1 builds an IndexedPayload. Any other index returns the CONST_THING_NAME extra and
 * throws if it is absent.
 */
package app.zallelia.intent

import android.content.Intent
import app.prirobex.IndexedPayload
import app.util3.getParcelableFromIntent
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.gpsb.home.ActGpsbHome

class LaunchIntentLambda(private val home: ActGpsbHome, private val index: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> home.intent.getParcelableFromIntent("CONST_INTENT_TO_LAUNCH", Intent::class.java)
        1 -> IndexedPayload(home, 1)
        else -> home.intent?.getStringExtra("CONST_THING_NAME")!!
    }
}
