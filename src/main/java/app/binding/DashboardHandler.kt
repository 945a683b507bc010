/*
 * Serves as several different callbacks for the dashboard activity, with the behaviour picked by
 * kind: a logged-in check, observers for pet, product-status and connected-product lists, a
 * renderer for review-dialog states, a store opener and an alert-dialog setup step. Handlers
 * create other handlers: kind 0 passes a kind-6 handler to showDialog, and the kind-6 path makes a
 * kind-5 handler the negative button's action. Each review dialog is saved in
 * dashboard.currentReviewDialog so that the next state can dismiss it first. Every review button
 * and cancel path records its event twice, through appServices.saveAnalytic and the analytics
 * logger, using a bundle built from the product type.
 */
package app.binding

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialog.AlertDialogBuilder
import app.base2.BaseMqttActivity
import app.dashboard2.AskForFeedback
import app.dashboard2.NegativeFeedback
import app.dashboard2.PositiveFeedback
import app.dashboard2.ReviewDialogState
import app.di.AppServicesKt.getAnalytics as analyticsLogger
import app.dialog.ActionDialog2
import app.dialog.ButtonType
import app.dialog.PsDialogButton
import app.review.ReviewOptionAction
import app.schedule.ui.AppUtils
import app.dialog.copy
import net.rensatix.platform.data.models.PsAppReviewFeedbackOption
import app.util3.defaultImageSizes
import app.util3.openHelpCenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.rensatix.ActDashboard
import net.rensatix.platform.views.rensatix.help.ActSuggestions

/**
 * The kind is fixed at construction, so one instance always plays the same role, and its argument
 * must match what that kind casts to.
 */
