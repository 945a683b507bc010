package net.rensatix.platform.views.rensatix.help

import android.os.Bundle
import androidx.activity.viewModels
import app.base2.InjectingActivity
import app.databinding.ActivityHelpCenterBinding
import app.help.HelpCenterAction
import app.state.ErrorState
import app.state.SuccessState
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.viewmodels.rensatix.rating.PsHelpSupportViewModel

/**
 * The integer passed to InjectingActivity is kept as given.
 */
class ActHelpCenter : InjectingActivity(7) {
    val helpSupportViewModel : PsHelpSupportViewModel by viewModels()
    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE assumes access
     * only from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpCenterBinding.inflate(layoutInflater) }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each lambda yields a lazily built action, so one instance is reused for every click.
        binding.btnBack.subscribeThrottledClicks { back }

        binding.crdSupportSiteContainer.subscribeThrottledClicks { openTerms }
        binding.crdLiveChatContainer.subscribeThrottledClicks { openLiveChat }
        binding.crdSuggestionsContainer.subscribeThrottledClicks { openSuggestions }

        observeLiveData(helpSupportViewModel.helpSupportStateView, false) {
            // Runs before the branch, so any emitted state ends the loading indicator.
            showLoading(false)
            when (it) {
                is SuccessState -> { }
                is ErrorState -> {
                    showError(it)
                }
                else -> {
                    // States other than Success and Error, such as a loading state, are shown as a
                    // generic error.
                    showGenericError()
                }
            }
        }

        helpSupportViewModel.helpSupportState.value = true
        showGenericError()
    }

    /**
     * Each action is built once, on first use, and holds this activity.
     */
    val back: HelpCenterAction by lazy { HelpCenterAction.Back(this) }
    val openTerms: HelpCenterAction by lazy { HelpCenterAction.OpenTerms(this) }
    val openLiveChat: HelpCenterAction by lazy { HelpCenterAction.OpenLiveChat(this) }
    val openSuggestions: HelpCenterAction by lazy { HelpCenterAction.OpenFeedback(this) }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent("app_help_center")
    }

}
