package app.rensatix.reminders;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.PsProductUpdateResponse;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;
import net.rensatix.platform.viewmodels.belnelix.dashboard.PsScfDashboardViewModel;

/**
 * This class implements the `Consumer` interface and is used for handling the outcome of a rake count update.
 * Mode 0 logs the message of an error; any other mode logs the received response.
 */
public final class RakeCountConsumer implements Consumer {

    public final PsProductViewModel viewModel;
    public final int mode;

    public RakeCountConsumer(final PsScfDashboardViewModel viewModel, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Logs the error or the response of the rake count update.
     *
     * @param item A `Throwable` in mode 0, otherwise a `PsProductUpdateResponse`.
     */
    @Override
    public final void accept(final Object item) {
        // Mode 0 expects a Throwable, and any other mode a PsProductUpdateResponse. A wrong type
        // throws ClassCastException, and neither branch posts anything to the view model.
        switch (mode) {
            case 0 -> {
                Forest.broadcaster.error(((Throwable) item).getLocalizedMessage());
            }
            default -> {
                // The cast checks the type before concatenation. A null item logs as "null".
                Forest.broadcaster.debug("handleUpdateRakeCount " + (PsProductUpdateResponse) item);
            }
        }
    }
}
