/*
 * RxJava Function built around the saving-fence list model and one fence, in two modes. Mode 0
 * passes a list through unchanged and starts collar observation and fence queue processing only
 * once per model. Any other mode turns one queued SavingFenceViewData into a Completable. That
 * Completable fetches ephemeris data, then runs the BLE save chain (scan, connect, chip connect,
 * command) for the fence. The chain is wrapped in FenceSaveStep error handlers of modes 5 and 6,
 * which set the row's ERROR status.
 */
package collar.support;

import app.actions.FocusRunnable;
import app.devices.CollarRepository;
import app.devices.LteSyncActions;
import app.lte.fence.LoadStepMapper;
import app.dratavel.SavingFenceViewData;
import app.rx.operators.CompositeCompletable;
import app.ble.CommandStep;
import kotlin.jvm.internal.Intrinsics;
import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;

public final class SaveFenceFlow implements Function {
    public final int kind;
    public final PsLteSavingFenceListViewModel model;
    public final PsWelraLix fence;

    public SaveFenceFlow(PsLteSavingFenceListViewModel psLteSavingFenceListViewModel, PsWelraLix psWelraLix, int i) {
        this.kind = i;
        this.model = psLteSavingFenceListViewModel;
        this.fence = psWelraLix;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                // The model's isLoading flag guards the start, so later lists emitted on the same
                // model pass through without calling observeCollars or processFenceQueue again.
                if (!this.model.isLoading) {
                    this.model.observeCollars();
                    this.model.processFenceQueue(this.fence);
                    this.model.isLoading = true;
                }
                return obj;

            default:
                SavingFenceViewData savingFenceViewData = (SavingFenceViewData) obj;
                Intrinsics.checkNotNullParameter(savingFenceViewData, "viewData");
                // Resets the row's progress to 0 before any network or BLE work.
                this.model.markInProgress(savingFenceViewData, 0);
                PsLteSavingFenceListViewModel psLteSavingFenceListViewModel = this.model;
                CollarRepository lteCollarRepository = (CollarRepository) psLteSavingFenceListViewModel.repo;
                // Ephemeris data is fetched from the repository's apiService and handled by
                // LteSyncActions mode 0. andThen below starts the BLE chain only after this
                // completes.
                Completable flatMapCompletable = lteCollarRepository.apiService.getEphemerisData().flatMapCompletable(new LteSyncActions(lteCollarRepository, 0));
                Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "flatMapCompletable(...)");
                // Step order is retry wrapper, FenceSaveStep 0 (scan, 20), FenceSaveStep 1
                // (connect, 40), LoadStepMapper 3, FenceSaveStep 2 (MG24 connect and firmware
                // check), and finally CommandStep 16 with the fence.
                Completable flatMapCompletable2 = AppUtilsKt.deferredWithRetry(new FocusRunnable(27, psLteSavingFenceListViewModel)).flatMap(new FenceSaveStep(psLteSavingFenceListViewModel, savingFenceViewData, 0)).flatMapObservable(new FenceSaveStep(savingFenceViewData, psLteSavingFenceListViewModel, 1)).flatMapSingle(new LoadStepMapper(3, savingFenceViewData)).flatMapSingle(new FenceSaveStep(savingFenceViewData, psLteSavingFenceListViewModel, 2)).flatMapCompletable(new CommandStep(psLteSavingFenceListViewModel, savingFenceViewData, this.fence, 16));
                // Mode 5 absorbs SaveFenceCompletedEvent; any other error marks the row ERROR and
                // is re-raised.
                FenceSaveStep saveErrorStep = new FenceSaveStep(psLteSavingFenceListViewModel, savingFenceViewData, 5);
                Completable saveChain = flatMapCompletable.andThen(new CompositeCompletable(3, flatMapCompletable2, saveErrorStep));
                // Mode 6 is the outer handler and marks ERROR for any throwable it receives.
                FenceSaveStep finalErrorStep = new FenceSaveStep(psLteSavingFenceListViewModel, savingFenceViewData, 6);
                return new CompositeCompletable(3, saveChain, finalErrorStep);
        }
    }
}
