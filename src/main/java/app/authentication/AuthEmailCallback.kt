/*
 * Callback for the email screen: case 0 revalidates on text change and refreshes the continue
 * button, while other cases store the value as the locale response and enable the consent
 * checkbox.
 */
package app.authentication

import net.rensatix.platform.data.models.rensatix.PsLocaleResponse

class AuthEmailCallback(
    private val fragment: AuthEmailFragment,
    private val caseId: Int
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        if (caseId == 0) {
            fragment.submitEmail("", false)
            AuthEmailFragment.updateContinueButton(fragment)
        } else {
            fragment.localeResponse = value as PsLocaleResponse
            fragment.binding.cbTermsAndConditions.isEnabled = true
            fragment.binding.cbTermsAndConditions.isActivated = true
        }
    }
}
