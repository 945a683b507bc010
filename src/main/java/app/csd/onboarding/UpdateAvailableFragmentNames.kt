package app.csd.onboarding

import android.app.Activity
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

/** Screens UpdateAvailableFragment's Continue can open (the door's set-up activity and what it runs). */
sealed class ActivityTransitionBuilder {
    /**
     * The door set-up activity opened with a thing name, which runs that door's firmware update; [fromOnBoarding]:
     * it is opened from a running set-up, which it replaces.
     */
    class StartWifiActFromOnBoarding(val fromOnBoarding: Boolean, val thingName: String) : ActivityTransitionBuilder()
}

/** Starts the activity a [ActivityTransitionBuilder] route names. */
object ActivityNavigator {
    fun launch(activity: Activity, route: ActivityTransitionBuilder) {
        when (route) {
            is ActivityTransitionBuilder.StartWifiActFromOnBoarding -> {
                activity.startActivity(ActCSDOnBoarding.createIntent(activity, null, route.thingName))
                if (route.fromOnBoarding) activity.finish()
            }
        }
    }
}
