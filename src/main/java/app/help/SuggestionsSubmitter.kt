/*
 * Dispatches on an integer mode. Mode 0 validates and submits the feedback form, and every other
 * mode returns a string extra from the suggestions activity's intent. Submission reads the form
 * through the activity's binding and its selected product state. It shows field errors, hands a
 * complete form to the feedback view model and reports the attempt to analytics.
 */
package app.help

import androidx.core.os.bundleOf
import app.di.AppServicesKt.getAnalytics as serviceLocator
import extensions.fadeIn
import extensions.fadeOutInvisible
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.views.rensatix.help.ActSuggestions

/** Submits the suggestion form or reads the intent extras of [ActSuggestions], selected by [mode]. */
class SuggestionsSubmitter(
    private val host: ActSuggestions,
    private val mode: Int,
) {

    fun get(): Any? {
        return when (mode) {
            1 -> host.intent.getStringExtra("INTENT_MAP_PRODUCT_FIRMWARE")
            2 -> host.intent.getStringExtra("INTENT_MAP_PRODUCT_TYPE")
            0 -> run {
                // Both the feedback error and the product error are updated before deciding, so an
                // empty form shows both errors at once.
                if (host.binding.etFeedback.text.isNullOrBlank()) {
                    host.binding.tvFeedbackBodyError.fadeIn()
                    host.binding.etFeedback.setBackgroundResource(R.drawable.input_error)
                } else {
                    host.binding.tvFeedbackBodyError.fadeOutInvisible()
                    host.binding.etFeedback.setBackgroundResource(R.drawable.input_primary)
                }
                host.showProductError(host.selectedProductSummary == null)
                val isFormComplete = !host.binding.etFeedback.text.isNullOrBlank() && host.selectedProductSummary != null

                // Only non-blank text together with a selected product is sent, and only then is
                // the progress dialog shown.
                if (isFormComplete) {
                    host.showProgressDialog(true)
                    val model = host.feedbackViewModel
                    val feedback = host.binding.etFeedback.text.toString()
                    val (thingName, productType) = host.selectedProductInfo
                    val productFirmwareVersion = host.selectedThingName
                    model.sendFeedback(host, feedback, thingName, productType, productFirmwareVersion)
                }
                // The tap is reported whether or not the form was complete. ps_completed carries
                // true or false, and the view model analytics get the same flag as a string.
                val props = bundleOf("ps_completed" to isFormComplete)
                PsApplication.appServices?.record(
                    "app_suggestions_submit_tapped",
                    PsDataAnalyticType.EVENT,
                    props,
                )
                serviceLocator().logEvent("app_suggestions_submit_tapped", props)
                host.feedbackViewModel.sendFeedbackAnalytics(
                    "Help_Center",
                    mapOf(
                        "suggestions_form_complete" to isFormComplete.toString(),
                    ),
                    host
                )
                // Makes this branch's value Unit whatever the analytics call returns.
                Unit
            }
            else -> host.intent.getStringExtra("CONST_THING_NAME")
        }
    }

}
