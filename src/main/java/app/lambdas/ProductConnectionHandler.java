/*
 * Maps emissions and errors onto two Boolean live data fields of the connection-status view model.
 * Ids 0 and 1 drive connectionStatus. Ids 2, 3 and any unlisted id drive statusMessage. A numeric
 * emission sets its field to TRUE. An error is logged and sets its field to FALSE.
 */
package app.lambdas;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.viewmodels.PsProductConnectionStatusViewModel;
import kotlin.jvm.internal.Intrinsics;

/* caseId selects which status callback this instance stands for. */
public final class ProductConnectionHandler implements Consumer {
    public final int caseId;
    public final PsProductConnectionStatusViewModel model;

    public ProductConnectionHandler(PsProductConnectionStatusViewModel psProductConnectionStatusViewModel, int i) {
        this.caseId = i;
        this.model = psProductConnectionStatusViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
            case 2:
                ((Number) obj).longValue();
                switch (this.caseId) {
                    case 0:
                        this.model.connectionStatus.setValue(Boolean.TRUE);
                        return;
                    default:
                        this.model.statusMessage.setValue(Boolean.TRUE);
                        return;
                }
            case 1:
            case 3:
            // Ids 1, 3 and any unlisted id expect a Throwable.
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    public final void handleError(Throwable it) {
        int i = this.caseId;
        PsProductConnectionStatusViewModel psProductConnectionStatusViewModel = this.model;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.broadcaster.debugThrowable(it);
                psProductConnectionStatusViewModel.connectionStatus.setValue(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.broadcaster.debugThrowable(it);
                psProductConnectionStatusViewModel.statusMessage.setValue(Boolean.FALSE);
                return;
        }
    }
}
