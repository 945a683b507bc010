/*
 * Handles the linking-account screen's async results as one function object chosen by mode. Mode 0
 * takes an Outcome and starts polling when it is idle and the intro should show. Mode 1 handles
 * the Alexa URL fetch: on success it clears stored link state, then opens the Alexa app by URL or
 * launches the fallback screen with the URLs. Any other mode handles the link check: true opens
 * the status screen and finishes, while an error or false goes to openNextScreen.
 */
package alexa.linking

import android.content.Intent
import android.net.Uri
import app.connection2.Outcome
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.prefs.AppPreferences.sharedPreferences
import app.ui.widget.Intrinsics.isPackageInstalled
import net.rensatix.platform.R
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLwaFallback

class AlexaLinkingResultHandler(val account: ActAlexaLinkingAccount, val mode: Int) : Function1<Any, Unit> {
    override operator fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                p1 as Outcome
                if (p1.idle && account.shouldShowIntro) {
                    account.startPolling()
                }
            }

            else -> handleResult(p1 as ActivityState)
        }
    }

    /**
     * Each branch dismisses the progress dialog first. A result that is neither Left nor Right
     * does nothing more.
     */
    private fun handleResult(result: ActivityState) {
        when (mode) {
            1 -> {
                account.dismissProgressDialog()
                if (result is Left) {
                    // Error getting Alexa Url
                    account.openNextScreen()
                } else if (result is Right) {
                    // Success: reset the stored link state, then open the Alexa app or the fallback screen
                    val data = result.value as PsAlexaUrlsResult
                    account.getViewModel().clearAlexaState()

                    val prefsEditor = sharedPreferences.edit()
                    prefsEditor.remove("PREF_SMF_AWS_DRS_SKILL_ENABLED")
                    prefsEditor.apply()

                    account.getViewModel().clearLastScreenSource()

                    // Only this path saves the screen source again, after clearLastScreenSource
                    // above removed the stored one.
                    if (isPackageInstalled(account, account.getString(R.string.amazon_alexa_package_prod))) { // We have Alexa App -> launch it
                        account.saveScreenSource()
                        account.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.alexaAppUrl)))
                    } else { // Launch fallback screen
                        // The fallback opens through resultLauncher, so its result returns to this
                        // screen.
                        account.resultLauncher.launch(Intent(account, ActAlexaLwaFallback::class.java).apply {
                            putExtra("alexa_url", data)
                        })
                    }
                }
            }

            else -> {
                account.dismissProgressDialog()
                if (result is Left) {
                    account.openNextScreen()
                } else if (result is Right) {
                    if (result.value as Boolean) {
                        // Success, open the link status screen
                        val lastScreenSource = sharedPreferences.getString("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE", null)?.let { ScreenSource.valueOf(it) }

                        // The stored source is parsed with ScreenSource.valueOf, which throws if
                        // the stored text is not a constant name. The status intent gets true as
                        // its success flag.
                        account.startActivity(LinkAccountStatusIntent.createIntent(account, account.getViewModel().getLastScreenSourceThingName(), lastScreenSource, true))

                        // Clearing runs only after the intent is built, because the thing name and
                        // source were read from the stored values first.
                        account.getViewModel().clearLastScreenSource()
                        account.finish()
                    } else {
                        account.openNextScreen()
                    }
                }
            }
        }
    }
}
