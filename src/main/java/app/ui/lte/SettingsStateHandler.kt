/*
 * Maps each notification settings state onto a LteNotificationsFragment screen: the activity busy
 * flag, the root fade, row enablement, switch values and dialogs. Only the loading and changing
 * states set the busy flag, and every other branch clears it. Whole-screen states enable or
 * disable all rows through setRowsEnabled. Per-row states use getRowForState to touch only the row
 * for their notification type.
 */
package app.ui.lte

import app.dialog.PsIconTitleDialogView
import app.dialog.lte.LteErrorDialogView
import app.util3.clearActivityBusy
import extensions.fadeIn
import app.util3.fadeOut
import app.util3.fadeVisible
import app.util3.setActivityBusy
import net.rensatix.platform.R
import app.ui.lte.NotificationsViewState as ViewState
import app.base2.BaseMqttActivity

/**
 * The state is matched against the NotificationsViewState members through the ViewState alias. A
 * state that matches no branch changes nothing.
 */
internal fun LteNotificationsFragment.actOnViewStateChange(state: app.collar.state.NotificationState) {
    when (state) {
        ViewState.LoadingNotifications -> {
            setActivityBusy(true)
            // The content fades out and the rows are disabled, so no switch can be toggled while
            // settings load.
            binding.root.fadeOut()
            setRowsEnabled(false)
        }

        is ViewState.LoadedNotifications -> {
            val views = binding
            clearActivityBusy()
            binding.root.fadeIn()
            val settings = state.settings
            // Notification rows are only shown while push notifications are enabled
            val pushEnabled = settings.pushEnabled
            // itemCharging is not in this visibility group, so pushEnabled does not hide it, but
            // its switch is still set below.
            views.tvPushNotificationsTitle.fadeVisible(pushEnabled)
            views.itemPetEscape.fadeVisible(pushEnabled)
            views.itemFenceErrors.fadeVisible(pushEnabled)
            views.itemBattery.fadeVisible(pushEnabled)
            setRowsEnabled(true)
            views.itemPetEscape.switchChecked = settings.petEscape.enabled
            views.itemFenceErrors.switchChecked = settings.fenceErrors.enabled
            views.itemBattery.switchChecked = settings.battery.enabled
            views.itemCharging.switchChecked = settings.charging.enabled
        }

        ViewState.ErrorNotifications -> {
            clearActivityBusy()
            binding.root.fadeIn()
            setRowsEnabled(true)
            (requireActivity() as BaseMqttActivity).showDialog(
                LteErrorDialogView.SetPreferencesError { requireActivity().finish() },
                true
            )
        }

        ViewState.InitialNotifications -> {
            clearActivityBusy()
            setRowsEnabled(true)
        }

        is ViewState.NotificationChanged -> {
            clearActivityBusy()
            // Only the affected row is enabled again, and its switch keeps the value the user
            // chose.
            getRowForState(state.notificationType).isEnabled = true
        }

        is ViewState.ChangingNotification -> {
            setActivityBusy(true)
            // Only this row is disabled, so the other rows stay usable during the change.
            getRowForState(state.notificationType).isEnabled = false
        }

        is ViewState.ErrorChangingNotification -> {
            clearActivityBusy()
            // Revert the switch to its state before the failed change
            val row = getRowForState(state.notificationType)
            // This relies on the switch already showing the attempted value. For example, true
            // after the user turned it on flips back to false.
            row.switchChecked = !row.switchChecked
            row.isEnabled = true
            (requireActivity() as BaseMqttActivity).showDialog(
                LteErrorDialogView.SetPreferencesError {},
                true
            )
        }

        is ViewState.SetUpSubscriptionDialog -> {
            clearActivityBusy()
            binding.root.fadeIn()
            val dialogView = PsIconTitleDialogView(requireContext())
            val title = getString(R.string.ps_lte_plan_required_title)
            // The pet names fill the format argument of the body string.
            val message = getString(R.string.ps_lte_plan_required_body, state.petNames)
            val buttonText = getString(R.string.ps_lte_plan_required_button)
            dialogView.setContent(
                icon = R.drawable.ps_lte_plan_required,
                title = title,
                message = message,
                positiveButtonText = buttonText,
            )
            dialogView.setOnPositiveClick { dialogView.dismiss() }
            // Unlike the error dialogs, this dialog is built and shown directly and not through
            // BaseMqttActivity.showDialog. Its button only dismisses it.
            dialogView.build(false, true).show()
        }
    }
}
