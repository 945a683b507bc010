package app.lte.home;

import app.util3.CsdUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The outcomes of BlePermissionActivity's fine-location request: kind 1 granted, kind 2 denied,
 * kind 3 denied for good. Granting hands on to the screen's onBlePermissionsGranted; a refusal
 * clears the busy state the request left set and tells the screen through onBlePermissionsDenied.
 */
public final class BlePermissionCallback implements Function0<Object> {
    public final BlePermissionActivity activity;
    public final int kind;

    public BlePermissionCallback(BlePermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                activity.onBlePermissionsGranted();
                break;
            default:
                CsdUtilsKt.clearActivityBusy(activity);
                activity.onBlePermissionsDenied();
                break;
        }
        return Unit.INSTANCE;
    }
}
