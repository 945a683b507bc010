package handlers

import app.collar.state.ErrorChangingNotification
import app.lte.fence.FenceViewState
import app.logging.Forest
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel

/**
 * Saving the notification setting of [state]'s row failed (kind 11, the LTE notifications
 * screen): the error is logged and the screen's state becomes ErrorChangingNotification, which
 * flips the switch back and shows the error.
 */
class NotificationSaveErrorHandler(
    private val kind: Int,
    private val viewModel: PsLteSettingsNotificationsViewModel,
    private val state: FenceViewState
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Forest.broadcaster.error(error)
        viewModel.notificationState.postValue(ErrorChangingNotification(state))
    }
}
