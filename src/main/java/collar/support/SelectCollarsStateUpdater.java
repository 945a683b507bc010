/*
 * RxJava Consumer that writes states into PsLteSelectCollarsViewModel.mutableMessage, with kind
 * picking the mapping. Mode 0 wraps fence data in Loaded. Mode 2 posts SimpleState.empty for any
 * list. Modes 1 and 3 and above treat the value as a Throwable and post SimpleState.failed.
 */
package collar.support;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSelectCollarsViewModel;

public final class SelectCollarsStateUpdater implements Consumer {
    public final int kind;
    public final PsLteSelectCollarsViewModel model;

    public SelectCollarsStateUpdater(PsLteSelectCollarsViewModel psLteSelectCollarsViewModel, int i) {
        this.kind = i;
        this.model = psLteSelectCollarsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The failed state is looked up once and shared by both error branches.
        SimpleState simpleState = SimpleState.failed;

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((FenceWithCollarsViewData) obj, "it");
                this.model.mutableMessage.setValue(new Loaded((FenceWithCollarsViewData) obj));
                return;

            case 1:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                this.model.mutableMessage.setValue(simpleState);
                return;

            case 2:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                // The list is only null-checked; its size does not change the posted state, which
                // is always empty.
                this.model.mutableMessage.setValue(SimpleState.empty);
                return;

            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                this.model.mutableMessage.setValue(simpleState);
                return;
        }
    }
}
