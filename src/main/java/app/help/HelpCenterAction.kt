/*
 * Dispatches on an integer mode to read an extra from the help center activity's launch intent or
 * to perform one of its button actions. The read modes return a string, a matched product type or
 * the support URL. The action modes open a URL or screen, or finish the activity. They report each
 * tap to the app services recorder and to the analytics logger with the same empty bundle, then
 * send feedback analytics through the activity's view model.
 */
package app.help

import android.os.Bundle
import app.di.AppServicesKt.getAnalytics as serviceLocator
import app.navigation.ServiceConfig
import app.util3.TimeUtilsKt.openUrl
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.views.rensatix.help.ActHelpCenter
import net.rensatix.platform.views.rensatix.help.ActSuggestions

/** Help center actions and intent extras of [ActHelpCenter], selected by [mode]. */
class HelpCenterAction(private val host: ActHelpCenter, private val mode: Int) {

    fun get(): Any? {
        return when (mode) {
            4 -> host.intent.getStringExtra("INTENT_MAP_PRODUCT_FIRMWARE")
            6 -> host.intent.getStringExtra("CONST_THING_NAME")
            // Null when the extra is absent or when no product type has that productIdentifier;
            // the first match wins.
            5 -> host.intent.getStringExtra("INTENT_MAP_PRODUCT_TYPE")?.let { type ->
                PsProductType.entries.firstOrNull { it.productIdentifier == type }
            }
            2 -> {
                openUrl(host, ServiceConfig.liveChatUrl)
                val props = Bundle()
                // The record call is skipped when appServices is null, while logEvent below still
                // runs.
                PsApplication.appServices?.record(
                    "app_help_center_live_chat_tapped",
                    PsDataAnalyticType.EVENT,
                    props,
                )
                serviceLocator().logEvent("app_help_center_live_chat_tapped", props)
                host.helpSupportViewModel.sendFeedbackAnalytics(
                    "Live_Chat",
                    mapOf(
                        "Flow" to
                            "live_chat"
                    ),
                    host
                )
            }
            // Opens the URL held in host.backDelegate, then reports the tap the same way as the
            // live chat branch.
            1 -> {
                openUrl(host, host.backDelegate)
                val props = Bundle()
                PsApplication.appServices?.record(
                    "app_help_center_support_site_tapped",
                    PsDataAnalyticType.EVENT,
                    props,
                )
                serviceLocator().logEvent("app_help_center_support_site_tapped", props)
                host.helpSupportViewModel.sendFeedbackAnalytics(
                    "Support_Site",
                    mapOf(
                        "Flow" to
                            "support_site"
                    ), host
                )
            }
            0 -> {
                host.finish()
            }
            3 -> {
                host.helpSupportViewModel.sendFeedbackAnalytics(
                    "Feedback_Error_Reported",
                    mapOf(
                        "Flow"
                                to "suggestions"
                    ), host
                )
                // Feedback analytics are sent before the suggestions screen starts. The product
                // type passed on is null when supportSiteDelegate is null.
                host.startActivity(
                    ActSuggestions.createIntent(
                        context = host,
                        productType = host.supportSiteDelegate?.productIdentifier,
                        firmwareVersion = host.liveChatDelegate,
                        productName = host.suggestionsDelegate,
                    ),
                )
            }
            else -> host.intent.getStringExtra("INTENT_MAP_SUPPORT_URL") ?: ServiceConfig.supportUrl
        }
    }

}
