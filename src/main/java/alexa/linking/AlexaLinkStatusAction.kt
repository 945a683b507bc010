/*
 * Bundles the link-status screen's actions in one function object, picked by mode: 0 closes the
 * screen and may open settings first, while 1, 2 and any other mode read the success flag, screen
 * source and thing name from the intent.
 */
package alexa.linking

import app.util3.getParcelableFromIntent
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkAccountStatus
import net.rensatix.platform.views.selretra.settings.ActSmfSettings

class AlexaLinkStatusAction(val status: ActAlexaLinkAccountStatus, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // Settings opens only when both lazy values are non-null, but the screen finishes
                // either way.
                val screenSource = status.titleLazy.value as ScreenSource?
                if (screenSource != null) {
                    val title = status.messageLazy.value as String?
                    if (title != null) {
                        status.startActivity(ActSmfSettings.createIntent(status, title, "CONST_SCREEN_SETTINGS_SELRETRA_REPLENISHMENT"))
                    }
                }
                status.finish()
            }

            // Defaults to false when the extra is absent.
            1 -> status.intent.getBooleanExtra("extra_is_success", false)
            2 -> status.intent.getParcelableFromIntent("extra_screen_source", ScreenSource::class.java)
            else -> status.intent.getStringExtra("extra_screen_source_thingname")
        }
    }
}
