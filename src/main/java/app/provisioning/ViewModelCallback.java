package app.provisioning;

import app.devices.ProvisioningUseCase;
import app.errors3.BleConnectionTimeoutError;
import device.FirmwareInfo;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.viewmodels.gpsb.GpsbBleDevice;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;

/**
 * The two outcomes of BleConnectTimeoutSource's timed connection to the selected base.
 * Kind 0: the 40 s timer fired; unless the base already reported its version, the connection
 * fails with BLE_CONNECTION_TIMEOUT.
 * Kind 1: the connection is up; the timer is cancelled, the selected device gets the version and
 * MAC address the base reported, and the connection step completes.
 */
public final class ViewModelCallback implements Consumer<Object> {
    public final PsGpsbProvisioningViewModel viewModel;
    public final CompletableEmitter emitter;
    public final int kind;

    public ViewModelCallback(PsGpsbProvisioningViewModel viewModel, CompletableEmitter emitter, int kind) {
        this.viewModel = viewModel;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        GpsbBleDevice device = viewModel.selectedDeviceState.getValue();
        switch (kind) {
            case 0:
                if (device == null || device.getVersion() == null) {
                    emitter.tryOnError(BleConnectionTimeoutError.BLE_CONNECTION_TIMEOUT);
                }
                return;
            default:
                Disposable timeout = viewModel.connectTimeoutDisposable;
                if (timeout != null) {
                    timeout.dispose();
                }
                if (device != null) {
                    FirmwareInfo session = ProvisioningUseCase.getSession();
                    // Colons are stripped, so "AA:BB:CC" becomes "AABBCC".
                    String macAddress = session.macAddress == null ? device.getMacAddress() : session.macAddress.replace(":", "");
                    viewModel.selectedDeviceState.postValue(new GpsbBleDevice(device.getSerialNumber(), macAddress, session.version, false));
                }
                emitter.onComplete();
        }
    }
}
