/*
 * Continue click: after the locale loads, enables errors and submits the email with its consent
 * version.
 */
package app.authentication

class NotGetStartedAction(private val fragment: AuthEmailFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.localeResponse != null) {
            fragment.showErrors = true
            fragment.submitEmail(fragment.localeResponse!!.data.consent.version, true)
        }
    }
}
