package app.zallelia.fence

import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

/**
 * Action of the fence tab's message card: kind 0 (no boundary yet) opens the base unit's
 * onboarding to set one, any other kind (no collars yet) opens the collar connecting flow.
 */
class FenceSetupAction(
    private val home: GpsbFenceFragment,
    private val thingName: String,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val context = home.requireContext()
        val intent = if (kind == 0) {
            ActGpsbOnboarding.createIntent(context = context, thingName = thingName)
        } else {
            ActGpsbConnectingCollar.newIntent(context, thingName, false, false, null)
        }
        home.startActivity(intent)
        return Unit
    }
}
