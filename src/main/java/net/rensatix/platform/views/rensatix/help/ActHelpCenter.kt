/*
 * Shows the help center screen and starts the help actions from it. In onCreate the binding is
 * inflated and set as content, then four throttled click handlers each call get() on one lazily
 * built HelpCenterAction. A state observer is registered before the view model's state is set to
 * success. Each resume logs an analytics event.
 */
package net.rensatix.platform.views.rensatix.help

import android.os.Bundle
import androidx.activity.viewModels
import app.base2.InjectingActivity
import app.databinding.ActivityHelpCenterBinding
import app.help.HelpCenterAction
import app.state.ErrorState
import app.state.SuccessState
import app.state.showError
import app.state.showGenericError
import app.state.showLoading
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.rensatix.rating.PsHelpSupportViewModel

class ActHelpCenter : InjectingActivity(7) {
    val helpSupportViewModel : PsHelpSupportViewModel by viewModels()
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must first be read on one thread;
     * here that read is setContentView in onCreate on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpCenterBinding.inflate(layoutInflater) }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each click runs a lazily built action, so one instance is reused for every click.
        binding.btnBack.subscribeThrottledClicks { back.get() }

        binding.crdSupportSiteContainer.subscribeThrottledClicks { openTerms.get() }
        binding.crdLiveChatContainer.subscribeThrottledClicks { openLiveChat.get() }
        binding.crdSuggestionsContainer.subscribeThrottledClicks { openSuggestions.get() }

        // Every emission first hides the loading indicator. A success state needs no further work,
        // an ErrorState shows its own error, and any other state shows the generic error.
        observeLiveData(this, helpSupportViewModel.helpSupportStateView, false) {
            showLoading(false)
            when (it) {
                is SuccessState -> { }
                is ErrorState -> {
                    showError(it)
                }
                else -> {
                    showGenericError()
                }
            }
        }

        // The help center has nothing to load: it is ready as soon as it opens.
        helpSupportViewModel.helpSupportState.value = SuccessState()
    }

    /**
     * Each action gets this activity and its own index, and is built on first access.
     */
    val back: HelpCenterAction by lazy { HelpCenterAction(this, 0) }
    val openTerms: HelpCenterAction by lazy { HelpCenterAction(this, 1) }
    val openLiveChat: HelpCenterAction by lazy { HelpCenterAction(this, 2) }
    val openSuggestions: HelpCenterAction by lazy { HelpCenterAction(this, 3) }

    /** The intent extras the actions read: support URL, firmware, product type and thing name. */
    val backDelegate: String by lazy { HelpCenterAction(this, 7).get() as String }
    /**
     * These three casts are to nullable types, so a missing value reads as null; backDelegate
     * above casts to non-null String and throws if get() returns null.
     */
    val liveChatDelegate: String? by lazy { HelpCenterAction(this, 4).get() as String? }
    val supportSiteDelegate: PsProductType? by lazy { HelpCenterAction(this, 5).get() as PsProductType? }
    val suggestionsDelegate: String? by lazy { HelpCenterAction(this, 6).get() as String? }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the event again.
        logAnalyticsEvent("app_help_center")
    }

}
