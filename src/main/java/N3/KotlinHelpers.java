package N3;

import android.bluetooth.BluetoothManager;
import android.content.Context;

/** A Bluetooth probe. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** True when the device has a Bluetooth adapter at all, whether it is on or off. */
    public static boolean hasBluetoothAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null;
    }
}
