package app.ble.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * The check BleScanner runs before each scan: completes when the app may scan for BLE devices
 * (BLUETOOTH_SCAN from Android 12, fine location before), and fails with a SecurityException
 * naming the missing permission otherwise.
 */
public final class ScanPermissionCheck implements CompletableOnSubscribe {
    private final Context context;

    public ScanPermissionCheck(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Manifest.permission.BLUETOOTH_SCAN
                : Manifest.permission.ACCESS_FINE_LOCATION;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            emitter.onComplete();
        } else {
            emitter.onError(new SecurityException("Missing permission for BLE scan: " + permission));
        }
    }
}
