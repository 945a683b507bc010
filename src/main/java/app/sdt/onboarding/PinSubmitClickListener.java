/*
 * Handles the PIN dialog's buttons, chosen by the id given at construction. Id 0 reads the PIN
 * from the embedded input fragment, disables the dialog's controls and submits the PIN through the
 * ConnectCollarFragment's view model, passing true in pin mode 2 and false otherwise. Any other id
 * cancels through the collar fragment's own listener. The dialog's listener is cast to
 * ConnectCollarFragment, so it must be one.
 */
package app.sdt.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PinSubmitClickListener implements View.OnClickListener {
	public final int id;
	public final PinSetupDialogFragment fragment;

	public PinSubmitClickListener(PinSetupDialogFragment pinDialogFragment, int i) {
		this.id = i;
		this.fragment = pinDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.id;
		PinSetupDialogFragment fragment = this.fragment;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				if (fragment.pinMode == 2) {
					PinInputFragment pinInputFragment = fragment.pinInputFragment;
					// With no input fragment the click does nothing and the controls stay enabled.
					if (pinInputFragment != null) {
						PinEntryListener listener = fragment.listener;
						if (listener == null) {
							Intrinsics.throwUninitializedPropertyAccessException("listener");
							throw null;
						} else {
							String pin = pinInputFragment.buildPin(null, null);
							ConnectCollarFragment connectCollarFragment = (ConnectCollarFragment) listener;
							Intrinsics.checkNotNullParameter(pin, "value");
							// Controls are switched off before the submit, so the dialog stays
							// inactive while the view model handles the PIN.
							fragment.setControlsEnabled(false, false, false);
							connectCollarFragment.getViewModel().submitPin(pin, true);
							return;
						}
					}
					return;
				}
				// Any pin mode other than 2 takes this path and submits with false as the second
				// argument.
				PinInputFragment pinInputFragment2 = fragment.pinInputFragment;
				if (pinInputFragment2 != null) {
					PinEntryListener listener2 = fragment.listener;
					if (listener2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("listener");
						throw null;
					} else {
						String pin2 = pinInputFragment2.buildPin(null, null);
						ConnectCollarFragment connectCollarFragment2 = (ConnectCollarFragment) listener2;
						Intrinsics.checkNotNullParameter(pin2, "value");
						fragment.setControlsEnabled(false, false, false);
						connectCollarFragment2.getViewModel().submitPin(pin2, false);
						return;
					}
				}
				return;
			default:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				PinEntryListener listener3 = fragment.listener;
				if (listener3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				// Cancelling needs two listeners assigned, the dialog's and the collar fragment's;
				// if either is missing, an exception is thrown.
				ConnectCollarListener collarListener = ((ConnectCollarFragment) listener3).listener;
				if (collarListener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				}
				collarListener.onCancel();
				return;
		}
	}
}
