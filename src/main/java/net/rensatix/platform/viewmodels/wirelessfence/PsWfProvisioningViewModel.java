package net.rensatix.platform.viewmodels.wirelessfence;

import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;

import app.devices.ProvisioningUseCase;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.devices2.BleScanResult;
import app.util3.BleScanner;
import com.polidea.rxandroidble3.scan.ScanResult;

import com.google.gson.JsonElement;

import device.DeviceModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.rensatix.platform.data.models.PsProductType;

/**
 * Adds nothing to PsProductViewModel; the repo is passed straight through.
 */
public final class PsWfProvisioningViewModel extends PsProductViewModel {
    public PsWfProvisioningViewModel(ProvisioningUseCase psProvisioningRepo) {
        super(psProvisioningRepo);
    }

    // Added for the wireless fence onboarding screens (ActWFOnboarding and fragments.*).

    /** true once the fence base is provisioned onto the chosen network, false when a step failed. */
    public final MutableLiveData<Boolean> provisioningResult = new MutableLiveData<>();

    /** The fence bases the scan step found, in the order they were seen. */
    public final MutableLiveData<List<BleScanResult>> devices = new MutableLiveData<>(Collections.emptyList());

    /** Wi-Fi network and password the base joins (Wi-Fi list and password steps). */
    public String networkName;
    public String networkPassword = "";

    /** MAC address of the base picked in the setup dialog. */
    public String selectedAddress;

    /** Why the scan step failed: no permission, Bluetooth off, or no base found in the window. */
    public final MutableLiveData<Throwable> scanError = new MutableLiveData<>();

    private Disposable scanDisposable;

    /** Scans for wireless fence bases; each one seen is added to devices once. */
    public final void scanForDevices(Context context) {
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        devices.setValue(Collections.emptyList());
        Observable<BleScanResult> scan = BleScanner.INSTANCE
                .scanWithFilters(context, Collections.singletonList(DeviceModel.WIRELESSFENCE), null)
                .map(found -> new BleScanResult(((ScanResult) found).getBleDevice().getMacAddress(),
                        ((ScanResult) found).getBleDevice().getName(), ((ScanResult) found).getRssi(), null, null, false));
        scanDisposable = scan.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            List<BleScanResult> found = new ArrayList<>(devices.getValue());
            for (BleScanResult known : found) {
                if (known.macAddress != null && known.macAddress.equals(result.macAddress)) {
                    return;
                }
            }
            found.add(result);
            devices.setValue(found);
        }, error -> scanError.setValue(error), () -> {
            // The scan window closed without finding any base.
            if (devices.getValue().isEmpty()) {
                scanError.setValue(new IllegalStateException("no wireless fence base found"));
            }
        });
        disposables.add(scanDisposable);
    }

    /**
     * Connects to the selected base, asks the server for the wireless fence provisioning URL and
     * sends it to the base with the chosen network and password. Posts the outcome to
     * provisioningResult.
     */
    public final void startProvisioning() {
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        String address = selectedAddress;
        String network = networkName;
        if (address == null || network == null) {
            provisioningResult.setValue(false);
            return;
        }
        Disposable disposable = ProvisioningUseCase.connect(address, true, false)
                // the networks the base sees, where selectNetwork finds the one picked from the phone's list
                .flatMap(connection -> ProvisioningUseCase.observeConnection().firstOrError())
                .flatMap(networks -> provisioningRepo.requestProvisioningUrl(PsProductType.WIRELESSFENCE).firstOrError())
                .flatMap(response -> {
                    JsonElement url = ((net.rensatix.platform.data.models.belnelix.PsWebServiceResultProvisioning) response).getData().get("url");
                    if (url == null || url.isJsonNull()) {
                        throw new IllegalStateException("no provisioning url");
                    }
                    return ProvisioningUseCase.pollProvisioning(url.getAsString(), network, networkPassword);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> provisioningResult.setValue(true), error -> {
                    // a failed set-up lets the base go, so the next try connects afresh
                    app.ble.BleConnectionHolder.disconnectSignal.onNext(kotlin.Unit.INSTANCE);
                    provisioningResult.setValue(false);
                });
        disposables.add(disposable);
    }
}
