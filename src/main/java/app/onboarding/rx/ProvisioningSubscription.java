/*
 * Rx subscribe callbacks that drive Wi-Fi provisioning on the shared view model. The observable
 * form empties the cached network list, then restarts a 30-second timer and a connection watcher,
 * both feeding WifiNetworkListHandler with the emitter. The single form connects to the selected
 * BLE device under a 40-second timer, or sends the provisioning request and relays its outcome.
 * Each subscription made goes into model.disposables, so disposing that composite stops them all.
 */
package app.onboarding.rx;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.devices.ProvisioningUseCase;

import app.cradle.state.CompletableErrorConsumer;

import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;
import app.util3.CsdUtilsKt;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.provisioning.ResultEmitter;

import app.devices2.BleScanResult;
import app.logging.Forest;

import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

/**
 * kind selects the body of subscribe(SingleEmitter) only. subscribe(ObservableEmitter) runs the same steps for every kind.
 */
public final class ProvisioningSubscription implements SingleOnSubscribe, ObservableOnSubscribe {
    public final int kind;
    public final PsScf3ProvisioningViewModel viewModel;

    public ProvisioningSubscription(PsScf3ProvisioningViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PsScf3ProvisioningViewModel model = this.viewModel;
        Intrinsics.checkNotNullParameter(model, "this$0");
        List list = (List) model.wifiNetworks.getValue();
        // A null value is skipped. Otherwise the existing list is emptied in place.
        if (list != null) {
            list.clear();
        }
        io.reactivex.rxjava3.disposables.Disposable disposable = model.statusSubscription;
        // Disposing the earlier status timer first keeps only one live per subscribe.
        if (disposable != null) {
            disposable.dispose();
        }
        io.reactivex.rxjava3.core.ObservableEmitter disposableHolder;
        // After 30000 ms the tick goes to WifiNetworkListHandler kind 0 and any error to
        // CompletableErrorConsumer kind 1, both holding this emitter.
        io.reactivex.rxjava3.disposables.Disposable timerSubscription = CodeHelpers.createTimerObservable(30000L, TimeUnit.MILLISECONDS, "timer(...)")
                .subscribe(new WifiNetworkListHandler(disposableHolder = (io.reactivex.rxjava3.core.ObservableEmitter) emitter, model, 0), new CompletableErrorConsumer(disposableHolder, 1));
        // Kept in the field so the next subscribe can dispose it.
        model.statusSubscription = timerSubscription;
        Intrinsics.checkNotNull(timerSubscription);
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = model.disposables;
        DisposableKt.addTo(timerSubscription, disposables);
        // getClass throws NullPointerException if provisioningRepo is null; its result is unused.
        model.provisioningRepo.getClass();
        // The previous connection watcher is disposed first, so repeated subscribes keep at most one
        // watcher in retrySubscription.
        io.reactivex.rxjava3.disposables.Disposable previousWatcher = model.retrySubscription;
        if (previousWatcher != null) {
            previousWatcher.dispose();
            // delete removes the watcher from the composite without disposing it again, so stale
            // entries do not pile up.
            disposables.delete(previousWatcher);
        }
        // Connection updates go to WifiNetworkListHandler kind 1 and errors to
        // CompletableErrorConsumer kind 2, sharing the emitter with the timer.
        disposables.add(model.retrySubscription = AppUtilsKt.ioToMainObservable(ProvisioningUseCase.observeConnection()).subscribe(new WifiNetworkListHandler(disposableHolder, model, 1), new CompletableErrorConsumer(disposableHolder, 2)));
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        int kind = this.kind;
        PsScf3ProvisioningViewModel model = this.viewModel;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(model, "this$0");
                BleScanResult device = (BleScanResult) model.selectedDevice.getValue();
                // With no device selected, the error is logged and the single fails at once,
                // before any timer or connection starts.
                if (device == null) {
                    Throwable error = new Throwable("the BLE device has not been selected yet");
                    Forest.broadcaster.errorThrowable(error);
                    emitter.onError(error);
                } else {
                    io.reactivex.rxjava3.disposables.Disposable disposable = model.connectTimeoutSubscription;
                    // Disposing the previous connect timeout leaves only the newest 40-second
                    // timer able to fire.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    SingleEmitter singleEmitter;
                    io.reactivex.rxjava3.disposables.Disposable timerSubscription = CodeHelpers.createTimerObservable(40000L, TimeUnit.MILLISECONDS, "timer(...)")
                            .subscribe(new TimeoutConsumer(model, singleEmitter = emitter, 0), new ResultEmitter(emitter, 22));
                    model.connectTimeoutSubscription = timerSubscription;
                    Intrinsics.checkNotNull(timerSubscription);
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = model.disposables;
                    DisposableKt.addTo(timerSubscription, disposables);
                    List list = (List) model.wifiNetworks.getValue();
                    if (list != null) {
                        list.clear();
                    }
                    // When no runtime check is needed, checkPassed is true. Otherwise it is the
                    // result of runtimeCheckPassed.
                    boolean checkPassed = CsdUtilsKt.needsRuntimeCheck() ? CsdUtilsKt.runtimeCheckPassed() : true;
                    model.provisioningRepo.getClass();
                    // Success goes to TimeoutConsumer kind 1 and errors to ResultEmitter kind 23,
                    // both reaching the same emitter as the timer. This subscription is kept only
                    // in the composite, so a repeated subscribe does not dispose an earlier
                    // connect.
                    io.reactivex.rxjava3.disposables.Disposable connectSubscription = AppUtilsKt.ioToMainSingle(ProvisioningUseCase.connect(device.address, true, checkPassed)).subscribe(new TimeoutConsumer(model, singleEmitter, 1), new ResultEmitter(emitter, 23));
                    Intrinsics.checkNotNullExpressionValue(connectSubscription, "subscribe(...)");
                    DisposableKt.addTo(connectSubscription, disposables);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(model, "this$0");
                // ResultEmitter kind 24 takes the request result and kind 25 its error, both
                // wrapping this emitter.
                io.reactivex.rxjava3.disposables.Disposable requestSubscription = AppUtilsKt.ioToMainSingle(model.sendProvisioningRequest()).subscribe(new ResultEmitter(emitter, 24), new ResultEmitter(emitter, 25));
                Intrinsics.checkNotNullExpressionValue(requestSubscription, "subscribe(...)");
                DisposableKt.addTo(requestSubscription, model.disposables);
                return;
            }
        }
    }
}
