/*
 * Rx consumer that feeds the outcome of a collar lookup back into a PsGpsbCollarTypeViewModel,
 * with one instance for each outcome.
 */
package app.ui.gpsb;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel;

public final class CollarTypeConsumer implements Consumer {
    public final PsGpsbCollarTypeViewModel model;

    // 0 handles a loaded collar, any other value handles an error
    public final int kind;


    public CollarTypeConsumer(PsGpsbCollarTypeViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PsGpsbPetCollar it = (PsGpsbPetCollar)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                PsGpsbCollarTypeViewModel viewModel = this.model;

                // The loaded collar is posted through setValue on mutableLoading, so this must run
                // on the main thread.
                viewModel.mutableLoading.setValue(it);
                return;
            default:
                Throwable it2 = (Throwable)obj;
                Intrinsics.checkNotNullParameter(it2, "it");

                Forest.logger.log(it2);

                PsGpsbCollarTypeViewModel viewModel2 = this.model;

                // Resets the choice flag, so after the failure the view model no longer treats a
                // collar type as chosen.
                viewModel2.collarTypeChosen = false;
                return;
        }
    }
}
