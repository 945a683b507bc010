package net.rensatix.platform.viewmodels.fenbeno.onboarding;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.devices.ProvisioningUseCase;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import app.either.Right;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import app.util3.CommonUtils;

import java.util.ArrayList;

import app.events.SingleLiveEvent;

import app.zallelia.util.ScanResultConsumer;

import net.rensatix.platform.viewmodels.fenbeno.SDTOnboardingViewModel;

import device.DeviceModel;

import app.rx.SharedStreams;

import app.scheduler.handler.SchedulerHolder;

/**
 * Base for smart dog trainer onboarding screens that scan for nearby devices. Scan results reach
 * scanState, and mutableScanState is that same instance.
 */
public class PsSdtScanViewModel extends SDTOnboardingViewModel {

    public final ProvisioningUseCase provisioningRepository;

    public Disposable scanDisposable;

    public Disposable deviceDisposable;

    public final MutableLiveData mutableScanState;

    public final MutableLiveData scanState;

    public final SingleLiveEvent mutableDevices;

    public final SingleLiveEvent devices;

    /**
     * The names the scan screen uses for the state above (each the same object): the found devices
     * (a Right of the list) and the flag the scan delay timer sets.
     */
    public final MutableLiveData mutableScanResults;
    public final MutableLiveData scanResults;
    public final SingleLiveEvent scanTrigger;

    public PsSdtScanViewModel(ProvisioningUseCase psProvRepository) {
        super();
        provisioningRepository = psProvRepository;
        MutableLiveData mutableSearchStateLiveData = new MutableLiveData();

        mutableScanState = mutableSearchStateLiveData;
        scanState = mutableSearchStateLiveData;
        mutableDevices = new SingleLiveEvent();
        devices = mutableDevices;
        mutableScanResults = mutableScanState;
        scanResults = mutableScanState;
        scanTrigger = mutableDevices;
    }

    /** The scan delay timer, under the name the scan screen uses (the same field as deviceDisposable). */
    public final Disposable getScanTimer() {
        return deviceDisposable;
    }

    public final void setScanTimer(Disposable timer) {
        deviceDisposable = timer;
    }

    /** Starts a scan for the collar (startScan in the member form its screens call). */
    public final void startScan(Context context) {
        startScan(this, context);
    }

    public final void startBleScan(Context context) {
        startScan(this, context);
    }

    /**
     * Empties the device list held inside a Right state in place, so no new value is posted. Then
     * it disposes the current scan. Any other state, or no scan at all, is left alone.
     */
    public final void clearScanState() {
        Object scanStateValue = mutableScanState.getValue();
        Right right = scanStateValue instanceof Right ? (Right) scanStateValue : null;
        if (right != null) {
            ArrayList validDevices = (ArrayList) right.value;
            if (validDevices != null) {
                validDevices.clear();
            }
        }

        Disposable disposable = this.scanDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        clearScanState();
    }

    /**
     * Only one scan runs at a time because the previous one is disposed first. The query is
     * limited to FENBENO devices with a timeout of 10000 and delivers results on the main
     * scheduler.
     */
    public static void startScan(PsSdtScanViewModel viewModel, Context context) {
        Disposable previousScan = viewModel.scanDisposable;
        if (previousScan != null) {
            previousScan.dispose();
        }

        ArrayList list = CommonUtils.createArrayList(new DeviceModel[] { DeviceModel.FENBENO });

        Disposable disposable = ProvisioningUseCase.queryWithTimeout(context, list, 10000L).subscribeOn(Schedulers.io()).observeOn(SchedulerHolder.getScheduler()).subscribe(new ScanResultConsumer(viewModel, null, 0), new ScanResultConsumer(viewModel, null, 1));
        viewModel.scanDisposable = disposable;
        DisposableKt.addTo(disposable, viewModel.disposables);
    }

}
