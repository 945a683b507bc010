/*
 * Multi-mode RxJava Function holding the BLE steps of saving one collar's fence. kind picks the
 * step. Mode 0 marks the row at 20 and scans for the collar by MAC address and thing name. Mode 1
 * connects to the scan result and maps through ConnectBinderStep mode 0. Mode 2 connects the
 * binder to an MG24 chip and continues with ConnectBinderStep mode 1. Mode 3 marks the row at 100
 * and returns a delayed Completable. Mode 4 marks the row SUCCESS and ends the chain with
 * SaveFenceCompletedEvent. Modes 5 and above handle errors, and all of them mark the row ERROR
 * except when mode 5 receives that completion event.
 */
package collar.support;

import app.devices.ErrorConsumer;
import app.devices.CollarRepository;
import app.di.AppServicesKt;
import app.dratavel.SavingFenceViewData;
import app.dratavel.SyncStatus;
import protocol.command.ChipFamily;
import app.ble.connection.ConnectionBinder;
import app.ble.connection.ConnectionMapper;
import app.rx.SharedStreams;
import app.rx.operators.DelayedCompletable;
import app.rx.operators.NoOpCompletable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.util3.AppUtilsKt;

import android.content.Context;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

import model.errors.SaveFenceCompletedEvent;
import net.rensatix.platform.data.models.PsBleScanResult;
import net.rensatix.platform.data.models.lte.PsLteCollarUpdateData;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;

public final class FenceSaveStep implements Function {
    /**
     * Step selector passed in by the caller. Both constructors take it explicitly, so here
     * argument order does not affect the mode.
     */
    public final int kind;
    public final PsLteSavingFenceListViewModel model;
    public final SavingFenceViewData viewData;

    public FenceSaveStep(PsLteSavingFenceListViewModel psLteSavingFenceListViewModel, SavingFenceViewData savingFenceViewData, int i) {
        this.kind = i;
        this.model = psLteSavingFenceListViewModel;
        this.viewData = savingFenceViewData;
    }

    public FenceSaveStep(SavingFenceViewData savingFenceViewData, PsLteSavingFenceListViewModel psLteSavingFenceListViewModel, int i) {
        this.kind = i;
        this.viewData = savingFenceViewData;
        this.model = psLteSavingFenceListViewModel;
    }

