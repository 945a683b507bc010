/*
 * Rx Action that runs one of two steps on the saving-fence list view model for a given fence. The
 * step is chosen by the case index. Index 0 schedules the fence to be saved. Any other index
 * either passes the fence to processFenceQueue or clears the view model's collar disposables,
 * depending on whether its fences collection is empty.
 */
package collar.support;

import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;
import io.reactivex.rxjava3.functions.Action;
public final class FenceActionRunnable implements Action {
    public final int caseIndex;
    public final PsLteSavingFenceListViewModel viewModel;
    public final PsWelraLix fence;

    public FenceActionRunnable(PsLteSavingFenceListViewModel psLteSavingFenceListViewModel, PsWelraLix psWelraLix, int i) {
        this.caseIndex = i;
        this.viewModel = psLteSavingFenceListViewModel;
        this.fence = psWelraLix;
    }

    @Override
    public final void run() {
        PsWelraLix psWelraLix = this.fence;
        PsLteSavingFenceListViewModel psLteSavingFenceListViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                psLteSavingFenceListViewModel.scheduleFenceSave(psWelraLix);
                return;
            default:
                // An empty fences collection leads to processFenceQueue for this fence. A
                // non-empty one leaves the fence untouched and only clears collarsDisposables.
                if (psLteSavingFenceListViewModel.fences.isEmpty()) {
                    psLteSavingFenceListViewModel.processFenceQueue(psWelraLix);
                    return;
                } else {
                    psLteSavingFenceListViewModel.collarsDisposables.clear();
                    return;
                }
        }
    }
}
