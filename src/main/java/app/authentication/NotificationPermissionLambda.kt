/*
 * Notification prompt actions chosen by caseId. Case 0 logs acceptance and asks the activity for
 * the permission, passing cases 2 and 3 as its two outcome callbacks. Case 1 logs rejection, calls
 * the progress dialog and turns global notifications off for this device's Android id.
 */
package app.authentication

import android.os.Bundle
import app.di.AppServicesKt.getAnalytics as analytics
import app.schedule.ui.AppUtils
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.views.authentication.ActAuthentication

class NotificationPermissionLambda(
    private val fragment: AuthNotificationsFragment,
    private val caseId: Int
) : (() -> Unit) {
    override fun invoke() {
        this.runAction()
    }

    private fun runAction() {
        var optAnalytics: Bundle
        when (caseId) {
            0 -> {
                optAnalytics = Bundle()
                // Each event goes to the app's recorder, when one is set, and to the analytics
                // service, both with an empty bundle.
                PsApplication.analyticsRecorder?.record("app_notifications_accepted", PsDataAnalyticType.EVENT, optAnalytics)
                analytics().logEvent("app_notifications_accepted", optAnalytics)
                val activity = fragment.requireActivity() as ActAuthentication
                activity.requestPermission(activity.notificationPermissionLauncher,
                    NotificationPermissionLambda(fragment, 2),
                    NotificationPermissionLambda(fragment, 3)
                )
            }
            1 -> {
                optAnalytics = Bundle()
                PsApplication.analyticsRecorder?.record("app_notifications_rejected", PsDataAnalyticType.EVENT, optAnalytics)
                analytics().logEvent("app_notifications_rejected", optAnalytics)
                (fragment.listener as ActAuthentication).showProgressDialog(false)
                (fragment.viewModel.value as PsAccountViewModel).updateGlobalNotifications(AppUtils.getAndroidId(fragment.requireActivity()), false)
            }
            // Case 2 posts listener action 0 on the UI thread and turns global notifications on
            // for the device; case 3 and any other value only post listener action 1.
            2 -> {
                fragment.requireActivity().runOnUiThread(ListenerAction(fragment, 0))
                (fragment.viewModel.value as PsAccountViewModel).updateGlobalNotifications(AppUtils.getAndroidId(fragment.requireActivity()), true)
            }
            else -> fragment.requireActivity().runOnUiThread(ListenerAction(fragment, 1))
        }
    }
}
