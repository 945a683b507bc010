package app.ui.lte

import app.collar.state.FlagEventA
import app.collar.state.FlagEventB
import app.collar.state.LoadedNotifications
import app.collar.state.NotificationState
import app.collar.state.NotificationViewData
import app.dialog.PsIconTitleDialogView
import app.lte.fence.FenceViewState
import app.ui.binding.ConstraintSettingsBinding
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView

/**
 * The notification settings' states (app.collar.state, posted by NotificationsSubscriber and the
 * rows' ActionHandler 2) under the names the state handler reads.
 */
object NotificationsViewState {
    val LoadingNotifications: NotificationState = app.collar.state.LoadingNotifications.INSTANCE
    val ErrorNotifications: NotificationState = app.collar.state.ErrorNotifications.INSTANCE
    val InitialNotifications: NotificationState = app.collar.state.InitialNotifications.INSTANCE
    typealias LoadedNotifications = app.collar.state.LoadedNotifications
    typealias NotificationChanged = app.collar.state.NotificationChanged
    typealias ChangingNotification = app.collar.state.ChangingNotification
    typealias ErrorChangingNotification = app.collar.state.ErrorChangingNotification
    typealias SetUpSubscriptionDialog = app.collar.state.SetUpSubscriptionDialog
}

/** The loaded notification settings. */
val LoadedNotifications.settings: NotificationViewData get() = viewData

/** The rows are offered only while a collar has an active plan (LTE notifications need one). */
val NotificationViewData.pushEnabled: Boolean get() = hasActiveSubscription

val NotificationViewData.battery: FlagEventA get() = batteryNotifications

/** The fourth row (rowFlagEventB, extended offline). */
val NotificationViewData.charging: FlagEventB get() = extendedOffline

val FenceViewState.enabled: Boolean get() = fencesEnabled

/** The rows: D pet escape, C fence errors, A battery, B extended offline (NotificationsSubscriber's order). */
val ConstraintSettingsBinding.itemPetEscape: PsSettingRowView get() = rowFlagEventD
val ConstraintSettingsBinding.itemFenceErrors: PsSettingRowView get() = rowFlagEventC
val ConstraintSettingsBinding.itemBattery: PsSettingRowView get() = rowFlagEventA
val ConstraintSettingsBinding.itemCharging: PsSettingRowView get() = rowFlagEventB

/** The text above the notification rows. */
val ConstraintSettingsBinding.tvPushNotificationsTitle get() = tvDescription

/** Fills the dialog with an icon, title, message and one button. */
fun PsIconTitleDialogView.setContent(icon: Int, title: String, message: String, positiveButtonText: String) =
    PsIconTitleDialogView.bindContent(this, icon, false, title, null, message, null, positiveButtonText, null, null, 0x1AA)

fun PsIconTitleDialogView.setOnPositiveClick(action: () -> Unit) = setOnPositiveClickListener(action)

/**
 * The notification screen's observers; [kind] 1: each notification state is rendered by
 * actOnViewStateChange.
 */
class NotificationsStateHandler(val kind: Int, val fragment: LteNotificationsFragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            1 -> fragment.actOnViewStateChange(state as NotificationState)
            else -> throw IllegalArgumentException("No notification handler of kind $kind")
        }
    }
}