    /**
     * Serves modes 3 and 4; apply sends both here, and any value other than 3 takes the default
     * branch.
     */
    public final Completable runStep(PsWelraLix psWelraLix) {
        SavingFenceViewData savingFenceViewData = this.viewData;
        PsLteSavingFenceListViewModel psLteSavingFenceListViewModel = this.model;
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(psWelraLix, "it");
                psLteSavingFenceListViewModel.markInProgress(savingFenceViewData, 100);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The delay runs on this shared scheduler with millisecond units. The two
                // requireNonNull checks give named errors if either value is null.
                Scheduler scheduler = SharedStreams.twoSecondStream;
                Objects.requireNonNull(timeUnit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                return new DelayedCompletable(timeUnit, scheduler);

            default:
                Intrinsics.checkNotNullParameter(psWelraLix, "it");
                // Before signalling the end, the row in the model is replaced by a SUCCESS copy of
                // the view data.
                psLteSavingFenceListViewModel.replaceFence(SavingFenceViewData.copy(savingFenceViewData, SyncStatus.SUCCESS, 0, 103));
                // Completion is signalled as an error so the rest of the chain is skipped.
                // onStepError mode 5 turns this event back into a normal finish.
                return Completable.error(SaveFenceCompletedEvent.INSTANCE);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Modes 0 and 2 expect a ConnectionBinder, mode 1 a Pair, and modes 3 and 4 a PsWelraLix.
        // Every other mode treats the input as a Throwable, so a mismatched mode fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
            case 2:
                return connectBinder((ConnectionBinder) obj);

            case 1:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "output");
                // The pair must be ordered (scan result, binder). The scan result supplies the MAC
                // address and device name, and the view data supplies the thing name.
                PsBleScanResult psBleScanResult = (PsBleScanResult) pair.getFirst();
                ConnectionBinder binder = (ConnectionBinder) pair.getSecond();
                return AppUtilsKt.connectDevice(binder, psBleScanResult.getBleMacAddress(), this.viewData.thingName, psBleScanResult.getDeviceName())
                        .map(new ConnectBinderStep(this.model, this.viewData, binder));

            case 3:
            case 4:
                return runStep((PsWelraLix) obj);

            default:
                return onStepError((Throwable) obj);
        }
    }

    /**
     * Both branches store an ERROR copy of the row and re-emit the same throwable. Only mode 5
     * first checks for SaveFenceCompletedEvent.
     */
    public final CompletableSource onStepError(Throwable th) {
        SavingFenceViewData savingFenceViewData = this.viewData;
        PsLteSavingFenceListViewModel psLteSavingFenceListViewModel = this.model;
        switch (this.kind) {
            case 5:
                Intrinsics.checkNotNullParameter(th, "it");
                // The completion event only ends the chain; it is not a failure
                if (th instanceof SaveFenceCompletedEvent) {
                    // Returns a Completable that does nothing, so the normal end of a save is not
                    // reported as a failure.
                    return NoOpCompletable.INSTANCE;
                }
                psLteSavingFenceListViewModel.replaceFence(SavingFenceViewData.copy(savingFenceViewData, SyncStatus.ERROR, 0, 103));
                return Completable.error(th);

            // Mode 6 and above reach here, and they also mark ERROR when they receive
            // SaveFenceCompletedEvent.
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                psLteSavingFenceListViewModel.replaceFence(SavingFenceViewData.copy(savingFenceViewData, SyncStatus.ERROR, 0, 103));
                return Completable.error(th);
        }
    }

    /**
     * Serves modes 0 and 2; any non-zero mode takes the default branch.
     */
    public final SingleSource connectBinder(ConnectionBinder connectionBinder) {
        SavingFenceViewData savingFenceViewData = this.viewData;
        PsLteSavingFenceListViewModel psLteSavingFenceListViewModel = this.model;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connectionBinder, "binder");
                psLteSavingFenceListViewModel.markInProgress(savingFenceViewData, 20);
                Context context = AppServicesKt.getAppContext();
                // additionalData must be a PsLteCollarUpdateData; its MAC address drives the scan.
                String macAddress = ((PsLteCollarUpdateData) savingFenceViewData.additionalData).getMacAddress();
                return ((CollarRepository) psLteSavingFenceListViewModel.repo).scanForCollar(context, macAddress, savingFenceViewData.thingName).map(new ConnectionMapper(connectionBinder, 1));

            default:
                Intrinsics.checkNotNullParameter(connectionBinder, "binder");
                String macAddress2 = ((PsLteCollarUpdateData) savingFenceViewData.additionalData).getMacAddress();
                Intrinsics.checkNotNullParameter(macAddress2, "bleMacAddress");
                String str = savingFenceViewData.thingName;
                Intrinsics.checkNotNullParameter(str, "thingName");
                // The binder connects as ChipFamily.MG24 and then maps through ConnectionMapper
                // mode 2.
                Single flatMap = connectionBinder.connectTo(ChipFamily.MG24).flatMap(new ConnectionMapper(connectionBinder, 2));
                Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
                // Failures are passed to ErrorConsumer with the MAC address and thing name before
                // they continue downstream. doOnError does not swallow them.
                Single doOnError = flatMap.doOnError(new ErrorConsumer(macAddress2, null, str, 1));
                Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
                // The chain continues with ConnectBinderStep mode 1, the firmware-dependent
                // ephemeris step.
                return doOnError.flatMap(new ConnectBinderStep(psLteSavingFenceListViewModel, connectionBinder, savingFenceViewData));
        }
    }
}
