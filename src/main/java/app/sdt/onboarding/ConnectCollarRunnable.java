/*
 * Runs one of several deferred actions on a ConnectCollarFragment, chosen by the id given at
 * construction. Ids 0, 1, 2 and any unknown id report a connection failure. Id 3 dismisses the
 * progress dialog when the host is a BaseMqttActivity and then connects to the collar. Id 5 opens
 * the PIN dialog with argument 2. Ids 4 and 6 show a snackbar and tell the fragment's listener
 * that authorization failed or is locked out, so that listener must be assigned before they run.
 */
package app.sdt.onboarding;

import androidx.fragment.app.FragmentActivity;

import app.base2.BaseFragment;
import app.base2.BaseMqttActivity;
import ble.callback.BleConnection;
import app.ble.BleManager;
import app.mqtt.ConnectedState;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectCollarRunnable implements Runnable {
	/**
	 * Selects the branch taken in run; it is fixed at construction.
	 */
	public final int id;
	public final ConnectCollarFragment fragment;

	public ConnectCollarRunnable(ConnectCollarFragment connectCollarFragment, int i) {
		this.id = i;
		this.fragment = connectCollarFragment;
	}

	@Override
	public final void run() {
		// The failure state is one the snackbar shows for (a connected state shows nothing).
		app.mqtt.ConnectionState connectedState = app.mqtt.FailureState.INSTANCE;
		int i = this.id;
		ConnectCollarFragment fragment = this.fragment;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.reportConnectionFailure(fragment);
				return;
			case 1:
				Intrinsics.checkNotNullParameter(fragment, "$this_run");
				fragment.reportConnectionFailure(fragment);
				return;
			case 2:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.reportConnectionFailure(fragment);
				return;
			case 3:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The activity may be null or of another type; in both cases the dismissal is
				// skipped and the connect still runs.
				FragmentActivity activity = fragment.getActivity();
				if (!(activity instanceof BaseMqttActivity)) {
					activity = null;
				}
				BaseMqttActivity mqttActivity = (BaseMqttActivity) activity;
				if (!(mqttActivity == null)) {
					mqttActivity.dismissProgressDialog();
				}
				fragment.connectToCollar();
				return;
			case 4:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Both strings become the snackbar's two texts; the second resource is the same
				// one used by id 6.
				String string5 = fragment.getString(2131954280);
				Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
				String string6 = fragment.getString(2131952477);
				Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
				BaseFragment.showSnackbar(fragment, connectedState, string5, string6, () -> kotlin.Unit.INSTANCE);
				// A null listener means it was never assigned, and that raises an
				// uninitialized-property exception instead of skipping the callback.
				ConnectCollarListener failedListener = fragment.listener;
				if (failedListener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				failedListener.onAuthorizationFailed(fragment);
				return;
			case 5:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.showPinDialog(2);
				return;
			case 6:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				String string8 = fragment.getString(2131954281);
				Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
				String string9 = fragment.getString(2131952477);
				Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
				BaseFragment.showSnackbar(fragment, connectedState, string8, string9, () -> kotlin.Unit.INSTANCE);
				// Registers the fragment's BLE callback with the shared manager and then
				// disconnects any current connection, ignoring the disconnect result.
				BleManager manager = BleManager.getInstance();
				manager.addListener(fragment.getBleCallback());
				BleConnection bleConnection = manager.getConnection();
				// If there is no connection, nothing is disconnected, but the listener is still
				// told of the lockout.
				if (bleConnection != null) {
					bleConnection.disconnect(success -> kotlin.Unit.INSTANCE);
				}
				ConnectCollarListener lockedOutListener = fragment.listener;
				if (lockedOutListener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				lockedOutListener.onAuthorizationLockedOut(fragment);
				return;
			// Any id outside 0 to 6 falls back to reporting a connection failure, the same as ids
			// 0 to 2.
			default:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.reportConnectionFailure(fragment);
				return;
		}
	}
}
