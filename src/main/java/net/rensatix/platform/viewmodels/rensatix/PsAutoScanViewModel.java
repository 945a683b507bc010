/*
 * Runs a BLE scan for five device models and reports progress in scanState, which starts as
 * Scanning. startScan disposes earlier scans while the state is still Scanning and then stores
 * Scanning. After a one second delay it queries ProvisioningUseCase with a 30 second timeout.
 * Items and errors go to the two AutoScanLambda handlers, and a scan that completes while still
 * Scanning moves to NoProductsFound. doActionOnBle and restartScan only call startScan, and
 * onCleared disposes the scan.
 */
package net.rensatix.platform.viewmodels.rensatix;

import app.dashboard2.AutoScanLambda;
import app.dashboard2.Scanning;
import app.devices.ProvisioningUseCase;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.SettingsTabHost;
import app.util3.AppUtilsKt;
import app.util3.CollectionsHelper;
import app.util3.FlowExtensions;
import app.di.AppServicesKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;

import device.DeviceModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Scans for the supported device models with a 30 second timeout.
 */
public final class PsAutoScanViewModel extends PsBaseViewModel {

    public final ProvisioningUseCase provisioningRepo;
    public final MutableStateFlow scanState;
    /**
     * Holds only scan subscriptions, so they can be disposed apart from the base class's
     * disposables.
     */
    public final CompositeDisposable scanDisposables;
    public final List scanTypes;

    public PsAutoScanViewModel(ProvisioningUseCase provisioningRepo) {
        Intrinsics.checkNotNullParameter(provisioningRepo, "provisioningRepo");
        this.provisioningRepo = provisioningRepo;
        this.scanState = SettingsTabHost.createStateFlow(Scanning.INSTANCE);
        this.scanDisposables = new CompositeDisposable();
        this.scanTypes = CollectionsHelper.listOfItems(new DeviceModel[]{
                DeviceModel.GPSLTE,
                DeviceModel.GPS_LTE_2_BASE,
                DeviceModel.GPSBASIC,
                DeviceModel.GPSLTECOLLAR,
                DeviceModel.GPS_LTE_2_COLLAR
        });
    }

    public final void startScan() {
        Object current = scanState.getValue();
        // Only a current state of Scanning clears the set; after NoProductsFound or any other
        // state, earlier subscriptions stay in it.
        if (current instanceof Scanning) {
            scanDisposables.clear();
        }
        // compareAndSet is retried until no other writer changed scanState between the read and
        // the write, so the loop always ends with Scanning stored.
        do {
            current = scanState.getValue();
        } while (!scanState.compareAndSet(current, Scanning.INSTANCE));

        PsApplication.Companion.getClass();
        Context context = AppServicesKt.getAppContext();
        Long timeoutMs = 30000L;
        provisioningRepo.getClass();
        Observable scanned = ProvisioningUseCase.queryWithTimeout(context, scanTypes, timeoutMs)
                .delaySubscription(1L, TimeUnit.SECONDS);
        Intrinsics.checkNotNullExpressionValue(scanned, "delaySubscription(...)");
        // a scan that ends with nothing found stops as not found: the sheet's nearby search scans again
        DisposableKt.addTo(FlowExtensions.subscribeWithErrorHandling(AppUtilsKt.ioToMainObservable(scanned)
                        .doOnComplete(() -> scanState.compareAndSet(Scanning.INSTANCE,
                                app.dashboard2.NoProductsFound.INSTANCE)),
                new AutoScanLambda(this, 0), new AutoScanLambda(this, 1), 2), scanDisposables);
    }

    /** Starts the BLE scan once the add-product sheet observes scanState (startScan). */
    public final void doActionOnBle() {
        startScan();
    }

    /** Scans again after a stopped scan (startScan). */
    public final void restartScan() {
        startScan();
    }

    @Override
    public final void onCleared() {
        // Disposing before super.onCleared stops scan results from being delivered once the view
        // model is cleared.
        scanDisposables.clear();
        super.onCleared();
    }
}
