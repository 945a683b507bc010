/*
 * Runs one OtaCheckingFragment step, picked by an integer kind, as a no-argument function: 0
 * checks for updates, 1 finishes the onboarding activity, 2 chooses the exit route, and other
 * kinds return the thing name argument.
 */
package app.zallelia.onboarding

import android.app.Activity
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

// kinds 0 to 2 run a navigation step, any other kind reads the thing name
class NavigationAction(
    private val kind: Int,
    private val owner: OtaCheckingFragment,
) : () -> Any? {
    fun perform() {
        when (this.kind) {
            0 -> owner.checkForUpdates()
            1 ->
                (owner.listener as ActGpsbOnboarding).finish()

            else -> {
                val host2 = owner.listener as ActGpsbOnboarding
                val thingName = owner.getThingName()

                // Pending setup is checked before a pending tour, only the tour exit sets
                // RESULT_OK, and with neither pending the thing screen is shown.
                when {
                    host2.pendingSetup.value == true -> {
                        host2.finish()
                    }

                    host2.pendingTour.value == true -> {
                        host2.setResult(Activity.RESULT_OK)
                        host2.finish()
                    }

                    else -> host2.showThingFragment(thingName)
                }
            }
        }
    }

    override fun invoke(): Any? =
        when (this.kind) {
            0 -> perform()
            1 -> perform()
            2 -> perform()
            else -> owner.arguments?.getString("CONST_THING_NAME")!!
        }
}
