/*
 * Creates a ConnectCollarFragment and fills its argument bundle from an ActivityState and an
 * optional product that is being reconnected.
 */
package app.sdt.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import app.either.ActivityState;
import app.either.Left;
import app.either.Right;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;

public final class ConnectCollarFragments {

	public static ConnectCollarFragment newInstance(ActivityState ct, final PsSDTProduct sdtReconnecting) {
		ConnectCollarFragment frag = new ConnectCollarFragment();
		Bundle args = new Bundle();
		// A Left stores its value as the product and a Right stores it as the device. Any other
		// state adds neither key, so the bundle may hold only the reconnecting entry, or nothing
		// at all.
		if (ct instanceof Left) {
			args.putParcelable("frag_connect_collar_args_sdt_product", (Parcelable) ((Left) ct).value);
		} else if (ct instanceof Right) {
			args.putParcelable("frag_connect_collar_args_device", (Parcelable) ((Right) ct).value);
		}
		// A null reconnecting product leaves that key out of the bundle.
		if (sdtReconnecting != null) {
			args.putParcelable("frag_connect_collar_args_sdt_product_reconnecting", sdtReconnecting);
		}
		frag.setArguments(args);
		return frag;
	}
}
