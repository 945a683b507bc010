/*
 * Opens the privacy policy in ActTermsAndConditions for the LegalSettingsFragment it was built
 * with. The link comes from the stored locale response and is passed as intent extras together
 * with a localized title and a type tag. invoke always returns Unit.
 */
package app.accountsettings

import android.content.Intent
import androidx.core.os.bundleOf
import net.rensatix.platform.R
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse
import net.rensatix.platform.views.authentication.ActTermsAndConditions

class PrivacyPolicyLinkOpener(private val host: LegalSettingsFragment,
                              private val response: PsLocaleResponse) : () -> Any {
    override fun invoke(): Any {
        // Open Legal Privacy Web View
        host.run {
            val intent = Intent(requireContext(), ActTermsAndConditions::class.java)
            // The extra keys are plain strings, so the receiving activity has to read exactly
            // these names.
            intent.putExtras(bundleOf("CONST_WEB_LINK" to response.data.consent.urls.getPrivacyPolicy(),
                "CONST_WEB_TITLE" to getString(R.string.legal_privacy),
                "CONST_WEB_TYPE" to "CONST_LEGAL_PRIVACY"))
            startActivity(intent)
        }
        return Unit
    }
}
