package net.rensatix.platform.views.selretra.replenishment

import alexa.ClickAction
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.base2.InjectingActivity
import app.ui.binding.LinearButtonsBackBinding
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel
import app.util3.observeLiveData
import app.util3.showGenericError
import extensions.subscribeThrottledClicks

class ActAlexaLinkingAccount : InjectingActivity(15) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LinearButtonsBackBinding.inflate(layoutInflater) }
    private val viewModel: PsSmfDrsViewModel by viewModels()
    private fun getViewModel(): PsSmfDrsViewModel { return viewModel }
    private val savedScreenSource by lazy { intent.getSerializableExtra("savedScreenSource") as? ClickAction?  }
    private val shouldShowIntro by lazy { intent.getBooleanExtra("shouldShowIntro", false) }
    private val savedThingName by lazy { intent.getStringExtra("thingName") }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this) { finish() }
        showGenericError()

        // On the intro path nothing is saved here; onResume checks skill status instead.
        if (!shouldShowIntro) { saveScreenSource() }
        observeLiveData(activityEvents, false) { showProgressDialog(false) }
        // Any lastScreen emission moves on to the status screen.
        observeLiveData(getViewModel().lastScreen, false) { openNextScreen() }
        observeLiveData(getViewModel().skillLinkingStatus, false) { showProgressDialog(false) }

        binding.ivToolbarBackBtn.subscribeThrottledClicks { finish() }
        binding.btnGetStarted.subscribeThrottledClicks { startPolling() }
        binding.btnMaybeLater.subscribeThrottledClicks { finish() }
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent("smf_drs_link_account")
        val thing = savedThingName ?: getViewModel().lastScreenSourceThingName
        // Skill status is checked only on the intro path with a known thing name, and again on
        // every resume.
        if (thing == null || !shouldShowIntro) return
        showProgressDialog(true)
        getViewModel().checkSkillStatus(thing)
    }

    private fun startPolling() { showProgressDialog(true)
        getViewModel().startDrsStatusPolling()
    }

    private fun openNextScreen() {
        val screen = getViewModel().lastScreenSource
        val thing = getViewModel().lastScreenSourceThingName

        startActivity(ActAlexaLinkAccountStatus.getIntent(this, thing, screen, false))
        // Cleared after being handed to the next screen so a later visit does not reuse it, and
        // finished so back does not return here.
        getViewModel().clearLastScreenSource()
        finish()
    }

    private fun saveScreenSource() { 
        // Intent extras take precedence over values already held by the view model.
        val screen = savedScreenSource ?: getViewModel().lastScreenSource
        val thing = savedThingName ?: getViewModel().lastScreenSourceThingName
        // Both values are needed; with either missing nothing is stored.
        if (screen != null && thing != null) {
            with(getViewModel()) { setLastScreenSource(screen.name); setLastScreenSourceThingName(thing) }
        }
    }
    /**
     * Polling restarts for any result, whatever the result code.
     */
    private val authStatusLauncher = registerForActivityResult(d.d_2()) { startPolling() }
}
