/*
 * Supplies the body of a Completable for the GPS basic provisioning view model, choosing its work
 * by caseIndex when subscribed. For case 0 it checks that a device is selected, arms a connect
 * timer, clears the discovered list and opens a BLE provisioning session, sending results to
 * ViewModelCallback and errors to EmitterForwarder. Every subscription is added to the view
 * model's disposables, so disposing those stops both the timer and the connection. Other cases
 * relay selectionCompletable.
 */
package app.provisioning;

import devices.DeviceItem;

import app.devices.ProvisioningUseCase;

import app.logging.Forest;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.ui.widget.Helpers;

import app.util3.AppUtilsKt;
import app.util3.CsdUtilsKt;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;

/**
 * caseIndex 0 starts the timed connection to the selected device. Any other value waits on
 * selectionCompletable and forwards its outcome.
 */
public final class BleConnectTimeoutSource implements CompletableOnSubscribe {
    public final int caseIndex;
    public final PsGpsbProvisioningViewModel viewModel;

    public BleConnectTimeoutSource(PsGpsbProvisioningViewModel psGpsbProvisioningViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = psGpsbProvisioningViewModel;
    }

    @Override // io.reactivex.rxjava3.core.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter completableEmitter) {
        int i = this.caseIndex;
        PsGpsbProvisioningViewModel psGpsbProvisioningViewModel = this.viewModel;
        switch (i) {
            case 0: {
                DeviceItem selectedDevice = (DeviceItem) psGpsbProvisioningViewModel.selectedDevice.getValue();
                // With nothing selected, the error is logged and sent downstream, and no timer or
                // connection is started.
                if (selectedDevice == null) {
                    Throwable error = new Throwable("the BLE device has not been selected yet");
                    Forest.broadcaster.error(error);
                    completableEmitter.onError(error);
                } else {
                    // Disposing the old timer first keeps only one running, so a second
                    // subscription does not leave an earlier timer able to call back.
                    Disposable previousTimeout = psGpsbProvisioningViewModel.connectTimeoutDisposable;
                    if (previousTimeout != null) {
                        previousTimeout.dispose();
                    }
                    // Start a 40 second timeout, then connect to the selected device.
                    CompletableEmitter emitter = completableEmitter;
                    Disposable timeout = Single.timer(40000L, TimeUnit.MILLISECONDS)
                            .subscribe(new ViewModelCallback(psGpsbProvisioningViewModel, emitter, 0), new EmitterForwarder(completableEmitter, 2));
                    // Stored so that the next subscription, or other view model code, can cancel
                    // this timer; it is also tracked in disposables.
                    psGpsbProvisioningViewModel.connectTimeoutDisposable = timeout;
                    CompositeDisposable disposables = psGpsbProvisioningViewModel.disposables;
                    Helpers.addTo(timeout, disposables);
                    // The list is cleared in place rather than replaced; a null value is skipped.
                    List discoveredDevices = (List) psGpsbProvisioningViewModel.discoveredDevices.getValue();
                    if (discoveredDevices != null) {
                        discoveredDevices.clear();
                    }
                    // Encryption defaults to on: it is off only when the setting exists and
                    // reports it disabled.
                    boolean encryptionEnabled = CsdUtilsKt.getHasObEncryptionSetting() ? CsdUtilsKt.isObEncryptionEnabled() : true;
                    // Once connected, the provisioning chain checks the keys and reads the firmware information
                    // (FlatMapFunction 27, as for the door), which ViewModelCallback 1 takes from the session.
                    Disposable connection = AppUtilsKt.applySchedulers(ProvisioningUseCase.fromMacAddress(selectedDevice.getAddress(), true, encryptionEnabled)
                            .flatMap(new ble.lte.commands.FlatMapFunction(27, null)))
                            .subscribe(new ViewModelCallback(psGpsbProvisioningViewModel, emitter, 1), new EmitterForwarder(completableEmitter, 3));
                    // Timer and connection run at the same time; whichever signals the emitter
                    // first settles the Completable, since a CompletableEmitter ignores signals
                    // after its first terminal one.
                    Helpers.addTo(connection, disposables);
                }
                return;
            }
            default: {
                // Success and error of selectionCompletable go to forwarders 4 and 5, and the
                // subscription is tracked in the same disposables.
                Disposable selection = AppUtilsKt.applySchedulers(psGpsbProvisioningViewModel.selectionCompletable())
                        .subscribe(new EmitterForwarder(completableEmitter, 4), new EmitterForwarder(completableEmitter, 5));
                Helpers.addTo(selection, psGpsbProvisioningViewModel.disposables);
                return;
            }
        }
    }
}
