/*
 * Rx consumer that turns a collar lookup result into a new fence state on the view model's
 * MutableStateFlow. It holds a view model, a collar and a case index. On each accept it writes
 * CollarFound or CollarNotFound for that collar, depending only on the index. The emitted value
 * itself is ignored.
 */
package collar.support;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceGetCollarsReadyViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import io.reactivex.rxjava3.functions.Consumer;
public final class CollarResultConsumer implements Consumer {
    /**
     * Selects the published state: 0 gives CollarFound, and any other value, such as 1 or -1,
     * gives CollarNotFound.
     */
    public final int caseIndex;
    public final PsLteCollar collar;
    public final PsLteSavingFenceGetCollarsReadyViewModel viewModel;

    public CollarResultConsumer(PsLteSavingFenceGetCollarsReadyViewModel psLteSavingFenceGetCollarsReadyViewModel, PsLteCollar psLteCollar, int i) {
        this.caseIndex = i;
        this.viewModel = psLteSavingFenceGetCollarsReadyViewModel;
        this.collar = psLteCollar;
    }

    @Override
    public final void accept(Object obj) {
        PsLteSavingFenceGetCollarsReadyViewModel psLteSavingFenceGetCollarsReadyViewModel = this.viewModel;
        PsLteCollar psLteCollar = this.collar;
        switch (this.caseIndex) {
            case 0:
                MutableStateFlow stateFlowHolder = psLteSavingFenceGetCollarsReadyViewModel.state;
                // This read then compareAndSet loop retries until the swap succeeds. The new state
                // therefore replaces whatever value another writer may have set between the read
                // and the write.
                while (true) {
                    Object value = stateFlowHolder.getValue();
                    if (stateFlowHolder.compareAndSet(value, new CollarFound(psLteCollar))) {
                        return;
                    }
                }
            default:
                MutableStateFlow stateFlowHolder2 = psLteSavingFenceGetCollarsReadyViewModel.state;
                while (true) {
                    Object value2 = stateFlowHolder2.getValue();
                    if (stateFlowHolder2.compareAndSet(value2, new CollarNotFound(psLteCollar))) {
                        return;
                    }
                }
        }
    }
}
