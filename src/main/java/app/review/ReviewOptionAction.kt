package app.review

import app.dashboard2.PsAppReviewFeedbackUiModel
import app.dialog.ActionDialog2
import app.util3.TimeUtilsKt
import net.rensatix.platform.data.models.PsAppReviewFeedbackOption
import net.rensatix.platform.views.rensatix.ActDashboard

/**
 * An option button of the app-review dialog (DashboardHandler kind 4; kind 1 the positive
 * dialog's options): closes the dialog and opens the option's page.
 */
class ReviewOptionAction(
    private val dashboard: ActDashboard,
    private val appReview: PsAppReviewFeedbackUiModel,
    private val dialog: ActionDialog2,
    private val option: PsAppReviewFeedbackOption,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.getDialog().dismiss()
        TimeUtilsKt.openUrl(dashboard, option.url)
    }
}
