/*
 * Source for two onboarding Singles, chosen by kind: kind 0 relays the view model's observeChanges
 * result into the emitter through EmitterConsumer kinds 26 and 27, and any other kind starts BLE
 * provisioning of the selected device. The provisioning path resets the onboarding flag, arms a 40
 * s timeout, clears the known Wi-Fi networks and subscribes to the provisioning flow, handing the
 * emitter to the timeout, success and error consumers. Every subscription it creates goes into the
 * view model's disposables.
 */
package onboarding3;

import app.activity.feed.BleDeviceModel;

import app.ui.widget.Checks;

import app.devices.ProvisioningUseCase;

import app.util3.CodeHelpers;
import app.util3.CsdUtilsKt;
import app.util3.SchedulerHelpers;

import app.logging.Forest;

import app.auth2.ResultDispatcher;

import ble.lte.commands.FlatMapFunction;


import relays.EmitterConsumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;

public final class OnboardingSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final PsCSDOnboardProductViewModel viewModel;

    public OnboardingSubscriber(PsCSDOnboardProductViewModel psCSDOnboardProductViewModel, int i) {
        this.kind = i;
        this.viewModel = psCSDOnboardProductViewModel;
    }

    @Override // io.reactivex.rxjava3.core.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 0:
                PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = this.viewModel;
                Checks.checkNotNullParameter(psCSDOnboardProductViewModel, "this$0");
                Disposable disposableSubscribe = SchedulerHelpers.ioToMainSingle(psCSDOnboardProductViewModel.observeChanges()).subscribe(new EmitterConsumer(emitter, 26), new EmitterConsumer(emitter, 27));
                Checks.checkNotNullExpressionValue(disposableSubscribe, "subscribe(...)");
                Checks.addTo(disposableSubscribe, psCSDOnboardProductViewModel.disposables);
                return;
            default:
                PsCSDOnboardProductViewModel psCSDOnboardProductViewModel2 = this.viewModel;
                Checks.checkNotNullParameter(psCSDOnboardProductViewModel2, "this$0");
                // Cleared first so AttemptCounter stops counting ticks until the flag is set
                // again.
                psCSDOnboardProductViewModel2.bleOnboardingDone = false;
                BleDeviceModel bleDeviceModel = (BleDeviceModel) psCSDOnboardProductViewModel2.selectedDeviceLive.getValue();
                // Without a selected device the Single fails at once and no timer or provisioning
                // call is started.
                if (bleDeviceModel == null) {
                    Throwable th = new Throwable("the BLE device has not been selected yet");
                    Forest.broadcaster.report(th);
                    emitter.onError(th);
                    return;
                }
                // An earlier BLE timeout is disposed before the new one is stored, so only the
                // latest provisioning attempt can time out.
                Disposable disposable2 = psCSDOnboardProductViewModel2.bleTimeoutSubscription;
                if (disposable2 != null) {
                    disposable2.dispose();
                }
                SingleEmitter singleEmitterAdapter = emitter;
                // 40000 ms (40 s) timer: its tick goes to ProvisioningConsumer2 kind 0 and its
                // error to EmitterConsumer kind 25, both holding this emitter.
                Disposable disposableSubscribe2 = CodeHelpers.createTimerObservable(40000L, TimeUnit.MILLISECONDS, "timer(...)").subscribe(new ProvisioningConsumer2(psCSDOnboardProductViewModel2, singleEmitterAdapter, 0), new EmitterConsumer(emitter, 25));
                psCSDOnboardProductViewModel2.bleTimeoutSubscription = disposableSubscribe2;
                Checks.checkNotNull(disposableSubscribe2);
                CompositeDisposable compositeDisposable = psCSDOnboardProductViewModel2.disposables;
                Checks.addTo(disposableSubscribe2, compositeDisposable);
                // The list is emptied in place, which does not notify LiveData observers; only
                // later reads of the value see it empty.
                List list = (List) psCSDOnboardProductViewModel2.wifiNetworksLive.getValue();
                if (list != null) {
                    list.clear();
                }
                // Encryption is on unless a stored setting exists, in which case that setting
                // decides; with no setting the flag stays true.
                boolean zIsObEncryptionEnabled = true;
                if (CsdUtilsKt.hasObEncryptionSetting()) {
                    zIsObEncryptionEnabled = CsdUtilsKt.isObEncryptionEnabled();
                }
                psCSDOnboardProductViewModel2.provisioningRepository.getClass();
                // Provisioning starts from the device's MAC address with true as second argument
                // and the encryption flag as third, then continues through FlatMapFunction kind
                // 27.
                Single singleFlatMap = ProvisioningUseCase.fromMacAddress(bleDeviceModel.macAddress, true, zIsObEncryptionEnabled).flatMap(new FlatMapFunction(27, psCSDOnboardProductViewModel2));
                Checks.checkNotNullExpressionValue(singleFlatMap, "flatMap(...)");
                // Success goes to ProvisioningConsumer2 kind 1, failure to ResultDispatcher kind
                // 5, which also receives the device and the emitter.
                Disposable disposableSubscribe3 = SchedulerHelpers.ioToMainSingle(singleFlatMap).subscribe(new ProvisioningConsumer2(psCSDOnboardProductViewModel2, singleEmitterAdapter, 1), new ResultDispatcher(psCSDOnboardProductViewModel2, bleDeviceModel, emitter, 5));
                Checks.checkNotNullExpressionValue(disposableSubscribe3, "subscribe(...)");
                Checks.addTo(disposableSubscribe3, compositeDisposable);
                return;
        }
    }
}
