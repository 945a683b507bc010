/*
 * Runs one deferred UI action chosen by kind, so it can be handed around as a no-argument
 * callback. Kind 0 fades out a charging-state view, passing enabled on as the fade option. Any
 * other kind treats target as an account notifications screen: it locks the app-notifications
 * switch and asks the account view model to store enabled as the global notification setting for
 * this device.
 */
package app.lte.dashboard2

import app.accountsettings.AccountNotificationsFragment
import app.schedule.ui.AppUtils
import extensions.fadeOutWithOptions
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.views.common.customview.PsIndependentChargingStateView

/**
 * target must match kind: a PsIndependentChargingStateView for kind 0 and an
 * AccountNotificationsFragment otherwise, or the cast in invoke throws.
 */
internal class ChargingStateAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        // Both outer branches dispatch on kind again in the same way, so the outcome depends only
        // on whether kind is 0.
        when (kind) {
            0 -> {
                when (kind) {
                    0 -> {
                        val view = target as PsIndependentChargingStateView
                        view.fadeOutWithOptions(enabled)
                    }
                    else -> {
                        val fragment = target as AccountNotificationsFragment
                        // The switch is disabled before the request is sent, and nothing in this
                        // class re-enables it.
                        fragment.getBinding().switchAppNotifications.setEnabled(false)
                        val accountViewModel = fragment.accountViewModel.value as PsAccountViewModel
                        val requireActivity = fragment.requireActivity()
                        // The Android ID of the hosting activity is sent together with the new
                        // enabled value.
                        accountViewModel.updateGlobalNotifications(
                            AppUtils.getAndroidId(requireActivity),
                            enabled,
                        )
                    }
                }
            }
            else -> {
                when (kind) {
                    0 -> {
                        val view = target as PsIndependentChargingStateView
                        view.fadeOutWithOptions(enabled)
                    }
                    else -> {
                        val fragment = target as AccountNotificationsFragment
                        fragment.getBinding().switchAppNotifications.setEnabled(false)
                        val accountViewModel = fragment.accountViewModel.value as PsAccountViewModel
                        val requireActivity = fragment.requireActivity()
                        accountViewModel.updateGlobalNotifications(
                            AppUtils.getAndroidId(requireActivity),
                            enabled,
                        )
                    }
                }
            }
        }
    }
}
