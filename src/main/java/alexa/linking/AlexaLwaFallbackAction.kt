/*
 * Bundles the fallback screen's two actions by mode: 0 finishes the screen, and any other mode
 * reads the Alexa URLs parcelable, which must be present or !! throws.
 */
package alexa.linking

import app.util3.getParcelableFromIntent
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLwaFallback

class AlexaLwaFallbackAction(val fallback: ActAlexaLwaFallback, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> fallback.finish()
            else -> fallback.intent.getParcelableFromIntent("alexa_url", PsAlexaUrlsResult::class.java)!!
        }
    }
}
