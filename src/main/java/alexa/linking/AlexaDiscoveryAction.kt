/*
 * Bundles three actions of the Alexa device discovery screen in one function object, picked by
 * mode: 0 presses back, 1 reads the Alexa URLs parcelable, and any other mode reads the thing
 * name.
 */
package alexa.linking

import app.util3.getParcelableFromIntent
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery

class AlexaDiscoveryAction(val discovery: ActAlexaDeviceDiscovery, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> discovery.onBackPressedDispatcher.onBackPressed()
            // The !! throws when the intent lacks this extra.
            1 -> discovery.intent.getParcelableFromIntent("alexa_url", PsAlexaUrlsResult::class.java)!!
            else -> discovery.intent.getStringExtra("CONST_THING_NAME")!!
        }
    }
}
