/*
 * Carries out what one button in the rating flow's dialogs does, picked by selector.
 * RatingDialogLauncher assigns 0 to 2 to the store prompt and 4 to 6 to the help prompt; any value
 * not from 0 to 5 runs the last branch. Each branch reports the tap and records a positive or
 * negative outcome on the dashboard's rating view model. It then dismisses the dialog it was built
 * with. Some branches go on to open the store, the help center or the suggestions screen.
 */
package app.binding

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.dialog.PsButtonsDialogView
import app.help.SuggestionsIntents
import app.help.HelpCenterIntents
import app.schedule.ui.AppUtils
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.views.rensatix.ActDashboard
import net.rensatix.platform.views.rensatix.help.ActHelpCenter

class RatingDialogAction(
    val dashboard: ActDashboard,
    val dialog: PsButtonsDialogView,
    val selector: Int) : () -> Unit {
    override fun invoke() {
        // invoke only delegates, so an instance can be passed wherever a () -> Unit click listener
        // is expected.
        handleAction()
    }

    fun handleAction() {
        when(selector) {
            0 -> {
                            // User agrees to rate the app in the store
                val bundle = Bundle()
                // When appServices is null, this record is skipped, but AnalyticsTracker below
                // still logs the same event with the same empty bundle.
                PsApplication.appServices?.record(
                    "app_rating_dialog_yes_tapped",
                    PsDataAnalyticType.EVENT,
                    bundle
                )
                AnalyticsTracker.trackEvent(
                    "app_rating_dialog_yes_tapped",
                    bundle
                )
                // Map values are strings, so StoreReview is sent as the text "true".
                dashboard.dashboardViewModel.sendFeedbackAnalytics(
                    "Rating_Happy",
                    mapOf("StoreReview" to true.toString()),
                    dashboard
                )
                // Agreeing counts as positive, and the dialog is dismissed before the store is
                // opened.
                dashboard.getRatingViewModel().recordPositive()
                dialog.getDialog().dismiss()
                AppUtils.openPlayStore(dashboard)
            }
            1 -> {
                            // User declines to rate the app
                val bundle = Bundle()
                PsApplication.appServices?.record(
                    "app_rating_dialog_no_tapped",
                    PsDataAnalyticType.EVENT,
                    bundle
                )
                AnalyticsTracker.trackEvent(
                    "app_rating_dialog_no_tapped",
                    bundle
                )
                // This uses the same Rating_Happy event as the yes branch; only the StoreReview
                // value "false" tells the two apart.
                dashboard.dashboardViewModel.sendFeedbackAnalytics(
                    "Rating_Happy",
                    mapOf("StoreReview" to false.toString()),
                    dashboard
                )
                // Declining records a negative outcome and opens nothing.
                dashboard.getRatingViewModel().recordNegative()
                dialog.getDialog().dismiss()
            }
            2 -> {
                            // Store dialog: ask me later
                val bundle = Bundle()
                PsApplication.appServices?.record(
                    "app_store_dialog_ask_later_tapped",
                    PsDataAnalyticType.EVENT,
                    bundle
                )
                AnalyticsTracker.trackEvent(
                    "app_store_dialog_ask_later_tapped",
                    bundle
                )
                // Asking later from the store prompt is reported under Rating_Happy with the
                // Rating_Ask_Me_Later key set to "false".
                dashboard.dashboardViewModel.sendFeedbackAnalytics(
                    "Rating_Happy",
                    mapOf("Rating_Ask_Me_Later" to false.toString()),
                    dashboard
                )
                dashboard.getRatingViewModel().recordNegative()
                dialog.getDialog().dismiss()
            }
            3 -> {
                            // Rating dialog: ask me later
                val bundle = Bundle()
                PsApplication.appServices?.record(
                    "app_rating_dialog_ask_later_tapped",
                    PsDataAnalyticType.EVENT,
                    bundle
                )
                AnalyticsTracker.trackEvent(
                    "app_rating_dialog_ask_later_tapped",
                    bundle
                )
                // Unlike the other ask-later branches, no feedback analytic is sent here; only the
                // two event loggers run.
                dashboard.getRatingViewModel().recordNegative()
                dialog.getDialog().dismiss()
            }
            4 -> {
                            // User asks for help
                dashboard.dashboardViewModel.sendFeedbackAnalytics(
                    "Rating_Sad",
                    mapOf("Flow" to "rating_help"),
                    dashboard
                )
                // Choosing help counts as positive even though it belongs to the Rating_Sad flow.
                // No event logger runs in this branch, only the feedback analytic.
                dashboard.getRatingViewModel().recordPositive()
                dialog.getDialog().dismiss()
                dashboard.startActivity(HelpCenterIntents.createHelpCenterIntent(dashboard, null, null, null, null, null))
            }
            5 -> {
                            // User wants to send feedback
                dashboard.dashboardViewModel.sendFeedbackAnalytics(
                    "Rating_Sad",
                    mapOf("Flow" to "rating_feedback"),
                    dashboard
                )
                // As with help, feedback records a positive outcome and dismisses the dialog
                // before the suggestions screen starts.
                dashboard.getRatingViewModel().recordPositive()
                dialog.getDialog().dismiss()
                dashboard.startActivity(SuggestionsIntents.createSuggestionsIntent(dashboard, null, null, null))
            }
            else -> {
                        // Help dialog: ask me later
                val bundle = Bundle()
                // This branch is reached by selector 6 from the help prompt, and by any selector
                // outside 0 to 5.
                PsApplication.appServices?.record(
                    "app_help_dialog_ask_later_tapped",
                    PsDataAnalyticType.EVENT,
                    bundle
                )
                AnalyticsTracker.trackEvent(
                    "app_help_dialog_ask_later_tapped",
                    bundle
                )
                dashboard.dashboardViewModel.sendFeedbackAnalytics(
                    "Rating_Sad",
                    mapOf("Rating_Ask_Me_Later" to "rating_ask_me_later"),
                    dashboard
                )
                // Asking later from the help prompt counts as negative, like the other ask-later
                // and decline branches.
                dashboard.getRatingViewModel().recordNegative()
                dialog.getDialog().dismiss()
            }
            
            
}
    }

}
