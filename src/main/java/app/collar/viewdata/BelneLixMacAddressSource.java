/*
 * Passes the MAC address of the onboarding view model's current device to a single observer, but
 * only when the address is non-empty and the BLE connection holder reports it as connected. Every
 * other case ends in onError with the BLE connection-timeout error: no device, a null or empty
 * address, or an address that is not connected. Each subscribe call therefore sends exactly one
 * signal.
 */
package app.collar.viewdata;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;

import app.ble.BleConnectionHolder;
import app.errors3.BleConnectionTimeoutError;

import net.rensatix.platform.data.models.belnelix.PsModelBelneLix;
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BelneLixMacAddressSource implements SingleSource {
    /**
     * The field is typed Object, but the constructor only stores an onboarding view model, and
     * subscribe casts it back on every call.
     */
    public final Object viewModel;

    public BelneLixMacAddressSource(PsScfOnboardViewModel psScfOnboardViewModel) {
        this.viewModel = psScfOnboardViewModel;
    }

    @Override
    public final void subscribe(SingleObserver m2) {
        PsScfOnboardViewModel psScfOnboardViewModel = (PsScfOnboardViewModel) this.viewModel;
        Intrinsics.checkNotNullParameter(psScfOnboardViewModel, "this$0");
        Intrinsics.checkNotNullParameter(m2, "resultObserver");
        PsModelBelneLix psModelBelneLix = (PsModelBelneLix) psScfOnboardViewModel.mutableDevice.getValue();
        // str stays null unless every check passes, so the single null test below decides between
        // success and error.
        String str = null;
        if (psModelBelneLix != null) {
            String deviceMacAddress = psModelBelneLix.getDeviceMacAddress();
            if (deviceMacAddress != null && deviceMacAddress.length() > 0) {
                // The BLE state monitor is the static BleConnectionHolder.
                Observable connection = BleConnectionHolder.connectionObservable;
                // An address that is present but not connected falls through with str still null
                // and reaches the error branch.
                if (BleConnectionHolder.isDeviceConnected(deviceMacAddress)) {
                    str = deviceMacAddress;
                }
            }
        }
        if (str == null) {
            m2.onError(BleConnectionTimeoutError.BLE_CONNECTION_TIMEOUT);
        } else {
            m2.onSuccess(str);
        }
    }
}
