/*
 * Replaces the current dialog with one of two follow-up prompts in the rating flow, picked by
 * selector: 0 builds the store-rating prompt, and any other value builds the help prompt. Each
 * path first dismisses the given dialog, then builds a new PsButtonsDialogView on the dashboard.
 * Its buttons are wired to RatingDialogAction instances that hold the new dialog, so each action
 * dismisses the prompt it belongs to. A screen view tagged with the product type's identifier is
 * logged before the prompt is shown.
 */
package app.binding

import app.analytics.AnalyticsTracker
import app.coroutines2.BundleUtils
import app.dialog.DismissAction
import app.functional.Supplier
import app.dialog.PsButtonsDialogView
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.rensatix.ActDashboard

class RatingDialogLauncher(
    
    val dialog: PsButtonsDialogView,
    val dashboard: ActDashboard,
    val productType: PsProductType,
    val selector: Int) : () -> Unit {
    override fun invoke() {
        showRatingPrompt()
    }

    fun showRatingPrompt() {
        
        when(selector) {
            0 -> {
                // The caller's dialog is dismissed before the new prompt is built, so the two are
                // not shown together.
                dialog.getDialog().dismiss()
                PsButtonsDialogView(dashboard).apply {
                    bindContent(
                        dashboard.getString(R.string.alert_rating_title),
                        dashboard.getString(R.string.alert_rating_desc),
                        dashboard.getString(R.string.btn_yes),
                        dashboard.getString(R.string.btn_not_now)
                    )
                    // The primary button maps to action 0, which records a positive outcome and
                    // opens the store.
                    setPrimaryClickListener(RatingDialogAction(
                        dashboard = dashboard,
                        dialog = this,
                        0))
                    // Action 1, the decline, is bound to btnSecond through a throttled click
                    // subscription wrapped in DismissAction. This is separate from the secondary
                    // listener that the next call sets to action 2.
                    getBinding().btnSecond.subscribeThrottledClicks(
                        DismissAction(Supplier { RatingDialogAction(
                        dashboard = dashboard,
                        dialog = this,
                        1)() }, this))
                    setSecondaryClickListener (RatingDialogAction(
                        dashboard = dashboard,
                        dialog = this,
                        2))
                    // The store prompt is logged as app_rating_store_dialog with the product
                    // identifier under ps_product_type.
                    AnalyticsTracker.trackScreen(
                        dashboard,
                        "app_rating_store_dialog",
                        BundleUtils.buildBundle("ps_product_type" to productType.productIdentifier)
                    )
                }.showDialog(false, true).show()
            }
            else -> {
                dialog.getDialog().dismiss()
                PsButtonsDialogView(dashboard).apply {
                    bindContent(
                        dashboard.getString(R.string.alert_help_rating_title),
                        dashboard.getString(R.string.alert_help_rating_desc),
                        dashboard.getString(R.string.alert_help_rating_btn_yes),
                        dashboard.getString(R.string.alert_help_rating_btn_no)
                    )
                    // In the help prompt, the primary button maps to action 4, which opens the
                    // help center. btnSecond maps to 5, which opens suggestions. The secondary
                    // listener maps to 6, which runs the help ask-later branch.
                    setPrimaryClickListener(RatingDialogAction(
                        dashboard = dashboard,
                        dialog = this,
                        4))
                    getBinding().btnSecond.subscribeThrottledClicks(
                        DismissAction(Supplier { RatingDialogAction(
                        dashboard = dashboard,
                        dialog = this,
                        5)() }, this))
                    setSecondaryClickListener (RatingDialogAction(
                        dashboard = dashboard,
                        dialog = this,
                        6))
                    // A different screen name from the store prompt keeps the two prompts apart in
                    // analytics, while both use the same product identifier key.
                    AnalyticsTracker.trackScreen(
                        dashboard,
                        "app_rating_help_dialog",
                        BundleUtils.buildBundle("ps_product_type" to productType.productIdentifier)
                    )
                }.showDialog(false, true).show()
            }
            
}
    }

}
