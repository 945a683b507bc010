/*
 * Click handler for the code screen: case 0 pops the fragment, while any other case logs a
 * code-request event to both analytics sinks, empties the six code fields and asks the listener
 * for a new verification.
 */
package app.authentication

import android.os.Bundle
import app.di.AppServicesKt.getAnalytics as analytics
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType

class AuthCodeActionLambda(
    private val fragment: AuthCodeFragment,
    private val caseId: Int
) : (() -> Unit) {
    override fun invoke() { this.runAction() }

    private fun runAction() {
        if (caseId == 0) {
            fragment.listener.popFragment()
        } else if (!fragment.isRemoving && !fragment.requireActivity().isFinishing) {
            val bundle = Bundle()
            PsApplication.analyticsRecorder?.record("app_authentication_code_requested", PsDataAnalyticType.EVENT, bundle)
            analytics().logEvent("app_authentication_code_requested", bundle)
            val fields = fragment.codeFields
            var index = 0
            val count = 6
            while (index < count) {
                fields[index].text.clear()
                ++index
            }

            fragment.listener.onVerificationRequested(fragment)
        }
    }
}
