/*
 * Click actions for the email screen, chosen by caseId: 0 closes the activity, 1 handles a consent
 * checkbox click, 2 opens the terms, and any other value opens the privacy policy.
 */
package app.authentication

import android.content.Intent
import app.coroutines2.BundleUtils
import net.rensatix.platform.R
import net.rensatix.platform.views.authentication.ActTermsAndConditions

class AuthEmailActionLambda(
    private val fragment: AuthEmailFragment,
    private val caseId: Int
) : (() -> Unit) {
    override fun invoke() { this.runAction() }
    private fun runAction() {
        if (caseId == 0) {
            fragment.requireActivity().finish()
        } else if (caseId == 1) {
            // The checkbox click turns on error display and revalidates the email without creating
            // a session, so the empty version is unused; it then refreshes the continue button.
            fragment.showErrors = true
            fragment.submitEmail("", false)
            AuthEmailFragment.updateContinueButton(fragment)
        } else if (caseId == 2) {
            val locale = fragment.localeResponse
            // Nothing happens until the locale response has loaded, since the link comes from its
            // consent URLs.
            if (locale != null) {
                // The viewer activity gets the link, a localized title and a type tag as extras;
                // the privacy branch below differs only in these values.
                val i = Intent(fragment.requireContext(), ActTermsAndConditions::class.java)
                i.putExtras(
                    BundleUtils.toBundle(
                        Pair(
                            "CONST_WEB_LINK",
                            locale.data.consent.urls.termsAndConditions
                        ), Pair(
                            "CONST_WEB_TITLE",
                            fragment.getString(R.string.signup_agree_terms)
                        ), Pair("CONST_WEB_TYPE", "CONST_LEGAL_TERMS")
                    )
                )
                fragment.startActivity(i)
            }
        } else {
            val locale = fragment.localeResponse
            if (locale != null) {
                val i = Intent(fragment.requireContext(), ActTermsAndConditions::class.java)
                i.putExtras(
                    BundleUtils.toBundle(
                        Pair(
                            "CONST_WEB_LINK",
                            locale.data.consent.urls.getPrivacyPolicy()
                        ), Pair(
                            "CONST_WEB_TITLE",
                            fragment.getString(R.string.signup_agree_privacy)
                        ), Pair("CONST_WEB_TYPE", "CONST_LEGAL_PRIVACY")
                    )
                )
                fragment.startActivity(i)
            }
        }
    }
}
