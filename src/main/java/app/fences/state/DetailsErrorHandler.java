/*
 * RxJava Consumer that turns a Throwable into an error state on
 * PsWelraLixDetailsViewModel.detailsState. The index fixed at construction picks the state: 0
 * posts FenceError, and every other value posts ErrorSavingFenceName.
 */
package app.fences.state;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel;

public final class DetailsErrorHandler implements Consumer {

    public final int index;
    public final PsWelraLixDetailsViewModel viewModel;

    /**
     * The int passed as return_type becomes index and is read on every accept call.
     */
    public DetailsErrorHandler(PsWelraLixDetailsViewModel viewModel, int return_type) {
        this.index = return_type;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        // Index 0 reports a loading error, any other index a failure to save the name
        switch (index) {
            case 0: {
                final Throwable error = (Throwable)value;
                // This throws before detailsState changes if the emitted error is null. The same
                // check guards the default branch.
                Intrinsics.checkNotNullParameter(error, "it");
                this.viewModel.detailsState.setValue(FenceError.INSTANCE);
                return;
            }
            default: {
                final Throwable error = (Throwable)value;
                Intrinsics.checkNotNullParameter(error, "it");
                this.viewModel.detailsState.setValue(ErrorSavingFenceName.INSTANCE);
                return;
            }
        }
    }
}
