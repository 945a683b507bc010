/*
 * Wraps a no-argument lambda as a callable by interface delegation. It offers one shared instance
 * that does nothing and one that records a delete-account cancel event.
 */
package app.accountsettings

import android.os.Bundle
import app.di.AppServicesKt.getAnalytics as eventLogger
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType

class DeleteAccountCancelAction(val action: () -> Unit) : () -> Unit by action {

    companion object {
        val noOp = DeleteAccountCancelAction { }
        val trackCancel = DeleteAccountCancelAction {
            // record is skipped when appServices is null, but logEvent still runs with the same
            // bundle.
            val eventData = Bundle().also {
                PsApplication.appServices?.record("rensatix_settings_delete_account_cancel", PsDataAnalyticType.EVENT, it)
            }
            eventLogger().logEvent("rensatix_settings_delete_account_cancel", eventData)
        }
    }

}
