/*
 * Adapts a Kotlin Function1 to the Play services OnSuccessListener and to a Bluetooth
 * DeviceFoundListener. On success, every variant chosen by the constructor's integer passes the
 * task result unchanged to the callback. The variants differ only in reading a companion or a
 * constant first. When a device is found, the callback receives true whatever the device is, and
 * the call is skipped if the callback is null.
 */
package app.devices;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.functions.Function1;
import app.lte.dashboard2.LteHomeFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;
import ble2.DeviceState;
import bluetooth.DeviceFoundListener;
import gpsb.onboarding.OnboardingIntentFactory;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import net.rensatix.platform.views.rensatix.scanqr.ActScanQr;

public final class CallbackForwarder implements OnSuccessListener, DeviceFoundListener {

    // Selects which of the shared callback variants this instance serves.
    public final int classId;
    /**
     * This may be null: onDeviceFound tolerates a null callback, but onSuccess throws from its
     * null check before invoking it.
     */
    public final Function1 callback;

    public CallbackForwarder(int i, Function1 function1) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // bluetooth.DeviceFoundListener
    public final void onDeviceFound(BluetoothDevice bluetoothDevice) {
        // The found device is only null-checked and is never passed to the callback, which only
        // ever receives Boolean.TRUE from this path.
        String str = DeviceState.tag;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "it");
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }

    @Override // OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.classId;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                // Each branch null-checks the callback, so a null callback makes onSuccess throw
                // rather than drop the result silently.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 3:
                OnboardingIntentFactory onboardingIntentFactory = ActGpsbOnboarding.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                int requestNone = ActScanQr.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
