/*
 * Handles two buttons on a FirstTimeConnectingFragment whose listener is the ActSDTDashboard
 * activity. Id 0 reopens onboarding for the selected product when that product has no MAC address
 * and then closes the dashboard. Any other id just closes the dashboard.
 */
package app.sdt.onboarding;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding;
import app.logging.Forest;

public final class ReconnectClickListener implements View.OnClickListener {
	public final int id;
	public final FirstTimeConnectingFragment fragment;

	public ReconnectClickListener(FirstTimeConnectingFragment firstTimeConnectingFragment, int i) {
		this.id = i;
		this.fragment = firstTimeConnectingFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.id;
		FirstTimeConnectingFragment fragment = this.fragment;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				FirstTimeConnectingListener connectingListener = fragment.listener;
				if (connectingListener == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				} else {
					// The listener is cast to the dashboard activity, so a listener of any other
					// type throws a ClassCastException.
					ActSDTDashboard actSDTDashboard = (ActSDTDashboard) connectingListener;
					PsSDTProduct psSDTProduct = (PsSDTProduct) actSDTDashboard.getProductViewModel().selectedProduct.getValue();
					// Only a product with an empty MAC address qualifies. No selection, or a
					// product with a non-empty address, gives null and takes the logging path.
					PsSDTProduct psSDTProduct2 = psSDTProduct != null && psSDTProduct.getMacAddress().length() == 0 ? psSDTProduct : null;
					if (psSDTProduct2 != null) {
						// The product is passed as an extra to the onboarding activity, and then
						// the dashboard finishes itself.
						Intent intent = new Intent(actSDTDashboard, ActSDTOnBoarding.class);
						intent.putExtra("EXTRA_SDT_FIRST_CONNECTING_PRODUCT", psSDTProduct2);
						actSDTDashboard.startActivity(intent);
						actSDTDashboard.finish();
						return;
					}
					// An unsuitable product still closes the dashboard, just without starting
					// onboarding.
					Forest.i("The product is not valid to be opened in the first time reconnecting scanner, the mac address must be empty");
					actSDTDashboard.finish();
					return;
				}
			default:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				FirstTimeConnectingListener connectingListener2 = fragment.listener;
				if (connectingListener2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("listener");
					throw null;
				} else {
					((ActSDTDashboard) connectingListener2).finish();
					return;
				}
		}
	}
}
