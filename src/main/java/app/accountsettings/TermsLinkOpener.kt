/*
 * Opens the terms and conditions in ActTermsAndConditions for the LegalSettingsFragment it was
 * built with. The link from the locale response, a localized title and a type tag are passed as
 * intent extras, and invoke always returns Unit.
 */
package app.accountsettings

import android.content.Intent
import androidx.core.os.bundleOf
import net.rensatix.platform.R
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse
import net.rensatix.platform.views.authentication.ActTermsAndConditions

class TermsLinkOpener(private val host: LegalSettingsFragment,
                      private val response: PsLocaleResponse) : () -> Any {
    override fun invoke(): Any {
        // Open Legal Terms Web View
        host.run {
            val intent = Intent(requireContext(), ActTermsAndConditions::class.java)
            // These are the same extra keys the privacy opener uses, so the receiving activity
            // tells the two apart by the CONST_LEGAL_TERMS type value.
            intent.putExtras(bundleOf("CONST_WEB_LINK" to response.data.consent.urls.termsAndConditions,
                "CONST_WEB_TITLE" to getString(R.string.legal_terms),
                "CONST_WEB_TYPE" to "CONST_LEGAL_TERMS"))
            startActivity(intent)
        }
        return Unit
    }
}
