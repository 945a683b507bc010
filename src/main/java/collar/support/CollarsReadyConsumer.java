/*
 * Rx consumer that publishes the outcome of loading collars into the saving-fence view model. With
 * case index 0 it treats the emitted value as a list of collars. It stores one collar on the view
 * model and then sets the state to a CollarsSummary of that list. With any other index it sets the
 * state to Error and ignores the emitted value.
 */
package collar.support;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.collections.CollectionHelper;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceGetCollarsReadyViewModel;
import io.reactivex.rxjava3.functions.Consumer;
public final class CollarsReadyConsumer implements Consumer {
    public final int caseIndex;
    public final PsLteSavingFenceGetCollarsReadyViewModel viewModel;

    public CollarsReadyConsumer(PsLteSavingFenceGetCollarsReadyViewModel psLteSavingFenceGetCollarsReadyViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = psLteSavingFenceGetCollarsReadyViewModel;
    }

    @Override
    public final void accept(Object obj) {
        PsLteSavingFenceGetCollarsReadyViewModel psLteSavingFenceGetCollarsReadyViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                List list = (List) obj;
                // The collar is stored on the view model before the state changes, so code
                // reacting to the new CollarsSummary can already read it. The pick is whatever
                // CollectionHelper.last returns for the list.
                psLteSavingFenceGetCollarsReadyViewModel.collar = (PsLteCollar) CollectionHelper.last(list);
                MutableStateFlow stateFlowHolder = psLteSavingFenceGetCollarsReadyViewModel.state;
                // This compareAndSet retry loop overwrites the current state whatever it holds,
                // retrying when a concurrent write gets in first.
                while (true) {
                    Object value = stateFlowHolder.getValue();
                    if (stateFlowHolder.compareAndSet(value, new CollarsSummary(list))) {
                        return;
                    }
                }
            default:
                // Reached for every index other than 0.
                MutableStateFlow stateFlowHolder2 = psLteSavingFenceGetCollarsReadyViewModel.state;
                while (true) {
                    Object value2 = stateFlowHolder2.getValue();
                    if (stateFlowHolder2.compareAndSet(value2, collar.support.Error.INSTANCE)) {
                        return;
                    }
                }
        }
    }
}
