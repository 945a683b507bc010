package app.cradle.state;

/**
 * The state of scanning for a charging base during LTE onboarding. The constants name the three
 * states, so callers can write ProvisioningState.Scanning.
 */
public interface ProvisioningState {
    Scanning Scanning = app.cradle.state.Scanning.INSTANCE;

    DeviceFound DeviceFound = app.cradle.state.DeviceFound.INSTANCE;

    NoDeviceFound NoDeviceFound = app.cradle.state.NoDeviceFound.INSTANCE;
}
