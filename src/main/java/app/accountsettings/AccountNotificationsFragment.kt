/*
 * Shows the account's app-notifications switch, first filled from the stored
 * PREF_USER_NOTIFICATIONS value and then kept in step with the account view model. Taps go to
 * SwitchCheckedListener, and the view model's notificationsEvent carries the resulting state back
 * to the switch and re-enables it.
 */
package app.accountsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base2.BaseFragment
import app.prefs.AppPreferences
import app.ui.switches.SwitchCheckedListener
import events.Event
import net.rensatix.platform.databinding.FragAccountSettingsNotificationsBinding
import net.rensatix.platform.viewmodels.PsAccountViewModel

/**
 * The app-notifications switch of the account settings. A tap goes through SwitchCheckedListener
 * kind 3 (permission, then the account update); the switch stays disabled until the account view
 * model reports the state now in force.
 */
class AccountNotificationsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws.
     */
    private lateinit var binding: FragAccountSettingsNotificationsBinding

    /**
     * Holds the Lazy, not the view model, so callers read accountViewModel.value; it is scoped to
     * the activity and shared with the other settings screens.
     */
    val accountViewModel = activityViewModels<PsAccountViewModel>()

    fun getBinding(): FragAccountSettingsNotificationsBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragAccountSettingsNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listener is attached below, so this first value does not count as a tap;
        // a missing key reads as off.
        binding.switchAppNotifications.isChecked =
            AppPreferences.sharedPreferences.getBoolean("PREF_USER_NOTIFICATIONS", false)
        binding.switchAppNotifications.setOnCheckedChangeListener(SwitchCheckedListener(3, this))
        // The observer is bound to the view's lifecycle and returns without touching the switch
        // when the event yields no content.
        accountViewModel.value.notificationsEvent.observe(viewLifecycleOwner) { event ->
            val enabled = (event as Event<*>).getContentIfNotHandled() as Boolean? ?: return@observe
            // The checked-change listener is still attached, so a value different from the current
            // state also reaches it.
            binding.switchAppNotifications.isChecked = enabled
            binding.switchAppNotifications.isEnabled = true
        }
    }
}
