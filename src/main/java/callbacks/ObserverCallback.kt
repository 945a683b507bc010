package callbacks

import app.accountsettings.LegalSettingsFragment
import app.accountsettings.PrivacyPolicyLinkOpener
import app.accountsettings.TermsLinkOpener
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse
import net.rensatix.platform.views.rensatix.settings.ActSettings

/**
 * Kind-indexed observer of a screen's live data. Kind 7: the legal settings screen got the
 * locale, so its progress closes and the two links open the locale's privacy and terms pages.
 */
class ObserverCallback(private val kind: Int, private val owner: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            7 -> {
                val fragment = owner as LegalSettingsFragment
                val response = value as? PsLocaleResponse ?: return
                (fragment.activity as? ActSettings)?.dismissProgressDialog()
                fragment.binding.privacyPolicy.apply {
                    isEnabled = true
                    isActivated = true
                    subscribeThrottledClicks(PrivacyPolicyLinkOpener(fragment, response))
                }
                fragment.binding.termsOfUse.apply {
                    isEnabled = true
                    isActivated = true
                    subscribeThrottledClicks(TermsLinkOpener(fragment, response))
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
