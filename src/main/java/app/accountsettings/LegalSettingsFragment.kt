/*
 * Sets up the legal documents screen, starting with a progress dialog shown and both document
 * links disabled. It then observes the shared authentication view model's loading events through
 * an ObserverCallback and asks that view model to load the locale.
 */
package app.accountsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import callbacks.ObserverCallback
import extensions.observeEventsFor
import net.rensatix.platform.databinding.FragAccountSettingsLegalBinding
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel
import app.base2.BaseFragment
import net.rensatix.platform.views.rensatix.settings.ActSettings
import app.ui.common.ViewBindingProperty

/**
 * Account settings screen with the legal documents.
 */
class LegalSettingsFragment : BaseFragment() {

    val binding: FragAccountSettingsLegalBinding by ViewBindingProperty(this, FragAccountSettingsLegalBinding::inflate)
    /**
     * Scoped to the activity, so it is shared with other fragments of the settings activity that
     * use activityViewModels.
     */
    val authViewModel: PsAuthenticationViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEventFor(this, "app_settings_legal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // disable the links while the locale is loading
        (activity as ActSettings).showProgressDialog(true)
        // Clearing both enabled and activated means the links neither take taps nor show an
        // activated look.
        binding.privacyPolicy.isEnabled = false
        binding.privacyPolicy.isActivated = false
        binding.termsOfUse.isEnabled = false
        binding.termsOfUse.isActivated = false
        // observer
        viewLifecycleOwner.observeEventsFor(authViewModel.loading, false, ObserverCallback(7, this))
        authViewModel.loadLocale()
    }

    companion object
}
