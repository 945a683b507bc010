package app.rensatix.reminders;

import app.devices.PetRepository;
import app.logging.Forest;
import app.schedule.ui.ActionHandler;
import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.belnelix.PsReminderResponse;
import net.rensatix.platform.viewmodels.belnelix.PsReminderViewModel;

/**
 * This class implements the `Consumer` interface and is used for handling `PsReminderResponse` results and errors.
 *
 * This class has two types of behavior based on the state of `mode`:
 * - When `mode` is 0, it saves the reminders and passes the response to the callback.
 * - When `mode` is other than 0, it logs the error and passes it to the callback.
 *
 * @param viewModel The `PsReminderViewModel` instance the reminders belong to.
 * @param callback Optional callback that receives the response or the error.
 */
public final class ReminderResponseConsumer implements Consumer {

    public final int mode;
    public final PsReminderViewModel viewModel;
    /**
     * callback may be null, and both branches check it before calling.
     */
    public final kotlin.jvm.functions.Function2 callback;

    public ReminderResponseConsumer(final PsReminderViewModel viewModel, final ActionHandler callback,
                                    final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * Handles a `PsReminderResponse` in mode 0 and an error in any other mode.
     *
     * @param psReminderResponse The response or the error that is being handled.
     */
    @Override
    public final void accept(final Object psReminderResponse) {
        // Mode 0 expects a PsReminderResponse, any other mode a Throwable. The callback gets the
        // response or the error in its matching slot, with null in the other.
        switch (mode) {
            case 0 -> {
                final var psReminderResponse2 = (PsReminderResponse) psReminderResponse;
                final var callback = this.callback;

                // Saves the received reminders.
                var rems = psReminderResponse2.getReminders();
                // Reminders are saved before the callback runs. If saving throws, the callback is
                // not called.
                PetRepository.saveReminders(rems);
                Forest.broadcaster.debug("REMINDERS DEBUGGING - " + psReminderResponse2.getReminders());

                // Run the callback function, if provided, with the response.
                if (callback != null) callback.invoke(psReminderResponse2, null);
            }
            default -> {
                // The error is logged before the callback, so it is logged even when no callback
                // is set.
                final var error = (Throwable) psReminderResponse;
                final var callback = this.callback;

                // Log the error.
                Forest.broadcaster.error(error.getLocalizedMessage());

                // Run the callback function, if provided, with the error.
                if (callback != null) callback.invoke(null, error);
            }
        }
    }
}
