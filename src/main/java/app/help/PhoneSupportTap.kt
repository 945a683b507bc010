/*
 * Reports a phone support tap to the app services recorder, when one exists, and to the analytics
 * logger.
 */
package app.help

import android.os.Bundle
import app.di.AppServicesKt.getAnalytics as serviceLocator
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType

/** Logs an analytics event when the user taps phone support. */
object PhoneSupportTap : (String) -> Unit {

    /**
     * The phone number is not used, and both sinks receive the same empty bundle.
     */
    override fun invoke(phoneNumber: String) {
        val props = Bundle()
        PsApplication.appServices?.record(
            "app_help_center_phone_support_tapped",
            PsDataAnalyticType.EVENT,
            props,
        )
        serviceLocator().logEvent("app_help_center_phone_support_tapped", props)
    }
}
