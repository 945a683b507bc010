/*
 * Handles a checked change on one of the three alert switches. The mode picks a branch, which
 * builds a ProductPreferenceUpdater with the new checked state and maps the view model's
 * preferences through it. The resulting pair is then sent with the matching ProductAlertType.
 */
package app.alerts

import android.widget.CompoundButton
import app.productstate.ProductAlertType
import app.productstate.ProductPreferenceUpdater

class GpsbNotificationToggleListener(
    private val settingsFragment: GpsbNotificationSettingsFragment,
    private val mode: Int
) : Function2<CompoundButton, Boolean, Unit> {

    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        // Mode 0 is the error switch, 1 the low-battery switch and any other value the
        // extended-offline switch; the updater's first argument is 2, 0 and 1 respectively, not
        // the mode itself.
        when (mode) {
            0 -> {
                GpsbNotificationSettingsFragment.Companion
                val viewModel = settingsFragment.viewModel
                // applyFlag is handed to mapPreferences as the mapping function, and the first and
                // second of the returned pair become updatePreferences' first two arguments.
                val preferences = viewModel.mapPreferences(ProductPreferenceUpdater(2, isChecked)::applyFlag)
                // When mapPreferences returns null, nothing is sent, so the switch change never
                // reaches updatePreferences.
                if (preferences != null) {
                    viewModel.updatePreferences(
                        preferences.first,
                        preferences.second,
                        ProductAlertType.ERROR
                    )
                }
            }
            1 -> {
                GpsbNotificationSettingsFragment.Companion
                val viewModel2 = settingsFragment.viewModel
                val preferences = viewModel2.mapPreferences(ProductPreferenceUpdater(0, isChecked)::applyFlag)
                if (preferences != null) {
                    viewModel2.updatePreferences(
                        preferences.first,
                        preferences.second,
                        ProductAlertType.LOW_BATTERY
                    )
                }
            }
            else -> {
                GpsbNotificationSettingsFragment.Companion
                val viewModel3 = settingsFragment.viewModel
                val preferences = viewModel3.mapPreferences(ProductPreferenceUpdater(1, isChecked)::applyFlag)
                if (preferences != null) {
                    viewModel3.updatePreferences(
                        preferences.first,
                        preferences.second,
                        ProductAlertType.EXTENDED_OFFLINE
                    )
                }
            }
        }
    }
}
