/*
 * Chains the location sheet and permission steps of ActGpsbOnboarding, picked by actionId, around
 * one optional callback that each instance of this class created here keeps. Ids 2 and 4 show the
 * sheet with two actions; ids 1 and 3 dismiss the active sheet and then run the callback. Id 0 and
 * other ids store a permissionCallback before calling w_2.v with the activity and
 * locationSettingsLauncher.
 */
package gpsb.onboarding

import app.functional.Supplier
import app.pets.settings.SupplierAction
import com.google.crypto.tink.internal.w_2
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class OnboardingFlowAction(
    private val activity: ActGpsbOnboarding,
    private val callback: Supplier?,
    private val actionId: Int
) : Supplier {

    override fun get2() {
        when (actionId) {
            0 -> {
                // The id-13 action stored here shows the progress dialog and posts a delayed
                // runnable whenever permissionCallback is invoked.
                activity.permissionCallback = OnboardingAction(activity, 13)
                val lambda = SupplierAction(callback, 3)
                w_2.v(activity, activity.locationSettingsLauncher) { lambda(null) }
                return
            }
            1 -> {
                activity.dismissActiveSheet()
                callback?.get()
                return
            }
            2 -> {
                val enableCallback = OnboardingFlowAction(activity, callback, 0)
                val dismissCallback = OnboardingFlowAction(activity, callback, 1)
                activity.showLocationSheet(true, enableCallback, dismissCallback)
                return
            }
            3 -> {
                activity.dismissActiveSheet()
                callback?.get()
                return
            }
            4 -> {
                activity.showLocationSheet(true, OnboardingAction(activity, 14), OnboardingFlowAction(activity, callback, 3))
                return
            }
            else -> {
                activity.permissionCallback = callback
                val lambda = GpsbOnboardingLambda(activity, 7)
                w_2.v(activity, activity.locationSettingsLauncher, lambda)
                return
            }
        }
    }
}
