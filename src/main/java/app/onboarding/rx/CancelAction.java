/*
 * Marker BleConnectionState implementation with no fields or behavior.
 */
package app.onboarding.rx;

public final class CancelAction implements BleConnectionState {
}
