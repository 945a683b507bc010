/*
 * Decides whether a ConnectCollarFragment submits the PIN stored in its view model's product data
 * or opens the PIN dialog, with the id choosing between two rules. Id 0 reuses a non-empty stored
 * PIN only before any attempt has been made, and otherwise shows dialog mode 1. Any other id tries
 * the stored PIN and shows dialog mode 0 when there is no data or submitPin returns false.
 */
package app.sdt.onboarding;

import app.base2.BaseDialogHost;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;

public final class PinCheckRunnable implements Runnable {
	public final int id;
	public final ConnectCollarFragment fragment;
	public final BaseDialogHost host;

	public PinCheckRunnable(ConnectCollarFragment connectCollarFragment, BaseDialogHost baseDialogHost, int i) {
		this.id = i;
		this.fragment = connectCollarFragment;
		this.host = baseDialogHost;
	}

	@Override
	public final void run() {
		int i = this.id;
		PsSDTProductLocalData savedData = null;
		BaseDialogHost parent = this.host;
		ConnectCollarFragment fragment = this.fragment;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullParameter(parent, "this$1");
				PsSDTProductLocalData product_data2 = (PsSDTProductLocalData) fragment.getViewModel().state.getValue();
				if (product_data2 != null) {
					// Reuse the stored PIN only when no attempt was made yet
					if (fragment.getViewModel().attemptCount == 0 && product_data2.getPin().length() > 0) {
						savedData = product_data2;
					}
					if (savedData != null) {
						fragment.getViewModel().submitPin(savedData.getPin(), false);
						return;
					}
				}
				// Reached when the state is null, the attempt count is nonzero, or the stored PIN
				// is empty; for example, a second try with a saved PIN still asks the user.
				fragment.showPinDialog(1);
				return;
			default:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullParameter(parent, "this$1");
				PsSDTProductLocalData product_data = (PsSDTProductLocalData) fragment.getViewModel().state.getValue();
				// The ternary yields product_data only when it exists and submitPin returns true.
				// Because savedData is still null here, either missing state or a refused PIN
				// opens mode 0.
				if ((product_data != null && fragment.getViewModel().submitPin(product_data.getPin(), false) ? product_data : savedData) == null) {
					fragment.showPinDialog(0);
				}
				return;
		}
	}
}
