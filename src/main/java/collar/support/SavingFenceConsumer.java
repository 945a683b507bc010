/*
 * RxJava Consumer that writes into the saving-fence model's mutableFenceList, with kind picking
 * the mapping. Mode 0 posts a given BluetoothState as is, and mode 2 builds the state from a list
 * through buildListState. Every other mode treats the value as a Throwable and posts a
 * BluetoothError.
 */
package collar.support;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;

public final class SavingFenceConsumer implements Consumer {
    public final int kind;
    public final PsLteSavingFenceListViewModel model;

    public SavingFenceConsumer(PsLteSavingFenceListViewModel psLteSavingFenceListViewModel, int i) {
        this.kind = i;
        this.model = psLteSavingFenceListViewModel;
    }

    /**
     * Mode 1 keeps the model's current fences in the error state, while every other mode posts the
     * error with null.
     */
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(th, "it");
                this.model.mutableFenceList.setValue(new BluetoothError(this.model.fences));
                return;

            default:
                Intrinsics.checkNotNullParameter(th, "it");
                this.model.mutableFenceList.setValue(new BluetoothError(null));
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BluetoothState state = (BluetoothState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                this.model.mutableFenceList.setValue(state);
                return;

            case 1:
                // An error Consumer built with mode 0 or 2 would cast a Throwable to the wrong
                // type, so the mode must match what the stream emits.
                onError((Throwable) obj);
                return;

            case 2:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                // The list is only null-checked and then passed to buildListState.
                this.model.mutableFenceList.setValue(PsLteSavingFenceListViewModel.buildListState((List) obj));
                return;

            default:
                onError((Throwable) obj);
                return;
        }
    }
}