class DashboardHandler(
    @JvmField val dashboard: ActDashboard,
    @JvmField val kind: Int
) : (Any) -> Unit {

    /**
     * The cast of obj depends on kind, so passing the wrong type for a kind fails with a
     * ClassCastException rather than being ignored.
     */
    override fun invoke(obj: Any) {
        when (this.kind) {
            0 -> {
                val isLoggedIn = obj as Boolean

                if (!isLoggedIn) {
                    // Kind 6 matches no explicit branch, so this handler runs the else branch,
                    // which casts its argument to AlertDialogBuilder.
                    this.dashboard.showDialog(DashboardHandler(this.dashboard, 6), true)
                }

                return Unit
            }

            // These three kinds share the list cast and then branch again on kind inside
            // handleResult.
            1, 2, 3 -> {
                val list = obj as List<*>

                handleResult(list)

                return Unit
            }

            4 -> {
                val ps_reviewDialog = obj as ReviewDialogState

                // Any dialog from an earlier state is dismissed and the reference cleared before
                // the new state is handled, so dialogs do not stack; this happens even when the
                // new state is none of the three handled subtypes, which leaves nothing showing.
                this.dashboard.currentReviewDialog?.let {
                    it.dismiss()
                    this.dashboard.currentReviewDialog = null
                }

                if (ps_reviewDialog is AskForFeedback) {
                    val productType = ps_reviewDialog.productType

                    this.dashboard.logProductEvent(
                        "rensatix_review_general_dialog",
                        productType
                    )

                    val actionDialog = ActionDialog2(this.dashboard)
                    // The message string is formatted with the product's own title string, so one
                    // resource serves every product type.
                    actionDialog.setContent(
                        this.dashboard.getString(2131952405, this.dashboard.getString(productType.productTitle)),
                        null
                    )

                    // The action is a method reference on the view model, so the click only asks
                    // the view model to move on to positive feedback.
                    val positiveButton = PsDialogButton(
                        this.dashboard.getString(2131952403),
                        defaultImageSizes().copy(start = 2131166133, top = 2131166118, end = 2131166133),
                        this.dashboard.dashboardViewModel::openPositiveFeedbackDialog,
                        true, ButtonType.DEFAULT_PRIMARY, 0
                    )
                    val negativeButton = PsDialogButton(
                        this.dashboard.getString(2131952404),
                        defaultImageSizes().copy(start = 2131166133, end = 2131166133),
                        this.dashboard.dashboardViewModel::openNegativeFeedbackDialog,
                        true, ButtonType.DEFAULT_PRIMARY, 0
                    )
                    // This ask-later only clears the selected product type, while the ask-later
                    // paths of the positive and negative dialogs call sendAskMeLater.
                    val askLaterButton = PsDialogButton(
                        this.dashboard.getString(2131952402), null,
                        {
                            val exportToBundle = this.dashboard.productTypeBundle(productType)

                            PsApplication.appServices
                                ?.saveAnalytic(
                                    "rensatix_review_general_ask_later",
                                    PsDataAnalyticType.EVENT,
                                    exportToBundle
                                )

                            analyticsLogger()
                                .logEvent("rensatix_review_general_ask_later", exportToBundle)

                            this.dashboard.dashboardViewModel.clearSelectedProductType()
                        },
                        false, ButtonType.TEXT_PRIMARY, 0x12
                    )

                    val buttons = listOf(positiveButton, negativeButton, askLaterButton)
                    actionDialog.setButtons(buttons)

                    // Cancelling the dialog repeats the ask-later button's logging and clearing,
                    // so a dismissal is recorded under the same event name as a tap on ask later.
                    actionDialog.setCancelAction {
                        val b = this.dashboard.productTypeBundle(productType)

                        PsApplication.appServices
                            ?.saveAnalytic(
                                "rensatix_review_general_ask_later",
                                PsDataAnalyticType.EVENT,
                                b
                            )

                        analyticsLogger()
                            .logEvent("rensatix_review_general_ask_later", b)

                        this.dashboard.dashboardViewModel.clearSelectedProductType()
                        // The lambda returns Unit explicitly to match the cancel action's expected
                        // type.
                        Unit
                    }

                    // The created dialog is saved before it is shown so that a later state can
                    // dismiss it through currentReviewDialog.
                    val create = actionDialog.showDialog(true, true)
                    this.dashboard.currentReviewDialog = create
                    create.show()
                } else if (ps_reviewDialog is PositiveFeedback) {
                    val appReview = ps_reviewDialog.appReview

                    this.dashboard.logProductEvent(
                        "rensatix_review_positive_dialog",
                        appReview.productType
                    )

                    val actionDialog2 = ActionDialog2(this.dashboard)
                    actionDialog2.setContent(appReview.title, appReview.description)

                    // One button is built for each feedback option, and each gets a
                    // ReviewOptionAction that holds the review, this dialog and the option.
                    val buttons = appReview.options.map { option ->
                        PsDialogButton(
                            (option as PsAppReviewFeedbackOption).text,
                            defaultImageSizes().copy(start = 2131166127, end = 2131166127),
                            ReviewOptionAction(this.dashboard, appReview, actionDialog2, option, 1),
                            true, ButtonType.DEFAULT_PRIMARY, 0
                        )
                    }

                    // The not-now button is put first, and the option buttons are appended after
                    // it by list concatenation.
                    val allButtons = listOf(
                                    PsDialogButton(
                                            this.dashboard.getString(2131952419),
                                            null,
                                            {
                                                val b = this.dashboard.productTypeBundle(appReview.productType)

                                                PsApplication.appServices
                                                        ?.saveAnalytic(
                                                                "rensatix_review_positive_not_now",
                                                                PsDataAnalyticType.EVENT,
                                                                b
                                                        )

                                                analyticsLogger()
                                                        .logEvent("rensatix_review_positive_not_now", b)

                                                // Unlike the general dialog's ask-later, this path
                                                // passes the product type to sendAskMeLater.
                                                this.dashboard.dashboardViewModel.sendAskMeLater(appReview.productType)
                                            },
                                            false,
                                            ButtonType.TEXT_PRIMARY, 0
                                    )
                            ) + buttons

                    actionDialog2.setButtons(allButtons)

                    // Cancelling mirrors the not-now button, with the same event name and the same
                    // sendAskMeLater call.
                    actionDialog2.setCancelAction {
                        val b = this.dashboard.productTypeBundle(appReview.productType)

                        PsApplication.appServices
                                ?.saveAnalytic(
                                        "rensatix_review_positive_not_now",
                                        PsDataAnalyticType.EVENT,
                                        b
                                )

                        analyticsLogger()
                                .logEvent("rensatix_review_positive_not_now", b)

                        this.dashboard.dashboardViewModel.sendAskMeLater(appReview.productType)
                        Unit
                    }

                    val create2 = actionDialog2.showDialog(true, true)
                    this.dashboard.currentReviewDialog = create2
                    create2.show()
                } else if (ps_reviewDialog is NegativeFeedback) {
                    val productType = ps_reviewDialog.productType

                    this.dashboard.logProductEvent(
                        "rensatix_review_negative_dialog",
                        productType
                    )

                    val actionDialog3 = ActionDialog2(this.dashboard)
                    actionDialog3.setContent(
                        this.dashboard.getString(2131952413),
                        null
                    )

                    // Logs, opens the help center for this product type and then clears the
                    // selected product type.
                    val helpCenterButton = PsDialogButton(
                        this.dashboard.getString(2131952411),
                        defaultImageSizes().copy(start = 2131166120, top = 2131166118, end = 2131166120),
                        {
                            val b = this.dashboard.productTypeBundle(productType)

                            PsApplication.appServices
                                    ?.saveAnalytic(
                                            "rensatix_review_negative_help_center",
                                            PsDataAnalyticType.EVENT,
                                            b
                                    )

                            analyticsLogger()
                                    .logEvent("rensatix_review_negative_help_center", b)

                            this.dashboard.openHelpCenter(productType)

                            this.dashboard.dashboardViewModel.clearSelectedProductType()
                        },
                        true, ButtonType.DEFAULT_PRIMARY, 0
                    )
                    // Logs, starts the suggestions screen with the product's identifier and two
                    // null arguments, then clears the selection.
                    val suggestionsButton = PsDialogButton(
                        this.dashboard.getString(2131952412),
                        defaultImageSizes().copy(start = 2131166120, end = 2131166120),
                        {
                            val b = this.dashboard.productTypeBundle(productType)

                            PsApplication.appServices
                                    ?.saveAnalytic(
                                            "rensatix_review_negative_suggestions",
                                            PsDataAnalyticType.EVENT,
                                            b
                                    )

                            analyticsLogger()
                                    .logEvent("rensatix_review_negative_suggestions", b)

                            this.dashboard.startActivity(ActSuggestions.createIntent(
                                        this.dashboard, productType.productIdentifier, null, null
                                )
                            )

                            this.dashboard.dashboardViewModel.clearSelectedProductType()
                        },
                        true, ButtonType.DEFAULT_PRIMARY, 0
                    )
                    // This is the only negative-dialog button that calls sendAskMeLater instead of
                    // clearing the selection.
                    val askLaterButton2 = PsDialogButton(
                        this.dashboard.getString(2131952410), null,
                        {
                            val b = this.dashboard.productTypeBundle(productType)

                            PsApplication.appServices
                                    ?.saveAnalytic(
                                            "rensatix_review_negative_ask_later",
                                            PsDataAnalyticType.EVENT,
                                            b
                                    )

                            analyticsLogger()
                                    .logEvent("rensatix_review_negative_ask_later", b)

                            this.dashboard.dashboardViewModel.sendAskMeLater(productType)
                        },
                        false, ButtonType.TEXT_PRIMARY, 0x12
                    )

                    val buttons2 = listOf(
                            helpCenterButton, suggestionsButton, askLaterButton2)
                    actionDialog3.setButtons(buttons2)

                    // Cancelling counts as ask-later, with the same event and the same
                    // sendAskMeLater call.
                    actionDialog3.setCancelAction {
                        val b = this.dashboard.productTypeBundle(productType)

                        PsApplication.appServices
                                ?.saveAnalytic(
                                        "rensatix_review_negative_ask_later",
                                        PsDataAnalyticType.EVENT,
                                        b
                                )

                        analyticsLogger()
                                .logEvent("rensatix_review_negative_ask_later", b)

                        this.dashboard.dashboardViewModel.sendAskMeLater(productType)
                        Unit
                    }

                    val create3 = actionDialog3.showDialog(true, true)
                    this.dashboard.currentReviewDialog = create3
                    create3.show()
                }

                return Unit
            }

            5 -> {
                // Kind 5 ignores its argument, so it can serve directly as a button action.
                AppUtils.openPlayStore(this.dashboard)

                return Unit
            }

            else -> {
                // Reached for kind 6 and for any kind outside 0 to 5.
                val builder = obj as AlertDialogBuilder

                builder.setTitle(2131951988)
                builder.setMessage(2131951987)

                val str = this.dashboard.getString(2131951989)
                // Despite its name, this is a kind-5 handler used as the negative button's click
                // action.
                val intent = DashboardHandler(this.dashboard, 5)
                // The call is made with the dashboard as receiver.
                with(this.dashboard) { builder.setNegativeButton(str, intent) }

                return Unit
            }
        }
    }

    /**
     * Called only from invoke for kinds 1 to 3; the list's element type is trusted according to
     * kind.
     */
    fun handleResult(it: List<*>) {
        when (this.kind) {
            1 -> {
                // The dashboard's pet list is kept as the pets sorted by name followed by one
                // trailing null entry, which this branch appends after every rebuild.
                val present = this.dashboard.pets
                val pets = it as List<PsModelPet>

                // Rebuild only when the non-null entries differ from the sorted new pets
                if (present.size - 1 != it.size || present.filterNotNull() != pets.sortedBy { pet -> pet.name }) {
                    // The list is cleared and refilled in place rather than replaced, so any
                    // adapter that holds this same list sees the new contents.
                    present.clear()
                    present.addAll(pets.sortedBy { pet -> pet.name })
                    present.add(null)

                    // The whole adapter is refreshed, and nothing happens if the RecyclerView has
                    // no adapter yet.
                    this.dashboard.binding.rvPets.adapter?.notifyDataSetChanged()
                }
            }

            2 -> {
                // Kind 2 ignores the list's contents and only triggers a status refresh with true.
                this.dashboard.updateProductStatuses(true)
            }

            else -> {
                // Running in lifecycleScope ties the delayed loop to the activity's lifecycle, so
                // it stops if that scope is cancelled partway through.
                this.dashboard.lifecycleScope.launch {
                    // For three products, the events are sent at about 0, 500 and 1000 ms, and an
                    // empty list sends nothing.
                    for (productType in it as List<PsProductType>) {
                        // Only the product's identifier goes into the bundle, under the key
                        // ps_product_type.
                        val b = bundleOf("ps_product_type" to productType.productIdentifier)

                        PsApplication.appServices
                            ?.saveAnalytic(
                                "app_products_connected_updated",
                                PsDataAnalyticType.EVENT,
                                b
                            )

                        analyticsLogger()
                            .logEvent("app_products_connected_updated", b)

                        // Space out the events for consecutive products
                        delay(500L)
                    }
                }
            }
        }
    }
}
