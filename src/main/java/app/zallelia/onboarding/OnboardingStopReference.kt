/*
 * Wraps the onboarding activity as a no-argument function that calls its onFinished.
 */
package app.zallelia.onboarding

import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class OnboardingStopReference(private val activity: ActGpsbOnboarding) : () -> Unit {
  override fun invoke() {
    activity.onFinished()
  }
}
