/*
 * Dispatches the linking-account screen's actions by mode from one function object. Modes 0 to 2
 * are UI actions that run through dispatchAction and return Unit. Modes 3, 4 and any other mode
 * read the deep-link flag, screen source and thing name from the intent. Mode 1 logs analytics,
 * shows progress and requests the Alexa URL, moving from IO to the main thread before handing the
 * result to DrsCallback.
 */
package alexa.linking

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.mivodex.DrsCallback
import app.util3.SessionStateKt.generateSessionState
import app.util3.getParcelableFromIntent
import app.util3.ioToMainSingle
import app.util3.addTo
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount

class AlexaLinkingAccountAction(val account: ActAlexaLinkingAccount, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> dispatchAction()
            1 -> dispatchAction()
            2 -> dispatchAction()
            3 -> return account.intent.getBooleanExtra("using_deep_link", false)
            4 -> return account.intent.getParcelableFromIntent("screen_source", ScreenSource::class.java)
            else -> return account.intent.getStringExtra("CONST_THING_NAME")
        }

        // Reached only for modes 0 to 2, so UI actions yield Unit.
        return Unit
    }

    private fun dispatchAction() {
        when (mode) {
            0 -> account.onBackPressedDispatcher.onBackPressed()

            1 -> {
                val params = bundleOf()
                AnalyticsTracker.putLocale(account, params)
                AnalyticsTracker.trackEvent("smf_drs_link_account_get_started_tapped", params)

                account.showProgressDialog(true)

                account.getViewModel().apply {
                    val state = generateSessionState()

                    // The request carries a newly generated session state. Success goes to
                    // DrsCallback mode 2 and errors to mode 3, and the subscription is added to
                    // the view model's disposables.
                    alexaRepository.alexaService.getUrl(state)
                            .ioToMainSingle()
                            .subscribe(DrsCallback(this, 2), DrsCallback(this, 3))
                            .addTo(disposables)
                }
            }

            else -> {
                // Reached only for mode 2, the later choice: it logs the tap, then goes back like
                // mode 0.
                val params = bundleOf()
                AnalyticsTracker.putLocale(account, params)
                AnalyticsTracker.trackEvent("smf_drs_link_account_later_tapped", params)

                account.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
