package app.cradle.state;

import app.devices.ProvisioningUseCase;
import io.reactivex.rxjava3.disposables.Disposable;
import app.logging.Forest;
import app.provisioning.ResultEmitter;
import app.ui.widget.Checks;
import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;
import app.util3.CsdUtilsKt;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;

/**
 * Source body for an RxJava Single on the provisioning view model, with kind choosing what it
 * emits. Kind 0 connects to the selected cradle by MAC address. A 40-second timer runs alongside
 * the connection, and both report to the same emitter. Any other kind relays observeChanges to the
 * emitter. All subscriptions are added to the model's disposables.
 */
public final class ProvisioningSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final PsLteProvisioningViewModel model;

    public ProvisioningSubscriber(PsLteProvisioningViewModel psLteProvisioningViewModel, int i) {
        this.kind = i;
        this.model = psLteProvisioningViewModel;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        int i = this.kind;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.model;
        // Encryption defaults to on and is only overridden when an encryption setting exists.
        boolean encryptionEnabled = true;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(psLteProvisioningViewModel, "this$0");
                GpsLteBleCradleModel cradleModel = (GpsLteBleCradleModel) psLteProvisioningViewModel.cradleSelection.getValue();
                // With no cradle selected, a warning is logged and the Single fails at once,
                // before any timer or request starts.
                if (cradleModel == null) {
                    Throwable error = new Throwable("the BLE device has not been selected yet");
                    Forest.broadcaster.logWarning(error);
                    SingleEmitter singleEmitterAdapter = (SingleEmitter) emitter;
                    singleEmitterAdapter.onError(error);
                    return;
                }
                // Any earlier timer is disposed first, so a repeated subscribe does not leave two
                // timeouts running.
                Disposable disposable = psLteProvisioningViewModel.statusSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                SingleEmitter singleEmitterAdapter2;
                // The timer is 40000 ms. Its subscription is stored in statusSubscription so that
                // a later call can dispose it.
                Disposable timerSubscription = CodeHelpers.createTimerObservable(40000L, TimeUnit.MILLISECONDS, "timer(...)")
                        .subscribe(new ProvisioningTimeoutConsumer(psLteProvisioningViewModel, singleEmitterAdapter2 = (SingleEmitter) emitter, 0), new ResultEmitter(emitter, 10));
                psLteProvisioningViewModel.statusSubscription = timerSubscription;
                Checks.checkNotNull(timerSubscription);
                // Also tracked in disposables, so disposing that container stops the timer too.
                Checks.addDisposable(timerSubscription, psLteProvisioningViewModel.disposables);
                // The network list is emptied in place before a new connection attempt; a null
                // list is skipped.
                List list = (List) psLteProvisioningViewModel.wifiNetworks.getValue();
                if (list != null) {
                    list.clear();
                }
                if (CsdUtilsKt.getHasObEncryptionSetting()) {
                    encryptionEnabled = CsdUtilsKt.isObEncryptionEnabled();
                }
                psLteProvisioningViewModel.getProvisioningRepo().getClass();
                // The timer and this request report to one emitter, and a Single emitter takes
                // only the first success or error.
                // Once connected, the base's keys are checked and its firmware information read (as
                // the door's set-up does: FlatMapFunction 27), which saveCradleConfig reads back.
                Disposable subscribe2 = AppUtilsKt.ioToMain(ProvisioningUseCase.fromMacAddress(cradleModel.macAddress, true, encryptionEnabled).flatMap(new ble.lte.commands.FlatMapFunction(27, null)))
                        .subscribe(new ProvisioningTimeoutConsumer(psLteProvisioningViewModel, singleEmitterAdapter2, 1), new ResultEmitter(emitter, 11));
                // The request subscription is also added to disposables, so clearing them cancels
                // both the timer and the request.
                Checks.checkNotNullExpressionValue(subscribe2, "subscribe(...)");
                Checks.addDisposable(subscribe2, psLteProvisioningViewModel.disposables);
                return;
            default:
                Checks.checkNotNullParameter(psLteProvisioningViewModel, "this$0");
                // The success and error paths each go to their own ResultEmitter on this Single's
                // emitter.
                Disposable subscribe3 = AppUtilsKt.ioToMain(psLteProvisioningViewModel.observeChanges())
                        .subscribe(new ResultEmitter(emitter, 12), new ResultEmitter(emitter, 13));
                Checks.checkNotNullExpressionValue(subscribe3, "subscribe(...)");
                Checks.addDisposable(subscribe3, psLteProvisioningViewModel.disposables);
                return;
        }
    }
}
