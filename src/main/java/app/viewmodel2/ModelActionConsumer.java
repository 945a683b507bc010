/*
 * One Rx consumer class routes a view model's results by kind: kind 0 turns an error into an
 * ErrorState in pairingState, kind 1 posts a boundary to baseUnitStatus, and any other kind marks
 * connectionState as Error. The kind is fixed at construction, so each instance serves a single
 * stream.
 */
package app.viewmodel2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;
import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel;

public
final
class ModelActionConsumer
implements Consumer {

    /**
     * Selects the branch in accept and onError; every value other than 0 and 1 takes the
     * connection-error path.
     */
    public final int kind;

    public final PsGpsbBaseUnitSettingsViewModel model;

    public ModelActionConsumer(final PsGpsbBaseUnitSettingsViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    public final void onError(final Throwable error) {
        final PsGpsbBaseUnitSettingsViewModel model = this.model;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(error, "error");
                final MutableStateFlow pairingState = model.pairingState;
                Object current;
                // Retries until the compare-and-set succeeds, so a concurrent write between the
                // read and the set makes the loop read again instead of failing the update.
                do {
                    current = pairingState.getValue();
                } while (!pairingState.compareAndSet(current, new ErrorState(error)));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "it");
                final MutableStateFlow connectionState = model.connectionState;
                Object current;
                do {
                    current = connectionState.getValue();
                } while (!connectionState.compareAndSet(current, LoadStatus.Error));
            }
        }
    }

    @Override
    public final void accept(final Object result) {
        switch (this.kind) {
            case 0:
                onError((Throwable) result);
                return;
            case 1: {
                final PsGpsbBoundary boundary = (PsGpsbBoundary) result;
                Intrinsics.checkNotNullParameter(boundary, "it");
                this.model.baseUnitStatus.postValue(boundary);
                return;
            }
            default:
                onError((Throwable) result);
        }
    }
}
