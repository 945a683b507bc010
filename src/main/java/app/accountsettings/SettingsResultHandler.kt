/*
 * Reacts to the outcome of a family-sharing invite on FamilySharingInviteFragment, choosing the
 * branch by the index given at construction. Index 0 takes a nullable Boolean success flag, and
 * any other index takes a nullable error message. Both branches dismiss the progress dialog first,
 * and invoke always returns Unit.
 */
package app.accountsettings

import app.di.AppServicesKt.getAnalytics as analyticsLogger
import android.os.Bundle
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.views.rensatix.settings.ActSettings

class SettingsResultHandler(private val f: FamilySharingInviteFragment, private val resultIndex: Int)
    : (Any?) -> Any {
    override fun invoke(thing: Any?): Any {
        when (resultIndex) {
            0 -> {
                // Only true counts as success. With false or null, the dialog is dismissed and the
                // screen stays open.
                val result = thing as Boolean?
                with (f) {
                    (activity as ActSettings).dismissProgressDialog()
                    if (result == true) {
                        val extras = Bundle()
                        PsApplication.appServices?.record(
                            "app_sharing_member_added",
                            PsDataAnalyticType.EVENT, extras)
                        analyticsLogger().logEvent(
                            "app_sharing_member_added", extras)
                        // On success, the event goes to both recorders before the back press
                        // leaves the invite screen.
                        this.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            else -> {
                val errorMessage = thing as String?
                with (f) {
                    (activity as ActSettings).dismissProgressDialog()
                    // Messages must match these texts exactly. Any other text, including a change
                    // in case or punctuation, or null, shows no dialog, so the user sees only the
                    // progress dialog close.
                    when (errorMessage) {
                        "Invitee is not found in the system" ->
                            showErrorDialog(
                                getString(R.string.error_share_id_not_found_title),
                                getString(R.string.error_share_id_not_found_message),
                                getString(R.string.ok_caps))
                        "Validation error: Owner email and invitee can not be same" ->
                            showErrorDialog(
                                getString(R.string.error_family_sharing_same_email_title),
                                getString(R.string.error_family_sharing_same_email_message),
                                getString(R.string.ok_caps))
                        "email must be a valid email" ->
                            showErrorDialog(
                                getString(R.string.error_family_sharing_email_format_title),
                                getString(R.string.error_family_sharing_email_format_message),
                                getString(R.string.ok_caps))
                    }
                }
            }
        }
        return Unit
    }
}
