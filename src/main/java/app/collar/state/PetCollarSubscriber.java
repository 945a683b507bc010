/*
 * Consumer that passes a collar load result into the view model's collarState. With index 0 it
 * wraps the received list in CollarsLoaded; with any other index it treats the value as a
 * Throwable and sets FailureState.
 */
package app.collar.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarViewModel;

public final class PetCollarSubscriber implements Consumer {
    public final int index;
    public final PsLteCollarViewModel viewModel;

    public PetCollarSubscriber(PsLteCollarViewModel viewModel, int n) {
        this.index = n;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        int n = this.index;
        PsLteCollarViewModel viewModel = this.viewModel;
        switch (n) {
            default: {
                // The error is only null-checked and is not stored, so FailureState carries no
                // cause.
                Intrinsics.checkNotNullParameter((Throwable) object, "it");
                viewModel.collarState.setValue(FailureState.INSTANCE);
                return;
            }
            case 0:
        }
        List list = (List) object;
        Intrinsics.checkNotNullParameter(list, "it");
        viewModel.collarState.setValue(new CollarsLoaded(list));
    }
}
