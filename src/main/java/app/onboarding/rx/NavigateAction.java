/*
 * BleConnectionState marker whose next and back instances differ by identity.
 */
package app.onboarding.rx;

public final class NavigateAction implements BleConnectionState {
	public static final NavigateAction next = new NavigateAction();
	public static final NavigateAction back = new NavigateAction();
}
