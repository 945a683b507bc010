/*
 * Handles clicks on a BluetoothErrorFragment, branching on the id given at construction. Id 0
 * forwards a value change to the fragment's listener, and any other id forwards a value selection.
 */
package app.sdt.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
	public final int id;
	public final BluetoothErrorFragment fragment;

	public PermissionClickListener(BluetoothErrorFragment bluetoothErrorFragment, int i) {
		this.id = i;
		this.fragment = bluetoothErrorFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.id;
		BluetoothErrorFragment fragment = this.fragment;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Both branches need the listener assigned; otherwise an uninitialized-property
				// exception is thrown before anything is forwarded.
				ValueListener valueListener = fragment.listener;
				if (valueListener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				// Evaluates the lazy permission flag, failing if it is null
				((Boolean) fragment.lazyValue.getValue()).getClass();
				valueListener.onValueChanged(fragment);
				return;
			default:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				ValueListener valueListener2 = fragment.listener;
				if (valueListener2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				// This path skips the lazy flag entirely and only reports the selection.
				valueListener2.onValueSelected(fragment);
				return;
		}
	}
}
