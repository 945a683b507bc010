/*
 * Shows the 24-hour time switch, first filled from AppPreferences.use24HourFormat. After that,
 * every change goes through SwitchCheckedListener kind 4.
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
import net.rensatix.platform.databinding.FragAccountSettingsTimeFormatBinding
import net.rensatix.platform.viewmodels.PsAccountViewModel

/**
 * The 24-hour time switch of the account settings. A tap stores the choice and tells the account
 * view model to refresh (SwitchCheckedListener kind 4).
 */
class TimeFormatFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it any earlier throws.
     */
    private lateinit var binding: FragAccountSettingsTimeFormatBinding

    /**
     * Holds the Lazy, so callers use accountViewModel.value to reach the activity-scoped view
     * model.
     */
    val accountViewModel = activityViewModels<PsAccountViewModel>()

    fun getBinding(): FragAccountSettingsTimeFormatBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragAccountSettingsTimeFormatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled before the listener is attached, so the stored value is not reported as a user
        // change.
        binding.switchAppTimeFormat.isChecked = AppPreferences.use24HourFormat
        binding.switchAppTimeFormat.setOnCheckedChangeListener(SwitchCheckedListener(4, this))
    }
}
