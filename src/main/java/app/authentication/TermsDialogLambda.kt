/*
 * Fills a dialog builder for the terms activity: case 0 builds the 'where is your device' message
 * and any other case the 'not listed terms' one, each with an OK button whose listener carries the
 * same case number.
 */
package app.authentication

import app.dialog.AlertDialogBuilder
import net.rensatix.platform.R
import net.rensatix.platform.views.authentication.ActTermsAndConditions

class TermsDialogLambda(
    private val conditions: ActTermsAndConditions,
    private val caseId: Int
) : ((AlertDialogBuilder) -> Unit) {
    override fun invoke(builder: AlertDialogBuilder) { showDialog(builder) }
    private fun showDialog(builder: AlertDialogBuilder) {
        if (caseId == 0) {
            builder.setTitle(R.string.title_where_is_your_device)
            builder.setMessage(R.string.if_not_find_device)
            // Both branches use the same OK label; only the texts and the listener case differ.
            val onClickListener = FinishOnClickListener(conditions,0)
            builder.setPositiveButton(R.string.button_positive_ok, onClickListener)
        } else {
            builder.setTitle(R.string.not_listed_terms_title)
            builder.setMessage(R.string.not_listed_terms_message)
            val onClickListener = FinishOnClickListener(conditions,1)
            builder.setPositiveButton(R.string.button_positive_ok, onClickListener)
        }
    }
}
