package collar.support;

/**
 * The Bluetooth and permission state of the fence-saving screens. The constants name the
 * stateless states, so callers can write BluetoothState.EnabledBluetooth.
 */
public interface BluetoothState {
    EnabledBluetooth EnabledBluetooth = collar.support.EnabledBluetooth.INSTANCE;

    FailedEnablingBluetooth FailedEnablingBluetooth = collar.support.FailedEnablingBluetooth.INSTANCE;

    EnabledGps EnabledGps = collar.support.EnabledGps.INSTANCE;

    FailedGrantPermission FailedGrantPermission = collar.support.FailedGrantPermission.INSTANCE;

    /** Bluetooth is off: the state in which the screens ask for it to be enabled. */
    RequireEnableBluetooth DISABLED = RequireEnableBluetooth.INSTANCE;
}
