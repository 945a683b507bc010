package actions

import app.collar.state.NotificationChanged
import app.lte.fence.FenceViewState
import io.reactivex.rxjava3.functions.Action
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel

/**
 * A notification setting of [state]'s row was saved (kind 4, the LTE notifications screen): the
 * screen's state becomes NotificationChanged, which enables the row again.
 */
class NotificationSaveAction(
    private val kind: Int,
    private val viewModel: PsLteSettingsNotificationsViewModel,
    private val state: FenceViewState
) : Action {
    override fun run() {
        viewModel.notificationState.postValue(NotificationChanged(state))
    }
}
