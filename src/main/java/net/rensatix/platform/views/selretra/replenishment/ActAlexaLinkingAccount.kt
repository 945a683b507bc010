/*
 * Runs the Alexa account-linking dialog. It stores where the user came from, watches the view
 * model's Alexa URL and skill-status live data, and passes their values and connection changes to
 * AlexaLinkingResultHandler. A RESULT_OK from the result launcher starts polling the skill status
 * behind a progress dialog. The screen source and thing name are kept in the view model, so a
 * later launch of this screen, including the deep-link return, can still read them. openNextScreen
 * reads them back, opens the status screen and then clears them.
 */
package net.rensatix.platform.views.selretra.replenishment

import alexa.linking.AlexaLinkingAccountAction
import alexa.linking.AlexaLinkingResultHandler
import alexa.linking.LinkAccountStatusIntent
import alexa.linking.LinkingAccountIntent
import alexa.linking.ScreenSource
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.base2.InjectingActivity
import app.connection2.Outcome
import app.binding.ViewBindingFactory
import app.ui.binding.TwoButtonDialogBinding
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel
import app.util3.observeLiveData
import app.util3.showGenericError
import extensions.subscribeThrottledClicks

class ActAlexaLinkingAccount : InjectingActivity(15) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 22).invoke() as TwoButtonDialogBinding }
    private val drsViewModel: PsSmfDrsViewModel by viewModels()
    fun getViewModel(): PsSmfDrsViewModel { return drsViewModel }
    /**
     * Both extras are nullable and read once; saveScreenSource stores them, and openNextScreen
     * falls back on them.
     */
    private val savedScreenSource by lazy { AlexaLinkingAccountAction(this, 4).invoke() as ScreenSource? }
    private val savedThingName by lazy { AlexaLinkingAccountAction(this, 5).invoke() as String? }

    /** Opened from the deep link that the Alexa app calls back with once the skill is linked. */
    val shouldShowIntro: Boolean by lazy { AlexaLinkingAccountAction(this, 3).invoke() as Boolean }

    companion object {
        /**
         * Without JvmOverloads, Java callers see only the full four-argument form; the Kotlin
         * defaults apply to Kotlin callers.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            screenSource: ScreenSource? = null,
            thingName: String? = null,
            isFromDeepLink: Boolean = false,
        ): Intent = LinkingAccountIntent.`createIntent$default`(LinkingAccountIntent(), context, screenSource, thingName, isFromDeepLink, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this) { finish() }
        showGenericError(this)

        // On the deep-link path nothing is saved here: the source was saved before the Alexa app
        // opened.
        if (!shouldShowIntro) { saveScreenSource() }
        // Null emissions are skipped, so a cleared value never reaches the handler.
        observeLiveData(getViewModel().getAlexaUrls(), false) { if (it != null) AlexaLinkingResultHandler(this, 1).invoke(it) }
        observeLiveData(getViewModel().getAlexaSkillStatus(), false) { if (it != null) AlexaLinkingResultHandler(this, 2).invoke(it) }

        binding.backButton.subscribeThrottledClicks { AlexaLinkingAccountAction(this, 0).invoke() }
        binding.firstButton.subscribeThrottledClicks { AlexaLinkingAccountAction(this, 1).invoke() }
        binding.secondButton.subscribeThrottledClicks { AlexaLinkingAccountAction(this, 2).invoke() }
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent("smf_drs_link_account")
    }

    override fun onConnectionStatusChanged(connectionStatus: Outcome) {
        AlexaLinkingResultHandler(this, 0).invoke(connectionStatus)
    }

    fun startPolling() {
        // The progress dialog is shown first, so it is up while checkSkillStatus runs.
        showProgressDialog(true)
        getViewModel().checkSkillStatus()
    }

    /** Linking failed or was left: the status screen shows the failure. */
    fun openNextScreen() {
        // Values saved in the view model take priority, and this screen's own extras are used only
        // when nothing was saved, for example on a deep-link launch that carries no source.
        val screen = getViewModel().getLastScreenSource() ?: savedScreenSource
        val thing = getViewModel().getLastScreenSourceThingName() ?: savedThingName
        startActivity(LinkAccountStatusIntent.createIntent(this, thing, screen, false))
        // Cleared only after the intent is built, so the next linking attempt does not pick up an
        // old source.
        getViewModel().clearLastScreenSource()
        finish()
    }

    fun saveScreenSource() {
        val screen = savedScreenSource
        val thing = savedThingName
        // Stores nothing unless both values are present, so this method never saves a source
        // without its thing name.
        if (screen != null && thing != null) {
            getViewModel().setLastScreenSource(screen.name)
            getViewModel().setLastScreenSourceThingName(thing)
        }
    }

    /** The login fallback page ends with RESULT_OK once the account is linked. */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code leaves the dialog as it is, with no polling.
        if (it.resultCode == RESULT_OK) startPolling()
    }
}
