package app.cradle.state;

/**
 * The state of setting up a collar over Bluetooth during LTE onboarding: initial, loading the
 * product, loaded, docked, success, or one of the errors.
 */
public interface BleConnectionState {
}
